/*
 * Declares an empty interface with no methods, constants or supertypes.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.marker;

public interface RefundAppealTag {
}
