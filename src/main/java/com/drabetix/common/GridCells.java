/*
 * Builds the individual views of a data grid. Each public method inflates a cell layout through
 * createCell, fills its text views and, for signed figures, picks a color resource from the sign
 * of a value. Some methods judge the sign with MathUtils' 1E-8 tolerance and others with exact
 * comparisons, and their formats differ: percentCell and signedPercentCell take fractions, while
 * latestChangeCell takes raw values.
 */
package com.drabetix.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetix.R;

import java.util.Calendar;

public class GridCells {		
		
	/**
	 * Maps a value to a color resource by its sign, treating anything within 1E-8 of zero as no
	 * change; for example, -0.5 gives colorDec.
	 */
	public static final int colorForSign(double sign) {
		sign = MathUtils.signum(sign);
		return sign == 0 ? R.color.colorNoChange : sign < 0 ? R.color.colorDec : R.color.colorInc;
	}
	
	/**
	 * Shows the change from refValue to currValue both as a signed percentage and as a signed
	 * absolute amount, all three texts in one color chosen by the direction of the change.
	 */
	public static View latestChangeCell(Context context, double currValue, double refValue, int baseWidth, int height) {
		View layout = createCell(context, baseWidth, height, R.layout.grid_cell_latest_change);
		TextView txtPercent = (TextView) layout.findViewById(R.id.txtPercent);
		TextView txtSymbol = (TextView) layout.findViewById(R.id.txtSymbol);
		TextView txtChange = (TextView) layout.findViewById(R.id.txtChange);
		
		double percentChange;
		double valueChange = currValue - refValue;
		if (MathUtils.isZero(valueChange)) {
			percentChange = 0.0;
		} else {
			// With a zero reference, any change is reported as a flat +100 or -100 percent, so
			// there is no division by zero.
			if (MathUtils.isZero(refValue)) {
				percentChange = (MathUtils.signum(valueChange) >= 0 ? 100 : -100);
			} else {
				// Current 110 against reference 100 gives 10 / 100 * 100 = 10.00; a negative
				// reference is taken by its size, so the sign follows the change.
				percentChange = valueChange / Math.abs(refValue) * 100;
			}
		}
		// The color and the + format below use exact comparisons against zero, while the
		// percentage above uses the 1E-8 tolerance, so a change of 1E-9 shows a percent of +0.00
		// in the increase color.
		int color = (valueChange > 0 ? R.color.colorInc : valueChange < 0 ? R.color.colorDec : R.color.colorNoChange);
		
		String tpl = "%.2f";
		if (valueChange != 0) {
			tpl = "%+.2f";
		}
		txtPercent.setText(String.format(tpl, percentChange));
		txtPercent.setTextColor(context.getResources().getColor(color));
		txtSymbol.setTextColor(context.getResources().getColor(color));
		tpl = "%.2f";
		if (valueChange != 0) {
			tpl = "%+.2f";
		}
		// The empty %s argument prefixes nothing; a change of -2.5 renders as -2.50, and an exact
		// zero renders as 0.00.
		txtChange.setText(String.format("%s" + tpl, "", valueChange));
		txtChange.setTextColor(context.getResources().getColor(color));
		
		return layout;
	}
	
	/**
	 * Takes a fraction and shows it as a percent number with two decimals, so 0.1234 shows 12.34;
	 * no sign or color is applied.
	 */
	public static View percentCell(Context context, double percent, int baseWidth, int height) {
		View layout = createCell(context, baseWidth, height, R.layout.grid_cell_percent);
		TextView txtPercent = (TextView) layout.findViewById(R.id.txtPercent);
		txtPercent.setText(String.format("%.2f", percent * 100));
		return layout;
	}
	
	/**
	 * Each cell gets baseWidth as its width, wraps its content vertically and is centered in a
	 * LinearLayout parent; because it is inflated without a parent, its layout params are set here
	 * by hand.
	 */
	private static View createCell(Context context, int baseWidth, int height, int layoutId) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(baseWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		View layout = LayoutInflater.from(context).inflate(layoutId, null);
		layout.setLayoutParams(params);
		return layout;
	}
	
	/**
	 * Colors the text by an integer sign and prefixes + only for a positive sign; for zero or a
	 * negative sign, the content is shown as given.
	 */
	public static View signedContentCell(Context context, int sign, String content, int baseWidth, int height) {
		View layout = createCell(context, baseWidth, height, R.layout.grid_cell_content);
		TextView txtText = (TextView) layout.findViewById(R.id.txtText);
		TextView txtSubtext = (TextView) layout.findViewById(R.id.txtSubtext);
		int color = sign > 0 ? R.color.colorInc : sign < 0 ? R.color.colorDec : R.color.colorNoChange;
		String text = sign > 0 ? "+" + content : content;
		txtText.setText(text);
		txtText.setTextColor(context.getResources().getColor(color));
		txtSubtext.setVisibility(View.GONE);
		return layout;
	}
	
	public static View contentCell(Context context, String content, int baseWidth, int height) {
		View layout = createCell(context, baseWidth, height, R.layout.grid_cell_content);
		TextView txtText = (TextView) layout.findViewById(R.id.txtText);
		TextView txtSubtext = (TextView) layout.findViewById(R.id.txtSubtext);
		txtText.setText(content);
		txtSubtext.setVisibility(View.GONE);
		return layout;
	}
	
	/**
	 * Same cell as contentCell, but the subtext line stays visible and is filled.
	 */
	public static View contentCellWithSubtext(Context context, String content, String subtext, int baseWidth, int height) {
		View layout = createCell(context, baseWidth, height, R.layout.grid_cell_content);
		TextView txtText = (TextView) layout.findViewById(R.id.txtText);
		TextView txtSubtext = (TextView) layout.findViewById(R.id.txtSubtext);
		txtText.setText(content);
		txtSubtext.setText(subtext);
		return layout;
	}
	
	public static View headerCell(Context context, String header, int baseWidth, int height) {
		View layout = createCell(context, baseWidth, height, R.layout.grid_cell_header);
		TextView txtHeader = (TextView) layout.findViewById(R.id.txtHeader);
		TextView txtSubheader = (TextView) layout.findViewById(R.id.txtSubheader);
		txtHeader.setText(header);
		txtSubheader.setVisibility(View.GONE);
		return layout;
	}
	
	/**
	 * Same cell as headerCell, but the subheader line stays visible and is filled.
	 */
	public static View headerCellWithSubheader(Context context, String header, String subheader, int baseWidth, int height) {
		View layout = createCell(context, baseWidth, height, R.layout.grid_cell_header);
		TextView txtHeader = (TextView) layout.findViewById(R.id.txtHeader);
		TextView txtSubheader = (TextView) layout.findViewById(R.id.txtSubheader);
		txtHeader.setText(header);
		txtSubheader.setText(subheader);
		return layout;
	}

	/**
	 * The color follows only the sign of refValue. A stale value shows the estimation marker in
	 * that same color, and a null calendar hides the date line.
	 */
	public static View marketCapCell(Context context, Calendar cal, boolean stale, String value, double refValue,
			int baseWidth, int height) {
		View layout = createCell(context, baseWidth, height, R.layout.grid_cell_latest_mkv);
		TextView txtMktcap = (TextView) layout.findViewById(R.id.txtMktcap);
		TextView txtEstimation = (TextView) layout.findViewById(R.id.txtEstimation);
		TextView txtDate = (TextView) layout.findViewById(R.id.txtDate);
		
		int color = R.color.colorNoChange;
		if (refValue > 0) {
			color = R.color.colorInc;
		} else if (refValue < 0) {
			color = R.color.colorDec;
		}
		
		txtMktcap.setText(value);
		txtMktcap.setTextColor(context.getResources().getColor(color));
		if (!stale) {
			txtEstimation.setVisibility(View.GONE);
		} else {
			txtEstimation.setVisibility(View.VISIBLE);
			txtEstimation.setTextColor(context.getResources().getColor(color));
		}
		if (cal != null) {
			txtDate.setText(DateUtils.formatDate(cal));
			txtDate.setTextColor(context.getResources().getColor(R.color.colorCellDate));
		} else {
			txtDate.setVisibility(View.GONE);
		}
		return layout;
	}

	public static View signedPercentCell(Context context, double percent, int baseWidth, int height) {
		View layout = createCell(context, baseWidth, height, R.layout.grid_cell_percent);
		TextView txtPercent = (TextView) layout.findViewById(R.id.txtPercent);
		TextView txtSymbol = (TextView) layout.findViewById(R.id.txtSymbol);
		// Takes the sign of the scaled value, so the 1E-8 tolerance applies to the percent number:
		// a fraction of 5E-11 becomes 5E-9 percent and counts as zero.
		double sign = MathUtils.signum(percent * 100);
		int color = R.color.colorNoChange;
		if (sign > 0) {
			color = R.color.colorInc;
		} else if (sign < 0) {
			color = R.color.colorDec;
		}
		// The %+ format always shows a sign, even when the color says no change; a zero percent
		// renders as +0.00.
		txtPercent.setText(String.format("%+.2f", percent * 100));
		txtPercent.setTextColor(context.getResources().getColor(color));
		txtSymbol.setTextColor(context.getResources().getColor(color));
		return layout;
	}
}
