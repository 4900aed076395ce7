/*
 * Shows a confirmation screen after an appointment is booked, filling its text from the launching
 * Intent's "sId" and "scheduleDate" extras in initViews. Both click handlers close the screen and
 * post the string "closePayActivity" on the default EventBus. The watch handler first opens
 * AppointmentDetailActivity with the stored id, and it also posts "finishDetailActivity".
 */
package com.sellalin.user.ui.consultation.myappointment;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.ui.consultation.myappointment.myappointment.appointdetail.AppointmentDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class AppointmentSuccessActivity extends BasePresenterActivity {


    @BindView(R.id.tv_sign)
    TextView tvSign;
    /**
     * Read from the "sId" extra in initViews, with 0 when the extra is absent, and forwarded as
     * the "scheduleId" extra by tvWatch.
     */
    private int scheduleId;


    @BindView(R.id.tv_title)
    TextView tv_title;

    @OnClick({R.id.bt_back})
    void btBack() {
        finish();
        EventBus.getDefault().post("closePayActivity");
    }


    @Override
    protected void initViews() {
        scheduleId = getIntent().getIntExtra("sId",0);
        tv_title.setText("预约成功");
        String scheduleDate = getIntent().getStringExtra("scheduleDate");
        // A missing "scheduleDate" extra gives null, which string concatenation renders as the
        // text null inside the message.
        tvSign.setText("医生将在" + scheduleDate + "对您进行随访\n请保持手机畅通");
    }

    @OnClick({R.id.tv_watch})
    void tvWatch() {
        Intent intent = new Intent();
        intent.putExtra("scheduleId", scheduleId);
        intent.setClass(context, AppointmentDetailActivity.class);
        // The detail screen is started before finish, and the posted strings then reach any
        // registered EventBus subscriber whose parameter accepts a String.
        startActivity(intent);
        finish();
        EventBus.getDefault().post("closePayActivity");
        EventBus.getDefault().post("finishDetailActivity");
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_appointment_success);
    }


}
