/*
 * Lists the user's bound bank cards and offers a password change or reset. Cards load through
 * BankCardPresenter.loadBankCards on every onResume and arrive in showBankCards, which refills the
 * adapter's backing list in place. A tap on a card opens BankCardDetailActivity with the card and
 * its index, and the footer opens AddBankCardActivity. The top-right action opens a sheet; either
 * choice runs the account lock check and records pendingAction, which onAccountNotLocked reads to
 * pick UpdatePasswordActivity or VerifyIdentityActivity.
 */
package com.sellalin.user.ui.account.mywallet.bindcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.Result;
import com.sellalin.user.ui.account.mywallet.adapter.BankCardAdapter;
import com.sellalin.user.ui.account.mywallet.bankcard.BankCardContract;
import com.sellalin.user.ui.account.mywallet.bankcard.BankCardPresenter;
import com.sellalin.user.ui.account.mywallet.bean.BankCardListBean;
import com.sellalin.user.ui.account.mywallet.bean.BankTypeBean;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawRecordBean;
import com.sellalin.user.ui.account.mywallet.setpassword.UpdatePasswordActivity;
import com.sellalin.user.view.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class BankCardListActivity extends BasePresenterActivity<BankCardPresenter> implements BankCardContract.BankCardView {
    @BindView(R.id.tv_title)
    TextView tvTitle; //标题
    @BindView(R.id.tv_fz)
    TextView tvFz; //右上角
    @BindView(R.id.rc_bank_card_list)
    RecyclerView rcBankCardList; //银行卡列表

    /**
     * Created in initViews with cards as its data, so the two must stay the same list object.
     */
    private BankCardAdapter adapter;
    /**
     * Backing list of the adapter. showBankCards changes it in place instead of replacing it,
     * which keeps the adapter pointed at the shown data.
     */
    private List<BankCardListBean> cards;
    /**
     * "xg" for change or "wj" for forget. The sheet sets it and onAccountNotLocked reads it.
     */
    private String pendingAction;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_bank_card_list);
    }

    @OnClick(R.id.tv_fz)
    void btFz() {
        showPasswordOptions();
    }




    /**
     * Builds a new sheet each time; it can't be cancelled, its title is hidden, and it has two
     * entries.
     */
    private void showPasswordOptions() {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.addSheetItem("修改密码", ActionSheetDialog.SheetItemColor.Blue, item -> {
            presenter.checkAccountLock(context);
            // Assigned after checkAccountLock is started, so the result callback must arrive after
            // this line to see the new value.
            pendingAction = "xg";
        });

        // Same order as the change entry. onAccountNotLocked treats any value other than "xg",
        // null included, as forget.
        dialog.addSheetItem("忘记密码", ActionSheetDialog.SheetItemColor.Blue, item -> {
            presenter.checkAccountLock(context);
            pendingAction = "wj";
        });
        dialog.show();
    }

    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
    }

    @Override
    public void showWithdrawRecordLoading() {

    }

    @Override
    public void showWithdrawRecord(WithDrawRecordBean baseResp) {

    }

    @Override
    public void onPasswordNotSet() {

    }

    @Override
    public void showBankCardLoading() {

    }

    /**
     * Needs initViews to have created cards and adapter. Clearing before addAll means an empty
     * result empties the list, leaving only the footer.
     */
    @Override
    public void showBankCards(List<BankCardListBean> bankCardListBeans) {
        cards.clear();
        cards.addAll(bankCardListBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAccountLockLoading() {

    }

    @Override
    public void onAccountNotLocked(Object msg) {
        // Example: after the change entry, pendingAction is "xg" and UpdatePasswordActivity opens
        // with flag "update"; after the forget entry, it is "wj" and VerifyIdentityActivity opens
        // with flag "forget". pendingAction is never cleared, so a later callback repeats the last
        // choice.
        if ("xg".equals(pendingAction)) {
            Intent intent = new Intent();
            intent.putExtra("flag", "update");
            intent.setClass(context, UpdatePasswordActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("flag", "forget");
            intent.setClass(context, VerifyIdentityActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void onVerifyPasswordError(Object msg) {

    }

    @Override
    public void onUnbindPasswordError(Result<Object> baseResp) {

    }

    @Override
    public void onVerifyPasswordResult(Result<Object> baseResp) {

    }

    @Override
    protected void initViews() {
        tvTitle.setText("银行卡");
        tvFz.setVisibility(View.VISIBLE);
        rcBankCardList.setLayoutManager(new LinearLayoutManager(context));
        cards = new ArrayList<>();
        adapter = new BankCardAdapter(R.layout.item_bank_card_list, cards);
        View view = LayoutInflater.from(context).inflate(R.layout.foot_bank_view, null);
        // The footer sits after the cards and stays visible when the list is empty.
        adapter.addFooterView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, AddBankCardActivity.class));
            }
        });
        rcBankCardList.setAdapter(adapter);
        // position is used directly as an index into cards and is also sent to the detail screen,
        // where it picks the card background in a cycle of four.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The card goes in as a Parcelable under "mBankCardList", the key the detail
                // screen reads.
                bundle.putParcelable("mBankCardList", cards.get(position));
                intent.putExtras(bundle);
                intent.putExtra("position", position);
                intent.setClass(context, BankCardDetailActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onSetPasswordSuccess(Object msg) {

    }

    @Override
    public void onWithdrawProgress(Result<Object> baseRe) {

    }

    @Override
    public void onWithdrawSuccess(Object msg) {

    }

    @Override
    public void onBindCardFailed(Object msg) {

    }

    @Override
    public void onQueryStatusSuccess(Object msg) {

    }

    @Override
    public void onPasswordQueryResult(Object msg) {

    }

    @Override
    public void showSetPasswordLoading() {

    }

    @Override
    public void hideQueryLoading() {

    }

    @Override
    public void hideVerifyLoading() {

    }

    @Override
    public void showBalanceLoading() {

    }

    @Override
    public void showBalance(Object msg) {

    }

    @Override
    public void showUpdatePasswordLoading() {

    }

    @Override
    public void onUpdatePasswordSuccess(Object msg) {

    }

    @Override
    public void onSendCodeSuccess(Object msg) {

    }

    @Override
    public void hideForgetLoading() {

    }

    @Override
    public void onForgetPasswordSuccess(Object msg) {

    }

    @Override
    public void onUnbindResult(Object msg) {

    }

    @Override
    public void showBankTypeLoading() {

    }

    @Override
    public void showBindCardLoading() {

    }

    @Override
    public void showBankTypes(List<BankTypeBean> bankTypeBeans) {

    }

    /**
     * Reloads on every return, so the list picks up cards added in AddBankCardActivity or unbound
     * through the detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadBankCards();
    }
}
