/*
 * Hosts a four-tab bottom bar (portfolios, favorites, markets, settings), each tab backed by a
 * fragment shown or hidden through FragmentManager transactions. On first run onCreate opens the
 * welcome screen with request code 34 and setupTabs waits for its result; otherwise setupTabs runs
 * at once. setupTabs builds the tab table, finds fragments the system kept across recreation by
 * their tags, shows initialTab and registers the event receiver. Broadcast events then refresh the
 * portfolio, favorites and markets fragments directly. selectedTab is saved in instance state and
 * comes back as initialTab, and tabs staying null marks that setupTabs has not run.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetix.R;
import com.drabetix.common.AccountManager;
import com.drabetix.common.GlobalUtils;

public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Indexed 0 portfolios, 1 favorites, 2 markets, 3 settings; the event handlers cast tabs[0],
     * tabs[1] and tabs[2] by position, so the order must match setupTabs.
     */
    private TabInfo[] tabs;
    private FragmentManager fragmentManager;

    /**
     * Tab setupTabs should show: 0 on a fresh start, or the saved tab after recreation.
     */
    private int initialTab = 0;
    /**
     * -1 means no tab has been shown yet; selectTab and the recovery loop in setupTabs set it.
     */
    private int selectedTab = -1;

    /**
     * Registered at the end of setupTabs and unregistered in onDestroy only when tabs is non-null.
     */
    private BroadcastReceiver eventReceiver = new MainReceiver(this);
    private IntentFilter eventFilter = new IntentFilter("com.drabetix.EVENT");

    /**
     * Finds the tab's container by tabId, then its icon and label inside it, and switches both to
     * the active look; unhighlightTab is the mirror with the inactive icon and colour.
     */
    private void highlightTab(int index){
        LinearLayout tabLayout = (LinearLayout) findViewById(tabs[index].tabId);
        ImageButton imgButton =
                (ImageButton) tabLayout.findViewById(tabs[index].buttonId);
        imgButton.setImageResource(tabs[index].activeIcon);
        TextView tv = (TextView) tabLayout.findViewById(tabs[index].textId);
        tv.setTextColor(getResources().getColor(R.color.colorBarActive));
    }

    private void unhighlightTab(int index){
        LinearLayout tabLayout = (LinearLayout) findViewById(tabs[index].tabId);
        ImageButton imgButton =
                (ImageButton) tabLayout.findViewById(tabs[index].buttonId);
        imgButton.setImageResource(tabs[index].inactiveIcon);
        TextView tv = (TextView) tabLayout.findViewById(tabs[index].textId);
        tv.setTextColor(getResources().getColor(R.color.colorBarInactive));
    }

    private void selectTab(int index) {
        // Check to see if we already have a fragment for this tab, probably
        // from a previously used configuration.  If so, reuse it.  Otherwise create a
        // new fragment.
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // The range check skips the unhighlight and detach on the very first selection, when
        // selectedTab is still -1.
        if(selectedTab >= 0 && selectedTab < tabs.length) {
            unhighlightTab(selectedTab);

            // Detach the currently selected fragment.
            if (tabs[selectedTab].fragment != null) {
                ft.detach(tabs[selectedTab].fragment);
            }
        }

        // newInstance needs a public no-argument constructor; if it fails the fragment stays null,
        // nothing is added, yet the tab is still highlighted and becomes selectedTab.
        if (tabs[index].fragment == null) {
            try {
                tabs[index].fragment = (Fragment) tabs[index].fragmentClass.newInstance();
            } catch (InstantiationException e) {
                Log.d("MainActivity", "create tab[" + index + "] failed: " + e.getLocalizedMessage());
            } catch (IllegalAccessException e) {
                Log.d("MainActivity", "create tab[" + index + "] failed: " + e.getLocalizedMessage());
            }

            if (tabs[index].fragment != null) {
                // If we don't have this fragment yet, add it to the transaction.
                ft.add(R.id.id_content,
                        tabs[index].fragment,
                        tabs[index].tag);
            }
        } else {
            // If it exists, simply attach it in order to show it.
            ft.attach(tabs[index].fragment);
        }

        // commit only schedules the transaction; the fragments change later on the main thread,
        // not before this method returns.
        ft.commit();
        highlightTab(index);

        // Updated last so the detach at the top of the method acted on the previously shown tab.
        selectedTab = index;
    }

    /**
     * Must run after setContentView, since it looks up the tab views; it fills tabs, hooks clicks,
     * recovers fragments and then picks what to show.
     */
    void setupTabs() {
        tabs = new TabInfo[4];
        tabs[0] = new TabInfo(PortfolioFragment.class, "portfolios",
                R.id.tabPortfolio,
                R.id.btn_tab_bottom_portfolio, R.id.txt_tab_bottom_portfolio,
                R.drawable.portfolio_unsel, R.drawable.portfolio_active);
        tabs[1] = new TabInfo(FavoriteFragment.class, "favorites",
                R.id.tabFavorite,
                R.id.btn_tab_bottom_favorite, R.id.txt_tab_bottom_favorite,
                R.drawable.favorite_unsel, R.drawable.favorite_active);
        tabs[2] = new TabInfo(MarketsFragment.class, "markets",
                R.id.tabMarkets,
                R.id.btn_tab_bottom_markets, R.id.txt_tab_bottom_markets,
                R.drawable.markets_unsel, R.drawable.markets_active);
        tabs[3] = new TabInfo(SettingsFragment.class, "settings",
                R.id.tabSettings,
                R.id.btn_tab_bottom_settings, R.id.txt_tab_bottom_settings,
                R.drawable.settings_unsel, R.drawable.settings_active);

        // Each tab container uses this activity as its click listener; onClick maps the clicked
        // view back to a tab index by id.
        for(TabInfo tab: tabs) {
            LinearLayout tabView = (LinearLayout) findViewById(tab.tabId);
            tabView.setOnClickListener(this);
        }

        fragmentManager = getFragmentManager();
        Log.d("MainActivity", "onCreate, stack-entry-cnt=" + fragmentManager.getBackStackEntryCount());

        // After recreation the fragment manager still holds the fragments under their tags; the
        // loop reattaches those references, and any one not detached was on screen, so it becomes
        // selectedTab.
        for(int i = 0 ; i < tabs.length ; i ++){
            TabInfo tabInfo = tabs[i];
            Fragment frag = fragmentManager.findFragmentByTag(tabInfo.tag);
            if(frag != null){
                tabInfo.fragment = frag;
                if(!frag.isDetached()){
                    if(selectedTab >= 0){
                        Log.d("MainActivity", "why selectedIndex is already set to "
                                + selectedTab + "?");
                    }
                    selectedTab = i;
                    Log.d("MainActivity", "frag-" + i + " is not detached, set it as selected");
                } else {
                    Log.d("MainActivity", "frag-" + i + " is non-null but detached");
                }
            } else {
                Log.d("MainActivity", "frag-" + i + " is null");
            }
        }

        // Fresh start: no fragments found, selectedTab stays -1, so selectTab(0) creates the
        // portfolio fragment. After recreation on tab 2 the markets fragment is found attached,
        // selectedTab and initialTab are both 2, and only the highlight is redrawn.
        if(initialTab != selectedTab){
            Log.d("MainActivity", "recovered tab is " + selectedTab
                    + ", while initialTab is " + initialTab);
            selectTab(initialTab);
        } else {
            Log.d("MainActivity", "recovered tab is in attach state: " + initialTab);
            highlightTab(selectedTab);
        }

        // The receiver is registered only after the tab table exists, so events arriving earlier
        // are not received.
        registerReceiver(eventReceiver, eventFilter);
    }

    /**
     * Only RESULT_OK marks the welcome as played; any other result still builds the tabs, but the
     * welcome appears again on the next onCreate.
     */
    void onWelcomeResult(int resultCode, Intent data){
        if(resultCode == RESULT_OK){
            AccountManager.getInstance().setHasPlayedWelcome(true);
        }
        setupTabs();
    }

    /**
     * The log uses -2 for a missing action extra and -1 for a null intent, while the dispatch
     * below defaults to 0, so an event without an action refreshes as a login change.
     */
    void onEventReceived(Context context, Intent data){
        Log.d("MainActivity", "got event: " +
                (data == null ? -1 : data.getIntExtra("action", -2)));

        if(data == null) {
            return;
        }

        int action = data.getIntExtra("action", 0);

        // Actions 0 and 1 refresh everything, 2 to 4 carry a portId for a created, updated or
        // deleted portfolio, and any other value is ignored.
        switch(action){
            case 0: //fall down
            case 1:
                refreshAfterLoginChange();
                break;

            case 2:
                onPortfolioCreated(data);
                break;

            case 3:
                onPortfolioUpdated(data);
                break;

            case 4:
                onPortfolioDeleted(data);
                break;

            default: break;
        }
    }

    /**
     * Needs tabs built and a non-empty portId; it acts only if the portfolio fragment exists, and
     * passes the new id to loadPortfolios.
     */
    void onPortfolioCreated(Intent data){
        if(tabs == null) {
            return;
        }

        String portId = data.getStringExtra("portId");
        if(portId == null || portId.isEmpty()) {
            return;
        }

        if(tabs[0].fragment != null){
            Log.d("MainActivity", "refresh portfolio after create a new one");
            PortfolioFragment portFrag = (PortfolioFragment)tabs[0].fragment;
            portFrag.updateView(true);
            portFrag.loadPortfolios(portId, true);
        }
    }

    /**
     * Refreshes favorites, portfolio and markets in that order, each only if its fragment has been
     * created; the settings tab is not touched.
     */
    void refreshAfterLoginChange(){
        if(tabs == null){
            return;
        }

        if(tabs[1].fragment != null){
            Log.d("MainActivity", "refresh favorite after login changed");
            FavoriteFragment favFrag = (FavoriteFragment)tabs[1].fragment;
            favFrag.rebuildRows(true);
            favFrag.loadData(true);
        }

        if(tabs[0].fragment != null){
            Log.d("MainActivity", "refresh portfolio after login changed");
            PortfolioFragment portFrag = (PortfolioFragment)tabs[0].fragment;
            portFrag.updateView(true);
            // Passes null rather than a portfolio id, unlike the create and update paths.
            portFrag.loadPortfolios(null, true);
        }

        if(tabs[2].fragment != null){
            Log.d("MainActivity", "refresh markets after login changed");
            MarketsFragment marketsFrag = (MarketsFragment)tabs[2].fragment;
            marketsFrag.rebuildRows(true);
            marketsFrag.loadData(true);
        }
    }

    /**
     * Same checks and calls as onPortfolioCreated, with the id of the changed portfolio passed to
     * loadPortfolios.
     */
    void onPortfolioUpdated(Intent data){
        if(tabs == null){
            return;
        }

        String portId = data.getStringExtra("portId");
        if(portId == null || portId.isEmpty()) {
            return;
        }

        if(tabs[0].fragment != null){
            Log.d("MainActivity", "refresh portfolio after portfolio changed");
            PortfolioFragment portFrag = (PortfolioFragment)tabs[0].fragment;
            portFrag.updateView(true);
            portFrag.loadPortfolios(portId, true);
        }
    }

    /**
     * A deletion only calls updateView; no loadPortfolios call follows, unlike create and update.
     */
    void onPortfolioDeleted(Intent data){
        if(tabs == null){
            return;
        }

        String portId = data.getStringExtra("portId");
        if(portId == null || portId.isEmpty()) {
            return;
        }

        Log.d("MainActivity", "portId=" + portId + " has been deleted");

        if(tabs[0].fragment != null){
            Log.d("MainActivity", "refresh portfolio after portfolio deleted");
            PortfolioFragment portFrag = (PortfolioFragment)tabs[0].fragment;
            portFrag.updateView(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("MainActivity", "onActivityResult(requestCode=" + requestCode + ", resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        // 34 is the request code of the welcome screen
        if(requestCode == 34){
            onWelcomeResult(resultCode, data);
        } else if(requestCode == 12 || requestCode == 13){
            // started by the favorites tab through this activity
            tabs[1].fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Each tab's container id is compared with the clicked view's id and the matching index goes
     * to selectTab; clicking the tab already shown runs selectTab again too.
     */
    @Override
    public void onClick(View v) {
        int index = 0;
        for(TabInfo tab: tabs) {
            if(tab.tabId == v.getId()) {
                selectTab(index);
            }
            index++;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Log.d("MainActivity", "onCreate is called");
        if(savedInstanceState != null){
            // The tab saved in onSaveInstanceState becomes the tab setupTabs selects after
            // recreation; the -1 saved while the welcome screen was up gives the first tab.
            initialTab  = Math.max(savedInstanceState.getInt("currentTab"), 0);
            Log.d("MainActivity", "restored initialTab=" + initialTab);
        }

        // Runs before the welcome check and setupTabs, with the application context rather than
        // the activity.
        GlobalUtils.init(getApplicationContext());

        Log.i("MainActivity", "onCreate, savedInstanceState: " +
                (savedInstanceState == null ? "null" : ("currentTab=" + initialTab)));

        Log.d("MainActivity",
                "passwordChars=" + getResources().getString(R.string.passwordChars));

        // While the welcome screen is up tabs stays null, and setupTabs runs later from
        // onWelcomeResult.
        if(!AccountManager.getInstance().hasPlayedWelcome()) {
            Intent intent = new Intent(this, WelcomeAcitivity.class);
            intent.putExtra("isDemo", false);
            startActivityForResult(intent, 34);
        } else {
            setupTabs();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // setupTabs registers the receiver, once; it has not run while the welcome screen is up.
        if (tabs != null) {
            unregisterReceiver(eventReceiver);
        }

        Log.d("MainActivity", "onDestroy is called, stack-entry-cnt=" + getFragmentManager().getBackStackEntryCount());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.i("MainActivity", "onRestoreInstanceState: currentTab="
                + savedInstanceState.getInt("currentTab"));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores -1 if the activity is saved before any tab was shown, for example while the
        // welcome screen is up.
        outState.putInt("currentTab", selectedTab);
        Log.i("MainActivity", "onSavedInstanceState: currentTab=" + selectedTab);
    }
}
