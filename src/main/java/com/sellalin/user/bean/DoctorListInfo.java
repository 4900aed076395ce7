/*
 * Serializable data holder for one doctor entry with scheduling, hospital and photo fields, all
 * public so callers read and write them directly. Only username also has a getter and setter.
 * toString joins field values into one debug line.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class DoctorListInfo implements Serializable {

	/**
	 * Fields that are never assigned keep Java defaults: false for rest, 0 for the int fields and
	 * null for the strings.
	 */
	public boolean rest;
	public String create_time;
	public int isRead;
	public String workinstname;
	public String title;
	public String docname;
	public String hx_username;
	public String docphoto;
	public int allDay;
	public int doctorid;

	public String startTime;
	public String endTime;
	public String department;
	public int status;
	public String username;
	public String departname;
	public String docphotourl;
	public int hospitallevel;
	public String hospitalname;
	public String doctorname;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String toString() {
		// Strings are wrapped in single quotes and other values are not. A null string prints as
		// 'null', so rest=false with a null create_time gives "DoctorListInfo{rest=false,
		// create_time='null', ...".
		return "DoctorListInfo{" +
				"rest=" + rest +
				", create_time='" + create_time + '\'' +
				", isRead=" + isRead +
				", workinstname='" + workinstname + '\'' +
				", title='" + title + '\'' +
				", doctorname='" + doctorname + '\'' +
				", docphoto='" + docphoto + '\'' +
				", allDay=" + allDay +
				", doctorid=" + doctorid +
				", startTime='" + startTime + '\'' +
				", endTime='" + endTime + '\'' +
				", department='" + department + '\'' +
				", status=" + status +
				", username='" + username + '\'' +
				", departname='" + departname + '\'' +
				", docphotourl='" + docphotourl + '\'' +
				", hospitallevel=" + hospitallevel +
				", hospitalname='" + hospitalname + '\'' +
				", docname='" + docname + '\'' +
				'}';
	}
}
