/*
 * Edits one patient's basic details (name, ID card number, age, gender, region and phone) and
 * sends them through MedicalBasicPresenter as either a create or an update. initViews fills the
 * form from an optional MedicalBasicReq extra and picks the mode. The ID-card watcher, the
 * birthday picker and the region picker each write into shared fields (birthday, areaCode,
 * gender), and every save path reads those fields back together with the text views. Saving starts
 * from the save button or from the back-button dialog. The activity closes only after the
 * presenter reports success, at which point the form is re-posted on EventBus.
 */
package com.sellalin.user.ui.account.familymedical.basic;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.familymedical.bean.MedicalBasicReq;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.view.ProvinceLoader;
import com.sellalin.user.view.ThreeLevelPicker;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;

public class MedicalBasicActivity extends BasePresenterActivity<MedicalBasicPresenter> implements MedicalBasicContract.MedicalBasicView {
    /**
     * This is a picker index, not a year: years start at 1900, so index 80 opens the birthday
     * picker at 1980. The month and day indexes start at 0, which is 01. All three indexes change
     * only when the picker is confirmed, so a reopened picker starts at the last confirmed date.
     */
    private int selectedYear = 80;
    private int selectedMonth;
    private int selectedDay;
    /**
     * These are the initial names handed to ProvinceLoader.execute. Each selection overwrites
     * them, so the next picker receives the last choice.
     */
    private String provinceName = "北京市";
    private String cityName = "市辖区";
    private String countyName = "东城区";
    /**
     * The ids stay "-1" until a region is picked, and they are joined into areaCode.
     */
    private String provinceId = "-1";
    private String cityId = "-1";
    private String countyId = "-1";
    /**
     * "0" means no gender is chosen, which blocks btSave and skips the save prompt in btBack. "1"
     * and "2" are set by the two gender rows.
     */
    private String gender = "0";
    /**
     * Stays null until it is set from the extra, from a valid ID number or from the birthday
     * picker. Every request carries whatever it holds at that moment.
     */
    private String birthday;
    /**
     * Holds the comma-joined province, city and county ids: for ids 11, 1101 and 110101 it reads
     * "11,1101,110101".
     */
    private String areaCode = "-1,-1,-1";
    /**
     * "1" routes saves to createMedicalBasic with id 0, and "0" routes them to updateMedicalBasic
     * with the id from basicInfo.
     */
    private String isAddMode = "1";
    /**
     * Non-null only when the caller passed a record. The update paths read its id, and isAddMode
     * can become "0" only when this field is set.
     */
    private MedicalBasicReq basicInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.ed_card_no)
    EditText edCardNo;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.iv_woman)
    ImageView ivWoman;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.ed_patient_name)
    EditText edPatientName;
    @BindView(R.id.ed_phone)
    EditText edPhone;

    @Override
    protected void initViews() {
        tvTitle.setText("基本信息");
        rlSave .setVisibility(View.VISIBLE);
        // If the extra is absent, the form stays blank and the mode stays add.
        basicInfo = (MedicalBasicReq) getIntent().getSerializableExtra("mMedicalBasicInfo");
        if (basicInfo != null) {
            edPatientName.setText(basicInfo.patientName);
            edCardNo.setText(basicInfo.idCard);
            // Matches the highlighted gender row to the stored code. Any other code dims both rows
            // and leaves gender unselected.
            if ("1".equals(basicInfo.genderCode)) {
                ivMan.setImageResource(R.drawable.icon_xb_xz);
                tvMan.setTextColor(context.getResources().getColor(R.color.color_069a7f));
                ivWoman.setImageResource(R.drawable.icon_xb_bxz);
                tvWoman.setTextColor(context.getResources().getColor(R.color.color_444444));
                gender = "1";
            } else if ("2".equals(basicInfo.genderCode)) {
                ivMan.setImageResource(R.drawable.icon_xb_bxz);
                tvMan.setTextColor(context.getResources().getColor(R.color.color_444444));
                ivWoman.setImageResource(R.drawable.icon_xb_xz);
                tvWoman.setTextColor(context.getResources().getColor(R.color.color_069a7f));
                gender = "2";
            } else {
                ivMan.setImageResource(R.drawable.icon_xb_bxz);
                tvMan.setTextColor(context.getResources().getColor(R.color.color_444444));
                ivWoman.setImageResource(R.drawable.icon_xb_bxz);
                tvWoman.setTextColor(context.getResources().getColor(R.color.color_444444));
                gender = "0";
            }
            tvAge.setText(basicInfo.age);
            tvSelectCity.setText(basicInfo.city);
            // Takes the stored code as is, so a save made without reopening the region picker
            // sends it back unchanged.
            areaCode = basicInfo.cityCode;
            edPhone.setText(basicInfo.mobile);
            birthday = basicInfo.birthday;
            // A stored record that has a name is updated; a record with an empty name is created
            // anew.
            if (!TextUtils.isEmpty(basicInfo.patientName)) {
                isAddMode = "0";
            } else {
                isAddMode = "1";
            }
        }
        edCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Birthday and age change only while the text is a valid ID number. Editing it
                // into an invalid one keeps the last values.
                if (CommonUtils.isValidIdCard(s.toString()) && !TextUtils.isEmpty(CommonUtils.getAgeByIdCard(s.toString()) + "")) {
                    // A 15-digit number has a two-digit year at positions 6-7, so "19" is
                    // prefixed: characters 6 to 11 "850312" become "1985-03-12".
                    if (s.toString().length() == 15) {
                        birthday = "19" + s.toString().substring(6, 8) + "-" + s.toString().substring(8, 10) + "-" + s.toString().substring(10, 12);
                    } else if (s.toString().length() == 18) {
                        // An 18-digit number holds the full date in positions 6-13, so "19900521"
                        // gives "1990-05-21".
                        birthday = s.toString().substring(6, 10) + "-" + s.toString().substring(10, 12) + "-" + s.toString().substring(12, 14);
                    }
                    // The age shown here comes from the ID number and replaces any age picked
                    // earlier.
                    tvAge.setText(CommonUtils.getAgeByIdCard(s.toString()) + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_medical_basic);
    }

    /**
     * 选择城市
     */
    private void showCityPicker() {
        ProvinceLoader loader = new ProvinceLoader(this);
        loader.setHideCity(false);
        loader.setHideCounty(false);
        loader.setCallback(new ProvinceLoader.ProvinceCallback() {
            @Override
            public void onProvinceSelected(Province province, City city, County county) {
                // Without a county only two names are shown. countyId goes back to "-1", and that
                // value goes into areaCode.
                if (county == null) {
                    // countyName keeps its previous value in this branch, and the next execute
                    // call receives it.
                    provinceName = province.getAreaName();
                    cityName = city.getAreaName();
                    tvSelectCity.setText(provinceName + cityName);
                    provinceId = province.getAreaId();
                    cityId = city.getAreaId();
                    countyId = "-1";
                } else {
                    provinceName = province.getAreaName();
                    cityName = city.getAreaName();
                    countyName = county.getAreaName();
                    tvSelectCity.setText(provinceName + cityName + countyName);
                    provinceId = province.getAreaId();
                    cityId = city.getAreaId();
                    countyId = county.getAreaId();
                }
                // Built after either branch; for example, ids 11 and 1101 with no county give
                // "11,1101,-1".
                areaCode = provinceId + "," + cityId + "," + countyId;
            }

            @Override
            public void onNoData() {
                showToast("数据初始化失败");
            }
        });
        // Hands the last chosen names to the loader. Results arrive in the callback above, or
        // onNoData shows an error toast.
        loader.execute(provinceName, cityName, countyName);
    }

    /**
     * 选择时间
     */
    public void showBirthdayPicker() {
        Calendar calendar = Calendar.getInstance();
        final ArrayList<String> years = new ArrayList<>();
        // Years run from 1900 through the current year inclusive, so index i is year 1900 + i.
        for (int x = 1900; x < calendar.get(Calendar.YEAR) + 1; x++) {
            if (x < 10) {
                years.add("0" + x);
            } else {
                years.add("" + x);
            }
        }
        final ArrayList<String> months = new ArrayList<>();
        // Twelve zero-padded entries, with index 0 for "01". The index equals Calendar's
        // zero-based MONTH, which onSelected relies on.
        for (int x = 1; x < 13; x++) {
            if (x < 10) {
                months.add("0" + x);
            } else {
                months.add("" + x);
            }
        }
        final ArrayList<String> days = new ArrayList<>();
        // Every month offers days 01 to 31; a day past the month's end is moved to its last day
        // when confirmed.
        for (int x = 1; x < 32; x++) {
            if (x < 10) {
                days.add("0" + x);
            } else {
                days.add("" + x);
            }
        }
        ThreeLevelPicker picker = new ThreeLevelPicker(this, years, months, days);
        picker.setCycleDisable(true);
        picker.setUseWeight(false);
        picker.setTitleText("请选择出生日期");
        picker.setSelectedIndexes(0, 0, 0);
        picker.setFirstLabels(null, "年");
        picker.setSecondLabels(null, "月");
        picker.setThirdLabels(null, "日");
        picker.setTextColor(getResources().getColor(R.color.tv_color));
        picker.setTopLineColor(getResources().getColor(R.color.line));
        picker.setDividerColor(getResources().getColor(R.color.line));
        picker.setSubmitTextColor(getResources().getColor(R.color.color_code));
        picker.setCancelTextColor(getResources().getColor(R.color.color_code));
        picker.setLabelTextColor(getResources().getColor(R.color.tv_color));
        picker.setTitleTextColor(getResources().getColor(R.color.tv_color));
        // Reopens at the indexes saved by the last confirm.
        picker.setSelectedIndexes(selectedYear, selectedMonth, selectedDay);
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setOnConfirmListener(new ThreeLevelPicker.OnThreeSelectedListener() {
            @Override
            public void onSelected(int index1, int index2, int index3) {
                Calendar monthCal = Calendar.getInstance();
                // Clearing first drops today's fields, so only the year and month set the maximum:
                // index 80 with month index 1 is February 1980, which has 29 days.
                monthCal.clear();
                monthCal.set(Calendar.YEAR, Integer.parseInt(years.get(index1)));
                monthCal.set(Calendar.MONTH, index2);
                int maxDay = monthCal.getActualMaximum(Calendar.DAY_OF_MONTH);
                // index3 is zero-based, so a maxDay of 28 turns a picked "31" (index 30) into
                // index 27, which is day "28".
                if (index3 >= maxDay) {
                    index3 = maxDay - 1;
                }
                selectedYear = index1;
                selectedMonth = index2;
                selectedDay = index3;
                // Stored as yyyy-MM-dd, the same shape the ID-card watcher writes.
                birthday = years.get(index1) + "-" + months.get(index2) + "-" + days.get(index3);
                // The age is recomputed from the clamped date and replaces any age taken from the
                // ID card.
                tvAge.setText(CommonUtils.getAgeByBirthday(years.get(index1) + "-" + months.get(index2) + "-" + days.get(index3)) + "");
            }
        });
        picker.show();
    }

    @Override
    public void onAddStart() {

    }

    @Override
    public void onAddSuccess(Object o) {
        // The creation result becomes the new record's id: its text goes through
        // CommonUtils.toIntString and then Integer.parseInt, which throws if that text is not an
        // integer. The event rebuilds the request from the current form before the activity
        // finishes.
        EventBus.getDefault().post(new MedicalBasicReq(birthday, tvSelectCity.getText().toString(), areaCode, gender, edCardNo.getText().toString(),
                getIntent().getStringExtra("medicalRecordArchiveId"), Integer.parseInt(CommonUtils.toIntString(o.toString())), edPhone.getText().toString(), edPatientName.getText().toString(), tvAge.getText().toString()));
        finish();
    }

    @Override
    public void onUpdateStart() {

    }

    @Override
    public void onUpdateSuccess(Object o) {
        // Reuses the id from basicInfo, which is always present on the update path.
        EventBus.getDefault().post(new MedicalBasicReq(birthday, tvSelectCity.getText().toString(), areaCode, gender, edCardNo.getText().toString(),
                getIntent().getStringExtra("medicalRecordArchiveId"), basicInfo.medicalRecordArchivePatientInfoId, edPhone.getText().toString(), edPatientName.getText().toString(), tvAge.getText().toString()));
        finish();
    }

    @OnClick(R.id.bt_back)
    void btBack() {
        // Prompts only when the three fields that btSave requires are filled. Otherwise it just
        // hides the keyboard and closes.
        if (!TextUtils.isEmpty(edPatientName.getText().toString()) && !"0".equals(gender) && !TextUtils.isEmpty(tvAge.getText().toString())) {
            CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
            TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
            TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
            TextView tvContent = dialog.findViewById(R.id.tv_content);
            tvContent.setText("是否保存编辑内容？");
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MedicalBasicActivity.this.hideKeyboard(context, edPatientName);
                    dialog.dismiss();
                    // Cancel discards the edits and closes without sending a request.
                    finish();
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Makes the same create/update choice as btSave, but without its toasts,
                    // because the outer check already passed. The dialog closes right away, and
                    // the activity closes only when a success callback arrives.
                    if ("1".equals(isAddMode)) {
                        presenter.createMedicalBasic(new MedicalBasicReq(birthday, tvSelectCity.getText().toString(), areaCode, gender, edCardNo.getText().toString(),
                                getIntent().getStringExtra("medicalRecordArchiveId"), 0, edPhone.getText().toString(), edPatientName.getText().toString(), tvAge.getText().toString()));
                    } else {
                        presenter.updateMedicalBasic(new MedicalBasicReq(birthday, tvSelectCity.getText().toString(), areaCode, gender, edCardNo.getText().toString(),
                                getIntent().getStringExtra("medicalRecordArchiveId"), basicInfo.medicalRecordArchivePatientInfoId, edPhone.getText().toString(), edPatientName.getText().toString(), tvAge.getText().toString()));
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            hideKeyboard(context, edPatientName);
            finish();
        }
    }

    @OnClick(R.id.ll_man)
    void btMan() {
        // Highlights this row and dims the other, using the same pairs initViews uses for code
        // "1".
        ivMan.setImageResource(R.drawable.icon_xb_xz);
        tvMan.setTextColor(context.getResources().getColor(R.color.color_069a7f));
        ivWoman.setImageResource(R.drawable.icon_xb_bxz);
        tvWoman.setTextColor(context.getResources().getColor(R.color.color_444444));
        gender = "1";
    }

    @OnClick(R.id.ll_woman)
    void btWoman() {
        ivMan.setImageResource(R.drawable.icon_xb_bxz);
        tvMan.setTextColor(context.getResources().getColor(R.color.color_444444));
        ivWoman.setImageResource(R.drawable.icon_xb_xz);
        tvWoman.setTextColor(context.getResources().getColor(R.color.color_069a7f));
        gender = "2";
    }

    @OnClick(R.id.rl_age)
    void btAge() {
        showBirthdayPicker();
    }

    @OnClick(R.id.rl_select_city)
    void btSelectCity() {
        showCityPicker();
    }

    @OnClick(R.id.bt_save)
    void btSave() {
        // Checks run in the order name, age, gender, and stop at the first failure with a toast.
        // ID number, phone and region are not checked.
        if (TextUtils.isEmpty(edPatientName.getText().toString())) {
            showToast("请输入患者姓名");
        } else if (TextUtils.isEmpty(tvAge.getText().toString())) {
            showToast("请输入患者年龄");
        } else if ("0".equals(gender)) {
            showToast("请选择性别");
        } else {
            if ("1".equals(isAddMode)) {
                // A new record is sent with id 0, and its real id arrives through onAddSuccess.
                presenter.createMedicalBasic(new MedicalBasicReq(birthday, tvSelectCity.getText().toString(), areaCode, gender, edCardNo.getText().toString(),
                        getIntent().getStringExtra("medicalRecordArchiveId"), 0, edPhone.getText().toString(), edPatientName.getText().toString(), tvAge.getText().toString()));
            } else {
                presenter.updateMedicalBasic(new MedicalBasicReq(birthday, tvSelectCity.getText().toString(), areaCode, gender, edCardNo.getText().toString(),
                        getIntent().getStringExtra("medicalRecordArchiveId"), basicInfo.medicalRecordArchivePatientInfoId, edPhone.getText().toString(), edPatientName.getText().toString(), tvAge.getText().toString()));
            }
        }
    }
}
