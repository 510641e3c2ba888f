/*
 * Builds hour:minute:second.millisecond text from the picked hour and minute plus the activity's
 * stored seconds and milliseconds, and writes it into the inputTime field.
 */
package com.drabetix.activity;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import com.drabetix.R;

class TransactionTimeSetListener implements TimePickerDialog.OnTimeSetListener {
	final AbstractTransactionEditActivity activity;
	private final View rootView;
	
	TransactionTimeSetListener(AbstractTransactionEditActivity activity, View rootView) {
		this.activity = activity;
		this.rootView = rootView;
	}
	
	@SuppressLint("DefaultLocale")
	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// update the time
		String t = String.format("%02d:%02d", hourOfDay, minute);
		// A negative value means unset. With milliseconds set, both stored parts are used. With
		// only seconds set, the milliseconds become 000, and with neither set the suffix is
		// :00.000. Example: 9, 5, seconds 7, milliseconds -1 gives 09:05:07.000.
		if (activity.milliseconds >= 0) {
			t += String.format(":%02d.%03d", activity.seconds, activity.milliseconds);
		} else {
			if (activity.seconds >= 0) {
				t += String.format(":%02d.000", activity.seconds);
			} else {
				t += ":00.000";
			}
		}
		Log.d("TransactionEditActivity", "time is: " + t);
		
		// Unlike the date listener, no price refresh follows.
		EditText txtTime = (EditText) this.rootView.findViewById(R.id.inputTime);
        txtTime.setText(t);
        txtTime.setSelection(t.length()); // make cursor to the end of text
	}
}
