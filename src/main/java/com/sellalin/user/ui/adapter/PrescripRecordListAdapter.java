/*
 * Lists prescription records, each showing the diagnosis, a medication line and the creation time
 * formatted to the minute. setData replaces the rows and addData appends further ones.
 */
package com.sellalin.user.ui.adapter;

import com.sellalin.user.R;
import com.sellalin.user.utils.DateUtil;
import com.sellalin.user.utils.ModelUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrescripRecordListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public PrescripRecordListAdapter() {
        super(R.layout.activity_prescriplist_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.prescrip_cotent, String.format("诊断：%s", ModelUtil.getString(item, "diagnosis")));
        // The drug name, specification and usage are joined into one guidance line, each separated
        // by two spaces.
        helper.setText(R.id.prescrip_title, String.format("用药指导：%s  %s  %s", ModelUtil.getString(item, "apprdrugname"),
                ModelUtil.getString(item, "standarddesc"), ModelUtil.getString(item, "usagemethod")));
        helper.setText(R.id.prescrip_time, String.format("创建时间：%s", DateUtil.formatTime(ModelUtil.getLong(item, "createtime"), "yyyy-MM-dd  HH:mm")));
    }

    public void setData(JSONArray data) {
        this.setNewData(ModelUtil.toObjectList(data));
    }

    public void addData(JSONArray data) {
        // The argument is a List, so this call reaches the library's addData instead of recursing.
        this.addData(ModelUtil.toObjectList(data));
    }
}
