/*
 * Keeps the page indicators in step with the pager by swapping indicator backgrounds when a page
 * is selected. Scroll events are ignored.
 */
package com.drabetix.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.drabetix.R;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    
    final WelcomeAcitivity activity;
    
    WelcomePageChangeListener(WelcomeAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // nothing to do
    }

    @Override
    public void onPageSelected(int position) {
        ((ImageView) activity.indicatorViews.get(activity.currentPage)).setBackgroundResource(R.drawable.page_indicator);
        ((ImageView) activity.indicatorViews.get(position)).setBackgroundResource(R.drawable.page_indicator_focused);
        // currentPage is updated only after the swap, because it names the previous page whose
        // indicator was just reset. indicatorViews needs an entry for each page index.
        activity.currentPage = position;
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
        // nothing to do
    }
}
