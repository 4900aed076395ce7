/*
 * Carries a city keyword search with a page number and a page size; with the sample values it asks
 * for page 1 of matches for 的, fifteen per page.
 */
package com.sellalin.user.bean;

public class CityReq {

    /**
     * keyword : 的
     * page : 1
     * size : 15
     */

    public String keyword;
    public int page;
    public int size;

    public CityReq(String keyword, int page, int size) {
        this.keyword = keyword;
        this.page = page;
        this.size = size;
    }

    @Override
    public String toString() {
        return "CityReq{" +
                "keyword='" + keyword + '\'' +
                ", page=" + page +
                ", size=" + size +
                '}';
    }
}
