/*
 * Told which row of a select dialog was tapped, by its zero-based position.
 */
package com.sellalin.user.common.dialog.select;

import android.view.View;

public interface OnSelectItemClickListener {
    void onItemClick(View view, int position);
}
