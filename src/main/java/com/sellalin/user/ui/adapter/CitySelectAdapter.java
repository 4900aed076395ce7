/*
 * Renders a list of JSON city entries, each showing its "value" text. It highlights the one entry
 * whose "id" string matches a stored selection. setItemsWithSelection supplies both the rows and
 * that selection, and convert reads the selection on every bind.
 */
package com.sellalin.user.ui.adapter;

import android.content.Context;

import com.sellalin.user.R;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.ModelUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.json.JSONObject;

public class CitySelectAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    private Context context;
    /**
     * Stays null until setItemsWithSelection runs; convert compares every row's "id" against it.
     */
    private JSONObject selectedItem;

    public CitySelectAdapter(Context mcontext) {
        super(R.layout.activity_city_item);
        this.context = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {

        // Only position 0 passes true to setGone for the divider; every later row passes false.
        if (helper.getLayoutPosition() == 0)
            helper.setGone(R.id.line, true);
        else
            helper.setGone(R.id.line, false);
        helper.setText(R.id.item_title, ModelUtil.getString(item, "value"));

        // Matching is by "id" string, so a different JSONObject instance with the same id still
        // counts as selected and gets the icon and the color_ff39 title color.
        if (ModelUtil.getString(item, "id").equals(ModelUtil.getString(selectedItem, "id"))) {
            helper.setGone(R.id.select_icon, true);
            helper.setTextColor(R.id.item_title, CommonUtil.getColor(context, R.color.color_ff39));

        } else {
            helper.setGone(R.id.select_icon, false);
            helper.setTextColor(R.id.item_title, CommonUtil.getColor(context, R.color.color_66));
        }

    }

    /**
     * Rows and selection are only ever set together here, so a caller changing the highlight
     * passes the list again.
     */
    public void setItemsWithSelection(List<JSONObject> items, JSONObject selectItem) {
        setNewData(items);
        this.selectedItem = selectItem;
    }

}
