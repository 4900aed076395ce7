/*
 * The adapter asks the registered delegates in order, and the first that accepts an item gives its
 * view type, which is that delegate's index. RecyclerView later passes the index back to get a
 * holder from the same delegate. Delegates must be added before items are shown, and their order
 * decides which one wins when several accept an item.
 */
package com.sellalin.user.hx.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item is shown by the first delegate that takes its type; the view type is that delegate's
 * index.
 */
public abstract class EaseBaseDelegateAdapter<T> extends EaseBaseRecyclerViewAdapter<T> {
    private final List<EaseAdapterDelegate<T, ? extends ViewHolder<T>>> delegates = new ArrayList<>();

    public void addDelegate(EaseAdapterDelegate<T, ? extends ViewHolder<T>> delegate) {
        delegates.add(delegate);
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(getItem(position), position)) {
                return i;
            }
        }
        // An item that no delegate accepts throws, rather than being drawn in the wrong kind of
        // row.
        throw new IllegalStateException("no delegate for item " + position);
    }

    @NonNull
    @Override
    public ViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The tag is the index as text; for example, the third delegate gets "2".
        return delegates.get(viewType).onCreateViewHolder(parent, String.valueOf(viewType));
    }
}
