/*
 * Shows department names as tag-like TextViews, whose background and text color mark the checked
 * state. Names passed to the constructor become DepartmentNameBean entries. While
 * AppConstants.maxCount is zero, binding a row whose department equals one of those entries sets
 * that row's check flag. updateData replaces or appends the shown list, and a click passes the
 * current position and the full list to the listener.
 */
package com.sellalin.user.ui.account.pushstting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellalin.user.R;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DepartmentNameBean;

import java.util.ArrayList;
import java.util.List;

public class AddPushDepartmentAdapter extends RecyclerView.Adapter<AddPushDepartmentAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener listener;
    private List<String> departmentNames;

    /**
     * Creates the list on first use so callers always get a non-null list. Rows are read from this
     * same object until updateData replaces it.
     */
    public List<DepartmentNameBean> getDepartmentList() {
        if (departmentList == null) {
            departmentList = new ArrayList<>();
        }
        return departmentList;
    }

    private List<DepartmentNameBean> departmentList;
    private String keyword;
    /**
     * Built only in the constructor. Matching compares getDepartment values with equals, so names
     * must match exactly, including case.
     */
    private List<DepartmentNameBean> selectedDepartments = new ArrayList<>();

    public AddPushDepartmentAdapter(Context context, List<String> departmentNames) {
        this.context = context;
        this.departmentNames = departmentNames;
        selectedDepartments.clear();
        for (int i = 0; i < departmentNames.size(); i++) {
            selectedDepartments.add(new DepartmentNameBean(departmentNames.get(i)));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_push_department_name, parent, false);
        return new ViewHolder(view);
    }

    /**
     * When more is false, the caller's list itself is adopted, not a copy. When more is true,
     * items are appended to the current list, which must already exist, for example from an
     * earlier replace or from getDepartmentList.
     */
    public void updateData(List<DepartmentNameBean> hospitalsList, boolean more, String keyword) {
        if (!more) {
            this.departmentList = hospitalsList;
        } else {
            departmentList.addAll(hospitalsList);
        }
        this.keyword = keyword;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DepartmentNameBean departmentNameBean = departmentList.get(holder.getAdapterPosition());

        if (selectedDepartments.size() > 0) {
            for (int i = 0; i < selectedDepartments.size(); i++) {
                // Sets check on the bean, so the isCheck branch below applies the same style again
                // and the flag stays set across rebinds.
                if (selectedDepartments.get(i).getDepartment().equals(departmentNameBean.getDepartment()) && AppConstants.maxCount == 0) {
                    departmentNameBean.check = true;
                    holder.tv_department_name.setBackground(context.getResources().getDrawable(R.drawable.shap_business_type_press_background));
                    holder.tv_department_name.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
        }
        // Both branches set both the background and the text color, so a recycled holder never
        // keeps the styling of the row it showed before.
        if (departmentNameBean.isCheck()) {
            holder.tv_department_name.setBackground(context.getResources().getDrawable(R.drawable.shap_business_type_press_background));
            holder.tv_department_name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_department_name.setBackground(context.getResources().getDrawable(R.drawable.shap_business_type_text_background));
            holder.tv_department_name.setTextColor(context.getResources().getColor(R.color.color_3A3A3E));

        }
        // The listener is looked up at click time and must be set by then. The position is read
        // again at that moment so it matches the row's current place.
        holder.itemView.setOnClickListener(view -> {
            listener.onItemClick(holder.getAdapterPosition(), departmentList);
        });
        holder.tv_department_name.setText(departmentNameBean.getDepartment());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<DepartmentNameBean> departmentNameBeans);
    }

    @Override
    public int getItemCount() {
        return departmentList == null ? 0 : departmentList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_department_name)
        TextView tv_department_name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
