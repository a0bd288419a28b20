/*
 * Static AES helper that encrypts and decrypts strings, storing ciphertext as Base64. It also
 * walks objects, lists, collections and arrays, rewriting the String fields marked with
 * CryptModelProperty on classes marked with CryptModel. The encrypt and decrypt paths share one
 * walk and differ only by a flag. Values are replaced through their getters and setters, so each
 * object is changed in place.
 */
package com.calvatro.oms.backend.core.cryptograph;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.util.reflect.ReflectUtils;

import java.util.Collection;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;
import org.springframework.core.annotation.AnnotationUtils;

public class Encrypter {
    /**
     * One cipher per direction is built once in the static block and shared by all callers, which
     * is why encrypt and decrypt are synchronized.
     */
    private static Cipher ecipher;
    private static Cipher dcipher;

    private static final String KEY = "REPLACE_WITH_24BYTE_KEY!";
    private static final String ALG = "AES";


    static {
        // An exception during setup is logged and not rethrown, so class loading still completes.
        try {
            SecretKey skey = new SecretKeySpec(KEY.getBytes("utf-8"), ALG);
            ecipher = Cipher.getInstance(ALG);
            dcipher = Cipher.getInstance(ALG);
            ecipher.init(Cipher.ENCRYPT_MODE, skey);
            dcipher.init(Cipher.DECRYPT_MODE, skey);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            e.printStackTrace();
        }
    }

    /**
     * A blank input returns "" without touching the cipher. The string is encoded as UTF-8,
     * encrypted, then Base64-encoded; any failure is rethrown as IllegalStateException.
     */
    public static synchronized String encrypt(String str) {
        if (StringUtils.isBlank(str)) {
            return "";
        }
        try {
            byte[] utf8 = str.getBytes("UTF8");
            byte[] enc = ecipher.doFinal(utf8);
            return Base64.encodeBase64String(enc);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            e.printStackTrace();
            throw new IllegalStateException(e);
        }

    }

    /**
     * This reverses encrypt: Base64-decode, decrypt, then read the bytes as UTF-8. On any failure
     * the input comes back unchanged, so a field that was never encrypted passes through as is.
     */
    public static synchronized String decrypt(String str) {
        if (StringUtils.isBlank(str)) {
            return "";
        }
        try {
            byte[] dec = Base64.decodeBase64(str);
            byte[] utf8 = dcipher.doFinal(dec);
            return new String(utf8, "UTF8");
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            e.printStackTrace();
            return str;
        }

    }

    public static void encryptObject(Object obj) {
        doCryptObject(obj, true);
    }

    public static void decryptObject(Object obj) {
        doCryptObject(obj, false);
    }

    /**
     * Lists and other collections have each element handed to doCrypt. Arrays are cast to
     * Object[]. Any other object is treated as a single model.
     */
    private static void doCryptObject(Object obj, boolean encrypt) {
        if (obj == null) {
            return;
        }
        if (List.class.isAssignableFrom(obj.getClass())) {
            doCryptList((List) obj, encrypt);
        } else if (obj instanceof Collection) {
            for (Object o : (Collection<?>) obj) {
                doCrypt(o, encrypt);
            }
        } else if (obj.getClass().isArray()) {
            doCryptArray((Object[])obj, encrypt);
        } else {
            doCrypt(obj, encrypt);
        }
    }

    private static void doCryptArray(Object[] objs, boolean encrypt) {
        if (null == objs) {
            return;
        }
        if (objs.length == 0) {
            return;
        }
        for (Object obj : objs) {
            doCrypt(obj, encrypt);
        }
    }

    private static void doCryptList(List<?> list, boolean encrypt) {
        if (null == list) {
            return;
        }
        if (list.isEmpty()) {
            return;
        }

        for (Object obj : list) {
            doCrypt(obj, encrypt);
        }
    }

    /**
     * AnnotationUtils also sees CryptModel on a superclass, since the annotation is inherited.
     * Marked fields are read through their getters and cast to String.
     */
    private static void doCrypt(Object obj, boolean encrypt) {
        CryptModel model = AnnotationUtils.getAnnotation(obj.getClass(), CryptModel.class);
        if (model != null) {
            java.lang.reflect.Field[] fields = ReflectUtils.getDeclaredFields(obj.getClass(), null, true, false);
            for (java.lang.reflect.Field field : fields) {
                CryptModelProperty mp = AnnotationUtils.getAnnotation(field, CryptModelProperty.class);
                if (mp != null) {
                    String value = (String) ReflectUtils.callGetMethod(obj, field.getName());
                    // Blank values are skipped, so an empty field is never replaced with the ""
                    // that encrypt returns for blank input.
                    if (StringUtils.isNotBlank(value)) {
                        value = encrypt ? encrypt(value) : decrypt(value);
                        ReflectUtils.callSetMethod(obj, field.getName(), String.class, value);
                    }
                }
            }
        }
    }
}
