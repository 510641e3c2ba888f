/*
 * Tests the background refresh of the security suggestion lists. Before any download the bundled
 * list of 18 stocks is served. On a connected Wi-Fi network the refresh thread replaces the stock,
 * fund and index lists with the server's, saves them in app storage and writes a status file with
 * the last-modified value. A second server whose file is a day older answers 304, and the lists
 * stay as they were.
 */
package com.drabetix.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.drabetix.AppTestCase;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SecurityListRefreshTest extends AppTestCase {
    @Test
    public void wifiDownloadIsStoredAndKeptWhenNotModified() throws Exception {
        SuggestionCache cache = SuggestionCache.getInstance();
        assertEquals(18, cache.getStockSuggestions().size());   // the bundled list until a download succeeds
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is a connected Wi-Fi network for the refresh that follows.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        cache.startRefreshThread();
        // lastRefreshTime is set once a refresh has completed; waitFor polls it across threads.
        waitFor(() -> cache.lastRefreshTime > 0);
        assertEquals(7, cache.getStockSuggestions().size());     // the server's lists
        assertEquals(2, cache.getFundSuggestions().size());
        assertEquals(4, cache.getIndexSuggestions().size());
        // Reading the saved file back shows the download was kept, not just held in memory.
        assertEquals(7, cache.loadSuggestionFile("stock.suggestion").size());   // kept in app storage
        assertTrue(new String(Files.readAllBytes(new File(app.getFilesDir(), "cache.status").toPath())).contains("0-last-modified:"));

        // a server whose files are older than the download: 304, and the lists stay
        File sample = new File("stubs/market-data.txt"), older = File.createTempFile("older", ".txt");
        older.deleteOnExit();
        List<String> lines = Files.readAllLines(sample.toPath());
        lines.removeIf(l -> l.startsWith("XSHE.ST."));   // in full it would leave 5 stocks
        Files.write(older.toPath(), lines);
        // Backdating the file a day makes its Last-Modified older than the one stored from the
        // first download.
        older.setLastModified(sample.lastModified() - 24 * 3600 * 1000L);
        server.stop();
        server = StubServer.start(older);
        // The new server may run on another port, so the suggestion address is pointed at it
        // again.
        GlobalUtils.suggestionBaseUrl = server.baseUrl() + "/";
        cache.startRefreshThread();
        waitFor(() -> cache.lastRefreshTime > 0);
        List stocks = cache.getStockSuggestions();
        assertEquals(7, stocks.size());
        // The first stock is still 600030, the same list as before the 304.
        assertEquals("XSHG.ST.600030", ((com.drabetix.model2.Security) stocks.get(0)).symbol);
    }
}
