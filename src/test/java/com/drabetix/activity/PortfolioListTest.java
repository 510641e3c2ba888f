/*
 * Tests the portfolio list. It seeds two portfolios and checks each row's value and period
 * changes, and that tapping the first movable header sorts the rows. A cash-in recorded on the
 * server shows up after a refresh, with the sort kept. After logout the list empties and its help
 * section's login button opens the login screen.
 */
package com.drabetix.activity;

import android.view.View;
import android.view.ViewGroup;

import com.drabetix.AppTestCase;
import com.drabetix.R;
import com.drabetix.account.AccountLoginActivity;
import com.drabetix.common.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PortfolioListTest extends AppTestCase {
    @Test
    public void listLoadsSortsRefreshesAndShowsHelpLoggedOut() {
        String uid = loggedIn("tester", "tester@example.com", "secret1");
        String a = server.addPortfolio(uid, "长线");
        server.addTransaction(a, "C999999", 0, "2015-05-04 09:00:00", 100000, 1, 0, false);
        server.addTransaction(a, "XSHG.ST.600036", 1, "2015-05-04 10:00:00", 1000, 16.71, 5, false);
        server.addTransaction(a, "XSHG.ST.600036", 1, "2015-05-15 10:00:00", 1000, 17.30, 5, false);
        server.addTransaction(a, "XSHG.ST.600036", 4, "2015-05-21 10:00:00", 500, 18.62, 5, false);
        server.addTransaction(a, "XSHG.ST.600519", 1, "2015-05-25 10:00:00", 100, 258.19, 10, false);
        String b = server.addPortfolio(uid, "短线");
        server.addTransaction(b, "XSHE.ST.000002", 1, "2015-05-26 10:00:00", 1000, 13.23, 5, true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PortfolioFragment f = (PortfolioFragment) main.getFragmentManager().findFragmentByTag("portfolios");
        waitFor(() -> f.portfolioList.getCount() == 2);
        // Cash 49456 + 1500 x 19.33 + 100 x 273.53 (live); change 1500 x 0.10 + 100 x 5.68 on 5-28;
        // from the 5-28 value 106264: week (5-22 value 103215), month and year (5-04 value 99995).
        assertEquals("长线|P1 # 105804.00|+0.68|%|+718.00|+0.68|%|+718.00|+2.95|%|+3049.00|+6.27|%|+6269.00|+6.27|%|+6269.00",
                QuoteTabs.row(f.portfolioList, 0));
        // 1000 x 13.01; 13235 put in automatically on 5-26, valued 13210 on 5-28.
        assertEquals("短线|P2 # 13010.00|+0.70|%|+90.00|+0.69|%|+90.00|-0.19|%|-25.00|-0.19|%|-25.00|-0.19|%|-25.00",
                QuoteTabs.row(f.portfolioList, 1));

        ((ViewGroup) f.portfolioList.findViewById(R.id.movableHeaders)).getChildAt(0).performClick();
        // The header tap puts the smaller value, 13010, first.
        assertEquals("短线|P2", QuoteTabs.row(f.portfolioList, 0).split(" # ")[0]);

        // The server changes here, but the list only shows it after the refresh below.
        server.addTransaction(b, "C999999", 0, "2015-05-27 09:00:00", 1000, 1, 0, false);
        f.getView().findViewById(R.id.btnRefresh).performClick();
        // 13010 + 1000 = 14010, which still sorts ahead of 长线.
        waitFor(() -> QuoteTabs.row(f.portfolioList, 0).startsWith("短线|P2 # 14010.00"));
        assertEquals("长线|P1", QuoteTabs.row(f.portfolioList, 1).split(" # ")[0]);

        // The callback ignores the result; the test waits for the list to empty instead.
        AccountManager.getInstance().logout((code, message) -> { });
        waitFor(() -> f.portfolioList.getCount() == 0);
        View help = f.getView().findViewById(R.id.sectionHelp);
        assertEquals("登录|注册", QuoteTabs.text(help));
        help.findViewById(R.id.btnLogin).performClick();
        assertEquals(AccountLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
