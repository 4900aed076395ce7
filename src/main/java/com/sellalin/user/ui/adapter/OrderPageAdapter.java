/*
 * Binds order JSON objects to list rows, showing the state text and matching icon, the joined
 * disease names, the creation time and the price with two decimals. joinDiseaseNames builds the
 * disease line for convert. setData replaces the rows and addData appends to them.
 */
package com.sellalin.user.ui.adapter;

import com.sellalin.user.R;
import com.sellalin.user.ui.mode.OrderStateEnum;
import com.sellalin.user.utils.DateUtil;
import com.sellalin.user.utils.DoubleUtil;
import com.sellalin.user.utils.ModelUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderPageAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public OrderPageAdapter() {
        super(R.layout.activity_orderpage_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.order_state_txt, ModelUtil.getString(item, "statesname"));
        // The numeric states field selects the icon. Unknown codes fall to default and leave
        // whatever icon the recycled row already had.
        switch (OrderStateEnum.getByValue(ModelUtil.getInt(item, "states"))) {
            case Paid:
                helper.setImageResource(R.id.order_state_img, R.drawable.order_item1);
                break;
            case OrderSuccess:
                helper.setImageResource(R.id.order_state_img, R.drawable.order_item3);
                break;
            case OrderFail:
                helper.setImageResource(R.id.order_state_img, R.drawable.order_item4);
                break;
            case WaitReply:
                helper.setImageResource(R.id.order_state_img, R.drawable.order_item2);
                break;
            default:
                break;
        }

        JSONArray nameArray = ModelUtil.getArray(item, "diseaselist");
        // A missing or empty diseaselist shows "暂无" in place of names, so the row is never left
        // with a bare label.
        if (nameArray != null && nameArray.length() > 0) {
            helper.setText(R.id.order_disease_txt, String.format("病症：%s", joinDiseaseNames(ModelUtil.getArray(item, "diseaselist"))));
        } else {
            helper.setText(R.id.order_disease_txt, String.format("病症：%s", "暂无"));
        }

        helper.setText(R.id.order_time_txt, DateUtil.formatTime(ModelUtil.getLong(item, "createtime"), "yyyy-MM-dd  HH:mm"));
        // The price is run through DoubleUtil's two-decimal formatting and prefixed with the yuan
        // sign.
        helper.setText(R.id.order_price_txt, String.format("¥%s", DoubleUtil.formatTwoDecimals(ModelUtil.getDouble(item, "price"))));
    }

    /**
     * Appends each entry's value followed by "、", then cuts off the final character to remove the
     * trailing separator. For example, values A and B build "A、B、", which becomes "A、B". An empty
     * array builds "", which is returned unchanged by the length check.
     */
    private String joinDiseaseNames(JSONArray array) {
        StringBuilder joinStringBuilder = new StringBuilder();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = ModelUtil.getObjectAt(array, i);
            joinStringBuilder.append(ModelUtil.getString(item, "value"));
            joinStringBuilder.append("、");
        }

        return joinStringBuilder.toString().length() > 0 ? joinStringBuilder.toString().substring(0, joinStringBuilder.toString().length() - 1) : joinStringBuilder.toString();
    }

    public void setData(JSONArray data) {
        this.setNewData(ModelUtil.toObjectList(data));
    }

    /**
     * Appends rows after those already shown, while setData replaces them.
     */
    public void addData(JSONArray data) {
        // The list argument sends this to the library overload rather than back into this method.
        this.addData(ModelUtil.toObjectList(data));
    }
}
