/*
 * Edits one existing transaction record passed in as serialized bytes. It fills the cash form when
 * the record's symbol is C999999 and the security form otherwise. Saving builds a new record with
 * the inherited builders, submits it as an order tied to the old tid, and waits under a progress
 * dialog. onSaveDone decodes the saved record from the message and returns the old tid, the old
 * symbol and the new record bytes to the caller.
 */
package com.drabetix.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.protobuf.InvalidProtocolBufferException;
import com.drabetix.R;
import com.drabetix.common.DateUtils;
import com.drabetix.common.MathUtils;
import com.drabetix.common.PortfolioManager;
import com.drabetix.common.ProgressDialog;
import com.drabetix.model.Order;
import com.drabetix.model.OrderBuilder;
import com.drabetix.model.SessionRecord;

import java.util.Calendar;

public class TransactionModifyActivity extends AbstractTransactionEditActivity {

	private String portId;
	private ProgressDialog loadingDialog;
	/**
	 * Record as received. Its tid and symbol identify what is being replaced, even after the user
	 * edits the forms.
	 */
	protected SessionRecord transaction;
	/**
	 * Record handed back by returnResult. It is set from the save response here, or directly by a
	 * subclass that does not submit.
	 */
	protected SessionRecord newTransaction;

	/**
	 * Not read; the save result reaches onSaveDone with its own code.
	 */
	private final int requestCode = 1;

	@SuppressLint("HandlerLeak")
	Handler saveHandler = new TransactionModifyHandler(this);
	
	/**
	 * Code 200 means success, and message then carries the saved record as Base64 without
	 * line wraps. Any other code shows the message as a failure.
	 */
	protected void onSaveDone(int code, String message) {
		Log.e("TransactionModifyActivity", "onSaveDone(code=" + code + ", message=" + message);
		// A result that arrives after the screen has closed is dropped before the dialog is
		// touched.
		if (isFinishing()) {
			Log.w("TransactionModifyActivity", "activity is finish when save done");
			return;
		}
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			loadingDialog = null;
		}

		if (code != 200) {
			Toast.makeText(this, "保存失败：" + message, Toast.LENGTH_SHORT).show();
			return;
		}

		byte[] parsed = Base64.decode(message, Base64.NO_WRAP);
		// A parse failure logs and returns, leaving the screen open with the dialog already
		// dismissed.
		try {
			newTransaction = SessionRecord.parseFrom(parsed);
		} catch (InvalidProtocolBufferException e) {
			Log.e("TransactionModifyActivity", "parse the new transaction failed: " + e.getLocalizedMessage());
			return;
		}
		returnResult();
	}

	/**
	 * Splits the record's time into separate date and time fields using the DateUtils formats.
	 */
	void fillDateTime(View parent) {
		EditText inputDate = (EditText) parent.findViewById(R.id.inputDate);
		EditText inputTime = (EditText) parent.findViewById(R.id.inputTime);
		Calendar time = DateUtils.toCalendar(transaction.getTime());
		inputDate.setText(DateUtils.formatDate(time));
		inputTime.setText(DateUtils.formatTime(time));
	}

	void fillSecurityForm(View tradeTab) {
		fillDateTime(tradeTab);

		// Copies the symbol, code and name into the inherited selection fields before the form
		// text is set.
		secId = transaction.getSymbol();
		ticker = transaction.getCode();
		shortName = transaction.getName();

		((EditText) tradeTab.findViewById(R.id.inputSecurity)).setText(transaction.getCode() + " "
				+ transaction.getName());

		RadioGroup rgTypes = (RadioGroup) tradeTab.findViewById(R.id.rgTypes);
		// Trade types 1, 4, 2 and 5 check the matching radio button and apply it; any other type
		// leaves the group as the layout set it.
		switch (transaction.getTradeType()) {
		case 1:
			rgTypes.check(R.id.rbTypeBuy);
			applyTransactionType(R.id.rbTypeBuy);
			break;
		case 4:
			rgTypes.check(R.id.rbTypeSell);
			applyTransactionType(R.id.rbTypeSell);
			break;
		case 2:
			rgTypes.check(R.id.rbTypeDividendShare);
			applyTransactionType(R.id.rbTypeDividendShare);
			break;
		case 5:
			rgTypes.check(R.id.rbTypeDividendCash);
			applyTransactionType(R.id.rbTypeDividendCash);
			break;
		}

		EditText inputShare = (EditText) tradeTab.findViewById(R.id.inputShare);
		EditText inputPrice = (EditText) tradeTab.findViewById(R.id.inputPrice);
		EditText inputFee = (EditText) tradeTab.findViewById(R.id.inputFee);
		// Buy and sell fill share, price and fee, while the two dividend types fill only the share
		// field. Price is formatted by the record's type and the others to two decimals, so a
		// quantity of 100 shows as 100.00.
		if (transaction.getTradeType() == 1
				|| transaction.getTradeType() == 4) {
			inputShare.setText(String.format("%.2f", transaction.getQuantity()));
			inputPrice.setText(MathUtils.formatValue(transaction.getType(), transaction.getPrice()));
			inputFee.setText(String.format("%.2f", transaction.getFee()));
		} else if (transaction.getTradeType() == 2) {
			inputShare.setText(String.format("%.2f", transaction.getQuantity()));
		} else if (transaction.getTradeType() == 5) {
			inputShare.setText(String.format("%.2f", transaction.getQuantity()));
		}
		// The auto cash-in box is checked for any non-zero flag. It is left alone for share
		// dividends.
		if (transaction.getTradeType() == 1
				|| transaction.getTradeType() == 4
				|| transaction.getTradeType() == 5) {
			CheckBox ckbAutoCashin = (CheckBox) tradeTab.findViewById(R.id.ckbAutoAddCashin);
			ckbAutoCashin.setChecked(transaction.getFlag() != 0);
		}
	}

	/**
	 * Types 0 and 6 pick cash in or cash out, and the amount field shows the record's quantity.
	 */
	void fillCashForm(View cashTab) {
		fillDateTime(cashTab);
		RadioGroup rgTypes = (RadioGroup) cashTab.findViewById(R.id.rgTypes);
		switch (transaction.getTradeType()) {
		case 0:
			rgTypes.check(R.id.rbTypeCashin);
			break;
		case 6:
			rgTypes.check(R.id.rbTypeCashout);
			break;
		}
		EditText inputAmount = (EditText) cashTab.findViewById(R.id.inputAmount);
		inputAmount.setText(String.format("%.2f", transaction.getQuantity()));
	}

	/**
	 * A null from either builder stops the save before any dialog shows or anything is submitted.
	 */
	protected void saveTransaction(View parent) {
		SessionRecord newTran = null;
		if (transaction.getSymbol().equals("C999999")) {
			newTran = buildCashRecord();
			if (newTran == null) {
				return;
			}
		} else {
			newTran = buildTradeRecord();
			if (newTran == null) {
				return;
			}
		}
		// The dialog is kept in loadingDialog so onSaveDone can dismiss it.
		loadingDialog = ProgressDialog.showProgressDialogWithOptions(this, false, null);
		OrderBuilder builder = Order.newBuilder();
		// The order carries the old tid and old symbol, so it targets the stored record even when
		// the edit changes the security.
		builder.setPortId(portId).setTid(transaction.getTid()).setSecId(transaction.getSymbol()).setTransaction(newTran);
		PortfolioManager.getInstance().submitTransactions(portId, builder.build(), new TransactionModifyResultSender(this));
	}

	/**
	 * Requires newTransaction to be set. The caller gets the old tid and symbol to find the
	 * replaced entry, plus the new record as bytes.
	 */
	protected void returnResult() {
		Intent data = new Intent();
		data.putExtra("oldTid", transaction.getTid());
		data.putExtra("oldSecId", transaction.getSymbol());
		data.putExtra("transaction", newTransaction.toByteArray());
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onBackClicked(View view) {
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transaction_modify);

		Intent intent = this.getIntent();
		portId = intent.getStringExtra("portId");
		byte[] bPack = intent.getByteArrayExtra("transaction");
		try {
			// If parsing fails, onCreate returns with the layout shown but no form filled and no
			// listeners set.
			transaction = SessionRecord.parseFrom(bPack);
		} catch (InvalidProtocolBufferException e) {
			Log.e("TransactionModifyActivity", "why input transaction can not be parsed");
			return;
		}
		tradeView = findViewById(R.id.tabSecurity);
		cashView = findViewById(R.id.tabCash);

		if (transaction.getSymbol().equals("C999999")) {
			// cash
			tradeView.setVisibility(View.GONE);
			fillCashForm(cashView);
		} else {
			cashView.setVisibility(View.GONE);
			fillSecurityForm(tradeView);
			// Focus binding is set up only for the security form.
			bindSecurityFocus();
		}

		setupTypeListener();
		setupClickListeners();

		Button btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setOnClickListener(new TransactionModifyClickListener(this));
	}
}
