// Stand-in for FlowLayout (com.zhy.view.flowlayout.TagAdapter): hands TagFlowLayout its tags and
// makes the view of each one.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** The view of the tag at this position. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
