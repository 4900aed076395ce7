/*
 * Shows a guide screen that either forwards the caller's certificate to the registration screen or
 * shows a tip dialog. initViews reads the "patientInfo" extra into a field. The ll_fw_gs click
 * passes that same object, under the same key, to QuotationRegisterActivity, so a missing extra
 * arrives there as null. The ll_yw_zc click builds a dialog whose close icon and ll_fw_gs row both
 * dismiss it, and the row also shows a toast first. The click methods are reached through the
 * generated ButterKnife binding.
 */
package com.sellalin.user.ui.account.quotationregistration;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.PatientCertificateBean;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.util.ToastUtil;

public class QuotationGuidActivity extends BasePresenterActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set in initViews; it is null when the caller sent no "patientInfo" extra.
     */
    private PatientCertificateBean patientCertificate;

    @OnClick(R.id.ll_back)
    void btBack() {
        finish();
    }

    @OnClick(R.id.ll_fw_gs)
    void btFwGs() {
        Intent intent = new Intent();
        intent.putExtra("patientInfo", patientCertificate);
        intent.setClass(context, QuotationRegisterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_yw_zc)
    void btYwZc() {
        final CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_rz_tx, "telephone");
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        LinearLayout llFwgs = dialog.findViewById(R.id.ll_fw_gs);
        llFwgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showAppToast("请下载示例健康医师版APP");
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_quotation_guid);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("报价注册");
        patientCertificate = (PatientCertificateBean) getIntent().getSerializableExtra("patientInfo");
    }
}
