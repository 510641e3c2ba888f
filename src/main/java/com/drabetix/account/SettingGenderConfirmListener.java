/*
 * Commits the pending gender choice in selectedSex to the session, redrawing the list only when it
 * differs from the stored value.
 */
package com.drabetix.account;

import android.content.DialogInterface;
import android.util.Log;

class SettingGenderConfirmListener implements DialogInterface.OnClickListener {
    final AccountSettingActivity activity;

    SettingGenderConfirmListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.d("AccountSettingActivity", "OK, which=" + which + ", select=" + activity.selectedSex);
        // If no choice was tapped, selectedSex keeps whatever it held before, so confirming may
        // change nothing and skip the refresh.
        if (activity.session.getSex() != activity.selectedSex) {
            activity.session.setSex(activity.selectedSex);
            activity.refreshList();
        }
    }
}
