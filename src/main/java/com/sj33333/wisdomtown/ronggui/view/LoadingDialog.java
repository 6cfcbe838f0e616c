/*
 * A progress dialog with a fixed message that the user cannot cancel, so the code that shows it
 * must also dismiss it.
 */
package com.sj33333.wisdomtown.ronggui.view;

import android.app.ProgressDialog;
import android.content.Context;

/** A modal progress dialog with a message. */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setCancelable(false);
    }
}
