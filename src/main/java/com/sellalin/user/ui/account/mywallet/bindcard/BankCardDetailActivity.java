/*
 * Shows one bound bank card passed in by the list screen and lets the user start unbinding it.
 * initViews reads the card and its list position from the Intent, fills the name, type and number
 * views, and picks one of four card backgrounds from the position. Tapping unbind asks
 * BankCardPresenter to check the account lock, and the onAccountNotLocked callback opens a sheet
 * whose single item starts UnbindPasswordActivity with the card id. The screen then stays open
 * until a "closeBankCard" String arrives on the default EventBus, for which it registers in
 * initViews and unregisters in onDestroy.
 */
package com.sellalin.user.ui.account.mywallet.bindcard;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.Result;
import com.sellalin.user.ui.account.mywallet.bankcard.BankCardContract;
import com.sellalin.user.ui.account.mywallet.bankcard.BankCardPresenter;
import com.sellalin.user.ui.account.mywallet.bean.BankCardListBean;
import com.sellalin.user.ui.account.mywallet.bean.BankTypeBean;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawRecordBean;
import com.sellalin.user.ui.account.mywallet.setpassword.UnbindPasswordActivity;
import com.sellalin.user.view.ActionSheetDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Gets its presenter through BasePresenterActivity; the presenter reports back through the
 * BankCardView methods below.
 */
public class BankCardDetailActivity extends BasePresenterActivity<BankCardPresenter> implements BankCardContract.BankCardView {
    /**
     * Assigned by BankCardDetailActivity_ViewBinding and set back to null by its unbind().
     */
    @BindView(R.id.tv_title)
    TextView tvTitle; //标题

    /**
     * Card parcelled in by the caller under "mBankCardList"; it is read once in initViews and used
     * again for its id when the unbind screen is started.
     */
    private BankCardListBean bankCard;
    /**
     * Index of the card in the caller's list, default 0; it only chooses the background.
     */
    private int position;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_bank_card_detail);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("银行卡管理");
        // Registered here so that closeBankCard can receive events for the whole life of the
        // screen, and undone in onDestroy. EventBus throws if the same instance registers twice,
        // so this must run once per instance.
        EventBus.getDefault().register(this);
        // No null check: if the extra is missing, bankCard is null and the first setText below
        // throws NullPointerException.
        bankCard = getIntent().getParcelableExtra("mBankCardList");
        // A missing extra gives 0, which selects the first background.
        position = getIntent().getIntExtra("position", 0);
        // These four views are looked up directly rather than bound, so a missing id gives null
        // here and a NullPointerException at setText rather than a binding error.
        TextView tvCardName = findViewById(R.id.tv_card_name);
        TextView tvCardType = findViewById(R.id.tv_card_type);
        TextView tvCardNo = findViewById(R.id.tv_card_no);
        LinearLayout llCardBg = findViewById(R.id.ll_card_bg);
        // Values are shown exactly as received; the card number is not masked or formatted here.
        tvCardName.setText(bankCard.bankName);
        tvCardType.setText(bankCard.cardType);
        tvCardNo.setText(bankCard.cardNumber);
        // Backgrounds repeat in a cycle of four by position: 0, 4, 8 and so on take shape_bank_1,
        // while 1, 5, 9 and so on take shape_bank_2, the same as position % 4. Only positions 0 to
        // 62 have a case. Any other value, including a negative one, matches no case and leaves
        // the layout's own background on ll_card_bg.
        switch (position) {
            case 0:
                // Each case writes the same name that was already set above, so only the
                // background differs between cases.
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_1);
                break;
            case 1:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_2);
                break;
            case 2:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_3);
                break;
            case 3:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_4);
                break;
            // Position 4 starts the second cycle: 4 % 4 is 0, so it reuses shape_bank_1 like
            // position 0.
            case 4:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_1);
                break;
            case 5:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_2);
                break;
            case 6:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_3);
                break;
            case 7:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_4);
                break;
            case 8:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_1);
                break;
            case 9:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_2);
                break;
            case 10:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_3);
                break;
            case 11:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_4);
                break;
            case 12:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_1);
                break;
            case 13:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_2);
                break;
            case 14:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_3);
                break;
            case 15:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_4);
                break;
            case 16:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_1);
                break;
            case 17:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_2);
                break;
            case 18:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_3);
                break;
            // Position 19 gives 19 % 4 = 3, the fourth background.
            case 19:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_4);
                break;
            case 20:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_1);
                break;
            case 21:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_2);
                break;
            case 22:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_3);
                break;
            case 23:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_4);
                break;
            case 24:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_1);
                break;
            case 25:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_2);
                break;
            case 26:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_3);
                break;
            case 27:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_4);
                break;
            case 28:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_1);
                break;
            case 29:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_2);
                break;
            case 30:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_3);
                break;
            case 31:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_4);
                break;
            case 32:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_1);
                break;
            case 33:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_2);
                break;
            case 34:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_3);
                break;
            case 35:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_4);
                break;
            case 36:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_1);
                break;
            case 37:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_2);
                break;
            case 38:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_3);
                break;
            case 39:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_4);
                break;
            case 40:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_1);
                break;
            case 41:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_2);
                break;
            case 42:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_3);
                break;
            case 43:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_4);
                break;
            case 44:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_1);
                break;
            case 45:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_2);
                break;
            case 46:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_3);
                break;
            case 47:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_4);
                break;
            case 48:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_1);
                break;
            case 49:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_2);
                break;
            case 50:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_3);
                break;
            case 51:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_4);
                break;
            case 52:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_1);
                break;
            case 53:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_2);
                break;
            case 54:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_3);
                break;
            case 55:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_4);
                break;
            case 56:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_1);
                break;
            case 57:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_2);
                break;
            case 58:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_3);
                break;
            case 59:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_4);
                break;
            case 60:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_1);
                break;
            case 61:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_2);
                break;
            // Last handled position: 62 % 4 is 2, so it gets shape_bank_3. A card at position 63
            // or beyond keeps the default background.
            case 62:
                tvCardName.setText(bankCard.bankName);
                llCardBg.setBackgroundResource(R.drawable.shape_bank_3);
                break;
        }
    }

    /**
     * The account lock status is checked first. The unbind sheet only appears from
     * onAccountNotLocked.
     */
    @OnClick(R.id.ll_unbind_card)
    void btUnbindCard() {
        // Fast repeat taps are filtered by the debouncing listener in the binding class. Each
        // accepted tap still starts a new lock check, and each onAccountNotLocked opens its own
        // sheet.
        presenter.checkAccountLock(context);
    }

    /**
     * Builds a new sheet on each call; back and touches outside can't dismiss it, and its title
     * view is hidden.
     */
    private void showUnbindDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getTitleView().setVisibility(View.GONE);
        // Choosing the item starts the unbind screen with only the card id, leaving this activity
        // on the stack behind it.
        dialog.addSheetItem("解除绑定", ActionSheetDialog.SheetItemColor.Blue, item -> {
            Intent intent = new Intent();
            intent.putExtra("id", bankCard.id);
            intent.setClass(context, UnbindPasswordActivity.class);
            // The detail screen does not finish here; it closes when the "closeBankCard" event
            // arrives.
            startActivity(intent);
        });
        dialog.show();

    }

    @OnClick(R.id.bt_back)
    void btBack() {
        // If BankCardListActivity opened this screen, returning there reloads its cards in its
        // onResume.
        finish();
    }

    /**
     * Receives every String posted on the default bus, delivered on the posting thread under
     * EventBus's default thread mode. Strings other than "closeBankCard" are ignored.
     */
    @Subscribe
    public void closeBankCard(String s) {
        // Calling equals on the constant keeps a null s from throwing.
        if ("closeBankCard".equals(s)) {
            // This is the same exit as btBack, so a list screen below reloads on resume and shows
            // the server's current cards.
            finish();
        }
    }

    /**
     * Of the BankCardView callbacks, only onAccountNotLocked acts on this screen. This and
     * the other empty ones do nothing, so loading and error results from the presenter show
     * nothing here.
     */
    @Override
    public void showBankCardLoading() {

    }

    @Override
    public void showBankCards(List<BankCardListBean> bankCardListBeans) {

    }

    @Override
    public void showBankTypeLoading() {

    }

    @Override
    public void showBankTypes(List<BankTypeBean> bankTypeBeans) {

    }

    @Override
    public void showBindCardLoading() {

    }

    @Override
    public void onBindCardFailed(Object msg) {

    }

    @Override
    public void showWithdrawRecordLoading() {

    }

    @Override
    public void showWithdrawRecord(WithDrawRecordBean baseResp) {

    }

    @Override
    public void hideQueryLoading() {

    }

    @Override
    public void onPasswordQueryResult(Object msg) {

    }

    @Override
    public void showBalanceLoading() {

    }

    @Override
    public void showBalance(Object msg) {

    }

    @Override
    public void onPasswordNotSet() {

    }

    @Override
    public void showAccountLockLoading() {

    }

    /**
     * msg is not read; any call, whatever the result body, opens the unbind sheet.
     */
    @Override
    public void onAccountNotLocked(Object msg) {
        showUnbindDialog();
    }

    @Override
    public void onVerifyPasswordError(Object msg) {

    }

    @Override
    public void onUnbindPasswordError(Result<Object> baseResp) {

    }

    @Override
    public void hideVerifyLoading() {

    }

    @Override
    public void onVerifyPasswordResult(Result<Object> baseResp) {

    }

    @Override
    public void showSetPasswordLoading() {

    }

    @Override
    public void onSetPasswordSuccess(Object msg) {

    }

    @Override
    public void onWithdrawSuccess(Object msg) {

    }

    @Override
    public void onWithdrawProgress(Result<Object> baseRe) {

    }

    @Override
    public void onUnbindResult(Object msg) {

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
    public void onQueryStatusSuccess(Object msg) {

    }

    /**
     * Unregisters after super.onDestroy(). Without this, the default bus would keep a reference to
     * the finished activity and keep calling closeBankCard on it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
