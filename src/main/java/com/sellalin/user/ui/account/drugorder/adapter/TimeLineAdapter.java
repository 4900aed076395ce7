/*
 * Draws a logistics tracking timeline, one row per LogisticsBean, with status, info and time text.
 * The first row is treated as the newest entry and gets a darker text colour. When there is more
 * than one entry, the first row gets the new marker and later rows get the old one. Connector
 * lines are shown or hidden according to the row's position relative to both ends of the list.
 */
package com.sellalin.user.ui.account.drugorder.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.LogisticsBean;
import com.sellalin.user.util.CommonUtils;

import java.util.List;

public class TimeLineAdapter extends BaseQuickAdapter<LogisticsBean, BaseViewHolder> {

    private List<LogisticsBean> data;

    public TimeLineAdapter(int layoutResId, List<LogisticsBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean logisticsBean) {
        TextView tvInfo = helper.getView(R.id.tv_info);
        int textColor = mContext.getResources().getColor(helper.getLayoutPosition() == 0 ? R.color.color_333333 : R.color.color_999999);
        // With three entries, row 0 shows iv_new and makes the short line invisible. Row 2 shows
        // iv_old and the short line, makes the long line invisible and removes the bottom line. A
        // single entry shows neither marker.
        helper.setGone(R.id.iv_new, helper.getLayoutPosition() == 0 && data.size() > 1)
                .setGone(R.id.iv_old, helper.getLayoutPosition() != 0 && data.size() > 1)
                .setVisible(R.id.v_short_line, helper.getLayoutPosition() != 0)
                .setVisible(R.id.v_long_line, helper.getLayoutPosition() != data.size() - 1)
                .setGone(R.id.v_bottom_line, helper.getLayoutPosition() != data.size() - 1)
                .setTextColor(R.id.tv_status, textColor)
                .setTextColor(R.id.tv_info, textColor)
                .setTextColor(R.id.tv_date, textColor)
                .setText(R.id.tv_status, logisticsBean.status)
                .setText(R.id.tv_info, logisticsBean.context)
                .setText(R.id.tv_date, logisticsBean.ftime);
        // tvInfo is fetched separately because, after its plain text is set above, it is handed
        // with the same context text to CommonUtils.setPhoneLinkText.
        CommonUtils.setPhoneLinkText(mContext, tvInfo, logisticsBean.context);
        CommonUtils.buildPhoneLinkSpan(mContext, logisticsBean.context);
    }
}
