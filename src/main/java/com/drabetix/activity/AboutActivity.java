/*
 * Shows the about page: onCreate loads the about_us raw HTML through GlobalUtils.readRawHtml into
 * the webHelper WebView, and the back button finishes the activity.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.drabetix.R;
import com.drabetix.common.GlobalUtils;

public class AboutActivity extends Activity {
    public void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        String about = GlobalUtils.readRawHtml(this, R.raw.about_us);
        WebView web = (WebView)findViewById(R.id.webHelper);

        // The HTML goes in as a data string with no base URL, so the page shows only what the raw
        // resource holds.
        web.loadDataWithBaseURL(null, about, "text/html", "utf-8", null);
    }
}
