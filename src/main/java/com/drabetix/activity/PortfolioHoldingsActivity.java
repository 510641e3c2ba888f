/*
 * Shows per-security results for one portfolio over a period set by the launching intent, in a
 * sortable frozen-pane list. onCreate reads the portfolio id, period type and date bounds, labels
 * the period with buildPeriodLabel, wires up the list and calls loadData. loadData shows a
 * progress dialog and asks PortfolioManager for the holdings, passing a callback bound to this
 * activity. onRefreshDone then closes the dialog and, on HTTP_OK, copies allHoldings into
 * visibleHoldings and shows them, reapplying any active sort. Sorting reorders visibleHoldings,
 * while allHoldings keeps the loaded order so the unsorted view can be restored.
 */
package com.drabetix.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.drabetix.R;
import com.drabetix.common.FreezePanesListView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PortfolioHoldingsActivity extends Activity {
    private com.drabetix.common.ProgressDialog progressDialog;
    /**
     * Rows in the order they were loaded. onRefreshDone copies this list on success, so it must
     * already hold the new rows when the HTTP_OK result arrives.
     */
    List allHoldings;
    /**
     * Copy of allHoldings that sorting reorders; row indexes from list clicks refer to this order.
     */
    List visibleHoldings;

    private String portId;
    private int periodType;
    private Calendar startDate;
    private Calendar endDate;
    private com.drabetix.common.ProfitListAdapter holdingsAdapter;
    private FreezePanesListView holdingsList;

    @SuppressLint("HandlerLeak")
    Handler handler = new PortfolioHoldingsHandler(this);

    /**
     * Builds the subtitle from periodType. Types 0 and 1 add the end date; 2 to 19 and 900 add a
     * start-to-end span; 910 shows only the end date; 911 is labelled as a week, and 912 to 914 as
     * a month, quarter or year; any other value is shown as an interval.
     */
    String buildPeriodLabel() {
        String period;
        com.drabetix.model.DateRange range = new com.drabetix.model.DateRange(periodType, startDate, endDate);
        
        if (periodType == 0) {
			period = String.format("%s（%s）", range.format(),
					com.drabetix.common.DateUtils.formatDate(range.end));
		} else if (periodType == 1) {
			period = String.format("%s（%s）", range.format(),
					com.drabetix.common.DateUtils.formatDate(range.end));
		} else if (periodType >= 2 && periodType <= 19
				|| periodType == 900) {
			// The shown start is range.start advanced one day by DateUtils.add, so a range.start
			// of 31 March prints as 1 April. The 911 and fallback branches use the same shift.
			Calendar prevStartDate = com.drabetix.common.DateUtils.add(
					range.start, Calendar.DATE, 1);
			period = String.format("%s（%s - %s）", range.format(),
					com.drabetix.common.DateUtils.formatDate(prevStartDate), com.drabetix.common.DateUtils.formatDate(range.end));
		} else if (periodType == 910) {
			period = String.format("%s", com.drabetix.common.DateUtils.formatDate(range.end));
		} else if (periodType == 911) {
			Calendar prevStartDate = com.drabetix.common.DateUtils.add(
					range.start, Calendar.DATE, 1);
			period = String.format("周（%s - %s）",
					com.drabetix.common.DateUtils.formatDate(prevStartDate), com.drabetix.common.DateUtils.formatDate(range.end));
		} else if (periodType == 912) {
			period = String.format("%s月份", range.format());
		} else if (periodType == 913) {
			period = String.format("%s季度", range.format());
        } else if (periodType == 914) {
            period = String.format("%s年度", range.format());
		} else {
			Calendar prevStartDate = com.drabetix.common.DateUtils.add(
					range.start, Calendar.DATE, 1);
			period = String.format("区间（%s - %s）",
					com.drabetix.common.DateUtils.formatDate(prevStartDate),
					com.drabetix.common.DateUtils.formatDate(range.end));
		}
        
        return period;
    }

    void openTransactions(int index) {
        // index comes from a list click and is looked up in visibleHoldings, so it follows the
        // sorted order on screen, not allHoldings.
        com.drabetix.model.SecurityMetrics sec = (com.drabetix.model.SecurityMetrics) visibleHoldings.get(index);
        Intent intent = new Intent(this, PortfolioTransactionsActivity.class);
        intent.putExtra("portId", portId);
        intent.putExtra("secId", sec.getSymbol());
        intent.putExtra("ticker", sec.getCode());
        intent.putExtra("shortName", sec.getName());
        startActivity(intent);
    }

    void onRefreshDone(int code, String text) {
        // A result arriving after finish is dropped without touching views or the dialog.
        // onDestroy later dismisses any dialog still set.
        if (isFinishing()) {
            Log.d("", "activity is finishing in onRefreshDone(code=" + code + ")");
            return;
        }

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        progressDialog = null;

        // On failure the previous rows stay in the list and the help section is shown. A later
        // success hides it again.
        if (code != HttpURLConnection.HTTP_OK) {
            Toast.makeText(this, "加载失败："+text, Toast.LENGTH_SHORT).show();
            findViewById(R.id.sectionHelp).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.sectionHelp).setVisibility(View.GONE);
            // A fresh copy is made so that a later sort never reorders allHoldings.
            visibleHoldings = new ArrayList();
            visibleHoldings.addAll(allHoldings);
            // If a column sort is active, onSortChanged reapplies it to the new rows and refreshes
            // with false. Otherwise the rows are shown in loaded order with refreshData(true).
            if (holdingsList.getCurrentSortColumn() >= 0 &&
                    holdingsList.getCurrentSortOrder() != 0) {
                onSortChanged(holdingsList.getCurrentSortColumn(),
                        holdingsList.getCurrentSortOrder());
            } else {
                holdingsAdapter.setItems(visibleHoldings);
                holdingsList.refreshData(true);
            }
        }
    }

    void onReloadClicked(View view) {
        Log.d("", "reload...");
        loadData();
    }

    boolean onSortChanged(int column, int order) {
        // Order 0 means unsorted. visibleHoldings is rebuilt from allHoldings to recover the
        // loaded order, because sorted rows are kept in visibleHoldings itself.
        if (order == 0) {
            visibleHoldings = new ArrayList();
            visibleHoldings.addAll(allHoldings);
            holdingsAdapter.setItems(visibleHoldings);
            holdingsList.refreshData(false);
        } else {
            holdingsAdapter.sortItems(visibleHoldings, column, order);
            holdingsAdapter.setItems(visibleHoldings);
            holdingsList.refreshData(false);
        }

        return true;
    }

    void setupDefaults() {
    }

    void loadData() {
        // The dialog is replaced on every load, so a dialog still up from an earlier load is
        // dismissed first.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // The new dialog stays up until onRefreshDone or onDestroy dismisses it.
        progressDialog = com.drabetix.common.ProgressDialog.showProgressDialogWithOptions(this, true, null);

        com.drabetix.common.PortfolioManager.getInstance().getHoldings(
                portId,
                periodType,
                startDate,
                endDate,
                new PortfolioHoldingsCallback(this)
        );
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio_holdings);

        Intent intent = getIntent();
        portId = intent.getStringExtra("portId");
        // periodType defaults to 1 when the extra is missing, and both dates are parsed from
        // string extras.
        periodType = intent.getIntExtra("periodType", 1);
        startDate = com.drabetix.common.DateUtils.parseDate(intent.getStringExtra("startDate"));
        endDate = com.drabetix.common.DateUtils.parseDate(intent.getStringExtra("endDate"));

        TextView txtSubtitle = (TextView)findViewById(R.id.txtSubtitle);
        txtSubtitle.setText(buildPeriodLabel());

        {
            holdingsAdapter = new com.drabetix.common.ProfitListAdapter(this);
            // visibleHoldings is still null here; rows arrive only through onRefreshDone after
            // loadData.
            holdingsAdapter.setItems(visibleHoldings);
            holdingsList = (FreezePanesListView)findViewById(R.id.holdingsList);
            holdingsList.setAdapter(holdingsAdapter);
            holdingsList.movableList.setOnItemClickListener(new PortfolioHoldingsItemClickListener(this));
            holdingsList.setSortChangedListener(new PortfolioHoldingsLongPressListener(this));
        }

        setupDefaults();
        loadData();

        ((Button) this.findViewById(R.id.btnReload)).setOnClickListener(
                new PortfolioHoldingsClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Null once onRefreshDone has run; non-null only while a load is pending.
        if (progressDialog != null) {
            Log.d("", "progress dialog is showing=" + progressDialog.isShowing());
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = null;
        }

        super.onDestroy();
    }
}
