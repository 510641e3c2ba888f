/*
 * Holds one security's identity and listing strings, read from and written to a pipe-delimited
 * line of eight fields. parse builds an instance from a line, upper-casing several fields, and
 * then derives marketName through resolveMarket; serialize writes the same eight fields back in
 * the same order, without marketName.
 */
package com.drabetix.model2;

public class Security {
    public String symbol;
    public String exchange;
    public String type;
    public String ticker;
    public String marketName;
    public String currency;
    public String name;
    public String pinyin;
    public String note;

    public Security(String symbol, String ticker, String name, String pinyin) {
        this.symbol = symbol;
        this.ticker = ticker;
        this.name = name;
        this.pinyin = pinyin;
    }


    public static Security parse(String line) {
        Security result = null;
        // Splits into at most 8 parts, so a '|' inside the last field stays in note, and the
        // positive limit keeps trailing empty fields: "S|X|ST|T|c|n|p|" gives 8 parts with an
        // empty note. A line with fewer than 8 parts, or with an empty symbol, gives null.
        String[] data = line.split("\\|", 8);
        if (data.length >= 8 && !data[0].isEmpty()) {
            // Field order: symbol, exchange, type, ticker, currency, name, pinyin, note;
            // ticker, name, pinyin and currency are upper-cased.
            result = new Security(data[0], data[3].toUpperCase(), data[5].toUpperCase(), data[6].toUpperCase());
            result.exchange = data[1];
            result.type = data[2];
            result.currency = data[4].toUpperCase();
            result.note = data[7];
            result.updateMarket();
        }
        return result;
    }

    /**
     * Null fields are written as the text null; marketName is not written, and parse rebuilds it.
     */
    public static String serialize(Security security) {
        return security.symbol + "|" + security.exchange + "|"
                + security.type + "|" + security.ticker + "|"
                + security.currency + "|" + security.name + "|"
                + security.pinyin + "|" + security.note;
    }

    /**
     * Chooses the label by type first. For ST and XI, the exchanges XSHG and XSHE each map to a
     * fixed label; any other exchange under ST returns the exchange itself, and under XI one fixed
     * label. Any other type returns note when it is non-empty, else a fixed fallback; type must
     * not be null.
     */
    public static String resolveMarket(String type, String exchange, String note) {
        String result;
        if (type.equals("ST")) {
            if (exchange.equals("XSHG")) {
                result = "沪市";
            } else if (exchange.equals("XSHE")) {
                result = "深市";
            } else if (exchange == null || exchange.isEmpty()) {
                result = "未知";
            } else {
                result = exchange;
            }
        } else if (type.equals("XI")) {
            if (exchange.equals("XSHG")) {
                result = "沪市";
            } else if (exchange.equals("XSHE")) {
                result = "深市";
            } else {
                result = "指数";
            }
        } else {
            if (note != null && !note.isEmpty()) {
                result = note;
            } else {
                result = "未知";
            }
        }
        return result;
    }

    /**
     * Call again after changing type, exchange or note, because marketName is not recomputed by
     * itself.
     */
    public void updateMarket() {
        marketName = resolveMarket(this.type, this.exchange, this.note);
    }
}
