/*
 * Abstract RecyclerView adapter that lets subclasses expose the data item at a position.
 */
package com.sellalin.user.hx.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EaseBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract Object getItem(int position);
}
