/*
 * Shows reminder entries in a RecyclerView, each with a selection icon, drug name, method, dosage
 * and picture. Row taps go to a registered listener together with the whole list. Callers fill the
 * list through updateReminders, which also decides whether check boxes show. Selection state lives
 * in each RemindersList and is only displayed here.
 */
package com.sellalin.user.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sellalin.user.R;
import com.sellalin.user.bean.RemindersList;

import java.util.ArrayList;
import java.util.List;

public class MyDrugDialogAdapter extends RecyclerView.Adapter<MyDrugDialogAdapter.ViewHolder> {
    private Context context;
    private List<RemindersList> reminders;
    private OnItemClickListener listener;
    private String checkBoxVisibility;

    public MyDrugDialogAdapter(Context context) {
        this.context = context;
    }

    /**
     * Creates an empty list on the first call if none has been set, so this never returns null.
     */
    public List<RemindersList> getReminders() {
        if (reminders == null) {
            reminders = new ArrayList<>();
        }
        return reminders;
    }

    /**
     * Replaces or appends the reminders; a check value of "gone" hides the check boxes.
     */
    public void updateReminders(List<RemindersList> reminders, boolean isAdd, String check) {
        // When isAdd is false, the given list itself becomes the backing list. When it is true,
        // entries are appended to the current list, which must already exist from a replace or
        // from getReminders.
        if (!isAdd)
            this.reminders = reminders;
        else
            this.reminders.addAll(reminders);
        // The check value is stored even when appending and applies to every row on the next bind.
        this.checkBoxVisibility = check;
        notifyDataSetChanged();
    }

    @Override
    public MyDrugDialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tx_dialog, parent, false);
        return new MyDrugDialogAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyDrugDialogAdapter.ViewHolder holder, int position) {
        RemindersList serviceInfoV2 = reminders.get(holder.getAdapterPosition());
        if (serviceInfoV2.isSelect()) {
            holder.mCheckBox.setImageResource(R.drawable.icon_select);
        } else {
            holder.mCheckBox.setImageResource(R.drawable.icon_no_select);
        }

        // The listener is read at click time, so it must be set before a row is tapped. The
        // position is also looked up again at the moment of the click.
        holder.itemView.setOnClickListener(view -> {
            listener.onItemClick(holder.getAdapterPosition(), reminders);
        });

        // Dosage and unit are joined with no separator, so "2" and "mg" give "2mg".
        holder.tvYl.setText(serviceInfoV2.dosage + serviceInfoV2.dosageUnit);
        holder.tvYf.setText(serviceInfoV2.method);
        holder.tvDrugName.setText(serviceInfoV2.drugName);

        ImageView imageView = holder.ivDrugPic;
        if (!TextUtils.isEmpty(serviceInfoV2.picture)) {
            Glide.with(context).load("https://resource.medapp.example/" + serviceInfoV2.picture).into(imageView);
        } else {
            Glide.with(context).load(R.drawable.icon_drug_no_data).into(imageView);
        }
        // Any value other than "gone", including null, shows the check box.
        if ("gone".equals(checkBoxVisibility)) {
            holder.mCheckBox.setVisibility(View.GONE);
        } else {
            holder.mCheckBox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // With no list yet, the adapter reports zero rows.
        return reminders == null ? 0 : reminders.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_box)
        ImageView mCheckBox;
        @BindView(R.id.tv_drug_name)
        TextView tvDrugName;
        @BindView(R.id.tv_yf)
        TextView tvYf;
        @BindView(R.id.tv_yl)
        TextView tvYl;
        @BindView(R.id.iv_drug_pic)
        ImageView ivDrugPic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<RemindersList> reminders);
    }
}
