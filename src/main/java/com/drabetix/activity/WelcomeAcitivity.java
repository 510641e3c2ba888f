/*
 * Shows a swipeable intro of four image pages with a row of dot indicators. The last page has an
 * enter button that finishes with RESULT_OK, and since back is swallowed, that button is the way
 * out. Pages and dots are kept in parallel lists, one dot per page at the same index.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drabetix.R;

import java.util.ArrayList;
import java.util.List;

public class WelcomeAcitivity extends Activity {

	List pages;
	List indicatorViews;
	/**
	 * Index of the focused page. Dots are drawn against it as they are added, so it must be set
	 * before addPage runs.
	 */
	int currentPage = 0;
	private ViewPager viewPager;
	private WelcomePagerAdapter pagerAdapter;
	private LinearLayout pageIndicators;
	private boolean isDemo = false;

	/**
	 * The page's index is the list size before adding, so calls must go in display order. Only the
	 * last page's layout gets the enter listener.
	 */
	void addPage(int imageId, boolean last) {
		View rootView;
		if (last) {
			rootView = LayoutInflater.from(this).inflate(R.layout.welcome_page_last, null);
		} else {
			rootView = LayoutInflater.from(this).inflate(R.layout.welcome_page, null);
		}
		ImageView imgPage = (ImageView) rootView.findViewById(R.id.imgPage);
		imgPage.setImageResource(imageId);
		if (last) {
			Button btnEnter = (Button) rootView.findViewById(R.id.btnEnter);
			btnEnter.setOnClickListener(new WelcomeEnterListener(this));
		}
		int newIndex = pages.size();
		pages.add(rootView);

		ImageView indicator = new ImageView(this);
		if (newIndex == currentPage) {
			indicator.setBackgroundResource(R.drawable.page_indicator_focused);
		} else {
			indicator.setBackgroundResource(R.drawable.page_indicator);
		}
		pageIndicators.addView(indicator);
		indicatorViews.add(indicator);
	}

	void onEnterClicked(View view) {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome_acitivity);

		Intent intent = this.getIntent();
		isDemo = intent.getBooleanExtra("isDemo", false);

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		pages = new ArrayList();
		pageIndicators = (LinearLayout) findViewById(R.id.pageIndicators);
		indicatorViews = new ArrayList();

		addPage(R.drawable.home_portfolio, false);
		addPage(R.drawable.portfolio_home, false);
		addPage(R.drawable.portfolio_return, false);
		addPage(R.drawable.portfolio_holding, true);

		pagerAdapter = new WelcomePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);

		viewPager.setOnPageChangeListener(new WelcomePageChangeListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes back without finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
