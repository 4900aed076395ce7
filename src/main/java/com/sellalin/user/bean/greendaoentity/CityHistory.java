package com.sellalin.user.bean.greendaoentity;

/**
 * A city the user picked, kept by CityHistoryDao (newest rows have the highest id).
 */
public class CityHistory {
    public Long id;
    public int city_id;
    public String city_name;

    public CityHistory(Long id, int city_id, String city_name) {
        this.id = id;
        this.city_id = city_id;
        this.city_name = city_name;
    }

    public CityHistory() {
    }

    public Long getId() {
        return id;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }
}
