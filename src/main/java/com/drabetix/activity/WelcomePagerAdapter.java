/*
 * Serves the activity's pre-built page views to the pager. The count is the list size, and each
 * position adds or removes the same stored view.
 */
package com.drabetix.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class WelcomePagerAdapter extends PagerAdapter {
    
    final WelcomeAcitivity activity;
    
    WelcomePagerAdapter(WelcomeAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.pages.size();
    }
    
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) this.activity.pages.get(position));
        // Returning the page view itself as the key lets isViewFromObject match by identity. The
        // list must not change between instantiateItem and destroyItem for a position.
        return this.activity.pages.get(position);
    }
    
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) this.activity.pages.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
