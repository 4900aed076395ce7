package com.sellalin.user.bean;

import java.io.Serializable;

/**
 * One taken-or-missed dose in the medication history.
 */
public class HistoryList implements Serializable {

    public String date;
    public String reminderTime;
    public String drugName;
    public String patientName;
    public String dosage;
    public String dosageUnit;
    public String status;
}
