/*
 * Tracks loads in the page's web view. A start sets the page's showProgressOnMenu flag and shows
 * progress on the refresh item, and a finish clears both. The flag lets a menu rebuilt during a
 * load show progress as well.
 */
package com.mivorio.dev548599.app627644;

import android.graphics.Bitmap;
import android.webkit.WebView;

// Keeps links in the page's web view and shows the load on its refresh item.
public class WebViewClient424972 extends android.webkit.WebViewClient
{
  // ---------------------------------------------------------------------
  // Members
  // ---------------------------------------------------------------------

  private Custompage424972 page;

  // ---------------------------------------------------------------------
  // Methods
  // ---------------------------------------------------------------------

  public WebViewClient424972( Custompage424972 page )
  {
    this.page = page;
  }

  @Override
  public void onPageStarted( WebView view, String url, Bitmap favicon )
  {
    super.onPageStarted( view, url, favicon );
    page.showProgressOnMenu = true;
    page.showRefreshProgress();
  }

  @Override
  public void onPageFinished( WebView view, String url )
  {
    super.onPageFinished( view, url );
    // A finish that comes with no start still clears the flag and hides the progress.
    page.showProgressOnMenu = false;
    page.hideRefreshProgress();
  }
}
