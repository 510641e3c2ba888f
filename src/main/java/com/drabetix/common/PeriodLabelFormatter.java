/*
 * Turns a period code and its start and end calendars into a grid label: codes 0 to 19 pick a
 * preset name, 900 gives a fixed text, 910 to 914 build a label from the dates, and any other code
 * keeps the default label.
 */
package com.drabetix.common;

import java.util.Calendar;

public class PeriodLabelFormatter {
    public static String formatPeriodLabel(int period, Calendar start, Calendar end) {
        // format like 2015-04, 2015 Q1, 2015
        String periodLabel = "未知";
        String periodShortDesc[] = {
                "最近一日", "前一天", "本周以来", "最近一周", "最近二周",
                "本月以来", "最近一月", "最近二月", "本季以来", "最近三月", "最近六月", "最近九月",
                "本年以来", "最近一年", "最近二年", "最近三年", "最近五年", "最近八年", "最近十年", "最近15年"
        };
        // codes outside the preset list are derived from the period dates
        if (period >= 0 && period < periodShortDesc.length) {
            periodLabel = periodShortDesc[period];
        } else if (period == 900) {
            periodLabel = "自始以来";
        } else if (period == 910) {
            periodLabel = DateUtils.formatDate(end);
        } else if (period == 911) {
            // Code 911 labels the period with the day after start, while 910 and 912 to 914 use
            // the end date.
            Calendar cal = DateUtils.add(start, Calendar.DAY_OF_MONTH, 1);
            periodLabel = DateUtils.formatDate(cal);
        } else if (period == 912) {
            // MONTH is zero-based, so adding 1 prints the calendar month, e.g. MONTH 3 prints 04.
            periodLabel = String.format("%04d-%02d", end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1);
        } else if (period == 913) {
            // The zero-based month divided by 3 gives the quarter: MONTH 4 gives 4/3+1 = 2, so the
            // label reads Q2.
            periodLabel = String.format("%04d Q%d", end.get(Calendar.YEAR), end.get(Calendar.MONTH) / 3 + 1);
        } else if (period == 914) {
            periodLabel = String.format("%04d", end.get(Calendar.YEAR));
        }
        return periodLabel;
    }
}
