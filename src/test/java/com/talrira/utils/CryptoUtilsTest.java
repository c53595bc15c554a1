/*
 * Encrypts mixed Chinese and ASCII text with CryptoUtils.encrypt, then Base64-decodes it and
 * decrypts it with a JDK AES/ECB/PKCS5Padding cipher keyed by the 16 UTF-8 bytes of
 * "talrira.app.key!". Getting back the exact text shows that the mode, padding, key and Base64 and
 * UTF-8 encodings all match what the server side uses to decrypt.
 */
package com.talrira.utils;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtilsTest {

    @Test
    public void keyTurnsEncryptedTextBack() throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("talrira.app.key!".getBytes(UTF_8), "AES"));
        String encrypted = CryptoUtils.encrypt("张三 alice01");
        assertEquals("张三 alice01", new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), UTF_8));
    }
}
