/*
 * Runs one blocking summary fetch for a set of security ids, then an optional realtime quote
 * fetch, and reports the outcome through the ResultCallback. Each summary detail is stored as a
 * new SecurityInfo in the cache. Securities whose last trade predates the first detail's trading
 * day are queued as StockQuote objects, and the returned quote lines are parsed and applied
 * through applyPriceUpdate when they are dated on that trading day. Failures before the summaries
 * are stored report 700, the HTTP status, the server code plus 1000, or 600. A failed or
 * unreadable quote fetch still reports 200 with a partial-success note.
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
import org.apache.http.util.EntityUtils;

import com.drabetix.model2.Portfolio;
import com.drabetix.model2.PortfolioDetail;

/**
 * Fetches summaries for the given ids, caches them, then applies realtime prices to those whose
 * last trade is earlier than the first detail's trading day.
 */
class SecuritySummaryTask implements Runnable {
	final SuggestionCache securityManager;
	private final ResultCallback callback;
	private final String[] securityIds;

	SecuritySummaryTask(SuggestionCache sm, String[] ids,
			ResultCallback cb) {
		this.securityManager = sm;
		this.callback = cb;
		this.securityIds = ids;
	}

	@Override
	public void run() {
		HttpResponse response;
		String urlString;

		urlString = securityManager.baseUrl + "/SecuritySummary?ids="
				+ StringUtils.join(securityIds, ",");
		response = HttpUtils.doGet(urlString, null, false);

		if (response == null) {
			callback.onResult(700, "网络不可用？");
			return;
		} else if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			Log.e("ClientSecurityManager",
					"http(" + urlString + ") failed: "
							+ response.getStatusLine().getReasonPhrase());
			callback.onResult(response.getStatusLine().getStatusCode(),
					"服务器故障，请稍候重试");
			return;
		}

		Calendar tradingDay = null;
		List<StockQuote> sqs = new ArrayList<StockQuote>();
		HttpEntity en = response.getEntity();
		try {
			Portfolio portfolio = Portfolio.parseFrom(EntityUtils
					.toByteArray(en));
			if (portfolio.getCode() != 0) {
				callback.onResult(portfolio.getCode() + 1000,
						portfolio.getMessage());
				return;
			}
			Log.d("ClientSecurityManager", "getSecuritiesSummary: decode OK");
			long firstTradeTime;
			int size;
			// With no details the reference time is 0 and the loop adds nothing, so the task ends
			// with 200 success and makes no quote request.
			if ((size = portfolio.getDetailsCount()) < 1)
				firstTradeTime = 0;
			else
				firstTradeTime = portfolio.getDetails(0).getTradingDay();
			for (int i = 0; i < size; i++) {
				PortfolioDetail detail = portfolio.getDetails(i);
				SecurityInfo info = new SecurityInfo(detail.getSecurityId(),
						detail.getCode(), detail.getName());
				info.detail = detail;
				info.updateTime = DateUtils.now().getTimeInMillis();
				securityManager.securities.put(info.securityId, info);

				// For example, with a first trading day T, a security whose last trade came before
				// T is queued for a realtime quote. One that has already traded at or after T is
				// not queued.
				if (info.detail.getLastTradeTime() < firstTradeTime) {
					sqs.add(new StockQuote(info.securityId,
							info.detail.getExchange(),
							info.detail.getType(), info.detail.getCode()));
				}
			}
			// tradingDay is the reference day; realtime quotes dated on another day are dropped below.
			tradingDay = DateUtils.toCalendar(firstTradeTime);
		} catch (com.google.protobuf.InvalidProtocolBufferException e) {
			Log.e("ClientSecurityManager",
					"getSecurityPerofrmance: " + e.getLocalizedMessage());
			callback.onResult(600, e.getLocalizedMessage());
			return;
		} catch (IOException e) {
			Log.e("ClientSecurityManager",
					"getSecurityPerofrmance: " + e.getLocalizedMessage());
			callback.onResult(600, e.getLocalizedMessage());
			return;
		}

		if (sqs.size() < 1) {
			Log.d("ClientSecurityManager",
					"getSecuritiesSummary: no need for realtime prices");
			callback.onResult(200, "success");
			return;
		}

		urlString = GlobalUtils.quoteBaseUrl + "/rn=32423423432&list="
				+ StockQuote.joinCodes(sqs);
		HttpResponse response2 = HttpUtils.doGet(urlString, null, false);
		if (response2 == null) {
			Log.w("ClientSecurityManager",
					"getSecuritiesSummary: can not get realtime prices for "
							+ urlString.substring(40));
			// The summaries are already cached by this point, so the result is still 200, and the
			// note tells the caller the prices are missing.
			callback.onResult(200, "partial OK - no realtime prices");
			return;
		} else if (response2.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			Log.w("ClientSecurityManager",
					"getSecuritiesSummary: get realtime prices for "
							+ urlString.substring(40)
							+ " failed: "
							+ response2.getStatusLine().getReasonPhrase());
			callback.onResult(200, "partial OK - no realtime prices");
			return;
		}

		StockQuote sq;
		try {
			String txt = EntityUtils.toString(response2.getEntity(), "UTF-8");
			String[] lines = txt.split("[\r\n]+");
			for (String line : lines) {
				// The order of the prefix tests matters because var hq_str_s is a prefix of var
				// hq_str_s_. Testing it first would send the dated lines to applyQuote.
				if (line.startsWith("var hq_str_s_"))
					sq = StockQuote.applyQuoteWithDate(line, tradingDay, sqs);
				else if (line.startsWith("var hq_str_s"))
					sq = StockQuote.applyQuote(line, sqs);
				else if (line.startsWith("var hq_str_fu_"))
					sq = StockQuote.applyFundQuote(line, sqs);
				else {
					Log.e("ClientSecurityManager", "unknown line: " + line);
					sq = null;
				}

				if (sq == null) {
					Log.e("ClientSecurityManager", line + " ==> failed");
					continue;
				}

				// Lines that failed to parse and quotes dated on a day other than the reference
				// trading day are both skipped. The loop then carries on with the next line.
				if (!DateUtils.isSameDay(sq.date, tradingDay)) {
					Log.w("ClientSecurityManager", sq.name + ", tradying="
							+ DateUtils.formatDate(tradingDay) + ", while rt-dtime="
							+ DateUtils.formatTime(sq.date));
					continue;
				}
				securityManager.applyPriceUpdate(sq);
			}
		} catch (ParseException e) {
			Log.e("ClientSecurityManager",
					"http(" + urlString + ") failed: "
							+ e.getLocalizedMessage());
			// A read failure reports partial success, and only that.
			callback.onResult(200, "partial OK");
			return;
		} catch (IOException e) {
			Log.e("ClientSecurityManager",
					"http(" + urlString + ") failed: "
							+ e.getLocalizedMessage());
			callback.onResult(200, "partial OK");
			return;
		}
		Log.d("ClientSecurityManager",
				"get history & realtime prices OK");
		callback.onResult(200, "success");
	}
}
