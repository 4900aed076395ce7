/*
 * Shows a sectioned list of invitations from followers. The base section adapter calls convertHead
 * for header entries, which print their header text, and convert for invitation entries, whose
 * data sits in t. Each invitation row shows an avatar, the follower's name and one of two labels
 * chosen by status. Tapping the first label opens the invitation details screen for that
 * invitation's id.
 */
package com.sellalin.user.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.bean.NewInvitationList;
import com.sellalin.user.bean.NewInvitationSection;
import com.sellalin.user.ui.reminder.myfocus.InvitationDetailsActivity;

import java.util.List;

public class NewInvitationListAdapter extends BaseSectionQuickAdapter<NewInvitationSection, BaseViewHolder> {
    public NewInvitationListAdapter(int layoutResId, int sectionHeadResId, List<NewInvitationSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewInvitationSection item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        // Without a picture address, gender 1 picks the male placeholder and every other value the
        // female one; a fixed non-empty path is requested so that Picasso does not reject the
        // request.
        if(!TextUtils.isEmpty(item.t.followerHeadpic)){
            Picasso.with(mContext)
                    .load(item.t.followerHeadpic)
                    .into(ivHead);
        }else{
            if(item.t.followerGender == 1){
                Picasso.with(mContext)
                        .load("1")
                        .placeholder(R.drawable.icon_default_man)
                        .into(ivHead);
            }else{
                Picasso.with(mContext)
                        .load("1")
                        .placeholder(R.drawable.icon_default_woman)
                        .into(ivHead);
            }
        }        TextView tvName = helper.getView(R.id.tv_doctor_name);
        TextView tvTy = helper.getView(R.id.tv_ty);
        TextView tvYty = helper.getView(R.id.tv_yty);

        tvName.setText(item.t.followerName);
        // Status 1 shows tvTy and status 2 shows tvYty; any other value keeps the previous state
        // of the reused row.
        if(item.t.status == 1){
            tvTy.setVisibility(View.VISIBLE);
            tvYty.setVisibility(View.GONE);
        }else if(item.t.status == 2){
            tvTy.setVisibility(View.GONE);
            tvYty.setVisibility(View.VISIBLE);
        }
        // The id is stored under the key "id", which the details screen must read with the same
        // key. The listener captures this bind's item, so a recycled row opens the invitation it
        // now shows.
        tvTy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id",item.t.id);
                intent.setClass(mContext, InvitationDetailsActivity.class);
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    protected void convertHead(BaseViewHolder helper, NewInvitationSection item) {
        // Header entries show their header text unchanged.
        helper.setText(R.id.position, item.header);
    }
}
