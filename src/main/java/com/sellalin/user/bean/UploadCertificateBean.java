/*
 * Holds the data for a certification upload in private String fields. Each field has a plain
 * getter and setter that neither checks nor copies, so a caller can fill only some fields and the
 * rest stay null. There is no constructor beyond the default and no toString override, so logging
 * an instance prints only the Object form: class name and hash code.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

/**
 * 	认证上传
 */
public class UploadCertificateBean implements Serializable {

    /**
     * 姓名
     */
    private String realName;
    /**
     * 公司名称、医院
     */
    private String company;
    /**
     * 科室
     */
    private String ordersDepartment;
    /**
     * 身份证号
     */
    private String idnumber;
    /**
     * 身份证正面照片(地址)
     */
    private String idcardFront;
    /**
     * 身份证反面照片(地址)
     */
    private String idcardReverseSide;
    /**
     * 资质证明照片(地址)
     */
    private String qualificationCertificate;


    /**
     * Getters come first, then setters, each group sorted by name; none trims or validates its
     * input, such as the id number's format.
     */
    public String getCompany() {
        return company;
    }

    public String getIdcardFront() {
        return idcardFront;
    }

    public String getIdcardReverseSide() {
        return idcardReverseSide;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public String getOrdersDepartment() {
        return ordersDepartment;
    }

    public String getQualificationCertificate() {
        return qualificationCertificate;
    }

    public String getRealName() {
        return realName;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setIdcardFront(String idcardFront) {
        this.idcardFront = idcardFront;
    }

    public void setIdcardReverseSide(String idcardReverseSide) {
        this.idcardReverseSide = idcardReverseSide;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public void setOrdersDepartment(String ordersDepartment) {
        this.ordersDepartment = ordersDepartment;
    }

    public void setQualificationCertificate(String qualificationCertificate) {
        this.qualificationCertificate = qualificationCertificate;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
