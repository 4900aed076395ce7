/*
 * Keeps the items in its own list, which setData replaces as a whole and redraws. Binding hands
 * each holder its item and position.
 */
package com.sellalin.user.hx.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over its own copy of the data; each holder is handed its item to show.
 */
public abstract class EaseBaseRecyclerViewAdapter<T> extends EaseBaseAdapter<EaseBaseRecyclerViewAdapter.ViewHolder<T>> {
    protected final List<T> mData = new ArrayList<>();

    public void setData(List<T> data) {
        // Copying means later changes to the caller's list do not show until setData runs again; a
        // null list makes addAll throw.
        mData.clear();
        mData.addAll(data);
        // A full notify redraws every row, with no per-item change animations.
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<T> holder, int position) {
        holder.setData(getItem(position), position);
    }

    public abstract static class ViewHolder<T> extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void setData(T item, int position);
    }
}
