/*
 * Shows the account's stored list of securities as a sortable quote table and keeps it in step
 * with that list. On view creation it builds rows from the suggestion cache if the cache covers
 * every symbol; otherwise it posts a reload. loadData asks the cache for fresh summaries, and
 * MarketsHandler turns a what=1 message into onRefreshDone, which rebuilds the rows. marketRows
 * holds rows in stored order and shownRows the possibly sorted copy the adapter displays, so every
 * change resets the adapter data and refreshes the list view. Adding goes through a search screen
 * with request code 11, and removing asks for confirmation first.
 */
package com.drabetix.activity;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.drabetix.R;
import com.drabetix.common.AccountManager;
import com.drabetix.common.DateUtils;
import com.drabetix.common.FreezePanesListView;
import com.drabetix.common.QuoteRow;
import com.drabetix.common.QuoteTableAdapter;
import com.drabetix.common.SecurityInfo;
import com.drabetix.common.SuggestionCache;
import com.drabetix.model2.Security;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MarketsFragment extends Fragment {
	/**
	 * Date range passed to the adapter, taken in rebuildRows from the row with the latest trading
	 * day; both are null when no row was built.
	 */
	Calendar startDate, endDate;
	QuoteTableAdapter adapter;
	FreezePanesListView listView;
	/**
	 * Rows in the order of allQuotes. shownRows is a separate list that sorting reorders, so
	 * clearing a sort can copy this one back.
	 */
	List marketRows = null;
	List shownRows = null;
	/**
	 * Security list last read from AccountManager, in stored order; each element is cast to
	 * Security.
	 */
	List allQuotes;

	/**
	 * Created with the fragment, so it is bound to the looper of the thread that created it.
	 */
	Handler handler = new MarketsHandler(this);

	/**
	 * Runs after the user confirms. ctxMenuPos indexes shownRows, so the row removed is the one
	 * displayed there even when the list is sorted. The row is removed by identity from both
	 * lists. allQuotes is then rebuilt without any security whose symbol equals the row's title,
	 * saved locally, and uploaded only when logged in.
	 */
	void removeItem(int ctxMenuPos) {
		QuoteRow row = (QuoteRow) shownRows.get(ctxMenuPos);
		marketRows.remove(row);
		shownRows.remove(row);
		adapter.setData(startDate, endDate, shownRows);
		listView.refreshData(true);

		AccountManager mgr = AccountManager.getInstance();
		List quotes = new ArrayList();
		for (Object quote : allQuotes) {
			Security security = (Security) quote;
			if (!security.symbol.equals(row.title)) {
				quotes.add(security);
			}
		}
		mgr.updateMarkets(quotes);
		// Replacing allQuotes keeps a later rebuildRows from bringing the removed row back.
		allQuotes = quotes;
		if (mgr.loggedIn) {
			mgr.uploadMarkets();
		}
	}

	/**
	 * Only when the search reports at least one addition does it upload (if logged in) and reload
	 * with refresh set to true. A null intent or an updateCount of 0 leaves the list untouched.
	 */
	void onSearchResult(int resultCode, Intent data) {
		if (data == null) {
			return;
		}
		int updateCount = data.getIntExtra("updateCount", 0);
		if (updateCount >= 1) { // has add something
			AccountManager mgr = AccountManager.getInstance();
			if (mgr.loggedIn) {
				mgr.uploadMarkets();
			}
			loadData(true);
		}
	}

	/**
	 * The response can arrive after the activity has gone, so it returns before touching views or
	 * showing toasts. Code 200 rebuilds rows from the cache and redraws; any other code keeps the
	 * old rows and shows the message.
	 */
	void onRefreshDone(int code, String message) {
		Log.d("FragmentMarkets", "onRefreshDone: code=" + code + ", message=" + message);
		if (getActivity() == null || getActivity().isFinishing()) {
			Log.w("FragmentMarkets", "onRefreshDone but activity is finished");
			return;
		}
		showRefreshing(false);
		if (code == 200) {
			rebuildRows(true);
			Toast.makeText(getActivity(), "更新成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), "更新失败：" + message, Toast.LENGTH_SHORT).show();
		}
	}

	void onRefreshClicked(View view) {
		loadData(true);
	}

	/**
	 * Checks the position against shownRows before use. The row's fields go out under different
	 * extra names: title as secId, tag as ticker, label as shortName and symbol as securityType.
	 */
	void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
		if (shownRows != null && position >= 0 && position < shownRows.size()) {
			QuoteRow row = (QuoteRow) shownRows.get(position);
			if (row != null) {
				Intent intent = new Intent(getActivity(), SecurityPeriodReturnActivity.class);
				intent.putExtra("secId", row.title);
				intent.putExtra("ticker", row.tag);
				intent.putExtra("shortName", row.label);
				intent.putExtra("securityType", row.symbol);
				getActivity().startActivity(intent);
			}
		}
	}

	/**
	 * Swaps the progress bar and the refresh button so only one shows. It does nothing while the
	 * fragment has no view.
	 */
	void showRefreshing(boolean refreshing) {
		View view = this.getView();
		if (view != null) {
			ProgressBar pgbRefreshing = (ProgressBar) view.findViewById(R.id.pgbRefresh);
			pgbRefreshing.setVisibility(refreshing ? View.VISIBLE : View.GONE);
			ImageButton btnRefreshIcon = (ImageButton) this.getView().findViewById(R.id.btnRefresh);
			btnRefreshIcon.setVisibility(refreshing ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * Builds rows with refresh false and does not touch the adapter, because onCreateView calls it
	 * before the adapter and list view exist. It returns false when the cache cannot cover the
	 * symbols, and the row lists stay as they were.
	 */
	boolean tryLoadFromCache() {
		AccountManager mgr = AccountManager.getInstance();
		allQuotes = mgr.getMarkets();
		String[] symbols = toSymbols(allQuotes);
		SuggestionCache cache = SuggestionCache.getInstance();
		if (cache.isCacheAvailable(symbols)) {
			rebuildRows(false);
			return true;
		}
		return false;
	}

	/**
	 * Always returns true, and changes nothing until both row lists exist. A non-zero order sorts
	 * shownRows in place through the adapter, so marketRows keeps the loaded order. For example,
	 * after sorting by a column, order 0 replaces shownRows with a fresh copy of marketRows.
	 */
	boolean onSortChanged(int column, int order, boolean refresh) {
		if (shownRows != null && marketRows != null) {
			// order 0 means unsorted, so the loaded order is restored from marketRows.
			if (order == 0) {
				shownRows = new ArrayList();
				shownRows.addAll(marketRows);
				adapter.setData(startDate, endDate, shownRows);
				listView.refreshData(refresh);
			} else {
				adapter.sortItems(shownRows, column, order);
				adapter.setData(startDate, endDate, shownRows);
				listView.refreshData(refresh);
			}
		}
		return true;
	}

	/**
	 * Maps each Security to its symbol in list order; an empty list gives an empty array.
	 */
	String[] toSymbols(List quotes) {
		String[] symbols = new String[quotes.size()];
		int index = 0;
		for (Object quote : quotes) {
			Security security = (Security) quote;
			symbols[index] = security.symbol;
			index++;
		}
		return symbols;
	}

	/**
	 * Out-of-range positions are ignored, so no dialog opens for a stale context-menu position.
	 * The positive button's listener carries the position to act on.
	 */
	void confirmRemove(int ctxMenuPos) {
		if (shownRows == null || ctxMenuPos < 0 || ctxMenuPos >= shownRows.size()) {
			return;
		}
		AlertDialog.Builder alert = new AlertDialog.Builder(this.getActivity());
		alert.setIcon(null);
		alert.setTitle("温馨提示");
		alert.setMessage("删除之后不可以恢复，请确认是否继续删除？");
		alert.setPositiveButton("确定", new DialogPositionListener(this, ctxMenuPos));
		alert.setNegativeButton("取消", null);
		alert.show();
	}

	/**
	 * Request code 11 is the one onActivityResult routes to onSearchResult.
	 */
	void onAddClicked(View view) {
		Intent intent = new Intent(getActivity(), SecuritySearchActivity.class);
		intent.putExtra("chooseForWhat", 3);
		startActivityForResult(intent, 11);
	}

	/**
	 * Shows the spinner first. The cache call reports back through ActionResultCallback, and
	 * showRefreshing(false) runs only in onRefreshDone.
	 */
	void loadData(boolean refresh) {
		Log.d("FragmentMarkets", "start to load data asynchronously...");
		showRefreshing(true);
		AccountManager mgr = AccountManager.getInstance();
		allQuotes = mgr.getMarkets();
		String[] symbols = toSymbols(allQuotes);
		SuggestionCache cache = SuggestionCache.getInstance();
		cache.getSecuritiesSummary(symbols, refresh, new ActionResultCallback(this));
	}

	/**
	 * Builds a row for each stored security that has cached detail and skips the others, so the
	 * table can hold fewer rows than allQuotes. shownRows is reset to loaded order. With refresh
	 * true, the list's current sort, if any, is applied again before the redraw; with refresh
	 * false, only the fields change.
	 */
	void rebuildRows(boolean refresh) {
		SuggestionCache cache = SuggestionCache.getInstance();
		marketRows = new ArrayList();
		startDate = null;
		endDate = null;
		if (allQuotes != null) {
			for (Object quote : allQuotes) {
				Security security = (Security) quote;
				String secId = security.symbol;
				SecurityInfo info = cache.securities.get(secId);
				if (info == null || info.detail == null) {
					continue;
				}
				// The thirteenth argument uses the start price when the trading day is later than
				// the quote time, else the quote price. For example, a trading day of 1000 ms and
				// a quote time of 900 ms picks the start price.
				QuoteRow row = QuoteRow.create(secId, info.detail.getSecurityCode(), info.detail.getSecurityType(), info.name, info.exchange,
						DateUtils.fromMillis(info.detail.getQuoteTime()), info.detail.getQuotePrice(), info.detail.getQuoteChange(),
						info.detail.getEstimated(), DateUtils.fromMillis(info.detail.getStartTime()), info.detail.getStartPrice(), info.detail.getStartBasePrice(),
						info.detail.getTradingDay() > info.detail.getQuoteTime() ? info.detail.getStartPrice() : info.detail.getQuotePrice(), info.detail.getWeekAgoPrice(),
						info.detail.getMonthAgoPrice(), info.detail.getYearAgoPrice());
				// The date range comes from the record with the latest getTradingDay time across all
				// rows.
				if (startDate == null) {
					startDate = DateUtils.fromMillis(info.detail.getTradingDay());
					endDate = DateUtils.fromMillis(info.detail.getStartTime());
				} else {
					// For example, trading days of 100, then 300, then 200 take the range from the
					// row with 300, since only a strictly later day replaces it.
					if (info.detail.getTradingDay() > startDate.getTimeInMillis()) {
						startDate = DateUtils.fromMillis(info.detail.getTradingDay());
						endDate = DateUtils.fromMillis(info.detail.getStartTime());
					}
				}
				marketRows.add(row);
			}
		}
		shownRows = new ArrayList();
		shownRows.addAll(marketRows);
		if (refresh) {
			// A sort column below 0 or an order of 0 means no active sort, so rows are shown in
			// loaded order.
			if (listView.getCurrentSortColumn() >= 0 && listView.getCurrentSortOrder() != 0) {
				onSortChanged(
						listView.getCurrentSortColumn(),
						listView.getCurrentSortOrder(),
						true);
			} else {
				adapter.setData(startDate, endDate, shownRows);
				listView.refreshData(true);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 11) {
			onSearchResult(resultCode, data);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		super.onContextItemSelected(item);
		// The menu is registered only on the movable list, whose adapter holds shownRows, and the
		// position is passed on as an index into it.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		Log.d("FragmentMarkets", "position:" + info.position);
		switch (item.getItemId()) {
		case R.id.ctmAddMoreMarkets:
			onAddClicked(null);
			break;
		case R.id.ctmRemoveFromMarkets:
			confirmRemove(info.position);
			break;
		}
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("FragmentMarkets", "onCreate is called");
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getActivity().getMenuInflater();
		inflater.inflate(R.menu.markets_context, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		Log.d("FragmentMarkets", "onCreateView is called");

		View root = inflater.inflate(R.layout.main_tab_03, container, false);
		// This runs before the adapter is created, so rows built from the cache reach it through
		// the setData call below. On a cache miss the reload is posted to run after this method
		// returns.
		if (!tryLoadFromCache()) {
			root.post(new ReloadRunnable(this));
		}

		adapter = new QuoteTableAdapter(getActivity());
		adapter.setData(startDate, endDate, shownRows);
		listView = (FreezePanesListView) root.findViewById(R.id.marketsList);
		listView.setAdapter(adapter);
		listView.movableList.setOnItemClickListener(new ItemClickForwarder(this));
		listView.setSortChangedListener(new SortChangeForwarder(this));
		// A long press on the movable list opens the menu built in onCreateContextMenu.
		registerForContextMenu(listView.movableList);

		ImageButton refreshBtn = (ImageButton) root.findViewById(R.id.btnRefresh);
		refreshBtn.setOnClickListener(new AddClickListener(this));

		ImageButton addBtn = (ImageButton) root.findViewById(R.id.btnPlus);
		addBtn.setOnClickListener(new MarketsAddClickListener(this));

		return root;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("FragmentMarkets", "onDestroy is called");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Log.d("FragmentMarkets", "onDestroyView is called");
	}
}
