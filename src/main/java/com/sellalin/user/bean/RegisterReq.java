/*
 * Bundles registration input as eight public String fields, all set by the single constructor;
 * age, month, sex and type are text, so nothing here converts or checks them.
 */
package com.sellalin.user.bean;

public class RegisterReq {

    public String age;//年龄
    public String code;
    public String month;
    public String name;
    public String phone;
    public String registerChannel;
    public String sex;
    public String type;

    /**
     * Arguments are positional and all Strings, so swapping two of them, say name and phone, still
     * compiles and goes unnoticed; keep call sites in this order.
     */
    public RegisterReq(String age, String code, String month, String name, String phone, String registerChannel, String sex, String type) {
        this.age = age;
        this.code = code;
        this.month = month;
        this.name = name;
        this.phone = phone;
        this.registerChannel = registerChannel;
        this.sex = sex;
        this.type = type;
    }

    @Override
    public String toString() {
        return "RegisterReq{" +
                "age='" + age + '\'' +
                ", code='" + code + '\'' +
                ", month='" + month + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", registerChannel='" + registerChannel + '\'' +
                ", sex='" + sex + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
