package com.drabetix.common;

import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.drabetix.model.Position;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

/**
 * Turns the server's reply to a submit-transactions request into a result code and message for the
 * caller. Codes: 700 means no response, 600 means a body that could not be read, 1000 or more is a
 * server error code plus 1000, and any other value is the HTTP status.
 */
class DeleteTransactionsCallback implements ResponseCallback {

    private final String url;
    private final String portId;
    private final ResultCallback callback;
    final PortfolioManager manager;

    DeleteTransactionsCallback(PortfolioManager manager, ResultCallback callback, String url , String portId) {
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
            Log.e("ClientPortfolioManager", "PUT" + this.url + " failed: " + httpResp.getStatusLine().toString());
            this.callback.onResult(httpResp.getStatusLine().getStatusCode(), httpResp.getStatusLine().getReasonPhrase());
        } else {
            HttpEntity entity = httpResp.getEntity();
            try {
                Position position = Position.parseFrom(EntityUtils.toByteArray(entity));
                // A nonzero code in the reply is a server error code. It is shifted by
                // 1000 so it can never collide with HTTP statuses or the 600/700 codes.
                if (position.getCode() != 0) {
                    this.callback.onResult(position.getCode() + 1000, position.getMessage());
                } else {
                    PortfolioData portfolio = this.manager.portfolios.get(this.portId);
                    if (portfolio != null) {
                        // Zeroing all three timestamps marks the cached holdings, transactions and
                        // performance as stale, so the next read refetches them instead of showing
                        // rows that were deleted.
                        portfolio.holdingsTimestamp = 0;
                        portfolio.transactionsTimestamp = 0;
                        portfolio.performanceTimestamp = 0;
                    }
                    // The caller gets the raw transaction bytes as Base64 with flag 2, which is
                    // Base64.NO_WRAP, so the string has no line breaks.
                    this.callback.onResult(200, Base64.encodeToString(position.getTransaction().toByteArray(), 2));
                    // The broadcast is sent only after the callback runs, so listeners never see
                    // the event ahead of the caller's result.
                    Intent intent = new Intent("com.drabetix.EVENT");
                    intent.putExtra("action", 3 );
                    intent.putExtra("portId", this.portId);
                    PortfolioManager.appContext.sendBroadcast(intent);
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
