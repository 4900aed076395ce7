/*
 * Holds an image's url, key and picdomain strings in a serializable form; nothing here checks or
 * combines them.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    public String url;
    public String key;
    public String picdomain;

    @Override
    public String toString() {
        return "ImageInfo{" +
                "url='" + url + '\'' +
                ", key='" + key + '\'' +
                ", picdomain='" + picdomain + '\'' +
                '}';
    }
}
