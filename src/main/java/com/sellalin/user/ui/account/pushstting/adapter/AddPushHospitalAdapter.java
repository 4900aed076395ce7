/*
 * Lists HospitalsListBean rows, where a selected row shows a visible check image and highlighted
 * text. Names passed to the constructor seed a preselected list. While AppConstants.maxCount is
 * zero, a bound row with an equal hospital name gets isSelect set on its bean. updateData replaces
 * or appends rows, and a row click passes the current position and the whole list to the listener.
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

import java.util.ArrayList;
import java.util.List;

public class AddPushHospitalAdapter extends RecyclerView.Adapter<AddPushHospitalAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener listener;
    private List<String> hospitalNames;

    /**
     * Returns a non-null list, creating an empty one the first time. It is the same object the
     * adapter binds until updateData replaces it.
     */
    public List<HospitalsListBean> getHospitalList() {
        if (hospitalList == null) {
            hospitalList = new ArrayList<>();
        }
        return hospitalList;
    }

    private List<HospitalsListBean> hospitalList;

    private String keyword;
    /**
     * Preselected entries, one per constructor name, built once in the constructor.
     */
    private List<HospitalsListBean> selectedHospitals = new ArrayList<>();

    public AddPushHospitalAdapter(Context context, List<String> hospitalNames) {
        this.context = context;
        this.hospitalNames = hospitalNames;
        selectedHospitals.clear();
        for (int i = 0; i < hospitalNames.size(); i++) {
            selectedHospitals.add(new HospitalsListBean(hospitalNames.get(i)));
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_push_hospitals_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Example: updateData(page1, false, k) followed by updateData(page2, true, k) shows page1's
     * items and then page2's items, all held in page1's own list object, because the first call
     * keeps the caller's reference.
     */
    public void updateData(List<HospitalsListBean> hospitalsList, boolean more, String keyword) {
        if (!more) {
            this.hospitalList = hospitalsList;
        } else {
            this.hospitalList.addAll(hospitalsList);
        }
        this.keyword = keyword;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HospitalsListBean item = hospitalList.get(holder.getAdapterPosition());

        if (selectedHospitals.size() > 0) {
            for (int i = 0; i < selectedHospitals.size(); i++) {
                // A match only ever sets isSelect to true. Nothing in this adapter sets it back to
                // false.
                if (selectedHospitals.get(i).getHospitalName().equals(item.getHospitalName()) && AppConstants.maxCount == 0) {
                    item.isSelect = true;
                    holder.mCheckBox.setImageResource(R.drawable.icon_free_press);
                    holder.mCheckBox.setVisibility(View.VISIBLE);
                    holder.tv_hospital.setTextColor(context.getResources().getColor(R.color.color_069A7F));
                }
            }
        }
        // Both branches set the check's visibility, and an unselected row hides it with GONE. This
        // keeps a recycled holder that showed a check from carrying it over to a new row.
        if (item.isSelect()) {
            holder.mCheckBox.setImageResource(R.drawable.icon_free_press);
            holder.mCheckBox.setVisibility(View.VISIBLE);
            holder.tv_hospital.setTextColor(context.getResources().getColor(R.color.color_069A7F));
        } else {
            holder.mCheckBox.setVisibility(View.GONE);
            holder.tv_hospital.setTextColor(context.getResources().getColor(R.color.color_3A3A3E));
        }
        // The listener must be set before any click. The position is taken when the click happens.
        holder.itemView.setOnClickListener(view -> {
            listener.onItemClick(holder.getAdapterPosition(), hospitalList);
        });
        holder.tv_hospital.setText(item.getHospitalName());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<HospitalsListBean> hospitalName);
    }

    @Override
    public int getItemCount() {
        return hospitalList == null ? 0 : hospitalList.size();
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
