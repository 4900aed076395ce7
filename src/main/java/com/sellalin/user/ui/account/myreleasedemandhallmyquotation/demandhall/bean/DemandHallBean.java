/*
 * Holds one demand-hall record as Gson builds it, one per element of the list that
 * DemandHallPresenter's loadDemandHall hands to the view. By default Gson matches JSON keys to
 * field names, so mixed-case names such as DrugBuyStyle and Bill_pic must keep their exact
 * spelling; only one field is renamed with @SerializedName. Fields typed Object take whatever JSON
 * value arrives, while int fields stay 0 when their key is missing. Getters return fields as
 * stored and setters overwrite them with no checks.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DemandHallBean {

	/**
	 * Declared apart from the other fields and left out of toString; the getter returns this same
	 * list, so changes made through it change the bean.
	 */
	private List<String> fee_user_id_list;

	public String getClass_name_type() {
		return class_name_type;
	}

	public void setClass_name_type(String class_name_type) {
		this.class_name_type = class_name_type;
	}

	/**
	 * Returns Object because the field takes any JSON value: Gson gives a String, a Double for
	 * numbers (3 becomes 3.0), a List, a map for objects, or null.
	 */
	public Object getDrugBuyStyle() {
		return DrugBuyStyle;
	}

	/**
	 * The parameter differs from the field only in case, so this bare assignment sets the field;
	 * renaming the parameter to DrugBuyStyle would make it a self-assignment and the field would
	 * never change.
	 */
	public void setDrugBuyStyle(Object drugBuyStyle) {
		DrugBuyStyle = drugBuyStyle;
	}

	/**
	 * Holds a JSON integer; a missing key leaves it 0, and a fractional or non-numeric value fails
	 * the parse of the whole response.
	 */
	public int getInt_fee() {
		return int_fee;
	}

	public void setInt_fee(int int_fee) {
		this.int_fee = int_fee;
	}

	public String getHos_department() {
		return hos_department;
	}

	public void setHos_department(String hos_department) {
		this.hos_department = hos_department;
	}

	public Object getCounty() {
		return county;
	}

	public void setCounty(Object county) {
		this.county = county;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public int getRelation() {
		return relation;
	}

	public void setRelation(int relation) {
		this.relation = relation;
	}

	public Object getBill_date() {
		return Bill_date;
	}

	/**
	 * Same case-only difference as setDrugBuyStyle: the lowercase parameter is what keeps this
	 * assignment pointed at the field.
	 */
	public void setBill_date(Object bill_date) {
		Bill_date = bill_date;
	}

	public Object getInspect_item() {
		return inspect_item;
	}

	public void setInspect_item(Object inspect_item) {
		this.inspect_item = inspect_item;
	}

	public String getBill_pic() {
		return Bill_pic;
	}

	public void setBill_pic(String bill_pic) {
		Bill_pic = bill_pic;
	}

	public Object getProvince() {
		return province;
	}

	public void setProvince(Object province) {
		this.province = province;
	}

	public Object getContacts_tel() {
		return contacts_tel;
	}

	public void setContacts_tel(Object contacts_tel) {
		this.contacts_tel = contacts_tel;
	}

	public int getIs_Bill() {
		return is_Bill;
	}

	public void setIs_Bill(int is_Bill) {
		this.is_Bill = is_Bill;
	}

	public String getDrugPIc() {
		return DrugPIc;
	}

	public void setDrugPIc(String drugPIc) {
		DrugPIc = drugPIc;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDate_expect_begin() {
		return date_expect_begin;
	}

	public void setDate_expect_begin(String date_expect_begin) {
		this.date_expect_begin = date_expect_begin;
	}

	/**
	 * Read from the JSON key a.user_id, which holds a dot and so cannot be a Java field name; it
	 * is separate from user_id, which Gson fills from the key user_id.
	 */
	public int get_$AUser_id39() {
		return _$AUser_id39;
	}

	public void set_$AUser_id39(int _$AUser_id39) {
		this._$AUser_id39 = _$AUser_id39;
	}

	public Object getClass_name_ServiceType() {
		return class_name_ServiceType;
	}

	public void setClass_name_ServiceType(Object class_name_ServiceType) {
		this.class_name_ServiceType = class_name_ServiceType;
	}

	public Object getDrugName() {
		return DrugName;
	}

	public void setDrugName(Object drugName) {
		DrugName = drugName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public Object getIp() {
		return ip;
	}

	public void setIp(Object ip) {
		this.ip = ip;
	}

	public String getClass_name_doctorLevel() {
		return class_name_doctorLevel;
	}

	public void setClass_name_doctorLevel(String class_name_doctorLevel) {
		this.class_name_doctorLevel = class_name_doctorLevel;
	}

	public int getInspect_fee() {
		return inspect_fee;
	}

	public void setInspect_fee(int inspect_fee) {
		this.inspect_fee = inspect_fee;
	}

	/**
	 * A single String, unlike int_fee_img, so a JSON array under this key would fail the parse.
	 */
	public String getPic_arr() {
		return pic_arr;
	}

	public void setPic_arr(String pic_arr) {
		this.pic_arr = pic_arr;
	}

	public int getOw_4_treatmentMode() {
		return ow_4_treatmentMode;
	}

	public void setOw_4_treatmentMode(int ow_4_treatmentMode) {
		this.ow_4_treatmentMode = ow_4_treatmentMode;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getBill_is_pay() {
		return Bill_is_pay;
	}

	public void setBill_is_pay(String bill_is_pay) {
		Bill_is_pay = bill_is_pay;
	}

	public Object getDate_pz() {
		return date_pz;
	}

	public void setDate_pz(Object date_pz) {
		this.date_pz = date_pz;
	}

	public int getOw_1_state() {
		return ow_1_state;
	}

	public void setOw_1_state(int ow_1_state) {
		this.ow_1_state = ow_1_state;
	}

	public Object getCity() {
		return city;
	}

	public void setCity(Object city) {
		this.city = city;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public int getOw_2_type() {
		return ow_2_type;
	}

	public void setOw_2_type(int ow_2_type) {
		this.ow_2_type = ow_2_type;
	}

	public int getIs_del() {
		return is_del;
	}

	public void setIs_del(int is_del) {
		this.is_del = is_del;
	}

	public String getSN() {
		return SN;
	}

	public void setSN(String SN) {
		this.SN = SN;
	}

	public String getDate_expect_end() {
		return date_expect_end;
	}

	public void setDate_expect_end(String date_expect_end) {
		this.date_expect_end = date_expect_end;
	}

	public int getOw_5_ServiceType() {
		return ow_5_ServiceType;
	}

	public void setOw_5_ServiceType(int ow_5_ServiceType) {
		this.ow_5_ServiceType = ow_5_ServiceType;
	}

	public Object getAddress() {
		return address;
	}

	public void setAddress(Object address) {
		this.address = address;
	}

	public Object getBill_doctor() {
		return Bill_doctor;
	}

	public void setBill_doctor(Object bill_doctor) {
		Bill_doctor = bill_doctor;
	}

	public String getClass_name_state() {
		return class_name_state;
	}

	public void setClass_name_state(String class_name_state) {
		this.class_name_state = class_name_state;
	}

	public int getCnt() {
		return cnt;
	}

	public void setCnt(int cnt) {
		this.cnt = cnt;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public int getIs_sooner() {
		return is_sooner;
	}

	public void setIs_sooner(int is_sooner) {
		this.is_sooner = is_sooner;
	}

	public Object getDate_pz_day() {
		return date_pz_day;
	}

	public void setDate_pz_day(Object date_pz_day) {
		this.date_pz_day = date_pz_day;
	}

	public String getDate_create() {
		return date_create;
	}

	public void setDate_create(String date_create) {
		this.date_create = date_create;
	}

	public int getDrugNum() {
		return DrugNum;
	}

	public void setDrugNum(int drugNum) {
		DrugNum = drugNum;
	}

	public int getIs_anonymous() {
		return is_anonymous;
	}

	public void setIs_anonymous(int is_anonymous) {
		this.is_anonymous = is_anonymous;
	}

	public int getOw_3_doctorLevel() {
		return ow_3_doctorLevel;
	}

	public void setOw_3_doctorLevel(int ow_3_doctorLevel) {
		this.ow_3_doctorLevel = ow_3_doctorLevel;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Object getContacts() {
		return contacts;
	}

	public void setContacts(Object contacts) {
		this.contacts = contacts;
	}

	/**
	 * Must arrive as a JSON array of strings; Gson builds the list itself, and getInt_fee_img
	 * hands back that same list.
	 */
	private List<String> int_fee_img;
	private String class_name_type;
	private Object DrugBuyStyle;
	private int int_fee;
	private String hos_department;
	private Object county;
	private int source;
	private int relation;
	private Object Bill_date;
	private Object inspect_item;
	private String Bill_pic;
	private Object province;
	private Object contacts_tel;
	private int is_Bill;
	private String DrugPIc;
	private int id;
	/**
	 * Dates are plain text here and nothing in this class parses them; date_pz and date_pz_day are
	 * Object instead, so they may hold any JSON value.
	 */
	private String date_expect_begin;
	@SerializedName("a.user_id")
	private int _$AUser_id39;
	private Object class_name_ServiceType;
	private Object DrugName;
	private String nickName;
	private Object ip;
	private String class_name_doctorLevel;
	private int inspect_fee;
	private String pic_arr;
	private int ow_4_treatmentMode;
	private int user_id;
	/**
	 * Kept as a String while is_Bill is an int, so a JSON number here arrives as its text, 1
	 * becoming "1".
	 */
	private String Bill_is_pay;
	private Object date_pz;
	private int ow_1_state;
	private Object city;
	private String doctorName;
	private int ow_2_type;
	private int is_del;
	private String SN;
	private String date_expect_end;
	private int ow_5_ServiceType;
	private Object address;
	private Object Bill_doctor;
	private String class_name_state;
	private int cnt;
	private String hospitalName;
	private int is_sooner;
	private Object date_pz_day;
	private String date_create;
	private int DrugNum;
	private int is_anonymous;
	private int ow_3_doctorLevel;
	private int x;
	private int y;
	private String remarks;
	private Object contacts;


	public List<String> getInt_fee_img() {
		return int_fee_img;
	}

	public void setInt_fee_img(List<String> int_fee_img) {
		this.int_fee_img = int_fee_img;
	}

	/**
	 * Builds a one-line dump in field order except that int_fee_img comes last, quoting String
	 * fields and printing Object and list fields through their own toString, so a null prints as
	 * null; fee_user_id_list is not included.
	 */
	@Override
	public String toString() {
		return "DemandHallBean{" +
				"class_name_type='" + class_name_type + '\'' +
				", DrugBuyStyle=" + DrugBuyStyle +
				", int_fee=" + int_fee +
				", hos_department='" + hos_department + '\'' +
				", county=" + county +
				", source=" + source +
				", relation=" + relation +
				", Bill_date=" + Bill_date +
				", inspect_item=" + inspect_item +
				", Bill_pic='" + Bill_pic + '\'' +
				", province=" + province +
				", contacts_tel=" + contacts_tel +
				", is_Bill=" + is_Bill +
				", DrugPIc='" + DrugPIc + '\'' +
				", id=" + id +
				", date_expect_begin='" + date_expect_begin + '\'' +
				", _$AUser_id39=" + _$AUser_id39 +
				", class_name_ServiceType=" + class_name_ServiceType +
				", DrugName=" + DrugName +
				", nickName='" + nickName + '\'' +
				", ip=" + ip +
				", class_name_doctorLevel='" + class_name_doctorLevel + '\'' +
				", inspect_fee=" + inspect_fee +
				", pic_arr='" + pic_arr + '\'' +
				", ow_4_treatmentMode=" + ow_4_treatmentMode +
				", user_id=" + user_id +
				", Bill_is_pay='" + Bill_is_pay + '\'' +
				", date_pz=" + date_pz +
				", ow_1_state=" + ow_1_state +
				", city=" + city +
				", doctorName='" + doctorName + '\'' +
				", ow_2_type=" + ow_2_type +
				", is_del=" + is_del +
				", SN='" + SN + '\'' +
				", date_expect_end='" + date_expect_end + '\'' +
				", ow_5_ServiceType=" + ow_5_ServiceType +
				", address=" + address +
				", Bill_doctor=" + Bill_doctor +
				", class_name_state='" + class_name_state + '\'' +
				", cnt=" + cnt +
				", hospitalName='" + hospitalName + '\'' +
				", is_sooner=" + is_sooner +
				", date_pz_day=" + date_pz_day +
				", date_create='" + date_create + '\'' +
				", DrugNum=" + DrugNum +
				", is_anonymous=" + is_anonymous +
				", ow_3_doctorLevel=" + ow_3_doctorLevel +
				", x=" + x +
				", y=" + y +
				", remarks='" + remarks + '\'' +
				", contacts=" + contacts +
				", int_fee_img=" + int_fee_img +
				'}';
	}

	/**
	 * Returns the stored list itself, not a copy, so callers share it with the bean.
	 */
	public List<String> getFee_user_id_list() {
		return fee_user_id_list;
	}

	public void setFee_user_id_list(List<String> fee_user_id_list) {
		this.fee_user_id_list = fee_user_id_list;
	}
}
