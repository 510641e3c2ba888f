/*
 * Tests the first-run welcome. Until the welcome finishes, the main screen starts it for a result
 * and adds no portfolio fragment, even after being destroyed or recreated. The pager has four
 * pages with one indicator dot each, and the enter button exists only once the last page is
 * reached. Entering returns RESULT_OK, records that the welcome was played and shows the
 * portfolios; a later main screen starts nothing.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.drabetix.AppTestCase;
import com.drabetix.R;
import com.drabetix.common.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeTest extends AppTestCase {
    static int bg(View v) {
        // Returns the resource id the background drawable came from, so a dot can be compared with
        // the plain or the focused indicator.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void firstRunPlaysWelcomeOnceThenShowsTabs() {
        // a main screen closed while its welcome is still up
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        // The started intents of the destroyed screen are cleared so the next one read belongs to
        // the recreated screen.
        shadowOf(app).clearNextStartedActivities();

        // a main screen recreated, as on a turn, while its welcome is up
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(WelcomeAcitivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertNull(main.getFragmentManager().findFragmentByTag("portfolios"));

        WelcomeAcitivity welcome = Robolectric.buildActivity(WelcomeAcitivity.class, forResult.intent).setup().get();
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.viewPager);
        LinearLayout dots = (LinearLayout) welcome.findViewById(R.id.pageIndicators);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        assertEquals(R.drawable.page_indicator_focused, bg(dots.getChildAt(0)));
        // On the first page the enter button is not in the pager yet.
        assertNull(pager.findViewById(R.id.btnEnter));
        // Each move hands the focus from the previous dot to the current one.
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page);
            assertEquals(R.drawable.page_indicator, bg(dots.getChildAt(page - 1)));
            assertEquals(R.drawable.page_indicator_focused, bg(dots.getChildAt(page)));
        }
        pager.findViewById(R.id.btnEnter).performClick();
        assertTrue(welcome.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());

        shadowOf(main).receiveResult(forResult.intent, shadowOf(welcome).getResultCode(), shadowOf(welcome).getResultIntent());
        // Idling lets the main screen finish what the result sets off, so the portfolio fragment
        // is added.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AccountManager.getInstance().hasPlayedWelcome());
        assertNotNull(main.getFragmentManager().findFragmentByTag("portfolios"));

        shadowOf(app).clearNextStartedActivities();
        // With the welcome recorded as played, a new main screen starts no activity and shows the
        // portfolios at once.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(next).getNextStartedActivity());
        assertNotNull(next.getFragmentManager().findFragmentByTag("portfolios"));
    }
}
