/*
 * End-to-end test of importing trades from a CSV file into a portfolio, driven against the stub
 * server. It logs in and loads portfolios, then goes through the home screen's more menu, the
 * helper page, the document chooser, the import list, a local edit and the save, and ends by
 * checking the home holdings and the transactions the server stored. Each screen is built by hand
 * from the intent the screen before it started, so every started intent must be read before the
 * next step runs. Results are handed back with receiveResult, innermost screen first. A last check
 * opens the same file through a plain ACTION_VIEW intent.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.PopupMenu;

import com.drabetix.AppTestCase;
import com.drabetix.R;
import com.drabetix.common.AccountManager;
import com.drabetix.common.FreezePanesListView;
import com.drabetix.common.PortfolioData;
import com.drabetix.common.PortfolioManager;
import com.drabetix.model.MetricsRecord;
import com.drabetix.model.SessionRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TransactionImportTest extends AppTestCase {
    /** Portfolio home menu -> helper page -> picked file -> import list -> save -> home holdings. */
    @Test
    public void importsTheGoodLinesOfAFile() throws Exception {
        String uid = loggedIn("tester", "tester@example.com", "secret1");
        String portId = server.addPortfolio(uid, "导入");
        assertTrue(AccountManager.getInstance().loggedIn);
        boolean[] done = new boolean[1];
        // The callback sets the one-element array, which a lambda may write to; done[0] becomes
        // true only on a 200 answer, so waitFor keeps polling until the load has succeeded.
        PortfolioManager.getInstance().loadPortfolios(null, true, (code, msg) -> done[0] = code == 200);
        waitFor(() -> done[0]);

        Intent homeIntent = new Intent(app, PortfolioHomeActivity.class).putExtra("portId", portId);
        PortfolioHomeActivity home = Robolectric.buildActivity(PortfolioHomeActivity.class, homeIntent).setup().get();
        home.findViewById(R.id.btnMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.miImportTransaction));

        Intent helperIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        TransactionImportHelperActivity helper = Robolectric.buildActivity(TransactionImportHelperActivity.class, helperIntent).setup().get();
        WebView page = (WebView) helper.findViewById(R.id.webHelper);
        // The helper page is loaded with loadDataWithBaseURL, so the check is on the HTML it was
        // given: it must name the security code column that the CSV header also uses.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("证劵代码"));
        helper.onContinueClicked(null);
        Intent chooser = shadowOf(helper).getNextStartedActivityForResult().intent;
        // Continue starts a chooser, not the picker itself; the ACTION_GET_CONTENT request sits
        // inside it as EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Of the four data lines, the first and the fourth are expected to import. The fourth has
        // no code, only a name, and it later comes back as XSHE.ST.000002. The second line has the
        // day 32 and the third has the quantity abc, which gives the toast's count of 2 good and 2
        // with errors.
        byte[] csv = ("日期,时间,交易类型,证劵代码,证劵名称,数量,成交单价,手续费\n"
                + "2015-05-04,10:01:12,买入,600036,招商银行,1000,17.50,5.25\n"
                + "2015-05-32,,买入,600030,,100,30.00,1\n"
                + "2015-05-06,,卖出,600036,招商银行,abc,18.00,1\n"
                + "2015-05-05,,买入,,万科A,2000,14.20,8.52\n").getBytes(StandardCharsets.UTF_8);
        // a provider's stream, which hands the file over 64 bytes a read
        Uri picked = Uri.parse("content://com.example.files/import.csv");
        // Each read returns at most 64 bytes, so the import has to keep reading until the end of
        // the stream. A 64-byte boundary can also fall inside a three-byte UTF-8 Chinese
        // character, which the parse must survive.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new FilterInputStream(new ByteArrayInputStream(csv)) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                return super.read(b, off, Math.min(len, 64));
            }
        });
        // Handing the picked URI back to the helper makes it start the import screen, which is
        // read next.
        shadowOf(helper).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));

        Intent importIntent = shadowOf(helper).getNextStartedActivityForResult().intent;
        TransactionImportActivity imp = Robolectric.buildActivity(TransactionImportActivity.class, importIntent).setup().get();
        // Parsing runs in the background; the screen counts as done once transactions is set and
        // the progress dialog is cleared.
        waitFor(() -> imp.transactions != null && imp.progressDialog == null);
        assertEquals("成功解析出2条交易记录，2条有错误", ShadowToast.getTextOfLatestToast());
        FreezePanesListView rows = imp.findViewById(R.id.transactionHistoryList);
        assertEquals(2, rows.getCount());
        // sorted by quantity, descending (two taps), a row edited: the sort stays
        QuoteTabs.tapHeader(rows, 4);
        QuoteTabs.tapHeader(rows, 4);
        // Edits whatever row is shown at position 0 after the sort.
        imp.modifyTransaction(0);
        Intent edit = shadowOf(imp).getNextStartedActivityForResult().intent;
        TransactionModifyLocallyActivity editor = Robolectric.buildActivity(TransactionModifyLocallyActivity.class, edit).setup().get();
        editor.findViewById(R.id.btnSave).performClick();
        // The editor saved without changes; its result goes back to the import screen, whose row 0
        // must still be 万科A, showing the sort survived the edit.
        shadowOf(imp).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(QuoteTabs.row(rows, 0), QuoteTabs.row(rows, 0).contains("万科A"));
        imp.findViewById(R.id.btnSave).performClick();
        waitFor(imp::isFinishing);
        // addedCount reports how many trades the save sent, here the two good lines.
        assertEquals(2, shadowOf(imp).getResultIntent().getIntExtra("addedCount", 0));

        // Results travel outward: import to helper, then helper to home.
        shadowOf(helper).receiveResult(importIntent, shadowOf(imp).getResultCode(), shadowOf(imp).getResultIntent());
        shadowOf(home).receiveResult(helperIntent, shadowOf(helper).getResultCode(), shadowOf(helper).getResultIntent());
        // The home list refreshes after the results arrive, hence the wait.
        waitFor(() -> home.visibleItems.size() == 3);   // the two holdings and the cash row
        List<String> held = new ArrayList<>();
        for (MetricsRecord m : home.visibleItems) held.add(m.getSymbol());
        assertTrue(held.contains("XSHG.ST.600036") && held.contains("XSHE.ST.000002"));

        done[0] = false;
        PortfolioManager.getInstance().getTransactions(portId, true, (code, msg) -> done[0] = code == 200);
        waitFor(() -> done[0]);
        // The portfolios map is used raw here, so the entry and its list need casts.
        List stored = ((PortfolioData) PortfolioManager.getInstance().portfolios.get(portId)).transactions;
        assertEquals(2, stored.size());
        // Index 1 is the second stored trade: the 万科A line, with trade type 1 (buy) and quantity,
        // price and fee copied from the CSV.
        SessionRecord r = (SessionRecord) stored.get(1);
        assertEquals("XSHE.ST.000002", r.getSymbol());
        assertEquals("XSHE", r.getExchangeBytes().toStringUtf8());
        assertEquals("ST", r.getType());
        assertEquals("000002", r.getCode());
        assertEquals(1, r.getTradeType());
        assertEquals(2000, r.getQuantity(), 0);
        assertEquals(14.2, r.getPrice(), 0);
        assertEquals(8.52, r.getFee(), 0);

        // the same file handed over by another app
        TransactionImportActivity viewed = Robolectric.buildActivity(TransactionImportActivity.class, new Intent(Intent.ACTION_VIEW, picked)).setup().get();
        waitFor(() -> viewed.transactions != null && viewed.progressDialog == null);
        assertEquals(2, ((FreezePanesListView) viewed.findViewById(R.id.transactionHistoryList)).getCount());
    }
}
