/*
 * Shows the my-needs list by placing a MyNeedsListFragment in the activity's content area.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.fragment.MyNeedsListFragment;

/**
 * 我的发布: hosts MyNeedsListFragment, which reads the "name" extra of this activity's intent.
 */
public class MyNeedsListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and replacing again would make a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new MyNeedsListFragment()).commit();
        }
    }
}
