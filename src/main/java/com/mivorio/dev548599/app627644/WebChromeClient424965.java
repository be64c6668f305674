/*
 * Grants or denies geolocation to each origin by reading the page's geolocationEnabled flag at
 * every prompt, so a change to the flag applies to later prompts.
 */
package com.mivorio.dev548599.app627644;

import android.webkit.GeolocationPermissions;

// Answers the page's geolocation prompts with the page's geolocation flag.
public class WebChromeClient424965 extends android.webkit.WebChromeClient
{
  // ---------------------------------------------------------------------
  // Members
  // ---------------------------------------------------------------------

  private Custompage424965 page;

  // ---------------------------------------------------------------------
  // Methods
  // ---------------------------------------------------------------------

  public WebChromeClient424965( Custompage424965 page )
  {
    this.page = page;
  }

  @Override
  public void onGeolocationPermissionsShowPrompt( String origin, GeolocationPermissions.Callback callback )
  {
    // false asks the web view not to remember the answer, so the origin is asked again next time
    // and gets the flag's current value.
    callback.invoke( origin, page.geolocationEnabled, false );
  }
}
