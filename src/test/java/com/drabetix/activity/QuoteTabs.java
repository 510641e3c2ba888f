package com.drabetix.activity;

import android.app.Application;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.drabetix.R;
import com.drabetix.common.FreezePanesListView;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

/** Shared by the favourites and markets job tests: opens a tab of MainActivity, reads table rows. */
final class QuoteTabs {
    private QuoteTabs() {
    }

    /** MainActivity past its welcome, with the tab (R.id.tabFavorite / tabMarkets) clicked. */
    static MainActivity open(Application app, int tabId) {
        // Committed synchronously before the build, so setup skips the welcome and lands on the
        // tabs.
        app.getSharedPreferences("account", 0).edit().putBoolean("hasPlayedWelcome", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tabId).performClick();
        // Runs the tab's fragment transaction now, so the caller finds its views at once.
        main.getFragmentManager().executePendingTransactions();
        return main;
    }

    static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = text(((ViewGroup) v).getChildAt(i));
            if (!t.isEmpty()) sb.append(sb.length() == 0 ? "" : "|").append(t);
        }
        return sb.toString();
    }

    /** "name|code # cells..." of a shown row. */
    static String row(FreezePanesListView table, int i) {
        ListView fixed = (ListView) table.findViewById(R.id.fixedList);
        return text(fixed.getAdapter().getView(i, null, fixed)) + " # "
                + text(table.movableList.getAdapter().getView(i, null, table.movableList));
    }

    /** Taps the header of the table's column (0 the name, 1 the latest price, ...). */
    static void tapHeader(FreezePanesListView table, int column) {
        ViewGroup fixed = (ViewGroup) table.findViewById(R.id.fixedHeaders);
        ViewGroup movable = (ViewGroup) table.findViewById(R.id.movableHeaders);
        (column < fixed.getChildCount() ? fixed.getChildAt(column)
                : movable.getChildAt(column - fixed.getChildCount())).performClick();
    }

    /** The context-menu item (R.id.ctm...) as chosen on the shown row at position. */
    static MenuItem menuItem(int id, int position) {
        return new RoboMenuItem(id) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                // No target view, and the position doubles as the row id. The handler must read
                // only the position or the id.
                return new AdapterView.AdapterContextMenuInfo(null, position, position);
            }
        };
    }
}
