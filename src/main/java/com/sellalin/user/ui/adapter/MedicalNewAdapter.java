/*
 * Fills one row per MedicationReminderList time group: the reminder time split around its first
 * colon, plus a nested RecyclerView of that group's MedicationList entries shown by a fresh
 * MedicalDrugAdapter. Button taps in a nested card are forwarded to this adapter's
 * OnItemClickListener with the nested position and the group's list, so the receiver can index the
 * tapped entry. A tap on a card body opens YyDetailActivity with that entry's id. Only the first
 * row shows tv_history_medical, which opens MedicineHistoryActivity.
 */
package com.sellalin.user.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MedicationReminderList;
import com.sellalin.user.ui.reminder.mymedicine.MedicineHistoryActivity;
import com.sellalin.user.ui.reminder.mymedicine.YyDetailActivity;

import java.util.List;

public class MedicalNewAdapter extends BaseQuickAdapter<MedicationReminderList, BaseViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    /**
     * layoutManager and mMedicalDrugAdapter are overwritten on each bind, so they refer only to
     * the most recently bound group.
     */
    private LinearLayoutManager layoutManager;
    private MedicalDrugAdapter mMedicalDrugAdapter;
    private List<MedicationReminderList> data;


    public MedicalNewAdapter(int layoutResId, List<MedicationReminderList> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MedicationReminderList item) {
        TextView tv_sj1 = helper.getView(R.id.tv_sj1);
        TextView tv_sj2 = helper.getView(R.id.tv_sj2);
        TextView tv_history_medical = helper.getView(R.id.tv_history_medical);
        RecyclerView rc_my_drug_list = helper.getView(R.id.rc_my_drug_list);
        // The else branch matters for recycling: a holder that once sat at position 0 must hide
        // the link again elsewhere.
        if (helper.getLayoutPosition() == 0) {
            tv_history_medical.setVisibility(View.VISIBLE);
        } else {
            tv_history_medical.setVisibility(View.GONE);
        }
        // reminderTime must contain a colon: "08:30" splits into "08" and "30", and "08:30:00"
        // into "08" and "30:00". Without a colon, indexOf gives -1 and substring throws.
        String sj1 = item.reminderTime.substring(0, item.reminderTime.indexOf(":"));
        String sj2 = item.reminderTime.substring((sj1.length()) + 1);
        tv_sj1.setText(sj1);
        tv_sj2.setText(sj2);
        // A new nested adapter and layout manager are built on each bind, so nothing from a
        // recycled holder's previous group carries over. The outer list and this row's position
        // are passed along as well.
        mMedicalDrugAdapter = new MedicalDrugAdapter(R.layout.item_medical_new, item.medicationReminders, data, helper.getLayoutPosition());
        rc_my_drug_list.setLayoutManager(layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, the inner list moves with the outer list instead of scrolling
        // by itself.
        rc_my_drug_list.setNestedScrollingEnabled(false);
        rc_my_drug_list.setHasFixedSize(true);
        rc_my_drug_list.setAdapter(mMedicalDrugAdapter);
        mMedicalDrugAdapter.notifyDataSetChanged();
        // This overload takes MedicalDrugAdapter's own listener type for button taps. The
        // BaseQuickAdapter overload below handles taps on a whole card, so neither registration
        // replaces the other.
        mMedicalDrugAdapter.setOnItemClickListener(new MedicalDrugAdapter.OnItemClickListener() {
            @Override
            public void onItemJfClick(View view, int position) {
                if (null != mOnItemClickListener) {
                    // Pairs the nested position with the whole group list. For example, the second
                    // card in a group arrives as position 1 with that group's list.
                    mOnItemClickListener.onItemJfNewClick(view, position, item.medicationReminders);
                }
            }

            @Override
            public void onItemZxClick(View view, int position) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemZxNewClick(view, position, item.medicationReminders);
                }
            }

            @Override
            public void onItemBuyCarShop(View view, int position) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemBuyCarNewShop(view, position, item.medicationReminders);
                }
            }
        });
        mMedicalDrugAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The card position indexes this group's list directly to fetch the id sent to the
                // detail screen.
                intent.putExtra("id", item.medicationReminders.get(position).id);
                intent.setClass(mContext, YyDetailActivity.class);
                mContext.startActivity(intent);
            }
        });

        tv_history_medical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, MedicineHistoryActivity.class));
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 自定义控件需要监听的事件
     *
     */
    public interface OnItemClickListener {

        void onItemJfNewClick(View view, int position, List<MedicationList> item);

        void onItemZxNewClick(View view, int position, List<MedicationList> item);

        void onItemBuyCarNewShop(View view, int position, List<MedicationList> item);
    }

}
