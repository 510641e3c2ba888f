package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.NavigableSet;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.UnaryOperator;

/**
 * Part of the stub server (see StubServer): the three analytics answers, PortfolioPerformance ->
 * Workspace, PortfolioHoldings -> Catalog and SecurityPerformance -> FundInfo (schema.proto; field
 * roles as common/PeriodReturnListAdapter, ProfitListAdapter and SecurityPeriodReturnListAdapter
 * read them), computed from the stored transactions (Portfolios.replay) and the daily closes.
 *
 * Periods. Figures are valued up to the CGI's latest close E (MarketData.lastClose; today when the
 * file has one date). A period (start, end] runs from the close on or before its start date, the
 * day before its first day, to the close on or before its end date; a day's transactions count at
 * its end (Portfolios.endOf). s0 is the start of the whole history: the day before the first
 * transaction (a portfolio), the first close (a security). Codes are PeriodLabelFormatter's.
 *   trailing (field 11): 0 last day (start = the closing day before E), 1 previous day (end = the
 *     closing day before E, start = the one before that), 2 week to date (weeks start on Monday),
 *     3/4 last 1/2 weeks (start E - 1/2 weeks), 5 month to date, 6/7 last 1/2 months, 8 quarter to
 *     date, 9/10/11 last 3/6/9 months, 12 year to date, 13..19 last 1/2/3/5/8/10/15 years; each
 *     listed only when its start is not before s0; then 900 since inception (start s0).
 *   days (10, code 910): one row per closing day D in (s0, E]; start = the closing day before D.
 *   weeks, months, quarters, years (12..15, codes 911..914): one row per calendar period from the
 *     one holding s0 + 1 day to the one holding E; start = the day before its first day, end = its
 *     last day (E for the current one); starts are never before s0.
 *   Rows are newest first (trailing: by code). All dates are sent as 15:00 of the day (ms).
 */
final class Analytics {
    /** One period (start, end]: start is the day before its first day. */
    record Period(int code, LocalDate start, LocalDate end) {}

    private final MarketData market;
    private final Portfolios portfolios;

    Analytics(MarketData market, Portfolios portfolios) {
        this.market = market;
        this.portfolios = portfolios;
    }

    /** The reply to call; uid is the caller's (null when not logged in), param reads the request. */
    byte[] answer(String call, String uid, Function<String, String> param) {
        if (call.equals("SecurityPerformance")) return security(param.apply("id"));
        if (uid == null) return Portfolios.error(Portfolios.NOT_LOGGED_IN, "您还没登陆，请登录");
        Portfolios.Portfolio p = portfolios.owned(uid, param.apply("portId"));
        if (p == null) return Portfolios.error(Portfolios.NO_PORTFOLIO, "组合不存在");
        if (call.equals("PortfolioPerformance")) return performance(p);
        LocalDate start = StubServer.parseDay(param.apply("startDate")), end = StubServer.parseDay(param.apply("endDate"));
        if (start == null || end == null) return Portfolios.error(Portfolios.BAD_REQUEST, "日期错误");
        return holdings(p, start, end);
    }

    private LocalDate valuationDay() {
        return market.lastClose != null ? market.lastClose : market.today;
    }

    // ------------------------------------------------------------------ periods

    /** The six groups in wire order (fields 10..15): days, trailing, weeks, months, quarters, years. */
    static List<List<Period>> groups(LocalDate end, LocalDate s0, NavigableSet<LocalDate> days) {
        return List.of(daily(end, s0, days), trailing(end, s0, days),
                calendar(911, end, s0, d -> d.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)), d -> d.plusWeeks(1)),
                calendar(912, end, s0, d -> d.withDayOfMonth(1), d -> d.plusMonths(1)),
                calendar(913, end, s0, Analytics::quarterStart, d -> d.plusMonths(3)),
                calendar(914, end, s0, d -> d.withDayOfYear(1), d -> d.plusYears(1)));
    }

    private static LocalDate quarterStart(LocalDate d) {
        return d.withDayOfMonth(1).withMonth((d.getMonthValue() - 1) / 3 * 3 + 1);
    }

    private static List<Period> trailing(LocalDate end, LocalDate s0, NavigableSet<LocalDate> days) {
        LocalDate day1 = days.lower(end);
        LocalDate[] starts = {
                day1, day1 == null ? null : days.lower(day1),
                end.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusDays(1), end.minusWeeks(1), end.minusWeeks(2),
                end.withDayOfMonth(1).minusDays(1), end.minusMonths(1), end.minusMonths(2),
                quarterStart(end).minusDays(1), end.minusMonths(3), end.minusMonths(6), end.minusMonths(9),
                end.withDayOfYear(1).minusDays(1), end.minusYears(1), end.minusYears(2), end.minusYears(3),
                end.minusYears(5), end.minusYears(8), end.minusYears(10), end.minusYears(15)};
        List<Period> rows = new ArrayList<>();
        for (int code = 0; code < starts.length; code++) {
            if (starts[code] != null && !starts[code].isBefore(s0)) rows.add(new Period(code, starts[code], code == 1 ? day1 : end));
        }
        rows.add(new Period(900, s0, end));
        return rows;
    }

    private static List<Period> daily(LocalDate end, LocalDate s0, NavigableSet<LocalDate> days) {
        List<Period> rows = new ArrayList<>();
        if (!s0.isBefore(end)) return rows;
        for (LocalDate d : days.subSet(s0, false, end, true).descendingSet()) {
            LocalDate before = days.lower(d);
            rows.add(new Period(910, before == null || before.isBefore(s0) ? s0 : before, d));
        }
        return rows;
    }

    /** One calendar group: first gives the first day of the period holding a day, next the following period's. */
    private static List<Period> calendar(int code, LocalDate end, LocalDate s0, UnaryOperator<LocalDate> first,
            UnaryOperator<LocalDate> next) {
        List<Period> rows = new ArrayList<>();
        if (!s0.isBefore(end)) return rows;
        for (LocalDate f = first.apply(s0.plusDays(1)); !f.isAfter(end); f = next.apply(f)) {
            LocalDate last = next.apply(f).minusDays(1);
            rows.add(0, new Period(code, f.isAfter(s0) ? f.minusDays(1) : s0, last.isAfter(end) ? end : last));
        }
        return rows;
    }

    // ------------------------------------------------------------------ PortfolioPerformance

    /** Workspace{0, "", updatedAt E, fields 10..15: PeriodReturn rows}. */
    private byte[] performance(Portfolios.Portfolio p) {
        LocalDate end = valuationDay(), first = end;
        for (Portfolios.Txn t : p.txns) {
            LocalDate d = MarketData.dayOf(t.time);
            if (d.isBefore(first)) first = d;
        }
        Pb reply = new Pb().i32(1, 0).i64(3, MarketData.closeTime(end));
        List<List<Period>> groups = groups(end, first.minusDays(1), market.days);
        for (int i = 0; i < groups.size(); i++) {
            for (Period t : groups.get(i)) reply.msg(10 + i, periodRow(p, t));
        }
        return reply.toBytes();
    }

    /**
     * PeriodReturn: code, start, end, value at start and end (cash plus holdings at their closes), cash
     * put in and taken out in the period, realised gain in it; per benchmark a BenchmarkReturn with its
     * close at start (its first close when its history starts later, MarketData.baseClose) and end.
     */
    private Pb periodRow(Portfolios.Portfolio p, Period t) {
        Portfolios.Ledger a = portfolios.endOf(p, t.start()), b = portfolios.endOf(p, t.end());
        Pb row = new Pb().i32(1, t.code()).i64(2, MarketData.closeTime(t.start())).i64(3, MarketData.closeTime(t.end()))
                .dbl(4, portfolios.value(p, t.start())).dbl(5, portfolios.value(p, t.end()))
                .dbl(6, b.cashIn - a.cashIn).dbl(7, b.cashOut - a.cashOut)
                .dbl(8, realized(b) - realized(a));
        for (String id : p.benchmarks) {
            MarketData.Security s = market.securities.get(id);
            row.msg(10, new Pb().str(1, id).str(4, s == null ? "" : s.ticker).str(5, s == null ? id : s.name)
                    .dbl(6, market.baseClose(id, t.start())).dbl(7, market.close(id, t.end())));
        }
        return row;
    }

    private static double realized(Portfolios.Ledger l) {
        double r = 0;
        for (Portfolios.Holding h : l.holdings.values()) r += h.realized;
        return r;
    }

    // ------------------------------------------------------------------ PortfolioHoldings

    /**
     * Catalog{0, "", SecurityMetrics per security held at start or end or traded in the period, in
     * order of first trade, then the cash row}. A security's gain in the period is its change in
     * unrealised gain (qty x close - cost basis) plus its realised gain; base (18) is its value at
     * start plus the amount bought; weight (21) its end value over the portfolio's; contribution
     * (22) its gain over the portfolio's capital in the period (value at start plus cash put in).
     */
    private byte[] holdings(Portfolios.Portfolio p, LocalDate start, LocalDate end) {
        Portfolios.Ledger a = portfolios.endOf(p, start), b = portfolios.endOf(p, end);
        double endValue = portfolios.value(p, end), capital = portfolios.value(p, start) + b.cashIn - a.cashIn;
        Pb reply = new Pb().i32(1, 0);
        for (Portfolios.Holding h : b.holdings.values()) {
            Portfolios.Holding h0 = a.holdings.getOrDefault(h.secId, new Portfolios.Holding(h.secId));
            double bought = h.boughtQty - h0.boughtQty, sold = h.soldQty - h0.soldQty, realized = h.realized - h0.realized;
            if (zero(h0.qty) && zero(h.qty) && bought == 0 && sold == 0 && realized == 0) continue;
            double p0 = market.close(h.secId, start), p1 = market.close(h.secId, end);
            double unrealizedChange = (h.qty * p1 - h.cost) - (h0.qty * p0 - h0.cost);
            MarketData.Security s = market.securities.get(h.secId);
            reply.msg(10, new Pb().str(1, h.secId).str(3, s != null ? s.type : h.type)
                    .str(4, s != null ? s.ticker : h.ticker).str(5, s != null ? s.name : h.name)
                    .dbl(8, h0.qty).dbl(9, h0.avgCost()).dbl(10, h.qty).dbl(11, h.avgCost())
                    .dbl(12, p0).dbl(13, p1)
                    .dbl(14, bought).dbl(15, bought == 0 ? 0 : (h.boughtAmount - h0.boughtAmount) / bought)
                    .dbl(16, sold).dbl(17, sold == 0 ? 0 : (h.soldAmount - h0.soldAmount) / sold)
                    .dbl(18, h0.qty * p0 + h.boughtAmount - h0.boughtAmount)
                    .dbl(19, unrealizedChange).dbl(20, realized)
                    .dbl(21, ratio(h.qty * p1, endValue)).dbl(22, ratio(unrealizedChange + realized, capital)));
        }
        // Cash at price and cost 1: put in counts as bought, taken out as sold; the fees of cash in
        // and out are its change in unrealised gain, so the rows' gains add up to the portfolio's.
        double in = b.cashIn - a.cashIn, out = b.cashOut - a.cashOut, feeChange = a.fees - b.fees;
        reply.msg(10, new Pb().str(1, MarketData.CASH).str(5, "现金")
                .dbl(8, a.cash).dbl(9, one(a.cash)).dbl(10, b.cash).dbl(11, one(b.cash)).dbl(12, 1).dbl(13, 1)
                .dbl(14, in).dbl(15, one(in)).dbl(16, out).dbl(17, one(out))
                .dbl(18, a.cash + in).dbl(19, feeChange).dbl(20, 0)
                .dbl(21, ratio(b.cash, endValue)).dbl(22, ratio(feeChange, capital)));
        return reply.toBytes();
    }

    private static boolean zero(double x) {
        return Math.abs(x) < 1e-9;
    }

    private static double one(double x) {
        return zero(x) ? 0 : 1;
    }

    private static double ratio(double x, double base) {
        return zero(base) ? 0 : x / base;
    }

    // ------------------------------------------------------------------ SecurityPerformance

    /**
     * FundInfo{0, "", secId, name, exchange, as-of day, fields 10..15: Performance rows}: per period
     * the close at start (startPrice 4, and adjustedStartPrice 6) and at end (endPrice 5, and
     * adjustedEndPrice 7). The data file has no dividends or splits, so the adjusted values are the
     * closes. Periods follow the security's own closing days, up to its last close on or before E.
     */
    private byte[] security(String id) {
        MarketData.Security s = market.securities.get(id);
        if (s == null) return new Pb().i32(1, Portfolios.BAD_REQUEST).str(2, "未知证券：" + id).toBytes();
        Pb reply = new Pb().i32(1, 0).str(3, s.id).str(6, s.name).str(7, s.exchange);
        TreeMap<LocalDate, Double> c = market.closes.get(id);
        LocalDate end = c == null ? null : c.floorKey(valuationDay());
        if (end == null) return reply.toBytes();
        reply.i64(9, MarketData.closeTime(end));
        List<List<Period>> groups = groups(end, c.firstKey(), c.navigableKeySet());
        for (int i = 0; i < groups.size(); i++) {
            for (Period t : groups.get(i)) {
                double p0 = market.close(id, t.start()), p1 = market.close(id, t.end());
                reply.msg(10 + i, new Pb().i32(1, t.code()).i64(2, MarketData.closeTime(t.start()))
                        .i64(3, MarketData.closeTime(t.end())).dbl(4, p0).dbl(5, p1).dbl(6, p0).dbl(7, p1));
            }
        }
        return reply.toBytes();
    }
}
