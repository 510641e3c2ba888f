/*
 * Caches portfolio data by id in the portfolios map and sends asynchronous HTTP requests under
 * serverUrl. getPerformance and getTransactions, and loadPortfolios through isCacheValid, first
 * check a cached timestamp against HttpUtils.refreshIntervalMillis. On a hit they answer 200 at
 * once on the caller's thread; on a miss they start a request whose handler is given this manager
 * and the callback. getHoldings and the create, update, delete and transaction-changing methods
 * always go to the server. updateRealTimePrices rewrites a cached Quote with live prices and
 * recomputes its totals.
 */
package com.drabetix.common;

import android.content.Context;
import android.util.Log;

import com.drabetix.model.MetricsRecordBuilder;
import com.drabetix.model.MetricsRecord;
import com.drabetix.model.Order;
import com.drabetix.model.PortfolioBuilder;
import com.drabetix.model.Quote;
import com.drabetix.model2.FundCodes;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PortfolioManager {

	/**
	 * Static and null until something assigns it.
	 */
	public static Context appContext = null;
	/**
	 * Read once per instance at construction, so a later change to GlobalUtils.cgiBaseUrl is not
	 * picked up.
	 */
	String serverUrl = GlobalUtils.cgiBaseUrl;

	/**
	 * Keyed by portfolio id; response handlers fill in the entries in place.
	 */
	public Map<String, PortfolioData> portfolios = new HashMap<>();

	// 用实时行情更新组合中的持仓，并重新计算市值和盈亏
	void updateRealTimePrices(PortfolioData entry, Map<String, StockQuote> stockQuotes) {

		// entry.portfolio must be non-null. gl is net cash put in, cashIn minus cashOut, and the
		// gain is later measured against it.
		double gl = entry.portfolio.getCashIn() - entry.portfolio.getCashOut();
		// Market value starts from the cash balance, and each position's value is added on top.
		double equityValue = entry.portfolio.getCash();
		double unrealizedGl = 0.0;
		boolean needUpdate = false;
		boolean isInvesting = false;

		// The builder starts as a copy of the current Quote, so fields not set below keep their
		// values.
		PortfolioBuilder summary = Quote.newBuilder(entry.portfolio);
		int size = entry.portfolio.getHoldingsCount();
		for (int i = 0; i < size; i++) {

			MetricsRecord position = entry.portfolio.getHoldings(i);
			// Quotes are looked up by the position symbol; a position without a quote is left as it
			// is.
			StockQuote quote = stockQuotes.get(position.getSymbol());
			if (quote != null) {
				MetricsRecordBuilder updated = MetricsRecord.newBuilder(position);
				updated.setTimestamp(quote.date.getTimeInMillis())
					.setPrice(quote.price)
					.setEstimated(FundCodes.isFundKind(quote.category))
					.setChange(quote.price - quote.change);
				
				position = updated.build();
				summary.setHoldings(i, position);
				needUpdate = true;
			} else {
				summary.setHoldings(i, position);
			}

			// Positions without a quote still count toward the totals at their stored price.
			equityValue += position.getQuantity() * position.getPrice();
			// Unrealized gain per position is quantity times (price minus cost price): 100 × (12 −
			// 10) = 200.
			unrealizedGl += position.getQuantity() * (position.getPrice() - position.getCostPrice());
			// Once any position is estimated the flag stays true for the rest of the loop.
			isInvesting = position.getEstimated() ? true : isInvesting;
		}

		// Totals are written only when at least one quote matched; otherwise entry.portfolio is
		// left as it was.
		if (needUpdate) {
			Log.d("ClientPortfolioManager", "portId=" + entry.portfolio.getPortId() 
					+ " update to real time: unrealized-gl=" + unrealizedGl + ", mktcap=" + equityValue + ", gl=" + (equityValue - gl));
			summary.setUnrealizedGl(unrealizedGl);
			summary.setMarketValue(equityValue);
			// Gain is market value minus net cash in: cash 1000 plus 100 × 12 gives 2200, and with
			// cashIn 2500 and cashOut 500 (net 2000) the gain is 200.
			summary.setGainLoss(equityValue - gl);
			summary.setEstimated(isInvesting);
			entry.portfolio = summary.build();
		} else {
			Log.d("ClientPortfolioManager", "portId=" + entry.portfolio.getPortId() + " does not need update to real-time prices");
		}
	}

	public static PortfolioManager getInstance() {
		return ManagerHolder.manager;
	}

	/*
	 * 获取组合投资汇总信息
	 */
	public void getHoldings(String portId, int periodType, Calendar startDate, Calendar endDate, ResultCallback callback) {
		// The dates are formatted with DateUtils.formatDate and sent as query parameters; nothing
		// is cached by this call.
		String url = serverUrl + "/PortfolioHoldings?portId=" + portId + "&periodType=" + periodType + "&startDate="
				+ DateUtils.formatDate(startDate) + "&endDate=" + DateUtils.formatDate(endDate);
		HttpUtils.getAsync(url, true, new HoldingAttributionHandler(this, callback));
	}

	public void deleteTransactions(String portId, long transactionId, String securityId, ResultCallback callback) 
	{
		String url = serverUrl + "/PortfolioTransactions?portId=" + portId + "&tids="
				+ transactionId + "&secIds=" + securityId;
		// The ids go in the query of a DELETE request.
		HttpUtils.deleteAsync(url, true, new FetchTransactionsCallback(this, callback, url, portId));
	}
	
	/**
	 * 提交交易结果
	 * 
	 * @param order
	 *            待提交的交易列表
	 */
	public void submitTransactions(String portId, Order order, ResultCallback callback) {
		String url = serverUrl + "/PortfolioTransactions";
		// The order is sent as its serialized bytes in a PUT to the same path that addTransactions
		// POSTs to.
		HttpUtils.putBytesAsync(url, order.toByteArray(), true, new DeleteTransactionsCallback(this, callback, url, portId));
	}

	public void getPerformance(String portfolioId, ResultCallback callback) {
		PortfolioData userPortfolio = portfolios.get(portfolioId);
		boolean valid = userPortfolio != null;
		valid = valid && userPortfolio.periodPerformance != null; // 本地是否有缓存
		// The cache is fresh while now ≤ performanceTimestamp + interval: stamped at 1000 with a
		// 60000 interval, it is valid through 61000 inclusive.
		valid = valid && DateUtils.now().getTimeInMillis() <= userPortfolio.performanceTimestamp + HttpUtils.refreshIntervalMillis;

		if (valid == false)
		{
			String url = serverUrl + "/PortfolioPerformance?portId=" + portfolioId;
			HttpUtils.getAsync(url, true, new PortfolioPerformanceResponseHandler(this, callback, url, portfolioId));
		} else
		{
			Log.d("ClientPortfolioManager", "getPortfolioPerformance: cache is available");
			callback.onResult(200, "cache OK");
		}
	}

	/**
	 * 在服务器上创建交易账号
	 */
	public void createPortfolio(String name, String desc, ResultCallback callback) {
		String url = serverUrl + "/PortfolioCreate";
		com.drabetix.model.EnvelopeBuilder builder = com.drabetix.model.Envelope.newBuilder();
		builder.setName(name).setDescription(desc);

		// The name and description travel as a serialized Envelope in a POST body.
		HttpUtils.postBytesAsync(url, builder.build().toByteArray(), true, new CreatePortfolioCallback(this, callback));
	}

	/**
	 * 修改交易账号
	 */
	public void updatePortfolio(String portId, String name, String desc, ResultCallback callback) {
		String url = serverUrl + "/PortfolioUpdate";
		com.drabetix.model.EnvelopeBuilder builder = com.drabetix.model.Envelope.newBuilder();
		builder.setPortId(portId).setName(name).setDescription(desc);

		HttpUtils.putBytesAsync(url, builder.build().toByteArray(), true, new UpdatePortfolioCallback(this, callback));
	}

	/**
	 * 添加指定交易账号的交易记录
	 * 
	 * @param portId 交易账号
	 */
	public void addTransactions(String portId, List transactions, ResultCallback callback) {
		String url = serverUrl + "/PortfolioTransactions";
		com.drabetix.model.RepeatedBytesMessageBuilder builder = com.drabetix.model.RepeatedBytesMessage.newBuilder();
		builder.addAllTransactions(transactions);
		builder.setPortId(portId);

		HttpUtils.postBytesAsync(url, builder.build().toByteArray(), true, new AddTransactionsResponseHandler(this, callback, url, portId));
	}

	public void loadPortfolios(String portfolioId, boolean backendRefresh, ResultCallback callback) {
		// backendRefresh skips the cache check entirely.
		boolean localBeyondExpire = backendRefresh || !isCacheValid(portfolioId);

		if (localBeyondExpire) {
			// 启动服务器节点数据更新任务
			GetPortfolioSummaryTask task = new GetPortfolioSummaryTask(this, portfolioId, callback);
			// The summary task runs on its own new thread, so the callback does not come back on
			// this thread.
			new Thread(task).start();
		} else {
			Log.d("ClientPortfolioManager", "cache is available for portId=" + (portfolioId == null ? "ALL" : portfolioId));
			// A hit answers synchronously with 200 and starts no thread.
			callback.onResult(200, "local cache hit");
		}
	}

	/**
	 * 本地缓存是否可用
	 */
	public boolean isCacheValid(String portfolioId) {
		Set all = null;
		// A null or empty id checks every cached portfolio and returns false when the map is
		// empty; any other id checks only that one.
		if (portfolioId == null || portfolioId.isEmpty())
		{
			all = portfolios.keySet();
			if (all.size() < 1)
				return false;
		} else
		{
			all = new HashSet();
			all.add(portfolioId);
		}

		Iterator it = all.iterator();
		while (it.hasNext()) {
			PortfolioData pd = portfolios.get(it.next());
			// A missing entry or one without holdings makes the whole check fail.
			if (pd == null || pd.portfolio == null) {
				return false;
			}
			// The check is stale strictly after holdingsTimestamp + interval, which matches the ≤
			// rule in getPerformance.
			if (DateUtils.now().getTimeInMillis() > pd.holdingsTimestamp + HttpUtils.refreshIntervalMillis)
				return false;
		}

		return true;
	}

	/**
	 * 删除一个股票组合
	 */
	public void deletePortfolio(String portfolioId, ResultCallback callback) {
		String url = serverUrl + "/PortfolioDelete?portId=" + portfolioId;
		HttpUtils.deleteAsync(url, true, new DeletePortfolioCallback(this, callback));
		
	}

	/**
	 * 获取交易列表
	 */
	public void getTransactions(String portId, boolean backendRefresh, ResultCallback callback) {
		PortfolioData userPortfolio = portfolios.get(portId);
		// Unlike getPerformance, this check can be bypassed with backendRefresh.
		boolean valid = backendRefresh == false && userPortfolio != null;
		valid = valid && userPortfolio.transactions != null; // 本地是否有缓存
		valid = valid && DateUtils.now().getTimeInMillis() <= userPortfolio.transactionsTimestamp + HttpUtils.refreshIntervalMillis;

		if (valid == false)
		{
			String url = serverUrl + "/PortfolioTransactions?portId=" + portId;
			HttpUtils.getAsync(url, true, new TransactionsResponseHandler(this, callback, url, portId));
		} else
		{
			Log.d("ClientPortfolioManager", "getPortfolioTransactions: cache is available");
			callback.onResult(200, "local cache hit");
		}
	}
}
