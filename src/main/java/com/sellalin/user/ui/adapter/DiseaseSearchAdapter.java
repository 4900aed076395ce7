/*
 * Lists disease search results, showing each JSON entry's "value" text in a single text view.
 */
package com.sellalin.user.ui.adapter;

import com.sellalin.user.R;
import com.sellalin.user.utils.ModelUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiseaseSearchAdapter extends
        BaseQuickAdapter<JSONObject, BaseViewHolder> {


    public DiseaseSearchAdapter() {
        super(R.layout.activity_diseasesearch_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.disease_search_txt, ModelUtil.getString(item, "value"));
    }

    /**
     * Replaces rather than appends, so each call shows only the latest result array.
     */
    public void setSearchResults(JSONArray records) {
        setNewData(ModelUtil.toList(records));
    }

}
