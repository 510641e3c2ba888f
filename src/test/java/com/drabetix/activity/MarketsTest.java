/*
 * Drives the markets tab against a data file that adds one extra index to the shared stub data.
 * After login it waits for the four default rows and sorts them by tapping the latest-value
 * header, then checks that a refresh keeps that order. It then adds the extra index through the
 * security search screen and removes two rows through the context menu and its confirmation
 * dialog. After every step it checks both the rows shown and the markets string the stub server
 * stores for the account.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import com.drabetix.AppTestCase;
import com.drabetix.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MarketsTest extends AppTestCase {
    /** The sample data and one more index, 上证50, that the default list lacks. */
    @Override
    protected File dataFile() throws IOException {
        // Overriding dataFile lets this test feed its own data; the copy is removed when the JVM
        // exits.
        File f = File.createTempFile("markets", ".txt");
        f.deleteOnExit();
        // The stub file is copied unchanged and the new security line and its two closes are
        // appended, so the default rows keep their values; both the read and the write use UTF-8
        // because the names are Chinese.
        Files.write(f.toPath(), (new String(Files.readAllBytes(Paths.get("stubs/market-data.txt")), StandardCharsets.UTF_8)
                + "XSHG.XI.000016|XSHG|XI|000016||上证50|SZ50|\n"
                + "2015-05-28 XSHG.XI.000016=3300.50\n2015-05-29 XSHG.XI.000016=3350.25\n").getBytes(StandardCharsets.UTF_8));
        return f;
    }

    @Test
    public void indexesShowSortRefreshAddAndRemove() {
        loggedIn("tester", "tester@example.com", "secret1");
        MainActivity main = QuoteTabs.open(app, R.id.tabMarkets);
        MarketsFragment f = (MarketsFragment) main.getFragmentManager().findFragmentByTag("markets");
        // Four is the size of the default list; the appended index has no row until it is added
        // below.
        waitFor(() -> f.listView.getCount() == 4);
        // the summary stops at 05-28 (3892.59); the quote line brings today's 4024.01
        assertTrue(QuoteTabs.row(f.listView, 0).startsWith("上证指数|000001 # 4024.01|+3.38|%|+131.42|"));

        QuoteTabs.tapHeader(f.listView, 1);   // latest value, ascending
        // Ascending by latest value puts 创业板指 (2979.10) first and 深证成指 last of the four.
        assertTrue(QuoteTabs.row(f.listView, 0).startsWith("创业板指|399006 # 2979.10"));
        assertTrue(QuoteTabs.row(f.listView, 3).startsWith("深证成指"));
        // The toast count is taken before the click, so the wait only ends on a toast the refresh
        // itself raises.
        int toasts = ShadowToast.shownToastCount();
        f.getView().findViewById(R.id.btnRefresh).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // The refresh reloads the quotes but keeps the chosen sort, so the smallest row is still
        // first.
        assertTrue(QuoteTabs.row(f.listView, 0).startsWith("创业板指"));

        f.getView().findViewById(R.id.btnPlus).performClick();
        // The plus button starts the search screen for a result, and the extra chooseForWhat 3
        // selects the mode where the tab host is hidden and the index list is
        // indexsForMarketsList.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(3, started.intent.getIntExtra("chooseForWhat", 0));
        SecuritySearchActivity search = Robolectric.buildActivity(SecuritySearchActivity.class, started.intent).setup().get();
        assertEquals(View.GONE, search.findViewById(android.R.id.tabhost).getVisibility());
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("SZ50", false);
        ListView indexes = (ListView) search.findViewById(R.id.indexsForMarketsList);
        assertEquals(1, indexes.getAdapter().getCount());
        indexes.getAdapter().getView(0, null, indexes).findViewById(R.id.btnPlus).performClick();
        // Going back puts the picked index into the result intent, and receiveResult hands it to
        // the main activity as if the search screen had finished.
        search.onBackClicked(null);
        Intent result = shadowOf(search).getResultIntent();
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
        // Saving to the server is asynchronous, so the wait needs both the fifth row and a stored
        // markets string.
        waitFor(() -> f.listView.getCount() == 5 && server.account("tester@example.com").markets != null);
        // With five rows in ascending order, 3350.25 (the last appended close) comes second, right
        // after 2979.10.
        assertTrue(QuoteTabs.row(f.listView, 1).startsWith("上证50|000016 # 3350.25"));
        assertTrue(server.account("tester@example.com").markets.contains("XSHG.XI.000016|"));

        // Position 4 is now the largest row, 深证成指. The removal needs confirmation, and idling the
        // main looper runs the dialog's callback before the count is read.
        f.onContextItemSelected(QuoteTabs.menuItem(R.id.ctmRemoveFromMarkets, 4));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, f.listView.getCount());
        waitFor(() -> !server.account("tester@example.com").markets.contains("XSHE.XI.399001|"));
        assertFalse(QuoteTabs.row(f.listView, 3).startsWith("深证成指"));

        // a second removal with no reload between keeps the first one removed
        String next = ((com.drabetix.common.QuoteRow) f.shownRows.get(2)).title;
        f.onContextItemSelected(QuoteTabs.menuItem(R.id.ctmRemoveFromMarkets, 2));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !server.account("tester@example.com").markets.contains(next + "|"));
        // The second save must not send back a list that still holds the first removed index.
        assertFalse(server.account("tester@example.com").markets.contains("XSHE.XI.399001|"));
    }
}
