/*
 * Turns a string into AES ciphertext, encoded as single-line Base64, with a fixed built-in key.
 */
package com.talrira.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密登录名、密码、身份证号和真实姓名: AES/ECB/PKCS5Padding, Base64 文本; 服务端用同一密钥解密。
 */
public final class CryptoUtils {
    public static final String KEY = "talrira.app.key!";

    private CryptoUtils() {
    }

    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // AES needs a key of 16, 24 or 32 bytes, so changing KEY to another UTF-8 length makes
        // init throw.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
