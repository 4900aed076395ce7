package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean;

import java.util.ArrayList;

/**
 * Page of the demand hall, filtered by need types.
 */
public class DemandHallReq {
    public int pageindex;
    public int pagesize;
    public ArrayList<Integer> types;

    public DemandHallReq(int pageindex, int pagesize, ArrayList<Integer> types) {
        this.pageindex = pageindex;
        this.pagesize = pagesize;
        this.types = types;
    }
}
