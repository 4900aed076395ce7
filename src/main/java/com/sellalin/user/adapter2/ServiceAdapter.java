/*
 * Binds a list of purchased special-service records to active-service cards inflated from
 * item_fw_img. Binding follows the same pattern as the expired-service list: head width at 80% of
 * the screen, a Glide-loaded doctor photo, sections toggled by counts and switches, and the name,
 * price and dates. It adds remaining-use counts for voice and video and a buy button. The button
 * shows while either count is above zero and reports its row to an optional click listener, and
 * tapping the avatar opens DoctorProfileActivity for that doctor.
 */
package com.sellalin.user.adapter2;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sellalin.user.R;
import com.sellalin.user.bean.MySpecialBean;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.ui.consultation.doctorprofile.DoctorProfileActivity;

import java.util.List;
import java.util.Random;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {
    private List<MySpecialBean> items;
    private Random random = new Random(); // 随机数生成器
    private DisplayMetrics displayMetrics; // 屏幕分辨率
    private float widthRatio = 0.8f; // 头部布局宽度与屏幕宽度的比例
    private float halfRatio = 0.5f;
    private Context context; // 上下文

    /**
     * Screen metrics are captured once here. items is held by reference, so changes the caller
     * makes to that list show after a notify call.
     */
    public ServiceAdapter(List<MySpecialBean> items, Context context) {
        this.items = items;
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
            // The position is copied into a final local so the buy-button listener can capture it.
            // That listener therefore reports the position as of this bind, which no longer
            // matches if items shift without a rebind.
            final int itemPosition = position;
            holder.headLayout.getLayoutParams().width = (int) (displayMetrics.widthPixels * widthRatio);
            Glide.with(context).load(items.get(position).headpic).into(holder.avatar);
            // A non-zero count both shows the section and writes 剩余N次 (N remaining): voiceNum 3
            // gives 剩余3次. At zero the section is hidden and its count text is left unchanged.
            if(items.get(position).voiceNum == 0) {
                holder.voiceLayout.setVisibility(View.GONE);
            }else {
                holder.voiceLayout.setVisibility(View.VISIBLE);
                holder.voiceCountText.setText("剩余" + items.get(position).voiceNum + "次");
            }
            if(items.get(position).videoNum == 0) {
                holder.videoLayout.setVisibility(View.GONE);
            }else {
                holder.videoLayout.setVisibility(View.VISIBLE);
                holder.videoCountText.setText("剩余" + items.get(position).videoNum + "次");
            }
            // The switch fields work the other way round from the counts: 0 shows the section and
            // anything else hides it.
            if(items.get(position).commonSwit == 0) {
                holder.commonLayout.setVisibility(View.VISIBLE);
            }else {
                holder.commonLayout.setVisibility(View.GONE);
            }
            if(items.get(position).offlineFollowSwit == 0) {
                holder.offlineFollowLayout.setVisibility(View.VISIBLE);
            }else {
                holder.offlineFollowLayout.setVisibility(View.GONE);
            }
            if(items.get(position).followSwit == 0) {
                holder.followLayout.setVisibility(View.VISIBLE);
            }else {
                holder.followLayout.setVisibility(View.GONE);
            }


            holder.doctorNameText.setText(items.get(position).doctorName);
            holder.priceText.setText("￥ " + CommonUtils.toIntString(items.get(position).buyPrice) + "元");
            holder.buyTimeText.setText("购买时间：" + items.get(position).buyTime);
        holder.periodText.setText("到期时间：" + items.get(position).period);
            // The buy button hides only when both counts are zero or below. A single positive
            // count keeps it visible: voice 0 and video 2 shows the button.
            if(items.get(position).voiceNum <= 0 && items.get(position).videoNum<=0) {
                holder.buyButton.setVisibility(View.GONE);
            }else {
                holder.buyButton.setVisibility(View.VISIBLE);
            }
            // A new listener replaces the previous one on every bind, so a recycled holder never
            // reports the old row's captured position. With clickListener null a tap does nothing.
            holder.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onItemClick(v, itemPosition);
                }
            });

    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fw_img, parent, false);
        ServiceViewHolder holder = new ServiceViewHolder(view);
        // Attached once per holder, so it reads getAdapterPosition at tap time. Starting an
        // activity without FLAG_ACTIVITY_NEW_TASK needs an Activity, so context is expected to be
        // one.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DoctorProfileActivity.class);
                intent.putExtra("WEB_TILENAME", items.get(holder.getAdapterPosition()).doctorName);
                intent.putExtra("doctorId", items.get(holder.getAdapterPosition()).doctorid);
                context.startActivity(intent);
            }
        });
        return holder;
    }


    public interface OnServiceClickListener {
        void onItemClick(View view, int position);
    }

    public OnServiceClickListener clickListener;

    public void setOnItemClickListener(OnServiceClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up every row view once per inflation. buyButton is a TextView that acts as the buy
     * control.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        LinearLayout headLayout;
        LinearLayout voiceLayout;
        LinearLayout videoLayout;
        LinearLayout offlineFollowLayout;
        LinearLayout followLayout;
        LinearLayout commonLayout;

        TextView priceText;
        TextView buyTimeText;
        TextView periodText;
        TextView voiceCountText;
        TextView videoCountText;
        TextView doctorNameText;
        TextView buyButton;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            headLayout = itemView.findViewById(R.id.ll_head);
            voiceLayout = itemView.findViewById(R.id.ll_yy);
            videoLayout = itemView.findViewById(R.id.ll_sp);
            offlineFollowLayout = itemView.findViewById(R.id.ll_offline);
            followLayout = itemView.findViewById(R.id.ll_wz);
            commonLayout = itemView.findViewById(R.id.ll_tw);
            priceText = itemView.findViewById(R.id.tv_price);
            buyTimeText = itemView.findViewById(R.id.tv_buy_time);
            periodText = itemView.findViewById(R.id.tv_period_time);
            voiceCountText = itemView.findViewById(R.id.tv_yy_cs);
            videoCountText = itemView.findViewById(R.id.tv_sp_cs);
            doctorNameText = itemView.findViewById(R.id.tv_doctor_name);
            buyButton = itemView.findViewById((R.id.tv_go_buy));
        }
    }
}
