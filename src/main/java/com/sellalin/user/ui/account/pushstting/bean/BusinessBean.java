package com.sellalin.user.ui.account.pushstting.bean;

/**
 * One business type of the push settings (e.g. 挂号), and whether it is picked.
 */
public class BusinessBean {
    public String name;
    public boolean isCheck;

    public BusinessBean(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
