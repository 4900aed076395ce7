/*
 * Shows a one-column option picker built from a JSON array of models. Each row is labelled with
 * one string field of its model, and the chosen index and label go to a listener. show uses the
 * field named value, and showByField lets the caller choose the field. Sizes scale from a
 * 360dp-wide reference screen, so the dialog takes the same share of the width on other screens.
 */
package com.sellalin.user.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;

import cn.qqtheme.framework.picker.OptionPicker;

import com.sellalin.user.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PickerUtil {

    public static void show(Activity activity, int selectIndex, final String title, JSONArray models, final ItemInterface listener){
        showByField(activity,selectIndex,title,models,"value",listener);
    }

    public static void showByField(Activity activity, int selectIndex, final String title, JSONArray models, String field, final ItemInterface listener){
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // flag is the screen width relative to 360dp: a 360dp phone gives 1, a 720dp-wide screen
        // gives 2.
        float screenWidthDpi = metrics.widthPixels/metrics.density;
        float flag = screenWidthDpi/360;
        float density = metrics.density;

        // An empty array shows nothing, and the listener is never called.
        if (models.length() > 0){
            List<String> result = new ArrayList<String>();
            for (int i=0;i<models.length();i++){
                // An entry that is not an object, or a model without the field, becomes an empty
                // label: getObjectAt gives null and getString falls back to "".
                result.add(ModelUtil.getString(ModelUtil.getObjectAt(models,i),field));
            }
            OptionPicker picker = new OptionPicker(activity,result);
            picker.setBackgroundColor(CommonUtil.getColor(activity, R.color.color_white));
            // 228dp scaled by flag and converted to pixels; on a 360dp screen at density 3 that is
            // 228 × 1 × 3 = 684px.
            picker.setWidth((int) (228 * flag * density));
            picker.setTopHeight((int) (25 * flag * density));
            picker.setTopBackgroundColor(CommonUtil.getColor(activity, R.color.color_ee));
            picker.setSelectedIndex(selectIndex); //默认选择项
            picker.setTitleText(title); //标题文字
            picker.setGravity(Gravity.CENTER);
            picker.setTextSize(Gravity.CENTER);
            picker.setCancelTextColor(CommonUtil.getColor(activity, R.color.color_33));
            picker.setTopLineColor(CommonUtil.getColor(activity, R.color.color_ee));
            picker.setDividerColor(CommonUtil.getColor(activity, R.color.color_ee));
            picker.setSubmitTextColor(CommonUtil.getColor(activity, R.color.color_ff39));
            picker.setTitleTextColor(CommonUtil.getColor(activity, R.color.color_33));
            picker.setTextColor(CommonUtil.getColor(activity, R.color.color_33));
            picker.setCycleDisable(false);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    if (listener != null){
                        listener.onItemSelected(index,item);
                    }
                }
            });
            picker.show();
        }
    }

    public interface ItemInterface{
        void onItemSelected(int index,String item);
    }
}
