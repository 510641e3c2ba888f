package com.drabetix.common;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helper shared by the whole app. Dates are "yyyy-MM-dd" (the form the import checks and the
 * server takes in startDate, endDate and date), times "HH:mm:ss", and the quote lines carry a
 * date and a time joined by a space. Times are epoch milliseconds in the default time zone.
 */
public class DateUtils {
    static final String DATE_FORMAT = "yyyy-MM-dd";
    static final String TIME_FORMAT = "HH:mm:ss";
    static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * The milliseconds part may have 1 to 3 digits; "09:30:00.7" is 7 ms.
     */
    static final String DATE_TIME_MILLIS_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    public static Calendar now() {
        return Calendar.getInstance();
    }

    public static Calendar toCalendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    /**
     * Same as toCalendar.
     */
    public static Calendar fromMillis(long millis) {
        return toCalendar(millis);
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    public static String formatDate(Calendar c) {
        return format(DATE_FORMAT, c.getTime());
    }

    public static String formatDate(Date d) {
        return format(DATE_FORMAT, d);
    }

    public static String formatTime(Calendar c) {
        return format(TIME_FORMAT, c.getTime());
    }

    public static String formatDateTime(Calendar c) {
        return format(DATE_TIME_FORMAT, c.getTime());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", as in the quote lines; null when the text does not parse.
     */
    public static Calendar parse(String text) {
        return parse(DATE_TIME_FORMAT, text, true);
    }

    /**
     * "yyyy-MM-dd"; null when the text is null or does not parse.
     */
    public static Calendar parseDate(String text) {
        return parse(DATE_FORMAT, text, true);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss.S", the milliseconds having 1 to 3 digits; null when it does not parse.
     */
    public static Calendar parseCalendar(String text) {
        return parse(DATE_TIME_MILLIS_FORMAT, text, true);
    }

    /**
     * True when the whole text is a real "yyyy-MM-dd" date.
     */
    public static boolean isValidDate(String text) {
        return parse(DATE_FORMAT, text, false) != null;
    }

    /**
     * Same year and day of year; false when either is null.
     */
    public static boolean isSameDay(Calendar a, Calendar b) {
        if (a == null || b == null) {
            return false;
        }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Returns a new Calendar; c itself is not changed.
     */
    public static Calendar add(Calendar c, int field, int amount) {
        Calendar result = copy(c);
        result.add(field, amount);
        return result;
    }

    public static Calendar copy(Calendar c) {
        return (Calendar) c.clone();
    }

    private static String format(String pattern, Date d) {
        // Makes a new format on each call because SimpleDateFormat is not thread-safe. Locale.US
        // keeps digits and separators the same whatever the device locale.
        return new SimpleDateFormat(pattern, Locale.US).format(d);
    }

    /**
     * Lenient parsing rolls an out-of-range part over, so month 13 becomes January of the next
     * year. isValidDate parses strictly and rejects it.
     */
    private static Calendar parse(String pattern, String text, boolean lenient) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        sdf.setLenient(lenient);
        ParsePosition pos = new ParsePosition(0);
        Date d = sdf.parse(text, pos);
        // Text left after the pattern, such as a time after a date given to parseDate, makes the
        // result null.
        if (d == null || pos.getIndex() != text.length()) {
            return null;
        }
        // The calendar uses the default time zone and locale.
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c;
    }
}
