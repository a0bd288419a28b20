/*
 * Computes the MD5 digest of a string's UTF-8 bytes and renders it as 32 lowercase hex characters.
 */
package com.calvatro.oms.api.model.kd.ele.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要工具
 */
public class MD5Utils {

    /**
     * A lookup table indexed by one 4-bit nibble.
     */
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private MD5Utils() {
    }

    /**
     * 计算字符串(UTF-8)的MD5，返回32位小写十六进制串
     */
    public static String getMD5Code(String source) {
        try {
            // A null source throws a NullPointerException from getBytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // Each byte yields two characters, high nibble first. Masking with 0xF removes the
                // sign bits carried in by the shift, so byte -85 (0xAB) gives 'a' and then 'b'.
                out[i * 2] = HEX[(digest[i] >> 4) & 0xF];
                out[i * 2 + 1] = HEX[digest[i] & 0xF];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to support MD5, so this branch is not reached on a
            // standard runtime.
            throw new IllegalStateException(e);
        }
    }
}
