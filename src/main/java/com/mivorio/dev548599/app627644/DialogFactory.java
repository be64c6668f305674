/*
 * Builds an alert dialog titled with the app's name whose OK button, having a null listener, only
 * dismisses it.
 */
package com.mivorio.dev548599.app627644;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

// Builds the pages' dialog 0.
public class DialogFactory
{
  public static Dialog createDialog( Activity activity )
  {
    return new AlertDialog.Builder( activity )
      .setTitle( R.string.app_name )
      .setPositiveButton( android.R.string.ok, null )
      .create();
  }
}
