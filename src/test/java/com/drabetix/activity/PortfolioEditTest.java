/*
 * Tests the portfolio settings screen opened from the list's modify menu item. It adds benchmark
 * indexes through the search screen up to the limit of four, then renames the portfolio and saves.
 * It checks that the list and the PortfolioManager cache both reload the new name and the four
 * benchmarks, and that reopening the settings shows them. Opening the settings for a portfolio the
 * cache lacks finishes the screen.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.drabetix.AppTestCase;
import com.drabetix.R;
import com.drabetix.common.PortfolioManager;
import com.drabetix.model2.Security;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PortfolioEditTest extends AppTestCase {
    /**
     * Builds one entry per adapter row, each closed by ";". The plus row has empty text, so a list
     * holding only that row gives ";".
     */
    private static String benchmarks(PortfolioSettingsActivity s) {
        ListView list = s.findViewById(R.id.benchmarkList);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            sb.append(QuoteTabs.text(list.getAdapter().getView(i, null, list))).append(";");
        }
        return sb.toString();
    }

    @Test
    public void renameAndBenchmarksReachServerAndList() {
        String uid = loggedIn("tester", "tester@example.com", "secret1");
        String a = server.addPortfolio(uid, "长线");
        server.addTransaction(a, "XSHG.ST.600036", 1, "2015-05-04 10:00:00", 1000, 16.71, 5, true);
        server.addTransaction(a, "XSHG.ST.600519", 1, "2015-05-25 10:00:00", 100, 258.19, 10, true);
        // A second, empty portfolio is added, so the list wait below expects two rows.
        server.addPortfolio(uid, "短线");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PortfolioFragment f = (PortfolioFragment) main.getFragmentManager().findFragmentByTag("portfolios");
        waitFor(() -> f.portfolioList.getCount() == 2);
        // Position 0 is 长线, as the name check that follows confirms.
        f.onContextItemSelected(QuoteTabs.menuItem(R.id.ctmModify, 0));
        Intent request = shadowOf(main).getNextStartedActivity();
        PortfolioSettingsActivity settings = Robolectric.buildActivity(PortfolioSettingsActivity.class, request).setup().get();
        EditText name = settings.findViewById(R.id.inputName);
        assertEquals("长线", name.getText().toString());
        assertEquals(";", benchmarks(settings));   // the plus row only

        ListView rows = settings.findViewById(R.id.benchmarkList);
        // Row 0 is the plus row while no benchmark exists, and its button starts the index search.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.btnPlus).performClick();
        Intent pick = shadowOf(settings).getNextStartedActivity();
        SecuritySearchActivity search = Robolectric.buildActivity(SecuritySearchActivity.class, pick).setup().get();
        ListView indexes = search.findViewById(R.id.indexsList);
        ListAdapter adapter = indexes.getAdapter();
        // The inner loop taps each id's plus button wherever its symbol matches in the adapter.
        // After four picks the next tap is refused with the dialog checked below.
        String[] chosen = {"XSHG.XI.000001", "XSHG.XI.000300", "XSHE.XI.399001", "XSHE.XI.399006", "XSHG.XI.000016"};
        for (String secId : chosen) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (((Security) adapter.getItem(i)).symbol.equals(secId)) {
                    adapter.getView(i, null, indexes).findViewById(R.id.btnPlus).performClick();
                }
            }
        }
        assertEquals("业绩基准对比指数的个数不能超过4个。",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        search.onBackClicked(null);
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // Each entry is ticker|name|market, in pick order. There are exactly four entries, so the
        // plus row is not listed once the limit is reached.
        String four = "000001|上证指数|沪市;000300|沪深300|沪市;399001|深证成指|深市;399006|创业板指|深市;";
        assertEquals(four, benchmarks(settings));

        name.setText("价值投资");
        settings.findViewById(R.id.btnSave).performClick();
        // Saving goes through the server, so the test waits for the screen to finish before
        // reading its result.
        waitFor(settings::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        // The list reloads the portfolio from the server, benchmarks included.
        waitFor(() -> QuoteTabs.row(f.portfolioList, 0).startsWith("价值投资|P1 # 46683.00")
                && PortfolioManager.getInstance().portfolios.get("P1").portfolio.getBenchmarksList().size() == 4);
        // Reopening reads the cache that the reload refilled, so the saved name and benchmarks
        // must come back from the server.
        f.onContextItemSelected(QuoteTabs.menuItem(R.id.ctmModify, 0));
        request = shadowOf(main).getNextStartedActivity();
        settings = Robolectric.buildActivity(PortfolioSettingsActivity.class, request).setup().get();
        assertEquals("价值投资", ((EditText) settings.findViewById(R.id.inputName)).getText().toString());
        assertEquals(four, benchmarks(settings));

        // a portfolio the cache does not hold, as after the process was restarted, closes the screen
        Intent gone = new Intent(app, PortfolioSettingsActivity.class).putExtra("portId", "P9");
        assertTrue(Robolectric.buildActivity(PortfolioSettingsActivity.class, gone).setup().get().isFinishing());
    }
}
