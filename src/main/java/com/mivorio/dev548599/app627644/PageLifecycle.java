/*
 * Static hooks that a page forwards its setup and lifecycle events to. Every body is empty, so any
 * order of calls is accepted. None of them changes the activity, its layout or its back handling.
 */
package com.mivorio.dev548599.app627644;

import android.app.Activity;
import android.widget.LinearLayout;

// App-wide page hooks. With LayoutMode.NONE and no app-wide service, this app has no work for
// them.
public class PageLifecycle
{
  // ---------------------------------------------------------------------
  // Methods
  // ---------------------------------------------------------------------

  public static void setupPage( Activity activity, LinearLayout contentLayout, LayoutMode layoutMode )
  {
  }

  public static void onStart( Activity activity )
  {
  }

  public static void onStop( Activity activity )
  {
  }

  public static void onPause( Activity activity )
  {
  }

  public static void onResume( Activity activity )
  {
  }

  public static void onDestroy( Activity activity )
  {
  }

  public static void onBackPressed( Activity activity )
  {
  }
}
