/*
 * Decodes a portfolio-performance reply and stores its lists in the matching PortfolioData entry.
 * The body is a protobuf Workspace message, not JSON. Results follow the account handlers' codes:
 * 700 for no response, the HTTP status on failure, 1000 plus the message code for a server error,
 * and 600 for decode or I/O errors. It also reports 404 when the portfolio is not in
 * PortfolioManager.portfolios. After 200 "OK", getPerformance finds the cache fresh until the
 * refresh interval passes.
 */
package com.drabetix.common;

import android.util.Log;

import com.drabetix.model.Workspace;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

class PortfolioPerformanceResponseHandler implements ResponseCallback {

	private final ResultCallback callback;
	private final String url;
	private final String portId;
	final PortfolioManager manager;
	
	PortfolioPerformanceResponseHandler(PortfolioManager manager, ResultCallback callback, String url, String portId) {
		this.manager = manager;
		this.callback = callback;
		this.url = url;
		this.portId = portId;
	}
	
	@Override
	public void onResponse(HttpResponse response) {

		// Null means no reply arrived; it is logged and reported as 700.
		if (response == null) {
			Log.e("ClientPortfolioManager", "getPortfolioPerformance: network not available");
			callback.onResult(700, "网络不可用？");
		} else {
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				Log.e("ClientPortfolioManager", "http(" + url + ") failed: " + response.getStatusLine().getReasonPhrase());
				callback.onResult(response.getStatusLine().getStatusCode(), response.getStatusLine().getReasonPhrase());
			} else {
				HttpEntity entity = response.getEntity();
				try {
					// The whole body is read into memory before parsing.
					byte[] body = EntityUtils.toByteArray(entity);
					Workspace ws = Workspace.parseFrom(body);
					// A nonzero code is the error code: it is reported as 1000 plus the
					// code, with the message.
					if (ws.getCode() != 0) {
						callback.onResult(1000 + ws.getCode(), ws.getMessage());
					} else {
						Log.d("ClientPortfolioManager", "getPortfolioPerformance: decode OK");
						// A portfolio not in the map (yet) has nowhere to keep the lists.
						PortfolioData userPortfolio = manager.portfolios.get(portId);
						if (userPortfolio == null) {
							callback.onResult(404, "组合不存在：" + portId);
							return;
						}
						// The local clock time is stored, since getPerformance checks freshness
						// against it rather than the server date.
						userPortfolio.performanceTimestamp = DateUtils.now().getTimeInMillis();
						userPortfolio.performanceDate = DateUtils.toCalendar(ws.getUpdatedAt());
						// Each Workspace list is stored in a fixed PortfolioData field; the
						// mapping must stay in line with the fields the screens read.
						userPortfolio.performanceSummary = ws.getDailyList();
						userPortfolio.periodPerformance = ws.getTrailingList();
						userPortfolio.assetAllocation = ws.getWeeklyList();
						userPortfolio.sectorAllocation = ws.getMonthlyList();
						userPortfolio.regionAllocation = ws.getQuarterlyList();
						userPortfolio.dividends = ws.getYearlyList();
						// The callback fires only after every field is assigned.
						callback.onResult(200, "OK");
					}
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					Log.e("ClientPortfolioManager", "getPortfolioPerformance: " + e.getLocalizedMessage());
					callback.onResult(600, e.getLocalizedMessage());
				} catch (IOException e) {
					Log.e("ClientPortfolioManager", "getPortfolioPerformance: " + e.getLocalizedMessage());
					callback.onResult(600, e.getLocalizedMessage());
				}
			}

		}
	}
}
