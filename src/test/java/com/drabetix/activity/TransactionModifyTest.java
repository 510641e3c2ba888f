/*
 * Tests editing an existing buy from one security's history. The context menu's modify item on row
 * 1 opens the edit screen filled with that trade. Changing the quantity and price and saving
 * returns RESULT_OK, replaces the row in place and recomputes the summary.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.drabetix.AppTestCase;
import com.drabetix.R;
import com.drabetix.common.FreezePanesListView;

import org.junit.Test;
import org.robolectric.Robolectric;


import static com.drabetix.activity.TransactionListTest.row;
import static com.drabetix.activity.TransactionListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TransactionModifyTest extends AppTestCase {
    private static String box(TransactionModifyActivity a, int id) {
        return ((EditText) a.tradeView.findViewById(id)).getText().toString();
    }

    @Test
    public void modifiedBuyReplacesTheRowAndTheHolding() {
        String port = TransactionListTest.setUp(server, loggedIn("tester", "tester@example.com", "secret1"));
        loadPortfolios();

        PortfolioTransactionsActivity list = TransactionListTest.openList(app, port, TransactionListTest.CMB, "600036", "招商银行");
        FreezePanesListView rows = list.findViewById(R.id.transactionHistoryList);
        waitFor(() -> rows.getCount() == 3);

        // Row 1 of the 600036 list is the 2015-05-06 buy of 100 at 16.20.
        list.onContextItemSelected(QuoteTabs.menuItem(R.id.ctmModify, 1));
        Intent modifyIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        TransactionModifyActivity modify = Robolectric.buildActivity(TransactionModifyActivity.class, modifyIntent).setup().get();
        assertEquals("600036 招商银行", box(modify, R.id.inputSecurity));
        assertEquals("2015-05-06", box(modify, R.id.inputDate));
        assertEquals("10:00:00", box(modify, R.id.inputTime));
        assertEquals("100.00", box(modify, R.id.inputShare));
        assertEquals("16.20", box(modify, R.id.inputPrice));
        assertEquals("5.00", box(modify, R.id.inputFee));
        // The trade's type is shown through the radio group: a buy checks rbTypeBuy.
        assertTrue(((RadioButton) modify.tradeView.findViewById(R.id.rbTypeBuy)).isChecked());

        // 300 @16.00 in place of 100 @16.20
        ((EditText) modify.tradeView.findViewById(R.id.inputShare)).setText("300");
        ((EditText) modify.tradeView.findViewById(R.id.inputPrice)).setText("16");
        modify.findViewById(R.id.btnSave).performClick();
        waitFor(modify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        shadowOf(list).receiveResult(modifyIntent, Activity.RESULT_OK, shadowOf(modify).getResultIntent());
        // The edit replaces the row rather than adding one, so the count stays 3.
        assertEquals(3, rows.getCount());
        assertEquals("000|招商银行|买入|300.00|16.00|5.00|否", row(rows, 1));

        // bought 3305 + 4805 for 500; 150 sold (basis 2433, realised 2590 - 2433); 350 left at 19.33
        waitFor(() -> text(list, R.id.txtShare).equals("350.00"));
        assertEquals("16.22", text(list, R.id.txtAvgPrice));
        assertEquals("6765.50", text(list, R.id.txtMktCap));
        assertEquals("+1088.50", text(list, R.id.txtUnrealizedGL));
        assertEquals("+157.00", text(list, R.id.txtCumulativeGL));
    }
}
