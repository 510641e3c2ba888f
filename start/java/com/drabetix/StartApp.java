/*
 * Acts as the host under Robolectric with native graphics, so views really draw. All four base
 * URLs point at the stub server before any activity starts, so every request goes to it. After the
 * splash's delay is advanced, MainActivity is built from the intent LaunchActivity started. The
 * welcome is played through only if the main screen asks for it. Each tab is then clicked and its
 * visible text printed, and the portfolio tab is drawn to a PNG.
 */
package com.drabetix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabetix.activity.LaunchActivity;
import com.drabetix.activity.MainActivity;
import com.drabetix.activity.WelcomeAcitivity;
import com.drabetix.common.GlobalUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app as a phone would, with Robolectric as the host and the server
 * replacement on its sample data. The host's part only: it starts LaunchActivity, lets time pass
 * for the splash, starts each activity the app asks for (the user taps through the first-run
 * welcome), prints what each of the four tabs shows and saves a screenshot of the main screen
 * (target/main-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(new File("stubs/market-data.txt"));
        GlobalUtils.cgiBaseUrl = server.baseUrl();
        GlobalUtils.quoteBaseUrl = server.baseUrl();
        GlobalUtils.baseUrl = server.baseUrl() + "/";
        GlobalUtils.suggestionBaseUrl = server.baseUrl() + "/";

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Advancing the main looper's clock by 3 seconds runs the splash's delayed work, after
        // which its started intent can be read.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity());
        // visible() attaches the window, so the decor view is laid out with a real size for the
        // screenshot.
        main.setup().visible();
        System.out.println("splash finished: " + launch.isFinishing());

        ShadowActivity.IntentForResult welcome = shadowOf(main.get()).getNextStartedActivityForResult();
        // This is null when the main screen started nothing for a result, and then the welcome is
        // skipped.
        if (welcome != null) {
            Activity page = Robolectric.buildActivity(WelcomeAcitivity.class, welcome.intent).setup().visible().get();
            ViewPager pager = (ViewPager) page.findViewById(R.id.viewPager);
            // The pages are turned one at a time to the last one, settling after each, so the
            // enter button is in place before the click.
            while (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                settle();
            }
            page.findViewById(R.id.btnEnter).performClick();
            shadowOf(main.get()).receiveResult(welcome.intent, shadowOf(page).getResultCode(),
                    shadowOf(page).getResultIntent());
        }

        // tabs and labels are parallel arrays: index i of labels is the caption of tab i.
        int[] tabs = {R.id.tabPortfolio, R.id.tabFavorite, R.id.tabMarkets, R.id.tabSettings};
        int[] labels = {R.id.txt_tab_bottom_portfolio, R.id.txt_tab_bottom_favorite,
                R.id.txt_tab_bottom_markets, R.id.txt_tab_bottom_settings};
        for (int i = 0; i < tabs.length; i++) {
            main.get().findViewById(tabs[i]).performClick();
            settle();
            View content = main.get().findViewById(R.id.id_content);
            StringBuilder text = new StringBuilder();
            collectText(content, text);
            System.out.println("== tab " + ((TextView) main.get().findViewById(labels[i])).getText() + ":" + text);
        }
        // The portfolio tab is shown again so the screenshot shows it.
        main.get().findViewById(R.id.tabPortfolio).performClick();
        settle();

        View root = main.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The system property screenshot overrides the output path.
        File png = new File(System.getProperty("screenshot", "target/main-screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    /** Lets the request threads answer and the main looper run what they post. */
    private static void settle() throws InterruptedException {
        // Fifty rounds of idling with 20 ms pauses, about a second in all, give the request
        // threads time to answer and let the looper run what they post.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void collectText(View view, StringBuilder text) {
        // Hidden or gone subtrees are skipped, so only what the current tab shows is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are left out, to keep the printed line short.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
