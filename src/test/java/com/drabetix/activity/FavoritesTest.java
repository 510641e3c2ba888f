/*
 * Opens the favourites tab with no account and expects the seven default favourites with live
 * prices. It sorts them by latest price, then checks that refreshing keeps both the rows and the
 * chosen order.
 */
package com.drabetix.activity;

import com.drabetix.AppTestCase;
import com.drabetix.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FavoritesTest extends AppTestCase {
    @Test
    public void defaultFavouritesShowLivePricesSortAndRefresh() {
        MainActivity main = QuoteTabs.open(app, R.id.tabFavorite);
        FavoriteFragment f = (FavoriteFragment) main.getFragmentManager().findFragmentByTag("favorites");
        f.getView().findViewById(R.id.btnShare).performClick();   // tapped before the first load is in
        waitFor(() -> f.listView.getCount() == 7);
        // the server's summary stops at 05-28 (31.46); the quote line brings today's 30.83
        assertTrue(QuoteTabs.row(f.listView, 0), QuoteTabs.row(f.listView, 0).startsWith("中信证券|600030 # 30.83|-2.00|%|-0.63|"));
        assertTrue(QuoteTabs.row(f.listView, 6).startsWith("宝盈策略增长股票|213003 # 1.5865|估|"));

        // After the ascending sort, the fund at 1.5865 comes first and the stock at 101.76 comes
        // last.
        QuoteTabs.tapHeader(f.listView, 1);   // latest price, ascending
        assertTrue(QuoteTabs.row(f.listView, 0).startsWith("宝盈策略增长股票"));
        assertTrue(QuoteTabs.row(f.listView, 6).startsWith("同花顺|300033 # 101.76"));

        // The toast count is taken first so the wait needs a new toast and cannot pass on one
        // shown earlier.
        int toasts = ShadowToast.shownToastCount();
        f.getView().findViewById(R.id.btnRefresh).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(7, f.listView.getCount());
        assertTrue(QuoteTabs.row(f.listView, 0).startsWith("宝盈策略增长股票"));   // the sort is kept
    }
}
