/*
 * Shows the user's portfolios as a sortable quote table and drives the login, add, open, edit,
 * delete and refresh flows around it. onCreateView wires the listeners, then either builds rows
 * from PortfolioManager's valid cache or posts a remote load; when logged out it only shows the
 * login and register buttons. Remote loads and deletes report back through callbacks that post to
 * handler, so onRefreshDone and handleDeleteResult are reached through ResultHandler. updateView
 * rebuilds allPortfolios and visiblePortfolios from PortfolioManager, and the table, context menu
 * and clicks all index visiblePortfolios. Child screens come back through onActivityResult by
 * request codes 11 to 14.
 */
package com.drabetix.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.drabetix.R;
import com.drabetix.account.AccountLoginActivity;
import com.drabetix.account.AccountRegisterActivity;
import com.drabetix.common.AccountManager;
import com.drabetix.common.DateUtils;
import com.drabetix.common.FreezePanesListView;
import com.drabetix.common.PortfolioData;
import com.drabetix.common.PortfolioManager;
import com.drabetix.common.ProgressDialog;
import com.drabetix.common.QuoteRow;
import com.drabetix.common.QuoteTableAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PortfolioFragment extends Fragment {
    /**
     * ResultHandler's implicit no-argument Handler constructor binds this to the looper of the
     * thread that constructs the fragment, where kind 1 (delete) and kind 2 (refresh) messages are
     * handled.
     */
    @SuppressLint({"HandlerLeak"})
    Handler handler = new ResultHandler(this);
    /**
     * Help panel holding the login, register, add and reload buttons; updateView and onRefreshDone
     * choose which of them show for the current state.
     */
    View helpSection;
    /**
     * Rows for every portfolio in title order; it is the source for restoring the unsorted order
     * and stays null until updateView runs.
     */
    List allPortfolios = null;
    /**
     * Newest trading date across all portfolios, with yesterday holding that portfolio's previous
     * trading date; both are null when no portfolio has a trading date.
     */
    Calendar tradingDay;
    Calendar yesterday;
    QuoteTableAdapter portfolioAdapter;
    FreezePanesListView portfolioList;
    /**
     * Non-null only between performDelete and handleDeleteResult, which dismisses and clears it.
     */
    ProgressDialog progressDialog = null;
    /**
     * Rows in display order; table clicks, context menu positions and delete positions all index
     * this list, so it must match what the adapter was given.
     */
    List visiblePortfolios = null;


    /**
     * On code 200 the message is the deleted portfolio id: the first visible row with that title
     * is removed from both lists and the table redrawn; any other code shows the message as the
     * failure reason.
     */
    void handleDeleteResult(int errno, String message) {
        int i = 0;
        // A delete finishing after the activity is gone or closing updates nothing, and the
        // progress dialog is left as is.
        if (getActivity() == null || getActivity().isFinishing()) {
            Log.w("FragmentPortfolio", "onDeleteDone but activity is finished");
            return;
        }
        if (this.progressDialog != null) {
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            this.progressDialog = null;
        }
        if (errno == 200) {
            Log.d("FragmentPortfolio", "delete done for portId=" + message);
            while (i < this.visiblePortfolios.size()) {
                QuoteRow row = (QuoteRow) this.visiblePortfolios.get(i);
                // Removing the same row object from allPortfolios keeps both lists in step; if no
                // title matches, the lists stay unchanged but the table is still refreshed and
                // success is still shown.
                if (row.title.equals(message)) {
                    this.visiblePortfolios.remove(i);
                    this.allPortfolios.remove(row);
                    break;
                }
                i++;
            }
            this.portfolioAdapter.setData(this.tradingDay, this.yesterday, this.visiblePortfolios);
            this.portfolioList.refreshData(false);
            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(getActivity(), "删除失败：" + message, Toast.LENGTH_SHORT).show();
    }

    private void onSettingsResult(int resultCode, Intent data) {
        // The settings screen may have renamed or edited a portfolio.
        if (resultCode == Activity.RESULT_OK) {
            updateView(true);
        }
    }

    /**
     * Request code 14 result from login or register; it only logs a successful login and does not
     * rebuild the table.
     */
    private void onLoginResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("hasLogin", false)) {
            Log.d("FragmentPortfolio", "You login in Portfolio tab");
        }
    }

    /**
     * Request code 11 result: the new portfolio's id opens its home screen at once with a prompt
     * to add a transaction, and that screen returns as request 12 to onHomeResult.
     */
    void onAddResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String portId = data.getStringExtra("portId");
            Log.d("FragmentPortfolio", "created a portfolio and got portId=" + portId);
            Intent intent = new Intent(getActivity(), PortfolioHomeActivity.class);
            intent.putExtra("portId", portId);
            intent.putExtra("promptAddTransaction", true);
            startActivityForResult(intent, 12);
        }
    }

    /**
     * Hides the spinner, then on code 200 rebuilds the table from PortfolioManager; otherwise
     * shows the help section with only the reload button and the failure message.
     */
    void onRefreshDone(int errno, String message) {
        Log.d("FragmentPortfolio", "onRefreshDone: code=" + errno + ", message=" + message);
        // A late result for a finished activity is dropped, spinner included.
        if (getActivity() == null || getActivity().isFinishing()) {
            Log.w("FragmentPortfolio", "onRefreshDone but activity is finished");
            return;
        }
        setLoading(false);
        if (errno == 200) {
            updateView(true);
            Toast.makeText(getActivity(), "更新成功", Toast.LENGTH_SHORT).show();
            return;
        }
        Button btnLogin = (Button) this.helpSection.findViewById(R.id.btnLogin);
        Button btnRegister = (Button) this.helpSection.findViewById(R.id.btnRegister);
        Button btnAdd = (Button) this.helpSection.findViewById(R.id.btnAddPortfolio);
        Button btnReload = (Button) this.helpSection.findViewById(R.id.btnReload);
        // Only reload is left visible; its listener hides this section again and retries.
        this.helpSection.setVisibility(View.VISIBLE);
        btnLogin.setVisibility(View.GONE);
        btnRegister.setVisibility(View.GONE);
        btnAdd.setVisibility(View.GONE);
        btnReload.setVisibility(View.VISIBLE);
        Toast.makeText(getActivity(), "刷新失败：" + message, Toast.LENGTH_SHORT).show();
    }


    /**
     * The view argument is not read, so the context menu can pass null.
     */
    void addPortfolio(View v) {
        startActivityForResult(new Intent(getActivity(), PortfolioAddActivity.class), 11);
    }

    /**
     * Positions outside visiblePortfolios, including any tap while it is null, do nothing; the
     * home screen returns as request 12.
     */
    void onPortfolioClick(AdapterView parent, View view, int pos, long id) {
        Log.e("FragmentPortfolio", "pos-" + pos + " clicked");
        if (this.visiblePortfolios != null && pos >= 0 && pos < this.visiblePortfolios.size()) {
            String portId = ((QuoteRow) this.visiblePortfolios.get(pos)).title;
            Intent intent = new Intent(getActivity(), PortfolioHomeActivity.class);
            intent.putExtra("portId", portId);
            startActivityForResult(intent, 12);
        }
    }

    /**
     * The refresh and reload buttons call this with a null id and reload true, the first load with
     * reload false.
     */
    void loadPortfolios(String portId, boolean reload) {
        // When logged out it returns before showing the spinner, so no callback and no
        // onRefreshDone follow.
        if (!AccountManager.getInstance().loggedIn) {
            Log.w("FragmentPortfolio", "not logged in, can not load remote portfolios");
            return;
        }
        Log.d("FragmentPortfolio", "portfolio start to load data asynchronously...");
        setLoading(true);
        // The outcome returns through RefreshResultCallback and handler to onRefreshDone, which
        // hides the spinner again.
        PortfolioManager.getInstance().loadPortfolios(portId, reload, new RefreshResultCallback(this));
    }

    /**
     * Swaps the refresh button for a progress bar while loading and back afterwards; with no view
     * yet or any more it does nothing.
     */
    void setLoading(boolean loading) {
        View view = getView();
        if (view != null) {
            ((ProgressBar) view.findViewById(R.id.pgbRefresh)).setVisibility(loading ? View.VISIBLE : View.GONE);
            ((ImageButton) getView().findViewById(R.id.btnRefresh)).setVisibility(!loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Asks PortfolioManager with a null id whether its cache is valid; if so it fills the table at
     * once and returns true, otherwise false so onCreateView schedules a remote load.
     */
    boolean loadFromCache() {
        if (PortfolioManager.getInstance().isCacheValid(null)) {
            updateView(true);
            return true;
        }
        return false;
    }


    /**
     * Order 0 restores visiblePortfolios to a fresh copy of allPortfolios, which is in title
     * order; any other order sorts visiblePortfolios in place through the adapter. It returns true
     * on every path.
     */
    boolean sortPortfolios(int colIndex, int sortOrder, boolean reload) {
        // Before the first updateView both lists are null, so a header tap changes nothing.
        if (this.visiblePortfolios == null || this.allPortfolios == null) {
            return true;
        }
        if (sortOrder == 0) {
            this.visiblePortfolios = new ArrayList();
            this.visiblePortfolios.addAll(this.allPortfolios);
            this.portfolioAdapter.setData(this.tradingDay, this.yesterday, this.visiblePortfolios);
            this.portfolioList.refreshData(reload);
        } else {
            this.portfolioAdapter.sortItems(this.visiblePortfolios, colIndex, sortOrder);
            this.portfolioAdapter.setData(this.tradingDay, this.yesterday, this.visiblePortfolios);
            this.portfolioList.refreshData(reload);
        }
        return true;
    }

    /**
     * Request code 12 result; the home screen flags changes with isChanged, and the result code is
     * not checked.
     */
    void onHomeResult(int resultCode, Intent data) {
        if (data != null && data.getBooleanExtra("isChanged", false)) {
            Log.d("FragmentPortfolio", "portfolio was changed and need refresh it");
            updateView(true);
        }
    }

    /**
     * Rebuilds the help panel, dates and both row lists from AccountManager and PortfolioManager;
     * helpSection must exist, so this runs only after onCreateView. With refresh false the lists
     * change but the adapter keeps its old data.
     */
    void updateView(boolean refresh) {
        long tradingDate = 0;
        long yesterdayDate = 0;
        Button btnLogin = (Button) this.helpSection.findViewById(R.id.btnLogin);
        Button btnRegister = (Button) this.helpSection.findViewById(R.id.btnRegister);
        Button btnAdd = (Button) this.helpSection.findViewById(R.id.btnAddPortfolio);
        Button btnReload = (Button) this.helpSection.findViewById(R.id.btnReload);
        AccountManager accMan = AccountManager.getInstance();
        PortfolioManager portfolioMan = PortfolioManager.getInstance();
        // Logged out shows login and register, logged in with no portfolios shows add, otherwise
        // the panel is hidden.
        if (!accMan.loggedIn) {
            this.helpSection.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.VISIBLE);
            btnRegister.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.GONE);
            btnReload.setVisibility(View.GONE);
        } else if (portfolioMan.portfolios.size() < 1) {
            this.helpSection.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);
            btnRegister.setVisibility(View.GONE);
            btnAdd.setVisibility(View.VISIBLE);
            btnReload.setVisibility(View.GONE);
        } else {
            this.helpSection.setVisibility(View.GONE);
            btnLogin.setVisibility(View.GONE);
            btnRegister.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
            btnReload.setVisibility(View.GONE);
        }
        // the most recent trading date among all portfolios decides the table's dates
        for (Map.Entry<String, PortfolioData> e : portfolioMan.portfolios.entrySet()) {
            long d = e.getValue().portfolio.getTradingDate();
            // Example: trading dates 100 and 105 give tradingDate 105 and that portfolio's
            // previous date; on a tie the strict test keeps whichever entry the map yields first.
            if (d > tradingDate) {
                tradingDate = d;
                yesterdayDate = e.getValue().portfolio.getPreviousTradingDate();
            }
        }
        // tradingDate stays 0 when there are no portfolios or none has a date above 0.
        if (tradingDate != 0) {
            this.tradingDay = DateUtils.toCalendar(tradingDate);
            this.yesterday = DateUtils.toCalendar(yesterdayDate);
        } else {
            this.tradingDay = null;
            this.yesterday = null;
        }
        Log.d("FragmentPortfolio", "tradingDay=" + (this.tradingDay == null ? "null" : DateUtils.formatDate(this.tradingDay)) + ", yesterday=" + (this.yesterday == null ? "null" : DateUtils.formatDate(this.yesterday)));
        this.allPortfolios = new ArrayList();
        for (String key : portfolioMan.portfolios.keySet()) {
            double latestTotalValue;
            PortfolioData pd = portfolioMan.portfolios.get(key);
            // Matching value and trading dates mean the market value is current; otherwise, e.g.
            // trading date 105 with value date 104, the previous day value is the latest total.
            if (pd.portfolio.getTradingDate() == pd.portfolio.getValueDate()) {
                latestTotalValue = pd.portfolio.getMarketValue();
            } else {
                latestTotalValue = pd.portfolio.getPreviousDayValue();
            }
            // The week, month and year bases are latest value minus the gain, e.g. latest 1000
            // with week gain 50 gives 950; the previous base is previous day value minus previous
            // day gain.
            QuoteRow row = QuoteRow.create(pd.name, "", "PF", pd.name, pd.description, DateUtils.toCalendar(pd.portfolio.getTradingDate()), pd.portfolio.getMarketValue(), pd.portfolio.getDayChange(), pd.portfolio.getEstimated(), DateUtils.toCalendar(pd.portfolio.getPreviousTradingDate()), pd.portfolio.getPreviousDayValue(), pd.portfolio.getPreviousDayValue() - pd.portfolio.getPreviousDayGain(), latestTotalValue, latestTotalValue - pd.portfolio.getWeekGain(), latestTotalValue - pd.portfolio.getMonthGain(), latestTotalValue - pd.portfolio.getYearGain());
            this.allPortfolios.add(row);
        }
        Collections.sort(this.allPortfolios, new PortfolioIdComparator(this));
        this.visiblePortfolios = new ArrayList();
        this.visiblePortfolios.addAll(this.allPortfolios);
        if (refresh) {
            // Reapplies the column sort the user picked so a rebuild keeps it.
            if (this.portfolioList.getCurrentSortColumn() >= 0 && this.portfolioList.getCurrentSortOrder() != 0) {
                sortPortfolios(this.portfolioList.getCurrentSortColumn(), this.portfolioList.getCurrentSortOrder(), true);
            }
            this.portfolioAdapter.setData(this.tradingDay, this.yesterday, this.visiblePortfolios);
            this.portfolioList.refreshData(true);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("FragmentPortfolio", "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode);
        // Request codes: 11 add, 12 portfolio home, 13 settings, 14 login or register; others are
        // ignored.
        if (requestCode == 11) {
            onAddResult(resultCode, data);
        } else if (requestCode == 12) {
            onHomeResult(resultCode, data);
        } else if (requestCode == 13) {
            onSettingsResult(resultCode, data);
        } else if (requestCode == 14) {
            onLoginResult(resultCode, data);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        super.onContextItemSelected(item);
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        Log.d("FragmentPortfolio", "position:" + info.position);
        switch (item.getItemId()) {
            case R.id.ctmAdd:
                addPortfolio(null);
                break;
            case R.id.ctmModify:
                modifyPortfolio(info.position);
                break;
            case R.id.ctmDelete:
                confirmDelete(info.position);
                break;
        }
        // The item counts as handled for any id, including ones the switch does not match.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("FragmentPortfolio", "onCreate is called");
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        getActivity().getMenuInflater().inflate(R.menu.portfolios_context, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.d("FragmentPortfolio", "onCreateView is called");
        View fragmentView = inflater.inflate(R.layout.main_tab_02, container, false);
        this.portfolioAdapter = new QuoteTableAdapter(getActivity());
        // Uses the fields as they stand: null on first creation, or earlier rows when only the
        // view is recreated for the same fragment instance.
        this.portfolioAdapter.setData(this.tradingDay, this.yesterday, this.visiblePortfolios);
        this.portfolioList = (FreezePanesListView) fragmentView.findViewById(R.id.portfolioList);
        this.portfolioList.setAdapter(this.portfolioAdapter);
        this.portfolioList.movableList.setOnItemClickListener(new PortfolioItemClickListener(this));
        this.portfolioList.setSortChangedListener(new SortChangeListener(this));
        registerForContextMenu(this.portfolioList.movableList);
        ((ImageButton) fragmentView.findViewById(R.id.btnPlus)).setOnClickListener(new AddPortfolioClickListener(this));
        ((ImageButton) fragmentView.findViewById(R.id.btnRefresh)).setOnClickListener(new RefreshButtonListener(this));
        this.helpSection = fragmentView.findViewById(R.id.sectionHelp);
        Button btnLogin = (Button) this.helpSection.findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(new LoginButtonListener(this));
        Button btnRegister = (Button) this.helpSection.findViewById(R.id.btnRegister);
        btnRegister.setOnClickListener(new RegisterButtonListener(this));
        Button btnAdd = (Button) this.helpSection.findViewById(R.id.btnAddPortfolio);
        btnAdd.setOnClickListener(new AddButtonListener(this));
        Button btnReload = (Button) this.helpSection.findViewById(R.id.btnReload);
        btnReload.setOnClickListener(new ReloadButtonListener(this, btnReload));
        if (AccountManager.getInstance().loggedIn) {
            if (!loadFromCache()) {
                // Posting defers the load until after onCreateView returns, when getView() exists
                // and setLoading can show the spinner.
                fragmentView.post(new InitialLoadRunnable(this));
            }
        } else {
            this.helpSection.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.VISIBLE);
            btnRegister.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.GONE);
            btnReload.setVisibility(View.GONE);
        }
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("FragmentPortfolio", "onDestroy is called");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("FragmentPortfolio", "onDestroyView is called");
    }

    /**
     * Opens the settings screen for the row's portfolio id as request 13; out-of-range positions
     * do nothing.
     */
    private void modifyPortfolio(int position) {
        Log.d("FragmentPortfolio", "onModifyClicked, pos=" + position);
        if (this.visiblePortfolios != null && position >= 0 && position < this.visiblePortfolios.size()) {
            String portId = ((QuoteRow) this.visiblePortfolios.get(position)).title;
            Intent intent = new Intent(getActivity(), PortfolioSettingsActivity.class);
            intent.putExtra("portId", portId);
            startActivityForResult(intent, 13);
        }
    }

    private void confirmDelete(int position) {
        Log.d("FragmentPortfolio", "onDeleteClicked, pos=" + position);
        // Out-of-range positions show no dialog; deletion waits for the positive button, which
        // calls performDelete.
        if (position >= 0 && position < this.visiblePortfolios.size()) {
            AlertDialog.Builder dlg = new AlertDialog.Builder(getActivity());
            dlg.setIcon(null);
            dlg.setTitle("温馨提示");
            dlg.setMessage("删除之后不可以恢复，请确认是否继续删除？");
            dlg.setPositiveButton("确定", new DeleteConfirmListener(this, position));
            dlg.setNegativeButton("取消", null);
            dlg.show();
        }
    }

    /**
     * Reads the id at the remembered position on confirmation, shows a progress dialog and asks
     * PortfolioManager to delete; handleDeleteResult dismisses the dialog.
     */
    final void performDelete(int position) {
        String portId = ((QuoteRow) this.visiblePortfolios.get(position)).title;
        this.progressDialog = ProgressDialog.showProgressDialog(getActivity());
        PortfolioManager.getInstance().deletePortfolio(portId, new DeleteResultCallback(this));
    }

    /**
     * Login and registration both use request 14, handled by onLoginResult.
     */
    public void onLoginClicked(View v) {
        startActivityForResult(new Intent(getActivity(), AccountLoginActivity.class), 14);
    }

    public void onRegisterClicked(View v) {
        startActivityForResult(new Intent(getActivity(), AccountRegisterActivity.class), 14);
    }
}
