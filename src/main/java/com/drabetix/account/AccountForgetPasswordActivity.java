/*
 * Requests a password reset for an e-mail address. onCreate pre-fills the field from the session,
 * and onResetPassClicked checks the address, opens a progress dialog and calls
 * AccountManager.forgetPassword. onResetDone receives the reply through the callback and handler.
 * On success a dialog tells the user to follow the mailed instructions within five minutes; on
 * failure a toast appears and the screen stays open.
 */
package com.drabetix.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.drabetix.R;
import com.drabetix.common.AccountManager;
import com.drabetix.common.ProgressDialog;

public class AccountForgetPasswordActivity extends Activity {
	static int resetDoneMessage = 1;
	AccountManager session;
	ProgressDialog loadingDialog;
	@SuppressLint("HandlerLeak")
	Handler handler = new ForgetPasswordHandler(this);

	/**
	 * Returns early once the activity is finishing, so no dialog is attached to a closing window.
	 */
	final void onResetDone(int code, String msg) {
		if (isFinishing())
			return;

		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) loadingDialog.dismiss();
			loadingDialog = null;
		}

		if (code != 200) {
			Toast.makeText(this, "重置密码失败", Toast.LENGTH_SHORT).show();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(null);
			builder.setTitle("重置成功");
			builder.setMessage("请在5分钟之内登陆您的注册邮箱，然后按邮件指示重新设置密码。");
			builder.setPositiveButton("确定", new ForgetPasswordConfirmListener(this));
			builder.show();
		}
	}
	
	public void onBackClicked(View anchor) {
		onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_forget_password);
		session = AccountManager.getInstance();
		EditText inputEmail = findViewById(R.id.inputEmail);
		if (session.email != null)
			inputEmail.setText(session.email);
	}

	public void onResetPassClicked(View anchor) {
		EditText inputEmail = findViewById(R.id.inputEmail);
		String email = inputEmail.getEditableText().toString().trim();

		if (email.isEmpty()) {
			Toast.makeText(this, "邮箱地址不能为空", Toast.LENGTH_SHORT).show();
			inputEmail.requestFocus();
			return;
		}
	
		// Only the first '@' is located, and it must have text on both sides. "a@b" gives i=1,
		// which is below length-1=2, so it passes; "@b" (i=0) and "a@" (i=1, length-1=1) are
		// rejected.
		int i = email.indexOf('@');
		if (i <= 0 || i >= email.length() - 1) {
			Toast.makeText(this, "邮箱地址格式非法", Toast.LENGTH_SHORT).show();
			inputEmail.requestFocus();
			return;
		}
		// onResetDone dismisses this dialog when the reply arrives.
		loadingDialog = ProgressDialog.showProgressDialog(this);
		
		AccountManager session = AccountManager.getInstance();
		session.forgetPassword(email, new ForgetPasswordCallback(this));
	}
}
