/*
 * Fetches one security's price for a trade date and reports it through ResultCallback.onResult as
 * a status code plus either a message or a serialized PortfolioSummary. The server's protobuf
 * Account reply is decoded first. When it names a trading day, a real-time quote for that security
 * is requested, and its price replaces the server's price only if the quote is dated that same
 * day. Failures before decoding report an error code, while any real-time failure falls back to
 * the server's summary with status 200.
 */
package com.drabetix.common;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ParseException;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

import com.drabetix.model2.Account;
import com.drabetix.model2.PortfolioSummary;
import com.drabetix.model2.SecurityPriceBuilder;

/*package*/ class SecurityPriceTask implements Runnable {
    private static final String TAG_NAME = "ClientSecurityManager";

    final SuggestionCache manager;
    private final String securityId;
    private final Calendar tradeDate;
    private final ResultCallback callback;

    /*package*/ SecurityPriceTask(SuggestionCache securityManager, String securityId,
                                  Calendar tradeDate, ResultCallback callback) {
        manager = securityManager;
        this.securityId = securityId;
        this.tradeDate = tradeDate;
        this.callback = callback;
    }

    @Override
    public void run() {
        String requestURL = manager.baseUrl + "/SecurityPrice?id=" + securityId +
                "&date=" + DateUtils.formatDate(tradeDate);
        HttpResponse response = HttpUtils.doGet(requestURL, null, true);
        // A null response is treated as no network and reported with the local code 700 rather
        // than an HTTP status.
        if (response == null) {
            Log.e(TAG_NAME, "getSecurityPrice: network not available");
            callback.onResult(700, "网络不可用？");
        } else if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
            Log.e(TAG_NAME, "getSecurityPrice: http(" + requestURL + ") failed: " +
                    response.getStatusLine().getReasonPhrase());
            // Non-200 replies pass the HTTP status and reason phrase straight through to the
            // callback.
            callback.onResult(response.getStatusLine().getStatusCode(),
                    response.getStatusLine().getReasonPhrase());
        } else {
            HttpEntity entity = response.getEntity();
            Account account;
            PortfolioSummary result;
            try {
                account = Account.parseFrom(EntityUtils.toByteArray(entity));
                // A non-zero application code is offset by 1000, so server code 3 arrives as 1003,
                // and the task ends here.
                if (account.getCode() != 0) {
                    Log.e(TAG_NAME, "http failed, ret-code=" + account.getCode());
                    callback.onResult(
                            1000 + account.getCode(), account.getMessage());
                    return;
                }
                result = account.getPrice();
                Log.d(TAG_NAME, "getSecurityPrice: decode OK, trading-day=" +
                        (result.getTradingDay() == 0 ? "" : DateUtils.formatDate(
                                DateUtils.toCalendar(result.getTradingDay()))));
            } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                Log.e(TAG_NAME, "getSecurityPrice: " + ex.getLocalizedMessage());
                // Decode failures and read failures both report 600 with the exception message.
                callback.onResult(600, ex.getLocalizedMessage());
                return;
            } catch (IOException ex) {
                Log.e(TAG_NAME, "getSecurityPrice: " + ex.getLocalizedMessage());
                callback.onResult(600, ex.getLocalizedMessage());
                return;
            }
            // A zero trading day means there is none, so the server result is returned as-is,
            // with no realtime lookup.
            if (result.getTradingDay() == 0) {
                callback.onResult(HttpStatus.SC_OK, result.toByteArray());
            } else {
                // priceList holds only this one quote; each apply method receives the list, and a
                // quote dated on a different day is removed from it below.
                ArrayList<StockQuote> priceList = new ArrayList<StockQuote>();
                StockQuote stock = new StockQuote(result.getSecurityId(), result.getExchange(),
                        result.getType(), result.getCode());
                priceList.add(stock);
                Calendar date = DateUtils.toCalendar(result.getTradingDay());
                requestURL = GlobalUtils.quoteBaseUrl + "/rn=23452348976&list=" + stock.toCode();
                response = HttpUtils.doGet(requestURL, null, false);
                if (response == null) {
                    // Real-time failures are only logged as warnings: the server's summary is
                    // still delivered with status 200.
                    Log.w(TAG_NAME, "getSecurityPrice: can not get realtime prices for " + requestURL.substring(40));
                    callback.onResult(HttpStatus.SC_OK, result.toByteArray());
                } else if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                    Log.w(TAG_NAME, "getSecurityPrice: get realtime prices for " + requestURL.substring(40) + " failed: " +
                            response.getStatusLine().getReasonPhrase());
                    callback.onResult(HttpStatus.SC_OK, result.toByteArray());
                } else {
                    try {
                        String pricesContent = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
                        // Splitting on runs of CR and LF also swallows blank lines between quote
                        // lines.
                        String[] lines = pricesContent.split("[\r\n]+");
                        StockQuote quote;
                        for (String line : lines) {
                            // The prefix tests must stay in this order: every line starting with
                            // "var hq_str_s_" also starts with "var hq_str_s", so swapping them
                            // would send those lines to applyQuote instead of the date-aware
                            // parser.
                            if (line.startsWith("var hq_str_s_")) {
                                quote = StockQuote.applyQuoteWithDate(line, date, priceList);
                            } else if (line.startsWith("var hq_str_s")) {
                                quote = StockQuote.applyQuote(line, priceList);
                            } else if (line.startsWith("var hq_str_fu_")) {
                                quote = StockQuote.applyFundQuote(line, priceList);
                            } else {
                                Log.e(TAG_NAME, "unknown line: " + line);
                                quote = null;
                            }
                            // A null quote is only logged. A quote whose date differs from the
                            // trading day is dropped from priceList, which blocks the price copy
                            // below.
                            if (quote == null) {
                                Log.e(TAG_NAME, line + " ==> failed");
                            } else if (!DateUtils.isSameDay(quote.date, date)) {
                                priceList.remove(quote);
                                Log.w(TAG_NAME, quote.name + ", tradying=" + DateUtils.formatDate(date) +
                                        ", while rt-dtime=" + DateUtils.formatTime(quote.date));
                            }
                        }
                        // The price is copied only if a line set the quote and it survived the
                        // same-day check above.
                        if (priceList.contains(stock) && stock.date != null) {
                            // Only the price is replaced; every other summary field keeps the
                            // server's value.
                            SecurityPriceBuilder builder = PortfolioSummary.newBuilder(result);
                            builder.setPrice(stock.price);
                            result = builder.build();
                        }
                        callback.onResult(HttpStatus.SC_OK, result.toByteArray());
                    } catch (ParseException ex) {
                        // A parse or read failure of the quote body still delivers the unchanged
                        // server summary with status 200.
                        Log.e(TAG_NAME, "http(" + requestURL + ") failed: " + ex.getLocalizedMessage());
                        callback.onResult(HttpStatus.SC_OK, result.toByteArray());
                    } catch (IOException ex) {
                        Log.e(TAG_NAME, "http(" + requestURL + ") failed: " + ex.getLocalizedMessage());
                        callback.onResult(HttpStatus.SC_OK, result.toByteArray());
                    }
                }
            }
        }
    }
}
