/*
 * Encrypts UTF-8 text with AES, using the key's UTF-8 bytes as the key, and returns upper-case hex
 * with two digits per byte. Any failure is printed and gives an empty string. encryptAes2 passes
 * its arguments straight through.
 */
package com.sellalin.user.util;

import android.content.Context;

import com.sellalin.user.config.AppConstants;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5) of a text with a 16-byte key, as hex.
 */
public class CryptoUtil {

    /** The key of AesCrypter: the app's secret key. */
    public static String readAesKey(Context context) {
        // The context parameter is not read.
        return AppConstants.secretKey;
    }

    public static String encryptAes(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key must encode to 16, 24 or 32 bytes; otherwise init throws and the catch
            // returns an empty string.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // PKCS5 pads to the next multiple of 16 bytes: 5 bytes of text give 16 bytes, or 32
            // hex digits, and 16 bytes give 32 bytes.
            byte[] bytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02X", b & 0xFF));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String encryptAes2(String content, String key) {
        return encryptAes(content, key);
    }
}
