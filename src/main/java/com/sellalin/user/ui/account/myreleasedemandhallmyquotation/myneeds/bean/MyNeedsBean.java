/*
 * Holds one posted need as a flat set of public fields, almost all Strings, covering the request,
 * its patient and doctor details, drug and bill data, and the fee side. Three fields are typed
 * Object and two are lists, so their content is whatever was assigned. Apart from one getter and
 * setter pair, callers use the fields directly. toString prints a fixed subset of them.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean;

import java.io.Serializable;
import java.util.List;

public class MyNeedsBean implements Serializable {
    public String class_name_doctorLevel;
    public String remarks;
    public String ip;
    public String date_expect_begin;
    public String Bill_date;
    public String hospitalName;
    public String hos_department;
    public String relation;
    public String county;
    public String DrugBuyStyle;

    /**
     * List of FbListBean entries. toString prints it through the list's own toString, so each
     * entry appears as that class renders itself, and a null list prints as null.
     */
    public List<FbListBean> mFbList;
    public String id;
    public String class_name_ServiceType;
    public String int_fee;
    public String class_name_type;
    public String date_pz;
    public String city;
    public String fee_mobile;
    /**
     * ow_grade_id is one of the fields toString skips.
     */
    public String ow_grade_id;
    public String y;
    public String fee_nickName;
    public String Bill_doctor;
    public String date_create; //挂件创建时间
    /**
     * Unlike the scalar int_fee, this is a list of strings. It is printed without quotes.
     */
    public List<String> int_fee_img;
    public String inspect_fee;
    public String is_anonymous;
    /**
     * Bill_pic, DrugPIc and pic_arr are typed Object, so they accept any value. A reader must
     * check the runtime type before casting.
     */
    public Object Bill_pic;
    public String nickName;
    public String Bill_is_pay;
    public Object DrugPIc;
    public String DrugName;
    public String ow_1_state;
    public String doctorName;
    public String contacts;
    public String fee_pic_wx;
    public Object pic_arr;//需求图片
    public String ow_3_doctorLevel;
    public String DrugNum;
    public String is_del;
    public String source;
    public String SN;
    public String class_name_state;
    public String ow_2_type;
    public String ow_4_treatmentMode;
    public String date_expect_end;
    public String contacts_tel;
    public String address;
    public String user_id;
    public String cnt;
    public String is_Bill;
    public String date_pz_day;

    /**
     * pic_wx is the only field with an accessor pair. The pair adds no logic, so reading the
     * public field directly gives the same value.
     */
    public String getPic_wx() {
        return pic_wx;
    }

    public void setPic_wx(String pic_wx) {
        this.pic_wx = pic_wx;
    }

    public String pic_wx;
    public String ow_5_ServiceType;
    public String is_sooner;
    public String province;
    public String inspect_item;
    public String x;
    /**
     * The patient and doctor fields from here to user_id_ow are never printed by toString.
     */
    public String patientId;
    public String patientName;
    public String patientSyhName;
    public String patientSyhHeadpic;
    public String patientHxUsername;
    public String patientHeadpic;
    public String doctorHxUsername;
    public String doctorSyhName;
    public String doctorSyhHeadpic;
    public String comeDoctor;
    public String fee_hx_id;
    public String hx_id;
    public String takeDocPic;
    public String takeDocName;
    public String fee_user_id;
    public String user_id_ow;
/**
 * Prints 57 fields in a fixed order: lists and Object fields unquoted, strings in single quotes.
 * DrugBuyStyle is printed under the key drugBuyStyle. Fields left out are pic_wx, ow_grade_id and
 * everything from patientId to user_id_ow except takeDocPic and takeDocName. A field added to the
 * class does not show up here unless it is added to this chain by hand.
 */
@Override
     public String toString() {
          return "MyNeedsBean{" +
"class_name_doctorLevel='" + class_name_doctorLevel + '\'' +
", remarks='" + remarks + '\'' +
", ip='" + ip + '\'' +
", date_expect_begin='" + date_expect_begin + '\'' +
", Bill_date='" + Bill_date + '\'' +
", hospitalName='" + hospitalName + '\'' +
", hos_department='" + hos_department + '\'' +
", relation='" + relation + '\'' +
", county='" + county + '\'' +
", drugBuyStyle='" + DrugBuyStyle + '\'' +
", id='" + id + '\'' +
", class_name_ServiceType='" + class_name_ServiceType + '\'' +
", int_fee='" + int_fee + '\'' +
", class_name_type='" + class_name_type + '\'' +
", date_pz='" + date_pz + '\'' +
", city='" + city + '\'' +
", fee_mobile='" + fee_mobile + '\'' +
", y='" + y + '\'' +
", fee_nickName='" + fee_nickName + '\'' +
", Bill_doctor='" + Bill_doctor + '\'' +
", date_create='" + date_create + '\'' +
", int_fee_img=" + int_fee_img +
", inspect_fee='" + inspect_fee + '\'' +
", is_anonymous='" + is_anonymous + '\'' +
", Bill_pic=" + Bill_pic +
", nickName='" + nickName + '\'' +
", Bill_is_pay='" + Bill_is_pay + '\'' +
", DrugPIc=" + DrugPIc +
", DrugName='" + DrugName + '\'' +
", ow_1_state='" + ow_1_state + '\'' +
", doctorName='" + doctorName + '\'' +
", contacts='" + contacts + '\'' +
", fee_pic_wx='" + fee_pic_wx + '\'' +
", pic_arr=" + pic_arr +
", ow_3_doctorLevel='" + ow_3_doctorLevel + '\'' +
", DrugNum='" + DrugNum + '\'' +
", is_del='" + is_del + '\'' +
", source='" + source + '\'' +
", SN='" + SN + '\'' +
", class_name_state='" + class_name_state + '\'' +
", ow_2_type='" + ow_2_type + '\'' +
", ow_4_treatmentMode='" + ow_4_treatmentMode + '\'' +
", date_expect_end='" + date_expect_end + '\'' +
", contacts_tel='" + contacts_tel + '\'' +
", address='" + address + '\'' +
", user_id='" + user_id + '\'' +
", cnt='" + cnt + '\'' +
", is_Bill='" + is_Bill + '\'' +
", date_pz_day='" + date_pz_day + '\'' +
", ow_5_ServiceType='" + ow_5_ServiceType + '\'' +
", is_sooner='" + is_sooner + '\'' +
", province='" + province + '\'' +
", inspect_item='" + inspect_item + '\'' +
", x='" + x + '\'' +
", mFbList=" + mFbList +
", takeDocName='" + takeDocName + '\'' +
", takeDocPic='" + takeDocPic + '\'' +
'}';
}
        }
