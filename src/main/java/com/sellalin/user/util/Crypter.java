/*
 * Two-way string transform: decrypt reverses what encrypt produces.
 */
package com.sellalin.user.util;

/**
 * 通用的加密接口
 */

public interface Crypter {
    String encrypt(String orig);

    String decrypt(String message);
}
