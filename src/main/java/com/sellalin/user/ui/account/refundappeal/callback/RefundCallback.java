/*
 * Declares an empty interface with no methods to implement.
 */
package com.sellalin.user.ui.account.refundappeal.callback;

public interface RefundCallback {
}
