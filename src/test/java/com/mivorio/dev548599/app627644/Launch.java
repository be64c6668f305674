/*
 * Runs under Robolectric as a command-line preview of the app. It asks the package manager for the
 * app's launcher activities and builds and sets up each one that matches the page property. For
 * each it prints the class name, title, last loaded URL and the titles of the action bar menu's
 * items. The page tests also use actionBarMenu to find the menu that is on screen.
 */
package com.mivorio.dev548599.app627644;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ActionMenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start, not a test: does the launcher's part for the page named by -Dpage (each of the three
// when none is named) and prints what the page shows.
@RunWith( RobolectricTestRunner.class )
public class Launch
{
  @Test
  public void launch() throws Exception
  {
    Intent main = new Intent( Intent.ACTION_MAIN ).addCategory( Intent.CATEGORY_LAUNCHER )
      .setPackage( RuntimeEnvironment.getApplication().getPackageName() );
    // An empty property selects every launcher activity; otherwise a class name matches only if it
    // ends in a dot followed by the value, so -Dpage=Custompage424969 picks just that page.
    String page = System.getProperty( "page", "" );
    for( ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities( main, 0 ) )
    {
      String name = info.activityInfo.name;
      if( !page.isEmpty() && !name.endsWith( "." + page ) ) continue;
      // setup() runs create, start, post-create, resume and visible, so the first load and the
      // action bar exist before anything is printed.
      Activity activity = Robolectric.buildActivity( Class.forName( name ).asSubclass( Activity.class ),
        new Intent( main ).setClassName( info.activityInfo.packageName, name ) ).setup().get();
      System.out.println( name );
      System.out.println( "  title: " + activity.getTitle() );
      System.out.println( "  url:   " + shadowOf( (WebView)activity.findViewById( R.id.webView1 ) ).getLastLoadedUrl() );
      Menu menu = actionBarMenu( activity.getWindow().getDecorView() );
      for( int i = 0; i < menu.size(); i++ )
      {
        System.out.println( "  item:  " + menu.getItem( i ).getTitle() );
      }
    }
  }

  // The options menu that the page's action bar shows.
  static Menu actionBarMenu( View view )
  {
    // Idling the main looper first runs queued work, such as a pending menu build, before the view
    // tree is searched.
    shadowOf( view.getContext().getMainLooper() ).idle();
    Menu menu = view instanceof ActionMenuView ? ( (ActionMenuView)view ).getMenu() : null;
    // Searches depth-first and stops at the first ActionMenuView found; it returns null when the
    // tree has none.
    for( int i = 0; menu == null && view instanceof ViewGroup && i < ( (ViewGroup)view ).getChildCount(); i++ )
    {
      menu = actionBarMenu( ( (ViewGroup)view ).getChildAt( i ) );
    }
    return menu;
  }
}
