package com.sellalin.user.needs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.account.accountrecord.AccountRecordActivity;
import com.sellalin.user.ui.account.accountrecord.SelectTimeActivity;
import com.sellalin.user.ui.account.mywallet.MyWalletActivity;
import com.sellalin.user.ui.account.mywallet.bindcard.AddBankCardActivity;
import com.sellalin.user.ui.account.mywallet.bindcard.BankTypeActivity;
import com.sellalin.user.ui.account.mywallet.bindcard.VerifyIdentityActivity;
import com.sellalin.user.ui.account.mywallet.bindcard.WithdrawActivity;
import com.sellalin.user.ui.account.mywallet.setpassword.ConfirmPasswordActivity;
import com.sellalin.user.ui.account.mywallet.setpassword.SetPasswordActivity;
import com.sellalin.user.ui.account.mywallet.setpassword.UnbindPasswordActivity;
import com.sellalin.user.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet as the Me tab opens it: balance, payment password, binding and unbinding a bank card, withdrawing. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** Logged in as the first seed user: the stand-in answers each user his own things. */
    @Before
    public void firstUsersSession() {
        SpUtil.put("token", "token-1001");
        SpUtil.put("user_id", "1001");
    }

    @After
    public void answersFromData() {
        Backend.closeAll();
        Backend.SERVER.reset();
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent next = Backend.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void showsTheBalanceAndSetsThePaymentPasswordWhenNoneIsSet() {
        int mark = Backend.mark();
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView money = wallet.findViewById(R.id.tv_wallet_money);
        Backend.await(() -> money.length() > 0 ? true : null);
        assertEquals("128.50", money.getText().toString());
        Backend.tap(wallet.findViewById(R.id.rl_bank_card));

        Activity first = Robolectric.buildActivity(SetPasswordActivity.class, next(wallet, SetPasswordActivity.class)).setup().get();
        ((EditText) first.findViewById(R.id.et_password)).setText("135790");
        Activity confirm = Robolectric.buildActivity(ConfirmPasswordActivity.class, next(first, ConfirmPasswordActivity.class)).setup().get();
        ((EditText) confirm.findViewById(R.id.et_password)).setText("135790");
        assertTrue(Backend.request(mark, "wallet/setup/pwd").body.contains("135790"));
        next(confirm, AddBankCardActivity.class);
    }

    @Test
    public void bindsABankCardOnceEveryFieldIsFilled() {
        int mark = Backend.mark();
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        Backend.tap(add.findViewById(R.id.tv_bind_card));
        assertEquals("请输入身份证号码", Backend.toast());
        ((EditText) add.findViewById(R.id.ed_bank_sfz)).setText("110101199001011234");
        ((EditText) add.findViewById(R.id.ed_bank_no)).setText("6214830100001234");
        Backend.tap(add.findViewById(R.id.ll_select_bank));
        Activity types = Robolectric.buildActivity(BankTypeActivity.class, next(add, BankTypeActivity.class)).setup().get();
        RecyclerView rv = Backend.rows(types.findViewById(R.id.rc_bank_type), 2);
        Backend.tap(rv.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("招商银行", ((TextView) add.findViewById(R.id.tv_bank_type)).getText().toString());
        ((EditText) add.findViewById(R.id.ed_bank_khy)).setText("招商银行北京分行");
        ((EditText) add.findViewById(R.id.ed_bank_phone)).setText("13800000000");
        TextView getCode = add.findViewById(R.id.tv_band_code);
        Backend.tap(getCode);
        Backend.request(mark, "wallet/bind/bankcard/sms/13800000000");
        Backend.await(() -> getCode.getText().toString().matches("\\d+s"));
        assertNotEquals(((ColorDrawable) getCode.getBackground()).getColor(), getCode.getCurrentTextColor()); // the count stands out
        ((EditText) add.findViewById(R.id.ed_bank_code)).setText("1234");
        Backend.tap(add.findViewById(R.id.tv_bind_card));
        String body = Backend.request(mark, "wallet/bind/bankcard").body;
        assertTrue(body, body.contains("6214830100001234") && body.contains("CMB") && body.contains("1234"));
        Backend.await(() -> add.isFinishing() ? true : null);
    }

    /** A forgotten payment password: the code screen, as the password dialog's "forgot" opens it, sends the SMS code and counts down. */
    @Test
    public void aForgottenPasswordGetsItsSmsCode() {
        int mark = Backend.mark();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyIdentityActivity.class).putExtra("flag", "forget");
        Activity verify = Robolectric.buildActivity(VerifyIdentityActivity.class, intent).setup().get();
        TextView getCode = verify.findViewById(R.id.tv_band_code);
        Backend.tap(getCode);
        Backend.request(mark, "wallet/retrieve/pwd/sms");
        Backend.await(() -> getCode.getText().toString().matches("\\d+s"));
        assertNotEquals(((ColorDrawable) getCode.getBackground()).getColor(), getCode.getCurrentTextColor()); // the count stands out
    }

    @Test
    public void withdrawsToTheDefaultCardWithThePaymentPassword() {
        paymentPassword("135790");
        int mark = Backend.mark();
        WithdrawActivity withdraw = Backend.open(WithdrawActivity.class, null);
        TextView amount = withdraw.findViewById(R.id.tv_withdraw_money);
        Backend.await(() -> amount.length() > 0 ? true : null);
        assertEquals("128.50", amount.getText().toString());
        Backend.tap(withdraw.findViewById(R.id.tv_withdraw));
        EditText password = Backend.dialogWith(R.id.et_password).findViewById(R.id.et_password);
        password.setText("135790");
        assertTrue(Color.luminance(password.getCurrentTextColor()) < 0.5f); // dark digits on the light boxes
        String body = Backend.request(mark, "wallet/withdrawal/apply").body;
        assertTrue(body, body.contains("128.50") && body.contains("11") && body.contains("135790"));
        Backend.await(() -> withdraw.isFinishing() ? true : null);
        assertEquals("提现成功", Backend.toast());

        MyWalletActivity wallet = Backend.open(MyWalletActivity.class, null);
        TextView money = wallet.findViewById(R.id.tv_wallet_money);
        Backend.await(() -> "0.00".contentEquals(money.getText()) ? true : null);
        AccountRecordActivity records = Backend.open(AccountRecordActivity.class, null);
        Backend.tap(records.findViewById(R.id.ll_select_time));
        Activity time = Backend.open(SelectTimeActivity.class, next(records, SelectTimeActivity.class));
        Backend.tap(time.findViewById(R.id.cb_all)); // 全部时间
        RecyclerView list = Backend.rows(records.findViewById(R.id.recyclerView), 4);
        Backend.text(list, "-128.50");
        Backend.text(list, java.time.LocalDate.now().toString()); // the withdrawal's own time
    }

    @Test
    public void aWrongPaymentPasswordKeepsTheWithdrawalOpen() {
        paymentPassword("135790");
        int mark = Backend.mark();
        WithdrawActivity withdraw = Backend.open(WithdrawActivity.class, null);
        TextView amount = withdraw.findViewById(R.id.tv_withdraw_money);
        Backend.await(() -> amount.length() > 0 ? true : null);
        Backend.tap(withdraw.findViewById(R.id.tv_withdraw));
        Dialog dialog = Backend.dialogWith(R.id.et_password);
        ((EditText) dialog.findViewById(R.id.et_password)).setText("111111");
        Backend.request(mark, "wallet/withdrawal/apply");
        TextView tip = dialog.findViewById(R.id.tv_error_tip);
        Backend.await(() -> tip.getText().toString().startsWith("支付密码错误") ? true : null);
        assertTrue(dialog.isShowing());
        MyWalletActivity wallet = Backend.open(MyWalletActivity.class, null);
        TextView money = wallet.findViewById(R.id.tv_wallet_money);
        Backend.await(() -> money.length() > 0 ? true : null);
        assertEquals("128.50", money.getText().toString()); // nothing withdrawn
    }

    @Test
    public void unbindingACardAsksForThePaymentPassword() {
        paymentPassword("135790");
        int mark = Backend.mark();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnbindPasswordActivity.class).putExtra("id", "11");
        Activity unbind = Backend.open(UnbindPasswordActivity.class, intent);
        EditText password = unbind.findViewById(R.id.et_password);
        password.setText("111111");
        Backend.request(mark, "wallet/unbind/bankcard");
        TextView title = (TextView) Backend.await(() -> dialogTitled("密码错误"));
        Backend.tap(title.getRootView().findViewById(R.id.tv_confirm)); // 重试
        password.setText("135790");
        Backend.await(() -> unbind.isFinishing() ? true : null);

        WithdrawActivity withdraw = Backend.open(WithdrawActivity.class, null);
        TextView card = withdraw.findViewById(R.id.tv_bank_name);
        Backend.await(() -> card.getText().toString().startsWith("工商银行") ? true : null); // the card left
    }

    /** The title view of the shown dialog with that title. */
    private static TextView dialogTitled(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(R.id.title);
            if (dialog.isShowing() && view != null && title.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    /** Sets the payment password as its confirmation screen does, and waits for the answer. */
    private static void paymentPassword(String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmPasswordActivity.class).putExtra("passWord", password);
        Activity confirm = Backend.open(ConfirmPasswordActivity.class, intent);
        ((EditText) confirm.findViewById(R.id.et_password)).setText(password);
        next(confirm, AddBankCardActivity.class);
    }
}
