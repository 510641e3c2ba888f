/*
 * Shows the import help page: onCreate loads the import_helper raw HTML through
 * GlobalUtils.readRawHtml into the webHelper WebView, and the back button finishes the activity.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.drabetix.R;
import com.drabetix.common.GlobalUtils;

public class HowToActivity extends Activity {
    public void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to);

        String helpText = GlobalUtils.readRawHtml(this, R.raw.import_helper);
        WebView web = (WebView)findViewById(R.id.webHelper);

        // The HTML goes in as a data string with no base URL, so only the raw resource's content
        // is displayed.
        web.loadDataWithBaseURL(null, helpText, "text/html", "utf-8", null);
    }
}
