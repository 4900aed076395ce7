/*
 * Shows each drug line of a prescription with its name, an "x"-prefixed quantity, its
 * specification and its usage, each read as a string from the row's JSON. setData replaces all
 * rows, and no append method is offered.
 */
package com.sellalin.user.ui.adapter;

import com.sellalin.user.R;
import com.sellalin.user.utils.ModelUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrescripDetailAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public PrescripDetailAdapter() {
        super(R.layout.activity_prescripdetail_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.prescrip_name, ModelUtil.getString(item, "apprdrugname"));
        helper.setText(R.id.prescrip_count, String.format("x%s", ModelUtil.getString(item, "totaldosage")));
        helper.setText(R.id.prescrip_consump, String.format("规格：%s", ModelUtil.getString(item, "standarddesc")));
        helper.setText(R.id.prescrip_usage, String.format("用法：%s", ModelUtil.getString(item, "usagemethod")));
    }

    public void setData(JSONArray data) {
        // ModelUtil turns the JSON array into the list of objects that the library's setNewData
        // expects.
        this.setNewData(ModelUtil.toObjectList(data));
    }
}
