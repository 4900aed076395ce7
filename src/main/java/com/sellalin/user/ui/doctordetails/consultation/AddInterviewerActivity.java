/*
 * Collects a new patient's name, phone and age, checks them, and posts a PatientBean on the
 * default EventBus before finishing. initViews sets the title, colors two fixed ranges of the
 * agreement text, installs a LoadingView that hides and later restores the next button, and adds a
 * watcher that shows the month field only when the age is exactly "0". The two sex buttons only
 * swap backgrounds and text colors.
 */
package com.sellalin.user.ui.doctordetails.consultation;

import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.PatientBean;

import org.greenrobot.eventbus.EventBus;

public class AddInterviewerActivity extends BasePresenterActivity {

    @BindView(R.id.tv_title)
     TextView tvTitle;
    @BindView(R.id.tv_agree)
     TextView tvAgree;
    @BindView(R.id.ll_next)
     RelativeLayout llNext;
    @BindView(R.id.tv_sex_man)
     TextView tvSexMan;
    @BindView(R.id.tv_sex_woman)
     TextView tvSexWoman;

    @BindView(R.id.ed_patient_name)
    EditText edPatientName;
    @BindView(R.id.ed_patient_phone)
     EditText edPatientPhone;
    @BindView(R.id.ed_age)
     EditText edAge;
    @BindView(R.id.ed_month)
     EditText edMonth;
    @BindView(R.id.tv_month)
     TextView tvMonth;

    /**
     * Kept as one field so every delayed post restores the same button.
     */
    private Runnable showNextRunnable = () -> llNext.setVisibility(View.VISIBLE);
    private Handler uiHandler;

    // Hides the next button while the listener reports "show", restores it shortly after "hide"
    private void setupKeyboardListener() {
        // Created with no looper argument, the Handler posts to the looper of the thread that runs
        // setupKeyboardListener.
        uiHandler = new Handler();
           setLoadingView(new LoadingView() {
            @Override
            public void show() {
                llNext.setVisibility(View.GONE);
            }

            @Override
            public void hide() {

                // The next button comes back 20 milliseconds after hide.
                uiHandler.postDelayed(showNextRunnable, 20);
            }
        });
    }

    private void setupAgeWatcher() {
        edAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the exact text "0" shows the month field. For example, "00", "1" or an
                // empty field hides it again. INVISIBLE keeps its space in the layout.
                if ("0".equals(s.toString())){
                    edMonth.setVisibility(View.VISIBLE);
                    tvMonth.setVisibility(View.VISIBLE);
                }else {
                    edMonth.setVisibility(View.INVISIBLE);
                    tvMonth.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_add_interviewer);
    }
    @OnClick(R.id.fl_back)
    void btBack() {
        finish();
    }
    @Override
    protected void initViews() {
        tvTitle.setText("新增问诊人");
        SpannableStringBuilder builder = new SpannableStringBuilder(tvAgree.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.color_agree));
        ForegroundColorSpan span1 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_agree));
        // These fixed offsets need the agreement text to be at least 37 characters long.
        // Characters 10 to 34 and from 37 to the end are colored, and characters 35 and 36 keep
        // their original color.
        builder.setSpan(span, 10, 35, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(span1, 37, tvAgree.getText().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAgree.setText(builder);
        // Both listeners are installed after the bound views have been set up, since they read
        // llNext, edAge, edMonth and tvMonth.
        setupKeyboardListener();
        setupAgeWatcher();
    }

    @OnClick(R.id.tv_next)
    void btNext() {
        // The checks run in order, and the first failure shows its toast and returns. A phone
        // number shorter than 11 characters fails, so 10 digits are rejected and 11 or more pass.
        // No length or format check is made on the age.
        if (TextUtils.isEmpty(edPatientName.getText())) {
            showToast("请填写真实姓名");
            return;
        } else if (TextUtils.isEmpty(edPatientPhone.getText())) {
            showToast("请输入患者手机号");
            return;
        } else if (edPatientPhone.getText().length()<11){
            showToast("手机号格式不对");
            return;
        }  else if (TextUtils.isEmpty(edAge.getText())){
            showToast("请输入年龄");
            return;
        }
        // The PatientBean is built from the name, phone and age text; an age of 0 with the month
        // field filled goes as its months, such as "5个月".
        EventBus.getDefault().post(new PatientBean(edPatientName.getText().toString(),edPatientPhone.getText().toString(),
                edMonth.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(edMonth.getText())
                        ? edMonth.getText() + "个月" : edAge.getText().toString()));
        // The activity finishes only after the bean has been posted.
        finish();
    }

    @OnClick(R.id.tv_sex_man)
    void btSexMan() {
            // Both buttons are restyled on each click, so the most recent tap decides the look
            // whatever the previous state was.
            tvSexMan.setBackground(getResources().getDrawable(R.drawable.shape_man));
            tvSexWoman.setBackground(getResources().getDrawable(R.drawable.shape_woman));
            tvSexMan.setTextColor(getResources().getColor(R.color.color_agree));
            tvSexWoman.setTextColor(getResources().getColor(R.color.color_black));
    }

    @OnClick(R.id.tv_sex_woman)
    void btSexWoman() {
        tvSexMan.setBackground(getResources().getDrawable(R.drawable.shape_woman));
        tvSexWoman.setBackground(getResources().getDrawable(R.drawable.shape_man));
        tvSexMan.setTextColor(getResources().getColor(R.color.color_black));
        tvSexWoman.setTextColor(getResources().getColor(R.color.color_agree));

    }
}
