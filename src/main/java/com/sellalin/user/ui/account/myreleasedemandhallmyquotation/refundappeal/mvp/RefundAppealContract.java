/*
 * Declares no members, so implementing it adds no methods or constants.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.mvp;

public interface RefundAppealContract {
}
