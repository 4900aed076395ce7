/*
 * Holds, in a serializable form, a HealthInfo, two counters, a video flag and a list of medication
 * reminder groups.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class HomeRemindBean implements Serializable {

    public HealthInfo healthInfo;
    public int friendApplyingCount;//朋友请求
    public int followUnreadCount;//关注医生消息
    public boolean isSleepMonitorVideoShow;
    /**
     * Serializing this bean also walks each MedicationReminderList and its MedicationList entries.
     * toString prints only healthInfo and this list.
     */
    public List<MedicationReminderList> medicationReminder;

    @Override
    public String toString() {
        return "HomeRemindBean{" +
                "healthInfo=" + healthInfo +
                ", medicationReminder=" + medicationReminder +
                '}';
    }
}
