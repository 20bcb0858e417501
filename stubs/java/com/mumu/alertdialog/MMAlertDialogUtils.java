// Stand-in for MMAlertDialog (com.mumu.alertdialog), not served by any registry: only the members this app calls.
package com.mumu.alertdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MMAlertDialogUtils {

    /**
     * Shows a dialog with a title, a message and two buttons; each button calls its listener
     * (the listener decides whether to dismiss).
     */
    public static void showDialog(Context context, String title, String message,
                                  String negativeText, String positiveText, boolean cancelable,
                                  DialogInterface.OnClickListener negativeListener,
                                  DialogInterface.OnClickListener positiveListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener)
                .show();
    }
}
