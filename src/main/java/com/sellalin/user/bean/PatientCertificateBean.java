/*
 * Holds one certification record in private fields. Every field is reached through a plain getter
 * and setter pair that neither checks nor converts, so whatever a caller stores comes back
 * unchanged. Numeric fields are int and read as 0 until set. Text fields, including the two date
 * fields and fee, are String and read as null until set. The class implements Serializable without
 * declaring a serialVersionUID, so the default id is computed from the class shape and changes
 * when fields are added or removed.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class PatientCertificateBean implements Serializable {

    /**
     * int counters and flags like this one read as 0 when nothing set them, so 0 cannot be told
     * apart from an unset value.
     */
    private int int_invite_count;
    private int int_authentication_state;
    /**
     * Company and Email start with a capital letter, so their setters can assign without this.
     * because the lowercase parameter names do not shadow them; renaming either field means
     * updating its getter, setter and toString label together.
     */
    private String Company;
    private String Email;
    private int id_invite;
    private String city;
    private String hos_department;
    /**
     * Kept as raw text; nothing here parses or validates the date, so any format a caller supplies
     * is returned as is, and the same holds for create_date.
     */
    private String date_authentication;
    /**
     * fee is a String rather than a number, so no rounding or arithmetic happens in this class and
     * callers must parse it themselves.
     */
    private String fee;
    private String county;
    private String idNumber;
    private String pic_id_front;
    private String pic_qualification;
    private String province;
    /**
     * id is an int, so a record whose id was never set reads as 0 rather than null.
     */
    private int id;
    private String create_date;
    private String pic_wx;
    private String address;
    private int int_type;
    private String nickName;
    private String openid;
    private int sex;
    private String mobile;
    private int int_ow_count;
    private String realName;
    private String pic_id_after;
    private String pic_work;
    /**
     * is_valid is an int rather than a boolean, so any integer is accepted and no range is
     * enforced here.
     */
    private int is_valid;
    private String reject_authentication;
    /**
     * x and y are plain text, stored and returned unchanged by their getter and setter.
     */
    private String x;
    private String y;
    private String position;



    /**
     * All getters come first, then all setters, each group sorted by name; a new field needs an
     * entry in both groups and in toString.
     */
    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return Company;
    }

    public String getCounty() {
        return county;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getDate_authentication() {
        return date_authentication;
    }

    public String getEmail() {
        return Email;
    }

    public String getFee() {
        return fee;
    }

    public String getHos_department() {
        return hos_department;
    }

    public int getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public int getId_invite() {
        return id_invite;
    }

    public int getInt_authentication_state() {
        return int_authentication_state;
    }

    public int getInt_invite_count() {
        return int_invite_count;
    }

    public int getInt_ow_count() {
        return int_ow_count;
    }

    public int getInt_type() {
        return int_type;
    }

    public int getIs_valid() {
        return is_valid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPic_id_after() {
        return pic_id_after;
    }

    public String getPic_id_front() {
        return pic_id_front;
    }

    public String getPic_qualification() {
        return pic_qualification;
    }

    public String getPic_work() {
        return pic_work;
    }

    public String getPic_wx() {
        return pic_wx;
    }

    public String getPosition() {
        return position;
    }

    public String getProvince() {
        return province;
    }

    public String getRealName() {
        return realName;
    }

    public String getReject_authentication() {
        return reject_authentication;
    }

    public int getSex() {
        return sex;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Assigns the capitalised Company field directly; the parameter company is a distinct
     * identifier, so no this. prefix is needed.
     */
    public void setCompany(String company) {
        Company = company;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setDate_authentication(String date_authentication) {
        this.date_authentication = date_authentication;
    }

    /**
     * Same pattern as setCompany: the lowercase parameter does not shadow the Email field.
     */
    public void setEmail(String email) {
        Email = email;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setHos_department(String hos_department) {
        this.hos_department = hos_department;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setId_invite(int id_invite) {
        this.id_invite = id_invite;
    }

    public void setInt_authentication_state(int int_authentication_state) {
        this.int_authentication_state = int_authentication_state;
    }

    public void setInt_invite_count(int int_invite_count) {
        this.int_invite_count = int_invite_count;
    }

    public void setInt_ow_count(int int_ow_count) {
        this.int_ow_count = int_ow_count;
    }

    public void setInt_type(int int_type) {
        this.int_type = int_type;
    }

    public void setIs_valid(int is_valid) {
        this.is_valid = is_valid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPic_id_after(String pic_id_after) {
        this.pic_id_after = pic_id_after;
    }

    public void setPic_id_front(String pic_id_front) {
        this.pic_id_front = pic_id_front;
    }

    public void setPic_qualification(String pic_qualification) {
        this.pic_qualification = pic_qualification;
    }

    public void setPic_work(String pic_work) {
        this.pic_work = pic_work;
    }

    public void setPic_wx(String pic_wx) {
        this.pic_wx = pic_wx;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setReject_authentication(String reject_authentication) {
        this.reject_authentication = reject_authentication;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setX(String x) {
        this.x = x;
    }

    public void setY(String y) {
        this.y = y;
    }

    /**
     * Builds one line of name=value pairs in field declaration order; text fields are wrapped in
     * single quotes, so an unset realName prints as realName='null'.
     */
    @Override
    public String toString() {
        // fee is concatenated without quotes although it is a String, so a fee of 12.5 prints as
        // fee=12.5 and an unset fee as fee=null.
        return "PatientCertificateBean{" +
                "int_invite_count=" + int_invite_count +
                ", int_authentication_state=" + int_authentication_state +
                ", Company='" + Company + '\'' +
                ", Email='" + Email + '\'' +
                ", id_invite=" + id_invite +
                ", city='" + city + '\'' +
                ", hos_department='" + hos_department + '\'' +
                ", date_authentication='" + date_authentication + '\'' +
                ", fee=" + fee +
                ", county='" + county + '\'' +
                ", idNumber='" + idNumber + '\'' +
                ", pic_id_front='" + pic_id_front + '\'' +
                ", pic_qualification='" + pic_qualification + '\'' +
                ", province='" + province + '\'' +
                ", id=" + id +
                ", create_date='" + create_date + '\'' +
                ", pic_wx='" + pic_wx + '\'' +
                ", address='" + address + '\'' +
                ", int_type=" + int_type +
                ", nickName='" + nickName + '\'' +
                ", openid='" + openid + '\'' +
                ", sex=" + sex +
                ", mobile='" + mobile + '\'' +
                ", int_ow_count=" + int_ow_count +
                ", realName='" + realName + '\'' +
                ", pic_id_after='" + pic_id_after + '\'' +
                ", pic_work='" + pic_work + '\'' +
                ", is_valid=" + is_valid +
                ", reject_authentication='" + reject_authentication + '\'' +
                ", x='" + x + '\'' +
                ", y='" + y + '\'' +
                ", position='" + position + '\'' +
                '}';
    }
}
