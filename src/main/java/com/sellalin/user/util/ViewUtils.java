/*
 * Small view helpers that catch and print any exception instead of throwing it. On failure they
 * fall back to 0 for the size conversion, true for the visibility check and no change for the
 * margins.
 */
package com.sellalin.user.util;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * @Description: 视图相关工具类
 */
public class ViewUtils {
    /**
     * sp转px工具方法
     *
     * @param displayMetrics
     * @param textSize
     * @return
     */
    public static int spToPx(DisplayMetrics displayMetrics, int textSize) {
        int threeSp = 0;
        try {
            // applyDimension scales by both density and the user's font scale, and the float
            // result is truncated; 14 sp at density 3 and font scale 1 gives 42.
            threeSp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, displayMetrics);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return threeSp;
    }

    /**
     * 动态设置LinearLayout的margin属性<br>
     * 依次代表左、上、右、下 的 属性 设置<br>
     *
     * @param linearLayout
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public static void setLayoutMargins(LinearLayout linearLayout, int left, int top, int right, int bottom) {
        try {
            // The cast works only when the view's params are LinearLayout.LayoutParams, meaning
            // its parent is a LinearLayout; otherwise the ClassCastException is caught and nothing
            // changes. Setting the params back requests a new layout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            layoutParams.setMargins(left, top, right, bottom);
            linearLayout.setLayoutParams(layoutParams);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断某个视图是否显示
     *
     * @param v
     * @return
     */
    public static boolean isRectVisible(View v) {
        Rect rect = new Rect();
        boolean isVisible = true;
        try {
            // getLocalVisibleRect returns false when no part of the view is visible, for example
            // when it is scrolled out or clipped away.
            isVisible = v.getLocalVisibleRect(rect);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isVisible;
    }
}
