// Stand-in for the com.github.trang typehandlers library: field encryption helper (not served by any registry).
package com.github.trang.typehandlers.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with the key of the setting {@code encrypt.key} (16, 24 or 32 bytes),
 * Base64 text. null and "" stay as they are; a value that does not decrypt (stored in plain text)
 * is returned unchanged, as the program's own Encrypter does.
 */
public final class EncryptUtil {

    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";

    private static volatile SecretKeySpec key;

    private EncryptUtil() {
    }

    static void setKey(String text) {
        key = new SecretKeySpec(text.getBytes(StandardCharsets.UTF_8), "AES");
    }

    public static String encrypt(String plain) {
        if (plain == null || plain.isEmpty()) {
            return plain;
        }
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key());
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    public static String decrypt(String encrypted) {
        if (encrypted == null || encrypted.isEmpty()) {
            return encrypted;
        }
        SecretKeySpec secretKey = key();
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return encrypted;
        }
    }

    private static SecretKeySpec key() {
        SecretKeySpec secretKey = key;
        if (secretKey == null) {
            throw new IllegalStateException("encrypt.key is not set");
        }
        return secretKey;
    }
}
