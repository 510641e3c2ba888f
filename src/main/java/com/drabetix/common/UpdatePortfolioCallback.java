/*
 * Handles the update-portfolio reply, using the same failure codes as the create and delete
 * handlers: 700, the HTTP status, 600, or the server code plus 1000. On success it looks up the
 * reply's portfolio in the manager's shared map by its portId. A found entry gets the reply's name
 * as its description, and a missing one is added as a new PortfolioData. The caller then gets 200
 * with OK, and the event is broadcast only after that.
 */
package com.drabetix.common;

import android.content.Intent;
import android.util.Log;

import com.drabetix.model.Record;
import com.drabetix.model.Transaction;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

/**
 * Handles the update-portfolio reply. It writes the new description into the cache and broadcasts
 * an event with action 3, the same action the submit-transactions path sends.
 */
class UpdatePortfolioCallback implements ResponseCallback {
	private final ResultCallback callback;
	final PortfolioManager manager;

	UpdatePortfolioCallback(PortfolioManager manager, ResultCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onResponse(HttpResponse httpResp) {
		if (httpResp == null) {
			Log.e("ClientPortfolioManager", "updatePortfolio failed: network not available");
			callback.onResult(700, "网络不可用？");
		} else if (httpResp.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			Log.e("ClientPortfolioManager", "updatePortfolio failed: " + httpResp.getStatusLine().toString());
			callback.onResult(httpResp.getStatusLine().getStatusCode(), httpResp.getStatusLine().getReasonPhrase());
		} else {
			HttpEntity entity = httpResp.getEntity();
			try {
				Record record = Record.parseFrom(EntityUtils.toByteArray(entity));
				if (record.getCode() != 0) {
					Log.e("ClientPortfolioManager", "updatePortfolio failed: code=" + record.getCode() + ", message=" + record.getMessage());
					callback.onResult(record.getCode() + 1000, record.getMessage());
					return;
				}
				Transaction txn = record.getPortfolio();
				// The lookup uses the reply's portId, while a new entry is stored under
				// portfolio.name. The broadcast takes portfolio.name from whichever branch ran.
				PortfolioData portfolio = manager.portfolios.get(txn.getPortId());
				if (portfolio == null) {
					// A new entry is built from only the id and name. Unlike the create path, its
					// holdings timestamp and quote are not set here.
					portfolio = new PortfolioData(txn.getPortId(), txn.getName());
					manager.portfolios.put(portfolio.name, portfolio);
				} else {
					// Only the description of an existing entry changes; its holdings,
					// transactions and timestamps are kept as they were.
					portfolio.description = txn.getName();
				}
				callback.onResult(200, "OK");
				Intent intent = new Intent("com.drabetix.EVENT");
				intent.putExtra("action", 3 );
				intent.putExtra("portId", portfolio.name);
				PortfolioManager.appContext.sendBroadcast(intent);
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				Log.e("ClientPortfolioManager", "updatePortfolio got: " + e.getLocalizedMessage());
				callback.onResult(600, e.getLocalizedMessage());
			} catch (IOException e) {
				Log.e("ClientPortfolioManager", "updatePortfolio got: " + e.getLocalizedMessage());
				callback.onResult(600, e.getLocalizedMessage());
			}
		}
	}
}
