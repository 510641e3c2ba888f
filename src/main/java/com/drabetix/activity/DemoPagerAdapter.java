/*
 * Pages a ViewPager through the activity's pageViews list, using each page view itself as the page
 * key, and reports as many pages as that list holds.
 */
package com.drabetix.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class DemoPagerAdapter extends PagerAdapter {
  final DemoActivity activity;

  DemoPagerAdapter(DemoActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public int getCount() {
    return activity.pageViews.size();
  }

  @Override
  public Object instantiateItem(View collection, int position) {
    ((ViewPager) collection).addView(activity.pageViews.get(position));
    return activity.pageViews.get(position);
  }

  @Override
  public void destroyItem(View collection, int position, Object object) {
    ((ViewPager) collection).removeView(activity.pageViews.get(position));
  }

  @Override
  public boolean isViewFromObject(View v, Object object) {
    return v == object;
  }
}
