/*
 * Creates an account from nickname, e-mail and password. On success it finishes with RESULT_OK and
 * hasLogin true, which the login screen reads for request code 20. onRegisterClicked validates the
 * fields in order and stops at the first failure, showing a dialog that refocuses that field;
 * otherwise it shows a progress dialog and calls AccountManager.register with the hashed password.
 * The reply reaches onRegisterDone through the callback and handler, which closes the progress
 * dialog and shows any error with the server message.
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
import com.drabetix.common.ProgressDialog;

public class AccountRegisterActivity extends Activity {
	@SuppressLint("HandlerLeak")
	Handler handler = new RegisterHandler(this);
	private ProgressDialog loadingDialog;
	
	/**
	 * Returns early when the activity is finishing, so no dialog is attached to a closing window;
	 * the progress dialog is left as it is.
	 */
	void onRegisterDone(int code, String msg) {
		if (isFinishing()) {
			Log.d("AccountRegisterActivity", "activity is finishing in onRegisterDone");
			return;
		}

		if (loadingDialog != null) {
			if (loadingDialog.isShowing())
				loadingDialog.dismiss();
			loadingDialog = null;
		}

		Log.i("AccountRegisterActivity", "code=" + code + ", message=" + msg);
		if (code != 200) {
			Log.e("AccountRegisterActivity", "failed, code=" + code + ", message=" + msg);
			// The button handler receives the failure code, so its reaction can depend on it.
			new AlertDialog.Builder(this)
				.setTitle("温馨提示")
				.setMessage("注册失败：" + msg)
				.setPositiveButton("确定", new RegisterErrorDialogListener(this, code))
				.show();
		} else {
			Intent data = new Intent();
			data.putExtra("hasLogin", true);
			setResult(RESULT_OK, data);
			finish();
		}
	}

	public void onBackClicked(View anchor) {
		// An explicit cancel tells the login screen that no login happened.
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_register);
	}

	public void onRegisterClicked(View anchor) {
		AccountManager session = AccountManager.getInstance();
		EditText inputNick = findViewById(R.id.inputNick);
		EditText inputEmail = findViewById(R.id.inputEmail);
		EditText inputPassword = findViewById(R.id.inputPassword);
		String nick = inputNick.getText().toString().trim();
		String email = inputEmail.getText().toString().trim();
		String password = inputPassword.getText().toString().trim();
		String validateResult;

		// 验证昵称格式
		validateResult = AccountValidator.validateNickname(nick);
		// Each validator returns null for valid input and otherwise a reason, which is placed into
		// the message.
		if (validateResult != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("昵称" + validateResult + "，请重新输入！");
			builder.setPositiveButton("确定", new RegisterRetryFocusListener(this, inputNick));
			builder.show();
			return;
		}
		
		// 验证邮箱地址格式
		validateResult = AccountValidator.validateEmail(email);
		if (validateResult != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(validateResult + "，请重新输入！");
			builder.setPositiveButton("确定", new RegisterErrorFocusListener(this, inputEmail));
			builder.show();
			return;
		}

		// 验证密码
		validateResult = AccountValidator.validatePassword(password);
		if (validateResult != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("密码" + validateResult + "。请重新输入！");
			builder.setPositiveButton("确定", new RegisterNoticeFocusListener(this, inputPassword));
			builder.show();
			return;
		}
		loadingDialog = ProgressDialog.showProgressDialog(this);
		
		session.register(nick, email, AccountValidator.hashPassword(password), new RegisterCallback(this));
	}
}
