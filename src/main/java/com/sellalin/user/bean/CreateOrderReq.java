/*
 * Carries the doctor, patient and order type needed to create an order, all as Strings taken by
 * the one constructor in that order.
 */
package com.sellalin.user.bean;

public class CreateOrderReq {

    public String doctorId;
    public String patientId;
    public String type;

    public CreateOrderReq(String doctorId, String patientId, String type) {
        this.doctorId = doctorId;
        this.patientId = patientId;
        this.type = type;
    }

    @Override
    public String toString() {
        return "CreateOrderReq{" +
                "doctorId=" + doctorId +
                ", patientId=" + patientId +
                ", type='" + type + '\'' +
                '}';
    }
}
