/*
 * Binds MySpecialBean records into RecyclerView cards inflated from item_fw_expire, using the same
 * binding scheme as the other banner adapter in this package. Each card shows the doctor's avatar
 * (which opens DoctorProfileActivity), name, price, purchase time and expiry time. The service
 * rows are shown or hidden from the bean's voice and video counts and three switch flags. No
 * remaining counts are printed and no buy handler is attached, so a listener given to
 * setOnItemClickListener is stored but never called within this class.
 */
package com.sellalin.user.ui.consultation.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sellalin.user.R;
import com.sellalin.user.bean.MySpecialBean;
import com.sellalin.user.ui.consultation.doctorprofile.DoctorProfileActivity;
import com.sellalin.user.utils.Tools;

import java.util.List;
import java.util.Random;

public class BannerExpireAdapter extends RecyclerView.Adapter<BannerExpireAdapter.BannerViewHolder> {
    private Random random = new Random();
    private float itemWidth = 0.8F;
    private float ratio = 0.5F;
    private DisplayMetrics displayMetrics;
    private List<MySpecialBean> data;
    private Context context;
    /**
     * Kept only for callers that set it. Nothing in this adapter invokes it.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public BannerExpireAdapter(List<MySpecialBean> data, Context context) {
        this.data = data;
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fw_expire, parent, false);
        final BannerViewHolder holder = new BannerViewHolder(view);
        // Reads getAdapterPosition when the click happens, so a recycled holder opens the profile
        // of the doctor it currently displays.
        holder.bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries the doctor name under WEB_TILENAME and the id under doctorId.
                Intent intent = new Intent(context, DoctorProfileActivity.class);
                intent.putExtra("WEB_TILENAME", data.get(holder.getAdapterPosition()).doctorName);
                intent.putExtra("doctorId", data.get(holder.getAdapterPosition()).doctorid);
                context.startActivity(intent);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final BannerViewHolder holder, final int position) {
        // Gives the head row 80% of the screen width, for example 864 pixels on a display 1080
        // pixels wide.
        holder.llHead.getLayoutParams().width = (int) (displayMetrics.widthPixels * itemWidth);
        Glide.with(context).load(data.get(position).headpic).into(holder.bannerImage);

        // The voice and video rows are only toggled here. Any non-zero count shows the row, with
        // no count text filled in.
        if (data.get(position).voiceNum==0){
            holder.llYy.setVisibility(View.GONE);
        }else {
            holder.llYy.setVisibility(View.VISIBLE);
        }

        if (data.get(position).videoNum==0){
            holder.llSp.setVisibility(View.GONE);
        }else {
            holder.llSp.setVisibility(View.VISIBLE);
        }
        // The switch flags are inverted relative to the counts: 0 shows the row, anything else
        // hides it.
        if (data.get(position).commonSwit==0){
            holder.llTw.setVisibility(View.VISIBLE);
        }else {
            holder.llTw.setVisibility(View.GONE);
        }
        if (data.get(position).offlineFollowSwit==0){
            holder.llOffline.setVisibility(View.VISIBLE);
        }else {
            holder.llOffline.setVisibility(View.GONE);
        }
        if (data.get(position).followSwit==0){
            holder.llWz.setVisibility(View.VISIBLE);
        }else {
            holder.llWz.setVisibility(View.GONE);
        }


        holder.tvDoctorName.setText(data.get(position).doctorName);
        // The price string is converted with Tools.StringToInteger, then wrapped in the currency
        // sign and 元.
        holder.tvPrice.setText("￥ "+ Tools.StringToInteger(data.get(position).buyPrice)+"元");
        holder.tvBuyTime.setText("购买时间："+data.get(position).buyTime);
        holder.tvPeriodTime.setText("到期时间："+data.get(position).period);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView bannerImage;
        LinearLayout llHead,llYy,llSp,llOffline,llWz,llTw;
        TextView tvPrice,tvBuyTime,tvPeriodTime,tvDoctorName,tvGoBuy;

        /**
         * Every view is looked up once here, and onBindViewHolder reuses the references on each
         * bind.
         */
        public BannerViewHolder(View view) {
            super(view);
            bannerImage = view.findViewById(R.id.iv_avatar);
            llHead = view.findViewById(R.id.ll_head);
            llYy = view.findViewById(R.id.ll_yy);
            llSp = view.findViewById(R.id.ll_sp);
            llOffline = view.findViewById(R.id.ll_offline);
            llWz = view.findViewById(R.id.ll_wz);
            llTw = view.findViewById(R.id.ll_tw);
            tvPrice = view.findViewById(R.id.tv_price);
            tvBuyTime = view.findViewById(R.id.tv_buy_time);
            tvPeriodTime = view.findViewById(R.id.tv_period_time);
            tvDoctorName = view.findViewById(R.id.tv_doctor_name);
        }
    }

    public interface OnItemClickListener {
        void onBuyClick(View v,int i);

    }
}
