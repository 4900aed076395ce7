/*
 * A mutable cell model for a calendar list: itemType tells a month header from a day cell, and
 * itemState holds one of four state codes (normal, begin date, end date or selected).
 */
package com.sellalin.user.bean;

import java.util.Date;

/**
 * One cell of view.CalendarList: a month header, a day, or a blank (a day cell with no day).
 */
public class DateBean {
    /**
     * A new cell defaults to a day; headers must set the month type explicitly.
     */
    public static final int item_type_day = 1;
    public static final int item_type_month = 2;

    /**
     * Every cell starts NORMAL until its state is set.
     */
    public static final int ITEM_STATE_NORMAL = 0;
    public static final int ITEM_STATE_BEGIN_DATE = 1;
    public static final int ITEM_STATE_END_DATE = 2;
    public static final int ITEM_STATE_SELECTED = 3;

    private Date date;
    /**
     * Text fields start as empty strings rather than null, so reading them never yields null
     * unless null is set, while date stays null until assigned.
     */
    private String day = "";
    private String monthStr = "";
    private int itemType = item_type_day;
    private int itemState = ITEM_STATE_NORMAL;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }
}
