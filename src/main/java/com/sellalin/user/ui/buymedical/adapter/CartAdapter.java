/*
 * Base adapter for a cart shown as one flat list in which group and child rows are mixed. Each
 * item's type picks the group or child layout and holder that the subclass supplies. Binding hands
 * the item to its holder, then syncs the holder's checkbox with the item. A checkbox click is
 * reported to the listener with the whole list, the position and the item type.
 */
package com.sellalin.user.ui.buymedical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.ui.buymedical.bean.BaseShopBean;
import com.sellalin.user.ui.buymedical.listener.OnCheckChangeListener;
import com.sellalin.user.ui.buymedical.viewholder.CartViewHolder;

import java.util.List;

/**
 * Cart adapter over one flat list of group rows (item type 1) and child rows (type 2); a row's
 * checkbox reports its change to onCheckChangeListener.
 */
public abstract class CartAdapter<VH extends CartViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    protected List<BaseShopBean> mDatas;
    protected OnCheckChangeListener onCheckChangeListener;

    public CartAdapter(Context context, List<BaseShopBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getItemType();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Every type other than TYPE_GROUP gets the child layout and holder.
        if (viewType == BaseShopBean.TYPE_GROUP) {
            return getGroupViewHolder(inflater.inflate(getGroupItemLayout(), parent, false));
        }
        return getChildViewHolder(inflater.inflate(getChildItemLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        holder.bindData(mDatas.get(position));
        // Holders without a checkbox get their data only, with no check state or listener.
        if (holder.mCheckBox == null) return;
        holder.mCheckBox.setChecked(mDatas.get(position).isChecked());
        // A new listener is set on each bind because holders are reused; it keeps the position
        // passed to this bind.
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckChangeListener != null) {
                    // The checkbox has already toggled when onClick runs, so isChecked is the new
                    // state. The item itself is not updated here, so changing its state is left to
                    // the listener.
                    onCheckChangeListener.onCheckedChanged(mDatas, position, ((CheckBox) v).isChecked(),
                            mDatas.get(position).getItemType());
                }
            }
        });
    }

    protected abstract int getChildItemLayout();

    protected abstract int getGroupItemLayout();

    protected abstract VH getGroupViewHolder(View convertView);

    protected abstract VH getChildViewHolder(View convertView);
}
