/*
 * Builds a paged doctor search request for a city. The three-argument constructor leaves search
 * null, while the four-argument one also sets the search text.
 */
package com.sellalin.user.bean;

public class DoctorSearchReq {
    public String cityid;
    public int page;
    public int size;
    public String  search;

    public DoctorSearchReq(String cityid, int page, int size) {
        this.cityid = cityid;
        this.page = page;
        this.size = size;
    }

    public DoctorSearchReq(String cityid, int page, int size, String search) {
        this.cityid = cityid;
        this.page = page;
        this.size = size;
        this.search = search;
    }

}
