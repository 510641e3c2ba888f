/*
 * Dialog button listener that ignores which button was pressed and sends every click to the
 * feedback activity's onCancelClicked with a null view.
 */
package com.drabetix.activity;

import android.content.DialogInterface;

class FeedbackDialogListener implements DialogInterface.OnClickListener {
    
    final FeedbackActivity activity;
    
    FeedbackDialogListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onCancelClicked(null);
    }
}
