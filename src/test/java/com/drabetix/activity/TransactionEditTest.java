/*
 * Tests TransactionAddActivity without the app's server setup. Each test starts from a fresh
 * activity opened for one security. The tests fill the trade or cash tab and call the record
 * builders, the time listener and the price callback directly. They then check the SessionRecord
 * produced, or the boxes that change.
 */
package com.drabetix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.drabetix.R;
import com.drabetix.common.DateUtils;
import com.drabetix.model.SessionRecord;
import com.drabetix.model2.PortfolioSummary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransactionEditTest {
    /**
     * Rebuilt before each test, so no typed text carries over between tests.
     */
    private TransactionAddActivity activity;
    private View trade;

    @Before
    public void setUp() {
        // The security extras pre-fill the trade tab, which is why the tests never type a
        // security.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionAddActivity.class)
                .putExtra("portId", "p1").putExtra("secId", "XSHG.ST.600036")
                .putExtra("ticker", "600036").putExtra("shortName", "招商银行");
        activity = Robolectric.buildActivity(TransactionAddActivity.class, intent).setup().get();
        trade = activity.tradeView;
    }

    /**
     * A plain setText, so nothing resolves or validates until a builder is called.
     */
    private void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The security tab becomes the record the add screen sends. */
    @Test
    public void buildsTradeRecord() {
        ((RadioGroup) trade.findViewById(R.id.rgTypes)).check(R.id.rbTypeSell);
        type(trade, R.id.inputDate, "2024-03-05");
        type(trade, R.id.inputTime, "09:30:00.007");
        type(trade, R.id.inputShare, "100");
        type(trade, R.id.inputPrice, "12.5");
        type(trade, R.id.inputFee, "5");
        ((CheckBox) trade.findViewById(R.id.ckbAutoAddCashin)).setChecked(true);

        // Reads the tab as it stands; no save or network is involved.
        SessionRecord r = activity.buildTradeRecord();
        // Both the tid and the time are the millis of the typed date and time together.
        long when = DateUtils.parseCalendar("2024-03-05 09:30:00.007").getTimeInMillis();
        assertEquals(when, r.getTid());
        assertEquals(when, r.getTime());
        assertEquals("XSHG.ST.600036", r.getSymbol());
        // The exchange is the first dot-separated part of the symbol, and the type is the middle
        // part.
        assertEquals("XSHG", r.getExchangeBytes().toStringUtf8());
        assertEquals("ST", r.getType());
        assertEquals("600036", r.getCode());
        assertEquals("招商银行", r.getName());
        // Sell maps to 4; bonus shares map to 2 in the next test.
        assertEquals(4, r.getTradeType());
        assertEquals(100, r.getQuantity(), 0);
        assertEquals(12.5, r.getPrice(), 0);
        assertEquals(5, r.getFee(), 0);
        // The flag is 1 when the auto-cash box is checked.
        assertEquals(1, r.getFlag());
    }

    /** Bonus shares carry no price, fee or automatic cash, whatever the boxes hold. */
    @Test
    public void bonusSharesIgnorePriceFeeAndCash() {
        ((RadioGroup) trade.findViewById(R.id.rgTypes)).check(R.id.rbTypeDividendShare);
        type(trade, R.id.inputDate, "2024-03-05");
        type(trade, R.id.inputShare, "10");
        type(trade, R.id.inputPrice, "12.5");
        type(trade, R.id.inputFee, "5");
        ((CheckBox) trade.findViewById(R.id.ckbAutoAddCashin)).setChecked(true);

        SessionRecord r = activity.buildTradeRecord();
        // Price, fee and flag come out as 0 even though the boxes hold 12.5, 5 and a tick.
        assertEquals(2, r.getTradeType());
        assertEquals(0, r.getPrice(), 0);
        assertEquals(0, r.getFee(), 0);
        assertEquals(0, r.getFlag());
        // No time was typed, so the time is the date alone.
        assertEquals(DateUtils.parseDate("2024-03-05").getTimeInMillis(), r.getTime());
    }

    @Test
    public void rejectsBadDateAndMissingAmount() {
        // 2024-02-30 is not a real date, so the builder returns null even with a quantity set.
        type(trade, R.id.inputDate, "2024-02-30");
        type(trade, R.id.inputShare, "100");
        assertNull(activity.buildTradeRecord());

        // Date only, with no amount, also gives null on the cash tab.
        type(activity.cashView, R.id.inputDate, "2024-03-05");
        assertNull(activity.buildCashRecord());
    }

    /** The time picker only yields hours and minutes; the seconds and milliseconds stay. */
    @Test
    public void timePickerKeepsSecondsAndMillis() {
        type(trade, R.id.inputTime, "09:30:05.250");
        activity.showTimePicker(trade);
        // The listener is called directly with 10:15, as the dialog would call it.
        new TransactionTimeSetListener(activity, trade).onTimeSet(null, 10, 15);
        assertEquals("10:15:05.250", ((EditText) trade.findViewById(R.id.inputTime)).getText().toString());
    }

    /** A fetched price fills an empty price box, but not one the user typed into. */
    @Test
    public void fetchedPriceKeepsTypedPrice() {
        // A serialized PortfolioSummary holding only a price, handed in as the response body with
        // status 200.
        byte[] answer = PortfolioSummary.newBuilder().setPrice(12.34).build().toByteArray();
        EditText price = (EditText) trade.findViewById(R.id.inputPrice);

        activity.onPriceResult(200, null, answer);
        assertEquals("12.34", price.getText().toString());

        // A typed price takes precedence over a fetched one.
        price.setText("11");
        activity.onPriceResult(200, null, answer);
        assertEquals("11", price.getText().toString());
    }
}
