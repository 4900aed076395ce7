/*
 * Renders the drug-instruction list as one key/value row per DrugManualBean. Fixed key strings
 * also decide whether a row shows a section heading above it (ll_head_title with tv_section_title)
 * or a notice below it (ll_foot_title with tv_sm_tip). Any key outside those six hides both. The
 * layout therefore depends on the server sending those exact keys.
 */
package com.sellalin.user.ui.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DrugManualBean;

import java.util.List;

public class DrugManualAdapter extends BaseQuickAdapter<DrugManualBean, BaseViewHolder> {
    public DrugManualAdapter(int layoutResId, @NonNull List<DrugManualBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DrugManualBean item) {
        LinearLayout ll_head_title = helper.getView(R.id.ll_head_title);
        LinearLayout ll_foot_title = helper.getView(R.id.ll_foot_title);
        View vw_head_title = helper.getView(R.id.vw_head_title);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_tip = helper.getView(R.id.tv_tip);
        TextView tv_section_title = helper.getView(R.id.tv_section_title);
        TextView tv_sm_tip = helper.getView(R.id.tv_sm_tip);

        tv_name.setText(item.key);
        tv_tip.setText(item.value);

        // Keys are matched exactly. This first heading sets vw_head_title to INVISIBLE rather than
        // GONE, so the view keeps its space without being drawn, while the other three headings
        // show it.
        if ("通用名称".equals(item.key)) {
            ll_head_title.setVisibility(View.VISIBLE);
            vw_head_title.setVisibility(View.INVISIBLE);
            ll_foot_title.setVisibility(View.GONE);
            tv_section_title.setText("规格参数");
        } else if ("适应症".equals(item.key)) {
            ll_head_title.setVisibility(View.VISIBLE);
            vw_head_title.setVisibility(View.VISIBLE);
            ll_foot_title.setVisibility(View.GONE);
            tv_section_title.setText("功能和用法");
        } else if ("不良反应".equals(item.key)) {
            ll_head_title.setVisibility(View.VISIBLE);
            vw_head_title.setVisibility(View.VISIBLE);
            ll_foot_title.setVisibility(View.GONE);
            tv_section_title.setText("用药禁忌");
        } else if ("批准文号".equals(item.key)) {
            ll_head_title.setVisibility(View.VISIBLE);
            vw_head_title.setVisibility(View.VISIBLE);
            ll_foot_title.setVisibility(View.GONE);
            tv_section_title.setText("生产信息");
        } else if ("有效期".equals(item.key)) {
            // The two notice keys hide the heading block and show the footer with its own fixed
            // text.
            ll_foot_title.setVisibility(View.VISIBLE);
            ll_head_title.setVisibility(View.GONE);
            tv_sm_tip.setText("*温馨提示：部分商品包装更换频繁,如货品与图片不完全一致,请以收到的货物为准");
        } else if ("生产企业".equals(item.key)) {
            ll_foot_title.setVisibility(View.VISIBLE);
            ll_head_title.setVisibility(View.GONE);
            tv_sm_tip.setText("*如有问题可与生产企业联系");
        } else {
            // Both blocks are hidden here because rows are recycled, and a view last bound to a
            // heading or notice key would otherwise keep showing it.
            ll_foot_title.setVisibility(View.GONE);
            ll_head_title.setVisibility(View.GONE);
        }
    }
}
