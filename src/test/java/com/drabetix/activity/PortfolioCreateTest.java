/*
 * Tests creating a portfolio from the portfolio tab. One portfolio with two buys is seeded and the
 * list is opened, then the plus button opens the add screen. A blank name and an over-long name
 * are each refused with a dialog, and a padded name is accepted. The test checks the result
 * extras, that the main activity then opens the new portfolio's home screen, and that the list
 * reloads with both portfolios.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.drabetix.AppTestCase;
import com.drabetix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PortfolioCreateTest extends AppTestCase {
    /**
     * Types the name, submits, and returns the message of the newest alert dialog; this relies on
     * a refusal showing its dialog at once, before the method returns.
     */
    private static String refusal(PortfolioAddActivity add, String name) {
        ((EditText) add.findViewById(R.id.inputName)).setText(name);
        add.onCreateClicked(null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void badNamesRefusedGoodOneOpensHomeAndJoinsList() {
        String uid = loggedIn("tester", "tester@example.com", "secret1");
        // The first portfolio comes back as P1 (see the last assertion), so the one created here
        // gets P2.
        String a = server.addPortfolio(uid, "长线");
        server.addTransaction(a, "XSHG.ST.600036", 1, "2015-05-04 10:00:00", 1000, 16.71, 5, true);
        server.addTransaction(a, "XSHG.ST.600519", 1, "2015-05-25 10:00:00", 100, 258.19, 10, true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PortfolioFragment f = (PortfolioFragment) main.getFragmentManager().findFragmentByTag("portfolios");
        waitFor(() -> f.portfolioList.getCount() == 1);
        f.getView().findViewById(R.id.btnPlus).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        PortfolioAddActivity add = Robolectric.buildActivity(PortfolioAddActivity.class, request).setup().get();

        // A name of spaces only counts as empty; the second name has nine characters, one over the
        // limit of 8 that the message states.
        assertTrue(refusal(add, "  ").startsWith("投资组合名称不能为空"));
        assertTrue(refusal(add, "九个字的组合名称呀").startsWith("投资组合名称的长度不能超过8个"));
        ((EditText) add.findViewById(R.id.inputName)).setText(" 养老组合 ");
        add.onCreateClicked(null);
        // Creation goes through the server, so the test waits until the add screen finishes.
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        Intent result = shadowOf(add).getResultIntent();
        assertEquals("P2", result.getStringExtra("portId"));
        assertEquals("养老组合", result.getStringExtra("name"));

        // Passing the result back makes the main activity start the home screen for the returned
        // portId.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(PortfolioHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("P2", home.getStringExtra("portId"));
        PortfolioHomeActivity homeScreen = Robolectric.buildActivity(PortfolioHomeActivity.class, home).setup().get();
        assertEquals("养老组合", ((TextView) homeScreen.findViewById(R.id.txtTitle)).getText().toString());

        // The list reloads the new portfolio from the server: empty, valued 0.
        waitFor(() -> f.portfolioList.getCount() == 2
                && QuoteTabs.row(f.portfolioList, 1).startsWith("养老组合|P2 # 0.00"));
        // 1000 x 19.33 + 100 x 273.53, the cash put in automatically spent.
        assertTrue(QuoteTabs.row(f.portfolioList, 0).startsWith("长线|P1 # 46683.00"));
    }
}
