/*
 * Shows medication reminders grouped by time. Each outer row splits its reminder time across two
 * text views and hosts a nested list of the drugs due at that time, built with a fresh
 * DrugMedicationAdapter on every bind. Button taps in the nested rows are passed, together with
 * that row's drug list, to one OnChildClickListener set by the host screen. Tapping a drug row
 * opens its detail screen, and only the first row carries a link to the history screen.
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

public class ReminderTimeAdapter extends BaseQuickAdapter<MedicationReminderList, BaseViewHolder> {
    /**
     * Holds the same list reference given to the constructor. Each nested adapter receives it
     * along with the outer row position.
     */
    private List<MedicationReminderList> reminders;
    /**
     * These two fields are overwritten on every bind, so they only refer to the row bound most
     * recently.
     */
    private DrugMedicationAdapter drugAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Stays null until setOnChildClickListener is called; while it is null, nested button taps are
     * dropped.
     */
    private OnChildClickListener childClickListener;

    public ReminderTimeAdapter(int layoutResId, @androidx.annotation.Nullable List<MedicationReminderList> data) {
        super(layoutResId, data);
        reminders = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicationReminderList item) {
        TextView tvTime = (TextView) helper.getView(R.id.tv_sj1);
        TextView tvTime2 = (TextView) helper.getView(R.id.tv_sj2);
        TextView tvHistoryMedical = (TextView) helper.getView(R.id.tv_history_medical);
        RecyclerView rcMyDrugList = (RecyclerView) helper.getView(R.id.rc_my_drug_list);
        // Only the row at layout position 0 shows the history link. Other rows set it to GONE so
        // that a recycled view does not keep it.
        if (helper.getLayoutPosition() == 0) {
            tvHistoryMedical.setVisibility(View.VISIBLE);
        } else {
            tvHistoryMedical.setVisibility(View.GONE);
        }
        String s = item.reminderTime;
        // reminderTime must contain a colon, or indexOf returns -1 and substring throws. "08:30"
        // becomes "08" and "30", and everything after the first colon goes to the second view.
        String time1 = s.substring(0, s.indexOf(":"));
        String time2 = item.reminderTime.substring(time1.length() + 1);
        tvTime.setText(time1);
        tvTime2.setText(time2);
        drugAdapter = new DrugMedicationAdapter(R.layout.item_medical_new, item.medicationReminders, reminders,
                helper.getLayoutPosition());
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rcMyDrugList.setLayoutManager(layoutManager);
        // With nested scrolling off, the outer list handles scrolling over these inner rows.
        rcMyDrugList.setNestedScrollingEnabled(false);
        rcMyDrugList.setHasFixedSize(true);
        rcMyDrugList.setAdapter(drugAdapter);
        drugAdapter.notifyDataSetChanged();
        //子项按钮点击回调
        drugAdapter.setOnDrugClickListener(new DrugMedicationAdapter.DrugClickListener() {
            // The three nested callbacks map to listener methods with different names: buy cart
            // goes to onItemChildClick, refuse to onItemClick, and execute to onItemLongClick.
            @Override
            public void onBuyCartClick(View v, int position) {
                if (null != childClickListener) {
                    childClickListener.onItemChildClick(v,position,item.medicationReminders);
                }
            }

            @Override
            public void onRefuseClick(View v, int position) {

                if (null != childClickListener) {
                    childClickListener.onItemClick(v,position,item.medicationReminders);
                }
            }

            @Override
            public void onExecuteClick(View v, int position) {

                if (null != childClickListener) {
                    childClickListener.onItemLongClick(v,position,item.medicationReminders);
                }
            }
        });
        //点击条目查看详情
        drugAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes this row's medicationReminders. That entry's id is the only
                // extra the detail screen receives.
                intent.putExtra("id",item.medicationReminders.get(position).id);
                intent.setClass(mContext,YyDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
        tvHistoryMedical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, MedicineHistoryActivity.class));
            }
        });

    }

    /**
     * Each method receives the tapped view, the position in the nested list, and that row's full
     * drug list, so the position can be resolved against the list.
     */
    public interface OnChildClickListener {
        void onItemClick(View v, int position,List<MedicationList> list);

        void onItemLongClick(View v, int position,List<MedicationList> list);

        void onItemChildClick(View v, int position,List<MedicationList> list);
    }

    /**
     * Replaces any earlier listener. Passing null turns forwarding off.
     */
    public void setOnChildClickListener(OnChildClickListener listener) {
        this.childClickListener = listener;
    }
}
