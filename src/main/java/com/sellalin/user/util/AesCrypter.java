/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, and carries the
 * ciphertext as lowercase hex text. On every call, both directions reread the key through
 * CryptoUtil using the application context and store it in the shared static field. They use the
 * key's UTF-8 bytes directly as the AES key, so its byte length must be a valid AES key size or
 * cipher init fails. Any crypto or encoding failure is printed and turned into a null return.
 * getInstance hands out one lazily created instance.
 */
package com.sellalin.user.util;

import com.sellalin.user.app.MyApplication;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密工具类
 */
public class AesCrypter implements Crypter {
    private static AesCrypter instance = null;
    private static String aesKey = "";

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AesCrypter getInstance() {
        if (instance == null) {
            instance = new AesCrypter();
        }
        return instance;
    }

    public static void main(String[] args) {
        new AesCrypter();
        String encrypt = AesCrypter.getInstance().decrypt("4120256a2f774122497abbd074aefa2b13612fc8aedeb6921ab1e5347ac4bed1eade1197b2e801fcc35c773699c99a96d1240911040b566e9c3b3638a62fc9c5b1c052de2355a346b457392f190ac3321a04c697d8273689459c61bfa1dd141174fc3e65d0e88399380016e9799e831726f90c9c648295230a7a11cfc74bc9376fe39354547b8cc0bbc85dcbeeddaa5e462c83e8a457d68b792e49ca49473b86be780894c756e6db5da07ff6cb3ac8e8");
        System.out.println(encrypt);


    }

    /**
     * byte[] 转 String
     *
     * @param bytes
     * @return
     */
    private String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            int value = b & 0xFF; // 将有符号转换为无符号
            String hexStr = Integer.toHexString(value); // 转成16进制的
            builder.append(hexStr.length() == 1 ? "0" + hexStr : hexStr); // 位数为1的前面补0
        }
        return builder.toString().toLowerCase();
    }

    /**
     * String 转 byte[]
     *
     * @param hexString
     * @return
     */
    private byte[] hexToBytes(String hexString) {
        // Empty input yields null, which decrypt takes as nothing to decrypt and so returns null.
        if (hexString.length() < 1) {
            return null;
        }
        byte[] result = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length() / 2; i++) {
            int high = Integer.parseInt(hexString.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(hexString.substring(i * 2 + 1, i * 2 + 2), 16);
            // Each character pair becomes one byte; for example "a7" gives 10*16+7 = 167, stored
            // as (byte) -89. A trailing odd character is dropped by the integer division.
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }

    /**
     * AES加密
     *
     * @param content
     * @return
     */
    @Override
    public String encrypt(String content) {
        try {
            // The key is fetched again on every call, so a changed stored key takes effect on the
            // next call without rebuilding the instance.
            aesKey = CryptoUtil.readAesKey(MyApplication.getInstance().getApplicationContext());
            byte[] raw = aesKey.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            //"算法/模式/补码方式"
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] srcBytes = content.getBytes("utf-8");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            // PKCS5 padding rounds the output up to whole 16-byte blocks, so 5 bytes of text give
            // 16 bytes, which toHex renders as 32 characters.
            byte[] byteEncode = cipher.doFinal(srcBytes);
            return toHex(byteEncode);
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | UnsupportedEncodingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * AES解密
     *
     * @param content
     * @return
     */
    @Override
    public String decrypt(String content) {
        try {
            byte[] byteArray = hexToBytes(content);
            if (byteArray != null) {
                aesKey = CryptoUtil.readAesKey(MyApplication.getInstance().getApplicationContext());
                byte[] raw = aesKey.getBytes("utf-8");
                SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
                //"算法/模式/补码方式"
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec);
                byte[] byteDecode = cipher.doFinal(byteArray);
                // The plaintext is rebuilt with the platform default charset.
                return new String(byteDecode);
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

}
