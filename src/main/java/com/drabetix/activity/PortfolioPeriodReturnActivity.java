/*
 * Shows a portfolio's returns in six tabbed freeze-pane lists, one per period. onCreate reads the
 * portfolio id from the intent and builds the tabs. It then gives each list its own adapter, the
 * shared item-click listener and a sort listener, keeping the sort listeners in sortListeners by
 * view id. Data comes from the PortfolioManager cache when the period-performance and summary
 * lists are present; otherwise getPerformance runs behind a progress dialog, and onRefreshDone
 * renders on code 200. Rendering hands each list to its sort listener and records the visible
 * tab's period code and list in currentTabCode and currentList.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.Toast;

import com.drabetix.R;
import com.drabetix.common.FreezePanesListView;
import com.drabetix.common.PeriodReturnListAdapter;
import com.drabetix.common.PortfolioData;
import com.drabetix.common.PortfolioManager;
import com.drabetix.common.ProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PortfolioPeriodReturnActivity extends Activity {
    /**
     * Track the visible tab's period code and list; renderLists resets both, and an unmatched tab
     * tag leaves -1 and null.
     */
    int currentTabCode = 901;
    List currentList = null;
    Button actionButton = null;
    PortfolioManager portfolioStore;
    /**
     * Tab index restored from saved state; 0 is the first tab, which TabHost shows anyway, so
     * initTabs skips setCurrentTab for it.
     */
    int pendingTab = 0;
    TabHost tabHost;
    AdapterView.OnItemClickListener itemClickListener;
    /**
     * Created with the activity so load callbacks can post results back to this instance;
     * onRefreshDone checks isFinishing before touching views.
     */
    Handler refreshHandler = new PortfolioPeriodReturnHandler(this);
    ProgressDialog loadingDialog;
    String portId;
    /**
     * Keyed by list view id; setupLists fills it for all six lists and renderLists reads it, so
     * renderLists must not run before setupLists.
     */
    Map<Integer, PortfolioPeriodSortListener> sortListeners = new HashMap<>();

    /**
     * The order of addTab calls fixes the tab indexes that onSaveInstanceState stores, and the
     * tags are what renderLists matches on, so reordering or renaming tabs changes both.
     */
    void initTabs() {
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
        tabHost.setOnTabChangedListener(new PortfolioPeriodTabChangeListener(this));
        tabHost.addTab(tabHost.newTabSpec("trailing").setIndicator("至今").setContent(R.id.trailingReturnList));
        tabHost.addTab(tabHost.newTabSpec("daily").setIndicator("天").setContent(R.id.dailyReturnList));
        tabHost.addTab(tabHost.newTabSpec("weekly").setIndicator("周").setContent(R.id.weeklyReturnList));
        tabHost.addTab(tabHost.newTabSpec("monthly").setIndicator("月").setContent(R.id.monthlyReturnList));
        tabHost.addTab(tabHost.newTabSpec("quarterly").setIndicator("季度").setContent(R.id.quarterlyReturnList));
        tabHost.addTab(tabHost.newTabSpec("yearly").setIndicator("年").setContent(R.id.yearlyReturnList));
        // Runs after all six tabs exist, so a restored index such as 3 selects the monthly tab.
        if (pendingTab != 0) {
            tabHost.setCurrentTab(pendingTab);
        }
    }

    /**
     * Any code other than 200 shows a toast with the error text. While the activity is finishing
     * it only logs and leaves the dialog for onDestroy.
     */
    void onRefreshDone(int code, String error) {
        if (isFinishing()) {
            Log.d("PortfolioPeriodReturnActivity", "activity is finishing in onRefreshDone(code=" + code + ")");
        } else {
            Log.e("PortfolioPeriodReturnActivity", "load done, render to trailing return ...");
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Nulled so onDestroy does not try to dismiss the same dialog again.
                loadingDialog = null;
            }
            if (code != 200) {
                Toast.makeText(this, "加载失败：" + error, Toast.LENGTH_SHORT).show();
            } else {
                renderLists();
            }
        }
    }

    void setupLists() {
        itemClickListener = new PortfolioPeriodItemClickListener(this);
        int[] listIds = new int[]{R.id.trailingReturnList, R.id.dailyReturnList, R.id.weeklyReturnList, R.id.monthlyReturnList, R.id.quarterlyReturnList, R.id.yearlyReturnList};
        for (int id : listIds) {
            PeriodReturnListAdapter adapter = new PeriodReturnListAdapter(this);
            // Each list starts with setData(0, null), before any portfolio data is available.
            adapter.setData(0, null);
            FreezePanesListView panesListView = (FreezePanesListView) findViewById(id);
            panesListView.setAdapter(adapter);
            // Clicks are taken from the scrollable inner list; one listener instance serves all
            // six lists.
            panesListView.movableList.setOnItemClickListener(itemClickListener);
            PortfolioPeriodSortListener sortListener = new PortfolioPeriodSortListener(this, panesListView, adapter);
            sortListeners.put(id, sortListener);
            panesListView.setSortChangedListener(sortListener);
        }
        // Must run after the loop, because renderLists reads sortListeners and would get null
        // listeners otherwise.
        renderOrLoad();
    }

    void renderOrLoad() {
        // The cache counts as ready only when the portfolio exists and both periodPerformance and
        // performanceSummary are non-null; otherwise a network load starts.
        PortfolioData portfolio = portfolioStore.portfolios.get(portId);
        if (portfolio != null && portfolio.performanceSummary != null && portfolio.periodPerformance != null) {
            renderLists();
        } else {
            loadData();
        }
    }

    void loadData() {
        Log.e("PortfolioPeriodReturnActivity", "start to load data ...");
        // Stored in the field so onRefreshDone or onDestroy can dismiss it later.
        loadingDialog = ProgressDialog.showProgressDialogWithOptions(this, true, null);
        PortfolioManager.getInstance().getPerformance(portId, new PortfolioPeriodLoadCallback(this));
    }

    // Period codes: 901 trailing, 910 daily, 911 weekly, 912 monthly, 913 quarterly, 914 yearly
    void renderLists() {
        // Expects the portfolio to be in the cache; each list id matches exactly one branch, so
        // list and periodType are set fresh on every pass.
        PortfolioData portfolio = PortfolioManager.getInstance().portfolios.get(portId);
        int[] listIds = new int[]{R.id.trailingReturnList, R.id.dailyReturnList, R.id.weeklyReturnList, R.id.monthlyReturnList, R.id.quarterlyReturnList, R.id.yearlyReturnList};
        List list = null;
        int periodType = -1;
        for (int id : listIds) {
            if (id == R.id.trailingReturnList) {
                list = portfolio.periodPerformance;
                periodType = 901;
                Log.e("PortfolioPeriodReturnActivity", "trailing cnt=" + portfolio.periodPerformance.size());
            } else if (id == R.id.dailyReturnList) {
                list = portfolio.performanceSummary;
                periodType = 910;
                Log.e("PortfolioPeriodReturnActivity", "daily cnt=" + portfolio.performanceSummary.size());
            } else if (id == R.id.weeklyReturnList) {
                list = portfolio.assetAllocation;
                periodType = 911;
                Log.e("PortfolioPeriodReturnActivity", "weekly cnt=" + portfolio.assetAllocation.size());
            } else if (id == R.id.monthlyReturnList) {
                list = portfolio.sectorAllocation;
                periodType = 912;
                Log.e("PortfolioPeriodReturnActivity", "monthly cnt=" + portfolio.sectorAllocation.size());
            } else if (id == R.id.quarterlyReturnList) {
                list = portfolio.regionAllocation;
                periodType = 913;
                Log.e("PortfolioPeriodReturnActivity", "quarterly cnt=" + portfolio.regionAllocation.size());
            } else if (id == R.id.yearlyReturnList) {
                list = portfolio.dividends;
                periodType = 914;
                Log.e("PortfolioPeriodReturnActivity", "yearly cnt=" + portfolio.dividends.size());
            }
            // Passes the period code and data to that list's sort listener, which was attached to
            // the view in setupLists.
            PortfolioPeriodSortListener sortListener = sortListeners.get(id);
            sortListener.setData(periodType, list);
        }
        // Mirrors the loop's mapping for the visible tab only, e.g. tag "monthly" gives 912 with
        // the sectorAllocation list.
        String currentTag = tabHost.getCurrentTabTag();
        if (currentTag.equals("trailing")) {
            currentTabCode = 901;
            currentList = portfolio.periodPerformance;
        } else if (currentTag.equals("daily")) {
            currentTabCode = 910;
            currentList = portfolio.performanceSummary;
        } else if (currentTag.equals("weekly")) {
            currentTabCode = 911;
            currentList = portfolio.assetAllocation;
        } else if (currentTag.equals("monthly")) {
            currentTabCode = 912;
            currentList = portfolio.sectorAllocation;
        } else if (currentTag.equals("quarterly")) {
            currentTabCode = 913;
            currentList = portfolio.regionAllocation;
        } else if (currentTag.equals("yearly")) {
            currentTabCode = 914;
            currentList = portfolio.dividends;
        } else {
            currentTabCode = -1;
            currentList = null;
        }
    }

    public void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio_period_return);
        // Logs -1 when there is no saved state.
        Log.i("PortfolioPeriodReturnActivity", "onCreate, tab=" + (savedInstanceState == null ? -1 : savedInstanceState.getInt("currentTab")));
        if (savedInstanceState != null) {
            // Kept until initTabs has created the tabs, since setCurrentTab needs them to exist.
            pendingTab = savedInstanceState.getInt("currentTab");
        }
        Intent intent = this.getIntent();
        this.portId = intent.getStringExtra("portId");
        this.portfolioStore = PortfolioManager.getInstance();
        this.loadingDialog = null;
        // initTabs must run before setupLists, because setupLists can render at once and
        // renderLists reads tabHost.getCurrentTabTag.
        this.initTabs();
        this.setupLists();
    }

    @Override
    protected void onDestroy() {
        // A load still running when the activity is destroyed leaves the dialog open, so it is
        // closed here.
        if (loadingDialog != null) {
            Log.d("PortfolioPeriodReturnActivity", "progress dialog is showing=" + loadingDialog.isShowing());
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only logs; the tab is restored in onCreate through pendingTab.
        Log.i("PortfolioPeriodReturnActivity", "restore state, tab=" + savedInstanceState.getInt("currentTab"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Falls back to 0, the first tab, when the tabs were never built.
        int currentTab = 0;
        if (tabHost != null) {
            currentTab = tabHost.getCurrentTab();
        }
        outState.putInt("currentTab", currentTab);
        Log.i("PortfolioPeriodReturnActivity", "save state, tab=" + currentTab);
    }

}
