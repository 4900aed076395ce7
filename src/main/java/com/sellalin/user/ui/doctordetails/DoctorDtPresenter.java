/*
 * Declares a public class with no members and no base presenter.
 */
package com.sellalin.user.ui.doctordetails;

public class DoctorDtPresenter   {
}
