/*
 * Renders one illness-course entry per row: an optional horizontal strip of pictures that opens
 * ImagePreViewActivity on tap, and text fields whose labels and source fields depend on the flag
 * given at construction. Flag "1" shows the course description, creation time and diagnosis; "2"
 * shows the inspection result and time; "3" shows the medication and time.
 */
package com.sellalin.user.ui.account.familymedical.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.drugorder.ImagePreViewActivity;
import com.sellalin.user.ui.account.familymedical.bean.BasicIllnessList;
import com.sellalin.user.ui.account.myrecord.adapter.RecordPicAdapter;

import java.util.List;

public class BqDetailAdapter  extends BaseQuickAdapter<BasicIllnessList, BaseViewHolder> {

    /**
     * Selects which fields each row shows; it stays fixed for the adapter's lifetime, so every row
     * of one list uses the same text layout.
     */
    private String flag;
    public BqDetailAdapter(int layoutResId, @Nullable List<BasicIllnessList> data,String flag) {
        super(layoutResId, data);
        this.flag=flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicIllnessList item) {

        TextView tvCourseContent=helper.getView(R.id.tv_course_content);
        TextView tvCourseTime=helper.getView(R.id.tv_course_time);
        TextView tvCourseResult=helper.getView(R.id.tv_course_result);
        RecyclerView rcpic=helper.getView(R.id.rc_pic);
        // When pictures is null or empty, the picture list is hidden; the text fields are still set.
            if (item.pictures != null && item.pictures.size() > 0) {
                rcpic.setVisibility(View.VISIBLE);
                //图片
                RecordPicAdapter basicBqAdapter = new RecordPicAdapter(R.layout.item_image_bl, item.pictures);
                // A new nested adapter and layout manager are created on every bind, so a reused
                // row never keeps the previous item's pictures.
                rcpic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                rcpic.setNestedScrollingEnabled(false);
                rcpic.setHasFixedSize(true);
                rcpic.setAdapter(basicBqAdapter);
                basicBqAdapter.notifyDataSetChanged();
                // The preview receives this item's full picture list and the index that was
                // tapped, with "look" as the flag extra; tapping the third thumbnail, for example,
                // sends position 2.
                basicBqAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Intent intent1 = new Intent(mContext, ImagePreViewActivity.class);
                    intent1.putStringArrayListExtra("images", item.pictures);
                    intent1.putExtra("position", position);
                    intent1.putExtra("flag", "look");
                    mContext.startActivity(intent1);
                });
            } else {
                rcpic.setVisibility(View.GONE);
            }
            // Any other flag value, null included, leaves all three text views as the layout or
            // the previous bind left them; tvCourseResult is only made visible here and is never
            // hidden by this adapter.
            if("1".equals(flag)){
                tvCourseContent.setText("病程描述: "+item.illnessState);
                tvCourseTime.setText("创建时间: "+item.createTime);
                tvCourseResult.setVisibility(View.VISIBLE);
                tvCourseResult.setText("诊断结果: "+item.diagnosis);
            }else if("2".equals(flag)){
                tvCourseContent.setText("检验/检查结果: "+item.inspection);
                tvCourseTime.setText("创建时间: "+item.createTime);
            }else if("3".equals(flag)){
                tvCourseContent.setText("用药情况: "+item.medication);
                tvCourseTime.setText("创建时间: "+item.createTime);
            }
    }
}
