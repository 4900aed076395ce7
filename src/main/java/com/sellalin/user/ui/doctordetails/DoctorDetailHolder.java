/*
 * Declares an empty class with no fields or methods.
 */
package com.sellalin.user.ui.doctordetails;

public class DoctorDetailHolder {
}
