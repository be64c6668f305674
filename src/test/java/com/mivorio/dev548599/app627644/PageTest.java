/*
 * Robolectric tests on Custompage424969 for the behavior the page classes have in common. They
 * cover how the navigation extra picks the start URL, history surviving recreation, progress on
 * the refresh item, Back and Up, dialog 0 and lifecycle calls reaching the WebView. Each test
 * opens a fresh, fully set up activity. browse adds history entries without loading anything.
 */
package com.mivorio.dev548599.app627644;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

// What the three pages do in the same code, and the branches it rests on, on one page.
@RunWith( RobolectricTestRunner.class )
public class PageTest
{
  private static final String HOME = "file:///android_asset/Custompage424969/index.html";

  private static final String OTHER = "file:///android_asset/Custompage424969/x.html";

  private static ActivityController<Custompage424969> open( Intent intent )
  {
    return Robolectric.buildActivity( Custompage424969.class, intent ).setup();
  }

  private static ShadowWebView web( Custompage424969 page )
  {
    return shadowOf( page.webView );
  }

  // The home, then another page, in the WebView's history.
  private static void browse( Custompage424969 page )
  {
    // These calls only fill the shadow's back/forward list, with no load and no client callback,
    // leaving two entries so that one Back has somewhere to go.
    web( page ).pushEntryToHistory( HOME );
    web( page ).pushEntryToHistory( OTHER );
  }

  @Test
  public void emptyNavigationPageLoadsHome()
  {
    // An empty NAVIGATION_PAGE value must fall back to index.html, just as an intent with no extra
    // does.
    Custompage424969 page = open( new Intent().putExtra( "com.mivorio.dev548599.app627644.NAVIGATION_PAGE", "" ) ).get();

    assertEquals( HOME, web( page ).getLastLoadedUrl() );
  }

  @Test
  public void recreatedPageRestoresHistory()
  {
    ActivityController<Custompage424969> controller = open( new Intent() );
    browse( controller.get() );

    // recreate saves state, destroys the activity and builds a new one from that bundle, so both
    // history entries must come back through the saved state.
    Custompage424969 page = controller.recreate().get();

    assertEquals( 2, page.webView.copyBackForwardList().getSize() );
    assertEquals( OTHER, web( page ).getLastLoadedUrl() );
  }

  @Test
  public void menuBuiltDuringLoadShowsProgressAndOneBuiltAfterDoesNot()
  {
    Custompage424969 page = open( new Intent() ).get();

    // Calling the client's callbacks directly sets showProgressOnMenu without a real load;
    // invalidateOptionsMenu then rebuilds the menu, which has to read that flag.
    web( page ).getWebViewClient().onPageStarted( page.webView, HOME, null );
    page.invalidateOptionsMenu();
    assertTrue( Launch.actionBarMenu( page.getWindow().getDecorView() ).findItem( R.id.refresh ).getActionView() instanceof ProgressBar );

    web( page ).getWebViewClient().onPageFinished( page.webView, HOME );
    page.invalidateOptionsMenu();
    // Once the load has finished, the rebuilt refresh item has no action view at all.
    assertNull( Launch.actionBarMenu( page.getWindow().getDecorView() ).findItem( R.id.refresh ).getActionView() );
  }

  @Test
  public void refreshItemReloadsWithProgressCleared()
  {
    Custompage424969 page = open( new Intent() ).get();
    Menu menu = Launch.actionBarMenu( page.getWindow().getDecorView() );
    // A completed load, followed by loading OTHER with the looper idled, puts the page in a loaded
    // state before refresh is pressed.
    web( page ).performSuccessfulPageLoadClientCallbacks();
    page.webView.loadUrl( OTHER );
    shadowOf( page.getMainLooper() ).idle();

    // performIdentifierAction returns true only when the selection is consumed.
    assertTrue( menu.performIdentifierAction( R.id.refresh, 0 ) );

    assertEquals( 1, web( page ).getReloadInvocations() );
    // The check uses the same menu object as before, so refresh itself must clear the progress
    // view from the item.
    assertNull( menu.findItem( R.id.refresh ).getActionView() );
  }

  @Test
  public void backWalksHistoryThenClosesPage()
  {
    Custompage424969 page = open( new Intent() ).get();
    browse( page );

    // With two entries, the first Back steps back in history and leaves the page open.
    pressBack( page );
    assertEquals( 1, web( page ).getGoBackInvocations() );
    assertFalse( page.isFinishing() );

    // Now at the first entry, the second Back finds no history to go back to, calls goBack no more
    // and finishes the page.
    pressBack( page );
    assertEquals( 1, web( page ).getGoBackInvocations() );
    assertTrue( page.isFinishing() );
  }

  private static void pressBack( Custompage424969 page )
  {
    // A full press is sent, down then up, because an activity's default Back handling tracks the
    // press and acts on the release.
    page.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK ) );
    page.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK ) );
  }

  @Test
  public void upClosesPageAndOtherItemsGoToBaseActivity()
  {
    Custompage424969 page = open( new Intent() ).get();
    // The menu is built first so that the selections go through a page whose options menu exists.
    Launch.actionBarMenu( page.getWindow().getDecorView() );

    // Id 1 is not an item the page consumes, so the call returns false and the page stays open.
    assertFalse( page.onMenuItemSelected( Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem( 1 ) ) );
    assertFalse( page.isFinishing() );

    // Up must be consumed and close the page, which is what handleOptionsItem does with
    // android.R.id.home.
    assertTrue( page.onMenuItemSelected( Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem( android.R.id.home ) ) );
    assertTrue( page.isFinishing() );
  }

  @Test
  public void dialogZeroIsBuiltByDialogFactory()
  {
    Custompage424969 page = open( new Intent() ).get();

    page.showDialog( 0 );

    // getLatestAlertDialog gives the AlertDialog created most recently; its title must be the
    // app's name, which is DialogFactory's title.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue( dialog.isShowing() );
    assertEquals( page.getString( R.string.app_name ), shadowOf( dialog ).getTitle() );
  }

  @Test
  public void pauseAndResumeReachWebView()
  {
    ActivityController<Custompage424969> controller = open( new Intent() );
    // setup() has already resumed the activity, so the WebView's onResume must have run before any
    // explicit step.
    assertTrue( web( controller.get() ).wasOnResumeCalled() );

    controller.pause();

    // Pausing the controller must reach the WebView's onPause.
    assertTrue( web( controller.get() ).wasOnPauseCalled() );
  }
}
