/*
 * Lists points records, each showing its "typename", its "createtime" formatted as date and time,
 * and its "integral" amount with a "+" prefix. setRecords replaces the list, and appendRecords
 * adds further records after the existing rows.
 */
package com.sellalin.user.ui.adapter;

import com.sellalin.user.R;
import com.sellalin.user.utils.DateUtil;
import com.sellalin.user.utils.ModelUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public class IntegralDetailAdapter extends
        BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public IntegralDetailAdapter() {
        super(R.layout.activity_integral_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {

        helper.setText(R.id.integral_state, ModelUtil
                .getString(item, "typename"));

        // The pattern has two spaces between the date and the time.
        helper.setText(R.id.integral_time, DateUtil.formatTime(ModelUtil.getLong(item, "createtime"), "yyyy-MM-dd  HH:mm"));
        // Every amount gets a literal "+" prefix; "integral" 5 shows "+5".
        helper.setText(R.id.integral_count, String.format("+%s", ModelUtil.getString(item, "integral")));

    }

    public void setRecords(JSONArray records) {
        setNewData(ModelUtil.toList(records));
    }

    /**
     * addData appends, so rows already shown keep their positions.
     */
    public void appendRecords(JSONArray records) {
        addData(ModelUtil.toList(records));
    }

}
