package com.drabetix.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.drabetix.AppTestCase;
import com.drabetix.R;
import com.drabetix.common.FreezePanesListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static com.drabetix.activity.TransactionListTest.row;
import static com.drabetix.activity.TransactionListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives TransactionAddActivity from a security's transaction list, end to end against the test
 * server. The test opens the add screen for a result and exercises validation toasts, how trade
 * type enables fields, the security lookup by name, price filling by date, and the time picker. It
 * saves one buy and one cash-out, then feeds the add screen's result back to the list. Last, it
 * checks the recomputed holding and the rows of the whole portfolio. The helpers act on a given
 * tab view and idle the main looper so listener work finishes before the next check.
 */
public class TransactionAddTest extends AppTestCase {
    /** The sample data with 贵州茅台 suspended on the trading day, 05-29. */
    @Override
    protected File dataFile() throws IOException {
        // A temporary copy, removed when the JVM exits.
        File f = File.createTempFile("suspended", ".txt");
        f.deleteOnExit();
        String data = new String(Files.readAllBytes(Paths.get("stubs/market-data.txt")), StandardCharsets.UTF_8);
        // Dropping this entry, leading space included, leaves 600519 without a trading-day quote,
        // so the screen has to fall back to its last close.
        Files.write(f.toPath(), data.replace(" XSHG.ST.600519=273.53", "").getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /**
     * `month` is 1-based here; the picker is 0-based, hence the -1. For example, 2015, 5, 12
     * becomes updateDate(2015, 4, 12).
     */
    private void pickDate(View tab, int year, int month, int day) {
        tab.findViewById(R.id.inputDate).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * setText alone does not resolve the security, so the focus-lost listener is called directly,
     * as leaving the box would do.
     */
    private void typeSecurity(View tab, String text) {
        EditText box = tab.findViewById(R.id.inputSecurity);
        box.setText(text);
        box.getOnFocusChangeListener().onFocusChange(box, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * A plain setText, with no listener or idle; fine for boxes that are only read on save.
     */
    private static void type(View tab, int id, String text) {
        ((EditText) tab.findViewById(id)).setText(text);
    }

    @Test
    public void addsTradeAndCashFromTheSecurityScreen() {
        String port = TransactionListTest.setUp(server, loggedIn("tester", "tester@example.com", "secret1"));
        loadPortfolios();

        PortfolioTransactionsActivity list = TransactionListTest.openList(app, port, TransactionListTest.PA, "601318", "中国平安");
        FreezePanesListView rows = list.findViewById(R.id.transactionHistoryList);
        // The security starts with one transaction.
        waitFor(() -> rows.getCount() == 1);

        list.findViewById(R.id.btnPlus).performClick();
        // The add intent is kept so it can be handed back with the result later.
        Intent addIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        TransactionAddActivity add = Robolectric.buildActivity(TransactionAddActivity.class, addIntent).setup().get();
        View trade = add.tradeView;
        assertEquals("601318 中国平安", ((EditText) trade.findViewById(R.id.inputSecurity)).getText().toString());

        // no security: refused, nothing sent
        typeSecurity(trade, "");
        add.findViewById(R.id.btnSave).performClick();
        assertEquals("请输入证券", ShadowToast.getTextOfLatestToast());

        // bonus shares take no price, fee or automatic cash; a buy does
        ((RadioGroup) trade.findViewById(R.id.rgTypes)).check(R.id.rbTypeDividendShare);
        assertFalse(trade.findViewById(R.id.ckbAutoAddCashin).isEnabled());
        assertFalse(trade.findViewById(R.id.inputPrice).isEnabled());
        ((RadioGroup) trade.findViewById(R.id.rgTypes)).check(R.id.rbTypeBuy);
        assertTrue(trade.findViewById(R.id.ckbAutoAddCashin).isEnabled());

        // the name guesses the security; the price of a past day is its close, of the trading day the live quote
        typeSecurity(trade, "中国平安");
        assertEquals("601318 中国平安", ((EditText) trade.findViewById(R.id.inputSecurity)).getText().toString());
        EditText price = trade.findViewById(R.id.inputPrice);
        pickDate(trade, 2015, 5, 12);
        // 05-12 is a past day, so the price is that day's close.
        waitFor(() -> price.getText().toString().equals("89.38"));
        pickDate(trade, 2015, 5, 29);
        // 05-29 is the trading day, so the price is the live quote.
        waitFor(() -> price.getText().toString().equals("87.45"));
        // a security suspended on the trading day keeps its last close
        typeSecurity(trade, "贵州茅台");
        waitFor(() -> price.getText().toString().equals("277.98"));
        typeSecurity(trade, "中国平安");
        waitFor(() -> price.getText().toString().equals("87.45"));
        trade.findViewById(R.id.inputTime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Only hours and minutes come from the picker; the seconds and milliseconds read 00.000
        // here.
        assertEquals("14:05:00.000", ((EditText) trade.findViewById(R.id.inputTime)).getText().toString());

        // no quantity: refused
        add.findViewById(R.id.btnSave).performClick();
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());

        type(trade, R.id.inputShare, "100");
        type(trade, R.id.inputFee, "5");
        ((android.widget.CheckBox) trade.findViewById(R.id.ckbAutoAddCashin)).setChecked(true);
        add.findViewById(R.id.btnSave).performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // cash tab: 2000 taken out on 2015-05-20
        ((TabHost) add.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        ((RadioGroup) add.cashView.findViewById(R.id.rgTypes)).check(R.id.rbTypeCashout);
        pickDate(add.cashView, 2015, 5, 20);
        type(add.cashView, R.id.inputAmount, "2000");
        // Cleared because the trade save already left the same text; without this, the wait would
        // pass at once.
        ShadowToast.reset();
        add.findViewById(R.id.btnSave).performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        add.onBackClicked(null);
        // Two records were added: the buy and the cash-out.
        assertEquals(2, shadowOf(add).getResultIntent().getIntExtra("addedCount", 0));
        // Hands the result to the list as if the add screen had returned, which makes the list
        // reload.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        waitFor(() -> rows.getCount() == 2 && text(list, R.id.txtShare).equals("200.00"));
        assertEquals("000|中国平安|买入|100.00|87.45|5.00|是", row(rows, 1));
        // 100 @87.50 + 10 and 100 @87.45 + 5: 200 at 87.55, worth 200 x 87.45
        assertEquals("87.55", text(list, R.id.txtAvgPrice));
        // 200 x 87.45 = 17490.00.
        assertEquals("17490.00", text(list, R.id.txtMktCap));
        // 17490 - 17510 = -20.00.
        assertEquals("-20.00", text(list, R.id.txtUnrealizedGL));
        // 10 + 5.
        assertEquals("15.00", text(list, R.id.txtTotalFee));

        // Empty extras list every transaction of the portfolio, including cash.
        PortfolioTransactionsActivity whole = TransactionListTest.openList(app, port, "", "", "");
        FreezePanesListView allRows = whole.findViewById(R.id.transactionHistoryList);
        waitFor(() -> allRows.getCount() == 7);
        // The cash-out row shows the amount as quantity with a price of 1.00, and no auto-cash
        // mark.
        assertEquals("000|现金|取现|2000.00|1.00|0.00|", row(allRows, 5));
    }
}
