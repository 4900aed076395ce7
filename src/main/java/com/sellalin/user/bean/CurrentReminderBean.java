/*
 * Reports whether a reminder is due, the current time as text, the patient and the list of
 * reminders; toString hands the nested parts to PatientInfo and RemindersList.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class CurrentReminderBean implements Serializable {

    public boolean remind;
    public String nowTime;
    public PatientInfo patientInfo;
    public List<RemindersList> reminders;

    @Override
    public String toString() {
        return "CurrentReminderBean{" +
                "remind=" + remind +
                ", nowTime='" + nowTime + '\'' +
                ", patientInfo=" + patientInfo +
                ", reminders=" + reminders +
                '}';
    }
}
