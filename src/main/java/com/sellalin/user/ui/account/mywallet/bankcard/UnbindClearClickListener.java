/*
 * Confirm-button handler for the single-button error dialog of UnbindPasswordObserver. It empties
 * that observer's password field and then closes the dialog.
 */
package com.sellalin.user.ui.account.mywallet.bankcard;

import android.view.View;

import com.sellalin.user.dialog.CustomDialog;

class UnbindClearClickListener implements View.OnClickListener {
    final UnbindPasswordObserver observer;
    final CustomDialog dialog;

    UnbindClearClickListener(UnbindPasswordObserver unbindPasswordObserver, CustomDialog customDialog) {
        observer = unbindPasswordObserver;
        dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        observer.passwordView.setText("");
        dialog.dismiss();
    }
}
