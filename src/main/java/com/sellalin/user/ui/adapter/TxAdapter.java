/*
 * Binds RemindersList entries to drug reminder rows and forwards taps on three per-row buttons to
 * a listener that the host sets. convert fills the drug picture, name, method, dosage and two
 * notes, then uses status to choose between a status text and a button group. It attaches fresh
 * click handlers on every bind. Each handler reads the row's layout position at click time and
 * passes it, with the tapped view, to the matching OnItemClickListener callback; it does nothing
 * while no listener is set.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.bean.RemindersList;

import java.util.List;

public class TxAdapter extends BaseQuickAdapter<RemindersList, BaseViewHolder> {

    public TxAdapter(int layoutResId, List<RemindersList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RemindersList item) {
        ImageView ivDrug = helper.getView(R.id.iv_drug);
        TextView tvDrugName = helper.getView(R.id.tv_drug_name);
        TextView tvYf = helper.getView(R.id.tv_yf);
        TextView tvYl = helper.getView(R.id.tv_yl);
        TextView tvTcMsg = helper.getView(R.id.tv_tc_msg);
        TextView tvZySx = helper.getView(R.id.tv_zy_sx);
        TextView tvFy = helper.getView(R.id.tv_fy);
        RelativeLayout rlFy = helper.getView(R.id.rl_fy);

        // An empty or null note falls back to its label followed by a fixed "none" text, so the
        // row never shows a bare label.
        if(TextUtils.isEmpty(item.remind)){
            tvTcMsg.setText("医生提醒:无");
        }else {
            tvTcMsg.setText("医生提醒:"+item.remind);
        }

        if(TextUtils.isEmpty(item.attention)){
            tvZySx.setText("注意事项:无");
        }else {
            tvZySx.setText("注意事项:"+item.attention);
        }

        // dosage and dosageUnit are joined with no space, so 2 and mg give 2mg.
        tvYl.setText(item.dosage+item.dosageUnit);
        tvYf.setText(item.method);
        tvDrugName.setText(item.drugName);
        Picasso.with(mContext).load("https://resource.medical-app.example/" + item.picture).into(ivDrug);

        // status 3: refused, status 4: taken; otherwise show the action buttons
        if(item.status == 3){
            tvFy.setText("拒服");
            tvFy.setVisibility(View.VISIBLE);
            rlFy.setVisibility(View.GONE);
        }else if(item.status == 4 ){
            tvFy.setText("已服用");
            tvFy.setVisibility(View.VISIBLE);
            rlFy.setVisibility(View.GONE);
        }else {
            // Any status other than 3 or 4, including an unset value, shows the button group
            // instead of the status text.
            tvFy.setVisibility(View.GONE);
            rlFy.setVisibility(View.VISIBLE);
        }

      // The listeners are replaced on each bind. The position is looked up when the button is
      // tapped rather than captured now, so a row that has moved since binding still reports its
      // current position.
      helper.getView(R.id.tv_wfy).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              if (mOnItemClickListener != null) {
                  mOnItemClickListener.onItemWfyClick(v,helper.getLayoutPosition());
              }
          }
      });

        helper.getView(R.id.tv_sh_tx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemShTxClick(v,helper.getLayoutPosition());
                }
            }
        });

        helper.getView(R.id.tv_yfy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemYfyClick(v,helper.getLayoutPosition());
                }
            }
        });

    }


    /**
     * This stays null until setOnItemClickListener is called, and until then every button tap does
     * nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemWfyClick(View view, int pos);
        void onItemShTxClick(View view, int pos);
        void onItemYfyClick(View view, int pos);
    }
}
