/*
 * Shows the privacy policy by reading an HTML raw resource into a string and loading it into a
 * WebView; back simply finishes.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.drabetix.R;
import com.drabetix.common.GlobalUtils;

public class PrivacyPolicyActivity extends Activity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_privacy_policy);

        String htmlText = GlobalUtils.readRawHtml(this, R.raw.privacy_policy);
		WebView webHelper = (WebView)findViewById(R.id.webHelper);
		// No base or history URL is given; the string is rendered as UTF-8 HTML.
		webHelper.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null);
    }
    
    public void onBackClicked(View view) {
    	finish();
    }
}
