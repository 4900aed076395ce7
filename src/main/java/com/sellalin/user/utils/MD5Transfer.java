/*
 * Hashes text with MD5, reading it as UTF-8 bytes and writing the 16-byte digest out as hex.
 */
package com.sellalin.user.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Transfer {

    /** The MD5 of the text as 32 lower-case hex digits. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xFF gives the byte as 0 to 255, so %02x writes exactly two digits per byte,
                // for example 10 as 0a and -1 as ff.
                builder.append(String.format("%02x", b & 0xFF));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
