/*
 * Loads the portfolio summary from the server and then refreshes real-time prices for the
 * holdings. run() sends a GET to serverUrl/PortfolioSummary and stores each returned portfolio in
 * the manager's shared portfolios map. It also collects a StockQuote for each holding dated before
 * the first portfolio's trading date. Those quotes are fetched in one GET from
 * GlobalUtils.quoteBaseUrl, and each response line is applied according to its prefix. Quotes not
 * dated on the trading day, or left without a date, are dropped, and the rest are passed to
 * manager.updateRealTimePrices. The caller gets 700, an HTTP status, 600, the server code plus
 * 1000, or 200 with OK, partial OK or success.
 */
package com.drabetix.common;

import android.util.Log;

import com.drabetix.model.MetricsRecord;
import com.drabetix.model.Quote;
import com.drabetix.model.Section;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;

class GetPortfolioSummaryTask implements Runnable {

    private final ResultCallback callback;
    /**
     * Null means all portfolios. The query value is then empty, and prices are applied to every
     * cached portfolio rather than one.
     */
    private final String portId;
    final PortfolioManager manager;

    GetPortfolioSummaryTask(PortfolioManager manager, String portId, ResultCallback callback) {
        this.manager = manager;
        this.portId = portId;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<StockQuote> quotes;
        String url = this.manager.serverUrl + "/PortfolioSummary?portId=" ;
        // A null portId leaves the value after portId= empty, instead of the text null that string
        // concatenation would append.
        if (this.portId == null) {
        	url += "";
        } else {
        	url += this.portId;
        }
        HttpResponse httpResp = HttpUtils.doGet(url, null, true);
        if (httpResp == null) {
            this.callback.onResult(700, "网络不可用？");
        } else if (httpResp.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
            Log.e("ClientPortfolioManager", url + " failed: " + httpResp.getStatusLine().toString());
            // Unlike the response callbacks, the server's reason phrase is not passed on; a fixed
            // message goes with the status code.
            this.callback.onResult(httpResp.getStatusLine().getStatusCode(), "服务器故障，请稍候重试");
        } else {
            // Quotes to fetch, keyed by holding symbol. Entries are removed later when a quote is
            // dated on another day or has no date, and whatever remains goes to
            // updateRealTimePrices.
            Map<String, StockQuote> quoteMap = new HashMap();
            long openTime = 0;
            HttpEntity entity = httpResp.getEntity();
            try {
                Section section = Section.parseFrom(EntityUtils.toByteArray(entity));
                // A nonzero code is a server error code, and 1 means the session is not logged
                // in. In that case a logout is started, and the caller still gets the code plus
                // 1000.
                if (section.getCode() != 0) {
                    if (section.getCode() == 1) {
                        Log.d("ClientPortfolioManager", "getting portfolio summary got NotLogin?!");
                        // The listener only logs the logout's result, so the callback below does
                        // not depend on the logout finishing.
                        AccountManager.getInstance().logout(new LogoutOnNotLoginListener(this));
                    }
                    this.callback.onResult(section.getCode() + 1000, section.getMessage());
                    return;
                }
                int number = section.getPortfoliosCount();
                // The trading date comes from the first portfolio only and is used as the cutoff for
                // every portfolio. With no sections it stays 0, and no holding is collected.
                if (number < 1) {
                    openTime = 0;
                } else {
                    openTime = section.getPortfolios(0).getTradingDate();
                }
                for (int n = 0; n < number; n++) {
                    Quote stat = section.getPortfolios(n);
                    PortfolioData portfolio = new PortfolioData(stat.getPortId(), stat.getName());
                    // Every portfolio from this reply gets the current time from DateUtils.now()
                    // as its holdings timestamp, and the server's Quote, holdings included,
                    // becomes its cached summary.
                    portfolio.holdingsTimestamp = DateUtils.now().getTimeInMillis();
                    portfolio.portfolio = stat;
                    int m = 0;
                    while (m < stat.getHoldingsCount()) {
                        MetricsRecord holding = stat.getHoldings(m);
                        // Only holdings older than the trading date get a quote entry. The map is
                        // keyed by label, so a label held in several portfolios is quoted once,
                        // and the last one seen wins.
                        if (holding.getTimestamp() < openTime) {
                            StockQuote sq = new StockQuote(holding.getSymbol(), holding.getExchange(), holding.getType(), holding.getCode());
                            quoteMap.put(holding.getSymbol(), sq);
                        }
                        m++;
                    }
                    // Entries are put by name, so an existing portfolio with the same name is
                    // replaced; only its cached transactions are carried over, so a transactions load
                    // that finished just before this reload (as after an add) is not lost.
                    PortfolioData old = this.manager.portfolios.get(portfolio.name);
                    if (old != null) {
                        portfolio.transactions = old.transactions;
                        portfolio.transactionsTimestamp = old.transactionsTimestamp;
                    }
                    this.manager.portfolios.put(portfolio.name, portfolio);
                }
                // With no portfolios, openTime is 0 and quoteMap is empty. The calendar built here
                // is then unused, because the next check returns 200 with OK.
                Calendar tradingDay = DateUtils.toCalendar(openTime);
                Log.e("ClientPortfolioManager", "portfolios cnt=" + number + ", parsed: " + this.manager.portfolios.size());
                // When no holding predates the trading date, no quote request is made and the load
                // counts as a full success.
                if (quoteMap.size() < 1) {
                    this.callback.onResult(200, "OK");
                    return;
                }
                List<StockQuote> invalidQuotes;
                // quotes holds the same StockQuote objects as quoteMap's values. Any changes the
                // apply methods make to them are therefore seen by the map checks below.
                quotes = new ArrayList();
                for (Map.Entry<String, StockQuote> entry : quoteMap.entrySet()) {
                    quotes.add(entry.getValue());
                }
                // with the default quoteBaseUrl the code list starts at index 40 of this URL
                url = GlobalUtils.quoteBaseUrl + "/rn=23452342343&list=" + StockQuote.joinCodes(quotes);
                // This request goes to the quote service, not to serverUrl. If it fails, the
                // summary already cached stays in place, and the result is only lowered to partial
                // OK.
                HttpResponse sinaResp = HttpUtils.doGet(url, null, false);
                if (sinaResp == null) {
                    // substring(40) drops the default URL prefix so the log shows only the code
                    // list.
                    Log.w("ClientPortfolioManager", "getPortfolioSummary: can not get realtime prices for " + url.substring(40));
                    this.callback.onResult(200, "partial OK");
                } else if (sinaResp.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                    Log.w("ClientPortfolioManager", "getPortfolioSummary: get realtime prices for " + url.substring(40) + " failed: " + sinaResp.getStatusLine().getReasonPhrase());
                    this.callback.onResult(200, "partial OK");
                } else {
                    try {
                        // A run of CR and LF characters counts as one separator, so CRLF line
                        // endings do not produce empty lines between entries.
                        for (String line : EntityUtils.toString(sinaResp.getEntity(), "UTF-8").split("[\r\n]+")) {
                            StockQuote rt = null;
                            // The var hq_str_s_ test must come before var hq_str_s, because every
                            // line with the longer prefix also starts with the shorter one. If the
                            // two were swapped, dated lines would go to applyQuote instead.
                            if (line.startsWith("var hq_str_s_")) {
                                rt = StockQuote.applyQuoteWithDate(line, tradingDay, quotes);
                            } else if (line.startsWith("var hq_str_s")) {
                                rt = StockQuote.applyQuote(line, quotes);
                            } else if (line.startsWith("var hq_str_fu_")) {
                                rt = StockQuote.applyFundQuote(line, quotes);
                            } else {
                                Log.e("ClientPortfolioManager", "unknown line: " + line);
                            }
                            // A null result means the line matched no prefix or could not be
                            // applied. It is only logged, and that quote stays in the map until
                            // the date check below.
                            if (rt == null) {
                                Log.e("ClientPortfolioManager", line + " ==> failed");
                            } else if (!DateUtils.isSameDay(rt.date, tradingDay)) {
                                quoteMap.remove(rt.name);
                                Log.w("ClientPortfolioManager", rt.name + ", tradying=" + DateUtils.formatDate(tradingDay) + ", while rt-dtime=" + DateUtils.formatDateTime(rt.date));
                            }
                        }
                    } catch (ParseException e) {
                        Log.e("ClientPortfolioManager", "http(" + url + ") failed: " + e.getLocalizedMessage());
                        // A read failure reports "partial OK", and only that.
                        this.callback.onResult(200, "partial OK");
                        return;
                    } catch (IOException e) {
                        Log.e("ClientPortfolioManager", "http(" + url + ") failed: " + e.getLocalizedMessage());
                        this.callback.onResult(200, "partial OK");
                        return;
                    }
                    invalidQuotes = new ArrayList();
                    // Undated quotes are gathered first and removed after the loop, because
                    // removing from a HashMap while iterating its entry set throws
                    // ConcurrentModificationException.
                    for (Map.Entry<String, StockQuote> entry : quoteMap.entrySet()) {
                        if (entry.getValue().date == null) {
                            invalidQuotes.add(entry.getValue());
                        }
                    }
                    for (StockQuote s : invalidQuotes) {
                        quoteMap.remove(s.name);
                    }
                    Log.d("ClientPortfolioManager", "get history & realtime prices for " + quoteMap.size() + " securities");
                    // If every quote was dropped, no portfolio is updated, but the result is still
                    // success.
                    if (quoteMap.size() > 0) {
                        PortfolioData portfolioData;
                        if (this.portId != null) {
                            // With a portId, only the entry stored under that key is passed.
                            // Otherwise every cached portfolio is updated with the same quote map.
                            portfolioData = this.manager.portfolios.get(this.portId);
                            this.manager.updateRealTimePrices(portfolioData, quoteMap);
                        } else {
                            for (Map.Entry<String, PortfolioData> entry : this.manager.portfolios.entrySet()) {
                                portfolioData = entry.getValue();
                                this.manager.updateRealTimePrices(portfolioData, quoteMap);
                            }
                        }
                    }
                    this.callback.onResult(200, "success");
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                Log.e("ClientPortfolioManager", url + " failed: " + e.getLocalizedMessage());
                this.callback.onResult(600, "数据格式错误，请重试");
            } catch (IOException e) {
                Log.e("ClientPortfolioManager", url + " failed: " + e.getLocalizedMessage());
                this.callback.onResult(600, "数据格式错误，请重试");
            }
        }
    }
}
