/*
 * Handles the server's reply to a delete-portfolio request. Failures are reported as in the other
 * portfolio handlers: 700, the HTTP status, 600, or the server code plus 1000. On success the
 * portfolio is removed from the manager's shared map under the portId the server returns, and that
 * id is passed to the caller. No event is broadcast on this path.
 */
package com.drabetix.common;

import android.util.Log;

import com.drabetix.model.Detail;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

class DeletePortfolioCallback implements ResponseCallback {
	private final ResultCallback callback;
	final PortfolioManager manager;

	DeletePortfolioCallback(PortfolioManager manager, ResultCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onResponse(HttpResponse httpResp) {
		if (httpResp == null) {
			Log.e("ClientPortfolioManager", "deletePortfolio failed: network not available");
			callback.onResult(700, "网络不可用？");
		} else if (httpResp.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			Log.e("ClientPortfolioManager", "deletePortfolio failed: " + httpResp.getStatusLine().toString());
			callback.onResult(httpResp.getStatusLine().getStatusCode(), httpResp.getStatusLine().getReasonPhrase());
		} else {
			HttpEntity entity = httpResp.getEntity();
			try {
				Detail detail = Detail.parseFrom(EntityUtils.toByteArray(entity));
				if (detail.getCode() != 0) {
					Log.e("ClientPortfolioManager", "deletePortfolio failed: code=" + detail.getCode() + ", message=" + detail.getMessage());
					callback.onResult(detail.getCode() + 1000, detail.getMessage());
				} else {
					// The key comes from the reply, not from the request. If no entry has that
					// key, remove leaves the map unchanged and success is still reported.
					String portId = detail.getPortId();
					manager.portfolios.remove(portId);
					callback.onResult(200, portId);
				}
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
