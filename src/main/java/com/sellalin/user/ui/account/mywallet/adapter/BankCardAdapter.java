/*
 * Fills each bank card row with the card's bank name, type and number, and gives the row one of
 * four background drawables in turn by its position. Positions 0, 1, 2 and 3 get shape_bank_1, 2,
 * 3 and 4, and then the cycle repeats. Positions 0 to 62 are matched one by one and higher
 * positions by position mod 4; both parts follow the same rule, so any non-negative position p
 * gets shape_bank_((p mod 4) + 1).
 */
package com.sellalin.user.ui.account.mywallet.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.mywallet.bean.BankCardListBean;

import java.util.List;

/**
 * BaseQuickAdapter inflates layoutResId for each row and calls convert to bind a recycled holder
 * to its item.
 */
public class BankCardAdapter extends BaseQuickAdapter<BankCardListBean,BaseViewHolder> {

    /**
     * The layout passed in must contain tv_card_name, tv_card_type, tv_card_no and ll_card_bg,
     * which convert looks up on each bind.
     */
    public BankCardAdapter(int layoutResId, @NonNull List<BankCardListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean item) {
        // getView finds and caches each child by id in the holder; an id absent from the row
        // layout gives null and a NullPointerException on the lines below.
        TextView tv_card_name = helper.getView(R.id.tv_card_name);
        TextView tv_card_type = helper.getView(R.id.tv_card_type);
        TextView tv_card_no = helper.getView(R.id.tv_card_no);
        LinearLayout ll_card_bg = helper.getView(R.id.ll_card_bg);
        // Fields are shown as stored in the bean, with no formatting applied here.
        tv_card_name.setText(item.bankName);
        tv_card_type.setText(item.cardType);
        tv_card_no.setText(item.cardNumber);
        // getLayoutPosition is the holder's row in the RecyclerView, so any header rows the
        // adapter adds shift the cycle, and the colour follows the row on screen, not the item's
        // index in the data list.
        if(helper.getLayoutPosition() == 0){
            // Every matched branch sets a background, which matters because holders are recycled
            // and would otherwise keep the previous row's colour.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        }else if(helper.getLayoutPosition() == 1){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        }else if(helper.getLayoutPosition() == 2){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        }else if(helper.getLayoutPosition() == 3){
            // Position 3 ends the first cycle: 3 mod 4 = 3 gives shape_bank_4.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        }else if(helper.getLayoutPosition() == 4){
            // Position 4 starts the second cycle: 4 mod 4 = 0, back to shape_bank_1.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        }else if(helper.getLayoutPosition() == 5){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        }else if(helper.getLayoutPosition() == 6){
            // Position 6: 6 mod 4 = 2, so shape_bank_3, like position 2.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        }else if(helper.getLayoutPosition() == 7){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        }else if(helper.getLayoutPosition() == 8){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        }else if(helper.getLayoutPosition() == 9){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        }else if(helper.getLayoutPosition() == 10){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        }else if(helper.getLayoutPosition() == 11){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        }else if(helper.getLayoutPosition() == 12){
            // Position 12: 12 mod 4 = 0, shape_bank_1, starting the fourth group of four.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        }else if(helper.getLayoutPosition() == 13){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        }else if(helper.getLayoutPosition() == 14){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        }else if(helper.getLayoutPosition() == 15){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        }else if(helper.getLayoutPosition() == 16){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        }else if(helper.getLayoutPosition() == 17){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        }else if(helper.getLayoutPosition() == 18){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        }else if(helper.getLayoutPosition() == 19){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        }else if(helper.getLayoutPosition() == 20){
            // Position 20: 20 mod 4 = 0, shape_bank_1, matching positions 0, 4, 8 and 16.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        }else if(helper.getLayoutPosition() == 21){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        }else if(helper.getLayoutPosition() == 22){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        }else if(helper.getLayoutPosition() == 23){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        }else if(helper.getLayoutPosition() == 24){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        }else if(helper.getLayoutPosition() == 25){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        }else if(helper.getLayoutPosition() == 26){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        }else if(helper.getLayoutPosition() == 27){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        }else if(helper.getLayoutPosition() == 28){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        }else if(helper.getLayoutPosition() == 29){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        }else if(helper.getLayoutPosition() == 30){
            // Position 30: 30 mod 4 = 2, shape_bank_3; each group of four rows repeats the same
            // four backgrounds in order.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        }else if(helper.getLayoutPosition() == 31){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        }else if(helper.getLayoutPosition() == 32){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        }else if(helper.getLayoutPosition() == 33){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        }else if(helper.getLayoutPosition() == 34){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        }else if(helper.getLayoutPosition() == 35){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        }else if(helper.getLayoutPosition() == 36){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        }else if(helper.getLayoutPosition() == 37){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        }else if(helper.getLayoutPosition() == 38){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        }else if(helper.getLayoutPosition() == 39){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        }else if(helper.getLayoutPosition() == 40){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        }else if(helper.getLayoutPosition() == 41){
            // Position 41: 41 mod 4 = 1, so shape_bank_2, the same as position 1.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        }else if(helper.getLayoutPosition() == 42){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        }else if(helper.getLayoutPosition() == 43){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        }else if(helper.getLayoutPosition() == 44){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        }else if(helper.getLayoutPosition() == 45){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        }else if(helper.getLayoutPosition() == 46){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        }else if(helper.getLayoutPosition() == 47){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        }else if(helper.getLayoutPosition() == 48){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        }else if(helper.getLayoutPosition() == 49){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        }else if(helper.getLayoutPosition() == 50){
            // Position 50: 50 mod 4 = 2, shape_bank_3, as with 30.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        }else if(helper.getLayoutPosition() == 51){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        }else if(helper.getLayoutPosition() == 52){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        }else if(helper.getLayoutPosition() == 53){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        }else if(helper.getLayoutPosition() == 54){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        }else if(helper.getLayoutPosition() == 55){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        }else if(helper.getLayoutPosition() == 56){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        }else if(helper.getLayoutPosition() == 57){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        }else if(helper.getLayoutPosition() == 58){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        }else if(helper.getLayoutPosition() == 59){
            // Position 59: 59 mod 4 = 3, shape_bank_4, last of its group.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        }else if(helper.getLayoutPosition() == 60){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        }else if(helper.getLayoutPosition() == 61){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        }else if(helper.getLayoutPosition() == 62){
            // The listed positions end at 62, and 62 mod 4 = 2 gives shape_bank_3. Later positions
            // use the mod 4 branches below.
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        }else if(helper.getLayoutPosition() % 4 == 0){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_1);
        }else if(helper.getLayoutPosition() % 4 == 1){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_2);
        }else if(helper.getLayoutPosition() % 4 == 2){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_3);
        }else if(helper.getLayoutPosition() % 4 == 3){
            ll_card_bg.setBackgroundResource(R.drawable.shape_bank_4);
        }
    }
}
