package com.drabetix.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drabetix.AppTestCase;
import com.drabetix.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checks MainActivity's four bottom tabs. Parallel arrays give each tab's fragment tag, clickable
 * view, icon, label and drawables by the same index 0 to 3. `assertSelected` checks that only the
 * chosen tab has the active icon and colour and an attached fragment with a view. Tabs that are
 * not chosen have either no fragment yet or a detached one. Switching away and back returns the
 * very same fragment instances.
 */
public class TabsTest extends AppTestCase {
    /**
     * All six arrays share one index order: portfolio, favourite, markets, settings. Reordering
     * one breaks the others.
     */
    static final String[] TAGS = {"portfolios", "favorites", "markets", "settings"};
    static final int[] TABS = {R.id.tabPortfolio, R.id.tabFavorite, R.id.tabMarkets, R.id.tabSettings};
    static final int[] BUTTONS = {R.id.btn_tab_bottom_portfolio, R.id.btn_tab_bottom_favorite,
            R.id.btn_tab_bottom_markets, R.id.btn_tab_bottom_settings};
    static final int[] TEXTS = {R.id.txt_tab_bottom_portfolio, R.id.txt_tab_bottom_favorite,
            R.id.txt_tab_bottom_markets, R.id.txt_tab_bottom_settings};
    static final int[] ACTIVE = {R.drawable.portfolio_active, R.drawable.favorite_active,
            R.drawable.markets_active, R.drawable.settings_active};
    static final int[] INACTIVE = {R.drawable.portfolio_unsel, R.drawable.favorite_unsel,
            R.drawable.markets_unsel, R.drawable.settings_unsel};

    MainActivity main;

    void assertSelected(int selected) {
        FragmentManager fm = main.getFragmentManager();
        // The count of 4 matches the array lengths.
        for (int i = 0; i < 4; i++) {
            ImageButton icon = (ImageButton) main.findViewById(BUTTONS[i]);
            TextView label = (TextView) main.findViewById(TEXTS[i]);
            assertEquals(i == selected ? ACTIVE[i] : INACTIVE[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(main.getResources().getColor(i == selected ? R.color.colorBarActive : R.color.colorBarInactive),
                    label.getCurrentTextColor());
            // A tab that has never been opened has no fragment, so null is allowed only for
            // unselected tabs.
            Fragment f = fm.findFragmentByTag(TAGS[i]);
            if (i == selected) {
                assertTrue(f.isAdded() && !f.isDetached() && f.getView() != null);
            } else if (f != null) {
                // Unselected fragments are detached, not removed; that is what lets the same
                // instance come back.
                assertTrue(f.isDetached());
            }
        }
    }

    void click(int tab) {
        main.findViewById(TABS[tab]).performClick();
        // Idles the main looper so the fragment transaction from the click has run before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bottomTabsSwitchAndKeepFragments() {
        // Marks the welcome as played so MainActivity starts on the tabs.
        app.getSharedPreferences("account", 0).edit().putBoolean("hasPlayedWelcome", true).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSelected(0);
        // The settings fragment is created only on its first visit.
        assertNull(main.getFragmentManager().findFragmentByTag("settings"));

        Fragment portfolios = main.getFragmentManager().findFragmentByTag("portfolios");
        for (int tab : new int[] {1, 2, 3}) {
            click(tab);
            assertSelected(tab);
        }
        Fragment settings = main.getFragmentManager().findFragmentByTag("settings");
        assertTrue(settings instanceof SettingsFragment);
        assertTrue(main.getFragmentManager().findFragmentByTag("markets") instanceof MarketsFragment);
        assertTrue(main.getFragmentManager().findFragmentByTag("favorites") instanceof FavoriteFragment);

        click(0);
        assertSelected(0);
        // Same instance, so returning to a tab reattaches its fragment instead of making a new
        // one.
        assertSame(portfolios, main.getFragmentManager().findFragmentByTag("portfolios"));
        click(3);
        assertSelected(3);
        assertSame(settings, main.getFragmentManager().findFragmentByTag("settings"));
    }
}
