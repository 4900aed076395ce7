/*
 * Withdrawal screen of the wallet. initViews asks BankCardPresenter for the withdrawal record, and
 * showWithdrawRecord stores it and fills the amount, default card, minimum and remaining-count
 * labels. The user may pick another card from a dialog whose list is the shared bankCards, filled
 * by showBankCards. btWithdraw checks the card, the minimum and the remaining count before opening
 * a password dialog. A finished password is sent with the amount and card id to applyWithdraw, and
 * onWithdrawProgress, onWithdrawSuccess and onAccountNotLocked handle the replies; the other
 * callbacks are empty.
 */
package com.sellalin.user.ui.account.mywallet.bindcard;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.al.open.SplitEditTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.Result;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.accountrecord.AccountRecordActivity;
import com.sellalin.user.ui.account.mywallet.adapter.BankCardAdapter2;
import com.sellalin.user.ui.account.mywallet.bankcard.BankCardContract;
import com.sellalin.user.ui.account.mywallet.bankcard.BankCardPresenter;
import com.sellalin.user.ui.account.mywallet.bean.BankCardListBean;
import com.sellalin.user.ui.account.mywallet.bean.BankTypeBean;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawApplyReq;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawRecordBean;

import java.util.ArrayList;
import java.util.List;

public class WithdrawActivity extends BasePresenterActivity<BankCardPresenter> implements BankCardContract.BankCardView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.right_text_layout)
    RelativeLayout rlRightText;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;

    @BindView(R.id.tv_cishu)
    TextView tvCiShu;

    @BindView(R.id.tv_edu)
    TextView tvEdu;

    @BindView(R.id.iv_wd_yw)
    ImageView ivWdYw;
    /**
     * Current password dialog; a new one is made on each btWithdraw and dismissed from the reply
     * callbacks.
     */
    private CustomDialog passwordDialog;
    /**
     * Null until showWithdrawRecord runs; while it is null, btWithdraw does nothing.
     */
    private WithDrawRecordBean withDrawInfo;
    /**
     * Views inside the current password dialog, kept so onWithdrawProgress can show an inline
     * error and the keyboard can be hidden.
     */
    private TextView errorTipView;
    private SplitEditTextView passwordInput;
    /**
     * Single list instance shared with bankAdapter: showBankCards refills it in place, and item
     * clicks index into it.
     */
    private List<BankCardListBean> bankCards;
    private BankCardAdapter2 bankAdapter;
    /**
     * Card id sent with the withdrawal; it starts as the record's bankId and is overwritten when a
     * card is picked.
     */
    private String selectedBankId;

    @Override
    protected void initViews() {
        tvTitle.setText("提现");
        rlRightText.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        ivWdYw.setVisibility(View.GONE);
        bankCards = new ArrayList<>();
        tvRight.setText("账户记录");
        // The reply goes to showWithdrawRecord, which fills the labels left blank above.
        presenter.loadWithdrawRecord();
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_withdraw);
    }

    @OnClick(R.id.left_text)
    void btBack() {
        finish();
    }

    @OnClick(R.id.tv_right)
    void btRecord() {
        startActivity(new Intent(context, AccountRecordActivity.class));
    }

    @OnClick(R.id.rl_bank_name)
    void btSelectBank() {
        // Loading is requested before the dialog is built, so the list may show empty or old cards
        // until showBankCards refills bankCards and notifies the adapter made below.
        presenter.loadBankCards();
        CustomDialog customDialog = new CustomDialog(this, R.style.ActionSheetDialogStyle, R.layout.dialog_sleelct_bank, true);
        RecyclerView rcBankList = customDialog.findViewById(R.id.rc_bank_list);
        ImageView ivClose = customDialog.findViewById(R.id.iv_close);
        rcBankList.setLayoutManager(new LinearLayoutManager(context));
        // Each dialog gets a new adapter over the same bankCards list; showBankCards notifies
        // whichever adapter was created last.
        bankAdapter = new BankCardAdapter2(R.layout.item_bank_type, bankCards);
        View footView = LayoutInflater.from(context).inflate(R.layout.foot_slelect_bank_view, null);
        bankAdapter.addFooterView(footView);
        // The footer row closes the dialog and opens AddBankCardActivity instead of selecting a
        // card.
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                startActivity(new Intent(context, AddBankCardActivity.class));
            }
        });

        rcBankList.setAdapter(bankAdapter);
        bankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                customDialog.dismiss();
                // position indexes bankCards directly, and the label uses the same
                // bankName(cardNumber) form as showWithdrawRecord.
                selectedBankId = bankCards.get(position).id;
                tvBankName.setText(bankCards.get(position).bankName + "(" + bankCards.get(position).cardNumber + ")");
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    @OnClick(R.id.tv_withdraw)
    void btWithdraw() {
        if (withDrawInfo != null) {
            // The amount comes from the label filled by showWithdrawRecord, not from anything the
            // user types.
            String money = tvWithdrawMoney.getText().toString();
            String quota = withDrawInfo.quota;
            if (TextUtils.isEmpty(selectedBankId)) {
                showToast("请选择提现银行卡");
                return;
            }
            // Both strings are parsed as doubles. For example, amount "50" against quota "100"
            // gives 50 < 100, so the toast names the 100 minimum and nothing is sent.
            if (Double.parseDouble(money) < Double.parseDouble(quota)) {
                showToast("单次最低提现" + quota + "元");
                return;
            }
            // The remaining count is compared as text; only the exact string "0" blocks here.
            if ("0".equals(withDrawInfo.num)) {
                showToast("当月提现剩余次数为0，请次月申请");
                return;
            }
            passwordDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_withdraw_password);
            ImageView ivClose = passwordDialog.findViewById(R.id.iv_close);
            errorTipView = passwordDialog.findViewById(R.id.tv_error_tip);
            passwordInput = passwordDialog.findViewById(R.id.et_password);
            TextView tvForgetPassword = passwordDialog.findViewById(R.id.tv_wj_mm);
            // The runnable runs 100 ms later, after passwordDialog.show() at the end of this
            // method has returned, so focus and the keyboard are requested on an input that is
            // already shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    passwordInput.requestFocus();
                    //显示软件盘
                    InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(passwordInput, InputMethodManager.SHOW_IMPLICIT);
                }

            }, 100);
            //监听输入事件
            passwordInput.setOnInputListener(new com.al.open.OnInputListener() {
                @Override
                public void onInputFinished(String text) {
                    // Fires when the split input reports it is finished; the amount and card id
                    // are read at that moment.
                    presenter.applyWithdraw(new WithDrawApplyReq(tvWithdrawMoney.getText().toString(), selectedBankId, text));
                }
            });
            tvForgetPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forgot password closes this dialog and calls checkAccountLock.
                    // onAccountNotLocked then opens VerifyIdentityActivity with flag
                    // "forget".
                    passwordDialog.dismiss();
                    presenter.checkAccountLock(context);
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden before the dialog is dismissed, so it does not stay
                    // up over the screen.
                    hideKeyboard(context, passwordInput);
                    passwordDialog.dismiss();
                }
            });
            passwordDialog.show();
        }
    }

    @Override
    public void onBindCardFailed(Object o) {

    }

    @Override
    public void onSendCodeSuccess(Object o) {

    }

    @Override
    public void showSetPasswordLoading() {

    }

    @Override
    public void showAccountLockLoading() {

    }

    @Override
    public void showUpdatePasswordLoading() {

    }

    @Override
    public void hideForgetLoading() {

    }

    @Override
    public void onSetPasswordSuccess(Object o) {

    }

    @Override
    public void onPasswordNotSet() {

    }

    @Override
    public void onQueryStatusSuccess(Object o) {

    }

    @Override
    public void onWithdrawProgress(Result<Object> r) {
        // Code 1112 keeps the password dialog open and shows the server message as an inline tip,
        // so the user can retype. Any other code closes it and shows the message in a dialog with
        // only a confirm button.
        if (r.code == 1112) {
            errorTipView.setVisibility(View.VISIBLE);
            errorTipView.setText(r.msg);
        } else {
            if (passwordDialog != null) {
                passwordDialog.dismiss();
            }
            hideKeyboard(context, passwordInput);
            CustomDialog customDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
            TextView tvCancel = customDialog.findViewById(R.id.tv_cancel);
            TextView tvConfirm = customDialog.findViewById(R.id.tv_confirm);
            TextView tvContent = customDialog.findViewById(R.id.tv_content);
            tvContent.setText(r.msg);
            tvCancel.setVisibility(View.GONE);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                }
            });
            customDialog.show();
        }
    }

    @Override
    public void onUpdatePasswordSuccess(Object o) {

    }

    @Override
    public void onWithdrawSuccess(Object o) {
        // Success closes the dialog and keyboard, then finishes the screen; the toast is raised
        // after finish() is called.
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
        hideKeyboard(context, passwordInput);
        finish();
        showToast("提现成功");
    }

    @Override
    public void onAccountNotLocked(Object o) {
        // Reached after the forgot-password link's checkAccountLock; VerifyIdentityActivity then
        // passes "forget" on to SetPasswordActivity.
        Intent intent = new Intent();
        intent.putExtra("flag", "forget");
        intent.setClass(context, VerifyIdentityActivity.class);
        startActivity(intent);
    }

    @Override
    public void showBankTypes(List<BankTypeBean> list) {

    }

    @Override
    public void showBankCards(List<BankCardListBean> list) {
        // The list is cleared and refilled in place rather than replaced, because bankAdapter
        // holds this same list object.
        bankCards.clear();
        bankCards.addAll(list);
        bankAdapter.notifyDataSetChanged();
    }

    @Override
    public void showWithdrawRecord(WithDrawRecordBean r) {
        // Kept for btWithdraw's checks on quota and num.
        withDrawInfo = r;
        tvWithdrawMoney.setText(r.amount);
        if (TextUtils.isEmpty(r.bankName)) {
            tvBankName.setText("请选择银行");
        } else {
            tvBankName.setText(r.bankName + "(" + r.cardNumber + ")");
        }
        tvEdu.setText("单次最低提现" + r.quota + "元");
        tvCiShu.setText(r.num);
        // Preselects the record's card, so withdrawing works without opening the picker; an empty
        // bankId leaves btWithdraw asking for a card.
        selectedBankId = r.bankId;
    }

    @Override
    public void onPasswordQueryResult(Object o) {

    }

    @Override
    public void showBalance(Object o) {

    }

    @Override
    public void showWithdrawRecordLoading() {

    }

    @Override
    public void showBankCardLoading() {

    }

    @Override
    public void onUnbindResult(Object o) {

    }

    @Override
    public void onUnbindPasswordError(Result<Object> r) {

    }

    @Override
    public void hideQueryLoading() {

    }

    @Override
    public void showBankTypeLoading() {

    }

    @Override
    public void showBalanceLoading() {

    }

    @Override
    public void onVerifyPasswordError(Object o) {

    }

    @Override
    public void onForgetPasswordSuccess(Object o) {

    }

    @Override
    public void showBindCardLoading() {

    }

    @Override
    public void hideVerifyLoading() {

    }

    @Override
    public void onVerifyPasswordResult(Result<Object> r) {

    }
}
