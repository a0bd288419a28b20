/*
 * Builds the data sign and URL-encodes values for the express API requests. The sign
 * Base64-encodes the 32 hex characters of the MD5 digest, not the 16 raw digest bytes, so every
 * sign is 44 characters long.
 */
package com.calvatro.oms.api.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * 快递鸟接口工具：请求数据编码与签名
 */
public class KdnUtil {

    private KdnUtil() {
    }

    /**
     * 签名 DataSign：Base64(MD5(content + keyValue) 的小写十六进制串)
     *
     * @param content  请求数据（JSON）
     * @param keyValue 商户 AppKey
     * @param charset  编码
     */
    public static String encrypt(String content, String keyValue, String charset) throws UnsupportedEncodingException {
        // With a null key the content is signed alone, instead of having the text "null" appended
        // by string concatenation.
        String text = keyValue != null ? content + keyValue : content;
        return base64(md5(text, charset), charset);
    }

    /**
     * URL 编码
     */
    public static String urlEncoder(String str, String charset) throws UnsupportedEncodingException {
        if (str == null) {
            return null;
        }
        return URLEncoder.encode(str, charset);
    }

    private static String md5(String str, String charset) throws UnsupportedEncodingException {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes(charset));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // & 0xff turns the signed byte into 0..255, so byte -1 prints as ff rather than a
                // negative value, and %02x pads 0x0a to 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 不可用", e);
        }
    }

    private static String base64(String str, String charset) throws UnsupportedEncodingException {
        // Charset.forName throws an unchecked exception for an unknown charset, whereas md5
        // reports it as UnsupportedEncodingException; encrypt calls md5 first, so an unknown name
        // fails there.
        return Base64.getEncoder().encodeToString(str.getBytes(Charset.forName(charset)));
    }
}
