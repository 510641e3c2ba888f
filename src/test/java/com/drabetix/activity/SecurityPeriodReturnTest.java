/*
 * Checks the flow from a portfolio's transaction list to one security's period returns, and then
 * the share action. The test uses the same data and server setup as PortfolioPeriodReturnTest and
 * opens the list for the whole portfolio. It taps one row and builds SecurityPeriodReturnActivity
 * from the intent that the list started. It then reads the trailing-return and daily-return tables
 * through the shared `row` helper. Last, it presses share and inspects the chooser, the SEND
 * intent inside it, and the JPEG file that the intent points to.
 */
package com.drabetix.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.TabHost;
import android.widget.TextView;

import com.drabetix.AppTestCase;
import com.drabetix.R;
import com.drabetix.common.FreezePanesListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static com.drabetix.activity.PortfolioPeriodReturnTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SecurityPeriodReturnTest extends AppTestCase {
    @Override
    protected File dataFile() throws IOException {
        // The same data file as PortfolioPeriodReturnTest, so the closes asserted below match the
        // ones that test sets up.
        return PortfolioPeriodReturnTest.writeData();
    }

    @Test
    public void transactionRowOpensSecurityReturnsWhichShareAScreenshot() throws IOException {
        String port = PortfolioPeriodReturnTest.setUp(this::waitFor, server, loggedIn("tester", "tester@example.com", "secret1"));
        // Empty secId, ticker and shortName open the list across all holdings rather than one
        // security.
        Intent all = new Intent(app, PortfolioTransactionsActivity.class).putExtra("portId", port)
                .putExtra("secId", "").putExtra("ticker", "").putExtra("shortName", "");
        PortfolioTransactionsActivity txns = Robolectric.buildActivity(PortfolioTransactionsActivity.class, all).setup().get();
        FreezePanesListView txnList = txns.findViewById(R.id.transactionHistoryList);
        waitFor(() -> txnList.getCount() == 6);
        // The click goes to the movable half of the frozen-pane table; position and id are both 1.
        txnList.movableList.performItemClick(null, 1, 1);   // the 600036 buy of 04-28
        // The activity is built from the intent the list actually started, so this also checks the
        // extras the list passes on.
        SecurityPeriodReturnActivity a = Robolectric.buildActivity(SecurityPeriodReturnActivity.class,
                shadowOf(txns).getNextStartedActivity()).setup().get();
        assertEquals("招商银行(600036)", ((TextView) a.findViewById(R.id.txtSubtitle)).getText().toString());
        FreezePanesListView trailing = a.findViewById(R.id.trailingReturnList);
        waitFor(() -> trailing.getCount() > 0);

        // Closes to 05-05 from the first close 04-28: last day, previous day, week and month to
        // date, last week, since inception.
        assertEquals(6, trailing.getCount());
        // Cells read as close, change, percent and base close. For example, 11.50 against 12.00
        // gives -0.50, and -0.50 / 12.00 is -4.17%.
        assertEquals("最近一日 # 11.50|-0.50|-4.17%|12.00", row(trailing, 0));
        assertEquals("前一天 # 12.00|+1.00|+9.09%|11.00", row(trailing, 1));
        // Since inception is measured against the first close, 10.00: 11.50 - 10.00 = +1.50, which
        // is +15.00%.
        assertEquals("自始以来 # 11.50|+1.50|+15.00%|10.00", row(trailing, 5));
        ((TabHost) a.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        FreezePanesListView daily = a.findViewById(R.id.dailyReturnList);
        // No wait here, so the daily rows must already be loaded by the time the trailing rows
        // appeared.
        assertEquals(4, daily.getCount());
        // The 04-29 close of 10.50 against 10.00 gives +0.50, which is +5.00%.
        assertEquals("2015-04-29 # 10.50|+0.50|+5.00%|10.00", row(daily, 3));

        a.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("招商银行(600036)"));
        byte[] jpeg = Files.readAllBytes(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).toPath());
        // The first byte is taken as the low byte and the second as the high byte, so 0xD8FF means
        // the file starts FF D8, the JPEG start-of-image marker.
        assertEquals(0xD8FF, (jpeg[0] & 0xFF) | (jpeg[1] & 0xFF) << 8);
    }
}
