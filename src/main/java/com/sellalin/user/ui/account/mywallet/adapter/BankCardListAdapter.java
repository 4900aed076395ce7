/*
 * Binds bank cards to rows of a caller-supplied layout. Each row shows the bank name, card type
 * and card number in three TextViews. The row's ll_card_bg background is chosen by the holder's
 * layout position, cycling through shape_bank_1 to shape_bank_4. Positions 0 to 62 are listed one
 * by one. Every later position falls to the mod 4 branches at the end, which give the same colours
 * the listed ones do. So the colour depends only on where the row sits, not on which card it
 * holds: if cards are reordered or removed, their colours shift to match their new places.
 */
package com.sellalin.user.ui.account.mywallet.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.mywallet.bean.BankCardListBean;

import java.util.List;

public class BankCardListAdapter extends BaseQuickAdapter<BankCardListBean, BaseViewHolder> {
    /**
     * layoutResId must contain the views tv_card_name, tv_card_type, tv_card_no and ll_card_bg,
     * because convert looks each one up and uses it without a null check.
     */
    public BankCardListAdapter(int layoutResId, List<BankCardListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean item) {
        // Runs on every bind, including binds into recycled holders. Text and background are both
        // set each time, so no row keeps values from the card it showed before.
        TextView tv_card_name = helper.getView(R.id.tv_card_name);
        TextView tvCardType = helper.getView(R.id.tv_card_type);
        TextView tv_card_no = helper.getView(R.id.tv_card_no);
        // This container receives the background drawable; the three TextViews sit on top of it.
        LinearLayout ll_card_bg = helper.getView(R.id.ll_card_bg);
        tv_card_name.setText(item.bankName);
        tvCardType.setText(item.cardType);
        tv_card_no.setText(item.cardNumber);
        // getLayoutPosition is the holder's place in the RecyclerView, not the card's index in the
        // data list. Any header views the base adapter puts before the rows would therefore shift
        // the colour cycle by the number of headers. The branches are tested in order and the
        // first match wins, so an explicit position is never reached by the mod 4 tests below.
        if (helper.getLayoutPosition() == 0) {
            // Position 0 starts the cycle: 0 mod 4 = 0 gives shape_bank_1, and the pattern 1, 2,
            // 3, 4 repeats every four rows.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        } else if (helper.getLayoutPosition() == 1) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        } else if (helper.getLayoutPosition() == 2) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        } else if (helper.getLayoutPosition() == 3) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        } else if (helper.getLayoutPosition() == 4) {
            // Position 4 repeats the colour of position 0 because 4 mod 4 = 0. Likewise position 5
            // gives shape_bank_2, 6 gives shape_bank_3 and 7 gives shape_bank_4.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        } else if (helper.getLayoutPosition() == 5) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        } else if (helper.getLayoutPosition() == 6) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        } else if (helper.getLayoutPosition() == 7) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        } else if (helper.getLayoutPosition() == 8) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        } else if (helper.getLayoutPosition() == 9) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        } else if (helper.getLayoutPosition() == 10) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        } else if (helper.getLayoutPosition() == 11) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        } else if (helper.getLayoutPosition() == 12) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        } else if (helper.getLayoutPosition() == 13) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        } else if (helper.getLayoutPosition() == 14) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        } else if (helper.getLayoutPosition() == 15) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        } else if (helper.getLayoutPosition() == 16) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        } else if (helper.getLayoutPosition() == 17) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        } else if (helper.getLayoutPosition() == 18) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        } else if (helper.getLayoutPosition() == 19) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        } else if (helper.getLayoutPosition() == 20) {
            // Example: position 20 gives 20 mod 4 = 0, so shape_bank_1, the same result the mod 4
            // rule would give.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        } else if (helper.getLayoutPosition() == 21) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        } else if (helper.getLayoutPosition() == 22) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        } else if (helper.getLayoutPosition() == 23) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        } else if (helper.getLayoutPosition() == 24) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        } else if (helper.getLayoutPosition() == 25) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        } else if (helper.getLayoutPosition() == 26) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        } else if (helper.getLayoutPosition() == 27) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        } else if (helper.getLayoutPosition() == 28) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        } else if (helper.getLayoutPosition() == 29) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        } else if (helper.getLayoutPosition() == 30) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        } else if (helper.getLayoutPosition() == 31) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        } else if (helper.getLayoutPosition() == 32) {
            // Every listed position keeps the rule that remainder 0 gives shape_bank_1, so the
            // list could be replaced by the mod 4 branches without changing any colour. For
            // example, 32 mod 4 = 0 gives shape_bank_1.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        } else if (helper.getLayoutPosition() == 33) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        } else if (helper.getLayoutPosition() == 34) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        } else if (helper.getLayoutPosition() == 35) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        } else if (helper.getLayoutPosition() == 36) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        } else if (helper.getLayoutPosition() == 37) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        } else if (helper.getLayoutPosition() == 38) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        } else if (helper.getLayoutPosition() == 39) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        } else if (helper.getLayoutPosition() == 40) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        } else if (helper.getLayoutPosition() == 41) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        } else if (helper.getLayoutPosition() == 42) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        } else if (helper.getLayoutPosition() == 43) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        } else if (helper.getLayoutPosition() == 44) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        } else if (helper.getLayoutPosition() == 45) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        } else if (helper.getLayoutPosition() == 46) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        } else if (helper.getLayoutPosition() == 47) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        } else if (helper.getLayoutPosition() == 48) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        } else if (helper.getLayoutPosition() == 49) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        } else if (helper.getLayoutPosition() == 50) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        } else if (helper.getLayoutPosition() == 51) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        } else if (helper.getLayoutPosition() == 52) {
            // Example: position 52 gives 52 mod 4 = 0, so shape_bank_1.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        } else if (helper.getLayoutPosition() == 53) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        } else if (helper.getLayoutPosition() == 54) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        } else if (helper.getLayoutPosition() == 55) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        } else if (helper.getLayoutPosition() == 56) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        } else if (helper.getLayoutPosition() == 57) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        } else if (helper.getLayoutPosition() == 58) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        } else if (helper.getLayoutPosition() == 59) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        } else if (helper.getLayoutPosition() == 60) {
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        } else if (helper.getLayoutPosition() == 61) {
            // Position 61 gives 61 mod 4 = 1, so shape_bank_2.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        } else if (helper.getLayoutPosition() == 62) {
            // The listed positions end at 62, and 62 mod 4 = 2 gives shape_bank_3. Later positions
            // use the mod 4 branches below.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        } else if (helper.getLayoutPosition() % 4 == 0) {
            // Reached only for positions outside 0 to 62. For example, position 64 gives 64 mod 4
            // = 0 and so shape_bank_1.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        } else if (helper.getLayoutPosition() % 4 == 1) {
            // Example: position 65 gives 65 mod 4 = 1, so shape_bank_2.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        } else if (helper.getLayoutPosition() % 4 == 2) {
            // Example: position 66 gives 66 mod 4 = 2, so shape_bank_3.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        } else if (helper.getLayoutPosition() % 4 == 3) {
            // Example: position 63 is not listed, and 63 mod 4 = 3 gives shape_bank_4. A negative
            // position matches no branch, because Java's % keeps the sign, so the background would
            // be left as it was.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        }
    }
}
