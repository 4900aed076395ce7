package com.sellalin.user.bean;

import java.io.Serializable;

/**
 * One drug category of the cloud pharmacy (drug/shop/types); id "-10" is the app's own "common
 * drugs" entry.
 */
public class DrugTypeListBean implements Serializable {
    public String name;
    public String id;

    public DrugTypeListBean(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
