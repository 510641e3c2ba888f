/*
 * Tests the transaction history screen and supplies helpers that other tests reuse. setUp seeds a
 * portfolio on the stub server, openList starts the screen for the whole portfolio or for one
 * security, and row and text read what is displayed. The test checks the rows, the three-step sort
 * cycle of a header, a reload that picks up a trade added on the server, and the summary figures
 * shown for one security.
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


import static org.junit.Assert.assertEquals;

public class TransactionListTest extends AppTestCase {
    /**
     * Symbols are written exchange.type.code.
     */
    static final String CMB = "XSHG.ST.600036", PA = "XSHG.ST.601318";

    /** Cash in 20000; 600036 buys 200 @16.50 and 100 @16.20, sells 150 @17.30 (fee 5 each, auto cash out); 601318 buys 100 @87.50 (fee 10). */
    static String setUp(stubserver.StubServer server, String uid) {
        String port = server.addPortfolio(uid, "长线");
        // The arguments are portfolio, symbol, trade type, time, quantity, price, fee and the
        // automatic-cash flag. Trade type 0 shows as 存现, 1 as 买入 and 4 as 卖出.
        server.addTransaction(port, "C999999", 0, "2015-05-04 09:00:00", 20000, 1, 0, false);
        server.addTransaction(port, CMB, 1, "2015-05-04 10:00:00", 200, 16.50, 5, false);
        server.addTransaction(port, CMB, 1, "2015-05-06 10:00:00", 100, 16.20, 5, false);
        server.addTransaction(port, PA, 1, "2015-05-08 10:00:00", 100, 87.50, 10, false);
        server.addTransaction(port, CMB, 4, "2015-05-15 10:00:00", 150, 17.30, 5, true);
        return port;
    }

    /** The movable cells of a row: ms, name, type, quantity, price, fee, automatic cash. */
    static String row(FreezePanesListView list, int pos) {
        // Each row view is built fresh from the adapter with no view to reuse. The txtText of
        // every cell is joined with "|", so an empty cell, such as the automatic-cash cell of a
        // cash row, leaves a trailing "|".
        ViewGroup row = (ViewGroup) list.movableList.getAdapter().getView(pos, null, list.movableList);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            sb.append(i == 0 ? "" : "|").append(((TextView) row.getChildAt(i).findViewById(R.id.txtText)).getText());
        }
        return sb.toString();
    }

    static PortfolioTransactionsActivity openList(android.content.Context app, String port, String secId, String ticker, String shortName) {
        Intent intent = new Intent(app, PortfolioTransactionsActivity.class).putExtra("portId", port)
                .putExtra("secId", secId).putExtra("ticker", ticker).putExtra("shortName", shortName);
        return Robolectric.buildActivity(PortfolioTransactionsActivity.class, intent).setup().get();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listsSortsReloadsAndSummarisesOneSecurity() {
        String port = setUp(server, loggedIn("tester", "tester@example.com", "secret1"));
        loadPortfolios();

        // Empty security arguments open the whole portfolio: all 5 trades, with no summary shown.
        PortfolioTransactionsActivity activity = openList(app, port, "", "", "");
        FreezePanesListView list = activity.findViewById(R.id.transactionHistoryList);
        waitFor(() -> list.getCount() == 5);
        assertEquals(View.GONE, activity.findViewById(R.id.transactionHistorySummary).getVisibility());
        assertEquals("000|现金|存现|20000.00|1.00|0.00|", row(list, 0));
        assertEquals("000|招商银行|买入|200.00|16.50|5.00|否", row(list, 1));
        assertEquals("000|招商银行|卖出|150.00|17.30|5.00|是", row(list, 4));

        // price header (movable column 4): ascending, then descending, then the order of the server
        View priceHeader = ((ViewGroup) activity.findViewById(R.id.movableHeaders)).getChildAt(4);
        priceHeader.performClick();
        assertEquals("000|招商银行|买入|100.00|16.20|5.00|否", row(list, 1));
        priceHeader.performClick();
        assertEquals("000|中国平安|买入|100.00|87.50|10.00|否", row(list, 0));
        priceHeader.performClick();
        assertEquals("000|中国平安|买入|100.00|87.50|10.00|否", row(list, 3));

        // Trade type 6 is a cash withdrawal (取现). It shows only after the reload and lands last,
        // at index 5.
        server.addTransaction(port, "C999999", 6, "2015-05-20 09:00:00", 500, 1, 0, false);
        activity.findViewById(R.id.btnReload).performClick();
        waitFor(() -> list.getCount() == 6);
        assertEquals("000|现金|取现|500.00|1.00|0.00|", row(list, 5));

        // One security: its rows and the summary (live price 19.33 of 2015-05-29; 150 left at 4930 x 150/300)
        PortfolioTransactionsActivity cmb = openList(app, port, CMB, "600036", "招商银行");
        FreezePanesListView cmbList = cmb.findViewById(R.id.transactionHistoryList);
        waitFor(() -> cmbList.getCount() == 3);
        assertEquals("000|招商银行|买入|100.00|16.20|5.00|否", row(cmbList, 1));
        assertEquals("150.00", text(cmb, R.id.txtShare));
        assertEquals("16.43", text(cmb, R.id.txtAvgPrice));
        assertEquals("19.33", text(cmb, R.id.txtAodPrice));
        assertEquals("2465.00", text(cmb, R.id.txtMktCost));
        assertEquals("2899.50", text(cmb, R.id.txtMktCap));
        assertEquals("+434.50", text(cmb, R.id.txtUnrealizedGL));
        assertEquals("+17.63%", text(cmb, R.id.txtUnrealizedGLPercent));
        assertEquals("2595.00", text(cmb, R.id.txtCumulativeSell));
        assertEquals("+125.00", text(cmb, R.id.txtCumulativeGL));
        assertEquals("15.00", text(cmb, R.id.txtTotalFee));
    }
}
