/*
 * Shows the disclaimer: onCreate loads the disclaimer raw HTML through GlobalUtils.readRawHtml
 * into the webHelper WebView, and the back button finishes the activity.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.drabetix.R;
import com.drabetix.common.GlobalUtils;

public class DisclaimerActivity extends Activity {
    public void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);

        String disclaimer = GlobalUtils.readRawHtml(this, R.raw.disclaimer);
        WebView web = (WebView)findViewById(R.id.webHelper);

        // The HTML goes in as a data string with no base URL, so the page shows only the raw
        // resource's content.
        web.loadDataWithBaseURL(null, disclaimer, "text/html", "utf-8", null);
    }
}
