/*
 * Contract for a two-way string transform: encrypt and decrypt each take and return a String.
 */
package com.sellalin.user.utils;

public interface IEncrypt {

    String encrypt(String input);

    String decrypt(String input);

}
