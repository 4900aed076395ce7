/*
 * Each row holds up to three text entries, read from the item's "model1", "model2" and "model3"
 * objects. A present entry shows its "value", keeps its JSON object as tag and is registered for
 * child clicks. An absent entry is hidden. The line_bottom flag depends on whether the row is the
 * last one in getData(). setKnowHows replaces all rows.
 */
package com.sellalin.user.ui.adapter;

import com.sellalin.user.R;
import com.sellalin.user.utils.ModelUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeKnowHowAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {


    public HomeKnowHowAdapter() {
        super(R.layout.activity_homeknowhow_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {

        // Only the row at getData().size() - 1 passes true for line_bottom; with 5 rows, that is
        // position 4.
        if (helper.getLayoutPosition() == getData().size() - 1)
            helper.setGone(R.id.line_bottom, true);
        else
            helper.setGone(R.id.line_bottom, false);

        // Each slot is shown or hidden on every bind; the hide branch is needed because a recycled
        // row may still show an earlier item's text.
        JSONObject knowhow1 = ModelUtil.getJsonObject(item, "model1");
        if (knowhow1 == null) {
            helper.setVisible(R.id.home_knowhow_txt1, false);
        } else {
            helper.setVisible(R.id.home_knowhow_txt1, true);
            helper.setText(R.id.home_knowhow_txt1, ModelUtil.getString(knowhow1, "value"));
            // Child click callbacks receive the view, so the tag is what tells the handler which
            // of the three entries was tapped.
            helper.getView(R.id.home_knowhow_txt1).setTag(knowhow1);
            helper.addOnClickListener(R.id.home_knowhow_txt1);
        }

        JSONObject knowhow2 = ModelUtil.getJsonObject(item, "model2");
        // A row whose item has only "model1" and "model2" hides home_knowhow_txt3 here.
        if (knowhow2 == null) {
            helper.setVisible(R.id.home_knowhow_txt2, false);
        } else {
            helper.setVisible(R.id.home_knowhow_txt2, true);
            helper.setText(R.id.home_knowhow_txt2, ModelUtil.getString(knowhow2, "value"));
            helper.getView(R.id.home_knowhow_txt2).setTag(knowhow2);
            helper.addOnClickListener(R.id.home_knowhow_txt2);
        }

        JSONObject knowhow3 = ModelUtil.getJsonObject(item, "model3");
        if (knowhow3 == null) {
            helper.setVisible(R.id.home_knowhow_txt3, false);
        } else {
            helper.setVisible(R.id.home_knowhow_txt3, true);
            helper.setText(R.id.home_knowhow_txt3, ModelUtil.getString(knowhow3, "value"));
            helper.getView(R.id.home_knowhow_txt3).setTag(knowhow3);
            helper.addOnClickListener(R.id.home_knowhow_txt3);
        }

    }

    /**
     * Converts the JSON array and replaces every row.
     */
    public void setKnowHows(JSONArray data) {
        setNewData(ModelUtil.toList(data));
    }
}
