/*
 * Turns a list of message JSON objects into rows that show a name, the message text, a time label,
 * an unread marker, and an icon and detail area picked by message type. setData replaces the rows
 * and addData appends to them. Both calls also store the image base URL that convert hands to the
 * image loader for types that show a remote picture. Rows are recycled, so each branch sets its
 * views' visibility explicitly rather than relying on the layout defaults.
 */
package com.sellalin.user.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.sellalin.user.R;
import com.sellalin.user.ui.mode.NewsStateEnum;
import com.sellalin.user.utils.DateUtil;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.view.imageload.ImageLoad;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    /**
     * Base URL for remote message icons; null until the first setData or addData, and overwritten
     * by each later call.
     */
    private String imageBaseUrl;
    private Context context;

    public NewsListAdapter(Context context) {
        super(R.layout.activity_newslist_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.news_name_txt, ModelUtil.getString(item, "name"));
        helper.setText(R.id.news_content_txt, ModelUtil.getString(item, "messagetext"));
        // A timestamp that falls on the current day is shown as "今天" plus hour and minute; any
        // other day gets the full date and time.
        if (DateUtil.isSameDay(ModelUtil.getLong(item, "createtime"))) {
            helper.setText(R.id.news_time_txt, String.format("今天 %s", DateUtil.formatTime(ModelUtil.getLong(item, "createtime"), "HH:mm")));
        } else {
            helper.setText(R.id.news_time_txt, DateUtil.formatTime(ModelUtil.getLong(item, "createtime"), "yyyy-MM-dd HH:mm"));
        }

        // An isread of 0 shows the unread marker, and any other value hides it.
        if (ModelUtil.getInt(item, "isread") != 0) {
            helper.setVisible(R.id.new_read_layout, false);
        } else {
            helper.setVisible(R.id.new_read_layout, true);
        }

        // The type code decides whether the divider and detail area show and where the icon comes
        // from. The default branch touches no views, so a recycled row keeps what it showed
        // before.
        switch (NewsStateEnum.getByValue(ModelUtil.getInt(item, "messagetype"))) {
            case doctorSignIn:
                helper.setVisible(R.id.news_line, false);
                helper.setVisible(R.id.news_detail_layout, false);
                helper.setImageResource(R.id.news_icon, R.drawable.news_item1);
                break;
            case article:
                helper.setVisible(R.id.news_line, false);
                helper.setVisible(R.id.news_detail_layout, false);
                helper.setImageResource(R.id.news_icon, R.drawable.news_item2);
                break;
            case answerOrderDetail:
            case phoneOrderDetail:
                helper.setVisible(R.id.news_line, true);
                helper.setVisible(R.id.news_detail_layout, true);
                helper.setImageResource(R.id.news_icon, R.drawable.news_item3);
                break;
            case inquiryOrderEnd:
            case inquiryDoctorReplyOrder:
                helper.setVisible(R.id.news_line, true);
                helper.setVisible(R.id.news_detail_layout, true);
                // These two types load the icon from the message's url against imageBaseUrl and
                // show the default user icon until it arrives, instead of a fixed drawable.
                ImageLoad.loadImageWithPlaceholder(context, imageBaseUrl, ModelUtil.getString(item, "url"), R.drawable.default_user_icon, (ImageView) helper.getView(R.id.news_icon));
                break;
            case departmentCallSuccessUserOrder:
            case departmentCallFailUserOrder:
                helper.setVisible(R.id.news_line, true);
                helper.setVisible(R.id.news_detail_layout, true);
                helper.setImageResource(R.id.news_icon, R.drawable.news_item4);
                break;
            default:
                break;
        }
    }

    public void setData(JSONArray data, String imageBaseUrl) {
        this.setNewData(ModelUtil.toObjectList(data));
        this.imageBaseUrl = imageBaseUrl;
    }

    public void addData(JSONArray data, String imageBaseUrl) {
        // The argument here is a List, so this resolves to the library's addData overload and does
        // not call itself.
        this.addData(ModelUtil.toObjectList(data));
        this.imageBaseUrl = imageBaseUrl;
    }
}
