/*
 * Handles the server's reply to a create-portfolio request and gives the caller's ResultCallback
 * one result code. The codes are 700 when there is no response, the HTTP status and reason phrase
 * for a non-200 status, and 600 with the exception text when the body cannot be read or parsed. On
 * success the new portfolio is added to the manager's shared portfolios map. The caller is then
 * notified, and after that an event with action 2 is broadcast through
 * PortfolioManager.appContext.
 */
package com.drabetix.common;

import android.content.Intent;
import android.util.Log;

import com.drabetix.model.Header;
import com.drabetix.model.Quote;
import com.drabetix.model.Transaction;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

class CreatePortfolioCallback implements ResponseCallback {
	private final ResultCallback callback;
	final PortfolioManager manager;

	CreatePortfolioCallback(PortfolioManager manager, ResultCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onResponse(HttpResponse httpResp) {
		if (httpResp == null) {
			Log.e("ClientPortfolioManager", "createPortfolio failed: network not available");
			callback.onResult(700, "网络不可用？");
		} else if (httpResp.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			Log.e("ClientPortfolioManager", "createPortfolio failed: " + httpResp.getStatusLine().toString());
			callback.onResult(httpResp.getStatusLine().getStatusCode(), httpResp.getStatusLine().getReasonPhrase());
		} else {
			HttpEntity entity = httpResp.getEntity();
			try {
				Header header = Header.parseFrom(EntityUtils.toByteArray(entity));
				// A nonzero code is a server error. It is returned as the code plus 1000, and
				// nothing is cached.
				if (header.getCode() != 0) {
					Log.e("ClientPortfolioManager", "createPortfolio failed: code=" + header.getCode() + ", message=" + header.getMessage());
					callback.onResult(header.getCode() + 1000, header.getMessage());
					return;
				}
				Transaction txn = header.getPortfolio();
				PortfolioData portfolio = new PortfolioData(txn.getPortId(), txn.getName());
				// A zero holdings timestamp and the default Quote instance give the new entry
				// empty holdings until a summary load puts a fresh entry under the same name.
				portfolio.holdingsTimestamp = 0;
				portfolio.portfolio = Quote.newBuilder().getDefaultInstance();
				// The map is updated before the callback and the broadcast, so code that reacts to
				// either one already finds the new entry.
				manager.portfolios.put(portfolio.name, portfolio);
				// The caller receives the new portfolio's id, which is also used as its
				// cache key and the broadcast portId.
				callback.onResult(200, txn.getPortId());
				// The broadcast is sent only after the caller's onResult has returned. Its portId
				// extra is the same key the entry was stored under.
				Intent intent = new Intent("com.drabetix.EVENT");
				intent.putExtra("action", 2 );
				intent.putExtra("portId", portfolio.name);
				PortfolioManager.appContext.sendBroadcast(intent);
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				Log.e("ClientPortfolioManager", "createPortfolio got: " + e.getLocalizedMessage());
				callback.onResult(600, e.getLocalizedMessage());
			} catch (IOException e) {
				Log.e("ClientPortfolioManager", "createPortfolio got: " + e.getLocalizedMessage());
				callback.onResult(600, e.getLocalizedMessage());
			}
		}
	}
}
