/*
 * Lets the user pick a bank card type and hands the choice back through EventBus. initViews asks
 * BankCardPresenter for the types and sets up an empty list and adapter, and showBankTypes later
 * fills them. Tapping a row posts that BankTypeBean on the default bus and closes the screen, so
 * any subscriber for BankTypeBean receives the choice; no result Intent is used. The other
 * BankCardView callbacks are empty.
 */
package com.sellalin.user.ui.account.mywallet.bindcard;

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
import com.sellalin.user.ui.account.mywallet.adapter.BankTypeAdapter;
import com.sellalin.user.ui.account.mywallet.bankcard.BankCardContract;
import com.sellalin.user.ui.account.mywallet.bankcard.BankCardPresenter;
import com.sellalin.user.ui.account.mywallet.bean.BankCardListBean;
import com.sellalin.user.ui.account.mywallet.bean.BankTypeBean;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawRecordBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BankTypeActivity extends BasePresenterActivity<BankCardPresenter> implements BankCardContract.BankCardView {
    @BindView(R.id.tv_title)
    TextView tvTitle; //标题
    @BindView(R.id.rc_bank_type)
    RecyclerView rcBankType; //卡类型列表

    private BankTypeAdapter adapter;
    /**
     * Backing list shared with the adapter; showBankTypes changes it in place.
     */
    private List<BankTypeBean> types;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_bank_type);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("卡类型");
        // The request starts before types and adapter exist. showBankTypes depends on both, so its
        // result must come after initViews returns.
        presenter.loadBankTypes();
        rcBankType.setLayoutManager(new LinearLayoutManager(context));
        types = new ArrayList<>();
        adapter = new BankTypeAdapter(R.layout.item_bank_type, types);
        rcBankType.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The bean is posted before finish(). In EventBus's default posting mode,
                // subscribers run inside post(), before this screen closes.
                EventBus.getDefault().post(types.get(position));
                finish();
            }
        });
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

    @Override
    public void showBankCards(List<BankCardListBean> bankCardListBeans) {

    }

    @Override
    public void showAccountLockLoading() {

    }

    /**
     * Empty, because this screen never starts a lock check.
     */
    @Override
    public void onAccountNotLocked(Object msg) {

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
    public void showBankTypes(List<BankTypeBean> bankTypeBeans) {
        // An empty result is ignored, so the previous rows, or the empty start, stay on screen; a
        // non-empty result replaces all rows.
        if (bankTypeBeans.size() > 0) {
            types.clear();
            types.addAll(bankTypeBeans);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Leaves without posting anything, so no type is chosen.
     */
    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
    }

    @Override
    public void showBindCardLoading() {

    }
}
