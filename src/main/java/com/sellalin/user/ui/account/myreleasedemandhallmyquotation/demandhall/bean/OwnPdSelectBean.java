/*
 * Holds one JSON record as plain fields that Gson fills through reflection; the rest of the code
 * reads them back through getters. The implicit no-argument constructor leaves every reference
 * field null and every int 0 until a matching key arrives. Getters and setters only read and write
 * their fields, with no checks and no links between fields. Calls may come in any order, and an
 * instance can still be changed after parsing. Two fields use SerializedName to take keys that
 * contain a dot.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * With Gson's default naming, each unannotated field's exact name is the JSON key it reads,
 * including its capitals and underscores. Renaming such a field, for example Bill_date to
 * billDate, changes which key fills it, and the old key is then ignored.
 */
public class OwnPdSelectBean {

    /**
     * Fields typed Object take whatever JSON value arrives. Gson turns a string into a String, any
     * number into a Double (5 becomes 5.0), an object into a map and an array into a list. Callers
     * must check the runtime type before casting.
     */
    private Object address;
    private Object Bill_date;
    private Object Bill_doctor;
    /**
     * String fields also accept a JSON number or boolean, which Gson hands over as text, so 1
     * arrives as "1".
     */
    private String Bill_is_pay;
    private String Bill_pic;
    private Object city;
    private Object class_name_ServiceType;
    private String class_name_doctorLevel;
    private String class_name_state;
    private String class_name_type;
    /**
     * An int field stays 0 when its key is missing or null, so an absent value looks the same as
     * an explicit 0. A value that is not an integer makes Gson throw JsonSyntaxException and
     * abandons the whole parse.
     */
    private int cnt;
    private Object contacts;
    private Object contacts_tel;
    private Object county;
    private String create_date_bj;
    private String date_complete_bj;
    private String date_create;
    private String date_expect_begin;
    private String date_expect_end;
    private Object date_is_ok_bj;
    private Object date_pz;
    private Object date_pz_day;
    private String doctorName;
    private Object DrugBuyStyle;
    private Object DrugName;
    private int DrugNum;
    private String DrugPIc;
    /**
     * Fee fields are ints. A fee of 12.0 reads as 12, but 12.5 is not rounded and fails the parse.
     */
    private int fee_bj;
    private String hos_department;
    private String hospitalName;
    private String hx_id;
    private int id;
    private int inspect_fee;
    private Object inspect_item;
    private int int_fee;
    /**
     * Gson builds this as an ArrayList from a JSON array of strings. A missing key leaves it null,
     * not empty, and a plain string in place of the array fails the parse.
     */
    private List<String> int_fee_img;
    private Object ip;
    private int is_anonymous;
    private int is_anonymous_bj;
    private int is_Bill;
    private int is_del;
    private int is_ok_bj;
    private int is_sooner;
    private String mobile;
    private String nickName;
    private int ow_1_state;
    private int ow_2_type;
    private int ow_3_doctorLevel;
    private int ow_4_treatmentMode;
    private int ow_5_ServiceType;
    /**
     * pic_arr and pic_arr2 come from separate keys, one read as a single string and one as an
     * array, and nothing here keeps them in step.
     */
    private String pic_arr;
    private List<String> pic_arr2;
    private String pic_wx;
    private Object province;
    private int relation;
    private String remarks;
    private String remarks_bj;
    private String SN;
    private int source;
    private int user_id;
    private int x;
    private int y;
    /**
     * The key is the literal text with its dot, because Gson matches keys by exact name and not as
     * a path. This field is filled apart from int_fee, so either can be 0 while the other is set.
     */
    @SerializedName("a.int_fee")
    private int intFeeAlias;
    /**
     * This field is also matched on the literal dotted key and is separate from is_anonymous. If
     * the JSON carries both keys, each field keeps its own value.
     */
    @SerializedName("a.is_anonymous")
    private int isAnonymousAlias;

    /**
     * Getters return the stored value unchanged, so an Object field may be null or any of the Gson
     * value types noted at the fields.
     */
    public Object getAddress() {
        return address;
    }

    public Object getBill_date() {
        return Bill_date;
    }

    public Object getBill_doctor() {
        return Bill_doctor;
    }

    public String getBill_is_pay() {
        return Bill_is_pay;
    }

    public String getBill_pic() {
        return Bill_pic;
    }

    public Object getCity() {
        return city;
    }

    public Object getClass_name_ServiceType() {
        return class_name_ServiceType;
    }

    public String getClass_name_doctorLevel() {
        return class_name_doctorLevel;
    }

    public String getClass_name_state() {
        return class_name_state;
    }

    public String getClass_name_type() {
        return class_name_type;
    }

    public int getCnt() {
        return cnt;
    }

    public Object getContacts() {
        return contacts;
    }

    public Object getContacts_tel() {
        return contacts_tel;
    }

    public Object getCounty() {
        return county;
    }

    public String getCreate_date_bj() {
        return create_date_bj;
    }

    public String getDate_complete_bj() {
        return date_complete_bj;
    }

    public String getDate_create() {
        return date_create;
    }

    public String getDate_expect_begin() {
        return date_expect_begin;
    }

    public String getDate_expect_end() {
        return date_expect_end;
    }

    public Object getDate_is_ok_bj() {
        return date_is_ok_bj;
    }

    public Object getDate_pz() {
        return date_pz;
    }

    public Object getDate_pz_day() {
        return date_pz_day;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public Object getDrugBuyStyle() {
        return DrugBuyStyle;
    }

    public Object getDrugName() {
        return DrugName;
    }

    public int getDrugNum() {
        return DrugNum;
    }

    public String getDrugPIc() {
        return DrugPIc;
    }

    public int getFee_bj() {
        return fee_bj;
    }

    public String getHos_department() {
        return hos_department;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHx_id() {
        return hx_id;
    }

    public int getId() {
        return id;
    }

    public int getInspect_fee() {
        return inspect_fee;
    }

    public Object getInspect_item() {
        return inspect_item;
    }

    public int getInt_fee() {
        return int_fee;
    }

    /**
     * Returns the list held by this bean, not a copy, so changes made through it alter the bean;
     * it may be null.
     */
    public List<String> getInt_fee_img() {
        return int_fee_img;
    }

    public Object getIp() {
        return ip;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public int getIs_anonymous_bj() {
        return is_anonymous_bj;
    }

    public int getIs_Bill() {
        return is_Bill;
    }

    public int getIs_del() {
        return is_del;
    }

    public int getIs_ok_bj() {
        return is_ok_bj;
    }

    public int getIs_sooner() {
        return is_sooner;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOw_1_state() {
        return ow_1_state;
    }

    public int getOw_2_type() {
        return ow_2_type;
    }

    public int getOw_3_doctorLevel() {
        return ow_3_doctorLevel;
    }

    public int getOw_4_treatmentMode() {
        return ow_4_treatmentMode;
    }

    public int getOw_5_ServiceType() {
        return ow_5_ServiceType;
    }

    public String getPic_arr() {
        return pic_arr;
    }

    /**
     * Returns the same list instance each time, or null when the array key was absent.
     */
    public List<String> getPic_arr2() {
        return pic_arr2;
    }

    public String getPic_wx() {
        return pic_wx;
    }

    public Object getProvince() {
        return province;
    }

    public int getRelation() {
        return relation;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRemarks_bj() {
        return remarks_bj;
    }

    public String getSN() {
        return SN;
    }

    public int getSource() {
        return source;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * Reads the value from the dotted key, which stays 0 when the response sent only int_fee.
     */
    public int getIntFeeAlias() {
        return intFeeAlias;
    }

    public int getIsAnonymousAlias() {
        return isAnonymousAlias;
    }

    /**
     * Setters store the argument as given, with no check. Null is accepted for every reference
     * field.
     */
    public void setAddress(Object address) {
        this.address = address;
    }

    /**
     * The parameter differs from the field only in its first letter. Java names are
     * case-sensitive, so this plain assignment writes the field without needing this.
     */
    public void setBill_date(Object bill_date) {
        Bill_date = bill_date;
    }

    public void setBill_doctor(Object bill_doctor) {
        Bill_doctor = bill_doctor;
    }

    public void setBill_is_pay(String bill_is_pay) {
        Bill_is_pay = bill_is_pay;
    }

    public void setBill_pic(String bill_pic) {
        Bill_pic = bill_pic;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public void setClass_name_ServiceType(Object class_name_ServiceType) {
        this.class_name_ServiceType = class_name_ServiceType;
    }

    public void setClass_name_doctorLevel(String class_name_doctorLevel) {
        this.class_name_doctorLevel = class_name_doctorLevel;
    }

    public void setClass_name_state(String class_name_state) {
        this.class_name_state = class_name_state;
    }

    public void setClass_name_type(String class_name_type) {
        this.class_name_type = class_name_type;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void setContacts(Object contacts) {
        this.contacts = contacts;
    }

    public void setContacts_tel(Object contacts_tel) {
        this.contacts_tel = contacts_tel;
    }

    public void setCounty(Object county) {
        this.county = county;
    }

    public void setCreate_date_bj(String create_date_bj) {
        this.create_date_bj = create_date_bj;
    }

    public void setDate_complete_bj(String date_complete_bj) {
        this.date_complete_bj = date_complete_bj;
    }

    public void setDate_create(String date_create) {
        this.date_create = date_create;
    }

    public void setDate_expect_begin(String date_expect_begin) {
        this.date_expect_begin = date_expect_begin;
    }

    public void setDate_expect_end(String date_expect_end) {
        this.date_expect_end = date_expect_end;
    }

    public void setDate_is_ok_bj(Object date_is_ok_bj) {
        this.date_is_ok_bj = date_is_ok_bj;
    }

    public void setDate_pz(Object date_pz) {
        this.date_pz = date_pz;
    }

    public void setDate_pz_day(Object date_pz_day) {
        this.date_pz_day = date_pz_day;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDrugBuyStyle(Object drugBuyStyle) {
        DrugBuyStyle = drugBuyStyle;
    }

    public void setDrugName(Object drugName) {
        DrugName = drugName;
    }

    public void setDrugNum(int drugNum) {
        DrugNum = drugNum;
    }

    public void setDrugPIc(String drugPIc) {
        DrugPIc = drugPIc;
    }

    public void setFee_bj(int fee_bj) {
        this.fee_bj = fee_bj;
    }

    public void setHos_department(String hos_department) {
        this.hos_department = hos_department;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHx_id(String hx_id) {
        this.hx_id = hx_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInspect_fee(int inspect_fee) {
        this.inspect_fee = inspect_fee;
    }

    public void setInspect_item(Object inspect_item) {
        this.inspect_item = inspect_item;
    }

    public void setInt_fee(int int_fee) {
        this.int_fee = int_fee;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show through
     * getInt_fee_img.
     */
    public void setInt_fee_img(List<String> int_fee_img) {
        this.int_fee_img = int_fee_img;
    }

    public void setIp(Object ip) {
        this.ip = ip;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public void setIs_anonymous_bj(int is_anonymous_bj) {
        this.is_anonymous_bj = is_anonymous_bj;
    }

    public void setIs_Bill(int is_Bill) {
        this.is_Bill = is_Bill;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public void setIs_ok_bj(int is_ok_bj) {
        this.is_ok_bj = is_ok_bj;
    }

    public void setIs_sooner(int is_sooner) {
        this.is_sooner = is_sooner;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOw_1_state(int ow_1_state) {
        this.ow_1_state = ow_1_state;
    }

    public void setOw_2_type(int ow_2_type) {
        this.ow_2_type = ow_2_type;
    }

    public void setOw_3_doctorLevel(int ow_3_doctorLevel) {
        this.ow_3_doctorLevel = ow_3_doctorLevel;
    }

    public void setOw_4_treatmentMode(int ow_4_treatmentMode) {
        this.ow_4_treatmentMode = ow_4_treatmentMode;
    }

    public void setOw_5_ServiceType(int ow_5_ServiceType) {
        this.ow_5_ServiceType = ow_5_ServiceType;
    }

    public void setPic_arr(String pic_arr) {
        this.pic_arr = pic_arr;
    }

    public void setPic_arr2(List<String> pic_arr2) {
        this.pic_arr2 = pic_arr2;
    }

    public void setPic_wx(String pic_wx) {
        this.pic_wx = pic_wx;
    }

    public void setProvince(Object province) {
        this.province = province;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRemarks_bj(String remarks_bj) {
        this.remarks_bj = remarks_bj;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    /**
     * Writes only the alias; int_fee keeps whatever value it had, because the two fields are not
     * linked.
     */
    public void setIntFeeAlias(int intFeeAlias) {
        this.intFeeAlias = intFeeAlias;
    }

    /**
     * Sets only the alias; is_anonymous is left unchanged.
     */
    public void setIsAnonymousAlias(int isAnonymousAlias) {
        this.isAnonymousAlias = isAnonymousAlias;
    }
}
