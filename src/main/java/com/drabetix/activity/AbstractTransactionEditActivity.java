package com.drabetix.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.drabetix.R;
import com.drabetix.common.DateUtils;
import com.drabetix.common.MathUtils;
import com.drabetix.common.SuggestionCache;
import com.drabetix.model.SessionRecordBuilder;
import com.drabetix.model.SessionRecord;
import com.drabetix.model2.PortfolioSummary;
import com.drabetix.model2.Security;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of the add and modify transaction forms. The security tab (tradeView) and the cash tab
 * (cashView) each hold inputDate, inputTime and rgTypes; the security tab also holds
 * inputSecurity, inputShare, inputPrice, inputFee and ckbAutoAddCashin, the cash tab inputAmount.
 * The subclasses set the views and the security, then call bindSecurityFocus, setupTypeListener
 * and setupClickListeners, and save what buildTradeRecord or buildCashRecord returns.
 */
public abstract class AbstractTransactionEditActivity extends Activity {

    private static final String TAG = "TransactionEditActivity";

    /**
     * "HH:mm", "HH:mm:ss" or "HH:mm:ss.S" with 1 to 3 digits of milliseconds, the form the time
     * picker writes.
     */
    private static final Pattern TIME_PATTERN =
            Pattern.compile("([0-2]?[0-9]):([0-5]?[0-9])(:([0-5]?[0-9])(\\.([0-9]{1,3}))?)?");

    /**
     * Either tab may be null; setupTypeListener, setupClickListeners, applyTransactionType and
     * refreshPrice skip a missing one.
     */
    protected View tradeView;
    protected View cashView;

    /**
     * secId has the form "EXCH.TYPE.CODE". Null or empty means no security is chosen, and
     * lookupSecurity clears all three before each search.
     */
    protected String secId;
    protected String ticker;
    protected String shortName;

    /**
     * Seconds and milliseconds of the time box, kept while the time picker is open because it only
     * yields hours and minutes; -1 means unset.
     */
    int seconds = -1;
    int milliseconds = -1;

    /**
     * The security and date of the last price request, and the price text it filled in.
     */
    final TransactionEditValues lastPrice = new TransactionEditValues(this);

    /**
     * The handler holds this activity, so a queued answer can still reach it after it starts
     * finishing; onPriceResult checks isFinishing for that case.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new TransactionEditHandler(this);

    /**
     * Looks the security up when the security box loses focus and refreshes the price when the
     * date box of the security tab loses focus. The current security, date and price are taken as
     * already shown, so an unchanged form asks for no price.
     */
    protected void bindSecurityFocus() {
        EditText inputSecurity = (EditText) tradeView.findViewById(R.id.inputSecurity);
        inputSecurity.setOnFocusChangeListener(new SecurityFocusListener(this));
        EditText inputDate = (EditText) tradeView.findViewById(R.id.inputDate);
        inputDate.setOnFocusChangeListener(new TransactionEditFocusListener(this));

        // Also marks the shown price as the one this form filled in, so onPriceResult may replace
        // it. A price typed later is kept.
        lastPrice.secId = secId;
        lastPrice.date = textOf(tradeView, R.id.inputDate);
        lastPrice.price = textOf(tradeView, R.id.inputPrice);
    }

    /**
     * Only the security tab's types change the form; the cash tab's cash in and out change nothing.
     */
    protected void setupTypeListener() {
        if (tradeView != null) {
            ((RadioGroup) tradeView.findViewById(R.id.rgTypes))
                    .setOnCheckedChangeListener(new TransactionTypeChangeListener(this));
        }
    }

    /**
     * Clicking the date or time box of a tab opens the matching picker for that tab.
     */
    protected void setupClickListeners() {
        View[] roots = {tradeView, cashView};
        for (View root : roots) {
            if (root == null) continue;
            root.findViewById(R.id.inputDate)
                    .setOnClickListener(new TransactionEditButtonClickListener(this, root));
            root.findViewById(R.id.inputTime)
                    .setOnClickListener(new TransactionEditSecondClickListener(this, root));
        }
    }

    /**
     * Price and fee apply to buy and sell only; the automatic cash in/out applies to buy, sell and
     * cash dividend.
     */
    protected void applyTransactionType(int checkedId) {
        // An unknown button (-1) leaves the boxes as they are.
        int type = tradeTypeOf(checkedId);
        if (tradeView == null || type < 0) return;
        boolean priced = type == 1 || type == 4;
        tradeView.findViewById(R.id.inputPrice).setEnabled(priced);
        tradeView.findViewById(R.id.inputFee).setEnabled(priced);
        tradeView.findViewById(R.id.ckbAutoAddCashin).setEnabled(priced || type == 5);
    }

    void showDatePicker(View root) {
        // An empty or unreadable date opens the picker at today. Calendar months start at 0, as
        // the picker expects.
        Calendar c = DateUtils.parseDate(textOf(root, R.id.inputDate));
        if (c == null) {
            c = DateUtils.now();
        }
        new DatePickerDialog(this, new TransactionDateSetListener(this, root),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    void showTimePicker(View root) {
        Calendar now = DateUtils.now();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        // Cleared first so that a time without seconds or milliseconds does not keep those of an
        // earlier one.
        seconds = -1;
        milliseconds = -1;
        Matcher m = TIME_PATTERN.matcher(textOf(root, R.id.inputTime));
        if (m.matches()) {
            // "9:05:07.25" gives hour 9, minute 5, seconds 7 and milliseconds 25. An unreadable
            // time opens at the current hour and minute.
            hour = Integer.parseInt(m.group(1));
            minute = Integer.parseInt(m.group(2));
            if (m.group(4) != null) {
                seconds = Integer.parseInt(m.group(4));
            }
            if (m.group(6) != null) {
                milliseconds = Integer.parseInt(m.group(6));
            }
        }
        // true selects the 24-hour view.
        new TimePickerDialog(this, new TransactionTimeSetListener(this, root), hour, minute, true).show();
    }

    /**
     * Finds the security typed in the security box, "ticker name" or either of them, among the
     * suggestions. The box left as the current security shows keeps it.
     */
    void lookupSecurity() {
        EditText input = (EditText) tradeView.findViewById(R.id.inputSecurity);
        String text = input.getText().toString().trim();
        // An unchanged box keeps the current security without searching again.
        if (secId != null && !secId.isEmpty() && text.equals(securityText())) return;

        // Cleared before the search, so an empty or unknown text leaves no security and
        // refreshPrice asks nothing.
        secId = null;
        ticker = null;
        shortName = null;
        if (text.isEmpty()) return;

        // Splits at the first run of spaces: "abc def ghi" gives code "ABC" and name "DEF GHI". A
        // single word serves as both.
        String[] parts = text.split("\\s+", 2);
        String code = parts[0].toUpperCase();
        String name = parts.length > 1 ? parts[1].toUpperCase() : code;
        Security security = SuggestionCache.getInstance().findSuggestion(code, name);
        if (security == null) {
            Toast.makeText(this, "找不到证券：" + text, Toast.LENGTH_SHORT).show();
            return;
        }
        secId = security.symbol;
        ticker = security.ticker;
        shortName = security.name;
        // Writes the canonical text back so the check above matches when focus leaves again.
        input.setText(securityText());
    }

    /**
     * Asks for the security's price on the date of the security tab; the answer comes back on the
     * handler as what 10. Reasons: 1 the date box lost focus, 2 the security was looked up, 3 a
     * date was picked. Nothing is asked without a security and a valid date, or when both are
     * those of the last request.
     */
    void refreshPrice(int reason) {
        if (tradeView == null || secId == null || secId.isEmpty()) return;
        String date = textOf(tradeView, R.id.inputDate);
        Log.d(TAG, "refresh price (" + reason + ") of " + secId + " on " + date);
        if (!DateUtils.isValidDate(date)) return;
        // lastPrice is set before the answer arrives, so the same security and date are not asked
        // again even if that answer fails.
        if (secId.equals(lastPrice.secId) && date.equals(lastPrice.date)) return;

        lastPrice.secId = secId;
        lastPrice.date = date;
        SuggestionCache.getInstance().fetchSecurityOnDate(secId, DateUtils.parseDate(date),
                new TransactionEditResultSender(this));
    }

    /**
     * Puts the price of a successful answer into the price box, unless the user has typed a price
     * of their own there.
     */
    void onPriceResult(int code, String message, byte[] data) {
        // The answer may arrive after the activity has started finishing or when there is no
        // security tab.
        if (isFinishing() || tradeView == null) return;
        if (code != 200 || data == null) {
            Log.w(TAG, "refresh price failed: code=" + code + ", message=" + message);
            return;
        }
        PortfolioSummary result;
        try {
            result = PortfolioSummary.parseFrom(data);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            Log.e(TAG, "parse the price failed: " + e.getLocalizedMessage());
            return;
        }
        EditText inputPrice = (EditText) tradeView.findViewById(R.id.inputPrice);
        String current = inputPrice.getText().toString().trim();
        // Replaces only an empty box or the price this form filled in last.
        if (!current.isEmpty() && !current.equals(lastPrice.price)) return;
        // The price is formatted by the security's type, the second part of secId.
        lastPrice.price = MathUtils.formatValue(partOfSecId(1), result.getPrice());
        inputPrice.setText(lastPrice.price);
    }

    /**
     * The record of the security tab, or null (with a message) when there is no security, no
     * quantity, or no valid date and time.
     */
    protected SessionRecord buildTradeRecord() {
        if (secId == null || secId.isEmpty()) {
            Toast.makeText(this, "请输入证券", Toast.LENGTH_SHORT).show();
            return null;
        }
        int type = tradeTypeOf(((RadioGroup) tradeView.findViewById(R.id.rgTypes)).getCheckedRadioButtonId());
        // Cash in (0) and cash out (6) belong to the cash tab.
        if (type < 0 || type == 0 || type == 6) {
            Toast.makeText(this, "请选择交易类型", Toast.LENGTH_SHORT).show();
            return null;
        }
        Calendar time = readDateTime(tradeView);
        if (time == null) {
            Toast.makeText(this, "日期须为YYYY-MM-DD，时间须为HH:MM:SS", Toast.LENGTH_SHORT).show();
            return null;
        }
        // An empty or non-numeric quantity reads as 0 and is refused.
        double quantity = numberOf(tradeView, R.id.inputShare);
        if (MathUtils.isZero(quantity)) {
            Toast.makeText(this, "请输入数量", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Cash dividends are counted at a unit price of 1 and bonus shares at 0, as in the import.
        double price = type == 5 ? 1.0 : type == 2 ? 0.0 : numberOf(tradeView, R.id.inputPrice);
        double fee = (type == 1 || type == 4) ? numberOf(tradeView, R.id.inputFee) : 0.0;
        boolean autoCash = (type == 1 || type == 4 || type == 5)
                && ((CheckBox) tradeView.findViewById(R.id.ckbAutoAddCashin)).isChecked();

        // A missing ticker or name is stored as "".
        return buildRecord(time.getTimeInMillis(), type, secId, partOfSecId(0), partOfSecId(1),
                ticker == null ? "" : ticker, shortName == null ? "" : shortName,
                quantity, price, fee, autoCash ? 1 : 0);
    }

    /**
     * The record of the cash tab, or null (with a message) when there is no amount, or no valid
     * date and time.
     */
    protected SessionRecord buildCashRecord() {
        // Only cash in (0) or cash out (6) is accepted here.
        int type = tradeTypeOf(((RadioGroup) cashView.findViewById(R.id.rgTypes)).getCheckedRadioButtonId());
        if (type != 0 && type != 6) {
            Toast.makeText(this, "请选择存现或取现", Toast.LENGTH_SHORT).show();
            return null;
        }
        Calendar time = readDateTime(cashView);
        if (time == null) {
            Toast.makeText(this, "日期须为YYYY-MM-DD，时间须为HH:MM:SS", Toast.LENGTH_SHORT).show();
            return null;
        }
        double amount = numberOf(cashView, R.id.inputAmount);
        if (MathUtils.isZero(amount)) {
            Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Cash has a fixed symbol and name and no exchange, type or code. Its price is 1, so the
        // quantity is the amount.
        return buildRecord(time.getTimeInMillis(), type, "C999999", "", "", "", "现金",
                amount, 1.0, 0.0, 0);
    }

    public abstract void onBackClicked(View view);

    /**
     * tid and trade time are the same instant; its milliseconds are the sequence number.
     */
    private SessionRecord buildRecord(long time, int type, String symbol, String exchange,
            String securityType, String code, String name, double quantity, double price,
            double fee, int flag) {
        SessionRecordBuilder b = SessionRecord.newBuilder();
        // Two records with the same date and time, to the millisecond, get the same tid.
        b.setTid(time)
                .setTime(time);
        b.setTradeType(type);
        b.setSymbol(symbol)
                .setExchange(exchange)
                .setType(securityType)
                .setCode(code)
                .setName(name);
        b.setQuantity(quantity);
        b.setPrice(price);
        b.setFee(fee);
        b.setFlag(flag);
        return b.build();
    }

    /**
     * Trade code of a type radio button (model.TradeCodes), or -1.
     */
    private static int tradeTypeOf(int checkedId) {
        if (checkedId == R.id.rbTypeCashin) return 0;
        if (checkedId == R.id.rbTypeBuy) return 1;
        if (checkedId == R.id.rbTypeDividendShare) return 2;
        if (checkedId == R.id.rbTypeSell) return 4;
        if (checkedId == R.id.rbTypeDividendCash) return 5;
        if (checkedId == R.id.rbTypeCashout) return 6;
        return -1;
    }

    /**
     * Date and time of a tab; an empty time is midnight and missing seconds or milliseconds are 0.
     * Null when either is not valid.
     */
    private static Calendar readDateTime(View root) {
        String date = textOf(root, R.id.inputDate);
        if (!DateUtils.isValidDate(date)) return null;
        String time = textOf(root, R.id.inputTime);
        if (time.isEmpty()) {
            time = "00:00";
        }
        Matcher m = TIME_PATTERN.matcher(time);
        if (!m.matches()) return null;
        // "9:30" with a valid date parses as that date at 9:30:00.000.
        return DateUtils.parseCalendar(date + " " + m.group(1) + ":" + m.group(2) + ":"
                + (m.group(4) == null ? "00" : m.group(4)) + "."
                + (m.group(6) == null ? "000" : m.group(6)));
    }

    /**
     * The number in a box; 0 when it is empty or not a number.
     */
    private static double numberOf(View root, int id) {
        try {
            // Empty text throws NumberFormatException and so reads as 0.
            return Double.parseDouble(textOf(root, id));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private static String textOf(View root, int id) {
        return ((EditText) root.findViewById(id)).getText().toString().trim();
    }

    /**
     * Part of the secId "EXCH.TYPE.CODE": 0 the exchange, 1 the type; "" when it has no such part.
     */
    private String partOfSecId(int index) {
        // "A.B.C" gives "A" for 0 and "B" for 1. Fewer than three parts give "".
        String[] parts = secId == null ? new String[0] : secId.split("\\.");
        return parts.length >= 3 ? parts[index] : "";
    }

    private String securityText() {
        // Without a ticker the box shows the name alone.
        return ticker != null && !ticker.isEmpty() ? ticker + " " + shortName : shortName;
    }
}
