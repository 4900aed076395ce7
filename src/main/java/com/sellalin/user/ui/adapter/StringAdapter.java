package com.sellalin.user.ui.adapter;

import androidx.annotation.h0;

import com.chad.library.b.a.c_2;
import com.chad.library.b.a.e_2;

import java.util.List;

/**
 * The bind method sets nothing, so each row shows only what the layout passed as resId defines.
 */
public class StringAdapter extends c_2<String, e_2> {

    private List<String> dataList;

    public StringAdapter(int resId, @h0 List<String> data) {
        super(resId, data);
        dataList = data;
    }

    @Override
    protected void A(e_2 helper, String item) {
    }
}
