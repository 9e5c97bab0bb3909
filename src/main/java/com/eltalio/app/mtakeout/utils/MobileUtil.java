package com.eltalio.app.mtakeout.utils;

public class MobileUtil {
    /**
     * 中国大陆手机号: 11 digits, starting with 1 and a second digit 3-9. Null gives false.
     */
    public static boolean isMobileNO(String mobiles) {
        if (mobiles == null) {
            return false;
        }
        // matches() needs the whole string, so spaces or a "+86" prefix fail.
        return mobiles.matches("1[3-9]\\d{9}");
    }

    /**
     * 身份证号: 15 digits (old form), or 17 digits and a check character (digit or X) that matches
     * the weighted sum of the first 17 (GB 11643, mod 11). Null gives false.
     */
    public static boolean isIdentNr(String nr) {
        if (nr == null) {
            return false;
        }
        // The 15-digit form is checked only for length and digits.
        if (nr.matches("\\d{15}")) {
            return true;
        }
        if (!nr.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        // Weights are 2^(17-i) mod 11, position by position.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (nr.charAt(i) - '0') * weights[i];
        }
        // A remainder of 0 needs '1', 1 needs '0', 2 needs 'X' and so on. A lowercase x is
        // accepted.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(nr.charAt(17));
    }
}
