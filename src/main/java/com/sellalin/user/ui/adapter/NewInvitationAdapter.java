/*
 * Shows invitations grouped under section headers. Header rows get their title text, while item
 * rows get the follower's avatar, name and one of two status labels. Tapping tv_ty opens
 * InvitationDetailsActivity for that invitation. Avatars come from Picasso, with a placeholder
 * chosen by gender when no picture is set.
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
import com.sellalin.user.bean.NewInvitationSection;
import com.sellalin.user.ui.reminder.myfocus.InvitationDetailsActivity;

import java.util.List;

public class NewInvitationAdapter extends BaseSectionQuickAdapter<NewInvitationSection, BaseViewHolder> {

    public NewInvitationAdapter(int layoutResId, int sectionHeadResId, List<NewInvitationSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * This handles only header rows, whose text is in header; item rows go through convert and
     * read their data from item.t.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, NewInvitationSection item) {
        helper.setText(R.id.tv_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewInvitationSection item) {
        ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
        // An empty or null followerHeadpic falls through to the placeholder branch below.
        if (!TextUtils.isEmpty(item.t.followerHeadpic)) {
            Picasso.with(mContext)
                    .load(item.t.followerHeadpic)
                    .into(iv_head);
        } else {
            // Gender 1 gets the man drawable as placeholder; any other value, including 0, gets
            // the woman drawable.
            if (item.t.followerGender == 1) {
                Picasso.with(mContext)
                        .load("1")
                        .placeholder(R.drawable.icon_default_man)
                        .into(iv_head);
            } else {
                Picasso.with(mContext)
                        .load("1")
                        .placeholder(R.drawable.icon_default_woman)
                        .into(iv_head);
            }
        }

        TextView tv_doctor_name = (TextView) helper.getView(R.id.tv_doctor_name);
        TextView tv_ty = (TextView) helper.getView(R.id.tv_ty);
        TextView tv_yty = (TextView) helper.getView(R.id.tv_yty);
        tv_doctor_name.setText(item.t.followerName);
        // Status 1 shows tv_ty and hides tv_yty, and status 2 does the reverse. Any other status
        // leaves both labels as the recycled row had them.
        if (item.t.status == 1) {
            tv_ty.setVisibility(View.VISIBLE);
            tv_yty.setVisibility(View.GONE);
        } else if (item.t.status == 2) {
            tv_ty.setVisibility(View.GONE);
            tv_yty.setVisibility(View.VISIBLE);
        }

        // The listener is set again on every bind and captures this bind's item, so a recycled row
        // opens the invitation it now shows. The id travels as the "id" extra.
        tv_ty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id", item.t.id);
                intent.setClass(mContext, InvitationDetailsActivity.class);
                mContext.startActivity(intent);
            }
        });
    }
}
