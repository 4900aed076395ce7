package com.sellalin.user.ui.account.mywallet.bankcard;

import android.view.View;

import com.sellalin.user.dialog.CustomDialog;

class VerifyForgetClickListener implements View.OnClickListener {
    final VerifyPasswordObserver observer;
    final CustomDialog dialog;

    VerifyForgetClickListener(VerifyPasswordObserver verifyPasswordObserver, CustomDialog customDialog) {
        observer = verifyPasswordObserver;
        dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        // Dismiss, then start the account lock check. flowType "wj" is set after the request is
        // issued and is read only in its result callback.
        dialog.dismiss();
        observer.presenter.checkAccountLock(observer.hostContext);
        observer.presenter.flowType="wj";
    }
}
