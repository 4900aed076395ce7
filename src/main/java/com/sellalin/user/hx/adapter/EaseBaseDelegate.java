/*
 * Base delegate that creates each view holder by inflating the layout chosen by getLayoutId and
 * handing the root view to createViewHolder.
 */
package com.sellalin.user.hx.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class EaseBaseDelegate<T,VH extends EaseBaseRecyclerViewAdapter.ViewHolder> extends EaseAdapterDelegate<T, VH> {
    public EaseBaseDelegate() {
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, String inflater) {
        // attachToRoot is false because RecyclerView attaches item views to the parent itself.
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    protected abstract int getLayoutId();

    protected abstract VH createViewHolder(View root);

}
