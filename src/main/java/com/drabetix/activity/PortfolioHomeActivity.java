/*
 * Shows one portfolio's summary figures and its holdings, plus a cash row, in a sortable
 * frozen-pane list. It also launches screens to view, add or import transactions, view period
 * returns and share the allocation. The portfolio object is looked up by portId in
 * PortfolioManager's portfolios map; updateHeader fills the summary cells from it, and buildItems
 * turns its holdings into allItems and visibleItems. refreshData asks PortfolioManager to reload
 * with a callback bound to this activity, and onRefreshDone re-reads the map entry and redraws
 * both parts. Results from child screens can trigger a reload and set hasChanges, which
 * onBackClicked returns to the caller as isChanged.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.drabetix.R;
import com.drabetix.common.FreezePanesListView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PortfolioHomeActivity extends Activity {
    private String portId;
    com.drabetix.common.PortfolioData portfolio;
    com.drabetix.common.PortfolioTableAdapter listAdapter;
    FreezePanesListView portfolioList;

    /**
     * Rows in built order. visibleItems is a copy that sorting reorders, and unsorting restores it
     * from this list.
     */
    private List allItems;
    List<com.drabetix.model.MetricsRecord> visibleItems;
    /**
     * When false, holdings whose getQuantity is zero and a zero cash row are left out.
     */
    boolean showZero = true;
    /**
     * Set once a child screen reports edits, and returned as isChanged when leaving through
     * onBackClicked.
     */
    boolean hasChanges = false;

    Handler handler = new PortfolioHomeHandler(this);

    /**
     * Re-reads the portfolio from PortfolioManager without starting a load, then redraws the
     * header and the list.
     */
    void reloadPortfolio() {
        portfolio = com.drabetix.common.PortfolioManager.getInstance().portfolios.get(portId);
        updateHeader();
        refreshList();
    }

    /**
     * Handles request code 13. hasReload takes precedence and re-reads the portfolio already held
     * by the manager; otherwise a positive updateCount starts a forced load through refreshData.
     * Any other result code changes nothing.
     */
    void onTransactionsResult(int resultCode, Intent data) {
        //should make refresh if transaction is edited
        if (resultCode == RESULT_OK) {
            int updateCount = data.getIntExtra("updateCount", 0);
            boolean hasReload = data.getBooleanExtra("hasReload", false);

            Log.d("PortfolioHomeActivity", "updateCount=" + updateCount +
                    ", hasReload=" + hasReload + " in view all transactions");
            if (hasReload) {
                reloadPortfolio();
                hasChanges = true;
            } else if (updateCount > 0) {
                refreshData(true);
                hasChanges = true;
            }
        }
    }

    /**
     * Receives the load result; a finishing activity ignores it. The progress bar is swapped back
     * for the refresh button on both success and failure, but only HTTP_OK redraws the screen.
     */
    void onRefreshDone(int code, String text) {
        if (isFinishing()) {
            Log.d("PortfolioHomeActivity", "activity is finishing when onRefreshDone");
            return;
        }

        ((ProgressBar)findViewById(R.id.pgbRefresh)).setVisibility(View.GONE);
        ((ImageButton)findViewById(R.id.btnRefresh)).setVisibility(View.VISIBLE);

        if (code != HttpURLConnection.HTTP_OK) {
            Toast.makeText(this, "刷新失败：" + text, Toast.LENGTH_SHORT).show();
        }
        else {
            // The portfolio is re-read from the manager's map, so the header and list show the
            // entry as it stands after the load.
            portfolio = com.drabetix.common.PortfolioManager.getInstance().portfolios.get(portId);
            updateHeader();
            refreshList();
        }
    }

    /**
     * Hides the refresh button behind a progress bar until onRefreshDone swaps them back.
     */
    void onRefreshClicked(View view) {
        Log.d("PortfolioHomeActivity", "onRefreshClicked, show progress bar");
        ((ProgressBar)findViewById(R.id.pgbRefresh)).setVisibility(View.VISIBLE);
        ((ImageButton)findViewById(R.id.btnRefresh)).setVisibility(View.GONE);

        refreshData(true);
    }

    void refreshData(boolean force) {
        Log.d("PortfolioHomeActivity", "start to refresh data ...");
        com.drabetix.common.PortfolioManager.getInstance().loadPortfolios(portId,
                force,
                new PortfolioHomeCallback(this));
    }

    /**
     * Order 0 restores the built order from allItems; a null allItems means no rows have been
     * built, so nothing is redrawn. Any other order sorts visibleItems through sortRows before the
     * list is handed to the adapter again.
     */
    boolean onSortChanged(int column, int order) {
        if (order == 0) {
            if (allItems == null)
                return true;

            visibleItems.clear();
            visibleItems.addAll(allItems);
        } else {
            listAdapter.sortRows(visibleItems, column, order);
        }

        listAdapter.setData(portfolio, visibleItems);
        portfolioList.refreshData(false);

        return true;
    }

    /**
     * Writes the summary cells from portfolio.portfolio. Each gain or change is coloured by the
     * sign of its amount, and each percentage divides the amount by its base value through
     * MathUtils.safeDivide.
     */
    void updateHeader() {
        {
            TextView cell = (TextView) findViewById(R.id.txtAsOfDay);
            Calendar c = com.drabetix.common.DateUtils.toCalendar(portfolio.portfolio.getTradingDate());
            cell.setText(com.drabetix.common.DateUtils.formatDate(c));
        }

        {
            TextView cell = (TextView) findViewById(R.id.txtMktCap);
            cell.setText(String.format("%.2f", portfolio.portfolio.getMarketValue()));
        }

        double mktChange = portfolio.portfolio.getDayChange();
        // Day change is measured against the previous value, which is market value minus the
        // change. For example, a market value of 1100 with a change of 100 gives 100 / 1000 = 10%.
        double mktChangePercent = com.drabetix.common.MathUtils.safeDivide(mktChange, portfolio.portfolio.getMarketValue() - mktChange);

        {
            TextView cell = (TextView) findViewById(R.id.txtMktChangePercent);
            cell.setText(com.drabetix.common.MathUtils.formatSignedPercent(mktChangePercent));
            cell.setTextColor(getResources().getColor(com.drabetix.common.GridCells.colorForSign(mktChange)));
        }

        {
            TextView cell = (TextView) findViewById(R.id.txtMktChange);
            cell.setText(com.drabetix.common.MathUtils.formatSigned(mktChange));
            cell.setTextColor(getResources().getColor(com.drabetix.common.GridCells.colorForSign(mktChange)));
        }

        {
            TextView cell = (TextView) findViewById(R.id.txtUnrealizedGL);
            cell.setText(String.format("%.2f", portfolio.portfolio.getUnrealizedGl()));
            cell.setTextColor(getResources().getColor(com.drabetix.common.GridCells.colorForSign(portfolio.portfolio.getUnrealizedGl())));
        }

        {
            TextView cell = (TextView) findViewById(R.id.txtRealizedGL);
            cell.setText(String.format("%.2f", portfolio.portfolio.getRealizedGL()));
            cell.setTextColor(getResources().getColor(com.drabetix.common.GridCells.colorForSign(portfolio.portfolio.getRealizedGL())));
        }

        double unrealizedGl = portfolio.portfolio.getUnrealizedGl();
        double totalGl = unrealizedGl + portfolio.portfolio.getRealizedGL();
        // Total gain is unrealized plus realized gain, divided by holdings cost. For example, 150
        // unrealized and 50 realized on a cost of 1000 give 200 / 1000 = 20%.
        double totalGlPercent = com.drabetix.common.MathUtils.safeDivide(totalGl, portfolio.portfolio.getHoldingsCost());

        {
            TextView cell = (TextView) findViewById(R.id.txtTotalGLPercent);
            cell.setText(com.drabetix.common.MathUtils.formatSignedPercent(totalGlPercent));
            cell.setTextColor(getResources().getColor(com.drabetix.common.GridCells.colorForSign(totalGl)));
        }

        {
            TextView cell = (TextView) findViewById(R.id.txtTotalGL);
            cell.setText(com.drabetix.common.MathUtils.formatSigned(totalGl));
            cell.setTextColor(getResources().getColor(com.drabetix.common.GridCells.colorForSign(totalGl)));
        }

        {
            TextView cell = (TextView) findViewById(R.id.txtHoldingsCost);
            cell.setText(String.format("%.2f", portfolio.portfolio.getHoldingsCost()));
        }

        {
            TextView cell = (TextView) findViewById(R.id.txtCumulativeOutCash);
            cell.setText(String.format("%.2f", portfolio.portfolio.getCashOut()));
        }

        // Gain on cash taken out is measured against what that cash cost. For example, 1200 taken
        // out with a gain of 200 gives 200 / (1200 - 200) = 20%; the same difference fills
        // txtCumulativeOutCost below.
        double cumulativeOutGlPercent = com.drabetix.common.MathUtils.safeDivide(portfolio.portfolio.getCashOutGl(), portfolio.portfolio.getCashOut() - portfolio.portfolio.getCashOutGl());
        Log.d("PortfolioHomeActivity", String.format("%s: output-GL: %.2f, outCash: %.2f, gl(%%)=%.2f%%",
                portfolio.portfolio.getPortId(),
                portfolio.portfolio.getCashOutGl(),
                portfolio.portfolio.getCashOut(),
                100 * cumulativeOutGlPercent));

        {
            TextView cell = (TextView) findViewById(R.id.txtCumulativeOutGLPercent);
            cell.setText(com.drabetix.common.MathUtils.formatSignedPercent(cumulativeOutGlPercent));
            cell.setTextColor(getResources().getColor(com.drabetix.common.GridCells.colorForSign(portfolio.portfolio.getCashOutGl())));
        }

        {
            TextView cell = (TextView) findViewById(R.id.txtCumulativeOutGL);
            cell.setText(com.drabetix.common.MathUtils.formatSigned(portfolio.portfolio.getCashOutGl()));
            cell.setTextColor(getResources().getColor(com.drabetix.common.GridCells.colorForSign(portfolio.portfolio.getCashOutGl())));
        }

        {
            TextView cumulativeOutCostCell = (TextView) findViewById(R.id.txtCumulativeOutCost);
            // Filled only when the layout has this cell, since findViewById returns null
            // otherwise.
            if (cumulativeOutCostCell != null) {
                cumulativeOutCostCell.setText(String.format("%.2f", portfolio.portfolio.getCashOut() - portfolio.portfolio.getCashOutGl()));
            }
        }
    }

    void onAddResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // A positive count from the add or import screen starts a forced load and marks the
            // portfolio as changed. A zero count or a result other than RESULT_OK does nothing.
            int addedCount = data.getIntExtra("addedCount", 0);
            Log.d("PortfolioHomeActivity", "addedCount=" + addedCount + " in Add/Import transactions");
            if (addedCount > 0) {
                refreshData(true);
                hasChanges = true;
            }
        }
    }

    void showMoreMenu(View anchor) {
        PopupMenu menu = new PopupMenu(this, anchor);
        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.portfolio_home, menu.getMenu());
        // The check mark shows the current showZero before the menu opens.
        menu.getMenu().findItem(R.id.miShowZero).setChecked(showZero);

        menu.setOnDismissListener(new PortfolioHomePopupDismissListener(this));
        menu.setOnMenuItemClickListener(new PortfolioHomeMenuItemClickListener(this));
        menu.show();
    }

    void setShowZero(boolean show) {
        Log.d("PortfolioHomeActivity", "show zero is checked: " + show + " status=" + showZero);
        // Rebuilds the rows with the new filter; refreshList keeps the current sort.
        this.showZero = show;
        refreshList();
    }

    void bindButtons() {
        Button btnTransactions = (Button)findViewById(R.id.btnTransactions);
        btnTransactions.setOnClickListener(new PortfolioHomeDetailClickListener(this));

        Button btnAddTransaction = (Button)findViewById(R.id.btnAddTransaction);
        btnAddTransaction.setOnClickListener(new PortfolioHomeEditClickListener(this));

        Button btnPeriodReturn = (Button)findViewById(R.id.btnPeriodReturn);
        btnPeriodReturn.setOnClickListener(new PortfolioHomeAddClickListener(this));
    }

    void onPeriodReturnClicked(View view) {
        Intent intent = new Intent(this, PortfolioPeriodReturnActivity.class);
        intent.putExtra("portId", portfolio.name);
        startActivity(intent);
    }

    /**
     * Builds allItems afresh on each call, so a change to showZero or to the portfolio takes
     * effect on the next refreshList.
     */
    void buildItems() {
        allItems = new ArrayList();

        if (showZero) {
            List stocks = portfolio.portfolio.getHoldingsList();
            for (Object tmpStock : stocks) {
                com.drabetix.model.MetricsRecord stock = (com.drabetix.model.MetricsRecord)tmpStock;
                allItems.add(stock);
            }
        }
        else {
            List stocks = portfolio.portfolio.getHoldingsList();
            for (Object tmpStock : stocks) {
                com.drabetix.model.MetricsRecord stock = (com.drabetix.model.MetricsRecord)tmpStock;
                if (com.drabetix.common.MathUtils.isZero(stock.getQuantity())) continue;
                allItems.add(stock);
            }
        }

        // cash is listed as an extra row
        if (showZero || !com.drabetix.common.MathUtils.isZero(portfolio.portfolio.getCash())) {
            com.drabetix.model.MetricsRecordBuilder builder = com.drabetix.model.MetricsRecord.newBuilder();
            // Cash uses symbol "C999999" with unit price and cost 1.0, so its value is the amount
            // itself; onShareClicked relies on this symbol to print it without a ticker.
            builder.setSymbol("C999999").setName("现金")
                    .setQuantity(portfolio.portfolio.getCash())
                    .setPrice(1.0)
                    .setTimestamp(portfolio.portfolio.getTradingDate())
                    .setChange(1.0)
                    .setEstimated(false)
                    .setChange(0.0)
                    .setChangePercent(0.0)
                    .setCostPrice(1.0)
                    .setRealizedProfit(0.0)
                    .setGainPercent(0.0);
            allItems.add(builder.build());
        }

        // visibleItems starts in built order; refreshList reapplies any active sort afterwards.
        visibleItems = new ArrayList();
        visibleItems.addAll(allItems);
    }

    void onTransactionsClicked(View view) {
        Intent intent = new Intent(this, PortfolioTransactionsActivity.class);
        intent.putExtra("portId", portfolio.name);
        intent.putExtra("secId", "");
        intent.putExtra("ticker", "");
        intent.putExtra("shortName", "");
        // Request code 13 routes the result to onTransactionsResult.
        startActivityForResult(intent, 13);
    }

    void setupList() {
        buildItems();
        listAdapter = new com.drabetix.common.PortfolioTableAdapter(this);
        listAdapter.setData(portfolio, visibleItems);
        portfolioList = (FreezePanesListView)findViewById(R.id.portfolioHomeList);
        portfolioList.setAdapter(listAdapter);
        portfolioList.movableList.setOnItemClickListener(new PortfolioHomeItemClickListener(this));
        portfolioList.setSortChangedListener(new PortfolioHomeLongPressListener(this));
    }

    void onAddTransactionClicked(View view) {
        Intent intent = new Intent(this, TransactionAddActivity.class);
        intent.putExtra("portId", portfolio.name);
        // Request codes 11 here and 12 from onImportClicked both route the result to onAddResult.
        startActivityForResult(intent, 11);
    }

    /**
     * Rows are rebuilt, the list's current sort column and order are reapplied when a sort is
     * active, and the list is refreshed with true in both cases.
     */
    void refreshList() {
        buildItems();
        if (portfolioList.getCurrentSortColumn() >= 0 &&
                portfolioList.getCurrentSortOrder() != 0) {
            listAdapter.sortRows(visibleItems,
                    portfolioList.getCurrentSortColumn(),
                    portfolioList.getCurrentSortOrder());
            listAdapter.setData(portfolio, visibleItems);
            portfolioList.refreshData(true);
        } else {
            listAdapter.setData(portfolio, visibleItems);
            portfolioList.refreshData(true);
        }
    }

    void onImportClicked(View view) {
        Intent intent = new Intent(this, TransactionImportHelperActivity.class);
        intent.putExtra("portId", portId);
        startActivityForResult(intent, 12);
    }

    void onShareClicked(View view) {
        String title = String.format("我的投资组合 - %s - 来自于“新金牛投资®”", portfolio.description);
        StringBuilder sb = new StringBuilder();
        sb.append("我在使用“新金牛投资®”管理我的一个投资组合 - " + portfolio.description + "，其持仓百分比如下：\r\n");
        boolean first = true;

        // Shares follow visibleItems, so rows hidden by showZero are left out and entries appear
        // in the current sort order.
        for (com.drabetix.model.MetricsRecord record : visibleItems) {
            if (first) first = false;
            else sb.append("；\r\n");

            // Each share is quantity times price over the portfolio's market value. For example,
            // 100 units at 12.5 in a portfolio worth 5000 print 25.0%; the cash row's unit price
            // of 1.0 makes its value equal to the cash amount.
            double marketValue = record.getQuantity() * record.getPrice();
            double percent = marketValue / portfolio.portfolio.getMarketValue() * 100.0;

            if (record.getSymbol().equals("C999999")) {
                sb.append(String.format("%s: %.1f%%", record.getName(), percent));
            } else {
                sb.append(String.format("%s(%s): %.1f%%", record.getName(), record.getCode(), percent));
            }
        }

        sb.append("。\r\n投资有风险，供参考。");

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(sendIntent, "分享"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("PortfolioHomeActivity", "requestCode=" + requestCode +
                ", resultCode=" + resultCode);

        // Request codes match those used at launch: 11 for add, 12 for import and 13 for
        // transactions. Any other code is only logged.
        if (requestCode == 11 || requestCode == 12)
            onAddResult(resultCode, data);
        else if (requestCode == 13) {
            onTransactionsResult(resultCode, data);
        }
    }

    public void onBackClicked(View view) {
        //return the change status
        Intent intent = new Intent();
        // Tells the caller whether any child screen reported edits during this visit.
        intent.putExtra("isChanged", hasChanges);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio_home);

        Intent intent = getIntent();
        portId = intent.getStringExtra("portId");
        portfolio = com.drabetix.common.PortfolioManager.getInstance().portfolios.get(portId);
        // A missing portfolio leaves nothing to show, so the screen closes.
        if (portfolio == null) {
            Log.e("PortfolioHomeActivity", "why no portfolio for portId=" + portId);
            finish();
            return;
        }

        TextView txtTitle = (TextView)findViewById(R.id.txtTitle);
        txtTitle.setText(portfolio.description);

        // updateHeader and setupList read portfolio, which the null check above ensures is set.
        updateHeader();
        bindButtons();
        setupList();

        ImageButton btnRefresh = (ImageButton)findViewById(R.id.btnRefresh);
        btnRefresh.setOnClickListener(new PortfolioHomeClickListener(this));

        ImageButton btnMore = (ImageButton)findViewById(R.id.btnMore);
        btnMore.setOnClickListener(new PortfolioHomeActionClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware menu key opens the same popup as btnMore. Both handled keys return true
        // without calling super, so the default key handling does not run for them.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            View btnMore = findViewById(R.id.btnMore);
            showMoreMenu(btnMore);
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // back goes through onBackClicked so the change status is returned
            onBackClicked(null);
        }
        else {
            return super.onKeyDown(keyCode, event);
        }

        return true;
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }
}
