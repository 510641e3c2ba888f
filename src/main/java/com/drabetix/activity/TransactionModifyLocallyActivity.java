/*
 * Finishes the edit without submitting anything. The record built from the cash or security form
 * becomes newTransaction and goes back to the caller at once, while a null build keeps the screen
 * open.
 */
package com.drabetix.activity;

import android.view.View;

import com.drabetix.model.SessionRecord;

public class TransactionModifyLocallyActivity extends TransactionModifyActivity {
	@Override
	protected void saveTransaction(View parent) {
		if (transaction.getSymbol().equals("C999999")) {
			SessionRecord newTran = buildCashRecord();
			if (newTran == null) {
				return;
			}
			newTransaction = newTran;
		} else {
			SessionRecord newTran = buildTradeRecord();
			if (newTran == null) {
				return;
			}
			newTransaction = newTran;
		}
		returnResult();
	}
}
