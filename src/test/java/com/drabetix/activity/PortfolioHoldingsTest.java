/*
 * Tests the holdings attribution screen reached from a period row. It reuses the data file,
 * portfolio setup and period-screen opener of PortfolioPeriodReturnTest. The trailing list is
 * sorted by start value and the month-to-date row is opened; the test checks every holding's
 * figures, sorts by the total-gain header, and taps a row to open that security's transactions.
 */
package com.drabetix.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabetix.AppTestCase;
import com.drabetix.R;
import com.drabetix.common.FreezePanesListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;

import static com.drabetix.activity.PortfolioPeriodReturnTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PortfolioHoldingsTest extends AppTestCase {
    @Override
    protected File dataFile() throws IOException {
        // The period test's data is used, so closes run 04-28..05-06 and figures stop at 05-05.
        return PortfolioPeriodReturnTest.writeData();
    }

    @Test
    public void periodRowOpensAttributionWhichSortsAndOpensTransactions() {
        // Passing this::waitFor as a Consumer<BooleanSupplier> lets the static helpers poll with
        // this test's wait.
        String port = PortfolioPeriodReturnTest.setUp(this::waitFor, server, loggedIn("tester", "tester@example.com", "secret1"));
        PortfolioPeriodReturnActivity periods = PortfolioPeriodReturnTest.openPeriods(this::waitFor, port);
        FreezePanesListView trailing = periods.findViewById(R.id.trailingReturnList);
        // Start values descending (two taps): 10444, 10295 (three, in server order), 9995, 0;
        // row 3 is then 本月以来, 04-30 -> 05-05.
        View startHeader = ((ViewGroup) trailing.findViewById(R.id.movableHeaders)).getChildAt(0);
        startHeader.performClick();
        startHeader.performClick();
        trailing.movableList.performItemClick(null, 3, 3);
        PortfolioHoldingsActivity a = Robolectric.buildActivity(PortfolioHoldingsActivity.class,
                shadowOf(periods).getNextStartedActivity()).setup().get();
        assertEquals("本月以来（2015-05-01 - 2015-05-05）", ((TextView) a.findViewById(R.id.txtSubtitle)).getText().toString());
        FreezePanesListView list = a.findViewById(R.id.holdingsList);
        // Three rows: 600036, the fund and cash.
        waitFor(() -> list.getCount() == 3);

        // 600036: 100 @10.05 (cost 1005) at 11.00 -> 50 at 11.50, 50 sold @12. Base 1100;
        // unrealised (575 - 502.50) - (1100 - 1005) = -22.50; realised 96.50; weight 575 / 9447;
        // contribution 74 / 10295 (value at 04-30, nothing put in).
        assertEquals("招商银行|600036 # -2.05|%|-22.50|+8.77|%|+96.50|+6.73|%|+74.00|6.09|%|+0.72|%"
                + "|100.00|10.05|50.00|10.05|11.00|11.50|0.00|0.00|50.00|12.00", row(list, 0));
        // Fund: 1000 @2 at 2.20 -> 600 at 2.30, 400 sold @2.25. Unrealised 180 - 200 = -20, realised 100.
        assertEquals("易方达消费|110022 # -0.91|%|-20.00|+4.55|%|+100.00|+3.64|%|+80.00|14.61|%|+0.78|%"
                + "|1000.00|2.00|600.00|2.00|2.2000|2.3000|0.00|0.0000|400.00|2.2500", row(list, 1));
        // Cash 6995 -> 7492, 1000 taken out with fee 2; rows add to 152 = 9447 - 10295 + 1000.
        assertEquals("现金 # -0.03|%|-2.00|0.00|%|0.00|-0.03|%|-2.00|79.31|%|-0.02|%"
                + "|6995.00|1.00|7492.00|1.00|1.00|1.00|0.00|0.00|1000.00|1.00", row(list, 2));

        // Tap on the total-gain header: ascending by its percent, -0.03 < 3.64 < 6.73.
        ((ViewGroup) list.findViewById(R.id.movableHeaders)).getChildAt(2).performClick();
        assertEquals("现金", row(list, 0).split(" # ")[0]);
        assertEquals("易方达消费|110022", row(list, 1).split(" # ")[0]);
        // After that sort, row 2 is 招商银行, so the transactions screen opens for CMB.
        list.movableList.performItemClick(null, 2, 2);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PortfolioTransactionsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(port, next.getStringExtra("portId"));
        assertEquals(PortfolioPeriodReturnTest.CMB, next.getStringExtra("secId"));
        assertEquals("600036", next.getStringExtra("ticker"));
        assertEquals("招商银行", next.getStringExtra("shortName"));
    }
}
