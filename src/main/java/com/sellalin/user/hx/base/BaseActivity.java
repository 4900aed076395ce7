package com.sellalin.user.hx.base;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the chat kit's screens. mContext is the activity itself.
 */
public class BaseActivity extends AppCompatActivity {
    protected Activity mContext = this;
}
