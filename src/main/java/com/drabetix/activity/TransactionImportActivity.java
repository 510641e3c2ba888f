/*
 * Imports trade history from a comma-separated file, lets the user review and edit the parsed
 * rows, and saves them to a portfolio. The file bytes come from the intent or from a content URI.
 * parseFile decodes them as UTF-8, then GBK, and parseLines turns each data line into a
 * SessionRecord held in the master list, transactions. The list view shows visibleTransactions, a
 * copy of that master list that can be sorted or trimmed. Edits go to a separate activity and
 * return through onActivityResult. Saving may first need a login and a chosen or newly created
 * portfolio, and each async step reports back through a *Done callback.
 */
package com.drabetix.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.protobuf.InvalidProtocolBufferException;
import com.drabetix.R;
import com.drabetix.account.AccountLoginActivity;
import com.drabetix.common.AccountManager;
import com.drabetix.common.DateUtils;
import com.drabetix.common.FreezePanesListView;
import com.drabetix.common.GlobalUtils;
import com.drabetix.common.MathUtils;
import com.drabetix.common.PortfolioData;
import com.drabetix.common.PortfolioManager;
import com.drabetix.common.ProgressDialog;
import com.drabetix.common.SuggestionCache;
import com.drabetix.common.TradeTableAdapter;
import com.drabetix.model.SessionRecordBuilder;
import com.drabetix.model.SessionRecord;
import com.drabetix.model.TradeCodes;
import com.drabetix.model2.Security;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TransactionImportActivity extends Activity {

	private static final String TAG = "TransactionImportActivity";

	/**
	 * Path extra from the launching intent; loadFromUri clears it to an empty string once bytes
	 * were read from a URI.
	 */
	String filePath;
	/**
	 * Raw file content that parseFile decodes; without it parseFile returns null.
	 */
	byte[] fileData;
	Uri fileUri;
	/**
	 * Label of the chosen portfolio, built as name plus space plus description, so it is display
	 * text rather than an id.
	 */
	String selectedPortfolio;
	/**
	 * Target portfolio id; when it is null or empty, saving first asks which portfolio to use.
	 */
	String portId;
	/**
	 * Master list of parsed SessionRecords; it is what gets saved and what every visible list is
	 * copied from.
	 */
	List transactions;
	/**
	 * Launch flags kept from the intent; returnToMainApp and returnToCaller branch on
	 * FLAG_ACTIVITY_BROUGHT_TO_FRONT.
	 */
	private int intentFlags;

	/**
	 * Package guessed from the file URI; it is kept only when a label could be loaded for it,
	 * otherwise it is set back to null.
	 */
	private String callerPackage;
	private String callerAppName;

	/**
	 * Only one dialog reference is kept, and showProgress(false) dismisses and clears it.
	 */
	ProgressDialog progressDialog = null;

	/**
	 * Last parse or read failure message, overwritten by each failing check in parseLines and
	 * parseFile.
	 */
	String statusMessage;
	private TradeTableAdapter adapter;
	private FreezePanesListView listView;

	/**
	 * Rows currently shown, in display order; positions from the list view index into this list,
	 * not into transactions.
	 */
	private List visibleTransactions;

	@SuppressLint("HandlerLeak")
	Handler handler = new TransactionImportHandler(this);

	/**
	 * Counts lines kept (including those with warnings) and lines dropped as errors; both are
	 * reset in onCreate and shown in the result toast.
	 */
	private int parsedCount;

	private int errorCount;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back behaves like the title-bar back action, so the caller gets RESULT_CANCELED instead
		// of the default finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackClicked(null);
			return true;
		}else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes pair with the starters: 11 from modifyTransaction, 12 from
		// openPortfolioAdd, 13 from openLogin.
		if (requestCode == 11){
			handleModifyResult(resultCode, data);
		}else if (requestCode == 12) {
			handlePortfolioAddResult(resultCode, data);
		} else if (requestCode == 13) {
			handleLoginResult(resultCode, data);
		}
	}

	void modifyTransaction(int pos) {
		Log.d(TAG, "onModifyClicked, pos="+ pos);
		// Context-menu positions can be stale after a delete, so out-of-range positions are
		// ignored.
		if (pos < 0 || pos >= visibleTransactions.size()) {
			return;
		}

		// The record crosses to the edit screen as protobuf bytes; handleModifyResult parses the
		// edited copy back with parseFrom.
		SessionRecord record = (SessionRecord) visibleTransactions.get(pos);
		byte[] bytes = record.toByteArray();

		Intent intent = new Intent(this, TransactionModifyLocallyActivity.class);
		intent.putExtra("portId", portId);
		intent.putExtra("transaction", bytes);
		startActivityForResult(intent, 11);
	}

    private void showDeleteConfirm(int pos) {
        Log.d(TAG, "DeleteClicked, pos="+ pos);
        if (pos < 0 || pos >= visibleTransactions.size()) return;

        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setIcon(null);
        ab.setTitle("温馨提示");
        ab.setMessage("删除之后不可以恢复，请确认是否继续删除？");
        // The listener gets the position so the confirmed delete can act on the same row.
        ab.setPositiveButton("确定", new TransactionImportRetryListener(this, pos));
        ab.setNegativeButton("取消", null);
        ab.show();
    }

    void deleteTransaction(int pos) {
        Log.d(TAG, "deleting pos="+ pos + " is confirmed");
        if (visibleTransactions == null || pos < 0 || pos >= visibleTransactions.size())
            return;

        SessionRecord record = (SessionRecord) visibleTransactions.get(pos);
        // The master list is searched by object and the visible list by index, because the visible
        // list may be sorted differently.
        transactions.remove(record);

        visibleTransactions.remove(pos);
        adapter.setItems(visibleTransactions);
        listView.refreshData(false);
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_transaction_import);

		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setText("导入历史交易");

		Intent intent = getIntent();
		try {
			// Any runtime failure while reading extras resets all of them, so later code sees
			// empty or null values instead of partial ones.
			portId = intent.getStringExtra("portId");
			filePath = intent.getStringExtra("path");
			fileData = intent.getByteArrayExtra("data");
			fileUri = intent.getData();
			intentFlags = intent.getFlags();
		} catch (RuntimeException e) {
			Log.d(TAG, "intent has something wrong, can not get related data");
			portId = "";
			filePath = "";
			fileData = null;
			fileUri = null;
			intentFlags = 0;
		}

		Log.d(TAG,
				"portId="
						+ (portId ==null?"null":portId) + ", data-size="
						+ (fileData == null? -1 : fileData.length)
						+ ", uri=" + (fileUri==null? "null" : fileUri)
						+ ", flags=" + intent.getFlags()
						+ ", type="+ intent.getType()
		);

		if (fileUri != null) {
			String uriString = fileUri.toString();
			String pkg = uriString.replaceFirst("^file:/+\\w+/+\\w+/+\\w+/+\\w+/+", "").replaceFirst("/.+$", "");
			if (!pkg.isEmpty()){
				callerPackage = pkg;
				PackageManager pm = getPackageManager();
				try {
					PackageInfo info = pm.getPackageInfo(callerPackage, 0);
					ApplicationInfo app = info.applicationInfo;
					if (app != null)  {
						callerAppName = app.loadLabel(pm).toString();
						if (callerAppName == null || callerAppName.isEmpty()) {
							Log.d(TAG, "callerAppName is null. why?");
							callerAppName = null;
						}else {
							Log.d(TAG, callerPackage + " ==> " + callerAppName);
						}
					} else {
						callerAppName = null;
						Log.d(TAG, "applicationInfo is null for " + callerPackage);
					}
				} catch (PackageManager.NameNotFoundException e) {
					callerAppName = null;
					Log.d(TAG, "can not find package for " + callerPackage);
				}
			}else{
				callerAppName = null;
				Log.d(TAG, "URI-string: "+ uriString);
			}
			// The package is kept only with a usable label, because the success dialog offers a
			// return button only when callerAppName is set.
			if (callerAppName == null) {
				callerPackage = null;
			}
			GlobalUtils.init(this);
		}

		adapter = new TradeTableAdapter(this);
		// visibleTransactions has not been filled yet; showAllTransactions sets it after the load
		// succeeds.
		adapter.setItems(visibleTransactions);

		listView = (FreezePanesListView) findViewById(R.id.transactionHistoryList);
		listView.setAdapter(adapter);

		listView.movableList.setOnItemClickListener(new TransactionImportItemClickListener(this));
        listView.setSortChangedListener(new TransactionImportItemLongClickListener(this));
        registerForContextMenu(listView.movableList);

		progressDialog = null;
		statusMessage = "";
		errorCount = 0;
		parsedCount = 0;

		// Parsing runs on a background thread and ends in onLoadTransactionsDone; the progress
		// dialog stays up until then.
		loadTransactions();

		Button saveButton = (Button) findViewById(R.id.btnSave);
		saveButton.setOnClickListener(new TransactionImportClickListener(this));
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.transaction_import, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		super.onContextItemSelected(item);
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		Log.d(TAG, "position:" + info.position);

		switch (item.getItemId()) {
			case R.id.ctmModify:
				modifyTransaction(info.position);
				break;
            case R.id.ctmDelete:
				showDeleteConfirm(info.position);
				break;
			default:
				break;
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		if (progressDialog != null) {
			// Dismissing before super.onDestroy keeps the dialog from outliving the activity
			// window.
			Log.d(TAG, "progress dialog is showing=" + progressDialog.isShowing());
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog = null;
		}
		super.onDestroy();
	}

	public void onBackClicked(View view) {
		setResult(RESULT_CANCELED);
		finish();
	}

	void handleLoginResult(int resultCode, Intent data) {
		// Portfolios are reloaded only when the login screen confirms a login; the save then
		// continues through onLoadPortfoliosDone.
		if (resultCode == RESULT_OK && data.getBooleanExtra("hasLogin", false)) {
			loadPortfolios();
		}
	}

	void handleModifyResult(int code, Intent data) {
		if (code != RESULT_OK) {
			Log.d(TAG, "modified cancelled? code=" + code);
			return;
		}

		boolean found = false;
        // The pre-edit tid and symbol identify which master record the edited one replaces.
        long oldTid = data.getLongExtra("oldTid", 0);
        String oldSecId = data.getStringExtra("oldSecId");
		byte[] bytes = data.getByteArrayExtra("transaction");
		SessionRecord st;
		try {
			st = SessionRecord.parseFrom(bytes);
		} catch (InvalidProtocolBufferException e) {
			Log.e(TAG, "parse returned new transaction failed: "+ e.getLocalizedMessage());
			return;
		}
		// Adding at i and then removing i+1 swaps in the new record while keeping its position in
		// the master list.
		for (int i = 0; i < transactions.size(); i++) {
			SessionRecord r = (SessionRecord) transactions.get(i);
			if (r.getTid() == oldTid && r.getSymbol().equals(oldSecId)){
				found = true;
				transactions.add(i, st);
				transactions.remove(i + 1);
				break;
			}
		}
		// If the old record is no longer present, the edited one is appended so the edit is not
		// lost.
		if (!found) {
			transactions.add(st);
		}

		refreshList();
	}

	void loadPortfolios() {
		Log.d(TAG, "need load portfolios ...");
		showProgress(true);

		// The result arrives later in onLoadPortfoliosDone, which dismisses the progress dialog.
		PortfolioManager.getInstance().loadPortfolios(null, true, new TransactionImportErrorSender(this));
	}

	void handlePortfolioAddResult(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			portId = data.getStringExtra("portId");
			saveTransactions();
		}
	}

	void onLoadPortfoliosDone(int code, String msg) {
		Log.d(TAG, "load portfolios done, code=" + code);

		showProgress(false);
		// 200 is the success code here, and any other code shows msg as the failure reason.
		if (code != 200) {
			Toast.makeText(TransactionImportActivity.this, "加载组合列表失败："+msg, Toast.LENGTH_SHORT).show();
		} else {
			// With no portfolios the user is offered to create one; showPortfolioChooser needs at
			// least one entry.
			if (PortfolioManager.getInstance().portfolios.size() < 1) {
				AlertDialog.Builder ab = new AlertDialog.Builder(this);
				ab.setTitle("温馨提示").setMessage("您当前没有投资组合。现在马上创建一个？")
						.setNegativeButton("暂不创建", null)
						.setPositiveButton("好的", new TransactionImportDismissListener(this)).show();
			} else {
				showPortfolioChooser();
			}
		}
	}

	void onLoadTransactionsDone(int code, String msg) {
		Log.d(TAG, "load transactions done");

		// The load finishes asynchronously, so the activity may already be closing when this runs.
		if (isFinishing()) {
			Log.d(TAG, "activity is finishing in onRefreshDone");
			return;
		}

		showProgress(false);
		if (code != 200) {
			Toast.makeText(TransactionImportActivity.this, "解析文件失败："+msg, Toast.LENGTH_SHORT).show();
		} else {
			showAllTransactions();
			// parsedCount includes lines with warnings, and errorCount counts lines that were
			// dropped.
			Toast.makeText(this, "成功解析出"+ parsedCount +"条交易记录，" + errorCount +"条有错误", Toast.LENGTH_LONG).show();
		}
	}

	void onSaveClicked(View view) {
		// A null list means nothing was parsed yet, so there is nothing to save.
		if (transactions == null || transactions.size() < 1) {
			Toast.makeText(TransactionImportActivity.this, "没有历史交易记录", Toast.LENGTH_LONG).show();
			return;
		}

		// Saving needs an account, so a logged-out user is offered the login flow first, which
		// returns via request code 13.
		if (!AccountManager.getInstance().loggedIn) {
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			ab.setTitle("温馨提示").setMessage("您当前还没登陆，无法进行保存操作。现在马上登陆或注册一个账号？")
					.setNegativeButton("取消", null)
					.setPositiveButton("好的", new TransactionImportSubmitListener(this))
					.show();
		} else {
			// The portfolio cache is loaded only when empty; otherwise the chooser opens at once.
			if (portId == null || portId.isEmpty()) {
				if (PortfolioManager.getInstance().portfolios.size() < 1) {
					loadPortfolios();
				} else {
					showPortfolioChooser();
				}
			} else {
				saveTransactions();
			}
		}
	}

	void showAllTransactions() {
		// A fresh copy lets sorting and deleting reorder the visible rows without reordering the
		// master list.
		visibleTransactions = new ArrayList();
		visibleTransactions.addAll(transactions);

		adapter.setItems(visibleTransactions);
		listView.refreshData(true);
	}

	void onSaveDone(int code, String msg) {
		showProgress(false);
		if (code != 200) {
			Toast.makeText(TransactionImportActivity.this, "保存失败：" + msg, Toast.LENGTH_SHORT).show();
		} else {
			if (fileUri != null) {
				AlertDialog.Builder ab = new AlertDialog.Builder(this);
				ab.setTitle("温馨提示").setMessage("导入成功！").setCancelable(false);
				if (callerAppName != null) {
					ab.setNegativeButton("返回 - "+ callerAppName,
							new TransactionImportStartListener(this));
					ab.setPositiveButton("留在 - "+getResources().getString(R.string.app_name),
							new TransactionImportActionListener(this));
				} else {
					ab.setPositiveButton("确定", new TransactionImportResetListener(this));
				}
				ab.show();
			} else {
				finishWithResult();
			}
		}
	}

	/**
	 * The first line is treated as a header and matched by exact column name in any order. Date,
	 * type, quantity, unit price, fee and at least one of code or name are required; a missing one
	 * sets statusMessage and returns false before any data line is read. Each later line becomes a
	 * record or is counted as an error, and the method then returns true.
	 */
	@SuppressWarnings("unchecked")
	boolean parseLines(List list, BufferedReader in)
			throws IOException {
		String line;
		int nameCol = -1;
		int secCol = -1;
		int dateCol = -1;
		int timeCol = -1;
		int seqCol = -1;
		int typeCol = -1;
		int qtyCol = -1;
		int unitCol = -1;
		int feeCol = -1;
		int flagCol = -1;
		int sz = 0;
		line = in.readLine();
		String[] cols;
		if (line != null && !line.isEmpty()) {
			cols = line.split(",");
			for (int i = 0; i < cols.length; i++) {
				String name = cols[i];
				if (name.equals("日期")) {
					dateCol = i;
				}else if (name.equals("时间")){
					timeCol = i;
				}else if (name.equals("序号")){
					seqCol = i;
				}else if (name.equals("交易类型")) {
					typeCol = i;
				} else if (name.equals("证劵代码")) {
					secCol = i;
				} else if (name.equals("证劵名称")) {
					nameCol = i;
				} else if (name.equals("数量")) {
					qtyCol = i;
				} else if (name.equals("成交单价")) {
					unitCol = i;
				} else if (name.equals("手续费")) {
					feeCol = i;
				} else if (name.equals("附加现金存取")) {
					flagCol = i;
				}
			}
			// sz is the header column count and later limits how each data line is split.
			sz = cols.length;
		}
		if (dateCol < 0) {
			statusMessage = "缺乏“日期”字段";
			return false;
		}
		if (typeCol < 0) {
			statusMessage = "缺乏“交易类型”字段";
			return false;
		}
		if (secCol < 0 && nameCol < 0) {
			statusMessage = "“证劵代码”和“证劵名称”不能同时缺失";
			return false;
		}
		if (qtyCol < 0) {
			statusMessage = "缺乏“数量”字段";
			return false;
		}
		if (unitCol < 0) {
			statusMessage = "缺乏“成交单价”字段";
			return false;
		}
		if (feeCol < 0) {
			statusMessage = "缺乏“手续费”字段";
			return false;
		}

		int lineNo = 1;
		while ((line = in.readLine()) != null) {
			++lineNo;
			Log.d(TAG, "line["+ lineNo +"]:"+ line);
			// Splitting with limit sz keeps trailing empty cells and puts any extra commas into
			// the last column. With a 6-column header, a,b,c,d,e,f,g gives a last cell of f,g.
			cols = line.split(",", sz);
			for (int i = 0; i < cols.length; i++) {
				cols[i] = cols[i].trim();
			}

			SessionRecordBuilder b = SessionRecord.newBuilder();
			int lvl = 0;

			StringBuilder msg = new StringBuilder();
			int skipped = 0;
			for (skipped = 0; skipped < cols.length; skipped++) {
				if (!cols[skipped].isEmpty()) break;
			}

			// The fallback date only keeps the timestamp parseable; a missing or invalid date
			// already marks the line as an error, so the line is dropped.
			String date = "2000-01-01";
			if (dateCol >= 0 && dateCol < cols.length && !cols[dateCol].isEmpty()) {
				if (!DateUtils.isValidDate(cols[dateCol])) {
					lvl = mergeStatus(lvl, 2);
					msg.append("；").append("“日期”字段不是YYYY-MM-DD格式");
				} else {
					date = cols[dateCol];
				}
			} else {
				lvl = mergeStatus(lvl, 2);
				msg.append("；").append("“日期”字段不能为空");
			}

			// A missing time becomes midnight; a badly formed one is an error and also leaves
			// midnight.
			String time = date + " 00:00:00";
			if (timeCol >= 0 && timeCol < cols.length && !cols[timeCol].isEmpty()) {
				if (cols[timeCol].matches("[0-2]?[0-9]:[0-5]?[0-9]:[0-5]?[0-9]")) {
					time = date + " "+ cols[timeCol];
				}else {
					lvl = mergeStatus(lvl, 2);
					msg.append("；").append("“时间”字段必须为空或HH:MM:SS格式");
				}
			}

			// A valid sequence value is appended as the fraction after the seconds; it is compared
			// only by pattern, so 5 is appended as .5.
			if (seqCol >= 0 && seqCol < cols.length && !cols[seqCol].isEmpty()) {
				if (cols[seqCol].matches("[0-9]{1,3}")) {
					time += "."+ cols[seqCol];
				}else {
					lvl = mergeStatus(lvl, 2);
					msg.append("；").append("“序号”字段必须为0~999的毫秒数");
					time += ".000";
				}
			}else {
				time += ".000";
			}

			// The same millisecond value is used as both tid and time, so the sequence column is
			// what separates trades within the same second.
			Calendar c = DateUtils.parseCalendar(time);
			b.setTid(c.getTimeInMillis())
					.setTime(c.getTimeInMillis());

			int type = -1;
			if (typeCol >= 0 && typeCol < cols.length && !cols[typeCol].isEmpty()) {
				type = TradeCodes.toCode(cols[typeCol]);
				if (type < 0) {
					lvl = mergeStatus(lvl, 2);
					msg.append("；").append("“交易类型”字段无法识别，其须为“买入、卖出、红股、红利、存现、取现”中的一种");
				}
			} else {
				lvl = mergeStatus(lvl, 2);
				msg.append("；").append("“交易类型”字段不能为空，其须为“买入、卖出、红股、红利、存现、取现”中的一种");
			}

			// An unknown or missing type is stored as -1, but such a line is an error and is never
			// added.
			b.setTradeType(type);

			String sym = "";
			String sec = "";
			String secType = "";
			String exch = "";
			String name = "";

			if (secCol >= 0 && secCol < cols.length) {
				sec = cols[secCol];
			}
			if (nameCol >= 0 && nameCol < cols.length) {
				name = cols[nameCol];
			}
			// Types 0 and 6 skip the security lookup and are recorded against the fixed cash
			// symbol with empty code, type and exchange.
			if (type != 0 && type != 6) {
				if (sec.isEmpty() && name.isEmpty()) {
					lvl = mergeStatus(lvl, 2);
					msg.append("；").append("“证劵代码”字段与“证劵名称”不能同时为空");
				} else {
					List candidates = SuggestionCache.getInstance().filterSuggestions(sec, name);
					if (candidates.size() < 1) {
						lvl = mergeStatus(lvl, 2);
						msg.append("；").append("找不到证劵：“证劵代码”=" + sec + ", “证劵名称”=" + name);
					} else {
						// Several matches only raise a warning; the first candidate is used and
						// the line is kept.
						if (candidates.size() > 1) {
							lvl = mergeStatus(lvl, 1);
							msg.append("；").append("“证劵代码”=" + sec + ", “证劵名称”=" + name
									+ "的证劵有" + candidates.size() + "支，需要确认");
						}
						// All five fields come from the chosen candidate, so the code and name in
						// the file are replaced by the lookup's values.
						sym = ((Security) candidates.get(0)).symbol;
						secType = ((Security) candidates.get(0)).type;
						exch = ((Security) candidates.get(0)).exchange;
						sec = ((Security) candidates.get(0)).ticker;
						name = ((Security) candidates.get(0)).name;
					}
				}
			}else {
				sym = "C999999";
				sec = "";
				name = "现金";
				secType = "";
				exch = "";
			}

			b.setSymbol(sym)
					.setExchange(exch)
					.setType(secType)
					.setCode(sec)
					.setName(name);

			// One try block covers quantity, price and fee, so the first value that fails to parse
			// skips the setters after it. The line is then an error and is dropped anyway.
			try {
			double qty = 0.0;
			if (qtyCol >= 0 && qtyCol < cols.length && !cols[qtyCol].isEmpty()) {
				// A non-numeric quantity, price or fee makes the line an error (caught below).
				qty = Double.parseDouble(cols[qtyCol]);
				if (MathUtils.isZero(qty)) {
					lvl = mergeStatus(lvl, 1);
					msg.append("；").append("“数量”等于0？请确认");
				}
			} else {
				lvl = mergeStatus(lvl, 2);
				msg.append("；").append("“数量”不能为空");
			}

			b.setQuantity(qty);

			double price = 0.0;
			// Types 0, 6 and 5 always use price 1.0 and type 2 uses 0.0, so for those the
			// unit-price cell is ignored even if present.
			if (type == 0 || type == 6
					|| type == 5) {
				price = 1.0;
			} else if (type == 2) {
				price = 0.0;
			} else {
				if (unitCol >= 0 && unitCol < cols.length && !cols[unitCol].isEmpty()) {
					price = Double.parseDouble(cols[unitCol]);
					if (MathUtils.isZero(price)) {
						lvl = mergeStatus(lvl, 1);
						msg.append("；").append("“成交单价”等于0？请确认");
					}
				} else {
					lvl = mergeStatus(lvl, 2);
					msg.append("；").append("“成交单价”不能为空");
				}
			}

			b.setPrice(price);

			// An empty fee is allowed and counts as 0.
			double fee = 0.0;
			if (feeCol >= 0 && feeCol < cols.length && !cols[feeCol].isEmpty()) {
				fee = Double.parseDouble(cols[feeCol]);
			}

			b.setFee(fee);
			} catch (NumberFormatException e) {
				lvl = mergeStatus(lvl, 2);
				msg.append("；").append("“数量”、“成交单价”或“手续费”不是数字");
			}

			// Only the exact affirmative value sets the flag; any other text, or no flag column,
			// gives 0.
			boolean autoFlag = false;
			if (flagCol >= 0 && flagCol < cols.length && !cols[flagCol].isEmpty()) {
				autoFlag = cols[flagCol].equals("是");
			}

			b.setFlag(autoFlag ? 1 : 0);

			// Level 2 drops the line; level 1 keeps it, with the warning text only logged for
			// errors.
			if (lvl == 2) {
				Log.e(TAG, "Line: "+ lineNo +" parse failed: "+ msg.toString());
				++errorCount;
				continue;
			}else {
				++parsedCount;
			}

			list.add(b.build());
		}
		return true;
	}

	// Merges a line's current status (0 ok, 1 warning, 2 error) with a new one
	int mergeStatus(int current, int added) {
		// The result is the more severe of the two for values 0 to 2. For example, (1, 0) gives 1,
		// (0, 1) gives 1, and (2, 0) gives 2.
		switch (current) {
		case 1:
			if (added == 0)
				added = current;
			break;
		case 2:
			added = current;
			break;
		default:
			break;
		}
		return added;
	}

	/**
	 * With no sort active the rows are shown in master-list order. Otherwise sortRows is called
	 * with the current column and order.
	 */
	void refreshList() {
		// A column below 0 or an order of 0 both mean unsorted.
		if (listView.getCurrentSortColumn() < 0 || listView.getCurrentSortOrder() == 0) {
			showAllTransactions();
		}else {
			visibleTransactions = new ArrayList();
			visibleTransactions.addAll(transactions);
			sortRows(listView.getCurrentSortColumn(), listView.getCurrentSortOrder());
		}
	}

	boolean sortRows(int column, int sortOrder) {
		// Order 0 restores master-list order; any other order sorts visibleTransactions in place
		// through the adapter.
		if (sortOrder == 0) {
			visibleTransactions = new ArrayList();
			visibleTransactions.addAll(this.transactions);
			adapter.setItems(visibleTransactions);
			listView.refreshData(false);
		}else {
			adapter.sortItems(visibleTransactions, column, sortOrder);
			adapter.setItems(visibleTransactions);
			listView.refreshData(false);
		}
		return true;
	}

	void loadTransactions() {
		Log.d(TAG, "start to load transactions ...");
		showProgress(true);

		// TransactionImportLoader runs on a plain thread, so it must not touch views directly.
		new Thread(new TransactionImportLoader(this)).start();
	}

	/**
	 * Reads the whole content behind the uri into memory, or returns null when it cannot be opened
	 * or read. Each pass reopens the stream and tries a buffer twice the previous size, starting
	 * at 8192 bytes. Reads go on until the buffer is full or the content ends; content shorter
	 * than the buffer is the whole of it. For example, a 10000-byte file fills the 8192-byte
	 * buffer, so the next pass retries with 16384 bytes.
	 */
	byte[] readUriBytes(Uri uri) {
		byte[] data = null;

		if (uri != null) {
			InputStream inputStream = null;
			// Doubled before the first read, so the first buffer holds 8192 bytes.
			int size = 4096;
			try {
				// Reopen with a doubled buffer until the whole content fits
				do {
					inputStream = getContentResolver().openInputStream(uri);
					// The stream is reopened on each pass because the previous pass consumed it.
					size *= 2;
					byte[] buffer = new byte[size];
					int nRead = 0, n;
					// The loop stops at end of stream or when the buffer is full. Content that
					// exactly fills the buffer therefore also causes a retry.
					while (nRead < size && (n = inputStream.read(buffer, nRead, size - nRead)) > 0) {
						nRead += n;
					}
					if (nRead < size) {
						// An empty source yields a zero-length array rather than null.
						data = Arrays.copyOf(buffer, nRead);
						return data;
					}
					try {
						inputStream.close();
					} catch (IOException e) {
					}
				} while (inputStream != null);
			} catch (FileNotFoundException e) {
				Log.d(TAG, "file not found");
			} catch (IOException e) {
				Log.d(TAG, "I/O error");
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return data;
	}

	/**
	 * The filePath parameter is not read; the data always comes from fileData.
	 */
	List parseFile(String filePath) {
		List<SessionRecord> list = null;
		InputStream is = null;
		BufferedReader txt = null;
		boolean ok = false;

		if (fileData == null) return null;
		list = new ArrayList<SessionRecord>();
		// Malformed UTF-8 is replaced rather than rejected by InputStreamReader, so GBK is tried
		// only when the UTF-8 text fails the header check. GBK headers decoded as UTF-8 come out
		// garbled and do not match.
		String[] encodings = {"UTF-8", "GBK"};

		for (String encoding: encodings) {
			try {
				is = new ByteArrayInputStream(fileData);
				txt = new BufferedReader(new InputStreamReader(is, encoding));
				// A false result happens before any data line is added, so the next encoding
				// starts with the list still empty.
				ok = parseLines(list, txt);
				if (!ok) {
					continue;
				}
				return list;
			} catch (UnsupportedEncodingException e){
				Log.d(TAG, "ukn-encoding: " + e.getLocalizedMessage());
				this.statusMessage = "文件编码不是UTF-8或GBK";
			}catch (FileNotFoundException e) {
				Log.d(TAG, "not-found: " + e.getLocalizedMessage());
				this.statusMessage = "指定的文件不存在";
			} catch (IOException e) {
				Log.d(TAG, "io error: " + e.getLocalizedMessage());
				this.statusMessage = "读取文件失败";
			} finally {
				if (txt != null) {
					try {
						txt.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return null;
	}

	void loadFromUri(Uri uri) {
		// A null result leaves filePath unchanged and fileData null, so parseFile later returns
		// null.
		fileData = readUriBytes(uri);
		if (fileData != null){
			this.filePath = "";
		}
	}

	void showProgress(boolean show) {
		if (show) {
			// Every show creates a new dialog and replaces the stored reference.
			progressDialog = ProgressDialog.showProgressDialogWithOptions(this, true,
					new TransactionImportDialogCancelListener(this));
		}else {
			if (progressDialog != null) {
				if (progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				progressDialog = null;
			}
		}
	}

	void returnToMainApp() {
		// When the activity was brought to the front, finishing returns to the existing task;
		// otherwise this app's launcher activity is started in a new task.
		if ((intentFlags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
			finishWithResult();
		} else{
			Intent intent = getPackageManager().getLaunchIntentForPackage("com.drabetix");
			if (intent != null) {
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_FORWARD_RESULT
						| Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
				startActivity(intent);
				finish();
			} else{
				finishWithResult();
			}
		}
	}

	void returnToCaller() {
		// The test is the reverse of returnToMainApp: without the brought-to-front flag the
		// activity just finishes, and with it the caller's launcher activity is started.
		if ((intentFlags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == 0) {
			finishWithResult();
		} else{
			Intent intent = getPackageManager().getLaunchIntentForPackage(callerPackage);
			if (intent != null) {
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_FORWARD_RESULT
						| Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
				startActivity(intent);
				finish();
			} else{
				finishWithResult();
			}
		}
	}

	void finishWithResult() {
		Intent result = new Intent();
		// The count is the number of visible rows, or 0 if nothing was ever loaded.
		result.putExtra("addedCount", visibleTransactions == null? 0 : visibleTransactions.size());
		setResult(RESULT_OK, result);
		finish();
	}

	void showPortfolioChooser() {
		PortfolioManager pm = PortfolioManager.getInstance();
		List<String> plist = new ArrayList<String>();
		for (Map.Entry<String, PortfolioData> entry : pm.portfolios.entrySet()) {
			plist.add(entry.getValue().name +" "+ entry.getValue().description);
		}
		Collections.sort(plist);
		// Labels are sorted alphabetically, so index 0 is the default choice; the array must not
		// be empty.
		final String[] names = new String[plist.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = plist.get(i);
		}
		selectedPortfolio = names[0];

		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle("向哪个组合导入交易？");
		ab.setSingleChoiceItems(names, 0,
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only the label is stored; the positive-button listener has to map it to a
				// portfolio.
				selectedPortfolio = names[which];
			}
		});
		ab.setPositiveButton("确定", new TransactionImportOkListener(this));
		ab.setNegativeButton("新建一个", new TransactionImportDismissListener(this));
		ab.setNeutralButton("取消", new TransactionImportCancelListener(this));

		ab.show();
	}

	void openPortfolioAdd() {
		Intent intent = new Intent(this, PortfolioAddActivity.class);
		// A successful result carries the new portId and goes straight to saveTransactions.
		startActivityForResult(intent, 12);
	}

	void openLogin() {
		Intent intent = new Intent(this, AccountLoginActivity.class);
		startActivityForResult(intent, 13);
	}

	void saveTransactions() {
		Log.d(TAG, "start to save imported transactions ...");
		showProgress(true);

		// The whole master list is sent, including rows that only had warnings, and the outcome is
		// reported through onSaveDone.
		PortfolioManager.getInstance().addTransactions(portId, transactions, new TransactionImportResultSender(this));
	}
}
