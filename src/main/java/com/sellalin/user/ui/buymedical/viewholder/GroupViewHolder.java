/*
 * Cart group header holder: passes its checkbox id to the base class and looks up the doctor, time
 * and top-header views as public fields.
 */
package com.sellalin.user.ui.buymedical.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellalin.user.R;

public class GroupViewHolder extends CartViewHolder {
	public TextView tv_doctor, tv_time;
	public LinearLayout llTopHead;
	public View vw_top_head;

	public GroupViewHolder(View itemView, int checkBoxId) {
		// A checkBoxId of -1 leaves mCheckBox null.
		super(itemView, checkBoxId);
		tv_doctor = (TextView) itemView.findViewById(R.id.tv_doctor);
		tv_time = (TextView) itemView.findViewById(R.id.tv_time);
		llTopHead = (LinearLayout) itemView.findViewById(R.id.ll_top_head);
		vw_top_head = (View) itemView.findViewById(R.id.vw_top_head);
	}
}
