/*
 * Binds a list of MySpecialBean records into RecyclerView cards that show a doctor's avatar, name,
 * price, purchase time, expiry time and service rows. onCreateViewHolder inflates item_fw_img and
 * makes the avatar open DoctorProfileActivity. onBindViewHolder sizes the card, loads the avatar
 * with Glide, and shows or hides each service row from the bean's counts and switch flags. A buy
 * view appears only when the voice or video count is above zero. Its clicks go to the
 * OnItemClickListener given to setOnItemClickListener, if one is set.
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

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {
    private Random random = new Random();
    /**
     * Fraction of the screen width given to each card's head row. On a display 1080 pixels wide,
     * onBindViewHolder sets the width to (int)(1080 * 0.8F) = 864 pixels.
     */
    private float itemWidth = 0.8F;
    private float ratio = 0.5F;
    /**
     * Read once in the constructor, so card widths follow the display metrics of the Context
     * passed in.
     */
    private DisplayMetrics displayMetrics;
    private List<MySpecialBean> data;
    private Context context;
    /**
     * Receives buy clicks. It stays null until setOnItemClickListener is called, and until then
     * buy clicks do nothing.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public BannerAdapter(List<MySpecialBean> data, Context context) {
        this.data = data;
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fw_img, parent, false);
        final BannerViewHolder holder = new BannerViewHolder(view);
        // The listener is attached once per holder and reads getAdapterPosition when the click
        // happens. A recycled holder therefore opens the profile of the bean it currently shows,
        // not the one it was created for.
        holder.bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The doctor name goes under the WEB_TILENAME key and the id under doctorId. The
                // receiving activity sees only these extras.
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
        // The width is set again on every bind rather than once at creation, so each row gets
        // itemWidth of the screen width.
        holder.llHead.getLayoutParams().width = (int) (displayMetrics.widthPixels * itemWidth);
        Glide.with(context).load(data.get(position).headpic).into(holder.bannerImage);

        // A voice count of zero hides the voice row. Any other value shows the row with the
        // remaining count, so a count of 3 reads 剩余3次.
        if (data.get(position).voiceNum==0){
            holder.llYy.setVisibility(View.GONE);
        }else {
            holder.llYy.setVisibility(View.VISIBLE);
            holder.tvYyCs.setText("剩余"+data.get(position).voiceNum+"次");
        }

        if (data.get(position).videoNum==0){
            holder.llSp.setVisibility(View.GONE);
        }else {
            holder.llSp.setVisibility(View.VISIBLE);
            holder.tvSpCs.setText("剩余"+data.get(position).videoNum+"次");
        }
        // The three switch flags work the opposite way to the counts: 0 shows the row and any
        // other value hides it.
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
        // buyPrice is held as a string and goes through Tools.StringToInteger before the currency
        // sign and 元 are added.
        holder.tvPrice.setText("￥ "+ Tools.StringToInteger(data.get(position).buyPrice)+"元");
        holder.tvBuyTime.setText("购买时间："+data.get(position).buyTime);
        holder.tvPeriodTime.setText("到期时间："+data.get(position).period);

        // This test uses > 0 where the rows above test against zero. A negative count therefore
        // hides the buy view even though it shows the voice or video row.
        if (data.get(position).voiceNum > 0 || data.get(position).videoNum>0){
            holder.tvGoBuy.setVisibility(View.VISIBLE);
        }else {
            holder.tvGoBuy.setVisibility(View.GONE);
        }

        // A new listener is set on every bind and captures the bound position. That position is
        // passed to onBuyClick together with the clicked view.
        holder.tvGoBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onBuyClick(v,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up every child view once per holder, so binding only writes values into them.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView bannerImage;
        LinearLayout llHead,llYy,llSp,llOffline,llWz,llTw;
        TextView tvPrice,tvBuyTime,tvPeriodTime,tvYyCs,tvSpCs,tvDoctorName,tvGoBuy;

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
            tvYyCs = view.findViewById(R.id.tv_yy_cs);
            tvSpCs = view.findViewById(R.id.tv_sp_cs);
            tvDoctorName = view.findViewById(R.id.tv_doctor_name);
            tvGoBuy = view.findViewById(R.id.tv_go_buy);
        }
    }

    /**
     * Implemented by the hosting screen to handle a buy tap for the row at index i.
     */
    public interface OnItemClickListener {
        void onBuyClick(View v,int i);

    }
}
