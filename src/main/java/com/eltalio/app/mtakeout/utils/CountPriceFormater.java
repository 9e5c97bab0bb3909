package com.eltalio.app.mtakeout.utils;

import java.math.BigDecimal;

/**
 * Turns an amount in fen (the integer unit the server and the cart tables use) into yuan text
 * with two decimals: format2(1234) is "12.34"; format adds the currency sign, "￥12.34".
 */
public class CountPriceFormater {

    public static String format(int fen) {
        return "￥" + format2(fen);
    }

    public static String format2(int fen) {
        // The int is the unscaled value at scale 2: 5 gives "0.05" and -150 gives "-1.50".
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }
}
