/*
 * Shows groups of diseases, where each row is a JSON group with a "key" label and a "diseaselist"
 * array. convert fills the row's LinearLayout with one inflated name view per entry in that array.
 * Every name view carries its JSON entry as tag and uses the listener given to the constructor, so
 * that listener reads the tapped disease from the view's tag.
 */
package com.sellalin.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.utils.ModelUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiseaseListAdapter extends
        BaseQuickAdapter<JSONObject, BaseViewHolder> {
    /**
     * Built once from the constructor's context and reused for every name view.
     */
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;


    public DiseaseListAdapter(Context mcontext, View.OnClickListener listener) {
        super(R.layout.activity_diseaselist_item);
        clickListener = listener;
        inflater = LayoutInflater.from(mcontext);

    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.diseaselist_tag, ModelUtil.getString(item, "key"));
        fillDiseaseNames((LinearLayout) helper.getView(R.id.diseaselist_layout), ModelUtil.getJsonArray(item, "diseaselist"));
    }

    private void fillDiseaseNames(LinearLayout layout, JSONArray disealist) {
        // Rows are recycled, so name views from a previously bound group are removed before this
        // group's names are added.
        layout.removeAllViews();
        for (int i = 0; i < disealist.length(); i++) {

            JSONObject sub = ModelUtil.getJsonObjectAt(disealist, i);
            // Inflated with a null parent, so layout attributes on the item XML's root are not
            // applied when the view is added.
            View subItem = inflater.inflate(R.layout.activity_disease_nameitem,
                    null);
            TextView txt = (TextView) subItem.findViewById(R.id.disease_name);
            txt.setText(ModelUtil.getString(sub, "value"));
            View line = subItem.findViewById(R.id.line);
            // The first name of each group has its divider hidden; with three names, only the
            // second and third show a line.
            if (i == 0)
                line.setVisibility(View.GONE);
            else
                line.setVisibility(View.VISIBLE);
            subItem.setTag(sub);
            subItem.setOnClickListener(clickListener);
            layout.addView(subItem);
        }
    }

    /**
     * Converts the JSON array to a list and replaces all rows.
     */
    public void setDiseaseGroups(JSONArray records) {
        setNewData(ModelUtil.toList(records));
    }

}
