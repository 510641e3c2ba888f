/*
 * Records the index of the tapped gender choice in the activity's selectedSex. Nothing is saved
 * until the confirm button runs.
 */
package com.drabetix.account;

import android.content.DialogInterface;

class SettingGenderChoiceListener implements DialogInterface.OnClickListener {
    final AccountSettingActivity activity;

    SettingGenderChoiceListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedSex = which;
    }
}
