/*
 * Routes taps on the avatar list: position 4 opens the gallery picker and position 6 opens the
 * camera, through the activity's methods.
 */
package com.drabetix.account;

import android.view.View;
import android.widget.AdapterView;

class AvatarItemClickListener implements AdapterView.OnItemClickListener {
	final AccountAvatarActivity activity;

	AvatarItemClickListener(AccountAvatarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Taps on any other row do nothing.
		switch (position) {
		case 4:
			activity.pickFromGallery(view);
			break;
		case 6:
			activity.captureFromCamera(view);
			break;
		}
	}
}
