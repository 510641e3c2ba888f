/*
 * Shows a security's returns over six periods (to date, daily, weekly, monthly, quarterly,
 * yearly), with one freeze-pane list per tab, and can share a screenshot of the screen. onCreate
 * reads the security from the intent extras. initLists then gives each list an adapter and a sort
 * listener, and starts an asynchronous performance request through SuggestionCache while a
 * progress dialog is shown. After that, setupTabs builds the tabs. handleLoadResult takes the
 * loaded SecurityInfo, hands each period's list to the sort listener kept for that list id, and
 * records the type code and list of the selected tab. The selected tab index is saved in the
 * instance state and reapplied when the activity is recreated.
 */
package com.drabetix.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.drabetix.R;
import com.drabetix.common.FreezePanesListView;
import com.drabetix.common.GlobalUtils;
import com.drabetix.common.ProgressDialog;
import com.drabetix.common.SecurityInfo;
import com.drabetix.common.SuggestionCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//-----------------------------------------------------------------------
public class SecurityPeriodReturnActivity extends Activity 
{

    // ----------------------------------------------------------------------
    private TabHost tabHost;
    /**
     * Non-null only while a load is in progress; both places that dismiss it also set it back to
     * null, so a later dismiss is skipped.
     */
    ProgressDialog loadingDialog;
    /**
     * Type code and list of the tab that was selected when the last load finished; they are -1 and
     * null if the tab tag matched none of the six.
     */
    int currentReturnType;
    List currentReturnList;
    /**
     * Tab index to select once the tabs are built; onCreate copies it from the saved state, and 0
     * leaves the first tab selected.
     */
    private int initialTab = 0;
    private void setupTabs() {
        tabHost = (TabHost) findViewById(android.R.id.tabhost);

        // setup() must run before addTab when the TabHost is found with findViewById rather than
        // hosted by a TabActivity.
        tabHost.setup();
        tabHost.setOnTabChangedListener(new SecurityPeriodTabChangeListener(this));

        // 截至日期涨跌幅度 - Period To DT Return
        tabHost.addTab(tabHost.newTabSpec("trailing")
                .setIndicator("至今")
                .setContent(R.id.trailingReturnList));

        // 日涨跌幅度 - Daily Return
        tabHost.addTab(tabHost.newTabSpec("daily")
                .setIndicator("天")
                .setContent(R.id.dailyReturnList));

        // 周涨跌幅度 - Weekly Return
        tabHost.addTab(tabHost.newTabSpec("weekly")
                .setIndicator("周")
                .setContent(R.id.weeklyReturnList));

        // 月涨跌幅度 - Monthly Return
        tabHost.addTab(tabHost.newTabSpec("monthly")
                .setIndicator("月")
                .setContent(R.id.monthlyReturnList));

        // 季度涨跌幅度 - Quarterly Return
        tabHost.addTab(tabHost.newTabSpec("quarterly")
                .setIndicator("季度")
                .setContent(R.id.quarterlyReturnList));

        // 年涨跌幅度 - Yearly Return
        tabHost.addTab(tabHost.newTabSpec("yearly")
                .setIndicator("年")
                .setContent(R.id.yearlyReturnList));

        // Applied only after all six tabs exist, since setCurrentTab needs the index to be in
        // range; index 0 is skipped because the first added tab is already current.
        if (initialTab != 0) {
            tabHost.setCurrentTab(initialTab);
        }
    }

    // ----------------------------------------------------------------------
    @SuppressLint("HandlerLeak")
    Handler handler = new SecurityPeriodReturnHandler(this);
    /**
     * Security id from the launching intent; it keys both the performance request and the lookup
     * in SuggestionCache.securities.
     */
    String secId;
    private String ticker;
    private String shortName;
    String securityType;
    AdapterView.OnItemClickListener itemClickListener;
    @SuppressLint("UseSparseArrays")
	private Map<Integer, SecurityPeriodSortListener> sortListeners = new HashMap<>();
    void initLists() {
        SecurityPeriodSortListener helper;

        // A single click listener instance is shared by all six lists.
        itemClickListener = new SecurityPeriodItemClickListener(this);

        // The six list ids here are the same ones used in handleLoadResult and setupTabs, so a
        // list added in one place must be added in the others too.
        for (int id : new int[] {
                R.id.trailingReturnList, R.id.dailyReturnList, R.id.weeklyReturnList,
                R.id.monthlyReturnList, R.id.quarterlyReturnList, R.id.yearlyReturnList
        }) {
            final SecurityPeriodReturnListAdapter adapter
                    = new SecurityPeriodReturnListAdapter(this, this);

            // Each adapter starts with null data; the rows reach the list later through the
            // matching sort listener's setData.
            adapter.updateData(id, null);

            final FreezePanesListView listView = (FreezePanesListView) findViewById(id);
            listView.setAdapter(adapter);
            // The click listener goes on the view's movableList, not on the FreezePanesListView
            // itself.
            listView.movableList.setOnItemClickListener(itemClickListener);

            // The sort listener holds both the list view and its adapter, and handleLoadResult
            // passes the loaded data through it.
            helper = new SecurityPeriodSortListener(this, listView, adapter);
            sortListeners.put(id, helper);
            listView.setSortChangedListener(helper);
        }

        // Empty hook, run once every list is wired and before the data request starts.
        onListsReady();

        // The request is issued last, so every list id already has a sort listener when
        // handleLoadResult looks them up.
        requestData();
    }

    /**
     * Shows a progress dialog, then asks SuggestionCache for this security's performance, passing
     * this activity to the callback object.
     */
    void requestData() {
        loadingDialog = ProgressDialog.showProgressDialogWithOptions(this, true, null);
        SuggestionCache.getInstance().getSecurityPerformance(secId,
                new SecurityPeriodLoadCallback(this));

    }

    // ----------------------------------------------------------------------
    void handleLoadResult(int code, String description) {
        int type = -1;

        // A result can arrive after the user has left the screen; the dialog and views of a
        // finishing activity are left untouched.
        if (isFinishing()) {
            Log.d("SecurityPeriodReturnActivity",
                    "activity is finishing in onRefreshDone(code=" + code + ")");
            return;
        }

        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }

        // Any code other than 200 counts as a failure and is shown with its description; the lists
        // keep whatever they held before.
        if (code != 200) {
            Toast.makeText(this, "更新失败：" + description, Toast.LENGTH_SHORT).show();
            return;
        }

        // The data is read from SuggestionCache's securities map by secId, not from the callback
        // arguments; a missing entry stops rendering.
        SecurityInfo security = SuggestionCache.getInstance().securities.get(secId);
        if (security == null) {
            Log.w("SecurityPeriodReturnActivity", "why can not find secId=" + secId);
            return;
        }

        Log.e("SecurityPeriodReturnActivity", "load done, render to trailing return ...");
        List list = null;
        for (int id : new int[] {
                R.id.trailingReturnList, R.id.dailyReturnList, R.id.weeklyReturnList,
                R.id.monthlyReturnList, R.id.quarterlyReturnList, R.id.yearlyReturnList
        }) {
            // Maps each list id to its SecurityInfo list and type code; for example,
            // dailyReturnList gives dailyPerformance with type 910.
            if (id == R.id.trailingReturnList) {
                list = security.trailingPerformance;
                type = 901;
            }
            else if (id == R.id.dailyReturnList) {
                list = security.dailyPerformance;
                type = 910;
            }
            else if (id == R.id.weeklyReturnList) {
                list = security.weeklyPerformance;
                type = 911;
            }
            else if (id == R.id.monthlyReturnList) {
                list = security.monthlyPerformance;
                type = 912;
            }
            else if (id == R.id.quarterlyReturnList) {
                list = security.quarterlyPerformance;
                type = 913;
            }
            else if (id == R.id.yearlyReturnList) {
                list = security.yearlyPerformance;
                type = 914;
            }

            Log.d("SecurityPeriodReturnActivity",
                    "fetch done, type=" + type + ", count=" + list.size());
            // Never null here, because initLists put a listener for every id in this loop.
            final SecurityPeriodSortListener helper
                    = sortListeners.get(id);
            helper.setData(type, list);
        }

        // remember the type and data of the current tab
        String tag = tabHost.getCurrentTabTag();
        // Uses the same mapping as the loop above, keyed by the current tab's tag; the tags are
        // the ones given in setupTabs.
        if (tag.equals("trailing")) {
            currentReturnType = 901;
            currentReturnList = security.trailingPerformance;
        }
        else if (tag.equals("daily")) {
            currentReturnType = 910;
            currentReturnList = security.dailyPerformance;
        }
        else if (tag.equals("weekly")) {
            currentReturnType = 911;
            currentReturnList = security.weeklyPerformance;
        }
        else if (tag.equals("monthly")) {
            currentReturnType = 912;
            currentReturnList = security.monthlyPerformance;
        }
        else if (tag.equals("quarterly")) {
            currentReturnType = 913;
            currentReturnList = security.quarterlyPerformance;
        }
        else if (tag.equals("yearly")) {
            currentReturnType = 914;
            currentReturnList = security.yearlyPerformance;
        }
        else {
            currentReturnType = -1;
            currentReturnList = null;
        }
    }

    /**
     * Captures the whole window from the view's root through its drawing cache, cuts off the
     * status bar, writes the result as a JPEG file, and opens a share chooser with the image plus
     * a subject and body naming the security.
     */
    void shareScreenshot(View view) {
        View content = view.getRootView();
        content.setDrawingCacheEnabled(true);
        content.buildDrawingCache();
        Bitmap cache = content.getDrawingCache();
        // The cache is copied because destroyDrawingCache below releases the cached bitmap.
        Bitmap bitmap = cache == null ? null : Bitmap.createBitmap(cache);
        if (bitmap == null) {
            Log.e("SecurityPeriodReturnActivity", "getDrawingCache failed");
            return;
        }

        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is the status bar height. For example, a top of 48
        // with a screenHeight of 1920 keeps rows 48 to 1919, giving a bitmap 1872 pixels tall and
        // screenWidth wide.
        int statusBarHeight = frame.top;
        Log.i("SecurityPeriodReturnActivity", "statusBarHeight=" + statusBarHeight);
        bitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight, GlobalUtils.screenWidth,
                GlobalUtils.screenHeight - statusBarHeight);

        content.destroyDrawingCache();
        content.setDrawingCacheEnabled(false);
        if (bitmap == null) {
            Log.e("SecurityPeriodReturnActivity", "bitmap remove statusBar failed");
            return;
        }

        Uri imageUri;
        try {
            // Every share overwrites the same file on external storage, so only the latest
            // screenshot is kept.
            File file = new File(android.os.Environment.getExternalStorageDirectory(), "screenshot.jpg");
            FileOutputStream out = new FileOutputStream(file);
            // Compresses at quality 100; a false return is only logged, and the file is still
            // shared.
            boolean result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Log.d("SecurityPeriodReturnActivity",
                    "write output: " + ((result) ? "OK" : "fail"));
            out.flush();
            out.close();
            imageUri = Uri.fromFile(file);
        } catch (FileNotFoundException e) {
            Log.e("SecurityPeriodReturnActivity", "temp file is not found?!");
            return;
        } catch (IOException e) {
            Log.e("SecurityPeriodReturnActivity", "write screenshot to temp file I/O error");
            return;
        }

        String subject = String.format("我的自选股之一 - %s - 来自于“示例应用®”", shortName);
        String body = "我在使用“示例应用®”管理我的自选股，其中之一是："
                + shortName + "(" + ticker + ")";

        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        share.putExtra(Intent.EXTRA_TEXT, body + "。投资有风险，供参考。");
        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // createChooser makes the system show an app picker every time instead of using a default
        // handler.
        startActivity(Intent.createChooser(share, "分享"));
    }

    // ----------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_security_period_return);

        Log.i("SecurityPeriodReturnActivity",
                "onCreate, tab=" + ((savedInstanceState == null) ? -1 : savedInstanceState.getInt
                        ("currentTab")));
        // Restores the tab index written by onSaveInstanceState; setupTabs applies it.
        if (savedInstanceState != null) {
            initialTab = savedInstanceState.getInt("currentTab");
        }

        Intent intent = getIntent();
        secId = intent.getStringExtra("secId");
        ticker = intent.getStringExtra("ticker");
        shortName = intent.getStringExtra("shortName");
        securityType = intent.getStringExtra("securityType");

        TextView txtSubtitle = (TextView) findViewById(R.id.txtSubtitle);
        txtSubtitle.setText(shortName + "(" + ticker + ")");

        loadingDialog = null;

        // initLists runs before setupTabs, so every list has its adapter before its tab is
        // created; it also starts the data request.
        initLists();

        setupTabs();

        ImageButton btnShare = (ImageButton) findViewById(R.id.btnShare);
        btnShare.setOnClickListener(new SecurityPeriodClickListener(this));
    }

    void onListsReady() {
    }

    // ----------------------------------------------------------------------

    public void onBackClicked(View view) {
        // The view argument is ignored, and the on-screen back button acts like the system back
        // action.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here stops a dialog that is still open from outliving the activity's window.
        if (loadingDialog != null) {
            Log.d("SecurityPeriodReturnActivity", "progress dialog is showing=" + loadingDialog
                    .isShowing());
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Only logs; the tab is restored in onCreate from the same bundle.
        super.onRestoreInstanceState(savedInstanceState);

        Log.i("SecurityPeriodReturnActivity",
                "restore state, tab=" + savedInstanceState.getInt("currentTab"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Falls back to tab 0 if the tabs were never set up.
        int tab = 0;
        if (tabHost != null) {
            tab = tabHost.getCurrentTab();
        }
        outState.putInt("currentTab", tab);
        Log.i("SecurityPeriodReturnActivity", "save state, tab=" + tab);
    }
}
