/*
 * Shows a filing-information screen with a fixed title, a back arrow that closes it, and a
 * filing-number text that, when tapped, opens the web view screen on a public filing-lookup page.
 */
package com.sellalin.user.ui.account.refundappeal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.ui.web.WebViewActivity;

public class BaInfoActivity extends BasePresenterActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_ba_num)
    TextView tvBaNum;

    @Override
    protected void setContentLayout() {
        // The layout must hold tv_title, iv_back and tv_ba_num, because the binding looks them up
        // as required views.
        setContentView(R.layout.activity_ba_info);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("备案信息");
        ivBack.setOnClickListener(view -> finish());
        tvBaNum.setOnClickListener(v -> {
            // The title and page address travel as intent extras under the WEB_TILENAME and
            // WEB_URL keys.
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("WEB_TILENAME", "备案信息");
            intent.putExtra("WEB_URL", "https://beian.miit.gov.cn/#/Integrated/index");
            startActivity(intent);
        });
    }
}
