package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Part of the stub server (see StubServer): the securities and daily closes of its data file, the
 * quote-service lines and the three .suggestion files made from them, and the two security answers
 * (SecuritySummary, SecurityPrice).
 *
 * Data file format (UTF-8; blank lines and lines starting with '#' are skipped):
 *   secId|exchange|type|ticker|currency|name|pinyin|note     a security, in the .suggestion line layout
 *   yyyy-MM-dd secId=close secId=close ...                   daily closes; a security missing on a date
 *                                                            did not trade that day
 *   upgrade app version url features...                      the latest version of an app (CheckUpgrade)
 * The last date is the current trading day: its closes are the latest prices and are told only by the
 * quote lines (a live price, dated that day). The CGI answers are valued with the closes up to the
 * trading day before it (lastClose), as a server whose daily batch has not yet run for today.
 */
final class MarketData {
    /** Times are in the default zone, read at each use, as the app reads them in the same JVM. */
    static ZoneId zone() {
        return ZoneId.systemDefault();
    }
    static final String CASH = "C999999";

    /** One line of the security master. */
    static final class Security {
        final String id, exchange, type, ticker, name, line;

        Security(String line) {
            String[] f = line.split("\\|", 8);
            this.id = f[0];
            this.exchange = f[1];
            this.type = f[2];
            this.ticker = f[3];
            this.name = f[5];
            this.line = line;
        }

        boolean isFund() {
            return type.equals("FO") || type.equals("FT") || type.equals("FF");
        }

        /** The quote-service symbol the app asks for (StockQuote.toCode). */
        String symbol() {
            if (isFund()) return "fu_" + ticker;
            if (exchange.equals("XSHG")) return "sh" + ticker;
            if (exchange.equals("XSHE")) return "sz" + ticker;
            return "xx" + ticker;
        }

        /** Which .suggestion file lists it: stock, fund or index (null for none). */
        String file() {
            if (type.equals("ST")) return "stock";
            if (type.equals("XI")) return "index";
            return isFund() ? "fund" : null;
        }
    }

    final Map<String, Security> securities = new LinkedHashMap<>();
    final Map<String, Security> bySymbol = new HashMap<>();
    final Map<String, TreeMap<LocalDate, Double>> closes = new HashMap<>();
    final TreeSet<LocalDate> days = new TreeSet<>();
    /** app -> {version, url, features} */
    final Map<String, String[]> upgrades = new HashMap<>();
    /** The current trading day (the last date of the file). */
    LocalDate today;
    /** The trading day before today: the CGI's latest close (null when the file has one date). */
    LocalDate lastClose;
    /** Last-Modified of the suggestion files: the data file's time, in whole seconds. */
    long modified;

    static MarketData load(File file) throws IOException {
        MarketData m = new MarketData();
        for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.startsWith("upgrade ")) {
                String[] f = line.split("\\s+", 5);
                m.upgrades.put(f[1], new String[] {f[2], f[3], f.length > 4 ? f[4] : ""});
            } else if (line.split("\\|", -1).length >= 8) {
                Security s = new Security(line);
                m.securities.put(s.id, s);
                m.bySymbol.put(s.symbol(), s);
            } else {
                String[] f = line.split("\\s+");
                LocalDate day = LocalDate.parse(f[0]);
                m.days.add(day);
                for (int i = 1; i < f.length; i++) {
                    String[] kv = f[i].split("=");
                    m.closes.computeIfAbsent(kv[0], k -> new TreeMap<>()).put(day, Double.parseDouble(kv[1]));
                }
            }
        }
        if (m.days.isEmpty()) throw new IOException(file + " has no price lines");
        m.today = m.days.last();
        m.lastClose = m.days.lower(m.today);
        m.modified = file.lastModified() / 1000 * 1000;
        return m;
    }

    // ------------------------------------------------------------------ times (ms, local zone)

    static long at(LocalDate day, int hour, int minute) {
        return day.atTime(hour, minute).atZone(zone()).toInstant().toEpochMilli();
    }

    /** The time a close is stamped with: 15:00 of its day. */
    static long closeTime(LocalDate day) {
        return day == null ? 0 : at(day, 15, 0);
    }

    /** The open of the current trading day: the app asks for live prices older than this. */
    long openTime() {
        return at(today, 9, 30);
    }

    static LocalDate dayOf(long ms) {
        return java.time.Instant.ofEpochMilli(ms).atZone(zone()).toLocalDate();
    }

    // ------------------------------------------------------------------ prices

    /** The security's last close on or before day (null when it has none). */
    Map.Entry<LocalDate, Double> closeEntry(String secId, LocalDate day) {
        TreeMap<LocalDate, Double> c = closes.get(secId);
        return c == null || day == null ? null : c.floorEntry(day);
    }

    /** The close on or before day, or 0 when there is none. */
    double close(String secId, LocalDate day) {
        Map.Entry<LocalDate, Double> e = closeEntry(secId, day);
        return e == null ? 0 : e.getValue();
    }

    /** The close before the given close's day, or 0. */
    double previousClose(String secId, LocalDate day) {
        TreeMap<LocalDate, Double> c = closes.get(secId);
        Map.Entry<LocalDate, Double> e = c == null ? null : c.lowerEntry(day);
        return e == null ? 0 : e.getValue();
    }

    /**
     * The close a trailing period's change is measured from: the last close on or before from, or
     * the first close on record when the history starts later.
     */
    double baseClose(String secId, LocalDate from) {
        Map.Entry<LocalDate, Double> e = closeEntry(secId, from);
        if (e != null) return e.getValue();
        TreeMap<LocalDate, Double> c = closes.get(secId);
        return c == null || c.isEmpty() ? 0 : c.firstEntry().getValue();
    }

    // ------------------------------------------------------------------ quote service

    /**
     * The lines of the quote service for list=sym1,sym2 (Sina layout, protocol.md §1.8): today's
     * latest price (its close in the data file) with the previous close, dated today 15:00:00.
     */
    String quoteLines(String list) {
        StringBuilder sb = new StringBuilder();
        for (String sym : list.split(",")) {
            if (sym.isEmpty()) continue;
            Security s = bySymbol.get(sym);
            Double price = s == null ? null : closes.getOrDefault(s.id, new TreeMap<>()).get(today);
            double prev = s == null ? 0 : previousClose(s.id, today);
            if (s == null || (price == null && prev == 0)) {
                sb.append("var hq_str_").append(sym).append("=\"\";\n");
                continue;
            }
            String name = s.name.replaceAll("[_=\",]", " ");
            String date = today.toString();
            if (s.isFund()) {
                // name, time, estimated NAV, previous NAV, accumulated NAV, change, change %, date
                double p = price == null ? prev : price;
                // The accumulated NAV is sent as the estimate itself, and the time is always
                // 15:00:00. The live service instead reports the fund's own accumulated NAV and
                // the time of its estimate.
                sb.append(String.format(Locale.ROOT, "var hq_str_%s=\"%s,15:00:00,%.4f,%.4f,%.4f,%.4f,%.4f,%s\";\n", sym, name, p, prev, p,
                        p - prev, prev == 0 ? 0 : (p - prev) / prev * 100, date));
            } else {
                // 33 fields: name, open, previous close, price, high, low, bid, ask, volume, amount,
                // five bid and five ask levels (volume, price), date, time, status. A suspended
                // security (no close today) gets open 0, which the app skips.
                double p = price == null ? prev : price;
                double open = price == null ? 0 : (prev == 0 ? p : prev);
                StringBuilder csv = new StringBuilder(name);
                // Volume, amount and all ten order-book volumes are always 0, and every bid and
                // ask price equals the price. The live service reports real trading figures here.
                // The time is fixed at 15:00:00 whatever the clock says.
                for (double v : new double[] {open, prev, p, Math.max(open, p), price == null ? 0 : Math.min(open, p), p, p, 0, 0}) {
                    csv.append(',').append(String.format(Locale.ROOT, "%.3f", v));
                }
                for (int i = 0; i < 10; i++) csv.append(",0,").append(String.format(Locale.ROOT, "%.3f", p));
                csv.append(',').append(date).append(",15:00:00,00");
                sb.append("var hq_str_").append(sym).append("=\"").append(csv).append("\";\n");
            }
        }
        return sb.toString();
    }

    /** stock, fund or index .suggestion: the master lines of that kind, in file order. */
    byte[] suggestion(String kind) {
        StringBuilder sb = new StringBuilder("# ").append(kind).append(".suggestion\n");
        for (Security s : securities.values()) {
            if (kind.equals(s.file())) sb.append(s.line).append('\n');
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ security answers

    /**
     * SecuritySummary -> model2 Portfolio{code 0, details: PortfolioDetail per known id}. The
     * latest price is the CGI's (the last close before today); the app asks the quote service for
     * today's, as each detail's price time is before details[0].tradingDay (today's open).
     */
    byte[] summary(String ids) {
        Pb reply = new Pb().i32(1, 0);
        for (String id : ids.split(",")) {
            Security s = securities.get(id);
            if (s == null) continue;
            Map.Entry<LocalDate, Double> last = closeEntry(id, lastClose);
            LocalDate day = last == null ? null : last.getKey();
            double price = last == null ? 0 : last.getValue();
            double before = day == null ? 0 : previousClose(id, day);
            Pb d = new Pb().str(1, s.id).str(2, s.exchange).str(3, s.type).str(4, s.ticker).str(5, s.name)
                    .i64(6, openTime())                     // reference time of the current trading day
                    .i64(7, closeTime(day))                 // start: the day of the last close
                    .i64(8, closeTime(day))                 // time of the latest price
                    .i64(9, closeTime(day))                 // time of the stored price
                    .dbl(10, day == null ? 0 : price - before) // change of the latest price on its previous close
                    .bool(11, false)                        // estimated: a close is not
                    .dbl(12, before)                        // close before the start day
                    .dbl(13, price)                         // close on the start day
                    .dbl(14, price)                         // latest price
                    .dbl(15, baseClose(id, today.minusWeeks(1)))  // price a week ago
                    .dbl(16, baseClose(id, today.minusMonths(1))) // price a month ago
                    .dbl(17, baseClose(id, today.minusYears(1))); // price a year ago
            reply.msg(10, d);
        }
        return reply.toBytes();
    }

    /**
     * SecurityPrice -> model2 Account{code, message, price: PortfolioSummary}: the close on the
     * trading day on or before date (the first one when date is earlier), with its day in tradingDay(6).
     * For today or later it is the CGI's latest close, dated today so that the live price replaces it.
     */
    /** The last trading day on or before day (the first one when day is earlier). */
    LocalDate tradingDayOnOrBefore(LocalDate day) {
        LocalDate d = days.floor(day);
        return d == null ? days.first() : d;
    }

    byte[] price(String id, LocalDate date) {
        Security s = securities.get(id);
        if (s == null || date == null) {
            return new Pb().i32(1, 2).str(2, s == null ? "未知证券：" + id : "日期错误").toBytes();
        }
        LocalDate day = date.isBefore(today) ? tradingDayOnOrBefore(date) : today;
        Map.Entry<LocalDate, Double> e = closeEntry(id, day.equals(today) ? lastClose : day);
        if (e == null) e = closes.containsKey(id) ? closes.get(id).firstEntry() : null;
        double price = e == null ? 0 : e.getValue();
        double before = e == null ? 0 : previousClose(id, e.getKey());
        Pb p = new Pb().str(1, s.id).str(2, s.exchange).str(3, s.type).str(4, s.ticker).str(5, s.name)
                .i64(6, closeTime(day))
                .i64(8, e == null ? 0 : closeTime(e.getKey()))
                .dbl(10, price)
                .dbl(11, before == 0 ? 0 : price - before)
                .dbl(12, before == 0 ? 0 : (price - before) / before * 100);
        return new Pb().i32(1, 0).msg(3, p).toBytes();
    }
}
