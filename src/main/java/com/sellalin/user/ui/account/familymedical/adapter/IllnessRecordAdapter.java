/*
 * Binds each BasicIllnessList record to a row whose text depends on the record type given to the
 * constructor, plus an optional picture strip shown as a nested horizontal list. Tapping a picture
 * opens ImagePreViewActivity with all of the record's pictures and the tapped index.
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

public class IllnessRecordAdapter extends BaseQuickAdapter<BasicIllnessList, BaseViewHolder> {
    private String recordType;//1：病程记录；2：检验结果；3：用药情况
    /**
     * type is compared with the strings "1", "2" and "3" on every bind; any other value, or null,
     * leaves both text views as the layout set them.
     */
    public IllnessRecordAdapter(int layoutResId, @Nullable List<BasicIllnessList> data,String type) {
        super(layoutResId, data);
        this.recordType=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicIllnessList item) {
        TextView tvCourseContent=helper.getView(R.id.tv_course_content);
        TextView tvCourseTime=helper.getView(R.id.tv_course_time);
        TextView tv_course_result=helper.getView(R.id.tv_course_result);

        RecyclerView rc_pic=helper.getView(R.id.rc_pic);
        // A null pictures list hides the picture strip like an empty one; the texts are set either way.
        if(item.pictures!=null&&item.pictures.size()>0){
            rc_pic.setVisibility(View.VISIBLE);
            // A new picture adapter and layout manager are built on every bind, replacing whatever
            // the reused row view held before.
            RecordPicAdapter photoAdapter = new RecordPicAdapter(R.layout.item_image_bl, item.pictures);
            LinearLayoutManager manager1 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rc_pic.setLayoutManager(manager1);
            rc_pic.setNestedScrollingEnabled(false);
            rc_pic.setHasFixedSize(true);
            rc_pic.setAdapter(photoAdapter);
            photoAdapter.notifyDataSetChanged();
            photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, ImagePreViewActivity.class);
                    // pictures must be an ArrayList of strings for putStringArrayListExtra. The
                    // preview gets the whole list, the tapped position and the flag "look";
                    // tapping the second picture sends position 1.
                    intent.putStringArrayListExtra("images", item.pictures);
                    intent.putExtra("position", position);
                    intent.putExtra("flag", "look");
                    mContext.startActivity(intent);
                }
            });
        }else{
            rc_pic.setVisibility(View.GONE);
        }

        if("1".equals(recordType)){
            tvCourseContent.setText("病程描述: "+item.illnessState);
            tvCourseTime.setText("创建时间: "+item.createTime);
            // Only type 1 makes the result line visible; types 2 and 3 leave its visibility as the
            // layout or an earlier bind left it.
            tv_course_result.setVisibility(View.VISIBLE);
            tv_course_result.setText("诊断结果: "+item.diagnosis);
        }else if("2".equals(recordType)){
            tvCourseContent.setText("检验/检查结果: "+item.inspection);
            tvCourseTime.setText("创建时间: "+item.createTime);
        }else if("3".equals(recordType)){
            tvCourseContent.setText("用药情况: "+item.medication);
            tvCourseTime.setText("创建时间: "+item.createTime);
        }


    }
}
