/*
 * Shows a RecyclerView list of BusinessBean names, each with a check image. Names passed to the
 * constructor are wrapped as HospitalsListBean entries. While AppConstants.maxCount is zero,
 * binding a row whose name equals one of those entries marks that bean as checked. updateData
 * replaces or extends the list, and a row click reports the current position and the whole list to
 * the listener.
 */
package com.sellalin.user.ui.account.pushstting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellalin.user.R;
import com.sellalin.user.bean.HospitalsListBean;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.ui.account.pushstting.bean.BusinessBean;

import java.util.ArrayList;
import java.util.List;

public class AddBusinessAdapter extends RecyclerView.Adapter<AddBusinessAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener listener;
    private List<String> hospitalNames;
    private String keyword;

    /**
     * Creates an empty list the first time it is called, so callers never get null. That same list
     * object is the one the adapter displays until updateData swaps it.
     */
    public List<BusinessBean> getBusinessList() {
        if (businessList == null) {
            businessList = new ArrayList<>();
        }
        return businessList;
    }

    private List<BusinessBean> businessList;
    /**
     * Preselected names, filled only in the constructor and never changed anywhere else in this
     * class.
     */
    private List<HospitalsListBean> selectedHospitals = new ArrayList<>();

    public AddBusinessAdapter(Context context, List<String> hospitalNames) {
        this.context = context;
        this.hospitalNames = hospitalNames;
        selectedHospitals.clear();
        // hospitalNames must be non-null. Each name becomes one entry, duplicates included.
        for (int i = 0; i < hospitalNames.size(); i++) {
            selectedHospitals.add(new HospitalsListBean(hospitalNames.get(i)));
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_business_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * When more is false, the caller's list is adopted as it is, by reference. When more is true,
     * its items are appended to the current list, which must already exist from an earlier replace
     * or from getBusinessList. Either way the whole list is redrawn.
     */
    public void updateData(List<BusinessBean> hospitalsList, boolean more, String keyword) {
        if (!more) {
            this.businessList = hospitalsList;
        } else {
            this.businessList.addAll(hospitalsList);
        }
        this.keyword = keyword;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BusinessBean item = businessList.get(holder.getAdapterPosition());
        if (selectedHospitals.size() > 0) {
            for (int i = 0; i < selectedHospitals.size(); i++) {
                // The match writes isCheck into the bean itself, so the icon branch below and the
                // list handed to the listener both see the checked state on this bind and on later
                // ones.
                if (selectedHospitals.get(i).getHospitalName().equals(item.name) && AppConstants.maxCount == 0) {
                    item.isCheck = true;
                    holder.mCheckBox.setImageResource(R.drawable.icon_free_press);
                    holder.mCheckBox.setVisibility(View.VISIBLE);
                }
            }
        }
        if (item.isCheck()) {
            holder.mCheckBox.setImageResource(R.drawable.icon_free_press);
        } else {
            holder.mCheckBox.setImageResource(R.drawable.icon_free_nomarl);

        }
        // The listener must be set before a row is clicked. The position is read when the click
        // happens, so it reflects any moves since the row was bound.
        holder.itemView.setOnClickListener(view -> {
            listener.onItemClick(holder.getAdapterPosition(), businessList);
        });
        holder.tv_hospital.setText(item.name);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<BusinessBean> hospitalName);
    }

    @Override
    public int getItemCount() {
        return businessList == null ? 0 : businessList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_box)
        ImageView mCheckBox;
        @BindView(R.id.tv_hospital)
        TextView tv_hospital;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
