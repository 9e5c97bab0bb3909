/*
 * Hashes a string with the JDK's MessageDigest and writes the 16 digest bytes as two hex digits
 * each.
 */
package com.eltalio.app.mtakeout.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    /**
     * Lowercase hex MD5 of the UTF-8 bytes (32 characters).
     */
    public static String MD51(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking makes the signed byte unsigned, e.g. -1 becomes 255 and prints as "ff".
                int v = b & 0xff;
                // Pads values below 16, e.g. 10 gives "0a", so each byte always takes two
                // characters.
                if (v < 16) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The Java platform requires both MD5 and UTF-8, so these checked exceptions are not
            // expected and are wrapped as unchecked.
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
