package com.eltalio.app.mtakeout.utils;

public class MobileUtil {
    /**
     * 中国大陆手机号: 11 digits, starting with 1 and a second digit 3-9. Null gives false.
     */
    public static boolean isMobileNO(String mobiles) {
        if (mobiles == null) {
            return false;
        }
        return mobiles.matches("1[3-9]\\d{9}");
    }
}
