package stubserver;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stub server (see StubServer): portfolios and their transactions, the replay that
 * turns transactions into cash and holdings, and the protobuf answers of the portfolio and
 * transaction calls (schema.proto; field roles as the app's getters read them).
 *
 * Replay rules (amount = quantity x price; cash kinds 0/5/6 carry the amount as quantity, price 1):
 *   0 cash in      cash += amount - fee; cash in += amount
 *   6 cash out     cash -= amount + fee; cash out += amount
 *   1 buy          cost = qty x price + fee; cash -= cost; holding qty += qty, cost basis += cost
 *   4 sell         proceeds = qty x price - fee; cash += proceeds; realised += proceeds - qty x average cost;
 *                  cost basis -= qty x average cost; sold qty += qty, sold amount += qty x price
 *   2 bonus shares holding qty += qty (cost basis unchanged)
 *   5 dividend     cash += amount - fee; realised += amount - fee
 *   auto flag (rank 1) on 1/4/5: the cash the trade needs is put in first (buy), or the cash it brings
 *                  is taken out after it (sell, dividend), counted in cash in / cash out.
 * Every fee also adds to the holding's fees (for 0/6: to the ledger's fees).
 */
final class Portfolios {
    static final int NOT_LOGGED_IN = 1, BAD_REQUEST = 2, NO_PORTFOLIO = 3, NO_TRANSACTION = 4;

    /** One transaction, as a SessionRecord carries it. */
    static final class Txn {
        long tid, time;
        String secId, exchange = "", type = "", ticker = "", name = "";
        int kind, auto;
        double qty, price, fee;

        static Txn parse(byte[] bytes) throws IOException {
            Pb.Fields f = Pb.read(bytes);
            if (!f.has(2) || !f.has(3) || !f.has(8) || !f.has(9)) throw new IOException("交易记录不完整");
            Txn t = new Txn();
            t.tid = f.i64(1);
            t.time = f.i64(2);
            t.secId = f.str(3);
            t.exchange = f.str(4);
            t.type = f.str(5);
            t.ticker = f.str(6);
            t.name = f.str(7);
            t.kind = f.i32(8);
            t.qty = f.dbl(9);
            t.price = f.dbl(10);
            t.fee = f.dbl(11);
            t.auto = f.i32(12);
            return t;
        }

        Pb toPb() {
            return new Pb().i64(1, tid).i64(2, time).str(3, secId).str(4, exchange).str(5, type).str(6, ticker)
                    .str(7, name).i32(8, kind).dbl(9, qty).dbl(10, price).dbl(11, fee).i32(12, auto);
        }

        double amount() {
            return qty * (price == 0 ? 1 : price);
        }
    }

    static final class Portfolio {
        final String id, uid;
        String name;
        final List<String> benchmarks = new ArrayList<>();
        final long created = System.currentTimeMillis();
        final List<Txn> txns = new ArrayList<>();

        Portfolio(String id, String uid, String name) {
            this.id = id;
            this.uid = uid;
            this.name = name;
        }
    }

    /** One security's position after a replay; every counter but qty and cost is cumulative. */
    static final class Holding {
        final String secId;
        String exchange = "", type = "", ticker = "", name = "";
        double qty, cost, boughtQty, boughtAmount, soldQty, soldAmount, realized, fees;

        Holding(String secId) {
            this.secId = secId;
        }

        double avgCost() {
            return Math.abs(qty) < 1e-9 ? 0 : cost / qty;
        }
    }

    /** Cash and holdings of a portfolio after its transactions up to some time. */
    static final class Ledger {
        double cash, cashIn, cashOut, fees;
        final Map<String, Holding> holdings = new LinkedHashMap<>();
    }

    final MarketData market;
    final Map<String, Portfolio> byId = new LinkedHashMap<>();
    private int lastId;
    private long lastTid;

    Portfolios(MarketData market) {
        this.market = market;
    }

    // ------------------------------------------------------------------ state

    Portfolio create(String uid, String name) {
        Portfolio p = new Portfolio("P" + (++lastId), uid, name);
        byId.put(p.id, p);
        return p;
    }

    Portfolio owned(String uid, String portId) {
        Portfolio p = byId.get(portId);
        return p != null && p.uid.equals(uid) ? p : null;
    }

    /** A new tid: the record's own when it is set and free for its secId, else a fresh one. */
    private long tidFor(Portfolio p, Txn t, Txn replaced) {
        boolean free = t.tid > 0;
        for (Txn o : p.txns) {
            if (o != replaced && o.tid == t.tid && o.secId.equals(t.secId)) free = false;
        }
        if (free) return t.tid;
        lastTid = Math.max(lastTid + 1, System.currentTimeMillis());
        return lastTid;
    }

    /** Fills the security's exchange, type, ticker and name from the master when the record lacks them. */
    private void complete(Txn t) {
        MarketData.Security s = market.securities.get(t.secId);
        if (t.secId.equals(MarketData.CASH)) {
            if (t.name.isEmpty()) t.name = "现金";
        } else if (s != null) {
            if (t.exchange.isEmpty()) t.exchange = s.exchange;
            if (t.type.isEmpty()) t.type = s.type;
            if (t.ticker.isEmpty()) t.ticker = s.ticker;
            if (t.name.isEmpty()) t.name = s.name;
        }
    }

    /** Why a record cannot be stored, or null. */
    private String invalid(Txn t) {
        boolean cash = t.kind == 0 || t.kind == 6;
        if (t.kind != 0 && t.kind != 1 && t.kind != 2 && t.kind != 4 && t.kind != 5 && t.kind != 6) return "交易类型错误";
        if (t.secId.isEmpty() || cash != t.secId.equals(MarketData.CASH)) return "证券代码错误";
        if (!(t.qty > 0) || t.price < 0 || t.fee < 0) return "数量、价格或费用错误";
        if (t.time <= 0) return "交易时间错误";
        return null;
    }

    /** Stores the records (all or none); null when done, else the reason. */
    String add(Portfolio p, List<Txn> records) {
        List<Txn> before = new ArrayList<>(p.txns);
        for (Txn t : records) {
            String why = invalid(t);
            if (why != null) return why;
            complete(t);
            t.tid = tidFor(p, t, null);
            p.txns.add(t);
        }
        return keepIfConsistent(p, before);
    }

    /** Replaces the record (oldTid, oldSecId) by t; null when done, else the reason. */
    String modify(Portfolio p, long oldTid, String oldSecId, Txn t) {
        Txn old = find(p, oldTid, oldSecId);
        if (old == null) return "交易不存在";
        String why = invalid(t);
        if (why != null) return why;
        List<Txn> before = new ArrayList<>(p.txns);
        complete(t);
        t.tid = oldTid;
        t.tid = tidFor(p, t, old);
        p.txns.set(p.txns.indexOf(old), t);
        return keepIfConsistent(p, before);
    }

    Txn find(Portfolio p, long tid, String secId) {
        for (Txn t : p.txns) {
            if (t.tid == tid && t.secId.equals(secId)) return t;
        }
        return null;
    }

    /** Undoes a change that would sell more than is held at some time. */
    private String keepIfConsistent(Portfolio p, List<Txn> before) {
        if (replay(p, Long.MAX_VALUE, true) == null) {
            p.txns.clear();
            p.txns.addAll(before);
            return "卖出数量超过持仓";
        }
        return null;
    }

    // ------------------------------------------------------------------ replay and values

    /** The ledger after the transactions dated before until (ms). */
    /** Transactions in the order they happened; tid orders those of the same time. */
    static final Comparator<Txn> BY_TIME = Comparator.comparingLong((Txn t) -> t.time).thenComparingLong(t -> t.tid);

    Ledger replay(Portfolio p, long until) {
        return replay(p, until, false);
    }

    /** With strict, null when a sell exceeds the quantity held at its time. */
    private Ledger replay(Portfolio p, long until, boolean strict) {
        List<Txn> sorted = new ArrayList<>(p.txns);
        sorted.sort(BY_TIME);
        Ledger l = new Ledger();
        for (Txn t : sorted) {
            if (t.time >= until) break;
            if (t.kind == 0) {
                l.cash += t.amount() - t.fee;
                l.cashIn += t.amount();
                l.fees += t.fee;
                continue;
            }
            if (t.kind == 6) {
                l.cash -= t.amount() + t.fee;
                l.cashOut += t.amount();
                l.fees += t.fee;
                continue;
            }
            Holding h = l.holdings.computeIfAbsent(t.secId, Holding::new);
            h.exchange = t.exchange;
            h.type = t.type;
            h.ticker = t.ticker;
            h.name = t.name;
            h.fees += t.fee;
            if (t.kind == 1) {
                double cost = t.qty * t.price + t.fee;
                if (t.auto == 1) {
                    l.cash += cost;
                    l.cashIn += cost;
                }
                l.cash -= cost;
                h.qty += t.qty;
                h.cost += cost;
                h.boughtQty += t.qty;
                h.boughtAmount += t.qty * t.price;
            } else if (t.kind == 4) {
                if (strict && t.qty > h.qty + 1e-6) return null;
                double proceeds = t.qty * t.price - t.fee;
                double basis = t.qty * h.avgCost();
                l.cash += proceeds;
                h.realized += proceeds - basis;
                h.cost -= basis;
                h.qty -= t.qty;
                h.soldQty += t.qty;
                h.soldAmount += t.qty * t.price;
                if (t.auto == 1) {
                    l.cash -= proceeds;
                    l.cashOut += proceeds;
                }
            } else if (t.kind == 2) {
                h.qty += t.qty;
            } else if (t.kind == 5) {
                double net = t.amount() - t.fee;
                l.cash += net;
                h.realized += net;
                if (t.auto == 1) {
                    l.cash -= net;
                    l.cashOut += net;
                }
            }
        }
        return l;
    }

    /** Ledger at the end of day (its transactions included). */
    Ledger endOf(Portfolio p, LocalDate day) {
        return replay(p, MarketData.at(day.plusDays(1), 0, 0));
    }

    /** Value at the close of day: cash plus each holding at its close on or before day. */
    double value(Portfolio p, LocalDate day) {
        Ledger l = endOf(p, day);
        double v = l.cash;
        for (Holding h : l.holdings.values()) v += h.qty * market.close(h.secId, day);
        return v;
    }

    /** Gain from the close of from to the close of to: value change less the net cash put in. */
    double gain(Portfolio p, LocalDate from, LocalDate to) {
        Ledger a = endOf(p, from), b = endOf(p, to);
        double netIn = (b.cashIn - b.cashOut) - (a.cashIn - a.cashOut);
        return value(p, to) - value(p, from) - netIn;
    }

    // ------------------------------------------------------------------ answers

    static byte[] error(int code, String message) {
        return new Pb().i32(1, code).str(2, message).toBytes();
    }

    /**
     * PortfolioSummary -> Section{code 0, portfolios: Quote per portfolio}. The figures are valued
     * with the CGI's prices (closes up to the trading day before today); the app patches in the
     * live prices of the holdings whose price time is before tradingDate.
     */
    byte[] summary(String uid, String portId) {
        if (!portId.isEmpty() && owned(uid, portId) == null) return error(NO_PORTFOLIO, "组合不存在：" + portId);
        Pb reply = new Pb().i32(1, 0);
        for (Portfolio p : byId.values()) {
            if (p.uid.equals(uid) && (portId.isEmpty() || p.id.equals(portId))) reply.msg(10, quote(p));
        }
        return reply.toBytes();
    }

    /** One portfolio's Quote, fields as the getters of model/Quote read them. */
    private Pb quote(Portfolio p) {
        LocalDate v = market.lastClose;               // the CGI's valuation day
        Ledger now = replay(p, Long.MAX_VALUE);
        double holdingsValue = 0, unrealized = 0, dayChange = 0;
        Pb q = new Pb().str(1, p.id).str(2, p.name);
        List<Pb> points = new ArrayList<>();
        for (Holding h : now.holdings.values()) {
            Map.Entry<LocalDate, Double> last = market.closeEntry(h.secId, v);
            double price = last == null ? 0 : last.getValue();
            double before = last == null ? 0 : market.previousClose(h.secId, last.getKey());
            double width = before == 0 ? 0 : price - before;
            MarketData.Security s = market.securities.get(h.secId);
            holdingsValue += h.qty * price;
            unrealized += h.qty * (price - h.avgCost());
            dayChange += h.qty * width;
            points.add(new Pb().str(1, h.secId)
                    .str(2, s != null ? s.exchange : h.exchange).str(3, s != null ? s.type : h.type)
                    .str(4, s != null ? s.ticker : h.ticker).str(5, s != null ? s.name : h.name)
                    .dbl(6, h.qty).dbl(7, h.avgCost())
                    .i64(8, last == null ? 0 : MarketData.closeTime(last.getKey())).dbl(9, price)
                    .bool(10, false).dbl(11, width)
                    .dbl(12, h.soldQty).dbl(13, h.soldQty == 0 ? 0 : h.soldAmount / h.soldQty)
                    .dbl(14, h.realized).dbl(15, h.fees));
        }
        double marketValue = now.cash + holdingsValue;
        q.i64(10, market.openTime())                                   // trading day (open)
                .i64(11, MarketData.closeTime(v))                      // previous trading day
                .i64(12, MarketData.closeTime(v))                      // day the market value is valued on
                .dbl(13, now.cash)                                     // cash balance
                .dbl(14, v == null ? 0 : value(p, v));                 // value on the previous trading day
        LocalDate vBefore = v == null ? null : market.days.lower(v);
        q.dbl(15, vBefore == null ? 0 : gain(p, vBefore, v))           // gain on the previous trading day
                .dbl(16, marketValue)                                  // market value, cash included
                .dbl(17, unrealized)                                   // unrealised gain
                .dbl(18, Math.max(0, now.cashOut - now.cashIn))        // gain on the cash taken out
                .dbl(19, now.cashIn).dbl(20, now.cashOut)              // cumulative cash in / out
                .bool(21, false)                                       // no estimated prices
                .dbl(22, marketValue - (now.cashIn - now.cashOut))     // total gain
                .dbl(23, dayChange);                                   // change on the day of the prices
        if (v != null) {
            q.dbl(24, gain(p, market.tradingDayOnOrBefore(market.today.minusWeeks(1)), v))    // last week
                    .dbl(25, gain(p, market.tradingDayOnOrBefore(market.today.minusMonths(1)), v)) // last month
                    .dbl(26, gain(p, market.tradingDayOnOrBefore(market.today.minusYears(1)), v)); // last year
        }
        for (Pb point : points) q.msg(30, point);
        for (String id : p.benchmarks) {
            MarketData.Security s = market.securities.get(id);
            Pb tag = new Pb().str(1, id);
            if (s != null) tag.str(2, s.exchange).str(3, s.type).str(4, s.ticker).str(5, s.name);
            q.msg(31, tag);
        }
        return q;
    }

    /** Header / Record body: {0, "", Transaction{portId, name}}. */
    static byte[] identity(Portfolio p) {
        return new Pb().i32(1, 0).msg(3, new Pb().str(1, p.id).str(2, p.name)).toBytes();
    }

    /** PortfolioTransactions GET -> Portfolio{0, transactions: the records by time}. */
    static byte[] transactions(Portfolio p) {
        Pb reply = new Pb().i32(1, 0);
        List<Txn> sorted = new ArrayList<>(p.txns);
        sorted.sort(BY_TIME);
        for (Txn t : sorted) reply.msg(10, t.toPb());
        return reply.toBytes();
    }
}
