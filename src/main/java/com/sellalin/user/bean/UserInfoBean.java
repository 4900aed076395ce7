package com.sellalin.user.bean;

import java.io.Serializable;

/**
 * The patient block of a medical record reply (MedicalInfoBean.userInfo); no screen reads its fields.
 */
public class UserInfoBean implements Serializable {
}
