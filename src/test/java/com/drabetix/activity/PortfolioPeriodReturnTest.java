/*
 * Tests the period-return screen and holds the fixtures that PortfolioHoldingsTest shares.
 * writeData writes six days of closes, and setUp seeds a portfolio, sets its benchmark and loads
 * the cache. openPeriods reaches the period screen through the home screen, and text and row
 * flatten a FreezePanesListView row to a string. The test checks the trailing, daily, weekly,
 * monthly, quarterly and yearly tabs, a sort on the daily tab, and the load-failure toast shown
 * when the cache is empty.
 */
package com.drabetix.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.drabetix.AppTestCase;
import com.drabetix.R;
import com.drabetix.common.AccountManager;
import com.drabetix.common.FreezePanesListView;
import com.drabetix.common.PortfolioManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PortfolioPeriodReturnTest extends AppTestCase {
    static final String CMB = "XSHG.ST.600036", FUND = "CCHN.FO.110022";

    /** Closes 04-28..05-06 (05-06 is today, so figures run to 05-05). */
    static File writeData() throws IOException {
        File f = File.createTempFile("periods", ".txt");
        // Three security lines, then one line per trading day of date and id=close pairs;
        // 05-01..05-03 have no closes. The final "" ends the file with a newline, and writeString
        // writes UTF-8.
        Files.writeString(f.toPath(), String.join("\n",
                CMB + "|XSHG|ST|600036||招商银行|ZSYH|", FUND + "|CCHN|FO|110022||易方达消费|YFDXF|股票型",
                "XSHG.XI.000300|XSHG|XI|000300||沪深300|HS300|",
                "2015-04-28 " + CMB + "=10.00 " + FUND + "=2.00 XSHG.XI.000300=1000",
                "2015-04-29 " + CMB + "=10.50 " + FUND + "=2.10 XSHG.XI.000300=1010",
                "2015-04-30 " + CMB + "=11.00 " + FUND + "=2.20 XSHG.XI.000300=1020",
                "2015-05-04 " + CMB + "=12.00 " + FUND + "=2.25 XSHG.XI.000300=1030",
                "2015-05-05 " + CMB + "=11.50 " + FUND + "=2.30 XSHG.XI.000300=1040",
                "2015-05-06 " + CMB + "=11.80 " + FUND + "=2.35 XSHG.XI.000300=1050", ""));
        return f;
    }

    @Override
    protected File dataFile() throws IOException {
        return writeData();
    }

    /**
     * Cash in 10000 (04-28); 100 x 600036 @10 fee 5 (04-28); 1000 x fund @2 (04-29); on 05-04 sells
     * 50 x 600036 @12 fee 1 (realised 599 - 502.50 = 96.50) and 400 x fund @2.25 (realised 100);
     * cash out 1000 fee 2 (05-05). Benchmark 沪深300. Loads the portfolio list as the app does.
     */
    static String setUp(Consumer<BooleanSupplier> waitFor, stubserver.StubServer server, String uid) {
        String port = server.addPortfolio(uid, "长线");
        server.addTransaction(port, "C999999", 0, "2015-04-28 09:00:00", 10000, 1, 0, false);
        server.addTransaction(port, CMB, 1, "2015-04-28 10:00:00", 100, 10, 5, false);
        server.addTransaction(port, FUND, 1, "2015-04-29 10:00:00", 1000, 2, 0, false);
        server.addTransaction(port, CMB, 4, "2015-05-04 10:00:00", 50, 12, 1, false);
        server.addTransaction(port, FUND, 4, "2015-05-04 11:00:00", 400, 2.25, 0, false);
        server.addTransaction(port, "C999999", 6, "2015-05-05 09:00:00", 1000, 1, 2, false);
        AccountManager.getInstance();
        AtomicInteger done = new AtomicInteger();
        // The callback stores the result code and the wait ends on any nonzero code. The code is
        // reset to 0 before the second call, so the first result cannot end the second wait.
        PortfolioManager.getInstance().updatePortfolio(port, "长线", "XSHG.XI.000300", (code, data) -> done.set(code));
        waitFor.accept(() -> done.get() != 0);
        done.set(0);
        PortfolioManager.getInstance().loadPortfolios(null, true, (code, data) -> done.set(code));
        waitFor.accept(() -> done.get() != 0);
        return port;
    }

    /** The visible texts of a view, '|'-joined. */
    static String text(View v) {
        // Hidden views add nothing, and empty texts are skipped, so "|" never appears doubled or
        // at either end.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        // The loop condition checks instanceof, so a view that is neither a TextView nor a
        // ViewGroup gives "".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = text(((ViewGroup) v).getChildAt(i));
            if (!s.isEmpty()) sb.append(sb.length() == 0 ? "" : "|").append(s);
        }
        return sb.toString();
    }

    /** Row i of a FreezePanesListView: the fixed cells, " # ", the movable cells. */
    static String row(View list, int i) {
        ListView fixed = list.findViewById(R.id.fixedList), movable = list.findViewById(R.id.movableList);
        // Each row view is built fresh from its adapter with no view to reuse, so rows that are
        // off screen can be read too.
        return text(fixed.getAdapter().getView(i, null, fixed)) + " # " + text(movable.getAdapter().getView(i, null, movable));
    }

    /** Opens the portfolio's home and taps btnPeriodReturn; the period screen, loaded. */
    static PortfolioPeriodReturnActivity openPeriods(Consumer<BooleanSupplier> waitFor, String port) {
        PortfolioHomeActivity home = Robolectric.buildActivity(PortfolioHomeActivity.class,
                new Intent().putExtra("portId", port)).setup().get();
        home.findViewById(R.id.btnPeriodReturn).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        PortfolioPeriodReturnActivity a = Robolectric.buildActivity(PortfolioPeriodReturnActivity.class, next).setup().get();
        FreezePanesListView trailing = a.findViewById(R.id.trailingReturnList);
        waitFor.accept(() -> trailing.getCount() > 0);
        return a;
    }

    @Test
    public void tabsShowPeriodFiguresAndBenchmarkAndSort() {
        String port = setUp(this::waitFor, server, loggedIn("tester", "tester@example.com", "secret1"));
        PortfolioPeriodReturnActivity a = openPeriods(this::waitFor, port);

        // Trailing: last day, previous day, week to date, last week, month to date, since inception.
        FreezePanesListView trailing = a.findViewById(R.id.trailingReturnList);
        // Six rows, in the order the comment above gives.
        assertEquals(6, trailing.getCount());
        // Since inception: 0 -> 7492 cash + 50 x 11.50 + 600 x 2.30 = 9447; in 10000, out 1000;
        // unrealised 72.50 + 180 less the cash-out fee 2 = 250.50; realised 196.50; gain 447 on
        // 10000; 沪深300 1000 -> 1040.
        assertEquals("自始以来 # 0.00|9447.00|10000.00|1000.00|+250.50|+196.50|+4.47|%|+447.00|+4.00|%|+40.00",
                row(trailing, 5));
        // Last day 05-04 -> 05-05: 10444 -> 9447, out 1000: gain 3 (-25 + 30 - 2).
        assertEquals("最近一日 # 10444.00|9447.00|0.00|1000.00|+3.00|0.00|+0.03|%|+3.00|+0.97|%|+10.00",
                row(trailing, 0));

        // Daily tab, newest first; a tap on the end-value header sorts ascending.
        ((TabHost) a.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        FreezePanesListView daily = a.findViewById(R.id.dailyReturnList);
        assertEquals(5, daily.getCount());
        assertEquals("2015-05-05", row(daily, 0).split(" # ")[0]);
        ((ViewGroup) daily.findViewById(R.id.movableHeaders)).getChildAt(1).performClick();
        // Ascending by end value: 9447 first, then 9995, with 10444 last. The substring lengths
        // keep the date, " # " and the first two values.
        assertEquals("2015-05-05 # 10444.00|9447.00", row(daily, 0).substring(0, 29));
        assertEquals("2015-04-28 # 0.00|9995.00", row(daily, 1).substring(0, 25));
        assertEquals("2015-05-04 # 10295.00|10444.00", row(daily, 4).substring(0, 30));
        // Weeks 04-27..05-03 and 05-04..05-05; months April and May; one quarter; one year.
        assertEquals(2, ((FreezePanesListView) a.findViewById(R.id.weeklyReturnList)).getCount());
        assertEquals(2, ((FreezePanesListView) a.findViewById(R.id.monthlyReturnList)).getCount());
        assertEquals("2015 Q2", row(a.findViewById(R.id.quarterlyReturnList), 0).split(" # ")[0]);
        assertEquals("2015", row(a.findViewById(R.id.yearlyReturnList), 0).split(" # ")[0]);

        // the screen for a portfolio the cache does not hold, as after the process was restarted
        PortfolioManager.getInstance().portfolios.clear();
        Robolectric.buildActivity(PortfolioPeriodReturnActivity.class, a.getIntent()).setup();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("加载失败"));
    }
}
