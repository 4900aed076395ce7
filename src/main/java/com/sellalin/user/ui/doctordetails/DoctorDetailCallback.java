/*
 * Declares an empty interface with no methods or constants.
 */
package com.sellalin.user.ui.doctordetails;

public interface DoctorDetailCallback {
}
