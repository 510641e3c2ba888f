/*
 * Tests deleting a portfolio through the list's context menu. Two portfolios are seeded, and the
 * first row's deletion is confirmed in the dialog. The test checks that only the other portfolio
 * is left with its value, and that a refresh from the server does not bring the deleted one back.
 */
package com.drabetix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.drabetix.AppTestCase;
import com.drabetix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PortfolioDeleteTest extends AppTestCase {
    @Test
    public void confirmedDeleteLeavesListAndServer() {
        String uid = loggedIn("tester", "tester@example.com", "secret1");
        String a = server.addPortfolio(uid, "长线");
        server.addTransaction(a, "XSHG.ST.600036", 1, "2015-05-04 10:00:00", 1000, 16.71, 5, true);
        String b = server.addPortfolio(uid, "短线");
        server.addTransaction(b, "XSHE.ST.000002", 1, "2015-05-26 10:00:00", 1000, 13.23, 5, true);
        // Selling 400 of the 1000 bought leaves the 600 shares priced in the value checked below.
        server.addTransaction(b, "XSHE.ST.000002", 4, "2015-05-27 10:00:00", 400, 13.12, 5, false);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PortfolioFragment f = (PortfolioFragment) main.getFragmentManager().findFragmentByTag("portfolios");
        waitFor(() -> f.portfolioList.getCount() == 2);
        // Position 0 is 长线 (P1), so 短线 is the only row left afterwards.
        f.onContextItemSelected(QuoteTabs.menuItem(R.id.ctmDelete, 0));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(confirm).getMessage().toString().startsWith("删除之后不可以恢复"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> f.portfolioList.getCount() == 1);
        // 600 x 13.01 live plus the 400 x 13.12 - 5 the sell brought in.
        assertTrue(QuoteTabs.row(f.portfolioList, 0).startsWith("短线|P2 # 13049.00"));

        // A reload from the server no longer brings it back.
        f.getView().findViewById(R.id.btnRefresh).performClick();
        waitFor(() -> f.getView().findViewById(R.id.btnRefresh).isShown());
        assertEquals(1, f.portfolioList.getCount());
    }
}
