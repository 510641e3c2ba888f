/*
 * Shows the transaction history of one portfolio, either every trade or only those of one symbol,
 * above an optional holding summary for that symbol. onCreate reads the ids from the launching
 * intent and starts a load through PortfolioManager. A successful load copies the portfolio's
 * transactions into allTransactions, and filterTransactions derives filteredTransactions, which
 * the adapter shows and which list positions index into. Adding, modifying and deleting go through
 * child activities or PortfolioManager, then rebuild the lists and reload the summary. updateCount
 * and hasReload are handed back to the caller when the screen closes.
 */
package com.drabetix.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.drabetix.R;
import com.drabetix.common.FreezePanesListView;
import com.drabetix.common.GridCells;
import com.drabetix.common.MathUtils;
import com.drabetix.common.PortfolioData;
import com.drabetix.common.PortfolioManager;
import com.drabetix.common.TradeTableAdapter;
import com.drabetix.model.MetricsRecordBuilder;
import com.drabetix.model.MetricsRecord;
import com.drabetix.model.SessionRecord;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PortfolioTransactionsActivity extends Activity {
	/**
	 * Assigned by showProgress(true) and cleared by showProgress(false) or onDestroy.
	 */
	private com.drabetix.common.ProgressDialog progressDialog = null;
	
	private String portId;
	private String secId;
	private String ticker;
	private String shortName;
	
	private com.drabetix.common.TradeTableAdapter adapter;
	private FreezePanesListView listView;
	/**
	 * A separate list owned by this activity, filled from PortfolioData and then edited by the
	 * modify and delete handlers.
	 */
	private List allTransactions;
	/**
	 * What the table shows: positions from item clicks and the context menu index into this list,
	 * not into allTransactions.
	 */
	List filteredTransactions;
	/**
	 * Incremented once per successful add, modify or delete, and returned to the caller by
	 * onBackClicked.
	 */
	private int updateCount = 0;
	/**
	 * True only after a summary reload has succeeded; refreshSummaryIfNeeded clears it when a new
	 * reload starts.
	 */
	private boolean hasReload = false;

	/**
	 * Request codes that onActivityResult uses to tell the add and modify results apart.
	 */
	private static final int REQUEST_ADD_TRANSACTION = 11;
	private static final int REQUEST_MODIFY_TRANSACTION = 12;
	
	@SuppressLint("HandlerLeak")
    Handler handler = new PortfolioTransactionsHandler(this);
	
	/**
	 * With tryFromManager true, copies the current list from PortfolioManager first; with false,
	 * reuses allTransactions. Any early return leaves filteredTransactions as it was. For example,
	 * secId X over symbols X, Y, X keeps the first and third records, in their original order.
	 */
	void filterTransactions(boolean tryFromManager) {
		android.util.Log.d("PortfolioTransactionsActivity", "filter data by secId="+secId);

		List transactions = null;
		if (tryFromManager) {
			PortfolioManager pm = PortfolioManager.getInstance();
			if(pm.portfolios == null || pm.portfolios.get(portId)==null) {
				android.util.Log.e("PortfolioTransactionsActivity", "port or portid does not exist now");
				return;
			}
			
			PortfolioData pd = pm.portfolios.get(portId);
			transactions = pd.transactions;
			if (transactions==null) {
				android.util.Log.d("PortfolioTransactionsActivity", "transaction is null in doFilterData!");
				return;
			}
			
			// A new list, so later removals and replacements change this copy and not the list
			// held by PortfolioData.
			allTransactions = new ArrayList();
			allTransactions.addAll(transactions);
		}
		else {
			transactions = allTransactions;
			if (transactions == null) {
				android.util.Log.d("PortfolioTransactionsActivity", "loaded transaction is null in doFilterData!");
				return;
			}
		}
		
		// A null or empty secId means the all-transactions view, so everything is kept unfiltered.
		if(secId==null || secId.isEmpty()) {
			filteredTransactions = new ArrayList();
			filteredTransactions.addAll(transactions);
			return;
		}
		
		filteredTransactions = new ArrayList();
		for(Object o : transactions) {
			SessionRecord sr = (SessionRecord) o;
			if (sr.getSymbol().equals(secId)) {
				filteredTransactions.add(sr);
			}
		}
	}
	
	/**
	 * Clears hasReload before anything else, so an earlier success is not reported for data that
	 * has changed since then. The all-transactions view has no summary, so nothing is reloaded for
	 * it.
	 */
	void refreshSummaryIfNeeded() {
		hasReload = false;
		if(secId.isEmpty()) {
			return;
		}
		
		reloadSummary();
	}
	
	/**
	 * Finds or builds a MetricsRecord for secId, then writes its figures into the summary views.
	 * Does nothing when secId is empty.
	 */
	void updateHoldingSummary() {
		PortfolioManager pm = PortfolioManager.getInstance();
		PortfolioData pd = pm.portfolios.get(portId);
		
		android.util.Log.d("PortfolioTransactionsActivity", "updateHoldingSummary, secId=" + secId);
		
	    if(!secId.isEmpty()) {
	    	MetricsRecord mr = null;
	    	// The symbol C999999 takes its own branch: a record is built from portfolio totals
	    	// instead of looked up in the holdings.
	    	boolean isCashHolding = secId.equals("C999999");
	    	
	    	if (!isCashHolding) {
	    		List holdings = pd.portfolio.getHoldingsList();
	        	// Linear search where the first match wins. mr is reset after each miss, so it is
	        	// null after the loop when no holding has this symbol.
	        	for (Object o : holdings) {
	    	    	mr = (MetricsRecord) o;
	    	    	if(mr.getSymbol().equals(secId)) {
	    	    		break;
	    	    	}
	    	    	mr = null;
	        	}
	    	}
	    	else {
	    		MetricsRecordBuilder hb = MetricsRecord.newBuilder();
	    		// Quantity comes from getCash, sellPrice from getCostBasis and fee from
	    		// getMarketValue. Price and costPrice are 1, so the value and cost figures below
	    		// equal that quantity.
	    		hb.setType(secId).setSymbol("现金").setQuantity(pd.portfolio.getCash())
	    			.setCostPrice(1).setTimestamp(0).setPrice(1d).setEstimated(false)
	    			.setSellQuantity(0).setSellPrice(pd.portfolio.getCostBasis()).setRealizedProfit(1)
	    			.setFee(pd.portfolio.getMarketValue()).setName("");
	    		mr = hb.build();
	    		
	    		TextView labCumulativeSell = (TextView)findViewById(R.id.labCumulativeSell);
	    		labCumulativeSell.setText("累积取现");
	    	}

	    	if(mr == null) {
	    		//not held yet, create an empty one
	    		TextView txtAodPrice = (TextView)findViewById(R.id.txtAodPrice);
	    		// Reads the price currently shown before it is overwritten below. It is parsed
	    		// only if it matches digits and dots, so "12.5" gives 12.5 and "--" gives 0.
	    		String priceText = txtAodPrice.getText().toString();

	    		MetricsRecordBuilder hb = MetricsRecord.newBuilder();
	    		hb.setType(secId).setSymbol(shortName).setQuantity(0)
	    			.setCostPrice(0).setTimestamp(0).setPrice(priceText.matches("[0-9.]+")?Double.parseDouble(priceText):0d)
	    			.setEstimated(false).setSellQuantity(0).setSellPrice(0).setRealizedProfit(0).setFee(0).setName("");
	    		mr = hb.build();
	    	}
	    	
	    	TextView txtView = null;
	    	
	    	// Values come from the record's fields: price times quantity is the market value and
	    	// costPrice times quantity the cost, e.g. 100 shares at 12.5 bought at 10 give 1250,
	    	// 1000, a gain of 250 and 25%.
	    	double totalValue = mr.getPrice() * mr.getQuantity();
	    	double costBasis = mr.getCostPrice() *mr.getQuantity();
	    	double unrealizedGL = (mr.getPrice()-mr.getCostPrice()) * mr.getQuantity();
	    	// Quantity 0 makes costBasis 0, so the ratio goes through MathUtils.safeDivide instead
	    	// of a plain division.
	    	double unrealizedGLPercent = MathUtils.safeDivide(unrealizedGL, costBasis);
	    	
	        txtView = (TextView)findViewById(R.id.txtShare);
	        txtView.setText(String.format("%.2f", mr.getQuantity()));

	        txtView = (TextView)findViewById(R.id.txtAvgPrice);
	        txtView.setText(MathUtils.formatValue(mr.getType(), mr.getCostPrice()));

	        txtView = (TextView)findViewById(R.id.txtAodPrice);
	        txtView.setText(MathUtils.formatValue(mr.getType(), mr.getPrice()));
	        // The colour follows price minus cost, the same sign as the unrealized gain when the
	        // quantity is positive.
	        txtView.setTextColor(getResources().getColor(GridCells.colorForSign(mr.getPrice()-mr.getCostPrice())));

	        txtView = (TextView)findViewById(R.id.txtMktCap);
	        txtView.setText(String.format("%.2f", totalValue));

	        txtView = (TextView)findViewById(R.id.txtUnrealizedGL);
	        txtView.setText(MathUtils.formatSigned(unrealizedGL));
	        txtView.setTextColor(getResources().getColor(GridCells.colorForSign(unrealizedGL)));

	        txtView = (TextView)findViewById(R.id.txtUnrealizedGLPercent);
	        txtView.setText(MathUtils.formatSignedPercent(unrealizedGLPercent));
	        txtView.setTextColor(getResources().getColor(GridCells.colorForSign(unrealizedGL)));
	        
	        // Sold quantity times sell price, e.g. 50 sold at 14 gives 700.
	        double cumulativeSell = mr.getSellQuantity() * mr.getSellPrice();
	        double cumulativeGL = mr.getRealizedProfit();
	        
	        txtView = (TextView)findViewById(R.id.txtCumulativeSell);
	        txtView.setText(String.format("%.2f", cumulativeSell));

	        txtView = (TextView)findViewById(R.id.txtCumulativeGL);
	        txtView.setText(MathUtils.formatSigned(cumulativeGL));
	        txtView.setTextColor(getResources().getColor(GridCells.colorForSign(cumulativeGL)));

	        txtView = (TextView)findViewById(R.id.txtTotalFee);
	        txtView.setText(String.format("%.2f", mr.getFee()));
	        // The fee is negated, so a positive fee gets the colour for a negative value.
	        txtView.setTextColor(getResources().getColor(GridCells.colorForSign(-mr.getFee())));

	        txtView = (TextView)findViewById(R.id.txtMktCost);
	        // Guarded with a null check, so a layout without this view still works.
	        if (txtView != null) {
	        	txtView.setText(String.format("%.2f", costBasis));
	        }
	    }		
	}
	
    /**
     * Shows a new dialog, or dismisses the current one and drops the reference. If the dialog has
     * already gone away, the reference is still cleared.
     */
    void showProgress(boolean bShow) {
		if (bShow) {
    		progressDialog = com.drabetix.common.ProgressDialog.showProgressDialogWithOptions(this, true, null);
    	}
    	else {
    		if(progressDialog!=null) {
    			// A dialog that is no longer showing is only logged, not dismissed.
    			if(progressDialog.isShowing()) {
    				progressDialog.dismiss();
    			}
    			else {
    				android.util.Log.d("PortfolioTransactionsActivity", "progress dialog was cancelled???");
    			}
	    		progressDialog = null;
    		}
    		else {
    			android.util.Log.d("PortfolioTransactionsActivity", "progress dialog is NULL?!");
    		}
    	}
	}

	/**
	 * Passes reload to PortfolioManager unchanged; onLoadDone hides the progress dialog again.
	 */
	void loadTransactions(boolean reload) {
    	android.util.Log.d("PortfolioTransactionsActivity", "start to load transactions ...");
        showProgress(true);
        PortfolioManager.getInstance().getTransactions(portId, reload, new PortfolioTransactionsLoadCallback(this));
    }
	
	/**
	 * Order 0 rebuilds filteredTransactions through filterTransactions(false), which restores the
	 * order of allTransactions. Any other order sorts the current filtered list. Always returns
	 * true.
	 */
	boolean sortTransactions(int column, int sortOrder) {
		if(sortOrder == 0) {
			//no sort needed, restore now
			filterTransactions(false);
    		adapter.setItems(filteredTransactions);
    		listView.refreshData(false);
            return true;
		}
		
		adapter.sortItems(filteredTransactions, column, sortOrder);
		adapter.setItems(filteredTransactions);
		listView.refreshData(false);
        return true;
	}
	
	/**
	 * Reapplies the table's active sort after the content changes, so new data keeps the column
	 * and order the user picked.
	 */
	void refreshList() {
		if (listView.getCurrentSortColumn()>=0 && listView.getCurrentSortOrder()!=0) {
			sortTransactions(listView.getCurrentSortColumn(), listView.getCurrentSortOrder());
		}
		else {
			adapter.setItems(filteredTransactions);
			listView.refreshData(false);
		}
	}
	
	/**
	 * Reloads the portfolios with the flag set to true. onSummaryReloadDone then redraws the
	 * summary from the refreshed PortfolioData.
	 */
	private void reloadSummary() {
    	android.util.Log.d("PortfolioTransactionsActivity", "start to reload summary for " + secId + " ...");
		PortfolioManager pm = PortfolioManager.getInstance();
    	pm.loadPortfolios(portId, true, new PortfolioTransactionsRefreshCallback(this));
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio_transactions);

        Intent intent = getIntent();
        
        allTransactions = null;
        filteredTransactions = null;
        
        portId = intent.getStringExtra("portId");
        secId = intent.getStringExtra("secId");
        ticker = intent.getStringExtra("ticker");
        shortName = intent.getStringExtra("shortName");
        
        TextView txtTitle = (TextView)findViewById(R.id.txtTitle);
        // An empty secId hides the summary section and titles the screen for all transactions.
        if(secId.isEmpty()) {
        	findViewById(R.id.transactionHistorySummary).setVisibility(View.GONE);
    		txtTitle.setText("所有历史交易");
        }
        else {
            updateHoldingSummary();
		    txtTitle.setText("个股历史交易");
        }
        
        adapter = new TradeTableAdapter(this);
        adapter.setItems(filteredTransactions);
        
        listView = (FreezePanesListView)findViewById(R.id.transactionHistoryList);
        listView.setAdapter(adapter);
        listView.movableList.setOnItemClickListener(new PortfolioTransactionsItemClickListener(this));
        listView.setSortChangedListener(new PortfolioTransactionsSortListener(this));
        // Long presses on movableList open the context menu; its item info supplies the position
        // used by onContextItemSelected.
        registerForContextMenu(listView.movableList);
        
        progressDialog = null;
        
        onPrepareData();
        
        loadTransactions(false);
        
        ImageButton btnPlus = (ImageButton)findViewById(R.id.btnPlus);
        btnPlus.setOnClickListener(new PortfolioTransactionsPlusClickListener(this));

        Button btnReload = (Button)findViewById(R.id.btnReload);
        btnReload.setOnClickListener(new PortfolioTransactionsClickListener(this));
    }
    
    /**
     * Runs in onCreate just before the first load and currently has no body.
     */
    void onPrepareData() {
    	
    }
    
    /**
     * Returns early, without touching the dialog or views, once the activity is finishing. Code
     * 200 is success and copies fresh data from the manager. Any other code shows the message and
     * the help section.
     */
    void onLoadDone(int code, String message) {
    	android.util.Log.d("PortfolioTransactionsActivity", "load transactions done");
    	
    	if (isFinishing()) {
    		android.util.Log.d("PortfolioTransactionsActivity", "activity is finishing in onRefreshDone");
    		return;
    	}

		showProgress(false);

    	if(code!=200) {
        	Toast.makeText(this, "刷新失败："+message, Toast.LENGTH_SHORT).show();
        	findViewById(R.id.sectionHelp).setVisibility(View.VISIBLE);
        }
        else {
        	findViewById(R.id.sectionHelp).setVisibility(View.GONE);
        	filterTransactions(true);
        	refreshList();
        }
    }
    
    /**
     * The result code is not checked; only an addedCount extra above 0 triggers a forced reload
     * and a summary refresh.
     */
    void onTransactionAdded(int result, Intent data) {
    	int addedCount = 0;
    	if(data != null) {
    		addedCount = data.getIntExtra("addedCount", 0);
    	}
    	if(addedCount>0) {
        	updateCount++;
			
    		loadTransactions(true);
    		refreshSummaryIfNeeded();
    	}
    }

    /**
     * A failed reload only shows a toast and leaves hasReload false.
     */
    void onSummaryReloadDone(int code, String message) {
    	android.util.Log.d("PortfolioTransactionsActivity", "reloading summary done: code=" + code + ", message=" + message);
    	if(code!=200) {
    		Toast.makeText(this, "更新统计失败："+message, Toast.LENGTH_SHORT).show();
    		return;
    	}

    	updateHoldingSummary();
    	hasReload = true;
    }
    
    /**
     * Replaces the edited record in allTransactions, using the old tid and symbol from the extras
     * to locate it. Returns before counting the edit unless the result is RESULT_OK.
     */
    void onTransactionModified(int result, Intent data) {
    	if(result!=RESULT_OK) {
    		return;
    	}
		
		//invalidate the summary always
    	updateCount++;
		refreshSummaryIfNeeded();

    	byte[] rawData = data.getByteArrayExtra("transaction");
    	SessionRecord sessionRecord = null;
    	try {
    		sessionRecord = SessionRecord.parseFrom(rawData);
    	}
    	catch(com.google.protobuf.InvalidProtocolBufferException e) {
    		android.util.Log.e("PortfolioTransactionsActivity", "parse modified transaction failed: " + e.getLocalizedMessage());
    		return;
    	}
		long modifyStartTime = data.getLongExtra("oldTid", 0);
		String modifySecId = data.getStringExtra("oldSecId");

		List l = null;
    	l = allTransactions; //have to always alter the main list
    	boolean changed = true;
    	List replaced = new ArrayList();
    	int rIndex = -1;
    	// Copies every record except the one with the old key and remembers that record's index;
    	// if several share the key, the last one's index is kept.
    	for (int i=0; i<l.size(); i++) {
    		SessionRecord sr = (SessionRecord) l.get(i);
    		if(sr.getTid() == modifyStartTime && sr.getSymbol().equals(modifySecId)) {
    			rIndex = i;
    		}
    		else {
    			replaced.add(sr);
    		}
    	}
    	
    	// If the edited record's new tid and symbol equal another record's, that record is
    	// overwritten in place; otherwise the edit goes back at the old index. For example, with
    	// [A(1,X), B(2,X), C(3,Y)], editing B to (5,X) gives [A, new, C]; editing B to (3,Y) gives
    	// [A, new].
    	for(int i=0; i<replaced.size(); i++) {
    		SessionRecord sr = (SessionRecord) replaced.get(i);
    		if(sr.getTid() == sessionRecord.getTid() && sr.getSymbol().equals(sessionRecord.getSymbol())) {
    			replaced.remove(i);
    			replaced.add(i, sessionRecord);
    			changed = false;
    			break;
    		}
    	}
		if(changed) {
			replaced.add(rIndex, sessionRecord);
		}
		allTransactions = replaced;
		
		// The filtered list and table are rebuilt from the new allTransactions, keeping any active
		// sort.
		filterTransactions(false);
		refreshList();
    }
    
    /**
     * Serialises the chosen record as protobuf bytes for TransactionModifyActivity. A position
     * outside filteredTransactions is ignored.
     */
    private void modifyTransaction(int pos) {
    	android.util.Log.d("PortfolioTransactionsActivity", "ModifyClicked, pos="+pos);

    	if(pos<0||pos>=filteredTransactions.size()) {
    		return;
    	}
    	SessionRecord sr = (SessionRecord) filteredTransactions.get(pos);
    	ByteArrayOutputStream bos =  new ByteArrayOutputStream();
    	try {
			sr.writeTo(bos);
		} catch (IOException e) {
			android.util.Log.d("PortfolioTransactionsActivity", "output transaction failed: " + e.getLocalizedMessage());
			return;
		}
    	Intent modifyIntent = new Intent(this, TransactionModifyActivity.class);
    	modifyIntent.putExtra("portId", portId);
    	modifyIntent.putExtra("transaction", bos.toByteArray());
    	startActivityForResult(modifyIntent, REQUEST_MODIFY_TRANSACTION);
    }
    
    /**
     * On success, message is expected to be "tid:symbol", e.g. "42:ABC" gives tid 42 and symbol
     * ABC. The match is searched in filteredTransactions and removed from both lists.
     */
    void onDeleteResult(int code, String message) {
    	android.util.Log.d("PortfolioTransactionsActivity", "delete done");
    	showProgress(false);
    	
    	if(code != 200) {
    		Toast.makeText(this, "删除失败："+message, Toast.LENGTH_SHORT).show();
    		return;
    	}
    	
    	String[] arr = message.split(":");
    	String tid = arr[0];
    	// This local secId hides the field of the same name for the rest of the method.
    	String secId = arr[1];
    	
    	boolean deleted = false;
    	long ttid = Long.parseLong(tid);
		int pos;
    	for (pos=0; pos<filteredTransactions.size(); pos++) {
    		SessionRecord sr = (SessionRecord) filteredTransactions.get(pos);
    		if(sr.getTid() == ttid && sr.getSymbol().equals(secId)) {
    			deleted = true;
    			break;
    		}
    	}
    	if(deleted) {
    		SessionRecord sr = (SessionRecord) filteredTransactions.get(pos);
    		filteredTransactions.remove(pos);
    		// Removes by object, the same record taken from filteredTransactions.
    		allTransactions.remove(sr);
    	}
    	else {
			android.util.Log.e("PortfolioTransactionsActivity", "deletion responds success but local has no such one: tid="+ttid+", secId="+secId);
    		return;
    	}
    	// Only a removal that was actually found locally counts as an update and refreshes the
    	// summary.
    	updateCount++;
		adapter.setItems(filteredTransactions);
		listView.refreshData(false);

		refreshSummaryIfNeeded();
		
    	Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Only sends the request; the lists change later, in onDeleteResult, once the server confirms.
     */
    void sendDelete(int pos) {
    	SessionRecord sr = (SessionRecord) filteredTransactions.get(pos);
		showProgress(true);
		PortfolioManager.getInstance().deleteTransactions(portId, sr.getTid(), sr.getSymbol(), new PortfolioTransactionsErrorCallback(this));
    }
    
    /**
     * Asks for confirmation before deleting. The listener receives the position, checked here
     * against filteredTransactions.
     */
    private void showDeleteConfirm(int pos) {
    	android.util.Log.d("PortfolioTransactionsActivity", "DeleteClicked, pos="+pos);

    	if(pos<0||pos>=filteredTransactions.size()) {
    		return;
    	}

    	new AlertDialog.Builder(PortfolioTransactionsActivity.this)
    			.setIcon(null).setTitle("温馨提示")
    			.setMessage("删除之后不可以恢复，请确认是否继续删除？")
    			.setPositiveButton("确定", new PortfolioTransactionsDeleteListener(this, pos))
    			.setNegativeButton("取消", null).show();
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
    	super.onContextItemSelected(item);
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

        android.util.Log.d("PortfolioTransactionsActivity", "position:" + info.position);
        switch (item.getItemId()) {
        case R.id.ctmModify: {
        	modifyTransaction(info.position);
        	break;
        }
        case R.id.ctmDelete: {
        	showDeleteConfirm(info.position);
        	break;
        }
        }
        
        return true;
    }
    
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.transactions_context, menu);
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	
    	if(requestCode == REQUEST_ADD_TRANSACTION) {
    		onTransactionAdded(resultCode, data);
    	}
    	else if(requestCode == REQUEST_MODIFY_TRANSACTION) {
    		onTransactionModified(resultCode, data);
    	}
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		onBackClicked(null);
    		return true;
    	}
    	else {
    		return super.onKeyDown(keyCode, e);
    	}
    }
    
    /**
     * Always reports RESULT_OK; the caller learns from updateCount and hasReload whether anything
     * changed.
     */
    public void onBackClicked(View view) {
    	Intent intent = new Intent();
    	intent.putExtra("updateCount", updateCount);
    	intent.putExtra("hasReload", hasReload);
    	setResult(RESULT_OK, intent);
		finish();
    }
    
    /**
     * Hides the help section shown after a failed load and forces a fresh load.
     */
    void onReloadClicked(View view) {
    	android.util.Log.d("PortfolioTransactionsActivity", "start to re-load again...");
        findViewById(R.id.sectionHelp).setVisibility(View.GONE);
        loadTransactions(true);
    }

    /**
     * Passes the same portfolio and symbol identifiers on, so the add screen works in the same
     * scope.
     */
    public void onPlusClicked(View view) {
        Intent intent = new Intent(this, TransactionAddActivity.class);
        
        intent.putExtra("portId", portId);
        intent.putExtra("secId", secId);
        intent.putExtra("ticker", ticker);
        intent.putExtra("shortName", shortName);
        startActivityForResult(intent, REQUEST_ADD_TRANSACTION);
    }
    
    @Override
    protected void onDestroy() {
    	if (progressDialog != null) {
    		android.util.Log.d("PortfolioTransactionsActivity", "progress dialog is showing=" + progressDialog.isShowing());
    		if(progressDialog.isShowing()) {
    			progressDialog.dismiss();
    		}
    		progressDialog = null;
    	}
    	super.onDestroy();
    }
}
