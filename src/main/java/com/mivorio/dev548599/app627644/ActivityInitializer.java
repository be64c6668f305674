/*
 * An empty static hook; calling initialize leaves the activity unchanged.
 */
package com.mivorio.dev548599.app627644;

import android.app.Activity;

// The app-wide hook run when a page is created; this app has no work for it.
public class ActivityInitializer
{
  public static void initialize( Activity activity )
  {
  }
}
