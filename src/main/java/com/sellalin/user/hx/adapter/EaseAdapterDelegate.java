package com.sellalin.user.hx.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the rows of one kind of item for an EaseBaseDelegateAdapter.
 */
public abstract class EaseAdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    public abstract boolean isForViewType(T item, int position);

    /**
     * tag names the delegate's view type.
     */
    public abstract VH onCreateViewHolder(ViewGroup parent, String tag);
}
