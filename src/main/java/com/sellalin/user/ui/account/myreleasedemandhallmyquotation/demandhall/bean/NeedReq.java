/*
 * Wraps one id string; the field is package-private and has no getter.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean;

public class NeedReq {
	String id;

	public NeedReq(String id) {
		this.id = id;
	}
}
