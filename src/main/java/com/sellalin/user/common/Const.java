package com.sellalin.user.common;

/**
 * Values that one screen leaves for another: the doctor a chat opens with, the cart count the web
 * page reads, selections kept across lists.
 */
public class Const {
    public static String HX_Id;
    public static String HX_NAME;
    public static String DOCTOR_AVATAR;
    public static String PATIENT_AVATAR;
    public static String PATIENT_NAME;
    public static String ADDRESS_ID;
    public static int GWC_JS;
    public static int IS_SELECT;
    /** -1 while no list row is selected globally. */
    public static int POS = -1;
    public static int POS_WZ;
}
