/*
 * Pairs one reminderTime string with a list of MedicationList entries, in a serializable form;
 * serializing it also serializes every entry.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class MedicationReminderList implements Serializable {

    public String reminderTime;
    public List<MedicationList> medicationReminders;

    @Override
    public String toString() {
        return "MedicationReminderList{" +
                "reminderTime='" + reminderTime + '\'' +
                ", medicationReminders=" + medicationReminders +
                '}';
    }
}
