/*
 * Handles the response to pay-password verification for BankCardPresenter. Each server message
 * opens a dialog and then reports to the view through onVerifyPasswordResult. Code 1112 gets a
 * wrong-password dialog: its retry button clears the password field, and its forgot-password
 * button runs VerifyForgetClickListener, which starts the account-lock check with flowType wj. Any
 * other code gets a single-button dialog closed by VerifyClearClickListener. Received results go
 * to the view through onVerifyPasswordError.
 */
package com.sellalin.user.ui.account.mywallet.bankcard;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.al.open.SplitEditTextView;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ResultSubscriber;

import java.lang.reflect.Type;

class VerifyPasswordObserver extends ResultSubscriber<Object> {

    /**
     * Package-private so the two Verify click listeners can reach the presenter, the context and
     * the password field through this observer.
     */
    final BankCardPresenter presenter;
    final Context hostContext;
    final SplitEditTextView passwordView;

    VerifyPasswordObserver(BankCardPresenter bankCardPresenter, BasePresenterImpl basePresenterImpl, Type type, int respCodeRule,
                           Context context, SplitEditTextView splitEditTextView) {
        super(basePresenterImpl, type, respCodeRule);
        presenter = bankCardPresenter;
        hostContext = context;
        passwordView = splitEditTextView;
    }

    @Override
    public void showServerMessage(final Result<Object> result) {
        super.showServerMessage(result);

        // dialog_au keeps both buttons, relabelled Retry and Forgot password under a Wrong
        // password title, and the body text is tinted with the warning color. result.msg fills the
        // body in both branches.
        if (result.code == 1112) {
            final CustomDialog dialog = new CustomDialog(hostContext, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_au);
            TextView mCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            TextView mConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
            TextView mContent = (TextView) dialog.findViewById(R.id.tv_content);
            TextView mTitle = (TextView) dialog.findViewById(R.id.title);
            mContent.setText(result.msg);
            mContent.setTextColor(hostContext.getResources().getColor(R.color.em_dialog_color_btn_warning));
            mTitle.setText("密码错误");
            mConfirm.setText("重试");
            mCancel.setText("忘记密码");
            mCancel.setOnClickListener(new VerifyForgetClickListener(VerifyPasswordObserver.this, dialog));
            mConfirm.setOnClickListener(v -> {
                passwordView.setText("");
                dialog.dismiss();
            });
            dialog.show();
        } else {
            final CustomDialog dialog = new CustomDialog(hostContext, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
            TextView mCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            TextView mConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
            TextView mText = (TextView) dialog.findViewById(R.id.tv_content);
            mText.setText(result.msg);
            mCancel.setVisibility(View.GONE);
            mConfirm.setOnClickListener(new VerifyClearClickListener(VerifyPasswordObserver.this, dialog));
            dialog.show();
        }
        // Runs after whichever dialog was shown, so the view is notified of every server message,
        // not only code 1112.
        presenter.view.onVerifyPasswordResult(result);
    }

    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
    }

    @Override
    public void onResultReceived(final Result<Object> result) {
        super.onResultReceived(result);
        presenter.view.onVerifyPasswordError(result);
    }


    @Override
    public void handleData(final Object data) {

    }
}
