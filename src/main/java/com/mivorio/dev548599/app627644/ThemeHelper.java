/*
 * Returns the stored theme string, or defaultTheme when none is saved; it keeps no state, so each
 * call reads the preferences again.
 */
package com.mivorio.dev548599.app627644;

import android.content.Context;
import android.preference.PreferenceManager;

// Reads the app's look from its default shared preferences, under the key "theme".
public class ThemeHelper
{
  // ---------------------------------------------------------------------
  // Methods
  // ---------------------------------------------------------------------

  public String getThemeSetting( Context context, String defaultTheme )
  {
    // getString throws ClassCastException if "theme" holds a value that is not a string.
    return PreferenceManager.getDefaultSharedPreferences( context ).getString( "theme", defaultTheme );
  }
}
