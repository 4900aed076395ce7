/*
 * Builds drug list query parameters. Its six constructors set different subsets of name, paging,
 * medicine type and drug type list, and any field a constructor skips stays 0 or null.
 */
package com.sellalin.user.bean;

import java.util.List;

public class DrugReq {
    public String name;
    public int pageIndex;
    public int pageSize;
    public String medicineType;
    public List<String> queryDrugTypes;

    /**
     * The only constructor that sets queryDrugTypes.
     */
    public DrugReq(int pageIndex, int pageSize, List<String> queryDrugTypes) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.queryDrugTypes = queryDrugTypes;
    }

    public DrugReq(String name, int pageIndex, int pageSize,String medicineType) {
        this.name = name;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.medicineType = medicineType;
    }

    public DrugReq(String name, int pageIndex, int pageSize) {
        this.name = name;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public DrugReq(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    /**
     * Leaves pageSize at 0; new DrugReq("x") goes further and leaves both paging ints at 0.
     */
    public DrugReq(String name, int pageIndex) {
        this.name = name;
        this.pageIndex = pageIndex;
    }

    public DrugReq(String name) {
        this.name = name;
    }
}
