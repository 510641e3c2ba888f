/*
 * Keeps three in-memory lists of securities (stock, fund and index suggestions) and a map of
 * per-security info. Each list is loaded lazily from a private file, or from a bundled asset when
 * that file is absent. Each list is also re-downloaded over HTTP with conditional requests. The
 * ETag and Last-Modified validators are kept per list in parallel arrays and can be saved to, and
 * reloaded from, a status file. Lookups search stock suggestions first, then fund suggestions, by
 * exact ticker and name equality. Freshness checks compare stored update times with
 * HttpUtils.refreshIntervalMillis before starting background summary, performance or price tasks.
 */
package com.drabetix.common;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.drabetix.model2.DetailBuilder;
import com.drabetix.model2.FundCodes;
import com.drabetix.model2.PortfolioDetail;
import com.drabetix.model2.Security;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;

public class SuggestionCache {
    /**
     * Shared by every instance; every file, asset and connectivity call below dereferences it, so
     * it must be assigned before any of them run.
     */
    public static Context context = null;
    String baseUrl = GlobalUtils.cgiBaseUrl;
    /**
     * Keyed by the security id passed to the summary and performance methods; applyPriceUpdate
     * looks entries up by quote.name.
     */
    public Map<String, SecurityInfo> securities = new HashMap<>();
    /**
     * Returns the instance held in SecurityManagerHolder.sharedManager rather than building a new
     * one.
     */
    public static SuggestionCache getInstance() {
        return SecurityManagerHolder.sharedManager;
    }
    private String statusFileName = "cache.status";
    /**
     * Slot 0 is stock, slot 1 is fund and slot 2 is index in all three arrays, matching the idx
     * passed to fetchSuggestions and the slots the getters read.
     */
    private String[] etags = new String[3];
    private String[] lastModifiedDates = new String[3];
    /**
     * Typed Object, so the getters cast each slot to List; a null slot means that list has not
     * been loaded or fetched yet.
     */
    private Object[] suggestionLists = new Object[3];

    public SuggestionCache() {
        super();
        // Field initializers run before this body, so the arrays already exist when the refresh
        // thread starts; each construction launches a new thread.
        this.startRefreshThread();
    }


    /**
     * Updates the cached detail of a security with a realtime quote.
     * @param quote
     */
    void applyPriceUpdate(StockQuote quote) {
        // A quote for a name with no entry is logged and dropped; no entry is created.
        SecurityInfo info = securities.get(quote.name);
        if (info == null) {
            Log.e("ClientSecurityManager", "why no security in update to realtime price for " + quote.name);
            return;
        }
        // The new detail is built from a copy of the old one instead of mutating it; the estimated
        // flag is set when FundCodes reports the quote's category as a fund kind.
        DetailBuilder builder = PortfolioDetail.newBuilder(info.detail);
        builder.setQuoteTime(quote.date.getTimeInMillis()).setQuotePrice(quote.price)
                .setEstimated(FundCodes.isFundKind(quote.category)).setQuoteChange(quote.price - quote.change);
        // Swapping the reference means readers see either the whole old detail or the whole new
        // one.
        info.detail = builder.build();
    }

    /**
     * Returns false only when fetchSuggestions returns null (no response, no status line, a failed
     * read or an unexpected status). An empty list, which a 304 produces, keeps the current list
     * yet still counts as refreshed.
     */
    final boolean refreshStockSuggestions() {
        boolean isRefreshed = false;
        List sg = fetchSuggestions("stock.suggestion", 0);
        if (sg == null) return isRefreshed;
        if (!sg.isEmpty()) {
            // The slot is written under the instance lock so the getters, which also write slots
            // under this lock, do not interleave with it.
            synchronized(this) {
                suggestionLists[0] = sg;
            }
        }
        isRefreshed = true;
        return isRefreshed;
    }

    /**
     * Same flow as the stock refresh, using the fund file name and slot 1.
     */
    final boolean refreshFundSuggestions() {
        boolean isRefreshed = false;
        List sg = fetchSuggestions("fund.suggestion", 1);
        if (sg == null) return isRefreshed;
        if (!sg.isEmpty()) {
            synchronized(this) {
                suggestionLists[1] = sg;
            }
        }
        isRefreshed = true;
        return isRefreshed;
    }

    /**
     * Same flow as the stock refresh, using the index file name and slot 2.
     */
    final boolean refreshIndexSuggestions() {
        boolean isRefreshed = false;
        List sg = fetchSuggestions("index.suggestion", 2);
        if (sg == null) return isRefreshed;
        if (!sg.isEmpty()) {
            synchronized(this) {
                suggestionLists[2] = sg;
            }
        }
        isRefreshed = true;
        return isRefreshed;
    }

    /**
     * Searches the stock suggestions, then the fund suggestions, by ticker and name.
     * A null or empty criterion matches every record.
     * If ticker and name are the same string, the first record matching either of them is returned.
     * Otherwise the first record matching both is returned; failing that, the last record matching one of them.
     * If nothing matches, null is returned.
     * @param ticker could be null
     * @param name could be null
     * @return Security
     */
    public Security findSuggestion(String ticker, String name) {
        // Example: ticker "A" and name "B". A record (A, C) becomes the partial match, a later
        // record (X, B) replaces it, and a record (A, B) would be returned at once.
        Iterator i;
        boolean completelyMatch = false;
        boolean tickerMatch, nameMatch;
        Security securityMatchPartially = null;
        Log.d("ClientSecurityManager", "try to search ticker=" + (ticker == null ? "null" : ticker) + ", name=" +
                (name == null ? "null" : name));
        // Only a non-null ticker equal to the name turns on either-match mode, for instance when
        // the same typed text is passed as both.
        if (ticker != null && name != null && ticker.equals(name))
            completelyMatch = true;
        //completelyMatch means a ticker match or a name match is enough
        for (i = getStockSuggestions().iterator(); i.hasNext();) {
            Security sc = (Security)i.next();
            // Both flags start true, so an unset or empty criterion never rules a record out; with
            // only a ticker given, the first record with that ticker counts as a full match.
            tickerMatch = true; nameMatch = true;
            if (ticker != null && !ticker.isEmpty())
                if (!sc.ticker.equals(ticker)) {
                    tickerMatch = false;
                }
            if (name != null && !name.isEmpty())
                if (!sc.name.equals(name)) {
                    nameMatch = false;
                }
            if (completelyMatch) {
                // In either-match mode a record matching neither field is skipped, and the first
                // record matching either field is returned.
                if (!tickerMatch && !nameMatch) continue;
                return sc;
            }
            if (tickerMatch && nameMatch) {
                return sc;
            }
            // Each later partial hit overwrites the earlier one, so the last partial across both
            // lists wins, with fund records coming after stock records.
            if (tickerMatch || nameMatch)
                securityMatchPartially = sc;
        }
        //search fund suggestions
        for (i = getFundSuggestions().iterator(); i.hasNext();) {
            Security sc = (Security)i.next();
            tickerMatch = true; nameMatch = true;
            if (ticker != null && !ticker.isEmpty())
                if (!sc.ticker.equals(ticker)) {
                    tickerMatch = false;
                }
            if (name != null && !name.isEmpty())
                if (!sc.name.equals(name)) {
                    nameMatch = false;
                }
            if (completelyMatch) {
                if (!tickerMatch && !nameMatch) continue;
                return sc;
            }
            if (tickerMatch && nameMatch) {
                return sc;
            }
            if (tickerMatch || nameMatch)
                securityMatchPartially = sc;
        }
        return securityMatchPartially;
    }

    /**
     * Private storage is tried first, so a copy written by fetchSuggestions takes precedence over
     * the bundled asset of the same name. Each failure path returns the list, which may be empty,
     * so the getters never receive null.
     */
    List loadSuggestionFile(String file) {
        BufferedReader br = null;
        InputStream in = null;
        List securities = new ArrayList();
        try {
            in = SuggestionCache.context.openFileInput(file);
        } catch (FileNotFoundException e) {
            Log.d("ClientSecurityManager", "FileInput(" + file + ") not found");
            try {
                in = SuggestionCache.context.getResources().getAssets().open(file);
            } catch (IOException e1) {
                Log.e("ClientSecurityManager", "AssetFileInput(" + file +") I/O error");
                return securities;
            }
        }
        // Guards the case where openFileInput and the asset lookup both returned without throwing
        // but produced no stream.
        if (in == null) {
            Log.e("ClientSecurityManager", "No file found");
            return securities;
        }
        try {
            // Lines are decoded as UTF-8. Lines starting with # and blank lines are skipped, and
            // lines that Security.parse turns into null are dropped.
            br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = br.readLine()) != null) {
                if (line.startsWith("#") || line.isEmpty()) continue;
                Security sc = Security.parse(line);
                if (sc != null) {
                    securities.add(sc);
                }
            }
        } catch (UnsupportedEncodingException e) {
            Log.d("ClientSecurityManager", "loading " + file + " failed: " + e.getLocalizedMessage());
        } catch (Resources.NotFoundException e) {
            Log.d("ClientSecurityManager", "loading " + file + " failed: " + e.getLocalizedMessage());
        } catch (IOException e) {
            Log.d("ClientSecurityManager", "loading " + file + " failed: " + e.getLocalizedMessage());
        } finally {
            // Closing the reader also closes the wrapped stream; the second close is kept for the
            // case where the reader was never built.
            try {
                if (br != null) br.close();
            } catch (IOException e) {
            }
            try {
                if (in != null) in.close();
            } catch (IOException e) {
            }
        }
        Log.d("ClientSecurityManager", file + ": " + securities.size());
        return securities;
    }

    /**
     * Returns null on failure, an empty list on 304 Not Modified and the parsed records on 200, so
     * callers tell "keep the old list" from "replace it".
     */
    List fetchSuggestions(String file, int idx) {
        List allsecis = null;
        String fromUrl = GlobalUtils.suggestionBaseUrl + file;
        //conditional request based on the ETag and Last-Modified values of the previous download
        List<Header> headers = new ArrayList<Header>();
        // The stored tag goes out as If-None-Match, and the Last-Modified value as
        // If-Modified-Since. Slot idx selects which of the three lists' validators is used.
        if (etags[idx] != null && !etags[idx].isEmpty()) headers.add(new BasicHeader("If-None-Match", etags[idx]));
        if (lastModifiedDates[idx] != null && !lastModifiedDates[idx].isEmpty()) headers.add(new BasicHeader("If-Modified-Since", lastModifiedDates[idx]));
        // A null response is treated as no network being available, and null is returned.
        HttpResponse resp = HttpUtils.doGet(fromUrl, headers, false);
        if (resp == null) {
            Log.d("ClientSecurityManager", "network is not available to get " + file);
            return allsecis;
        }
        StatusLine status = resp.getStatusLine();
        if (status == null) {
            Log.d("ClientSecurityManager", "status line is null in getting " + file);
            return allsecis;
        }
        if (status.getStatusCode() == HttpStatus.SC_OK) {
            List secis = new ArrayList();
            BufferedReader br = null;
            try {
                // The body is read into bytes once so the same bytes can be both parsed and
                // written verbatim to storage.
                byte[] suggResponse = EntityUtils.toByteArray(resp.getEntity());
                InputStream in = new ByteArrayInputStream(suggResponse);
                br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                String line;
                while ((line = br.readLine()) != null) {
                    if (line.startsWith("#") || line.isEmpty()) continue;
                    Security sc = Security.parse(line);
                    if (sc != null) {
                        secis.add(sc);
                    }
                }
                //write data to internal storage
                FileOutputStream out = null;
                try {
                    // MODE_PRIVATE overwrites the file under the same name that loadSuggestionFile
                    // reads, so later cold loads use this download.
                    out = context.openFileOutput(file, Context.MODE_PRIVATE);
                    out.write(suggResponse, 0, suggResponse.length);
                    out.flush();
                    // The validators are stored only after the write and flush succeed; a header
                    // missing from the response leaves the earlier value in place.
                    Header header = resp.getFirstHeader("Etag");
                    if (header != null) {
                        etags[idx] = header.getValue();
                    }
                    header = resp.getFirstHeader("Last-Modified");
                    if (header != null) {
                        lastModifiedDates[idx] = header.getValue();
                    }
                    Log.d("ClientSecurityManager", "got [" + idx + "]-etags=" + (etags[idx] == null ? "null" : etags[idx]) +
                            ", last-modified=" + (lastModifiedDates[idx] == null ? "null" : lastModifiedDates[idx]));
                } catch (FileNotFoundException e) {
                    Log.d("ClientSecurityManager", "openFileOuput(" + file +") failed: " + e.getLocalizedMessage());
                } catch (IOException e) {
                    Log.d("ClientSecurityManager", "write(" + file +") failed: " + e.getLocalizedMessage());
                } finally {
                    try {
                        if (out != null) out.close();
                    } catch (IOException e) { }
                }
                // The parsed list is returned even when writing to storage failed.
                allsecis = secis;
            } catch (UnsupportedEncodingException e) {
                Log.e("ClientSecurityManager", "decoding for " + file + " failed: " + e.getLocalizedMessage());
            } catch (IOException e) {
                Log.e("ClientSecurityManager", "parse result for " + file + " failed: " + e.getLocalizedMessage());
            } finally {
                try {
                    if (br != null) br.close();
                } catch (IOException e) { }
            }
        } else if (status.getStatusCode() == HttpStatus.SC_NOT_MODIFIED) {
            Log.d("ClientSecurityManager", file + " is not modified since " +
                    (lastModifiedDates[idx] == null ? "null?" : lastModifiedDates[idx]));
            // The empty list is the not-modified signal the refresh methods rely on to keep the
            // current list.
            allsecis = new ArrayList();
        } else {
            Log.d("ClientSecurityManager", "getting " + file + " got failed: code=" + status.getStatusCode() + ", message=" + status.getReasonPhrase());
        }
        return allsecis;
    }

    /**
     * A cache hit needs a non-empty trailingPerformance that has not expired; the callback is then
     * called with 200 on the caller's thread. Otherwise the request goes out asynchronously and
     * SecurityPerformanceHandler reports the result.
     */
    public void getSecurityPerformance(String securityId, ResultCallback callback) {
        SecurityInfo sinfo = securities.get(securityId);
        if (sinfo != null && sinfo.trailingPerformance != null && sinfo.trailingPerformance.size() > 0) {
            //cache is available if the expired time is not passed
            boolean expired = false;
            if (DateUtils.now().getTimeInMillis() > (sinfo.performanceUpdateTime + HttpUtils.refreshIntervalMillis)) {
                expired = true;
            }
            if (!expired) {
                Log.d("ClientSecurityManager", "getSecurityPerformance: cache is available");
                callback.onResult(200, "cache OK");
                return;
            }
        }

        String url = baseUrl + "/SecurityPerformance?" + "id="
                + securityId;
        HttpUtils.getAsync(url, false, new SecurityPerformanceHandler(this, callback, url));
    }

    public void fetchSecurityOnDate(String securityId, Calendar day, ResultCallback callback) {
        // No cache check is made here; each call starts a new thread for SecurityPriceTask.
        new Thread(new SecurityPriceTask(this, securityId, day, callback)).start();
    }

    /**
     * @param securityIds the ids of the securities which need to be synced
     * @param forceSync force to download again without checking cache
     *        if false and cache is available, just skip
     * @param callback
     */
    public void getSecuritiesSummary(String[] securityIds, boolean forceSync, ResultCallback callback) {
        // forceSync skips the freshness check, so the summary task always runs.
        if (!forceSync && isCacheAvailable(securityIds)) {
            Log.d("ClientSecurityManager", "getSecuritiesSummary: cache is available for all ids");
            callback.onResult(200, "cache OK");
            return;
        }
        new Thread(new SecuritySummaryTask(this, securityIds, callback)).start();
    }

    /**
     * True only if every id has a non-null detail whose updateTime is within the refresh interval;
     * an empty id array returns true.
     */
    public boolean isCacheAvailable(String[] securityIds) {
        for (String securityId : securityIds) {
            SecurityInfo s = securities.get(securityId);
            if (s == null || s.detail == null) {
                return false;
            } else {
                //cache is available if the expired time is not passed
                boolean expired = false;
                if (DateUtils.now().getTimeInMillis() > (s.updateTime + HttpUtils.refreshIntervalMillis))
                    expired = true;
                    // This check sits inside the else branch, so the first expired entry ends the
                    // loop with false.
                    if (expired)
                        return false;
                }
        }
        return true;
    }

    /**
     * If match completely, return the records.
     * If match partially, return the records.
     * If all unmatched, return empty
     * @param ticker
     * @param name
     * @return result list
     */
    public List filterSuggestions(String ticker, String name) {
        // sgs collects records where both fields match, and sgsm collects records where exactly
        // one field matches.
        List sgs = new ArrayList();
        List sgsm = new ArrayList();
        boolean tickerMatch, nameMatch;
        for (Iterator i = getStockSuggestions().iterator(); i.hasNext(); ) {
            Security sc = (Security)i.next();
            // Unlike findSuggestion, the flags start false, so an unset criterion matches nothing.
            // With ticker "A" and a null name, every record with ticker A is a partial hit, and
            // all of them are returned through sgsm.
            tickerMatch = false; nameMatch = false;
            if (ticker != null && !ticker.isEmpty())
                if (ticker.equals(sc.ticker))
                    tickerMatch = true;
            if (name != null && !name.isEmpty())
                if (name.equals(sc.name)) {
                    nameMatch = true;
                }
            if (tickerMatch && nameMatch) {
                sgs.add(sc);
                continue;
            }
            if (tickerMatch || nameMatch) {
                sgsm.add(sc);
            }
        }
        for (Iterator i = getFundSuggestions().iterator(); i.hasNext(); ) {
            Security sc = (Security)i.next();
            tickerMatch = false; nameMatch = false;
            if (ticker != null && !ticker.isEmpty())
                if (ticker.equals(sc.ticker))
                    tickerMatch = true;
            if (name != null && !name.isEmpty())
                if (name.equals(sc.name)) {
                    nameMatch = true;
                }
            if (tickerMatch && nameMatch) {
                sgs.add(sc);
                continue;
            }
            if (tickerMatch || nameMatch) {
                sgsm.add(sc);
            }
        }
        //prefer to return completely matched suggestions
        return sgs.size() > 0 ? sgs : sgsm;
    }

    /**
     * True only when an active network exists, is of Wi-Fi type and reports itself connected; any
     * other network type gives false.
     */
    public boolean isWifiConnected() {
        ConnectivityManager connectivityMgr = (ConnectivityManager) SuggestionCache.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityMgr.getActiveNetworkInfo();
        if (activeNetwork == null) return false;
        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
            return activeNetwork.isConnected();
        return false;
    }

    /**
     * Writes six lines, for example "0-etag:value" and "0-last-modified:value", with null written
     * as an empty value; loadCacheStatus parses this same format.
     */
    boolean saveCacheStatus() {
        boolean saved = false;
        PrintWriter pw = null;
        try {
            pw = new PrintWriter(new BufferedWriter(new OutputStreamWriter(context.openFileOutput(statusFileName,
                    Context.MODE_PRIVATE), "UTF-8")));
            for (int i = 0; i < 3; i++) {
                pw.println(i + "-etag:" + (etags[i] == null ? "" : etags[i]));
                pw.println(i + "-last-modified:" + (lastModifiedDates[i] == null ? "" : lastModifiedDates[i]));
            }
            pw.flush();
            saved = true;
        } catch (UnsupportedEncodingException e) {
            Log.d("ClientSecurityManager", "write " + statusFileName + " got " + e.getLocalizedMessage());
        } catch (FileNotFoundException e) {
            Log.d("ClientSecurityManager", "can not find " + statusFileName);
        } finally {
            if (pw != null) pw.close();
        }
        return saved;
    }

    /**
     * All six validators are cleared first, so a missing or partial status file leaves no values
     * from the previous state.
     */
    void loadCacheStatus() {
        BufferedReader br = null;
        //initialize them at first
        for (int i = 0; i < 3; i++)
            etags[i] = lastModifiedDates[i] = null;
        try {
            br = new BufferedReader(new InputStreamReader(context.openFileInput(statusFileName), "UTF-8"));
            String line;
            while ((line = br.readLine()) != null) {
                // The limit of 2 keeps colons inside the value; "2-last-modified:x 10:00:00 GMT"
                // splits into "2-last-modified" and "x 10:00:00 GMT".
                String[] tuple = line.split(":", 2);
                if (tuple.length != 2) continue;
                // Empty values are skipped, so a null that saveCacheStatus wrote as empty reads
                // back as null.
                if (tuple[1].isEmpty()) continue;
                // The key must be digits followed by -etag or -last-modified; ids outside 0 to 2
                // are ignored.
                if (tuple[0].matches("[0-9]+-etag")) {
                    int id = Integer.parseInt(tuple[0].split("-")[0]);
                    if (id >= 0 && id < 3) {
                        etags[id] = tuple[1];
                    }
                } else if (tuple[0].matches("[0-9]+-last-modified")) {
                    int id = Integer.parseInt(tuple[0].split("-")[0]);
                    if (id >= 0 && id < 3) {
                        lastModifiedDates[id] = tuple[1];
                    }
                }
            }
        } catch (FileNotFoundException e) {
            Log.d("ClientSecurityManager", "FileInput(" + statusFileName + ") not found");
        } catch (UnsupportedEncodingException e) {
            Log.d("ClientSecurityManager", statusFileName + " encoded error");
        } catch (IOException e) {
            Log.d("ClientSecurityManager", "reading " + statusFileName + " got I/O error");
        } finally {
            try {
                if (br != null) br.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * lastRefreshTime is reset before RefreshTask starts on a new thread.
     */
    public void startRefreshThread() {
        //reset
        lastRefreshTime = 0;
        Log.d("ClientSecurityManager", "start a thread to refresh suggestion data");
        new Thread(new RefreshTask(this)).start();
    }

    /**
     * On first use the list is loaded from the file and stored even when empty, so the file is not
     * read again once the slot holds a list; a refresh may later replace it.
     */
    public List getStockSuggestions() {
        List sgs;
        if (suggestionLists[0] != null) {
            sgs = (List) suggestionLists[0];
        } else {
            sgs = loadSuggestionFile("stock.suggestion");
            synchronized (this) {
                suggestionLists[0] = sgs;
            }
        }
        return sgs;
    }

    /**
     * Same lazy load as the stock getter, using the fund file name and slot 1.
     */
    public List getFundSuggestions() {
        List sgs;
        if (suggestionLists[1] != null) {
            sgs = (List) suggestionLists[1];
        } else {
            sgs = loadSuggestionFile("fund.suggestion");
            synchronized (this) {
                suggestionLists[1] = sgs;
            }
        }
        return sgs;
    }

    /**
     * Same lazy load as the stock getter, using the index file name and slot 2.
     */
    public List getIndexSuggestions() {
        List sgs;
        if (suggestionLists[2] != null) {
            sgs = (List) suggestionLists[2];
        } else {
            sgs = loadSuggestionFile("index.suggestion");
            synchronized (this) {
                suggestionLists[2] = sgs;
            }
        }
        return sgs;
    }

    long lastRefreshTime = 0;
    /**
     * 24 * 3600 * 1000 is 86,400,000, which fits in an int.
     */
    static int DAY_MILLIS = 24 * 3600 * 1000;
    static int HOUR_MILLIS = 3600 * 1000;
    static int FIVE_MINUTES_MILLIS = 5 * 60 * 1000;
}
