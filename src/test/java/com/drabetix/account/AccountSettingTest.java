/*
 * Shows a logged-in profile in the settings list, edits sex and region, and checks that only
 * leaving the screen sends the edits. The row helper reads the txtValue text of an adapter view
 * built for one list position. The preferences start with commit and serverCommit at 3 and the
 * server at 0. After the two edits and the screen's destruction, both the server commit and the
 * local serverCommit are expected to reach 5.
 */
package com.drabetix.account;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drabetix.AppTestCase;
import com.drabetix.R;
import com.drabetix.common.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AccountSettingTest extends AppTestCase {
    private static String row(ListView list, int position) {
        // getView gets no convertView, so each call inflates a fresh row from the adapter's
        // current data instead of reading what is on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.txtValue)).getText().toString();
    }

    @Test
    public void showsProfileAndSyncsEditsOnLeaving() {
        loggedIn("tester", "tester@example.com", "secret1");
        app.getSharedPreferences("account", 0).edit().putInt("sex", 1).putString("region", "广东")
                .putLong("commit", 3).putLong("serverCommit", 3).commit();
        ActivityController<AccountSettingActivity> controller = Robolectric.buildActivity(AccountSettingActivity.class).setup();
        AccountSettingActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.accountSettingList);
        assertEquals("tester", row(list, 3));
        assertEquals("tester@example.com", row(list, 4));
        assertEquals("女", row(list, 6));
        assertEquals("广东", row(list, 7));

        list.performItemClick(null, 6, 6);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the choice dialog is the one shown as 男, as the row check after confirming
        // shows.
        shadowOf(dialog).clickOnItem(0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("男", row(list, 6));

        list.performItemClick(null, 7, 7);
        Intent regionIntent = shadowOf(activity).getNextStartedActivity();
        // The region screen is built from the intent the settings screen started, and the settings
        // screen is paused and stopped around it to follow the real back-and-forth.
        controller.pause().stop();
        ActivityController<AccountRegionActivity> region = Robolectric.buildActivity(AccountRegionActivity.class, regionIntent).setup();
        ((EditText) region.get().findViewById(R.id.inputManualPlace)).setText("北京");
        region.get().onBackClicked(null);
        region.pause().stop().destroy();
        controller.restart().resume();
        assertEquals("北京", row(list, 7));
        // The server still holds its initial commit of 0 after the return, so nothing was uploaded
        // while editing.
        assertEquals(0, server.account("tester@example.com").commit);

        activity.onBackClicked(null);
        controller.pause().stop().destroy();
        waitFor(() -> server.account("tester@example.com").commit == 5);
        assertEquals(0, server.account("tester@example.com").sex);
        assertEquals("北京", server.account("tester@example.com").region);
        waitFor(() -> AccountManager.getInstance().getPreferences().getLong("serverCommit", 0) == 5);
    }
}
