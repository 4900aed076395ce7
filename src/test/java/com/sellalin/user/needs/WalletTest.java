/*
 * Drives the wallet screens under Robolectric against the test backend: each test types into
 * fields, taps views, and then checks both what the screens show and the request bodies the
 * backend recorded. Screens are chained by taking the intent a screen started through next and
 * opening the following activity with it, so a test walks the path a user would. Tests that need a
 * payment password set one first through paymentPassword. The after-hook closes the opened screens
 * and resets the server, so recorded requests and a balance a withdrawal changed don't carry into
 * the next test.
 */
package com.sellalin.user.needs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.account.accountrecord.AccountRecordActivity;
import com.sellalin.user.ui.account.accountrecord.SelectTimeActivity;
import com.sellalin.user.ui.account.mywallet.MyWalletActivity;
import com.sellalin.user.ui.account.mywallet.bindcard.AddBankCardActivity;
import com.sellalin.user.ui.account.mywallet.bindcard.BankCardListActivity;
import com.sellalin.user.ui.account.mywallet.bindcard.BankTypeActivity;
import com.sellalin.user.ui.account.mywallet.bindcard.VerifyIdentityActivity;
import com.sellalin.user.ui.account.mywallet.bindcard.WithdrawActivity;
import com.sellalin.user.ui.account.mywallet.setpassword.ConfirmPasswordActivity;
import com.sellalin.user.ui.account.mywallet.setpassword.SetPasswordActivity;
import com.sellalin.user.ui.account.mywallet.setpassword.UnbindPasswordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet as the Me tab opens it: balance, payment password, binding and unbinding a bank card, withdrawing. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Runs after every test; the withdrawal test leaves the balance at 0.00 while other tests
     * expect 128.50, and JUnit gives no fixed test order, so the reset must come after each one.
     */
    @After
    public void answersFromData() {
        Backend.closeAll();
        Backend.SERVER.reset();
    }

    /**
     * Waits until the activity has started a screen, fails unless it is of the expected class, and
     * returns the intent so the caller can open that screen with its extras. Robolectric's
     * getNextStartedActivity removes the intent it returns, so two calls on one activity expect
     * two separate starts.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        // The lambda yields null until the activity has started something, which is the value
        // Backend.await is handed to wait on.
        Intent next = Backend.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void showsTheBalanceAndSetsThePaymentPasswordWhenNoneIsSet() {
        // Taken before the wallet opens, so the later request lookup only considers requests made
        // from here on.
        int mark = Backend.mark();
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView money = wallet.findViewById(R.id.tv_wallet_money);
        // The balance arrives asynchronously; the supplier stays null while the view is still
        // empty.
        Backend.await(() -> money.length() > 0 ? true : null);
        assertEquals("128.50", money.getText().toString());
        // With no payment password set yet, the bank-card row leads to setting one rather than to
        // the card list.
        Backend.tap(wallet.findViewById(R.id.rl_bank_card));

        // Only setText is called on the password field, with no button tapped, so entering six
        // digits is itself what makes the screen start the confirmation step.
        Activity first = Robolectric.buildActivity(SetPasswordActivity.class, next(wallet, SetPasswordActivity.class)).setup().get();
        ((EditText) first.findViewById(R.id.et_password)).setText("135790");
        Activity confirm = Robolectric.buildActivity(ConfirmPasswordActivity.class, next(first, ConfirmPasswordActivity.class)).setup().get();
        ((EditText) confirm.findViewById(R.id.et_password)).setText("135790");
        // The password typed twice must reach the backend in the setup request's body.
        assertTrue(Backend.request(mark, "wallet/setup/pwd").body.contains("135790"));
        // A confirmed password moves on to adding a card, which is also how paymentPassword
        // recognises success.
        next(confirm, AddBankCardActivity.class);
    }

    /** A new user's 提现 with no card offers 添加储蓄卡; once his card is added there, 银行卡 opens his card list. */
    @Test
    public void aCardAddedFromTheWithdrawalLeavesTheBankCardRowToTheCardList() {
        // A freshly registered phone number, so the user has no bank card yet.
        Backend.register("13900139007");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the log-in's profile completion
        paymentPassword("135790");
        MyWalletActivity wallet = Backend.open(MyWalletActivity.class, null);
        Backend.tap(wallet.findViewById(R.id.rl_tx));
        // Searches every shown dialog for a confirm button reading 添加储蓄卡; the supplier returns
        // null until that dialog appears, and the button found is the one tapped next.
        TextView addCard = Backend.await(() -> ShadowDialog.getShownDialogs().stream().map(d -> (TextView) d.findViewById(R.id.tv_confirm))
                .filter(v -> v != null && "添加储蓄卡".contentEquals(v.getText())).findFirst().orElse(null));
        Backend.tap(addCard);
        Activity add = Backend.open(AddBankCardActivity.class, next(wallet, AddBankCardActivity.class));
        ((EditText) add.findViewById(R.id.ed_bank_sfz)).setText("110101199001011234");
        ((EditText) add.findViewById(R.id.ed_bank_no)).setText("6214830100001234");
        Backend.tap(add.findViewById(R.id.ll_select_bank));
        Activity types = Backend.open(BankTypeActivity.class, next(add, BankTypeActivity.class));
        // Picks the first row of the bank-type list once it has rows; the other test shows that
        // row is 招商银行.
        Backend.tap(Backend.rows(types.findViewById(R.id.rc_bank_type), 2).findViewHolderForAdapterPosition(0).itemView);
        ((EditText) add.findViewById(R.id.ed_bank_khy)).setText("招商银行北京分行");
        ((EditText) add.findViewById(R.id.ed_bank_phone)).setText("13900000000");
        ((EditText) add.findViewById(R.id.ed_bank_code)).setText(Backend.sms("13900000000", () -> Backend.tap(add.findViewById(R.id.tv_band_code))));
        Backend.tap(add.findViewById(R.id.tv_bind_card));
        // The add screen finishes only after a successful bind, so waiting for it means the card
        // now exists on the backend.
        Backend.await(() -> add.isFinishing() ? true : null);

        // The same row that led to setting a password now leads to the card list, because a
        // password is set and a card is bound.
        Backend.tap(wallet.findViewById(R.id.rl_bank_card));
        Activity cards = Backend.open(BankCardListActivity.class, next(wallet, BankCardListActivity.class));
        Backend.text(Backend.row(cards.findViewById(R.id.rc_bank_card_list), 2, 0), "6214830100001234"); // his card, above the footer
    }

    /** Every field filled, and the code that the SMS to the card's phone carries (a code that doesn't fit is refused). */
    @Test
    public void bindsABankCardOnceEveryFieldIsFilled() {
        int mark = Backend.mark();
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        // Tapping bind on an empty form stops at the first check, the ID number, so no bind
        // request is made.
        Backend.tap(add.findViewById(R.id.tv_bind_card));
        assertEquals("请输入身份证号码", Backend.toast());
        ((EditText) add.findViewById(R.id.ed_bank_sfz)).setText("110101199001011234");
        ((EditText) add.findViewById(R.id.ed_bank_no)).setText("6214830100001234");
        Backend.tap(add.findViewById(R.id.ll_select_bank));
        // Leaving the bank-type list without choosing must just close it; the add screen is then
        // still waiting for a choice.
        Activity left = Backend.open(BankTypeActivity.class, next(add, BankTypeActivity.class));
        Backend.tap(left.findViewById(R.id.bt_back)); // 返回
        assertTrue(left.isFinishing());
        Backend.tap(add.findViewById(R.id.ll_select_bank));
        Activity types = Robolectric.buildActivity(BankTypeActivity.class, next(add, BankTypeActivity.class)).setup().get();
        RecyclerView rv = Backend.rows(types.findViewById(R.id.rc_bank_type), 2);
        Backend.tap(rv.findViewHolderForAdapterPosition(0).itemView);
        // Choosing the first type writes its name back into the add screen's bank field.
        assertEquals("招商银行", ((TextView) add.findViewById(R.id.tv_bank_type)).getText().toString());
        ((EditText) add.findViewById(R.id.ed_bank_khy)).setText("招商银行北京分行");
        ((EditText) add.findViewById(R.id.ed_bank_phone)).setText("13900000000");
        TextView getCode = add.findViewById(R.id.tv_band_code);
        String code = Backend.sms("13900000000", () -> Backend.tap(getCode));
        // Confirms the SMS request went out with the typed phone number in its path.
        Backend.request(mark, "wallet/bind/bankcard/sms/13900000000");
        // Once the code is sent the button counts down, showing text such as 59s.
        Backend.await(() -> getCode.getText().toString().matches("\\d+s"));
        assertNotEquals(((ColorDrawable) getCode.getBackground()).getColor(), getCode.getCurrentTextColor()); // the count stands out
        ((EditText) add.findViewById(R.id.ed_bank_code)).setText(code.equals("483920") ? "483921" : "483920");
        Backend.tap(add.findViewById(R.id.tv_bind_card));
        // A wrong code is refused with a toast and the screen stays open for another try.
        Backend.await(() -> "验证码错误".equals(Backend.toast()) ? true : null);
        assertFalse(add.isFinishing());
        // A fresh mark, so the bind request found next is the retry, not the refused attempt.
        int again = Backend.mark();
        ((EditText) add.findViewById(R.id.ed_bank_code)).setText(code);
        Backend.tap(add.findViewById(R.id.tv_bind_card));
        String body = Backend.request(again, "wallet/bind/bankcard").body;
        // The bind request carries the card number, the bank code CMB for the chosen 招商银行, and the
        // correct SMS code.
        assertTrue(body, body.contains("6214830100001234") && body.contains("CMB") && body.contains(code));
        Backend.await(() -> add.isFinishing() ? true : null);
    }

    /**
     * A forgotten payment password: the code screen, as the password dialog's "forgot" opens it, sends the SMS code to
     * the session's phone and counts down; the new password is taken with that code, not with one that doesn't fit.
     */
    @Test
    public void aForgottenPasswordIsSetAgainWithItsSmsCode() {
        // A password must already exist for the forgotten-password path to have something to
        // replace.
        paymentPassword("135790");
        int mark = Backend.mark();
        // The forget flag opens the code screen the way the password dialog's forgot link does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyIdentityActivity.class).putExtra("flag", "forget");
        Activity verify = Backend.open(VerifyIdentityActivity.class, intent);
        TextView getCode = verify.findViewById(R.id.tv_band_code);
        // The code goes to the session's own phone, 13800000000, not to a number typed on the
        // screen.
        String code = Backend.sms("13800000000", () -> Backend.tap(getCode));
        Backend.request(mark, "wallet/retrieve/pwd/sms");
        Backend.await(() -> getCode.getText().toString().matches("\\d+s"));
        assertNotEquals(((ColorDrawable) getCode.getBackground()).getColor(), getCode.getCurrentTextColor()); // the count stands out
        // Same trick as in the bind test: a code that cannot equal the real one, which must be
        // refused.
        Activity refused = newPassword(verify, code.equals("483920") ? "483921" : "483920");
        Backend.await(() -> "验证码错误".equals(Backend.toast()) ? true : null);
        assertFalse(refused.isFinishing());
        // The second attempt reuses the same code screen, typing the right code and the new
        // password again.
        Activity taken = newPassword(verify, code);
        Backend.await(() -> taken.isFinishing() ? true : null);
        // latest rather than request, since two retrieve requests were sent after the mark and the
        // one to check is the accepted last one.
        assertTrue(Backend.latest(mark, "wallet/retrieve/pwd").body.contains(code));
    }

    /** The code typed on the code screen, then the new password 246810 twice; the confirmation screen. */
    private static Activity newPassword(Activity verify, String code) {
        ((EditText) verify.findViewById(R.id.ed_bank_code)).setText(code);
        // Each call makes the code screen start a fresh SetPasswordActivity, which next consumes.
        Backend.tap(verify.findViewById(R.id.tv_next));
        Activity first = Backend.open(SetPasswordActivity.class, next(verify, SetPasswordActivity.class));
        ((EditText) first.findViewById(R.id.et_password)).setText("246810");
        // After the first entry the flow moves to confirmation; typing the same six digits there
        // submits.
        Activity confirm = Backend.open(ConfirmPasswordActivity.class, next(first, ConfirmPasswordActivity.class));
        ((EditText) confirm.findViewById(R.id.et_password)).setText("246810");
        return confirm;
    }

    @Test
    public void withdrawsToTheDefaultCardWithThePaymentPassword() {
        // The withdrawal's password dialog needs a password set beforehand.
        paymentPassword("135790");
        int mark = Backend.mark();
        WithdrawActivity withdraw = Backend.open(WithdrawActivity.class, null);
        TextView amount = withdraw.findViewById(R.id.tv_withdraw_money);
        // The amount field fills asynchronously with the whole balance, 128.50.
        Backend.await(() -> amount.length() > 0 ? true : null);
        assertEquals("128.50", amount.getText().toString());
        Backend.tap(withdraw.findViewById(R.id.tv_withdraw));
        // The payment password dialog opened by the withdraw button; entering six digits submits
        // without any tap.
        EditText password = Backend.dialogWith(R.id.et_password).findViewById(R.id.et_password);
        password.setText("135790");
        // Luminance below 0.5 means dark text, readable on the light digit boxes.
        assertTrue(Color.luminance(password.getCurrentTextColor()) < 0.5f); // dark digits on the light boxes
        String body = Backend.request(mark, "wallet/withdrawal/apply").body;
        // The apply request carries the amount, the card id 11 (the same id the unbind test uses),
        // and the password.
        assertTrue(body, body.contains("128.50") && body.contains("11") && body.contains("135790"));
        Backend.await(() -> withdraw.isFinishing() ? true : null);
        // Success closes the screen and toasts 提现成功.
        assertEquals("提现成功", Backend.toast());

        MyWalletActivity wallet = Backend.open(MyWalletActivity.class, null);
        TextView money = wallet.findViewById(R.id.tv_wallet_money);
        // The whole balance was withdrawn, so the wallet now shows 0.00.
        Backend.await(() -> "0.00".contentEquals(money.getText()) ? true : null);
        AccountRecordActivity records = Backend.open(AccountRecordActivity.class, null);
        Backend.tap(records.findViewById(R.id.ll_select_time));
        Activity time = Backend.open(SelectTimeActivity.class, next(records, SelectTimeActivity.class));
        // 全部时间 widens the record list so today's withdrawal is included whatever range was
        // selected.
        Backend.tap(time.findViewById(R.id.cb_all)); // 全部时间
        View newest = Backend.row(records.findViewById(R.id.recyclerView), 4, 0); // newest first, as the list asks
        Backend.text(newest, "-128.50");
        // The record is dated with today's date, as LocalDate's ISO form prints it.
        Backend.text(newest, java.time.LocalDate.now().toString()); // the withdrawal's own time
        // A standalone time picker, opened only to check that its back arrow closes it.
        Activity again = Backend.open(SelectTimeActivity.class, null);
        Backend.tap(again.findViewById(R.id.iv_begin)); // 返回
        assertTrue(again.isFinishing());
    }

    @Test
    public void aWrongPaymentPasswordKeepsTheWithdrawalOpen() {
        paymentPassword("135790");
        // Taken so the wait below finds the apply request made after the wrong password.
        int mark = Backend.mark();
        WithdrawActivity withdraw = Backend.open(WithdrawActivity.class, null);
        TextView amount = withdraw.findViewById(R.id.tv_withdraw_money);
        Backend.await(() -> amount.length() > 0 ? true : null);
        Backend.tap(withdraw.findViewById(R.id.tv_withdraw));
        Dialog dialog = Backend.dialogWith(R.id.et_password);
        ((EditText) dialog.findViewById(R.id.et_password)).setText("111111");
        Backend.request(mark, "wallet/withdrawal/apply");
        TextView tip = dialog.findViewById(R.id.tv_error_tip);
        // Only the start is compared, so any text following the error message in the tip doesn't
        // matter.
        Backend.await(() -> tip.getText().toString().startsWith("支付密码错误") ? true : null);
        // The dialog stays open for another attempt instead of closing the screen.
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
        // The card to unbind is passed by its id in the id extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnbindPasswordActivity.class).putExtra("id", "11");
        Activity unbind = Backend.open(UnbindPasswordActivity.class, intent);
        EditText password = unbind.findViewById(R.id.et_password);
        password.setText("111111");
        Backend.request(mark, "wallet/unbind/bankcard");
        // A wrong password brings up a dialog titled 密码错误; dialogTitled returns null until it is
        // showing.
        TextView title = (TextView) Backend.await(() -> dialogTitled("密码错误"));
        // The confirm button of that dialog is reached through the title's root view, since both
        // sit in the same dialog.
        Backend.tap(title.getRootView().findViewById(R.id.tv_confirm)); // 重试
        password.setText("135790");
        // The right password unbinds the card and closes the screen.
        Backend.await(() -> unbind.isFinishing() ? true : null);

        WithdrawActivity withdraw = Backend.open(WithdrawActivity.class, null);
        TextView card = withdraw.findViewById(R.id.tv_bank_name);
        // With card 11 gone, the withdrawal shows another card whose name starts with 工商银行.
        Backend.await(() -> card.getText().toString().startsWith("工商银行") ? true : null); // the card left
    }

    /** The title view of the shown dialog with that title. */
    private static TextView dialogTitled(String title) {
        // Robolectric's getShownDialogs keeps dialogs that were dismissed since, hence the
        // isShowing check below.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(R.id.title);
            if (dialog.isShowing() && view != null && title.contentEquals(view.getText())) {
                return view;
            }
        }
        // Null when no showing dialog has that title, so a supplier built on this method keeps
        // waiting.
        return null;
    }

    /** Sets the payment password as its confirmation screen does, and waits for the answer. */
    private static void paymentPassword(String password) {
        // The passWord extra stands for the first entry, so the confirmation screen can be opened
        // directly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmPasswordActivity.class).putExtra("passWord", password);
        Activity confirm = Backend.open(ConfirmPasswordActivity.class, intent);
        ((EditText) confirm.findViewById(R.id.et_password)).setText(password);
        // Waiting for the add-card start shows the password was accepted, and consumes that intent
        // so later next calls don't see it.
        next(confirm, AddBankCardActivity.class);
    }
}
