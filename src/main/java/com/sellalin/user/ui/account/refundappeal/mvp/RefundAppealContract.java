/*
 * Declares an empty interface with no methods, constants or nested types.
 */
package com.sellalin.user.ui.account.refundappeal.mvp;

public interface RefundAppealContract {
}
