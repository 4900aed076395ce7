/*
 * Carries a name, a phone, and an hx_username and hx_password pair as public fields, with no
 * behaviour.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class PatientHxBean implements Serializable {
    public String name;
    public String phone;
    public String hx_username;
    public String hx_password;
}
