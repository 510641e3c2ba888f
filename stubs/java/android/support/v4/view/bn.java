package android.support.v4.view;

/**
 * Stand-in: support-v4's ViewPager.OnPageChangeListener under its shortened name "bn", as
 * WelcomePageChangeListener and DemoPageChangeListener use it. A thin adapter over support-v4
 * r7's listener that hands each call on to the shortened names: a(int,float,int) onPageScrolled,
 * a(int) onPageSelected, b(int) onPageScrollStateChanged.
 */
public interface bn extends ViewPager.OnPageChangeListener {

    void a(int position, float positionOffset, int positionOffsetPixels);

    void a(int position);

    void b(int state);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset, positionOffsetPixels);
    }

    @Override
    default void onPageSelected(int position) {
        a(position);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        b(state);
    }
}
