package com.sellalin.user.ui.account.mywallet.bankcard;

import android.view.View;

import com.sellalin.user.dialog.CustomDialog;

class UnbindForgetClickListener implements View.OnClickListener {
    final UnbindPasswordObserver observer;
    final CustomDialog dialog;

    UnbindForgetClickListener(UnbindPasswordObserver unbindPasswordObserver, CustomDialog customDialog) {
        observer = unbindPasswordObserver;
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
