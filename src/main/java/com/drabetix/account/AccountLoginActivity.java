/*
 * Signs the user in with e-mail and password and reports through its activity result whether a
 * login happened. onLoginClicked validates both fields and calls AccountManager.login with the
 * hashed password. The reply reaches onLoginDone through the callback and handler, and on code 200
 * it returns RESULT_OK with hasLogin set. Registration is started with request code 20; when it
 * comes back with hasLogin, the same result is passed on, so the caller sees a login either way.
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
import android.widget.EditText;

import com.drabetix.R;
import com.drabetix.common.AccountManager;

public class AccountLoginActivity extends Activity {
	AccountManager session;
	@SuppressLint("HandlerLeak")
	Handler handler = new LoginHandler(this);

	/**
	 * The screen stays open if registration ends cancelled, without data, or with hasLogin false.
	 */
	void onRegisterResult(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (data != null) {
				boolean hasLogin = data.getBooleanExtra("hasLogin", false);
				if (hasLogin) {
					setResult(RESULT_OK, data);
					finish();
				}
			}
		}
	}

	void onLoginDone(int code, String message) {
		Log.i("AccountLoginActivity", "code=" + code + ", message=" + message);
		// The reply can arrive after the screen was left; it is not shown then.
		if (isFinishing()) {
			return;
		}
		// On failure the server message appears in a dialog and the screen stays open for another
		// try.
		if (code != 200) {
			new AlertDialog.Builder(this)
				.setTitle("温馨提示")
				.setMessage("登陆失败：" + message)
				.setPositiveButton("确定", null).show();
		} else {
			Intent data = new Intent();
			data.putExtra("hasLogin", true);
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 20, which onRegisterClicked uses, is handled; other results are
		// ignored.
		switch (requestCode) {
		case 20:
			onRegisterResult(resultCode, data);
			break;
		}
	}

	public void onBackClicked(View anchor) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_login);

		session = AccountManager.getInstance();
		EditText editText = findViewById(R.id.inputEmail);
		// When an address is remembered, the password field takes focus because it is the only
		// field left to fill.
		if (session.email != null && !session.email.isEmpty()) {
			editText.setText(session.email);
			editText = findViewById(R.id.inputPassword);
			editText.requestFocus();
		}
	}

	public void onForgetPasswordClicked(View anchor) {
		Intent intent = new Intent(this, AccountForgetPasswordActivity.class);
		startActivity(intent);
	}

	public void onLoginClicked(View anchor) {
		AccountManager session = AccountManager.getInstance();
		EditText inputEmail = findViewById(R.id.inputEmail);
		EditText inputPassword = findViewById(R.id.inputPassword);
		String email = inputEmail.getText().toString().trim();
		String password = inputPassword.getText().toString().trim();
		String validateResult;

		// 验证邮箱地址格式
		validateResult = AccountValidator.validateEmail(email);
		// validateEmail returns null for an acceptable address and otherwise a reason, which is
		// shown in the dialog. The button handler is given the field to refocus.
		if (validateResult != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(validateResult + "，请重新输入！");
			builder.setPositiveButton("确定", new LoginRetryFocusListener(this, inputEmail));
			builder.show();
			return;
		}

		// 验证密码
		validateResult = AccountValidator.validatePassword(password);
		if (validateResult != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("密码" + validateResult + "。请重新输入！");
			builder.setPositiveButton("确定", new LoginErrorFocusListener(this, inputPassword));
			builder.show();
			return;
		}
		// No progress dialog is shown here, and only the hash of the trimmed password is sent.
		session.login(email, AccountValidator.hashPassword(password), new LoginCallback(this));
	}

	public void onRegisterClicked(View anchor) {
		Intent intent = new Intent(this, AccountRegisterActivity.class);
		startActivityForResult(intent, 20);
	}
}
