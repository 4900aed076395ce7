/*
 * Drives the wallet and bank-card screens. Each public method starts one BankCardModel request and
 * subscribes an HttpSubscriber built with a Gson TypeToken for Result of the expected payload. It
 * then registers that subscription with mRxManage, inherited from RxBasePresenter. The overrides
 * of the anonymous subscriber are where results are forwarded to mView, sometimes after a toast of
 * result.msg: success with the payload, success with the whole Result, bfail with a Result, and
 * fail. unbindBankCard and isPassWordOk also build dialogs in the caller's Context. Their
 * forget-password button sets flag, so that getIsAccountLockStatus's success can open
 * VerifyIdentityActivity.
 */
package com.sellalin.user.ui.account.mywallet.mvp;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.al.open.SplitEditTextView;
import com.google.gson.reflect.TypeToken;
import com.sellalin.user.R;
import com.sellalin.user.base.RxBasePresenter;
import com.sellalin.user.bean.Result;
import com.sellalin.user.dialog.UpdateDialog;
import com.sellalin.user.http.HttpSubscriber;
import com.sellalin.user.ui.account.mywallet.bean.BankCardListBean;
import com.sellalin.user.ui.account.mywallet.bean.BankTypeBean;
import com.sellalin.user.ui.account.mywallet.bean.BindBankCardReq;
import com.sellalin.user.ui.account.mywallet.bean.ForgetSetPassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.SetPassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.UnbindBankCardReq;
import com.sellalin.user.ui.account.mywallet.bean.UpdatePassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawApplyReq;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawRecordBean;
import com.sellalin.user.ui.account.mywallet.bindcard.VerifyIdentityActivity;
import com.sellalin.user.utils.ToastUtil;

import java.util.List;

public class BankCardPresenter extends RxBasePresenter<BankCardContract.IBankCardView> {

    /**
     * A single model instance is shared by every request this presenter makes.
     */
    BankCardModel mBankCardModel = new BankCardModel();

    // "wj" once the "forget password" button asked for the lock status
    private String flag;

    /**
     * The parsed list goes straight to the view. On failure, super.fail() runs first and then the
     * view's failure callback.
     */
    public void getBankCardTypeList() {
        mRxManage.add(mBankCardModel.getBankCardTypeList().subscribe(new HttpSubscriber<List<BankTypeBean>>(this, new TypeToken<Result<List<BankTypeBean>>>() {
        }.getType()) {

            @Override
            public void success(List<BankTypeBean> result) {
                mView.getBankCardTypeListSuccess(result);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getBankCardTypeListFail();
            }

        }));
    }

    /**
     * Built with the extra argument 1, like every method here that overrides bfail. The result is
     * reported only through the Result overloads, so success(Object) stays empty.
     */
    public void IsSetPassWord() {
        mRxManage.add(mBankCardModel.IsSetPassWord().subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), 1) {

            @Override
            public void success(Object result) {

            }

            @Override
            public void success(Result<Object> result) {
                super.success(result);
                mView.IsSetPassWordSuccess(result);
            }

            @Override
            public void bfail(Result<Object> result) {
                super.bfail(result);
                // Only code 1110 reaches IsSetPassWordFail; for any other bfail code the view gets
                // no callback here, only whatever super.bfail does.
                if (result.code == 1110) {
                    mView.IsSetPassWordFail();
                }
            }

            @Override
            public void fail() {
                super.fail();
            }

        }));
    }

    /**
     * Code 0 reaches setPassWordSuccess with the whole Result. Any other code only toasts msg and
     * sends the view nothing. fail() reports setPassWordFail.
     */
    public void setPassWord(SetPassWordReq request) {
        mRxManage.add(mBankCardModel.setPassWord(request).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {

            @Override
            public void success(Object result) {

            }

            @Override
            public void success(Result<Object> result) {
                super.success(result);
                if (result.code == 0) {
                    mView.setPassWordSuccess(result);
                } else {
                    ToastUtil.show(result.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.setPassWordFail();
            }

        }));
    }

    /**
     * The work is split across the two success overloads. The payload overload always calls
     * bindCardCodeSuccess. The Result overload only toasts msg, and only when code is 1.
     */
    public void bindCardCode(String mobile) {
        mRxManage.add(mBankCardModel.bindCardCode(mobile).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {

            @Override
            public void success(Object result) {
                mView.bindCardCodeSuccess(result);
            }

            @Override
            public void success(Result<Object> result) {
                super.success(result);
                if (result.code == 1) {
                    ToastUtil.show(result.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.bindCardCodeFail();
            }

        }));
    }

    /**
     * Only code 1 is treated as a rejection and toasted. Every other code, 0 included, calls
     * bindBankCardSuccess with the whole Result, and the payload overload at the end is left
     * empty.
     */
    public void bindBankCard(BindBankCardReq request) {
        mRxManage.add(mBankCardModel.bindBankCard(request).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {

            @Override
            public void success(Result<Object> result) {
                super.success(result);
                if (result.code == 1) {
                    ToastUtil.show(result.msg);
                } else {
                    mView.bindBankCardSuccess(result);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.bindBankCardFail();
            }

            @Override
            public void success(Object result) {

            }

        }));
    }

    /**
     * The typed list from success(List) is handed to the view unchanged.
     */
    public void getBankCardList() {
        mRxManage.add(mBankCardModel.getBankCardList().subscribe(new HttpSubscriber<List<BankCardListBean>>(this, new TypeToken<Result<List<BankCardListBean>>>() {
        }.getType()) {

            @Override
            public void success(List<BankCardListBean> result) {
                mView.getBankCardListSuccess(result);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getBankCardListFail();
            }

        }));
    }

    /**
     * Takes the caller's Context so failure dialogs can be inflated there, and the password field
     * so the retry and confirm buttons can clear it.
     */
    public void unbindBankCard(UnbindBankCardReq request, Context mContext, SplitEditTextView edPassword) {
        mRxManage.add(mBankCardModel.unbindBankCard(request).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), 1) {

            @Override
            public void success(Object result) {

            }

            @Override
            public void success(Result<Object> result) {
                super.success(result);
                mView.unbindBankCardSuccess(result);
            }

            @Override
            public void bfail(Result<Object> result) {
                super.bfail(result);
                UpdateDialog updateDialog;
                TextView tvCancel, tvConfirm, tvContent, tvTitle;
                // Code 1112 gets the dialog_au layout: a title, message text in the warning
                // colour, a retry button, and the cancel button relabelled as forget-password.
                // Every other code falls to the single-button dialog below.
                if (result.code == 1112) {
                    updateDialog = new UpdateDialog(mContext, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_au);
                    tvCancel = updateDialog.findViewById(R.id.tv_cancel);
                    tvConfirm = updateDialog.findViewById(R.id.tv_confirm);
                    tvContent = updateDialog.findViewById(R.id.tv_content);
                    tvTitle = updateDialog.findViewById(R.id.title);
                    tvContent.setText(result.msg);
                    tvContent.setTextColor(mContext.getResources().getColor(R.color.em_dialog_color_btn_warning));
                    tvTitle.setText("密码错误");
                    tvConfirm.setText("重试");
                    tvCancel.setText("忘记密码");
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismisses the dialog and asks for the lock status. Setting flag to
                            // "wj" makes that request's code 0 reply open VerifyIdentityActivity
                            // in forget mode.
                            updateDialog.dismiss();
                            getIsAccountLockStatus(mContext);
                            flag = "wj";
                        }
                    });
                    tvConfirm.setOnClickListener(v -> {
                        // Retry empties the password boxes so the user can type it again.
                        edPassword.setText("");
                        updateDialog.dismiss();
                    });
                    updateDialog.show();
                } else {
                    // dialog_ty shows msg with the cancel button hidden, leaving one confirm
                    // button that clears the password and closes the dialog.
                    updateDialog = new UpdateDialog(mContext, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                    tvCancel = updateDialog.findViewById(R.id.tv_cancel);
                    tvConfirm = updateDialog.findViewById(R.id.tv_confirm);
                    tvContent = updateDialog.findViewById(R.id.tv_content);
                    tvContent.setText(result.msg);
                    tvCancel.setVisibility(View.GONE);
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            edPassword.setText("");
                            updateDialog.dismiss();
                        }
                    });
                    updateDialog.show();
                }
                // Called for every bfail code, after whichever dialog was shown.
                mView.unbindBankCardFail(result);
            }

            @Override
            public void fail() {
                super.fail();
            }

        }));
    }

    /**
     * Handles failures exactly as unbindBankCard does, including the 1112 dialog and the
     * forget-password path that sets flag. Only the request and the two view callbacks differ.
     */
    public void isPassWordOk(String request, Context mContext, SplitEditTextView edPassword) {
        mRxManage.add(mBankCardModel.isPassWordOk(request).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), 1) {

            @Override
            public void success(Object result) {

            }

            @Override
            public void success(Result<Object> result) {
                super.success(result);
                mView.isPassWordOkSuccess(result);
            }

            @Override
            public void bfail(Result<Object> result) {
                super.bfail(result);
                UpdateDialog updateDialog;
                TextView tvCancel, tvConfirm, tvContent, tvTitle;
                // Same split as unbindBankCard: 1112 gets the titled retry/forget dialog, and any
                // other code gets the single-button message dialog.
                if (result.code == 1112) {
                    updateDialog = new UpdateDialog(mContext, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_au);
                    tvCancel = updateDialog.findViewById(R.id.tv_cancel);
                    tvConfirm = updateDialog.findViewById(R.id.tv_confirm);
                    tvContent = updateDialog.findViewById(R.id.tv_content);
                    tvTitle = updateDialog.findViewById(R.id.title);
                    tvContent.setText(result.msg);
                    tvContent.setTextColor(mContext.getResources().getColor(R.color.em_dialog_color_btn_warning));
                    tvTitle.setText("密码错误");
                    tvConfirm.setText("重试");
                    tvCancel.setText("忘记密码");
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateDialog.dismiss();
                            getIsAccountLockStatus(mContext);
                            flag = "wj";
                        }
                    });
                    tvConfirm.setOnClickListener(v -> {
                        edPassword.setText("");
                        updateDialog.dismiss();
                    });
                    updateDialog.show();
                } else {
                    updateDialog = new UpdateDialog(mContext, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                    tvCancel = updateDialog.findViewById(R.id.tv_cancel);
                    tvConfirm = updateDialog.findViewById(R.id.tv_confirm);
                    tvContent = updateDialog.findViewById(R.id.tv_content);
                    tvContent.setText(result.msg);
                    tvCancel.setVisibility(View.GONE);
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            edPassword.setText("");
                            updateDialog.dismiss();
                        }
                    });
                    updateDialog.show();
                }
                mView.isPassWordOkFail(result);
            }

            @Override
            public void fail() {
                super.fail();
            }
        }));
    }

    /**
     * Same pattern as setPassWord. Code 0 goes to the view, any other code only toasts msg, and
     * fail() reports updatePassWordFail.
     */
    public void updatePassWord(UpdatePassWordReq request) {
        mRxManage.add(mBankCardModel.updatePassWord(request).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {

            @Override
            public void success(Object result) {

            }

            @Override
            public void success(Result<Object> result) {
                super.success(result);
                if (result.code == 0) {
                    mView.updatePassWordSuccess(result);
                } else {
                    ToastUtil.show(result.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.updatePassWordFail();
            }

        }));
    }

    /**
     * The view learns of success only through the payload overload. The Result overload does
     * nothing for code 0 and toasts msg for any other code.
     */
    public void forgetPassWordCode() {
        mRxManage.add(mBankCardModel.forgetPassWordCode().subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {

            @Override
            public void success(Object result) {
                mView.forgetPassWordCodeSuccess(result);
            }

            @Override
            public void success(Result<Object> result) {
                super.success(result);
                if (result.code == 0) {

                } else {
                    ToastUtil.show(result.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.forgetPassWordCodeFail();
            }

        }));
    }

    /**
     * Code 0 calls forgetSetPassWordSuccess with the whole Result. Other codes only toast msg, and
     * fail() reports forgetSetPassWordFail.
     */
    public void forgetSetPassWord(ForgetSetPassWordReq request) {
        mRxManage.add(mBankCardModel.forgetSetPassWord(request).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {

            @Override
            public void success(Object result) {

            }

            @Override
            public void success(Result<Object> result) {
                super.success(result);
                if (result.code == 0) {
                    mView.forgetSetPassWordSuccess(result);
                } else {
                    ToastUtil.show(result.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.forgetSetPassWordFail();
            }
        }));
    }

    /**
     * The parsed WithDrawRecordBean goes to the view from the payload overload. The Result
     * overload only toasts msg when code is not 0.
     */
    public void getWithDrawRecord() {
        mRxManage.add(mBankCardModel.getWithDrawRecord().subscribe(new HttpSubscriber<WithDrawRecordBean>(this, new TypeToken<Result<WithDrawRecordBean>>() {
        }.getType()) {

            @Override
            public void success(WithDrawRecordBean result) {
                mView.getWithDrawRecordSuccess(result);
            }

            @Override
            public void success(Result<WithDrawRecordBean> result) {
                super.success(result);
                if (result.code == 0) {
                } else {
                    ToastUtil.show(result.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.getWithDrawRecordFail();
            }
        }));
    }

    /**
     * Built with 1 and overriding bfail. Code 0 in success(Result) reports withDrawApplySuccess,
     * and any other code there only toasts msg. bfail hands the whole Result to withDrawApplyFail,
     * and fail() leaves the view uncalled.
     */
    public void withDrawApply(WithDrawApplyReq request) {
        mRxManage.add(mBankCardModel.withDrawApply(request).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), 1) {

            @Override
            public void success(Object result) {

            }

            @Override
            public void success(Result<Object> result) {
                super.success(result);
                if (result.code == 0) {
                    mView.withDrawApplySuccess(result);
                } else {
                    ToastUtil.show(result.msg);
                }
            }

            @Override
            public void bfail(Result<Object> result) {
                super.bfail(result);
                mView.withDrawApplyFail(result);
            }


            @Override
            public void fail() {
                super.fail();
            }
        }));
    }

    /**
     * Passes the caller's isLoading to HttpSubscriber where other methods pass 1 or nothing. The
     * payload overload forwards the result as a plain Object.
     */
    public void getBalanceInfo(boolean isLoading) {
        mRxManage.add(mBankCardModel.getBalanceInfo().subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), isLoading) {

            @Override
            public void success(Object result) {
                mView.getBalanceInfoSuccess(result);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getBalanceInfoFail();
            }
        }));
    }

    /**
     * The Context is used both to start VerifyIdentityActivity and to inflate the dialog for a
     * non-zero code.
     */
    public void getIsAccountLockStatus(Context context) {
        mRxManage.add(mBankCardModel.getIsAccountLockStatus().subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void success(Object result) {
            }

            @Override
            public void success(Result<Object> result) {
                super.success(result);
                if (result.code == 0) {
                    // Written as "wj".equals(flag) so a flag that was never set (null) simply
                    // skips the navigation. flag is assigned only in the forget-password buttons
                    // of unbindBankCard and isPassWordOk.
                    if ("wj".equals(flag)) {
                        Intent intent = new Intent();
                        // VerifyIdentityActivity receives the extra "flag" with value "forget".
                        intent.putExtra("flag", "forget");
                        intent.setClass(context, VerifyIdentityActivity.class);
                        context.startActivity(intent);
                    }
                    // Called for every code 0 reply, whether or not the activity was started.
                    mView.getIsAccountLockStatusSuccess(result);
                } else {
                    // A non-zero code shows msg in the single-button dialog_ty layout, and the
                    // view gets no callback in this branch.
                    UpdateDialog updateDialog;
                    TextView tvCancel, tvConfirm, tvContent;
                    updateDialog = new UpdateDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                    tvCancel = updateDialog.findViewById(R.id.tv_cancel);
                    tvConfirm = updateDialog.findViewById(R.id.tv_confirm);
                    tvContent = updateDialog.findViewById(R.id.tv_content);
                    tvContent.setText(result.msg);
                    tvCancel.setVisibility(View.GONE);
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateDialog.dismiss();
                        }
                    });
                    updateDialog.show();
                }
            }

            @Override
            public void fail() {
                // Only transport or parse failures reach getIsAccountLockStatusFail.
                super.fail();
                mView.getIsAccountLockStatusFail();
            }
        }));
    }

}
