/*
 * Exercises the reset-password screen twice on one activity. An address the stub server does not
 * know must only raise the failure toast. A registered address must bring up the success dialog
 * and raise the account's resetRequested above zero, and confirming that dialog finishes the
 * screen.
 */
package com.drabetix.account;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.drabetix.AppTestCase;
import com.drabetix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountForgetPasswordTest extends AppTestCase {
    @Test
    public void unknownEmailFailsThenResetIsAsked() {
        server.addAccount("tester", "tester@example.com", "secret1");
        AccountForgetPasswordActivity activity = Robolectric.setupActivity(AccountForgetPasswordActivity.class);
        EditText email = activity.findViewById(R.id.inputEmail);

        email.setText("nobody@example.com");
        activity.onResetPassClicked(null);
        // The later wait for a non-null dialog relies on this failure showing only a toast,
        // because a dialog here would make that wait pass at once.
        waitFor(() -> "重置密码失败".equals(ShadowToast.getTextOfLatestToast()));

        email.setText("tester@example.com");
        activity.onResetPassClicked(null);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("重置成功", shadowOf(dialog).getTitle().toString());
        assertTrue(server.account("tester@example.com").resetRequested > 0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
