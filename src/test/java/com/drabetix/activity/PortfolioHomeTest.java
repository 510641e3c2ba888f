/*
 * Tests a portfolio's home screen. It seeds cash in, buys, sells, another buy and a cash out, then
 * opens the home screen by tapping the list row. It checks the header figures and the holdings
 * rows, and that the show-zero menu item hides the fully sold holding. It also checks the text of
 * the share intent, and that a refresh picks up a dividend recorded on the server. A home screen
 * for a portfolio the cache lacks finishes.
 */
package com.drabetix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.drabetix.AppTestCase;
import com.drabetix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PortfolioHomeTest extends AppTestCase {
    /**
     * header() reads these views in this order, so the expected header string follows it from left
     * to right.
     */
    private static final int[] HEADER = {R.id.txtAsOfDay, R.id.txtMktCap, R.id.txtMktChangePercent, R.id.txtMktChange,
            R.id.txtUnrealizedGL, R.id.txtRealizedGL, R.id.txtTotalGLPercent, R.id.txtTotalGL, R.id.txtHoldingsCost,
            R.id.txtCumulativeOutCash, R.id.txtCumulativeOutGLPercent, R.id.txtCumulativeOutGL, R.id.txtCumulativeOutCost};

    private static String header(PortfolioHomeActivity home) {
        StringBuilder sb = new StringBuilder();
        for (int id : HEADER) sb.append(((TextView) home.findViewById(id)).getText()).append(' ');
        // trim drops the space after the last figure.
        return sb.toString().trim();
    }

    private static String rows(PortfolioHomeActivity home) {
        StringBuilder sb = new StringBuilder();
        // Every row ends with a newline, so removing the line "中国平安.*\n" takes out exactly that
        // row.
        for (int i = 0; i < home.portfolioList.getCount(); i++) sb.append(QuoteTabs.row(home.portfolioList, i)).append('\n');
        return sb.toString();
    }

    @Test
    public void figuresHoldingsZeroFilterShareAndRefresh() {
        String uid = loggedIn("tester", "tester@example.com", "secret1");
        String a = server.addPortfolio(uid, "长线");
        server.addTransaction(a, "C999999", 0, "2015-05-04 09:00:00", 100000, 1, 0, false);
        server.addTransaction(a, "XSHG.ST.600036", 1, "2015-05-04 10:00:00", 1000, 16.71, 5, false);
        server.addTransaction(a, "XSHG.ST.601318", 1, "2015-05-04 11:00:00", 200, 83.41, 5, false);
        server.addTransaction(a, "XSHG.ST.601318", 4, "2015-05-15 11:00:00", 200, 92.14, 5, false);
        server.addTransaction(a, "XSHG.ST.600036", 1, "2015-05-15 10:00:00", 1000, 17.30, 5, false);
        server.addTransaction(a, "XSHG.ST.600036", 4, "2015-05-21 10:00:00", 500, 18.62, 5, false);
        server.addTransaction(a, "XSHG.ST.600519", 1, "2015-05-25 10:00:00", 100, 258.19, 10, false);
        // Cash: 100000 - 16715 - 16687 + 18423 - 17305 + 9305 - 25829 - 10000 = 41192.
        server.addTransaction(a, "C999999", 6, "2015-05-26 10:00:00", 10000, 1, 0, false);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PortfolioFragment f = (PortfolioFragment) main.getFragmentManager().findFragmentByTag("portfolios");
        waitFor(() -> f.portfolioList.getCount() == 1);
        ListView portfolios = f.portfolioList.movableList;
        // Tapping row 0 with its view starts the home screen, and its intent is then replayed.
        portfolios.performItemClick(portfolios.getAdapter().getView(0, null, portfolios), 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        PortfolioHomeActivity home = Robolectric.buildActivity(PortfolioHomeActivity.class, intent).setup().get();

        // Cash 41192; 600036 1500 @ avg 17.01 (realised 800), 601318 all sold (realised 1736),
        // 600519 100 @ avg 258.29; live 19.33 / 87.45 / 273.53. Change: the server's, on 5-28.
        assertEquals("长线", ((TextView) home.findViewById(R.id.txtTitle)).getText().toString());
        // Cap 41192 + 28995 + 27353 = 97540; cost 1500 x 17.01 + 25829 = 51344; unrealised 3480 +
        // 1524 = 5004; realised 800 + 1736 = 2536; total 7540, and 7540 / 51344 = 14.69%.
        assertEquals("2015-05-29 97540.00 +0.74% +718.00 5004.00 2536.00 +14.69% +7540.00 51344.00 10000.00 0.00% 0.00 10000.00",
                header(home));
        // 600036: (19.33 - 17.01) x 1500 = 3480, which is 13.64% of 25515; the weight is 28995 /
        // 97540 = 29.73%.
        String holdings = "招商银行|600036 # 19.33|-0.05|%|-0.01|-15.00|1500.00|28995.00|17.01|29.73|%|+13.64|%|+3480.00|+46.15|%\n"
                + "中国平安|601318 # 87.45|+2.58|%|+2.20|0.00|0.00|0.00|0.00|0.00|%|0.00|%|0.00|+0.00|%\n"
                + "贵州茅台|600519 # 273.53|-1.60|%|-4.45|-445.00|100.00|27353.00|258.29|28.04|%|+5.90|%|+1524.00|+20.21|%\n"
                + "现金 # 1.00|0.00|%|0.00|0.00|41192.00|41192.00|1.00|42.23|%|0.00|%|0.00|+0.00|%\n";
        assertEquals(holdings, rows(home));

        home.findViewById(R.id.btnMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.miShowZero));
        assertEquals(holdings.replaceAll("中国平安.*\n", ""), rows(home));

        home.findViewById(R.id.btnMore).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.miShare));
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared percents are the row weights rounded to one decimal, and the zero holding is
        // left out.
        assertEquals("我在使用“新金牛投资®”管理我的一个投资组合 - 长线，其持仓百分比如下：\r\n招商银行(600036): 29.7%；\r\n"
                + "贵州茅台(600519): 28.0%；\r\n现金: 42.2%。\r\n投资有风险，供参考。", send.getStringExtra(Intent.EXTRA_TEXT));

        // A dividend of 750 recorded elsewhere: the refresh shows the cash and realised gain it adds.
        server.addTransaction(a, "XSHG.ST.600036", 5, "2015-05-27 10:00:00", 750, 1, 0, false);
        // The refresh hides its button while loading, so the wait ends when it is visible again.
        home.findViewById(R.id.btnRefresh).performClick();
        waitFor(() -> home.findViewById(R.id.btnRefresh).getVisibility() == View.VISIBLE);
        // The 750 dividend raises cash to 41942, cap to 98290, realised to 3286 and total to 8290;
        // 8290 / 51344 = 16.15%. The dividend is not charged to cost.
        assertEquals("2015-05-29 98290.00 +0.74% +718.00 5004.00 3286.00 +16.15% +8290.00 51344.00 10000.00 0.00% 0.00 10000.00",
                header(home));
        assertEquals("现金 # 1.00|0.00|%|0.00|0.00|41942.00|41942.00|1.00|42.67|%|0.00|%|0.00|+0.00|%", QuoteTabs.row(home.portfolioList, 2));

        // a portfolio the cache does not hold, as after the process was restarted, closes the screen
        Intent gone = new Intent(app, PortfolioHomeActivity.class).putExtra("portId", "P9");
        assertTrue(Robolectric.buildActivity(PortfolioHomeActivity.class, gone).setup().get().isFinishing());
    }
}
