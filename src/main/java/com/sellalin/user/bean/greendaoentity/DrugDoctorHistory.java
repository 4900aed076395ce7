package com.sellalin.user.bean.greendaoentity;

/**
 * A drug or doctor the user opened from search, kept by DrugDoctorHistoryDao. type 1 is a doctor
 * (doctorid, docname); a drug row fills the drug fields.
 */
public class DrugDoctorHistory {
    public Long id;
    public String drugname;
    public String drugpic;
    public int drugid;
    public int shopid;
    public String price;
    public String shopname;
    public String spec;
    public int doctorid;
    public String docname;
    public int type;

    public DrugDoctorHistory(Long id, String drugname, String drugpic, int drugid, int shopid, String price,
                             String shopname, String spec, int doctorid, String docname, int type) {
        this.id = id;
        this.drugname = drugname;
        this.drugpic = drugpic;
        this.drugid = drugid;
        this.shopid = shopid;
        this.price = price;
        this.shopname = shopname;
        this.spec = spec;
        this.doctorid = doctorid;
        this.docname = docname;
        this.type = type;
    }

    public DrugDoctorHistory() {
    }

    public String getDocname() {
        return docname;
    }
}
