/*
 * Classifies codes: isFundCode checks for a leading F, and isFundKind accepts exactly FO, FT or
 * FF.
 */
package com.drabetix.model2;

public class FundCodes {
    public static boolean isFundCode(String code) {
        return code.startsWith("F");
    }

    public static boolean isFundKind(String kind) {
        return kind.equals("FO") || kind.equals("FT") || kind.equals("FF");
    }
}
