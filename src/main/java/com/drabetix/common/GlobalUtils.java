/*
 * Process-wide static settings: server base addresses, screen metrics, and the measured size of a
 * sample header cell and a sample content cell. init must run with a Context before grid adapters
 * are built, because PortfolioTableAdapter derives its column widths and row heights from
 * headerWidth, headerHeight, contentWidth and contentHeight, which stay 0 until then. readRawHtml
 * is a standalone helper that loads an HTML raw resource as text.
 */
package com.drabetix.common;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.drabetix.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GlobalUtils {
    public static int headerWidth;
    public static int headerHeight;
    public static int contentWidth;
    public static int contentHeight;

    /**
     * Both are only touched inside the synchronized init, so concurrent first calls cannot run the
     * setup twice; later calls just log initCount.
     */
    private static boolean initialized = false;
    private static int initCount = 0;

    public static int selectedIndex = 0;

    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static float density = 1.0f;

    public static String cgiBaseUrl = "http://203.0.113.10/apps/drabetix/cgi-bin";
    public static String baseUrl = "http://203.0.113.10/apps/drabetix/";
    // Base of the stock/fund/index.suggestion downloads; the file name is appended directly
    public static String suggestionBaseUrl = "http://203.0.113.10/apps/drabetix/";
    // Real-time quote service (Sina line layout); paths are written "/rn=...&list=..."
    public static String quoteBaseUrl = "http://hq.sinajs.cn";

    /**
     * Reads the resource as UTF-8 line by line and appends a newline after every line, including
     * the last. If a read fails, the partial text is dropped and the fixed red error heading is
     * returned instead. The stream is closed in either case.
     */
    public static String readRawHtml(Context app, int rawId) {
        InputStream is = app.getResources().openRawResource(rawId);
        StringBuilder sb = new StringBuilder();
        String body = "<h3 align=\"center\" style=\"color:red\">加载失败</h3>";
        try {
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(is, "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                sb.append(line).append("\n");
            }
            body = sb.toString();
        } catch (IOException e) {
            // do nothing
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
        return body;
    }

    public synchronized static void init(Context ctx) {
        ++initCount;
        if (initialized) {
            Log.d("GlobalUtils", "why being called " + initCount + " times");
        } else {
            // The managers' static contexts are stored first, so they are already set by the time
            // SuggestionCache.getInstance() is reached at the end of this branch.
            SuggestionCache.context = ctx;
            AccountManager.appContext = ctx;
            PortfolioManager.appContext = ctx;

            DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            density = dm.density;
            Log.i("GlobalUtils", String.format("density=%.3f, densityDpi=%d, heightPixels=%d, scaledDensity=%.3f, widthPixels=%d, xdpi=%.3f, ydpi=%.3f",
                    dm.density, dm.densityDpi, dm.heightPixels, dm.scaledDensity, dm.widthPixels, dm.xdpi, dm.ydpi));
            Log.d("GlobalUtils", "title-bar-height=" + ctx.getResources().getDimension(R.dimen.title_bar_height));

            View view = GridCells.headerCellWithSubheader(ctx, "总共六个汉字", "2015-05-01", ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // measure(0, 0) passes an UNSPECIFIED spec of size 0 on both axes, so the cell reports
            // its natural wrap-content size for the sample texts; these sizes become the baseline
            // cell dimensions for the tables.
            view.measure(0, 0);
            headerWidth = view.getMeasuredWidth();
            headerHeight = view.getMeasuredHeight();

            view = GridCells.contentCellWithSubtext(ctx, "总共六个汉字", "600036", ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.measure(0, 0);
            contentWidth = view.getMeasuredWidth();
            contentHeight = view.getMeasuredHeight();
            Log.i("GlobalUtils", "header WxH=" + headerWidth + "x" + headerHeight + ", content WxH=" + contentWidth + "x" + contentHeight);

            Log.d("GlobalUtils", "securities-cnt=" + SuggestionCache.getInstance().securities.size());
            // The flag is set only after everything above completes, so an exception during setup
            // leaves the next call to retry the whole branch.
            initialized = true;
        }
    }
}
