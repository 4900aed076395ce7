/*
 * Each row lays out up to three hot-disease entries, read from "model1" to "model3". A present
 * entry shows its "value" text, keeps its JSON object as tag and is registered for child clicks.
 * An absent entry is hidden. setHotDiseases replaces all rows with the converted JSON array.
 */
package com.sellalin.user.ui.adapter;

import com.sellalin.user.R;
import com.sellalin.user.utils.ModelUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotDiseaseListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {


    public HotDiseaseListAdapter() {
        super(R.layout.activity_hotdiseaselist_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {

        // Each slot is shown or hidden on every bind because recycled rows would otherwise keep an
        // earlier item's text and tag; a row with only model1 and model2 hides hotdisease_item3.
        JSONObject hotdisease1 = ModelUtil.getJsonObject(item, "model1");
        if (hotdisease1 == null) {
            helper.setVisible(R.id.hotdisease_item1, false);
        } else {
            helper.setVisible(R.id.hotdisease_item1, true);
            helper.setText(R.id.hotdisease_item1, ModelUtil.getString(hotdisease1, "value"));
            // The tag carries the entry, so the child click handler can read which disease was
            // tapped from the view alone.
            helper.getView(R.id.hotdisease_item1).setTag(hotdisease1);
            helper.addOnClickListener(R.id.hotdisease_item1);
        }

        // Same steps for the second slot.
        JSONObject hotdisease2 = ModelUtil.getJsonObject(item, "model2");
        if (hotdisease2 == null) {
            helper.setVisible(R.id.hotdisease_item2, false);
        } else {
            helper.setVisible(R.id.hotdisease_item2, true);
            helper.setText(R.id.hotdisease_item2, ModelUtil.getString(hotdisease2, "value"));
            helper.getView(R.id.hotdisease_item2).setTag(hotdisease2);
            helper.addOnClickListener(R.id.hotdisease_item2);
        }

        // Same steps for the third slot.
        JSONObject hotdisease3 = ModelUtil.getJsonObject(item, "model3");
        if (hotdisease3 == null) {
            helper.setVisible(R.id.hotdisease_item3, false);
        } else {
            helper.setVisible(R.id.hotdisease_item3, true);
            helper.setText(R.id.hotdisease_item3, ModelUtil.getString(hotdisease3, "value"));
            helper.getView(R.id.hotdisease_item3).setTag(hotdisease3);
            helper.addOnClickListener(R.id.hotdisease_item3);
        }
    }

    /**
     * Converts the JSON array and replaces every row.
     */
    public void setHotDiseases(JSONArray data) {
        setNewData(ModelUtil.toList(data));
    }

}
