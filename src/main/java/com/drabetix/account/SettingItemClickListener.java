/*
 * Routes taps on the settings list to the activity by position, using the positions
 * AccountSettingAdapter assigns. Avatar is 1, gender 6, region 7, change password 9 and logout 11.
 */
package com.drabetix.account;

import android.view.View;
import android.widget.AdapterView;

class SettingItemClickListener implements AdapterView.OnItemClickListener {
    final AccountSettingActivity activity;

    SettingItemClickListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long itemId) {
        // Positions without a case, including nickname 3, email 4 and the separators, do nothing
        // here.
        switch (position) {
            case 1:
                activity.onClickAvatar(view);
                break;
            case 6:
                activity.onClickSex(view);
                break;
            case 7:
                activity.onClickRegion(view);
                break;
            case 9:
                activity.onClickChangePassword(view);
                break;
            case 11:
                activity.onClickLogout(view);
                break;
        }
    }
}
