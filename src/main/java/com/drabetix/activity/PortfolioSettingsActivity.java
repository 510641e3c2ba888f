/*
 * Edits a portfolio's description and benchmark list, then saves both through
 * PortfolioManager.updatePortfolio. onCreate copies the cached portfolio's benchmarks into a local
 * list that BenchmarkListAdapter shows, and add and remove change only that copy until save.
 * Adding opens SecuritySearchActivity with the current benchmarks serialized, and the chosen
 * securities are merged back when request code 11 returns. Saving joins the benchmark symbols with
 * commas behind a progress dialog; onSaveDone closes it and either shows the error or finishes
 * with RESULT_OK.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.drabetix.R;
import com.drabetix.common.PortfolioData;
import com.drabetix.common.PortfolioManager;
import com.drabetix.common.ProgressDialog;
import com.drabetix.model2.Security;
import com.drabetix.model.Attribute;
import com.drabetix.model.AttributeBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PortfolioSettingsActivity extends Activity {
    private String portId;
    private PortfolioData portfolio;
    /**
     * Raw list of Attribute objects, copied in onCreate, so edits do not touch the cached
     * portfolio until a save succeeds.
     */
    List benchmarks;
    private ProgressDialog loadingDialog;
    private BenchmarkListAdapter adapter;
    private ListView benchmarkList;
    Handler saveHandler = new PortfolioSettingsHandler(this);

    /**
     * Serializes each benchmark and joins them with ';'; the first flag keeps the separator off
     * the front, so two benchmarks give "A;B" and none give an empty string.
     */
    void onBenchmarkAddClicked() {
        Log.d("PortfolioSettingsActivity", "onBenchmarkAddClicked");
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        Iterator iterator = benchmarks.iterator();

        while (iterator.hasNext()) {
            Attribute attribute = (Attribute) iterator.next();
            // Attribute fields map into Security as code to ticker and name to name,
            // mirroring the reverse mapping in handleBenchmarkResult.
            Security security = new Security(attribute.getSymbol(), attribute.getCode(), attribute.getName(), "");
            security.exchange = attribute.getExchange();
            security.type = attribute.getType();
            // Called once exchange and type are filled in on the new Security.
            security.updateMarket();
            if (first) {
                first = false;
            } else {
                builder.append(";");
            }

            builder.append(Security.serialize(security));
        }

        Intent intent = new Intent(this, SecuritySearchActivity.class);
        intent.putExtra("chooseForWhat", 4);
        intent.putExtra("benchmarks", builder.toString());
        intent.putExtra("input", "");
        // Request code 11 is the one onActivityResult routes to handleBenchmarkResult.
        this.startActivityForResult(intent, 11);
    }

    void onBenchmarkRemoveClicked(int position) {
        Log.d("PortfolioSettingsActivity", "onBenchmarkRemoveClicked at position: " + position);
        // Position is the row index in the adapter, which shows this same list.
        benchmarks.remove(position);
        adapter.notifyDataSetChanged();
    }

    void handleBenchmarkResult(int resultCode, Intent data) {
        // Does nothing when no data comes back or updateCount is below 1; resultCode is not
        // checked.
        if (data != null && data.getIntExtra("updateCount", 0) >= 1) {
            String newBenchmarks = data.getStringExtra("benchmarks");
            Log.d("PortfolioSettingsActivity", "new-benchmarks=" + newBenchmarks);
            // An empty string removes every benchmark.
            if (newBenchmarks.isEmpty()) {
                benchmarks.clear();
            } else {
                // Splits on ';', matching the format built in onBenchmarkAddClicked; entries that
                // Security.parse turns into null are skipped.
                String[] entries = newBenchmarks.split(";");

                for (String entry : entries) {
                    Security security = Security.parse(entry);
                    if (security != null) {
                        // Matches by symbol, so existing benchmarks are kept and only new symbols
                        // are appended. Benchmarks missing from a non-empty returned string stay
                        // in the list.
                        boolean found = false;
                        Iterator iterator = benchmarks.iterator();

                        while (iterator.hasNext()) {
                            Attribute attribute = (Attribute) iterator.next();
                            if (attribute.getSymbol().equals(security.symbol)) {
                                found = true;
                                break;
                            }
                        }

                        if (!found) {
                            AttributeBuilder attributeBuilder = Attribute.newBuilder();
                            attributeBuilder.setSymbol(security.symbol);
                            attributeBuilder.setExchange(security.exchange);
                            attributeBuilder.setType(security.type);
                            attributeBuilder.setCode(security.ticker);
                            attributeBuilder.setName(security.name);
                            benchmarks.add(attributeBuilder.build());
                        }
                    }
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Close the dialog first, then branch on the result; when the activity is finishing, this only
     * logs.
     */
    void onSaveDone(int code, String error) {
        if (isFinishing()) {
            Log.d("PortfolioSettingsActivity", "activity is finishing when onSaveDone");
        } else {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                loadingDialog = null;
            }

            // On success RESULT_OK tells the caller the settings changed before this screen
            // closes; on failure the screen stays open with the error.
            if (code != 200) {
                Toast.makeText(this, "保存失败：" + error, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                this.setResult(RESULT_OK, new Intent());
                this.finish();
            }

        }
    }

    void onSaveClicked(View view) {
        // The description is taken as typed, including an empty string.
        String description = ((EditText) findViewById(R.id.inputName)).getEditableText().toString();
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        // Joins symbols with ','; symbols X and Y give "X,Y", and an empty list sends an empty
        // string.
        Iterator iterator = benchmarks.iterator();

        while (iterator.hasNext()) {
            Attribute attribute = (Attribute) iterator.next();
            if (first) {
                first = false;
            } else {
                builder.append(",");
            }

            builder.append(attribute.getSymbol());
        }

        String benchmarkKeys = builder.toString();
        // Stored in the field so onSaveDone can dismiss it.
        loadingDialog = ProgressDialog.showProgressDialog(this);
        PortfolioManager.getInstance().updatePortfolio(portId, description, benchmarkKeys, new PortfolioSettingsLoadCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("PortfolioSettingsActivity", "requestCode=" + requestCode + ", resultCode=" + resultCode);
        if (requestCode == 11) {
            handleBenchmarkResult(resultCode, data);
        }

    }

    public void onBackClicked(View view) {
        // RESULT_CANCELED tells the caller nothing was saved.
        this.setResult(RESULT_CANCELED);
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio_settings);
        Intent intent = this.getIntent();
        this.portId = intent.getStringExtra("portId");
        // Reads the shared PortfolioManager cache.
        this.portfolio = PortfolioManager.getInstance().portfolios.get(portId);
        // A missing portfolio leaves nothing to edit, so the screen closes.
        if (this.portfolio == null) {
            Log.e("PortfolioSettingsActivity", "why no portfolio for portId=" + portId);
            finish();
            return;
        }

        benchmarks = new ArrayList();
        benchmarks.addAll(portfolio.portfolio.getBenchmarksList());
        ((TextView) findViewById(R.id.inputName)).setText(portfolio.description);
        adapter = new BenchmarkListAdapter(this);
        benchmarkList = (ListView) findViewById(R.id.benchmarkList);
        benchmarkList.setAdapter(adapter);
        ((Button) findViewById(R.id.btnSave)).setOnClickListener(new PortfolioSettingsClickListener(this));
    }
}
