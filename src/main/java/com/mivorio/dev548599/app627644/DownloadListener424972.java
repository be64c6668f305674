/*
 * Answers the page's web view when a download starts: instead of downloading, it starts an
 * activity to view the URL through the page it was built with.
 */
package com.mivorio.dev548599.app627644;

import android.content.Intent;
import android.net.Uri;

// Hands a download's URL to the system.
public class DownloadListener424972 implements android.webkit.DownloadListener
{
  // ---------------------------------------------------------------------
  // Members
  // ---------------------------------------------------------------------

  private Custompage424972 page;

  // ---------------------------------------------------------------------
  // Methods
  // ---------------------------------------------------------------------

  public DownloadListener424972( Custompage424972 page )
  {
    this.page = page;
  }

  @Override
  public void onDownloadStart( String url, String userAgent, String contentDisposition, String mimetype, long contentLength )
  {
    // The user agent, disposition, MIME type and length go unused; if no app can view the URL,
    // startActivity throws ActivityNotFoundException.
    page.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( url ) ) );
  }
}
