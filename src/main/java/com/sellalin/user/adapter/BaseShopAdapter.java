/*
 * Keeps a flat list of cart rows, with group headers of item type 1 followed by their child rows
 * of type 2, and binds them through view holders that subclasses create. Each change method
 * mutates the shared items list and then posts RecyclerView notifications. Most of them then call
 * the ShopCartSelectListener with a null item so its owner can recount. Check-box clicks reach the
 * listener with the row position captured at bind time, which is why rows after an insert or
 * removal are rebound.
 */
package com.sellalin.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.shopcart.holder.ShopItemViewHolder;
import com.sellalin.user.shopcart.select.ShopCartSelectListener;
import com.sellalin.user.ui.buymedical.bean.BaseShopBean;
import com.sellalin.user.ui.buymedical.bean.ShopCarBean;

import java.util.List;

public abstract class BaseShopAdapter<VH extends ShopItemViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int TYPE_GROUP = 1;
    protected Context context;
    /**
     * Held by reference, not copied, so changes made here also show up in the list the caller
     * passed in.
     */
    protected List<BaseShopBean> items;
    protected ShopCartSelectListener listener;

    public BaseShopAdapter(Context context,List<BaseShopBean> items){
        this.context = context;
        this.items = items;
    }

    private void insertItem(int position, ShopCarBean item) {
        items.add(position,item);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, items.size()-position);
    }

    public void addItems(List<ShopCarBean> items){
        // The whole list is redrawn. The listener is only told that the contents changed, with a
        // null item.
        this.items.addAll(items);
        notifyDataSetChanged();
        if (listener!=null)
            listener.onItemClick(null);
    }

    /**
     * hasChecked stays true only if every item already had the wanted state. In that case, and for
     * an empty list, the method returns without redrawing or calling the listener.
     */
    public void setAllChecked(boolean isChecked){
        boolean hasChecked = true;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked()!=isChecked){
                items.get(i).setChecked(isChecked);
                hasChecked = false;
            }
        }
        if (hasChecked) return;
        notifyDataSetChanged();
        if (listener!=null)
            listener.onItemClick(null);
    }

    public List<BaseShopBean> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @CallSuper
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.setShopBean(items.get(position));
        if (holder.checkBox==null) return;
        // A new click listener captures this position and the row's item type, replacing the one
        // from the previous bind.
        holder.checkBox.setOnClickListener(new CheckBoxClickListener(position,items.get(position).getItemType()));
        if (holder.checkBox.isChecked()!=items.get(position).isChecked())
            holder.checkBox.setChecked(items.get(position).isChecked());
    }



    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        // With no payload this falls back to the full bind. Otherwise only the first payload is
        // read, as an int: the value 1 syncs the check box to the bean without rebinding the rest
        // of the row, and other values change nothing.
        if (payloads.isEmpty()) onBindViewHolder(holder,position);
        else {
            if (holder.checkBox==null) return;
            if (1==(int) payloads.get(0) &&
                    holder.checkBox.isChecked()!=items.get(position).isChecked())
                holder.checkBox.setChecked(items.get(position).isChecked());
        }
    }



    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        VH vh;
        switch (viewType){
            case TYPE_GROUP:
                vh = createGroupViewHolder(inflater.inflate(getGroupLayout(),parent,false));
                break;
            case 2:
                vh = createChildViewHolder(inflater.inflate(getChildLayout(),parent,false));
                break;
            default:
                // Any other view type goes to createDefaultViewHolder, which returns null here
                // unless a subclass overrides it.
                vh = createDefaultViewHolder();
        }
        return vh;
    }

    public void removeChecked(){
        // Walks from the end so a removal doesn't shift indices still to be visited; for example,
        // [A checked, B, C checked] drops index 2 and then index 0, leaving [B].
        for (int i = items.size()-1; i >= 0; i--) {
            if (items.get(i).isChecked()){
                items.remove(i);
                notifyItemRemoved(i);
                notifyItemRangeChanged(i, items.size());
            }
        }
        if (listener!=null)
            listener.onItemClick(null);
    }

    /**
     * lastUp marks a child with a group row above it and a group row or the end below it. For
     * example, in [G1, C1, G2, C2], removeAt(1) removes C1 and then G1, leaving [G2, C2].
     */
    public void removeAt(int position){
        boolean lastUp = false;
        if (1==items.get(position - 1).getItemType()){
            lastUp = position+1 == items.size() || 1 == items.get(position + 1).getItemType();
        }
        // A checked row is removed directly, and the listener is then called with null.
        if (items.get(position).isChecked()){
            items.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, items.size());
            if (lastUp) {
                items.remove(position - 1);
                notifyItemRemoved(position - 1);
                notifyItemRangeChanged(position - 1, items.size());
            }
            if (listener!=null)
                listener.onItemClick(null);
        }else {
            // For an unchecked row whose header stays, the listener first gets a check change of
            // true for it while it is still in the list.
            if (!lastUp&&listener!=null)
                listener.dispatchCheckChange(items,position,true,items.get(position).getItemType());
            items.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, items.size());
            if (lastUp) {
                items.remove(position - 1);
                notifyItemRemoved(position - 1);
                notifyItemRangeChanged(position - 1, items.size());
            }
        }
    }

    public void replaceAll(List<ShopCarBean> items){
        // Going through addItems after clearing gives one full redraw and one listener call.
        this.items.clear();
        addItems(items);
    }

    /**
     * onClick hands the list, the captured position, the check box's new state and the item type
     * to dispatchCheckChange, then reports that row's bean through onItemClick.
     */
    private class CheckBoxClickListener implements View.OnClickListener{

        int position;
        int itemType;

        private CheckBoxClickListener(int position, int itemType){
            this.position = position;
            this.itemType = itemType;
        }

        @Override
        public void onClick(View v) {
            if (listener!=null){
                listener.dispatchCheckChange(items,position,((CheckBox)v).isChecked(),itemType);
                listener.onItemClick(items.get(position));
            }
        }
    }

    @LayoutRes
    protected abstract int getChildLayout();
    @LayoutRes
    protected abstract int getGroupLayout();
    protected abstract VH createGroupViewHolder(View view);
    protected abstract VH createChildViewHolder(View view);
    protected VH createDefaultViewHolder(){return null;}

    public void setListener(ShopCartSelectListener listener) {
        this.listener = listener;
    }

}
