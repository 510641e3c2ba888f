package com.drabetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drabetix.AppTestCase;
import com.drabetix.R;
import com.drabetix.account.AccountLoginActivity;
import com.drabetix.account.AccountSettingActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the settings tab of MainActivity row by row. The test logs in, opens the settings tab, and
 * finds the settings ListView in the fragment tagged "settings". It then taps rows through
 * `clickRow` and checks each activity that gets started. Help-style pages are built and checked by
 * `assertShowsRaw`, which compares the HTML in their WebView with the raw resource file. The test
 * logs out through AccountSettingActivity and checks that row 0 switches to the logged-out text
 * and now opens the login screen.
 */
public class SettingsPagesTest extends AppTestCase {
    /**
     * Set by the test before either helper runs; both helpers read `main` and `list`.
     */
    MainActivity main;
    ListView list;

    /**
     * Clicks with a freshly inflated row view and returns whatever main started next.
     */
    Intent clickRow(int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * `raw` is the name of a file under src/main/res/raw without its extension, read from a path
     * relative to the working directory.
     */
    void assertShowsRaw(int row, Class<? extends Activity> page, String raw) throws Exception {
        Intent intent = clickRow(row);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(page, intent).setup().get();
        ShadowWebView.LoadDataWithBaseURL loaded =
                shadowOf((WebView) a.findViewById(R.id.webHelper)).getLastLoadDataWithBaseURL();
        String html = new String(Files.readAllBytes(Paths.get("src/main/res/raw/" + raw + ".html")), StandardCharsets.UTF_8);
        // Both sides are trimmed, so only leading or trailing whitespace may differ.
        assertEquals(html.trim(), loaded.data.trim());
        assertEquals("text/html", loaded.mimeType);
    }

    @Test
    public void settingsRowsOpenTheirPages() throws Exception {
        loggedIn("tester", "tester@example.com", "secret1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabSettings).performClick();
        // Runs the pending tab switch so the settings fragment has its view before the lookup
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        list = (ListView) main.getFragmentManager().findFragmentByTag("settings").getView().findViewById(R.id.settingList);
        // Of the 12 rows, this test taps positions 0, 2, 3, 5, 6, 8 and 11.
        assertEquals(12, list.getCount());

        View account = list.getAdapter().getView(0, null, list);
        assertEquals("tester", ((TextView) account.findViewById(R.id.txtNick)).getText().toString());
        assertEquals("tester@example.com", ((TextView) account.findViewById(R.id.txtEmail)).getText().toString());
        clickRow(0);
        // Row 0 opens the account settings for a result, so it is read from the for-result record.
        ShadowActivity.IntentForResult accountSetting = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AccountSettingActivity.class.getName(), accountSetting.intent.getComponent().getClassName());

        Intent demoIntent = clickRow(2);
        assertEquals(DemoActivity.class.getName(), demoIntent.getComponent().getClassName());
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class, demoIntent).setup().get();
        ViewPager pager = (ViewPager) demo.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // Page 3 is the last of the 4 pages; its indicator must show the focused drawable.
        pager.setCurrentItem(3);
        assertEquals(R.drawable.page_indicator_focused, shadowOf(
                ((android.view.ViewGroup) demo.findViewById(R.id.pageIndicators)).getChildAt(3).getBackground()).getCreatedFromResId());
        // The enter button is looked up inside the pager, where the last page shows it.
        Button done = (Button) pager.findViewById(R.id.btnEnter);
        assertEquals("完成", done.getText().toString());
        done.performClick();
        assertTrue(demo.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(demo).getResultCode());

        assertShowsRaw(3, HowToActivity.class, "import_helper");
        assertShowsRaw(5, PrivacyPolicyActivity.class, "privacy_policy");
        assertShowsRaw(6, DisclaimerActivity.class, "disclaimer");
        assertShowsRaw(8, AboutActivity.class, "about_us");

        assertEquals(FeedbackActivity.class.getName(), clickRow(11).getComponent().getClassName());

        // Logout runs on a separately built AccountSettingActivity with a null view; the idle lets
        // main's settings list catch up.
        Robolectric.setupActivity(AccountSettingActivity.class).onClickLogout(null);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is inflated again so it reflects the logged-out state.
        account = list.getAdapter().getView(0, null, list);
        assertEquals("您已退出，请点击重新登陆", ((TextView) account.findViewById(R.id.txtEmail)).getText().toString());
        clickRow(0);
        assertEquals(AccountLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
