/*
 * Static helpers the pages call to style and drive their action bars. getActionBarStyle reads a
 * style index from resources, and applyActionBarStyle turns that index into a background color.
 * refreshActionBar then makes the bar draw it again. handleOptionsItem consumes only the Up item
 * and finishes the activity, leaving every other item to the caller.
 */
package com.mivorio.dev548599.app627644;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

// Sets up, styles and answers the pages' action bars.
public class ActionBarHelper
{
  // ---------------------------------------------------------------------
  // Methods
  // ---------------------------------------------------------------------

  // The style index: one of the action_bar_colors.
  public static int getActionBarStyle( Activity activity )
  {
    return activity.getResources().getInteger( R.integer.action_bar_style );
  }

  // Pages other than the home page show Up.
  public static void setupActionBar( ActionBar actionBar, boolean isHomePage, String theme )
  {
    actionBar.setDisplayHomeAsUpEnabled( !isHomePage );
  }

  public static void applyActionBarStyle( Activity activity, ActionBar actionBar, int style )
  {
    TypedArray colors = activity.getResources().obtainTypedArray( R.array.action_bar_colors );
    // style must be an index into action_bar_colors; an entry with no value yields the default 0,
    // a fully transparent color.
    actionBar.setBackgroundDrawable( new ColorDrawable( colors.getColor( style, 0 ) ) );
    // recycle hands the TypedArray back to the resources, so the color has to be read before this
    // call and never after it.
    colors.recycle();
  }

  // Toggling the title makes the bar draw its background again when the page comes back.
  public static void refreshActionBar( ActionBar actionBar, int style )
  {
    // A null bar is skipped, so callers need not check for one.
    if( actionBar != null )
    {
      actionBar.setDisplayShowTitleEnabled( false );
      actionBar.setDisplayShowTitleEnabled( true );
    }
  }

  // The hook for app-wide menu items; this app has none.
  public static void setupOptionsMenu( MenuInflater inflater, Menu menu )
  {
  }

  // Up closes the page.
  public static boolean handleOptionsItem( Activity activity, MenuItem item )
  {
    boolean retval = false;

    // android.R.id.home is the id the action bar gives its Up button.
    if( item.getItemId() == android.R.id.home )
    {
      activity.finish();
      retval = true;
    }

    // false tells the caller that the item was not consumed, so it can pass the item on.
    return retval;
  }
}
