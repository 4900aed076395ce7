/*
 * Holds one follower entry in a serializable form: record id, follower id, name, head picture,
 * pinyin name, gender and the isRead flag.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class MyFlowerListBean implements Serializable {

    public int id;
    public int followerId;
    public String followerName;
    public String followerHeadpic;
    public String followerNamePinyin;
    public int followerGender;
    public int isRead;//是否已读过关注列表（0：未读，1：已读）

    @Override
    public String toString() {
        // toString prints all seven fields, with gender under the label followerGenderl, so log
        // searches must use that spelling.
        return "MyFlowerListBean{" +
                "id=" + id +
                ", followerId=" + followerId +
                ", followerName='" + followerName + '\'' +
                ", followerHeadpic='" + followerHeadpic + '\'' +
                ", followerNamePinyin='" + followerNamePinyin + '\'' +
                ", followerGenderl=" + followerGender +
                ", isRead=" + isRead +
                '}';
    }
}
