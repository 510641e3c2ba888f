/*
 * Edits the favourites from two places and checks that each change reaches the stub server and the
 * local preferences. tapFound types a query into the security search screen, builds the first
 * stock row from its adapter, and taps the requested button once it is visible. Through the search
 * screen opened by the plus button, one stock is added and another removed, and the result is
 * handed back to MainActivity. A row is then deleted through the context menu after a confirmation
 * dialog.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TabHost;

import com.drabetix.AppTestCase;
import com.drabetix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavoritesEditTest extends AppTestCase {
    /** Taps the add or remove button of the first stock the query finds. */
    static void tapFound(SecuritySearchActivity search, String query, int button) {
        ((SearchView) search.findViewById(R.id.searchView)).setQuery(query, false);
        ListView stocks = (ListView) search.findViewById(R.id.stocksList);
        View row = stocks.getAdapter().getView(0, null, stocks);
        // Asserting visibility first makes a query that lands on a stock in the wrong state fail
        // here rather than silently.
        assertEquals(View.VISIBLE, row.findViewById(button).getVisibility());
        row.findViewById(button).performClick();
    }

    @Test
    public void searchAddsAndRemovesThenMenuRemovesAndUploads() {
        loggedIn("tester", "tester@example.com", "secret1");
        MainActivity main = QuoteTabs.open(app, R.id.tabFavorite);
        FavoriteFragment f = (FavoriteFragment) main.getFragmentManager().findFragmentByTag("favorites");
        waitFor(() -> f.listView.getCount() == 7);

        f.getView().findViewById(R.id.btnPlus).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // chooseForWhat 2 is the mode the search screen must receive from the favourites tab.
        assertEquals(2, started.intent.getIntExtra("chooseForWhat", 0));
        SecuritySearchActivity search = Robolectric.buildActivity(SecuritySearchActivity.class, started.intent).setup().get();
        ((TabHost) search.findViewById(android.R.id.tabhost)).setCurrentTabByTag("stock");
        tapFound(search, "GZMT", R.id.btnPlus);        // 贵州茅台
        tapFound(search, "601766", R.id.btnRemove);    // 中国中车, a favourite
        search.onBackClicked(null);
        Intent result = shadowOf(search).getResultIntent();
        // One add plus one removal give the updateCount of 2.
        assertEquals(2, result.getIntExtra("updateCount", 0));

        // The result goes to main, the activity that started the request, just as the system would
        // route it.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
        // The server's favorites is checked for null before contains is used on it. With one stock
        // removed and one appended, the 7 rows stay 7 and 贵州茅台 lands last at index 6.
        waitFor(() -> server.account("tester@example.com").favorites != null
                && QuoteTabs.row(f.listView, 6).startsWith("贵州茅台|600519 # 273.53"));
        assertTrue(server.account("tester@example.com").favorites.contains("XSHG.ST.600519|"));
        assertFalse(server.account("tester@example.com").favorites.contains("XSHG.ST.601766|"));
        assertTrue(QuoteTabs.row(f.listView, 1).startsWith("中国平安"));

        f.onContextItemSelected(QuoteTabs.menuItem(R.id.ctmRemoveFromFavorites, 1));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("删除之后不可以恢复，请确认是否继续删除？", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, f.listView.getCount());
        assertTrue(QuoteTabs.row(f.listView, 1).startsWith("招商银行"));
        // The deleted row 1 is XSHG.ST.601318, so both the server and the account preferences must
        // lose its entry.
        waitFor(() -> !server.account("tester@example.com").favorites.contains("XSHG.ST.601318|"));
        assertFalse(app.getSharedPreferences("account", 0).getString("favorites", "").contains("XSHG.ST.601318|"));
    }
}
