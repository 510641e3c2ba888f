/*
 * Adds one transaction to a portfolio, either a security trade or a cash entry depending on the
 * selected tab, using the record builders of AbstractTransactionEditActivity. onSaveClicked builds
 * a single record from the current tab and sends it to PortfolioManager while a progress dialog is
 * shown. handleSaveResult closes the dialog and, on success, counts the save and clears the amount
 * fields so another entry can be typed. Leaving the screen returns the count and the portfolio id.
 */
package com.drabetix.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.Toast;

import com.drabetix.R;
import com.drabetix.common.PortfolioManager;
import com.drabetix.common.ProgressDialog;
import com.drabetix.model.SessionRecord;

import java.util.ArrayList;
import java.util.List;

//-----------------------------------------------------------------------
public class TransactionAddActivity extends AbstractTransactionEditActivity
{

    private TabHost tabHost;
    /**
     * Not read; a newly created TabHost opens the first tab, "security".
     */
    private final int initialTab = 1;
    /**
     * Non-null only while a save request is in progress.
     */
    private ProgressDialog loadingDialog;
    private String portId;
    /**
     * Counts the successful saves made during this visit; it is returned to the caller on leaving.
     */
    private int addedCount = 0;
    private void setupTabs() {
        tabHost = (TabHost) findViewById(android.R.id.tabhost);

        tabHost.setup();
        tabHost.setOnTabChangedListener(new TransactionAddTabListener(this));

        // 第1页
        tabHost.addTab(tabHost.newTabSpec("security")
                .setIndicator("证券")
                .setContent(R.id.tabSecurity));

        // 第2页
        tabHost.addTab(tabHost.newTabSpec("cash")
                .setIndicator("现金")
                .setContent(R.id.tabCash));

        // tradeView and cashView are taken from the tab contents, and handleSaveResult clears
        // their fields.
        tradeView = tabHost.findViewById(R.id.tabSecurity);
        cashView = tabHost.findViewById(R.id.tabCash);

        // Called only after both tab views have been assigned.
        bindSecurityFocus();
    }

    // ----------------------------------------------------------------------
    @SuppressLint("HandlerLeak")
    Handler saveHandler = new TransactionAddHandler(this);

    // ----------------------------------------------------------------------

    protected void handleSaveResult(int code, String description) {
        // A save result that arrives after the activity has started finishing is ignored.
        if (isFinishing()) {
            Log.d("TransactionAddActivity", "activity is finishing in onSaveDone(code=" + code
                    + ")");
            return;
        }

        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }

        if (code != 200)
        {
            Toast.makeText(this, "保存失败：" + description, Toast.LENGTH_SHORT).show();
            return;
        }
        addedCount++;

        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();

        // Both forms are cleared whichever tab was saved; the security field is not cleared, so
        // several trades in the same security can be entered in a row.
        if (tradeView != null) {
            EditText share = (EditText)tradeView.findViewById(R.id.inputShare);
            EditText price = (EditText)tradeView.findViewById(R.id.inputPrice);
            EditText fee = (EditText)tradeView.findViewById(R.id.inputFee);
            share.getEditableText().clear();
            price.getEditableText().clear();
            fee.getEditableText().clear();
            share.requestFocus();
        }
        if (cashView != null) {
            EditText amount = (EditText)cashView.findViewById(R.id.inputAmount);
            amount.getEditableText().clear();
            amount.requestFocus();
        }
    }

    protected void onSaveClicked(View view) {
        Log.d("TransactionAddActivity", "start to save ...");

        List<SessionRecord> entries = new ArrayList<SessionRecord>();
        SessionRecord entry;

        // Tab 0 is the security form and tab 1 the cash form, matching the order in setupTabs; a
        // null record stops the save before any dialog is shown or request is sent.
        if (tabHost.getCurrentTab() == 0) { // 证券
            entry = buildTradeRecord();
            if (entry == null) return;
            entries.add(entry);
        }
        else if (tabHost.getCurrentTab() == 1) { // 现金
            entry = buildCashRecord();
            if (entry == null) return;
            entries.add(entry);
        }
        else {
            return;
        }

        loadingDialog = ProgressDialog.showProgressDialogWithOptions(this, true, null);
        // The request is sent as a list holding exactly one entry.
        PortfolioManager.getInstance().addTransactions(portId, entries,
                new TransactionAddCallback(this));
    }

    // ----------------------------------------------------------------------
    @Override
    public void onBackClicked(View view) {
        // Always returns RESULT_OK, even when addedCount is 0, so the caller has to read
        // addedCount to learn whether anything was added.
        Intent intent = new Intent();
        intent.putExtra("addedCount", addedCount);
        intent.putExtra("portId", portId);
        setResult(RESULT_OK, intent);
        finish();
    }

    // ----------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_add);

        Intent intent = getIntent();
        portId = intent.getStringExtra("portId");
        secId = intent.getStringExtra("secId");
        ticker = intent.getStringExtra("ticker");
        shortName = intent.getStringExtra("shortName");

        setupTabs();
        setupTypeListener();
        setupClickListeners();

        Button btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new TransactionAddClickListener(this));

        // Prefills the security field when the screen is opened for a specific security; for
        // example, ticker "AB" with shortName "Foo" gives "AB Foo", and without a ticker only the
        // name is shown.
        if (secId != null && !secId.isEmpty()) {
            String secName;
            if (ticker != null && !ticker.isEmpty()) {
                secName = ticker + " " + shortName;
            }
            else {
                secName = shortName;
            }

            EditText text = (EditText)findViewById(R.id.inputSecurity);
            text.setText(secName);
        }
    }
}
