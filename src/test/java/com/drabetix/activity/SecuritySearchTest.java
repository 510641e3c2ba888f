/*
 * Checks the security search screen. Each query selects a tab by its tag and types into the
 * SearchView without submitting. It then reads the Security names straight from that tab's list
 * adapter, so the filtering must already be done when `find` returns. The test ends by tapping a
 * fund and checking the period-return screen that opens, with its extras.
 */
package com.drabetix.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TabHost;

import com.drabetix.AppTestCase;
import com.drabetix.R;
import com.drabetix.model2.Security;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SecuritySearchTest extends AppTestCase {
    private SecuritySearchActivity search;

    /** The names the tab's list shows for the query. */
    private List<String> find(String tab, int listId, String query) {
        ((TabHost) search.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tab);
        ((SearchView) search.findViewById(R.id.searchView)).setQuery(query, false);
        // The list is read right after setQuery with no looper idle, so the results must be
        // updated as the text changes.
        ListView list = (ListView) search.findViewById(listId);
        List<String> names = new ArrayList<>();
        // Every adapter item is taken to be a Security; a query with no match gives an empty list.
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(((Security) list.getAdapter().getItem(i)).name);
        return names;
    }

    @Test
    public void queriesByCodeNamePinyinAndOpensPeriodReturns() {
        // With chooseForWhat set to 2, tapping a result opens SecurityPeriodReturnActivity, as the
        // end of this test checks.
        Intent intent = new Intent(app, SecuritySearchActivity.class).putExtra("chooseForWhat", 2);
        search = Robolectric.buildActivity(SecuritySearchActivity.class, intent).setup().get();

        assertEquals(List.of("平安银行"), find("stock", R.id.stocksList, "000001"));
        assertEquals(List.of("中国石化", "中国平安", "中国中车", "中国石油", "中国银行"), find("stock", R.id.stocksList, "中国"));
        // "yh" returns the five names that contain 银行, so matching covers more than the literal
        // characters.
        assertEquals(List.of("浦发银行", "招商银行", "工商银行", "中国银行", "平安银行"), find("stock", R.id.stocksList, "yh"));
        // Only the first result of each tab is compared, because the same query fills the fund and
        // index tabs differently.
        assertEquals(List.of("博时沪深300指数A", "沪深300"), List.of(find("fund", R.id.fundsList, "沪深").get(0),
                find("index", R.id.indexsList, "沪深").get(0)));
        assertEquals(List.of(), find("index", R.id.indexsList, "XYZ"));

        assertEquals(List.of("易方达消费行业股票"), find("fund", R.id.fundsList, "yfd"));
        ListView funds = (ListView) search.findViewById(R.id.fundsList);
        // The click uses a freshly inflated view for position 0, with id 0.
        funds.performItemClick(funds.getAdapter().getView(0, null, funds), 0, 0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(SecurityPeriodReturnActivity.class.getName(), opened.getComponent().getClassName());
        // The secId joins exchange, type and code with dots; securityType repeats the middle part
        // and ticker the last.
        assertEquals("CCHN.FO.110022", opened.getStringExtra("secId"));
        assertEquals("110022", opened.getStringExtra("ticker"));
        assertEquals("易方达消费行业股票", opened.getStringExtra("shortName"));
        assertEquals("FO", opened.getStringExtra("securityType"));
    }
}
