/*
 * Lets the user pick securities from favorites, stock, fund and index lists, in one of four modes
 * taken from the chooseForWhat extra. onCreate sets the title and the starting selection for the
 * mode. loadData then fills the lists from AccountManager and SuggestionCache, setupListViews
 * attaches an adapter only to the lists the mode uses, and setupTabs adds a tab for each adapter
 * that exists, so these steps must run in that order. Mode 1 ends with one chosen security or a
 * cancel. Modes 2 to 4 end in onBackClicked, which stores the selection as favorites or markets,
 * or returns it as a benchmark string.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TabHost;
import android.widget.TextView;

import com.drabetix.R;
import com.drabetix.common.AccountManager;
import com.drabetix.common.SuggestionCache;
import com.drabetix.model2.Security;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//-----------------------------------------------------------------------
public class SecuritySearchActivity extends Activity
{

    // ----------------------------------------------------------------------
    int mode;
    /**
     * Source lists for the adapters; each one stays null in the modes that do not load it.
     */
    List stockList, fundList, indexList, favoriteList;
    SecuritySearchAdapter favoritesAdapter, stocksAdapter, fundsAdapter, indexesAdapter;
    /**
     * Set to the index adapter in mode 3, where the tabs are hidden.
     */
    SecuritySearchAdapter currentAdapter;
    /**
     * Starts empty; modes 2 and 3 replace it with the account's favorites or markets, and mode 4
     * adds the parsed benchmarks to it.
     */
    List selectedList = new ArrayList();
    /**
     * While this is zero, onBackClicked returns without saving the selection.
     */
    int updateCount;
    String currentTabId;
    private void setupListViews() {
        loadData();
        onDataReady();

        // Mode is checked first, so favoriteList, which is null in modes 2 and 3, is only sized in
        // modes 1 and 4; an empty favorites list gets no adapter and therefore no tab.
        if ((mode == 1 || mode == 4) && favoriteList.size() > 0) {
            favoritesAdapter = new SecuritySearchAdapter(this, favoriteList);
            ListView listView = (ListView) findViewById(R.id.favoritesList);
            listView.setAdapter(favoritesAdapter);
            listView.setOnItemClickListener(new FavoritesItemClickListener(this));
        }

        if (mode == 1 || mode == 2) {
            stocksAdapter = new SecuritySearchAdapter(this, stockList);
            ListView listView = (ListView) findViewById(R.id.stocksList);
            listView.setAdapter(stocksAdapter);
            listView.setOnItemClickListener(new StockItemClickListener(this));
        }

        if (mode == 1 || mode == 2) {
            fundsAdapter = new SecuritySearchAdapter(this, fundList);
            ListView listView = (ListView) findViewById(R.id.fundsList);
            listView.setAdapter(fundsAdapter);
            listView.setOnItemClickListener(new FundItemClickListener(this));
        }

        // Mode 3 uses a separate index list view, the one left visible when setupTabs hides the
        // TabHost.
        if (mode == 2 || mode == 3 || mode == 4) {
            indexesAdapter = new SecuritySearchAdapter(this, indexList);
            ListView listView = (ListView) findViewById(
                    ((mode==3) ? R.id.indexsForMarketsList : R.id.indexsList));
            listView.setAdapter(indexesAdapter);
            listView.setOnItemClickListener(new IndexItemClickListener(this));
        }
    }

    void loadData() {
        SuggestionCache cache;

        if (mode == 1) { // select one security
            favoriteList = new ArrayList();
            List favorites = AccountManager.getInstance().getFavorites();
            if (favorites != null) {
                for (Iterator it = favorites.iterator(); it.hasNext();) {
                    Security item = (Security) it.next();
                    // Mode 1 offers only favorites whose type is not "XI"; mode 4 below keeps the
                    // opposite set.
                    if (!item.type.equals("XI")) {
                        favoriteList.add(item);
                    }
                }
            }
        }
        else if (mode == 4) {
            favoriteList = new ArrayList();
            AccountManager account = AccountManager.getInstance();
            List favorites = account.getFavorites();
            if (favorites != null) {
                for (Iterator it = favorites.iterator(); it.hasNext();) {
                    Security item = (Security) it.next();
                    Log.d("SecuritySearchActivity",
                            "favorite: " + item.symbol + ", XI=" + item.type);
                    if (item.type.equals("XI")) {
                        favoriteList.add(item);
                    }
                }
            }
            // Markets are merged in after favorites, skipping any symbol already present; for
            // example, favorites {A} and markets {A, B}, all of type "XI", give [A, B].
            List markets = account.getMarkets();
            if (markets != null) {
                for (Iterator it = markets.iterator(); it.hasNext();) {
                    Security item = (Security) it.next();
                    Log.d("SecuritySearchActivity",
                            "favorite: " + item.symbol + ", XI=" + item.type);
                    if (item.type.equals("XI")) {
                        if (!containsSecId(favoriteList, item.symbol)) {
                            favoriteList.add(item);
                        }
                    }
                }
            }

            Log.d("SecuritySearchActivity", "favorites-cnt: " + favoriteList.size());
        }

        cache = SuggestionCache.getInstance();
        // Suggestion lists come from the shared cache: stocks and funds only in modes 1 and 2,
        // indexes only in modes 2 to 4.
        if (mode == 1 || mode == 2) {
            stockList = cache.getStockSuggestions();
            fundList = cache.getFundSuggestions();
        }

        if (mode == 2 || mode == 3 || mode == 4) {
            indexList = cache.getIndexSuggestions();
        }
    }

    void onDataReady() {
    }

    // ----------------------------------------------------------------------

    private void setupTabs() {
        TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // Mode 3 shows only the market index list, so the TabHost is hidden and currentAdapter
        // points at the index adapter.
        if (mode == 3) {
            tabHost.setVisibility(View.GONE);
            currentAdapter = indexesAdapter;
        }
        else {
            // When tabs are in use, the mode-3 index view is hidden so it does not appear beside
            // the tab content.
            findViewById(R.id.indexsForMarketsList).setVisibility(View.GONE);

            tabHost.setup();
            tabHost.setOnTabChangedListener(new SecuritySearchTabListener(this));
            // Tabs are added only for the adapters that setupListViews created, so the tab set
            // follows the mode; for example, mode 4 gets favorites (if there are any) and indexes.
            if (favoritesAdapter != null) {
                tabHost.addTab(tabHost.newTabSpec("favorites")
                        .setIndicator("自选股")
                        .setContent(R.id.favoritesList));
            }
            if (stocksAdapter != null) {
                tabHost.addTab(tabHost.newTabSpec("stock")
                        .setIndicator("股票/场内基金")
                        .setContent(R.id.stocksList));
            }
            if (fundsAdapter != null) {
                tabHost.addTab(tabHost.newTabSpec("fund")
                        .setIndicator("基金")
                        .setContent(R.id.fundsList));
            }
            if (indexesAdapter != null) {
                tabHost.addTab(tabHost.newTabSpec("index")
                        .setIndicator("指数")
                        .setContent(R.id.indexsList));
            }
        }
    }

    // ----------------------------------------------------------------------
    private void setupSearchView() {
        SearchView txtSearch = (SearchView) findViewById(R.id.searchView);
        txtSearch.setOnQueryTextListener(new SecuritySearchQueryListener(this));
    }

    /**
     * Filters the given adapter by the search box's current text, so the same query can be applied
     * to any of the adapters.
     */
    void applyQuery(SecuritySearchAdapter adapter) {
        String text = ((SearchView) findViewById(R.id.searchView)).getQuery().toString();
        adapter.filter(text);
    }

    /**
     * A null security cancels; otherwise the chosen security is returned with RESULT_OK. Both
     * paths finish the activity.
     */
    void finishWithResult(Security security) {
        if (security != null) {
            Intent resultData = new Intent();
            resultData.putExtra("secId", security.symbol);
            // The result extras carry the ticker, and the name as shortName;
            // openPeriodReturn sends the same field mapping.
            resultData.putExtra("ticker", security.ticker);
            resultData.putExtra("shortName", security.name);
            setResult(RESULT_OK, resultData);
        }
        else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    // ----------------------------------------------------------------------
    public void onBackClicked(View view) {
        // Modes 2 to 4 always return RESULT_OK with updateCount, but they only persist or return
        // the selection when updateCount is above zero.
        if (mode == 2 || mode == 3 || mode == 4) {
            Intent resultData = new Intent();
            resultData.putExtra("updateCount", updateCount);

            if (updateCount > 0) {
                AccountManager account = AccountManager.getInstance();

                // Modes 2 and 3 hand the whole selected list to AccountManager; mode 4 saves
                // nothing here and returns the list to the caller instead.
                if (mode == 2) {
                    account.updateFavorites(selectedList);
                }
                else if (mode == 3) {
                    account.updateMarkets(selectedList);
                }
                else if (mode == 4) {
                    // Joins the serialized securities with ";" and no trailing separator, so two
                    // items give "s1;s2"; onCreate splits the benchmarks extra the same way.
                    StringBuilder benchmarks = new StringBuilder();
                    boolean begin = true;
                    for (Iterator it = selectedList.iterator(); it.hasNext();) {
                        if (begin) {
                            begin = false;
                        }
                        else {
                            benchmarks.append(";");
                        }
                        benchmarks.append(Security.serialize((Security) it.next()));
                    }
                    resultData.putExtra("benchmarks", benchmarks.toString());
                }
            }

            setResult(RESULT_OK, resultData);
            finish();
        }
        else {
            finishWithResult(null);
        }
    }

    /**
     * Opens the period-return screen for a security, with the extras that
     * SecurityPeriodReturnActivity reads in onCreate.
     */
    void openPeriodReturn(Security item) {
        Intent intent = new Intent(this, SecurityPeriodReturnActivity.class);
        intent.putExtra("secId", item.symbol);
        intent.putExtra("ticker", item.ticker);
        intent.putExtra("shortName", item.name);
        intent.putExtra("securityType", item.type);
        startActivity(intent);
    }

    // ----------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_search);

        Intent intent = getIntent();

        String query = intent.getStringExtra("input");
        mode = intent.getIntExtra("chooseForWhat", 1); // 1 - select one; 2 - favorites

        AccountManager account = AccountManager.getInstance();

        String[] codes;
        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        if (mode == 2) {
            txtTitle.setText("添加自选股");
            // The selection starts from the account's current favorites, so favorites already
            // present are part of what onBackClicked saves.
            selectedList = account.getFavorites();
            Log.d("SecuritySearchActivity", "current favorite-cnt: " + selectedList.size());
        }
        else if (mode == 3) {
            txtTitle.setText("添加市场指数");
            selectedList = account.getMarkets();
            Log.d("SecuritySearchActivity", "current market-cnt: " + selectedList.size());
        }
        else if (mode == 1) {
            txtTitle.setText("选择证券");
        }
        else if (mode == 4) {
            txtTitle.setText("添加基准指数");

            String globalIndexes = intent.getStringExtra("benchmarks");
            // An empty benchmarks extra means there are no current benchmarks; any entry that
            // Security.parse returns as null is skipped.
            if (globalIndexes.isEmpty()) {
                codes = null;
            }
            else {
                codes = globalIndexes.split(";");
            }
            if (codes != null) {
                for (String code : codes) {
                    Security security = Security.parse(code);
                    if (security != null) {
                        selectedList.add(security);
                    }
                }
            }

            Log.d("SecuritySearchActivity", "current benchmark-cnt: " + selectedList.size());
        }

        SearchView searchView = (SearchView) findViewById(R.id.searchView);
        // The incoming query is put in the search box without being submitted, and before
        // setupSearchView attaches the query listener, so the listener is not called for it.
        if (query != null && !query.isEmpty()) {
            searchView.setQuery(query, false);
        }

        setupListViews();
        setupTabs();
        setupSearchView();
    }

    /**
     * Linear search by symbol; returns true at the first match.
     */
    boolean containsSecId(List list, String secId) {
        for (Iterator it = list.iterator(); it.hasNext();) {
            Security item = (Security) it.next();
            if (item.symbol.equals(secId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through onBackClicked, so it returns the same result as the
        // on-screen back button, and the key event is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackClicked(null);
            return true;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
