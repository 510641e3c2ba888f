/*
 * Runs a four-page swipeable demo with a row of page indicators, and the user leaves it only
 * through the enter button on the last page, which returns RESULT_OK. onCreate must create both
 * lists before calling addPage, which inflates each page, appends it to pageViews and appends a
 * matching indicator to indicatorViews and the indicator container. The pager adapter and
 * page-change listener are built afterwards from this activity, which owns pageViews,
 * indicatorViews and selectedPage. The back key is swallowed so the demo cannot be dismissed any
 * other way.
 */
package com.drabetix.activity;

import android.app.Activity;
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

public class DemoActivity extends Activity {
    /**
     * Parallel to pageViews: entry i is the indicator for page i, because addPage appends to both
     * lists together.
     */
    List<View> indicatorViews;
    List<View> pageViews;
    private DemoPagerAdapter pagerAdapter;
    private LinearLayout indicatorContainer;
    private ViewPager pager;

    /**
     * Index of the current page; addPage compares it with each new page's position to choose the
     * focused indicator, so at start only the first indicator is focused.
     */
    int selectedPage = 0;

    /**
     * enterButton picks the last-page layout and wires its btnEnter to DemoEnterClickListener;
     * other pages use the plain layout and have only an image.
     */
    void addPage(int resId, boolean enterButton) {
        View v;
        if(enterButton){
            v = LayoutInflater.from(this).inflate(R.layout.welcome_demo_last, null);
        } else {
            v = LayoutInflater.from(this).inflate(R.layout.welcome_page, null);
        }

        ImageView img = (ImageView)v.findViewById(R.id.imgPage);
        img.setImageResource(resId);

        if(enterButton){
            Button btn = (Button)v.findViewById(R.id.btnEnter);
            btn.setOnClickListener(new DemoEnterClickListener(this));
        }

        // The size is read before the add, so it is the index the new page will have: the first
        // call gets 0 and matches the initial selectedPage.
        int pos = pageViews.size();
        pageViews.add(v);

        ImageView indicator = new ImageView(this);
        indicator.setBackgroundResource(pos == selectedPage ?  R.drawable.page_indicator_focused : R.drawable.page_indicator);
        indicatorContainer.addView(indicator);
        indicatorViews.add(indicator);
    }

    void onEnterClicked(View v){
        // Tells the caller that the user finished the demo.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);

        pager = (ViewPager)findViewById(R.id.viewPager);
        // Both lists must exist before the addPage calls below, which append to them.
        pageViews = new ArrayList<View>();
        indicatorContainer = (LinearLayout)findViewById(R.id.pageIndicators);
        indicatorViews = new ArrayList<View>();

        addPage(R.drawable.home_portfolio, false);
        addPage(R.drawable.portfolio_home, false);
        addPage(R.drawable.portfolio_return, false);
        // Only this page gets the enter button, and since back is blocked it is the single way out
        // of the demo.
        addPage(R.drawable.portfolio_holding, true);

        // The adapter is created after all four pages are in pageViews.
        pagerAdapter = new DemoPagerAdapter(this);
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(new DemoPageChangeListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default handling, which would finish the
        // activity without a result, never runs.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            //disable the back button
            // ignore back key down press
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
