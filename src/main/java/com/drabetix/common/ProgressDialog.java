/*
 * Builds a dialog in the TransparentProgressDialog style whose only content is a wrap-sized
 * ProgressBar. It shows the dialog at once and returns it so the caller can dismiss it later.
 */
package com.drabetix.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.drabetix.R;

public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context, R.style.TransparentProgressDialog);
    }

    public static ProgressDialog showProgressDialog(Context context) {
        // The plain variant makes the dialog non-cancelable and registers no cancel listener.
        return showProgressDialogWithOptions(context, false, null);
    }

    public static ProgressDialog showProgressDialogWithOptions(Context context, boolean cancelable, DialogInterface.OnCancelListener listener) {
        ProgressDialog dialog = new ProgressDialog(context);

        dialog.setTitle(null);
        // Title, cancel behaviour and content are all set before show(), so the dialog appears
        // fully configured.
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(listener);
        dialog.addContentView(new ProgressBar(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();

        return dialog;
    }
    
}
