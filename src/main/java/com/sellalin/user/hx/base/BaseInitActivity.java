package com.sellalin.user.hx.base;

import android.content.Intent;
import android.os.Bundle;

/**
 * Template of the chat kit's screens: the layout is set, then parseIntent, initView, bindFragment
 * and loadData run in that order, so bindFragment sees what initView made.
 */
public abstract class BaseInitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        parseIntent(getIntent());
        initView(savedInstanceState);
        bindFragment();
        loadData();
    }

    protected abstract int getLayoutId();

    protected void parseIntent(Intent intent) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void bindFragment() {
    }

    protected void loadData() {
    }
}
