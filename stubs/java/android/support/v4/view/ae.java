package android.support.v4.view;

import android.view.View;

/**
 * Stand-in: support-v4's PagerAdapter under its shortened name "ae", as WelcomePagerAdapter
 * uses it. A thin adapter over support-v4 r7's PagerAdapter that hands each call on to the
 * shortened names: a() getCount, a(View,int) instantiateItem, a(View,int,Object) destroyItem,
 * a(View,Object) isViewFromObject.
 */
public abstract class ae extends PagerAdapter {

    public abstract int a();

    public abstract Object a(View container, int position);

    public abstract void a(View container, int position, Object object);

    public abstract boolean a(View view, Object object);

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        return a(container, position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        a(container, position, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return a(view, object);
    }
}
