package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of app/homePage/cityList: the cities, each with its first letter for grouping.
 */
public class CityListBean implements Serializable {
    public List<CityListInfo> list;
}
