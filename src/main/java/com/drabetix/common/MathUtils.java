/*
 * Small numeric helpers that treat any magnitude below 1E-8 as zero and format values to a fixed
 * number of decimals, with a sign only when the value is nonzero.
 */
package com.drabetix.common;

import com.drabetix.model2.FundCodes;

public class MathUtils {
	
	// Zero numerator gives 0, zero denominator gives NaN
	public static double safeDivide(double num, double den) {
		if (isZero(num)) {
			return 0;
		}
		return isZero(den) ? Double.NaN : num / den;
	}
	
	public static String formatValue(String code, double p) {
		// Codes that FundCodes recognizes get four decimals and all others get two, so 1.23456
		// shows as 1.2346 or 1.23.
		return FundCodes.isFundCode(code) ? String.format("%.4f", p) : String.format("%.2f", p);
	}

	public static boolean isZero(double v) {
		final double eps = 1E-8;
		return Math.abs(v) < eps;
	}

	public static int signum(double v) {
		return isZero(v) ? 0 : v < 0 ? -1 : 1;
	}

	public static String formatSigned(double v) {
		return signum(v) == 0 ? String.format("%.2f", v) : String.format("%+.2f", v);
	}
	
	/**
	 * Scales the fraction to percent first, so 0.0512 gives +5.12% and 0 gives 0.00%.
	 */
	public static String formatSignedPercent(double v) {
		v *= 100;
		return signum(v) == 0 ? String.format("%.2f%%", v) : String.format("%+.2f%%", v);
	}
}
