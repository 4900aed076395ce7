/*
 * Declares a public class with no fields, methods or superclass other than Object.
 */
package com.sellalin.user.ui.doctordetails;

public class DoctorDtModel  {
}
