/*
 * Keeps the page indicator bullets of DemoActivity in step with a ViewPager. When a page is
 * selected, the bullet at the previously selected index gets the normal drawable and the bullet at
 * the new index gets the focused drawable, then the shared selectedPage index is updated.
 */
package com.drabetix.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.drabetix.R;

class DemoPageChangeListener implements ViewPager.OnPageChangeListener {
	final DemoActivity demoActivity;	

	DemoPageChangeListener(DemoActivity demoActivity) {
		this.demoActivity = demoActivity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int currentPage) {
		View indicatorView;
		
		// make the old bullet point normal
		indicatorView = demoActivity.indicatorViews.get(this.demoActivity.selectedPage);
		indicatorView.setBackgroundResource(R.drawable.page_indicator);

		// make the new bullet point focused
		indicatorView = this.demoActivity.indicatorViews.get(currentPage);
		indicatorView.setBackgroundResource(R.drawable.page_indicator_focused);
		
		// Stored last because the reset above has to read the previous value.
		this.demoActivity.selectedPage = currentPage;
	}
}
