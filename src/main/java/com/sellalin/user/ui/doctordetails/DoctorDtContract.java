/*
 * Declares an empty public interface for the doctor details screen, with no members.
 */
package com.sellalin.user.ui.doctordetails;

public interface DoctorDtContract {
}
