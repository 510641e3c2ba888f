/*
 * Shows the user's favorite securities in a sortable quote table and offers actions on each row.
 * onCreateView first tries the SuggestionCache; on a miss it posts a load, and that load's
 * asynchronous result ends in onRefreshDone. Both paths go through rebuildRows, which turns cache
 * entries into allRows (favorites order) and rows (display order). Context-menu actions remove a
 * favorite, add or view transactions through portfolio choosers, or share; the choosers keep the
 * chosen entry in selectedPortId, and their dialog listeners call back into this fragment. Screens
 * started for a result are routed back by request code in onActivityResult.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.drabetix.R;
import com.drabetix.account.AccountLoginActivity;
import com.drabetix.common.AccountManager;
import com.drabetix.common.DateUtils;
import com.drabetix.common.FreezePanesListView;
import com.drabetix.common.PortfolioData;
import com.drabetix.common.PortfolioManager;
import com.drabetix.common.QuoteRow;
import com.drabetix.common.QuoteTableAdapter;
import com.drabetix.common.SecurityInfo;
import com.drabetix.common.SuggestionCache;
import com.drabetix.model.MetricsRecord;
import com.drabetix.model2.Security;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FavoriteFragment
        extends Fragment {

    /**
     * Created in onCreateView, and later methods use it without checking, so a rebuild that
     * touches it must wait until the view is built.
     */
    QuoteTableAdapter adapter;
    FreezePanesListView listView;
    /**
     * Favorites as last read from AccountManager; loadData and tryLoadFromCache refresh it, and
     * rebuildRows uses it to pick cache entries.
     */
    List<Security> securities;
    /**
     * Together with latestDate, these are the period bounds handed to the adapter with the rows;
     * they come from the security with the latest trading day and stay null when no row was built.
     */
    Calendar earliestDate;

    Calendar latestDate;

    /**
     * Rows in favorites order, kept as the baseline that sortRows restores when the sort order is
     * 0.
     */
    List<QuoteRow> allRows = null;
    /**
     * Rows in the order currently shown; positions from list clicks and context menus index into
     * this list.
     */
    List<QuoteRow> rows = null;

    /**
     * Holds the whole chooser entry text; the confirm listeners split off its first token.
     */
    String selectedPortId = null;

    /**
     * Row position remembered by showPortfolioPicker, so that a portfolio created from the chooser
     * can still receive the transaction in onPortfolioAddResult; it is -1 until a chooser is
     * opened.
     */
    int pendingPosition = -1;

    final MessageHandler handler = new MessageHandler(this);

    /**
     * Removes the row object from both lists and redraws, then saves every favorite whose symbol
     * differs from row.title, so all entries with that symbol are dropped. The securities field is
     * not reassigned and keeps the entry until the next load. The upload runs only when logged in.
     */
    void removeFavorite(int position) {
        QuoteRow row = rows.get(position);
        allRows.remove(row);
        rows.remove(row);
        adapter.setData(latestDate, earliestDate, rows);
        listView.refreshData(true);

        AccountManager instance = AccountManager.getInstance();
        List<Security> saving = new ArrayList<>();
        for (Security s : securities) {
            if (s.symbol.equals(row.title)) {
                continue;
            }
            saving.add(s);
        }
        instance.updateFavorites(saving);
        if (instance.loggedIn) {
            instance.uploadFavorites();
        }
    }

    /**
     * Only logs the extra; the favorites are not reloaded after login.
     */
    void onLoginResult(int code, Intent data) {
        if (code == Activity.RESULT_OK) {
            boolean hasLogin = data.getBooleanExtra("hasLogin", false);
            Log.d("FragmentFavorite", "Login OK? " + hasLogin);
        }
    }

    /**
     * Asynchronous callback; the activity check keeps the toasts and views from being touched once
     * the activity is gone or finishing. Code 200 counts as success and rebuilds the rows with the
     * current sort reapplied; any other code shows the message in a failure toast.
     */
    void onRefreshDone(int code, String message) {
        Log.d("FragmentFavorite", "onRefreshDone: code=" + code + ", message=" + message);
        if (getActivity() == null || getActivity().isFinishing()) {
            Log.w("FragmentFavorite", "onRefreshDone but activity is finished");
        } else {
            setLoading(false);

            if (code == 200) {
                rebuildRows(true);
                Toast.makeText(getActivity(), "更新成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "更新失败：" + message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Forces a fresh fetch instead of reading the cache.
     */
    void onRefreshClicked(View v) {
        Log.d("FragmentFavorite", "onRefreshClicked");
        loadData(true);
    }

    /**
     * Opens the period-return screen for the tapped row; it ignores positions outside rows, null
     * rows and clicks made before any data loaded.
     */
    void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (rows == null) {
            return;
        }
        if (position < 0 || position >= rows.size()) {
            return;
        }
        QuoteRow row = rows.get(position);
        if (row == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), SecurityPeriodReturnActivity.class);
        intent.putExtra("secId", row.title);
        intent.putExtra("ticker", row.tag);
        intent.putExtra("shortName", row.label);
        intent.putExtra("securityType", row.symbol);
        startActivity(intent);
    }

    void showNoHoldingDialog(String sec) {
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle("温馨提示");
        b.setMessage("您目前没有任何投资组合里含有证券“" + sec + "”的交易。");
        b.setNegativeButton("知道了", null);
        b.show();
    }

    /**
     * Shows the progress bar and the refresh button in turn, never both; it does nothing while the
     * fragment has no view.
     */
    void setLoading(boolean v) {
        View view = getView();
        if (view != null) {
            ((ProgressBar) view.findViewById(R.id.pgbRefresh)).setVisibility(v ? View.VISIBLE : View.GONE);
            ((ImageButton) getView().findViewById(R.id.btnRefresh)).setVisibility(v ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Reads the favorites and asks the cache whether it can serve their ids. On a hit it builds
     * the rows without notify, because onCreateView calls this before the adapter and list exist.
     */
    boolean tryLoadFromCache() {
        AccountManager instance = AccountManager.getInstance();
        securities = instance.getFavorites();
        String[] ids = extractIds(securities);
        SuggestionCache cache = SuggestionCache.getInstance();
        if (cache.isCacheAvailable(ids)) {
            rebuildRows(false);
            return true;
        }
        return false;
    }

    /**
     * Order 0 restores rows from allRows; any other order sorts rows in place through the adapter
     * by that column. Either way the adapter receives the list and the view redraws, with force
     * passed on. It returns true in every case, including when no data is loaded.
     */
    boolean sortRows(int whichColumn, int order, boolean force) {
        if (rows == null || allRows == null) {
            return true;
        }

        if (order == 0) {
            rows.clear();
            rows.addAll(allRows);
            adapter.setData(latestDate, earliestDate, rows);
            listView.refreshData(force);
        } else {
            adapter.sortItems(rows, whichColumn, order);
            adapter.setData(latestDate, earliestDate, rows);
            listView.refreshData(force);
        }
        return true;
    }

    /**
     * Maps each favorite to its symbol in the same order, giving the ids the cache is queried
     * with; an empty list gives an empty array.
     */
    String[] extractIds(List<Security> list) {
        String[] ret = new String[list.size()];
        int index = 0;
        for (Security sec : list) {
            ret[index] = sec.symbol;
            ++index;
        }
        return ret;
    }

    /**
     * The result comes back to onActivityResult under request code 14.
     */
    void openLogin() {
        Intent intent = new Intent(getActivity(), AccountLoginActivity.class);
        startActivityForResult(intent, 14);
    }

    /**
     * Asks for confirmation only for a valid position; the positive button hands that position to
     * IndexedClickListener, and cancel just closes the dialog.
     */
    void confirmRemove(int position) {
        if (rows == null) {
            return;
        }
        if (position < 0 || position >= rows.size()) {
            return;
        }
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setIcon(null);
        b.setTitle("温馨提示");
        b.setMessage("删除之后不可以恢复，请确认是否继续删除？");
        b.setPositiveButton("确定", new IndexedClickListener(this, position));
        b.setNegativeButton("取消", null);
        b.show();
    }

    /**
     * Joins the row position saved by showPortfolioPicker with the new portfolio's id, so the
     * add-transaction flow continues on the same row.
     */
    void onPortfolioAddResult(int code, Intent data) {
        if (code == Activity.RESULT_OK) {
            String portId = data.getStringExtra("portId");
            addTransaction(pendingPosition, portId);
        }
    }

    /**
     * Requires rows to be loaded; stores portId as the selection and opens the add-transaction
     * screen for the row.
     */
    void addTransaction(int position, String portId) {
        if (position < 0 || position >= rows.size()) {
            Log.e("FragmentFavorite", "why doAddTransaction's position is " + position);
            return;
        }
        selectedPortId = portId;
        QuoteRow v = rows.get(position);
        Intent intent = new Intent(getActivity(), TransactionAddActivity.class);
        intent.putExtra("portId", portId);
        intent.putExtra("secId", v.title);
        intent.putExtra("ticker", v.tag);
        intent.putExtra("shortName", v.label);

        // Started from the host activity, so the result goes to the activity's onActivityResult
        // with code 12 rather than straight to this fragment.
        getActivity().startActivityForResult(intent, 12);
    }

    /**
     * Opens search with chooseForWhat 2; its result arrives under request code 11 and is handled
     * in onSearchResult.
     */
    void openSearch(View view) {
        Intent intent = new Intent(getActivity(), SecuritySearchActivity.class);
        intent.putExtra("chooseForWhat", 2);
        startActivityForResult(intent, 11);
    }

    /**
     * Shows the spinner, re-reads the favorites and requests their summaries, passing force on to
     * the cache; the result is delivered to a ResultMessageListener built around this fragment.
     */
    void loadData(boolean force) {
        Log.d("FragmentFavorite", "start to load data asynchronously...");
        setLoading(true);

        AccountManager instance = AccountManager.getInstance();
        securities = instance.getFavorites();
        String[] ids = extractIds(securities);
        SuggestionCache.getInstance().getSecuritiesSummary(ids, force, new ResultMessageListener(this));
    }

    /**
     * The positive button hands off to ConfirmClickListener; the other button just closes the
     * dialog.
     */
    void promptLogin() {
        new AlertDialog.Builder(getActivity())
                .setTitle("温馨提示")
                .setMessage("您需要登陆之后才能执行此操作。现在就去登陆？")
                .setNegativeButton("稍后再去", null)
                .setPositiveButton("好的", new ConfirmClickListener(this))
                .show();
    }

    /**
     * Validates the position and saves it in pendingPosition, then requires login and at least one
     * portfolio before showing the chooser.
     */
    void showPortfolioPicker(int position) {
        if (rows == null) {
            return;
        }
        if (position < 0 || position >= rows.size()) {
            return;
        }
        pendingPosition = position;
        AccountManager instance = AccountManager.getInstance();
        if (!instance.loggedIn) {
            promptLogin();
            return;
        }
        PortfolioManager pmgr = PortfolioManager.getInstance();
        if (pmgr.portfolios.size() == 0) {
            showNoPortfolioDialog();
            return;
        }

        // each entry reads "<portfolio id> <description>"
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, PortfolioData> entry : pmgr.portfolios.entrySet()) {
            names.add(entry.getValue().name + " " + entry.getValue().description);
        }
        // Sorting fixes the dialog order; for example, entries "B x" and "A y" show as "A y" then
        // "B x", and "A y" is preselected.
        Collections.sort(names);
        String[] list = new String[names.size()];
        for (int i = 0; i < list.length; ++i) {
            list[i] = names.get(i);
        }
        // Primes the selection with the preselected first entry, because the choice listener runs
        // only when an item is tapped, so confirming straight away still has a value.
        selectedPortId = list[0];

        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle("向哪个组合添加交易？");
        // The positive button adds to the chosen portfolio, the negative one creates a new
        // portfolio, and the neutral one only logs.
        b.setSingleChoiceItems(list, 0, new AddTransactionChoiceListener(this, list));
        b.setPositiveButton("确定", new AddTransactionConfirmListener(this, position));
        b.setNegativeButton("新建一个", new NewPortfolioButtonListener(this));
        b.setNeutralButton("取消", new CancelLogListener(this));
        b.show();
    }

    void onAddTransactionDone(int code, Intent data) {
        Log.d("FragmentFavorite", "onAddTransactionDone, code=" + code);
    }

    /**
     * Opens the transaction list of portId for the row's security; the result goes to the host
     * activity with code 13.
     */
    void openTransactions(int position, String portId) {
        selectedPortId = portId;
        QuoteRow v = rows.get(position);
        Intent intent = new Intent(getActivity(), PortfolioTransactionsActivity.class);
        intent.putExtra("portId", portId);
        intent.putExtra("secId", v.title);
        intent.putExtra("ticker", v.tag);
        intent.putExtra("shortName", v.label);

        getActivity().startActivityForResult(intent, 13);
    }

    /**
     * Shares every displayed row as "label(tag)" entries joined by a full-width semicolon and
     * CRLF; for example, two rows give "A(a)；\r\nB(b)" followed by the closing text. With no rows,
     * only the header and footer remain.
     */
    void shareFavorites(View view) {
        if (rows == null) {
            return;
        }
        String subject = String.format("自选股 - 来自于“星河理财®”");
        StringBuilder sb = new StringBuilder();
        sb.append("我在使用“星河理财®”管理自选股和投资组合。下面是我关注的自选股（基金）：\r\n");
        boolean first = true;
        for (QuoteRow row : rows) {
            if (first) {
                first = false;
            } else {
                sb.append("；\r\n");
            }
            sb.append(String.format("%s(%s)", row.label, row.tag));
        }
        sb.append("。\r\n投资有风险，供参考。");
        String text = sb.toString();

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(share, "分享"));
    }

    /**
     * Rebuilds allRows and rows from the cached summaries of the current favorites and skips any
     * favorite whose summary or detail is missing. With notify, the list's current sort is
     * reapplied; without it, the adapter is not touched.
     */
    void rebuildRows(boolean notify) {
        SuggestionCache instance = SuggestionCache.getInstance();
        allRows = new ArrayList<>();
        earliestDate = null;
        latestDate = null;
        if (securities != null) {
            for (Security sec : securities) {
                String secId = sec.symbol;
                SecurityInfo info = instance.securities.get(secId);
                if (info == null || info.detail == null) {
                    Log.e("FragmentFavorite", "no summary found for security: " + secId);
                    continue;
                }
                // The thirteenth argument is the start price when the trading day is later than
                // the quote time, otherwise the quote price.
                QuoteRow row = QuoteRow.create(
                        secId, info.detail.getSecurityCode(), info.detail.getSecurityType(), info.name, info.exchange,
                        DateUtils.toCalendar(info.detail.getQuoteTime()), info.detail.getQuotePrice(), info.detail.getQuoteChange(), info.detail.getEstimated(),
                        DateUtils.toCalendar(info.detail.getStartTime()), info.detail.getStartPrice(), info.detail.getStartBasePrice(),
                        info.detail.getTradingDay() > info.detail.getQuoteTime() ? info.detail.getStartPrice() : info.detail.getQuotePrice(),
                        info.detail.getWeekAgoPrice(), info.detail.getMonthAgoPrice(), info.detail.getYearAgoPrice()
                );

                // keep the period of the most recently updated security
                if (latestDate == null) {
                    // The first security seen sets both bounds; a later one replaces them only
                    // with a strictly later trading day, so trading days 5, 7, 7 keep the bounds
                    // of the second security.
                    latestDate = DateUtils.toCalendar(info.detail.getTradingDay());
                    earliestDate = DateUtils.toCalendar(info.detail.getStartTime());
                } else if (info.detail.getTradingDay() > latestDate.getTimeInMillis()) {
                    latestDate = DateUtils.toCalendar(info.detail.getTradingDay());
                    earliestDate = DateUtils.toCalendar(info.detail.getStartTime());
                }

                allRows.add(row);
            }
        }
        rows = new ArrayList<>();
        rows.addAll(allRows);
        if (notify) {
            int currentSortColumn = listView.getCurrentSortColumn();
            int currentSortOrder = listView.getCurrentSortOrder();
            // A negative column or order 0 means no sort is active, so rows are shown in favorites
            // order.
            if (currentSortColumn >= 0 && currentSortOrder != 0) {
                sortRows(currentSortColumn, currentSortOrder, true);
            } else {
                adapter.setData(latestDate, earliestDate, rows);
                listView.refreshData(true);
            }
        }
    }

    /**
     * The result arrives under code 15 and continues in onPortfolioAddResult.
     */
    void openCreatePortfolio() {
        Intent i = new Intent(getActivity(), PortfolioAddActivity.class);
        startActivityForResult(i, 15);
    }

    /**
     * Lists only portfolios whose records include the row's symbol. No match shows a notice with
     * the row label, exactly one match opens its transactions directly, and several show a sorted
     * chooser with the first entry preselected.
     */
    void showHoldingPicker(int position) {
        if (rows == null) {
            return;
        }
        if (position < 0 || position >= rows.size()) {
            return;
        }
        QuoteRow row = rows.get(position);

        AccountManager instance = AccountManager.getInstance();
        if (!instance.loggedIn) {
            promptLogin();
            return;
        }
        PortfolioManager pmgr = PortfolioManager.getInstance();
        if (pmgr.portfolios.size() == 0) {
            showNoHoldingsDialog();
            return;
        }

        // only portfolios that hold this security
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, PortfolioData> entry : pmgr.portfolios.entrySet()) {
            PortfolioData data = entry.getValue();
            boolean has = false;
            for (MetricsRecord record : data.portfolio.getRecords()) {
                if (record.getSymbol().equals(row.title)) {
                    has = true;
                    break;
                }
            }
            if (has) {
                names.add(data.name + " " + data.description);
            }
        }

        if (names.size() == 0) {
            showNoHoldingDialog(row.label);
            return;
        }
        if (names.size() == 1) {
            // As in the choosers, only the first space-separated token of the entry is used as the
            // portfolio id.
            openTransactions(position, names.get(0).split(" ")[0]);
            return;
        }

        Collections.sort(names);
        String[] list = new String[names.size()];
        for (int i = 0; i < list.length; ++i) {
            list[i] = names.get(i);
        }
        selectedPortId = list[0];

        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle("含有该证劵的组合，请选择：");
        b.setSingleChoiceItems(list, 0, new ViewTransactionChoiceListener(this, list));
        b.setPositiveButton("确定", new ViewTransactionConfirmListener(this, position));
        b.setNegativeButton("取消", new CancelClickListener(this));
        b.show();
    }

    void onViewTransactionDone(int code, Intent data) {
        Log.d("FragmentFavorite", "onViewTransactionDone: code=" + code);
    }

    void showNoPortfolioDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle("温馨提示");
        b.setMessage("您目前没有任何投资组合。您需要先创建一个投资组合之后，才能往里添加交易。");
        b.setNegativeButton("取消", null);
        b.setPositiveButton("马上创建", new CreateNowListener(this));
        b.show();
    }

    /**
     * Shares one row as text, with the label in the subject and "label(tag)" in the body.
     */
    void shareSecurity(int position) {
        if (rows == null) {
            return;
        }
        if (position < 0 || position >= rows.size()) {
            return;
        }
        QuoteRow row = rows.get(position);
        String subject = String.format("我的自选股之一 - %s - 来自于“星河理财®”", row.label);
        String body = "我在使用“星河理财®”管理我的自选股，其中之一是：" + row.label + "(" + row.tag + ")";

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, body + "。投资有风险，供参考。");
        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(share, "分享"));
    }

    /**
     * The result code is not checked; it reloads with force only when search reports at least one
     * update, uploading the favorites first if logged in.
     */
    void onSearchResult(int code, Intent data) {
        if (data != null) {
            int updateCount = data.getIntExtra("updateCount", 0);
            if (updateCount >= 1) {
                AccountManager instance = AccountManager.getInstance();
                if (instance.loggedIn) {
                    instance.uploadFavorites();
                }
                loadData(true);
            }
        }
    }

    void showNoHoldingsDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle("温馨提示");
        b.setMessage("您目前没有任何投资组合，故没有组合包含此证劵的交易。");
        b.setNegativeButton("知道了", null);
        b.show();
    }

    /**
     * Routes results by the request codes used in openSearch (11), addTransaction (12),
     * openTransactions (13), openLogin (14) and openCreatePortfolio (15); other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            onSearchResult(resultCode, data);
        } else if (requestCode == 12) {
            onAddTransactionDone(resultCode, data);
        } else if (requestCode == 13) {
            onViewTransactionDone(resultCode, data);
        } else if (requestCode == 14) {
            onLoginResult(resultCode, data);
        } else if (requestCode == 15) {
            onPortfolioAddResult(resultCode, data);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        // The position comes from the adapter's context-menu info, and each handler range-checks
        // it; the method returns true even for item ids that match no case.
        super.onContextItemSelected(menuItem);
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo();
        Log.d("FragmentFavorite", "menu position: " + info.position);
        switch (menuItem.getItemId()) {
            case R.id.ctmAddMoreFavorites:
                openSearch(null);
                break;
            case R.id.ctmRemoveFromFavorites:
                confirmRemove(info.position);
                break;
            case R.id.ctmAddTransaction:
                showPortfolioPicker(info.position);
                break;
            case R.id.ctmViewTransaction:
                showHoldingPicker(info.position);
                break;
            case R.id.ctmShare:
                shareSecurity(info.position);
                break;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("FragmentFavorite", "onCreate is called");
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getActivity().getMenuInflater().inflate(R.menu.favorites_context, menu);
    }

    /**
     * The order matters: the cache is tried while the adapter and list are still null, which is
     * why that path rebuilds without notify. On a miss the load is posted, so it runs after this
     * method returns, when getView() is set for setLoading. The adapter is then seeded with
     * whatever rows exist, possibly null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);
        Log.d("FragmentFavorite", "onCreateView is called");
        View view = inflater.inflate(R.layout.main_tab_01, parent, false);
        if (!tryLoadFromCache()) {
            view.post(new RefreshRunnable(this));
        }
        adapter = new QuoteTableAdapter(getActivity());
        adapter.setData(latestDate, earliestDate, rows);
        listView = (FreezePanesListView) view.findViewById(R.id.favoriteList);
        listView.setAdapter(adapter);
        listView.movableList.setOnItemClickListener(new ItemClickListener(this));
        TouchSelectListener sortChangedListener = new TouchSelectListener(this);
        listView.setSortChangedListener(sortChangedListener);

        // Long presses on the scrollable part of the list open the favorites context menu handled
        // in onContextItemSelected.
        registerForContextMenu(listView.movableList);

        ((ImageButton) view.findViewById(R.id.btnRefresh)).setOnClickListener(new FavoriteRefreshClickListener(this));
        ((ImageButton) view.findViewById(R.id.btnPlus)).setOnClickListener(new FavoriteSearchClickListener(this));
        ((ImageButton) view.findViewById(R.id.btnShare)).setOnClickListener(new FavoriteShareClickListener(this));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("FragmentFavorite", "onDestroy is called");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("FragmentFavorite", "onDestroyView is called");
    }
}
