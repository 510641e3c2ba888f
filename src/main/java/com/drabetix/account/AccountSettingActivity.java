/*
 * Shows the account settings list and opens the avatar, password and region screens, plus a dialog
 * for choosing sex. Changes made on other screens are detected by comparing the session's commit
 * value saved in onPause with the value seen in onResume; the list is redrawn when it moved.
 * Settings are uploaded through AccountManager.syncSettings when the screen is finishing and
 * before logout. The reply reaches onSaveDone through the callback and handler, where only a
 * failure is reported.
 */
package com.drabetix.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.drabetix.R;
import com.drabetix.common.AccountManager;

public class AccountSettingActivity extends Activity {
	/**
	 * The order matters: session.getSex() is used directly as the checked index, so 0, 1 and 2 map
	 * to these labels in turn.
	 */
	final static String[] sexLabels = new String[] {"男", "女", "未知"};
	/**
	 * Adapter rows that cannot be clicked.
	 */
	final static int[] disabledRows = new int[] {0, 2, 5, 8, 10};
	AccountManager session = AccountManager.getInstance();
	ListView settingList;
	/**
	 * Local settings commit seen on pause; -1 forces nothing since it differs only when settings
	 * changed elsewhere.
	 */
	long lastCommit = -1;
	/**
	 * Holds the sex chosen in the dialog; it starts from the session value each time the dialog
	 * opens.
	 */
	int selectedSex;
	@SuppressLint("HandlerLeak")
	Handler handler = new SettingHandler(this);
	
	final void refreshList() {
		((BaseAdapter) settingList.getAdapter()).notifyDataSetChanged();
	}
	
	void onSaveDone(int code, String message) {
		if (isFinishing()) {
			Log.d("AccountSettingActivity", "activity is finishing when onSaveDone");
			return;
		}
		if (code != 200)
			Toast.makeText(this, "保存个人设置失败：" + message, Toast.LENGTH_SHORT).show();
	}

	void uploadSettings(View anchor) {
		session.syncSettings(new SettingCallback(this));
	}

	public void onBackClicked(View anchor) {
		finish();
	}

	public void onClickAvatar(View anchor) {
		Intent intent = new Intent(this, AccountAvatarActivity.class);
		startActivity(intent);
	}
	
	public void onClickChangePassword(View anchor) {
		Intent intent = new Intent(this, AccountChangePasswordActivity.class); 
		startActivity(intent);
	}

	/**
	 * The upload is started before logout is requested. The result tells the caller, through
	 * hasLogout, that the user signed out.
	 */
	public void onClickLogout(View anchor) {
		uploadSettings(anchor);
		session.logout(new LogoutCallback(this));
		Intent data = new Intent();
		data.putExtra("hasLogout", true);
		setResult(RESULT_OK, data);
		finish();
	}

	public void onClickRegion(View anchor) {
		Intent intent = new Intent(this, AccountRegionActivity.class);
		startActivity(intent);
	}

	public void onClickSex(View anchor) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择性别");
		selectedSex = session.getSex();
		builder.setSingleChoiceItems(sexLabels, selectedSex, new SettingGenderChoiceListener(this));
		builder.setPositiveButton("确定", new SettingGenderConfirmListener(this));
		builder.setNegativeButton("取消", new SettingCancelListener(this));
		builder.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_setting);

		settingList = findViewById(R.id.accountSettingList);
		settingList.setAdapter(new AccountSettingAdapter(this));
		settingList.setOnItemClickListener(new SettingItemClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		lastCommit = session.getCommit();
		// Settings are uploaded only when leaving for good; an ordinary pause, such as opening a
		// sub-screen, only records the commit.
		if (isFinishing()) {
			uploadSettings(null);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (lastCommit != session.getCommit()) {
			refreshList();
		}
	}
}
