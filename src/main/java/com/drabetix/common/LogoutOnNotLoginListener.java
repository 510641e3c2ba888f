/*
 * Receives the result of the logout that GetPortfolioSummaryTask starts after a not-logged-in
 * reply; it only logs it and never uses the stored task.
 */
package com.drabetix.common;

import android.util.Log;

class LogoutOnNotLoginListener implements AccountResultCallback {
    final GetPortfolioSummaryTask task;

    LogoutOnNotLoginListener(GetPortfolioSummaryTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int retCode, Object message) {
        Log.d("ClientPortfolioManager", "Logout when getting portfolio summary returns NOT LOGIN");
    }
}
