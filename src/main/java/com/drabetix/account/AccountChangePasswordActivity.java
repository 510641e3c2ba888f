/*
 * Changes the account password. onClickChangePassword checks the two fields, shows a progress
 * dialog and sends both passwords hashed to AccountManager.changePassword. The reply comes back to
 * onChangeDone through the callback and handler built on this activity. onChangeDone closes the
 * dialog and then either reports failure and stays, or reports success and closes the screen.
 */
package com.drabetix.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.drabetix.R;
import com.drabetix.common.AccountManager;
import com.drabetix.common.ProgressDialog;

public class AccountChangePasswordActivity extends Activity {
	@SuppressLint("HandlerLeak")
	Handler handler = new ChangePasswordHandler(this);
	ProgressDialog loadingDialog;

	void onChangeDone(int code, String msg) {
		// The reply may arrive after the user has left, and a finishing activity shows nothing.
		if (isFinishing())
			return;

		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) loadingDialog.dismiss();
			loadingDialog = null;
		}
		
		// Only code 200 counts as success, and msg is shown in neither case.
		if (code != 200) {
			Toast.makeText(this, "密码更改失败", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "密码更改成功", Toast.LENGTH_SHORT).show();
			finish();
		}
	}
	
	public void onBackClicked(View anchor) {
		finish();
	}

	public void onClickChangePassword(View anchor) {
		AccountManager session = AccountManager.getInstance();
		EditText inputOldPassword = findViewById(R.id.inputOldPassword);
		EditText inputPassword = findViewById(R.id.inputPassword);
		String oldPassword = inputOldPassword.getText().toString().trim();
		String password = inputPassword.getText().toString().trim();
		String validateResult;

		// 验证密码
		if (oldPassword.isEmpty()) {
			Toast.makeText(this, "当前密码不能为空！", Toast.LENGTH_SHORT).show();
			inputOldPassword.requestFocus();
			return;
		}

		// validatePassword returns null for an acceptable password and otherwise a reason, which
		// is shown after a "new password" prefix.
		validateResult = AccountValidator.validatePassword(password);
		if (validateResult != null) {
			Toast.makeText(this, "新密码" + validateResult, Toast.LENGTH_SHORT).show();
			inputPassword.requestFocus();
			return;
		}
		
		loadingDialog = ProgressDialog.showProgressDialog(this);
		// Only the hashes of the trimmed passwords are sent, never the raw text.
		session.changePassword(
				AccountValidator.hashPassword(oldPassword),
				AccountValidator.hashPassword(password),
				new ChangePasswordCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accouont_change_password);
	}
}
