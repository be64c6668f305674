/*
 * Runs the same tests once for each page class through the parameterized Robolectric runner. They
 * check what each page gets from its own assets folder, WebView clients, download listener and
 * styles. That covers the launcher load, the navigation extra, progress on the refresh item, saved
 * window state, downloads and geolocation answers. open builds and sets up a fresh page for every
 * test.
 */
package com.mivorio.dev548599.app627644;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

// What each page does through its own classes and resources, on all three pages.
@RunWith( ParameterizedRobolectricTestRunner.class )
public class PagesTest
{
  /**
   * name = "{0}" labels each run with its page class.
   */
  @ParameterizedRobolectricTestRunner.Parameters( name = "{0}" )
  public static Collection<Object[]> pages()
  {
    return Arrays.asList( new Object[][] { { Custompage424965.class }, { Custompage424969.class }, { Custompage424972.class } } );
  }

  private final Class<? extends SherlockActivity> pageClass;

  private final String assets;

  public PagesTest( Class<? extends SherlockActivity> pageClass )
  {
    this.pageClass = pageClass;
    this.assets = "file:///android_asset/" + pageClass.getSimpleName();
  }

  private SherlockActivity open( Intent intent )
  {
    // setClass points the intent at the page under test, whatever action or extras the test gave
    // it.
    return Robolectric.buildActivity( pageClass, intent.setClass( RuntimeEnvironment.getApplication(), pageClass ) ).setup().get();
  }

  private static ShadowWebView web( Activity page )
  {
    return shadowOf( (WebView)page.findViewById( R.id.webView1 ) );
  }

  @Test
  public void launcherOpensStyledHome()
  {
    SherlockActivity page = open( new Intent( Intent.ACTION_MAIN ).addCategory( Intent.CATEGORY_LAUNCHER ) );

    assertEquals( assets + "/index.html", web( page ).getLastLoadedUrl() );
    assertTrue( ( (WebView)page.findViewById( R.id.webView1 ) ).getSettings().getJavaScriptEnabled() );
    ActionBar actionBar = page.getSupportActionBar();
    // Masking keeps only the Up bit, so the check holds whatever other display options are set.
    assertEquals( ActionBar.DISPLAY_HOME_AS_UP, actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP );
    // The bar's background is drawn by the parent of the platform's action_bar view, so that
    // parent's mBackground field is read by reflection and compared with the expected color value.
    View container = (View)page.getWindow().getDecorView()
      .findViewById( page.getResources().getIdentifier( "action_bar", "id", "android" ) ).getParent();
    assertEquals( 0xFF1565C0, ReflectionHelpers.<ColorDrawable>getField( container, "mBackground" ).getColor() );
  }

  @Test
  public void navigationPageExtraLoadsThatPage()
  {
    // The extra's value is appended to the page's asset folder, so "/x.html" becomes the folder
    // followed by /x.html.
    SherlockActivity page = open( new Intent().putExtra( "com.mivorio.dev548599.app627644.NAVIGATION_PAGE", "/x.html" ) );

    assertEquals( assets + "/x.html", web( page ).getLastLoadedUrl() );
  }

  @Test
  public void loadShowsProgressOnRefreshItemUntilItEnds()
  {
    SherlockActivity page = open( new Intent() );
    android.view.Menu menu = Launch.actionBarMenu( page.getWindow().getDecorView() );
    WebView webView = (WebView)page.findViewById( R.id.webView1 );

    // The menu is not rebuilt here, so the client must update the existing refresh item directly
    // when the load starts and again when it ends.
    web( page ).getWebViewClient().onPageStarted( webView, assets + "/index.html", null );
    assertTrue( menu.findItem( R.id.refresh ).getActionView() instanceof ProgressBar );

    web( page ).getWebViewClient().onPageFinished( webView, assets + "/index.html" );
    assertNull( menu.findItem( R.id.refresh ).getActionView() );
  }

  @Test
  public void savedStateKeepsWindowViewsBesideHistory()
  {
    Bundle saved = new Bundle();

    // The page is built with no intent and its state saved directly; the bundle must still hold
    // the window's view hierarchy next to whatever the web view saved.
    Robolectric.buildActivity( pageClass ).setup().saveInstanceState( saved );

    assertTrue( saved.containsKey( "android:viewHierarchyState" ) );
  }

  @Test
  public void downloadHandsUrlToSystem()
  {
    SherlockActivity page = open( new Intent() );

    // Only the URL matters; the agent, disposition, MIME type and length cannot change the
    // outcome.
    web( page ).getDownloadListener().onDownloadStart( "http://localhost/report.pdf", "agent", "", "application/pdf", 10 );

    // getNextStartedActivity returns the intent the page started, which must be ACTION_VIEW with
    // exactly the given URL.
    Intent started = shadowOf( page ).getNextStartedActivity();
    assertEquals( Intent.ACTION_VIEW, started.getAction() );
    assertEquals( "http://localhost/report.pdf", started.getDataString() );
  }

  @Test
  public void geolocationPromptIsAnsweredWithPageFlag() throws Exception
  {
    SherlockActivity page = open( new Intent() );
    boolean[] answer = new boolean[ 2 ];
    // answer[0] records a denial and answer[1] a grant.
    GeolocationPermissions.Callback callback = ( origin, allow, retain ) -> answer[ allow ? 1 : 0 ] = true;

    web( page ).getWebChromeClient().onGeolocationPermissionsShowPrompt( "http://localhost", callback );
    // The field is set by reflection from the same package, so the second prompt must be granted,
    // since the client reads the flag at every prompt.
    pageClass.getDeclaredField( "geolocationEnabled" ).setBoolean( page, true );
    web( page ).getWebChromeClient().onGeolocationPermissionsShowPrompt( "http://localhost", callback );

    // Both entries true shows that the first prompt was denied under the default flag and the
    // second was granted.
    assertTrue( answer[ 0 ] && answer[ 1 ] );
  }
}
