/*
 * A flat record of a patient's base information: the constructor fills all 25 public fields at
 * once, getters expose a subset, and toString turns the whole object into JSON with Gson. Because
 * the fields stay public and mutable, a form can adjust them after construction. Comparing the
 * toString of two instances compares every field value at once, without an equals method.
 */
package com.sellalin.user.bean;

import com.google.gson.Gson;

/**
 * The patient's basic information, sent to and read from patient/base/info; toString compares two forms.
 */
public class IllnessBaseReq {
    public String medicareCardType;
    public String permanentAddress;
    public String headPic;
    public String name;
    public String sex;
    public String birthday;
    public String age;
    public String marriage;
    public String occupation;
    public String birthplace;
    public String nation;
    public String cardNo;
    public String nationality;
    public String unitAddress;
    public String phoneNum;
    public String unitPostcode;
    public String contactName;
    public String contactNative;
    public String contactAddress;
    public String contactPostcode;
    public String cardNumber;
    public String contactPhone;
    public int cardType;
    public String postcode;
    public String remarks;

    /**
     * Each argument lands in the field of the same name, in declaration order. With 24 String
     * parameters and cardType the lone int in 23rd place, swapping two neighbouring arguments
     * still compiles, so callers must follow this order exactly.
     */
    public IllnessBaseReq(String medicareCardType, String permanentAddress, String headPic, String name, String sex, String birthday, String age, String marriage, String occupation, String birthplace, String nation, String cardNo, String nationality, String unitAddress, String phoneNum, String unitPostcode, String contactName, String contactNative, String contactAddress, String contactPostcode, String cardNumber, String contactPhone, int cardType, String postcode, String remarks) {
        this.medicareCardType = medicareCardType;
        this.permanentAddress = permanentAddress;
        this.headPic = headPic;
        this.name = name;
        this.sex = sex;
        this.birthday = birthday;
        this.age = age;
        this.marriage = marriage;
        this.occupation = occupation;
        this.birthplace = birthplace;
        this.nation = nation;
        this.cardNo = cardNo;
        this.nationality = nationality;
        this.unitAddress = unitAddress;
        this.phoneNum = phoneNum;
        this.unitPostcode = unitPostcode;
        this.contactName = contactName;
        this.contactNative = contactNative;
        this.contactAddress = contactAddress;
        this.contactPostcode = contactPostcode;
        this.cardNumber = cardNumber;
        this.contactPhone = contactPhone;
        this.cardType = cardType;
        this.postcode = postcode;
        this.remarks = remarks;
    }

    /**
     * Getters exist for 18 of the 25 fields; the others are reachable only through the public
     * fields.
     */
    public String getSex() {
        return sex;
    }

    public String getName() {
        return name;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNative() {
        return contactNative;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getNation() {
        return nation;
    }

    public String getNationality() {
        return nationality;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getUnitAddress() {
        return unitAddress;
    }

    @Override
    public String toString() {
        // A fresh Gson per call serialises every field. By default Gson leaves out null fields, so
        // a null field and one never set produce the same text, while an empty string appears as
        // "". Two forms compare equal only if every non-null value matches and the same fields are
        // null.
        return new Gson().toJson(this);
    }
}
