/*
 * Checks that com.drabetix.EVENT broadcasts reach MainActivity and reload only the tabs they
 * concern. events lists the action extras of those broadcasts in send order, and click taps a tab
 * and drains the main looper. After opening all three tabs, the method logs in, creates and
 * renames a portfolio, and logs out, comparing the event list after each step. Reference identity
 * of each fragment's row lists tells whether that tab reloaded.
 */
package com.drabetix.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.drabetix.AppTestCase;
import com.drabetix.R;
import com.drabetix.account.AccountLoginActivity;
import com.drabetix.account.AccountSettingActivity;
import com.drabetix.common.PortfolioManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class EventsTest extends AppTestCase {
    MainActivity main;

    /** The "action" extras of the com.drabetix.EVENT broadcasts sent so far. */
    List<Integer> events() {
        List<Integer> actions = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            // Other broadcasts are skipped, and a broadcast without an action extra shows up as
            // -1.
            if ("com.drabetix.EVENT".equals(i.getAction())) actions.add(i.getIntExtra("action", -1));
        }
        return actions;
    }

    void click(int tab) {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eventsReloadTheTabsShowingThem() {
        String uid = server.addAccount("tester", "tester@example.com", "secret1");
        String longTerm = server.addPortfolio(uid, "长线");
        server.addTransaction(longTerm, "C999999", 0, "2015-05-04 09:00:00", 100000, 1, 0, false);
        app.getSharedPreferences("account", 0).edit().putBoolean("hasPlayedWelcome", true).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Exactly one receiver must be registered, so each event below is handled once.
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent("com.drabetix.EVENT")).size());
        // Each tab is opened once so that its fragment exists and can be found by tag below.
        click(R.id.tabFavorite);
        click(R.id.tabMarkets);
        click(R.id.tabPortfolio);
        PortfolioFragment portfolios = (PortfolioFragment) main.getFragmentManager().findFragmentByTag("portfolios");
        FavoriteFragment favorites = (FavoriteFragment) main.getFragmentManager().findFragmentByTag("favorites");
        MarketsFragment markets = (MarketsFragment) main.getFragmentManager().findFragmentByTag("markets");
        waitFor(() -> favorites.allRows != null && favorites.allRows.size() == 7 && markets.marketRows.size() == 4);
        View login = portfolios.helpSection.findViewById(R.id.btnLogin);
        assertEquals(View.VISIBLE, login.getVisibility());

        // a login: all three tabs reload, the portfolio tab for the new account
        List favoriteRows = favorites.allRows, marketRows = markets.marketRows;
        // The lists saved just above are compared by reference later, because a reload installs
        // new list objects and assertNotSame proves it happened.
        AccountLoginActivity loginScreen = Robolectric.setupActivity(AccountLoginActivity.class);
        ((EditText) loginScreen.findViewById(R.id.inputEmail)).setText("tester@example.com");
        ((EditText) loginScreen.findViewById(R.id.inputPassword)).setText("secret1");
        loginScreen.onLoginClicked(null);
        // The wait also needs the favourite and market lists back at 7 and 4 rows, so the checks
        // below see finished reloads and not empty ones.
        waitFor(() -> portfolios.portfolioList.getCount() == 1 && favorites.allRows.size() == 7
                && markets.marketRows.size() == 4);
        assertEquals(List.of(0), events());
        assertEquals(View.GONE, login.getVisibility());
        assertNotSame(favoriteRows, favorites.allRows);
        assertNotSame(marketRows, markets.marketRows);

        // a portfolio created, then changed: only the portfolio tab reloads
        favoriteRows = favorites.allRows;
        PortfolioManager.getInstance().createPortfolio("短线", "波段", (code, msg) -> { });
        waitFor(() -> portfolios.portfolioList.getCount() == 2);
        PortfolioManager.getInstance().updatePortfolio(longTerm, "长期持有", "XSHG.XI.000300", (code, msg) -> { });
        // The rename is detected through the labels of the rows the portfolio tab shows.
        waitFor(() -> portfolios.visiblePortfolios.stream().anyMatch(r -> "长期持有".equals(((com.drabetix.common.QuoteRow) r).label)));
        assertEquals(List.of(0, 2, 3), events());
        assertSame(favoriteRows, favorites.allRows);

        // a logout: the portfolio tab asks for a login again
        Robolectric.setupActivity(AccountSettingActivity.class).onClickLogout(null);
        waitFor(() -> favorites.allRows.size() == 7);
        assertEquals(List.of(0, 2, 3, 1), events());
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(0, portfolios.portfolioList.getCount());
        assertNotSame(favoriteRows, favorites.allRows);
    }
}
