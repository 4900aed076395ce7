/*
 * Defines five distinct int codes; interface fields are implicitly public static final.
 */
package com.sellalin.user.config;

public interface RequestCodes {
    int requestAlbum = 1001;
    int requestCamera = 1002;
    int requestCrop = 1003;
    int requestScan = 1004;
    int requestPermission = 1005;
}
