/*
 * Turns a date picked in the dialog into zero-padded year-month-day text in the inputDate field
 * under the stored root view, then asks the activity to refresh the price.
 */
package com.drabetix.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.drabetix.R;

class TransactionDateSetListener implements DatePickerDialog.OnDateSetListener {
	final AbstractTransactionEditActivity activity;
	private final View rootView;
	
	TransactionDateSetListener(AbstractTransactionEditActivity activity, View rootView) {
		this.activity = activity;
		this.rootView = rootView;
	}
	
	@Override
	@SuppressLint("DefaultLocale")
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		
		// update the date
		String d = String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
		// DatePicker months are zero-based, so the format adds one to monthOfYear. The year is
		// padded to four digits and the month and day to two.
		Log.d("TransactionEditActivity", "date is: " + d);
		
		EditText txtDate = (EditText) this.rootView.findViewById(R.id.inputDate);
        txtDate.setText(d);
        txtDate.setSelection(d.length()); // make cursor to the end of text
        
        // refresh the price
        activity.refreshPrice(3);
	}
}
