package com.drabetix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.drabetix.AppTestCase;
import com.drabetix.R;
import com.drabetix.common.FreezePanesListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import static com.drabetix.activity.TransactionListTest.row;
import static com.drabetix.activity.TransactionListTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Deletes a sell from one security's transaction list and checks the holding that the list
 * recomputes. The delete is driven through `onContextItemSelected`, with a menu item from
 * QuoteTabs that reports row 2. The test then confirms the alert dialog and waits for the success
 * toast before checking the rows and totals.
 */
public class TransactionDeleteTest extends AppTestCase {
    @Test
    public void deletedSellLeavesTheListAndTheHolding() {
        String port = TransactionListTest.setUp(server, loggedIn("tester", "tester@example.com", "secret1"));
        loadPortfolios();

        PortfolioTransactionsActivity list = TransactionListTest.openList(app, port, TransactionListTest.CMB, "600036", "招商银行");
        FreezePanesListView rows = list.findViewById(R.id.transactionHistoryList);
        // Before the delete, the security has 3 transactions and holds 150 shares.
        waitFor(() -> rows.getCount() == 3);
        assertEquals("150.00", text(list, R.id.txtShare));

        // The simulated context menu item reports position 2, the sell.
        list.onContextItemSelected(QuoteTabs.menuItem(R.id.ctmDelete, 2));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("删除之后不可以恢复，请确认是否继续删除？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Checked right after the toast, so the row is already gone from the table by then.
        assertEquals(2, rows.getCount());
        assertEquals("000|招商银行|买入|100.00|16.20|5.00|否", row(rows, 1));

        // without the sell: 300 bought for 3305 + 1625, nothing sold, at 19.33
        waitFor(() -> text(list, R.id.txtShare).equals("300.00"));
        // (3305 + 1625) / 300 = 4930 / 300 = 16.43. The 1625 is the 100 @ 16.20 + 5 row shown
        // above.
        assertEquals("16.43", text(list, R.id.txtAvgPrice));
        // 300 x 19.33 = 5799.00.
        assertEquals("5799.00", text(list, R.id.txtMktCap));
        assertEquals("0.00", text(list, R.id.txtCumulativeSell));
        assertEquals("0.00", text(list, R.id.txtCumulativeGL));
        // After the delete, only the two buys' fees remain.
        assertEquals("10.00", text(list, R.id.txtTotalFee));
    }
}
