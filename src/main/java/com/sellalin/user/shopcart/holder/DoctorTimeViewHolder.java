/*
 * Holds the views of a cart row that shows a doctor name, a time and a top header area, looking
 * each one up once from the row layout; the base class handles the optional checkbox.
 */
package com.sellalin.user.shopcart.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellalin.user.R;

public class DoctorTimeViewHolder extends ShopItemViewHolder {
    public TextView doctorName;
    public TextView timeText;
    public LinearLayout topHeadLayout;
    public View topHeadView;

    /**
     * checkBoxId is forwarded as the checkbox view id, and -1 leaves checkBox null.
     */
    public DoctorTimeViewHolder(View itemView, int checkBoxId) {
        super(itemView, checkBoxId);
        doctorName = itemView.findViewById(R.id.tv_doctor);
        timeText = itemView.findViewById(R.id.tv_time);
        topHeadLayout = itemView.findViewById(R.id.ll_top_head);
        topHeadView = itemView.findViewById(R.id.vw_top_head);
    }
}
