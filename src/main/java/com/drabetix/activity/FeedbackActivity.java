/*
 * Collects a feedback subject and body, checks that neither is blank, and submits them through
 * AccountManager.sendFeedback while a progress dialog is shown. The outcome comes back as a status
 * code and message to onCommitDone, which owns closing that dialog: code 200 brings up a thank-you
 * dialog whose button goes to FeedbackDialogListener, and any other code shows the message in a
 * toast. progressDialog is the state shared between the two steps, set just before the send and
 * cleared when the result arrives. A separate email button hands the user to a mail app instead.
 */
package com.drabetix.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.drabetix.R;
import com.drabetix.common.AccountManager;
import com.drabetix.common.ProgressDialog;

public class FeedbackActivity extends Activity {
    private ProgressDialog progressDialog;

    @SuppressLint("HandlerLeak")
    Handler handler = new FeedbackHandler(this);

    void onCancelClicked(View view) {
        finish();
    }

    public void onBackClicked(View view) {
        finish();
    }

    /**
     * Only code 200 counts as success; any other code is a failure and msg is shown to the user as
     * the reason.
     */
    void onCommitDone(int code, String msg){
        // If the activity is already closing, the dialog and messages are skipped so nothing is
        // shown over a finishing window.
        if(isFinishing()) {
            Log
                .d("FeedbackActivity",
                    "activity is finishing in onCommitDone(code=" + code + ")");
            return;
        }

        if(progressDialog != null) {
            if(progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The field is cleared after dismissal so a second result finds no dialog to touch.
            progressDialog = null;
        }

        if(code != 200){
            Toast.makeText(this, "保存失败：" + msg, Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("感谢您的反馈，我们会尽快处理。");
            builder.setPositiveButton("确定", new FeedbackDialogListener(this));
            builder.show();
        }
    }

    public void onCommitClicked(View view){
        EditText inputSubject = (EditText)findViewById(R.id.inputSubject);
        EditText inputContent = (EditText)findViewById(R.id.inputContent);

        String subject = inputSubject.getEditableText().toString();
        String content = inputContent.getEditableText().toString();

        // Trimming before the empty checks makes whitespace-only input count as empty; for example
        // "   " becomes "" and is rejected.
        subject = subject.trim();
        content = content.trim();

        // The subject is checked first, so when both fields are blank only the subject message
        // shows and focus moves to the subject field.
        if(subject.isEmpty()){
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            inputSubject.requestFocus();
        } else if(content.isEmpty()){
            Toast.makeText(this, "正文不能为空", Toast.LENGTH_SHORT).show();
            inputContent.requestFocus();
        } else {
            // The dialog is kept in a field so onCommitDone can dismiss it when the result
            // arrives.
            progressDialog = ProgressDialog.showProgressDialog(this);
            AccountManager.getInstance().
                    sendFeedback(subject, content, new FeedbackResultSender(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    /**
     * ACTION_SENDTO with a mailto URI sends the user to an email app rather than submitting
     * through AccountManager.
     */
    public void onEmailClicked(View view){
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:support@feedback.example"));
        startActivity(intent);
    }
}
