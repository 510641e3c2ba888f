/*
 * Handles a reply carrying an IdList. The usual failure mapping applies: 700 for no response, the
 * HTTP status and reason for a non-200 status, 600 for an unreadable body, and the server code
 * plus 1000 for an error reply. A reply with no id or no name is also reported as 600. On success
 * the cached portfolio for the constructor's portId has its holdings, transactions and performance
 * timestamps reset to 0. The caller then gets the first id and the first name joined by a colon.
 */
package com.drabetix.common;

import android.util.Log;

import com.drabetix.model.IdList;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

/**
 * Handles the delete-transactions reply. It uses the same code scheme as the other portfolio
 * handlers: 700 for no response, 600 for a bad body, and server code plus 1000.
 */
class FetchTransactionsCallback implements ResponseCallback {

    /**
     * Used only in the log line for a non-200 status.
     */
    private final String url;
    /**
     * Key into manager.portfolios for the timestamp reset; the ids in the reply are never used for
     * the lookup.
     */
    private final String portId;
    private final ResultCallback callback;
    final PortfolioManager manager;

    FetchTransactionsCallback(PortfolioManager manager, ResultCallback callback, String url , String portId) {
        this.manager = manager;
        this.callback = callback;
        this.url = url;
        this.portId = portId;
    }

    @Override
    public void onResponse(HttpResponse httpResp) {
        if (httpResp == null) {
            this.callback.onResult(700, "网络不可用？");
        } else if (httpResp.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
            Log.e("ClientPortfolioManager", this.url + " failed: " + httpResp.getStatusLine().toString());
            this.callback.onResult(httpResp.getStatusLine().getStatusCode(), httpResp.getStatusLine().getReasonPhrase());
        } else {
            HttpEntity entity = httpResp.getEntity();
            try {
                IdList idList = IdList.parseFrom(EntityUtils.toByteArray(entity));
                if (idList.getCode() != 0) {
                    this.callback.onResult(idList.getCode() + 1000, idList.getMessage());
                } else if (idList.getIdCount() < 1 || idList.getNameCount() < 1) {
                    this.callback.onResult(600, "数据格式错误，请重试");
                } else {
                    // If there is no cache entry for portId, the reset is skipped and success is
                    // still reported.
                    PortfolioData portfolio = this.manager.portfolios.get(this.portId);
                    if (portfolio != null) {
                        portfolio.holdingsTimestamp = 0;
                        portfolio.transactionsTimestamp = 0;
                        portfolio.performanceTimestamp = 0;
                    }
                    // For example, id 42 with name abc gives the result string 42:abc.
                    this.callback.onResult(200, String.format("%d:%s", idList.getId(0), idList.getName(0)));
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                Log.e("ClientPortfolioManager", "del transactions got: " + e.getLocalizedMessage());
                this.callback.onResult(600, e.getLocalizedMessage());
            } catch (IOException e) {
                Log.e("ClientPortfolioManager", "del transactions got: " + e.getLocalizedMessage());
                this.callback.onResult(600, e.getLocalizedMessage());
            }
        }
    }
}
