package com.lanbedex.createwitcheck.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要: the 32-character upper-case hex MD5 of a string's UTF-8 bytes. Callers lower-case it
 * where they need to.
 */
public class MD5Util {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String MD(String s) {
        try {
            byte[] md = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            char[] str = new char[md.length * 2];
            int k = 0;
            for (byte b : md) {
                // The byte is signed; & 0xf drops the sign-extended bits, so byte 0xAB gives "A"
                // then "B".
                str[k++] = HEX_DIGITS[b >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[b & 0xf];
            }
            return new String(str);
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime ships MD5.
            throw new IllegalStateException(e);
        }
    }
}
