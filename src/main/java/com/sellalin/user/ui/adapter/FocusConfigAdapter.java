/*
 * Lists focus settings as rows of a label and a switch, and reports switch changes to the single
 * listener the host sets through setListener. convert picks the label from the item's type and
 * sets the switch from its value. It then attaches a fresh change listener that forwards the view,
 * the row position and the new state.
 */
package com.sellalin.user.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.suke.widget.SwitchButton;
import com.sellalin.user.R;
import com.sellalin.user.bean.FocusConfigsList;

import java.util.List;

public class FocusConfigAdapter extends BaseQuickAdapter<FocusConfigsList, BaseViewHolder> {

    /**
     * This field is read when the switch changes, so setListener works whether it is called before
     * or after rows are bound. While it is null, switch changes are dropped.
     */
    private OnSwitchCheckedListener listener;

    public FocusConfigAdapter(int layoutResId, @Nullable List<FocusConfigsList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, FocusConfigsList item) {

        TextView tv_config_name = (TextView) helper.getView(R.id.tv_config_name);
        SwitchButton switch_loan = helper.getView(R.id.switch_loan);

        // Only types 2 to 5 set a label. Any other type leaves whatever text the recycled row
        // already showed.
        if (item.type == 2) {
            tv_config_name.setText("今日提醒");
        } else if (item.type == 3) {
            tv_config_name.setText("我的药物");
        } else if (item.type == 4) {
            tv_config_name.setText("健康数据");
        } else if (item.type == 5) {
            tv_config_name.setText("我的医生");
        }

        // A value of 1 turns the switch on; every other value, including 0, turns it off.
        if (item.value == 1) {
            switch_loan.setChecked(true);
        } else {
            switch_loan.setChecked(false);
        }

        // A new listener replaces the previous one on each bind, so a recycled switch never
        // reports for the item it used to show.
        switch_loan.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (listener != null) {
                    // The position is read at the moment of the change, not at bind time, so it
                    // follows any later moves of the row.
                    listener.onItemCheckedChanged(view, helper.getLayoutPosition(), isChecked);
                }
            }
        });
    }

    public void setListener(OnSwitchCheckedListener listener) {
        this.listener = listener;
    }

    public interface OnSwitchCheckedListener {
        void onItemCheckedChanged(View v, int position, boolean isChecked);
    }

}
