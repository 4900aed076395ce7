package com.sellalin.user.ui.account.drugorder.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.LogisticsBean;
import com.sellalin.user.util.CommonUtils;

import java.util.List;

/**
 * Binds tracking events as a vertical timeline whose first row is the latest entry. That row gets
 * the darker text colour and the new-marker icon, later rows get the lighter colour and the
 * old-marker icon, and the connector lines are cut off at both ends of the list.
 */
public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean, BaseViewHolder> {
    private List<LogisticsBean> data;
    public LogisticsAdapter(int layoutResId, @NonNull List<LogisticsBean> mdata) {
        super(layoutResId, mdata);
        this.data = mdata;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean item) {
        int holder_color;
        TextView tv_info = helper.getView(R.id.tv_info);
        if (helper.getLayoutPosition() == 0){
            holder_color = mContext.getResources().getColor(R.color.color_333333);
        }else {
            holder_color = mContext.getResources().getColor(R.color.color_999999);
        }

        // setGone switches between visible and gone, and setVisible between visible and invisible,
        // so a hidden line keeps its space. With three entries, row 0 shows iv_new and no short
        // line, and row 2 shows iv_old with no long or bottom line; with one entry both icons are
        // gone.
        helper
                .setGone(R.id.iv_new, (helper.getLayoutPosition() == 0 && data.size()>1))
                .setGone(R.id.iv_old,(helper.getLayoutPosition() != 0 && data.size()>1))
                .setVisible(R.id.v_short_line,(helper.getLayoutPosition() != 0))
                .setVisible(R.id.v_long_line,(helper.getLayoutPosition() != data.size()-1))
                .setGone(R.id.v_bottom_line,(helper.getLayoutPosition() != data.size()-1))
                .setTextColor(R.id.tv_status, holder_color)
                .setTextColor(R.id.tv_info, holder_color)
                .setTextColor(R.id.tv_date, holder_color)
                .setText(R.id.tv_status, item.status)
                .setText(R.id.tv_info, item.context)
                .setText(R.id.tv_date, item.ftime);

        // Runs after the plain setText of tv_info, so whatever this helper puts into the view is
        // what remains.
        CommonUtils.setPhoneLinkText(mContext, tv_info,item.context);
        CommonUtils.buildPhoneLinkSpan(mContext,item.context);
    }
}
