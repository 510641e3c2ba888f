/*
 * Submits feedback from a logged-in account. A blank subject or blank content must each stop with
 * a toast, send nothing and show no dialog. A full form stores exactly one Feedback with the
 * title, content and the account's uid, shows a thanks dialog, and finishes on confirm. A second
 * screen's e-mail button must start an ACTION_SENDTO with a mailto address.
 */
package com.drabetix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.drabetix.AppTestCase;
import com.drabetix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends AppTestCase {
    @Test
    public void feedbackNeedsSubjectAndContentThenReachesServer() {
        String uid = loggedIn("tester", "tester@example.com", "secret1");
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        EditText subject = (EditText) activity.findViewById(R.id.inputSubject);
        EditText content = (EditText) activity.findViewById(R.id.inputContent);

        // Whitespace-only text counts as empty, so two spaces must be rejected like a missing
        // subject.
        subject.setText("  ");
        content.setText("导入失败");
        activity.onCommitClicked(null);
        // Asserted without waiting, so each rejection must happen before any request is made.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        subject.setText("导入");
        content.setText(" ");
        activity.onCommitClicked(null);
        assertEquals("正文不能为空", ShadowToast.getTextOfLatestToast());
        // Drains the main looper so that any dialog a request might have posted would exist before
        // the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(server.feedback().isEmpty());

        // The subject 导入 is still set from the second attempt.
        content.setText("CSV 文件导入失败");
        activity.onCommitClicked(null);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("感谢您的反馈，我们会尽快处理。", shadowOf(thanks).getMessage().toString());
        StubServer.Feedback stored = server.feedback().get(0);
        assertEquals(1, server.feedback().size());
        assertEquals("导入", stored.title);
        assertEquals("CSV 文件导入失败", stored.content);
        assertEquals(uid, stored.uid);
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // A fresh activity is used because the first one has finished.
        FeedbackActivity other = Robolectric.setupActivity(FeedbackActivity.class);
        other.onEmailClicked(null);
        Intent mail = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@feedback.example", mail.getDataString());
    }
}
