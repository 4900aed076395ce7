/*
 * Consultation booking screen. Its buttons go back, open the patient-adding screen or open the
 * payment method screen. A PatientBean posted on the default EventBus fills the patient line. It
 * subscribes in initViews and unsubscribes in onDestroy, so a patient posted while the screen
 * lives updates the text.
 */
package com.sellalin.user.ui.doctordetails.consultation;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.PatientBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The consultation step opened from the doctor detail screen: it opens AddInterviewerActivity,
 * shows the patient that screen posts back, and opens the payment method choice.
 */
public class ConsultationActivity extends BasePresenterActivity {
    private TextView tvPatient;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_consultation);
    }

    @Override
    protected void initViews() {
        tvPatient = findViewById(R.id.tv_patient);
        // Registered only after tvPatient is found, because onPatient writes into it.
        EventBus.getDefault().register(this);
        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_add_patient).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AddInterviewerActivity.class));
            }
        });
        findViewById(R.id.tv_pay_way).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, PaymentMethodActivity.class));
            }
        });
    }

    @Subscribe
    public void onPatient(PatientBean patient) {
        // Name, phone and age are joined by two spaces each; for example, name A, phone 123 and
        // age 30 read "A  123  30".
        tvPatient.setText(patient.patientName + "  " + patient.patientPhone + "  " + patient.patientAge);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
