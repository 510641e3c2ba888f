/*
 * Creates a new portfolio from a name the user types in. onCreateClicked trims the name and
 * requires 1 to 8 chars; a valid name is sent to PortfolioManager.createPortfolio behind a
 * progress dialog. The status code and message come back to onCreateDone, which dismisses the
 * dialog. On code 200 the activity returns RESULT_OK with "name" and "portId" extras and finishes;
 * otherwise it stays open with an alert so the user can change the name. portfolioName and
 * progressDialog carry state from the click to the result.
 */
package com.drabetix.activity;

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
import com.drabetix.common.PortfolioManager;
import com.drabetix.common.ProgressDialog;

public class PortfolioAddActivity extends Activity {
    private static final String TAG = PortfolioAddActivity.class.getName();
    private ProgressDialog progressDialog;

    /**
     * Kept in a field because onCreateDone, which runs after the create call returns, puts the
     * name into the result.
     */
    private String portfolioName;

    @SuppressLint("HandlerLeak")
    Handler handler = new PortfolioAddHandler(this);

    /**
     * On success msg holds the new portfolio's id and goes out as "portId"; on failure it is the
     * error text shown in the alert.
     */
    final void onCreateDone(int code, String msg){
        Log.d(TAG, "createDone: code=" + code + ", message=" + msg);
        if(isFinishing()) {
            Log.d(TAG, "activity is finishing in onCreateDone");
            return;
        }

        if(progressDialog != null) {
            if(progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }

        // Code 200 is the only success; the caller gets both the typed name and the returned id.
        if(code == 200){
            Bundle bundle = new Bundle();
            bundle.putString("name", portfolioName);
            bundle.putString("portId", msg);

            Intent intent = new Intent();
            intent.putExtras(bundle);

            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示").setMessage("创建失败：" + msg).setPositiveButton("确定", null).show();
        }
    }

    public void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio_add);
    }

    public void onCreateClicked(View view) {
        EditText et = (EditText)findViewById(R.id.inputName);
        portfolioName = et.getText().toString();
        portfolioName = portfolioName.trim();
        // The limit counts UTF-16 chars after trimming: a four-char name passes, while a
        // ten-letter name like "Retirement" is rejected with the length message.
        if(portfolioName.isEmpty() || portfolioName.toCharArray().length > 8){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle("温馨提示");
            ab.setMessage(portfolioName.isEmpty() ?
                    "投资组合名称不能为空，请设置一个有意义的名称，如“养老组合”。" :
                    "投资组合名称的长度不能超过8个汉字或英文字符。");
            ab.setPositiveButton("知道了", null);
            ab.show();
        } else {
            // Stored so onCreateDone can dismiss it when the result arrives.
            progressDialog = ProgressDialog.showProgressDialog(this);
            PortfolioManager.getInstance().createPortfolio(portfolioName,
                    "", new PortfolioAddCallback(this));
        }
    }
}
