/*
 * Confirm-button handler for the single-button error dialog of VerifyPasswordObserver. It empties
 * that observer's password field and then closes the dialog.
 */
package com.sellalin.user.ui.account.mywallet.bankcard;

import android.view.View;

import com.sellalin.user.dialog.CustomDialog;

class VerifyClearClickListener implements View.OnClickListener {
    final VerifyPasswordObserver observer;
    final CustomDialog dialog;

    VerifyClearClickListener(VerifyPasswordObserver verifyPasswordObserver, CustomDialog customDialog) {
        observer = verifyPasswordObserver;
        dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        observer.passwordView.setText("");
        dialog.dismiss();
    }
}
