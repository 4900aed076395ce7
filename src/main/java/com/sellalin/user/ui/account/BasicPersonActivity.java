/*
 * Edits a patient's basic profile. The presenter loads the stored record into the form, the user
 * changes text fields, the sex and marriage toggles, the birthday picker and the avatar, and the
 * presenter saves a newly built IllnessBaseReq. After a record reaches onIllnessBaseLoaded, the
 * form's values are captured in originalRequest. The back button builds the same snapshot again
 * and asks whether to save only when the two differ. A card number that passes
 * CommonUtils.isValidIdCard fills birthday and age. The avatar comes from six fixed default URLs
 * or from an uploaded camera or gallery image, and either way ends up in headPicUrl, which every
 * saved request carries.
 */
package com.sellalin.user.ui.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.FriendCodeBean;
import com.sellalin.user.bean.IllnessBaseReq;
import com.sellalin.user.bean.ImageInfo;
import com.sellalin.user.bean.NeedsNumBean;
import com.sellalin.user.bean.OwQuantityBean;
import com.sellalin.user.bean.PatientCertificateBean;
import com.sellalin.user.bean.PersonBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.util.TimeUtils;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.view.ActionSheetDialog;
import com.sellalin.user.view.CircularImageView;
import com.sellalin.user.view.ThreeLevelPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the AccountView for AccountPresenter. The inherited presenter is used only for
 * loadIllnessBase and saveIllnessBase, and its replies come back through onIllnessBaseLoaded and
 * onResultReceived.
 */
public class BasicPersonActivity extends BasePresenterActivity<AccountPresenter> implements AccountContract.AccountView {
    private static final int DEFAULT_INDEX = 0;

    @BindView(R.id.ed_name)
    EditText edName;
    /**
     * First sex toggle, highlighted when sex holds "男".
     */
    @BindView(R.id.ed_sex)
    TextView edSex;
    /**
     * Second sex toggle, highlighted when sex holds "女". btSex, btNv and onIllnessBaseLoaded
     * always switch the two toggles together.
     */
    @BindView(R.id.ed_nv)
    TextView tvSexNv;
    @BindView(R.id.ed_yb_zh)
    EditText edYbZh;
    @BindView(R.id.ed_birth_day)
    TextView edBirthDay;
    /**
     * First marriage toggle, highlighted when marriage holds "未婚".
     */
    @BindView(R.id.ed_hy)
    TextView edHy;
    /**
     * Second marriage toggle, highlighted when marriage holds "已婚".
     */
    @BindView(R.id.ed_wh)
    TextView tvWh;
    @BindView(R.id.ed_age)
    TextView edAge;
    @BindView(R.id.ed_mz)
    EditText edMz;
    @BindView(R.id.ed_zy)
    EditText edZy;
    @BindView(R.id.ed_csd)
    EditText edCsd;
    @BindView(R.id.ed_gz_yb)
    EditText edGzYb;
    /**
     * Watched by the listener added in initViews, which derives birthday and age from a valid
     * number.
     */
    @BindView(R.id.ed_card_no)
    EditText edCardNo;
    @BindView(R.id.ed_gj)
    EditText edGj;
    @BindView(R.id.ed_gz_dw)
    EditText edGzDw;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_lxr_name)
    EditText edLxrXm;
    @BindView(R.id.ed_lxr_phone)
    EditText edLxrPhone;
    @BindView(R.id.ed_lxr_gx)
    EditText edLxrGx;
    @BindView(R.id.ed_lxr_dz)
    EditText edLxrDz;
    /**
     * Kept hidden by the loading view installed in setupNextVisibility.
     */
    @BindView(R.id.ll_next)
    RelativeLayout llNext;
    @BindView(R.id.rl_right_text)
    RelativeLayout rlRightText;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shown by btMore, which hides llMoreInfo at the same time.
     */
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_more_info)
    LinearLayout llMoreInfo;
    @BindView(R.id.ed_ybk_type)
    EditText edYbkType;
    @BindView(R.id.ed_hk)
    EditText edHk;
    /**
     * Shows the current avatar and opens the avatar dialog when tapped.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ed_hk_yb)
    EditText edHkYb;
    /**
     * Used only by showSexDialog. Item index 0 maps to "男" and any other index to "女".
     */
    private CharSequence[] sexOptions = new CharSequence[]{"男", "女"};
    private AlertDialog sexDialog;
    /**
     * Stays empty until a toggle or a loaded record sets it. An empty value blocks saving.
     */
    private String sex = "";
    /**
     * Stays empty unless a toggle or a loaded record sets it. It is not required for saving.
     */
    private String marriage = "";
    /**
     * Holds the yyyy-MM-dd date last derived from a card number. It is overwritten only when the
     * number has 15 or 18 characters.
     */
    private String birthDate = "";
    /**
     * Index into the picker's year list, which starts at 1900, so the starting value 30 means
     * 1930.
     */
    private int yearIndex = 30;
    /**
     * Zero-based. Index 0 is month "01" and also January for GregorianCalendar.
     */
    private int monthIndex;
    /**
     * Zero-based. Index 0 is day "01".
     */
    private int dayIndex;
    private int cardType;
    private String pendingText;
    private String extraText;
    private int currentStep = 1;
    /**
     * The avatar URL put into every request built here. It is set from the loaded record, a
     * confirmed default choice or an upload reply, and it takes part in the unsaved-edit
     * comparison.
     */
    private String headPicUrl = "";
    /**
     * The choice pending in the avatar dialog. It reaches headPicUrl only when the user confirms.
     */
    private String selectedHeadUrl;
    private int selectedIndex;
    // Snapshot of the loaded form, compared on back to detect unsaved edits
    private IllnessBaseReq originalRequest;
    /**
     * Rebuilt on each back press from the current form state, in the same argument order as
     * originalRequest.
     */
    private IllnessBaseReq editedRequest;
    /**
     * Index k holds the URL for the tile iv_default(k+1) in the avatar dialog.
     */
    private List<String> defaultHeadUrls = Arrays.asList(
            "https://resource.clinic.example/avatar_default_1.png",
            "https://resource.clinic.example/avatar_default_2.png",
            "https://resource.clinic.example/avatar_default_3.png",
            "https://resource.clinic.example/avatar_default_4.png",
            "https://resource.clinic.example/avatar_default_5.png",
            "https://resource.clinic.example/avatar_default_6.png"
    );

    /**
     * Sets activity_basic_info, the layout that holds every view id bound above.
     */
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_basic_info);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("基本信息");
        rlRightText.setVisibility(View.GONE);
        rlSave.setVisibility(View.VISIBLE);

        // The form is filled later, through onIllnessBaseLoaded, when the presenter delivers the stored
        // record.
        presenter.loadIllnessBase();
        // Keeps llNext hidden whether the loading view is shown or hidden.
        setupNextVisibility();

        // Fill birthday and age from a valid ID card number
        edCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Nothing changes while the number is invalid, so partial typing leaves birthday
                // and age as they were.
                if (CommonUtils.isValidIdCard(charSequence.toString())) {
                    // A 15-character number holds a two-digit year, month and day at offsets 6 to
                    // 11, and the year gets the prefix 19. For example, 850312 at offset 6 gives
                    // 1985-03-12.
                    if (charSequence.toString().length() == 15) {
                        birthDate = "19" + charSequence.toString().substring(6, 8) + "-"
                                + charSequence.toString().substring(8, 10) + "-"
                                + charSequence.toString().substring(10, 12);
                    } else if (charSequence.toString().length() == 18) {
                        // An 18-character number holds the year, month and day as YYYYMMDD at
                        // offsets 6 to 13. For example, 19850312 there gives 1985-03-12.
                        birthDate = charSequence.toString().substring(6, 10) + "-"
                                + charSequence.toString().substring(10, 12) + "-"
                                + charSequence.toString().substring(12, 14);
                    }
                    // Setting the card number in onIllnessBaseLoaded also fires this listener, and
                    // that happens after the stored birthday is set. A valid stored card number
                    // therefore replaces the stored birthday and age.
                    edBirthDay.setText(birthDate);
                    // Age comes from CommonUtils.getAgeByIdCard and is turned into text by
                    // appending "".
                    edAge.setText(CommonUtils.getAgeByIdCard(charSequence.toString()) + "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Copies the stored record into the form, then snapshots the form. With a null record no field
     * is touched, and the snapshot holds whatever the form shows at that moment.
     */
    @Override
    public void onIllnessBaseLoaded(IllnessBaseReq baseReq) {
        if (baseReq != null) {
            edName.setText(baseReq.getName());
            edBirthDay.setText(baseReq.getBirthday());
            edAge.setText(baseReq.getAge());
            edCardNo.setText(baseReq.getCardNo());
            edCsd.setText(baseReq.getBirthplace());
            edMz.setText(baseReq.getNation());
            edGj.setText(baseReq.getNationality());
            edYbZh.setText(baseReq.getCardNumber());
            edZy.setText(baseReq.getOccupation());
            edGzDw.setText(baseReq.getUnitAddress());
            edGzYb.setText(baseReq.unitPostcode);
            edLxrXm.setText(baseReq.getContactName());
            edLxrPhone.setText(baseReq.getContactPhone());
            edLxrGx.setText(baseReq.getContactNative());
            edLxrDz.setText(baseReq.getContactAddress());
            edHkYb.setText(baseReq.getPostcode());
            edPhone.setText(baseReq.getPhoneNum());
            edHk.setText(baseReq.permanentAddress);
            if (!TextUtils.isEmpty(baseReq.getName())) {
                // Moves the cursor to the end of the loaded name. The isEmpty check skips the call
                // when the name is null or empty.
                edName.setSelection(baseReq.getName().length());
            }
            edYbkType.setText(baseReq.medicareCardType);

            // An empty stored sex leaves the toggles and the sex field unchanged. A non-empty
            // value other than the two known ones clears both toggles and empties sex, so saving
            // will ask for a sex.
            if (!TextUtils.isEmpty(baseReq.getSex())) {
                if ("男".equals(baseReq.getSex())) {
                    edSex.setBackground(getResources().getDrawable(R.drawable.shape_sex_select));
                    edSex.setTextColor(getResources().getColor(R.color.color_apply));
                    tvSexNv.setBackground(getResources().getDrawable(R.color.white));
                    tvSexNv.setTextColor(getResources().getColor(R.color.color_protocol));

                    sex = "男";
                } else if ("女".equals(baseReq.getSex())) {
                    edSex.setBackground(getResources().getDrawable(R.color.white));
                    edSex.setTextColor(getResources().getColor(R.color.color_protocol));
                    tvSexNv.setBackground(getResources().getDrawable(R.drawable.shape_sex_select));
                    tvSexNv.setTextColor(getResources().getColor(R.color.color_apply));
                    sex = "女";
                } else {
                    edSex.setBackground(getResources().getDrawable(R.color.white));
                    edSex.setTextColor(getResources().getColor(R.color.color_protocol));
                    tvSexNv.setBackground(getResources().getDrawable(R.color.white));
                    tvSexNv.setTextColor(getResources().getColor(R.color.color_protocol));
                    sex = "";
                }
            }

            // Any non-empty value other than "未婚" is shown on the second toggle and kept as "已婚".
            if (!TextUtils.isEmpty(baseReq.getMarriage())) {
                if ("未婚".equals(baseReq.getMarriage())) {
                    edHy.setBackground(getResources().getDrawable(R.drawable.shape_sex_select));
                    edHy.setTextColor(getResources().getColor(R.color.color_apply));
                    tvWh.setBackground(getResources().getDrawable(R.color.white));
                    tvWh.setTextColor(getResources().getColor(R.color.color_protocol));
                    marriage = "未婚";
                } else {
                    edHy.setBackground(getResources().getDrawable(R.color.white));
                    edHy.setTextColor(getResources().getColor(R.color.color_protocol));
                    tvWh.setBackground(getResources().getDrawable(R.drawable.shape_sex_select));
                    tvWh.setTextColor(getResources().getColor(R.color.color_apply));
                    marriage = "已婚";
                }
            }

            // When the record has no avatar URL, a default drawable is chosen from the stored sex,
            // with a neutral one when sex is neither value.
            headPicUrl = baseReq.headPic;
            if (!TextUtils.isEmpty(headPicUrl)) {
                Picasso.with(context)
                        .load(baseReq.headPic)
                        .into(ivHead);
            } else if ("男".equals(baseReq.getSex())) {
                ivHead.setImageResource(R.drawable.icon_default_man);
            } else if ("女".equals(baseReq.getSex())) {
                ivHead.setImageResource(R.drawable.icon_default_woman);
            } else {
                ivHead.setImageResource(R.drawable.icon_default);
            }
        }
        // The snapshot is taken after every setText, including changes made by the card watcher,
        // so a freshly loaded form compares as equal on back. The argument order here must match
        // the other three constructions, or btBack will report edits that were never made.
        originalRequest = new IllnessBaseReq(edYbkType.getText().toString(), edHk.getText().toString(), headPicUrl, edName.getText().toString(),
                sex, edBirthDay.getText().toString(), edAge.getText().toString(), marriage,
                edZy.getText().toString(), edCsd.getText().toString(), edMz.getText().toString(),
                edCardNo.getText().toString(), edGj.getText().toString(), edGzDw.getText().toString(),
                edPhone.getText().toString(), edGzYb.getText().toString(), edLxrXm.getText().toString(),
                edLxrGx.getText().toString(), edLxrDz.getText().toString(), "", edYbZh.getText().toString(),
                edLxrPhone.getText().toString(), cardType, edHkYb.getText().toString(), "");

    }

    /**
     * Rebuilds the snapshot and compares it with originalRequest by toString. When the strings are
     * equal the screen closes at once. Otherwise a dialog offers to discard the edits or save
     * them.
     */
    @OnClick(R.id.bt_back)
    void btBack() {
        editedRequest = new IllnessBaseReq(edYbkType.getText().toString(), edHk.getText().toString(), headPicUrl, edName.getText().toString(),
                sex, edBirthDay.getText().toString(), edAge.getText().toString(), marriage,
                edZy.getText().toString(), edCsd.getText().toString(), edMz.getText().toString(),
                edCardNo.getText().toString(), edGj.getText().toString(), edGzDw.getText().toString(),
                edPhone.getText().toString(), edGzYb.getText().toString(), edLxrXm.getText().toString(),
                edLxrGx.getText().toString(), edLxrDz.getText().toString(), "", edYbZh.getText().toString(),
                edLxrPhone.getText().toString(), cardType, edHkYb.getText().toString(), "");
        if (!editedRequest.toString().equals(originalRequest.toString())) {
            // Uses the generic dialog_ty layout, and its text is replaced below.
            CustomDialog customDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
            TextView btnCancel = customDialog.findViewById(R.id.tv_cancel);
            TextView btnConfirm = customDialog.findViewById(R.id.tv_confirm);
            TextView tvContent = customDialog.findViewById(R.id.tv_content);
            tvContent.setText("是否保存编辑内容？");
            // Discarding closes the keyboard and finishes without sending anything.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyboard(context, edName);
                    customDialog.dismiss();
                    finish();
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Runs the same checks in the same order as btSave, and the first failing
                    // check shows its toast. Only the wording of the birthday toast differs.
                    if (TextUtils.isEmpty(edName.getText().toString())) {
                        showToast("请输入姓名");
                    } else if (CommonUtils.containsSpecialChar(edName.getText().toString())
                            || edName.getText().toString().length() > 6) {
                        showToast("请输入正确的姓名");
                    } else if (TextUtils.isEmpty(edPhone.getText().toString())) {
                        showToast("请输入手机号码");
                    } else if (TextUtils.isEmpty(sex)) {
                        showToast("请选择性别");
                    } else if (TextUtils.isEmpty(edBirthDay.getText().toString())) {
                        showToast("请选择出生日期");
                    } else {
                        // Sends the current form. The presenter's reply arrives in
                        // onResultReceived, which closes the screen.
                        presenter.saveIllnessBase(new IllnessBaseReq(edYbkType.getText().toString(), edHk.getText().toString(), headPicUrl, edName.getText().toString(),
                                sex, edBirthDay.getText().toString(), edAge.getText().toString(), marriage,
                                edZy.getText().toString(), edCsd.getText().toString(), edMz.getText().toString(),
                                edCardNo.getText().toString(), edGj.getText().toString(), edGzDw.getText().toString(),
                                edPhone.getText().toString(), edGzYb.getText().toString(), edLxrXm.getText().toString(),
                                edLxrGx.getText().toString(), edLxrDz.getText().toString(), "", edYbZh.getText().toString(),
                                edLxrPhone.getText().toString(), cardType, edHkYb.getText().toString(), ""));
                    }
                    // Dismissed whether or not the save was sent. After a failed check the user
                    // stays on the form with the toast. After a save, the screen closes in
                    // onResultReceived.
                    customDialog.dismiss();
                }
            });
            customDialog.show();
        } else {
            // No edits were made, so the screen closes straight away after hiding the keyboard.
            hideKeyboard(context, edName);
            finish();
        }
    }

    /**
     * Highlights edSex, resets tvSexNv and stores "男". btNv does the reverse. onIllnessBaseLoaded
     * uses the same drawables and colours, so loaded and tapped states look the same.
     */
    @OnClick(R.id.bt_sex)
    void btSex() {
        edSex.setBackground(getResources().getDrawable(R.drawable.shape_sex_select));
        edSex.setTextColor(getResources().getColor(R.color.color_apply));
        tvSexNv.setBackground(getResources().getDrawable(R.color.white));
        tvSexNv.setTextColor(getResources().getColor(R.color.color_protocol));
        sex = "男";
    }

    @OnClick(R.id.bt_nv)
    void btNv() {
        edSex.setBackground(getResources().getDrawable(R.color.white));
        edSex.setTextColor(getResources().getColor(R.color.color_protocol));
        tvSexNv.setBackground(getResources().getDrawable(R.drawable.shape_sex_select));
        tvSexNv.setTextColor(getResources().getColor(R.color.color_apply));
        sex = "女";
    }

    /**
     * bt_yh highlights edHy and stores "未婚". bt_wh highlights tvWh and stores "已婚". onIllnessBaseLoaded
     * uses the same mapping.
     */
    @OnClick(R.id.bt_yh)
    void btYh() {
        edHy.setBackground(getResources().getDrawable(R.drawable.shape_sex_select));
        edHy.setTextColor(getResources().getColor(R.color.color_apply));
        tvWh.setBackground(getResources().getDrawable(R.color.white));
        tvWh.setTextColor(getResources().getColor(R.color.color_protocol));
        marriage = "未婚";
    }

    @OnClick(R.id.bt_wh)
    void btWh() {
        edHy.setBackground(getResources().getDrawable(R.color.white));
        edHy.setTextColor(getResources().getColor(R.color.color_protocol));
        tvWh.setBackground(getResources().getDrawable(R.drawable.shape_sex_select));
        tvWh.setTextColor(getResources().getColor(R.color.color_apply));
        marriage = "已婚";
    }

    /**
     * Only the picker or the card watcher fills the birthday field.
     */
    @OnClick(R.id.ed_birth_day)
    void btBirthDay() {
        showBirthDayPicker();
    }

    @OnClick(R.id.bt_more)
    void btMore() {
        llMore.setVisibility(View.VISIBLE);
        llMoreInfo.setVisibility(View.GONE);
    }

    @OnClick(R.id.bt_next)
    void btNext() {
    }

    @OnClick(R.id.bt_save)
    void btSave() {
        // Required fields are name, phone, sex and birthday. A name fails if it has a special
        // character or is longer than 6 characters. A valid save closes the screen through
        // onResultReceived.
        if (TextUtils.isEmpty(edName.getText().toString())) {
            showToast("请输入姓名");
        } else if (CommonUtils.containsSpecialChar(edName.getText().toString())
                || edName.getText().toString().length() > 6) {
            showToast("请输入正确的姓名");
        } else if (TextUtils.isEmpty(edPhone.getText().toString())) {
            showToast("请输入手机号码");
        } else if (TextUtils.isEmpty(sex)) {
            showToast("请选择性别");
        } else if (TextUtils.isEmpty(edBirthDay.getText().toString())) {
            showToast("请填写出生日期");
        } else {
            // Uses the same argument order as the snapshots, so a saved form and a later snapshot
            // line up field by field.
            presenter.saveIllnessBase(new IllnessBaseReq(edYbkType.getText().toString(), edHk.getText().toString(), headPicUrl, edName.getText().toString(),
                    sex, edBirthDay.getText().toString(), edAge.getText().toString(), marriage,
                    edZy.getText().toString(), edCsd.getText().toString(), edMz.getText().toString(),
                    edCardNo.getText().toString(), edGj.getText().toString(), edGzDw.getText().toString(),
                    edPhone.getText().toString(), edGzYb.getText().toString(), edLxrXm.getText().toString(),
                    edLxrGx.getText().toString(), edLxrDz.getText().toString(), "", edYbZh.getText().toString(),
                    edLxrPhone.getText().toString(), cardType, edHkYb.getText().toString(), ""));
        }
    }

    /**
     * Builds three string lists and shows a ThreeLevelPicker over them: years from 1900 to the
     * current year, months 01 to 12 and days 01 to 31. The day list always has 31 entries, so
     * month lengths are applied only when the user confirms.
     */
    public void showBirthDayPicker() {
        final ArrayList<String> years = new ArrayList<>();
        // The upper bound TimeUtils.getCurrentYear() + 1 makes the current year the last entry.
        // Index i holds the year 1900 + i.
        for (int i = 1900; i < TimeUtils.getCurrentYear() + 1; i++) {
            if (i < 10) {
                years.add("0" + i);
            } else {
                years.add(i + "");
            }
        }
        final ArrayList<String> months = new ArrayList<>();
        // Index i holds month i + 1 as two digits, so index 0 is "01".
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                months.add("0" + i);
            } else {
                months.add(i + "");
            }
        }
        final ArrayList<String> days = new ArrayList<>();
        // Index i holds day i + 1 as two digits, so index 30 is "31".
        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                days.add("0" + i);
            } else {
                days.add(i + "");
            }
        }
        final ThreeLevelPicker picker = new ThreeLevelPicker(BasicPersonActivity.this, years, months, days);
        picker.setCycleDisable(true);
        picker.setUseWeight(false);
        picker.setTitleText("请选择出生日期");
        picker.setSelectedIndexes(0, 0, 0);
        picker.setFirstLabels(null, "年");
        picker.setSecondLabels(null, "月");
        picker.setThirdLabels(null, "日");
        picker.setCancelTextColor(getResources().getColor(R.color.tv_color));
        picker.setTopLineColor(getResources().getColor(R.color.line));
        picker.setDividerColor(getResources().getColor(R.color.line));
        picker.setSubmitTextColor(getResources().getColor(R.color.color_code));
        picker.setLabelTextColor(getResources().getColor(R.color.color_code));
        picker.setTitleTextColor(getResources().getColor(R.color.tv_color));
        picker.setTextColor(getResources().getColor(R.color.tv_color));
        // Passes the indexes of the last confirmed date. Before any confirmation these are 30, 0
        // and 0, which means 1930, 01, 01.
        picker.setSelectedIndexes(yearIndex, monthIndex, dayIndex);
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setOnConfirmListener(new ThreeLevelPicker.OnThreeSelectedListener() {
            @Override
            public void onSelected(int i, int i1, int i2) {
                // A day past the month's end is moved to its last day.
                i2 = Math.min(i2, new GregorianCalendar(Integer.parseInt(years.get(i)), i1, 1).getActualMaximum(Calendar.DAY_OF_MONTH) - 1);
                // The clamp above treats the month index as GregorianCalendar's zero-based month.
                // For the year index of 1990 and i1 = 1, the maximum day is 28, so a picked i2 of
                // 30 becomes 27 and the field shows day "28". The stored indexes are the clamped
                // ones.
                yearIndex = i;
                monthIndex = i1;
                dayIndex = i2;
                // Uses the same yyyy-MM-dd form as the date derived from a card number.
                edBirthDay.setText(years.get(i) + "-" + months.get(i1) + "-" + days.get(i2));
                // Age is computed by CommonUtils.getAgeByBirthday from the same string that was
                // just written.
                edAge.setText(CommonUtils.getAgeByBirthday(years.get(i) + "-" + months.get(i1) + "-" + days.get(i2)) + "");
            }
        });
        picker.show();
    }

    /**
     * new Handler() binds to the looper of the calling thread. The loading view's show hides
     * llNext at once, and its hide posts hideNextRunnable to hide it again 20 ms later.
     */
    private void setupNextVisibility() {
        handler = new Handler();
        setLoadingView(new LoadingView() {
            @Override
            public void hide() {
                handler.postDelayed(hideNextRunnable, 20);
            }

            @Override
            public void show() {
                llNext.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Assigned in setupNextVisibility and used only by the loading view's hide.
     */
    private Handler handler;

    /**
     * Hides llNext, as the loading view's show also does.
     */
    private Runnable hideNextRunnable = new Runnable() {
        @Override
        public void run() {
            llNext.setVisibility(View.GONE);
        }
    };


    /**
     * Writes the chosen item into edSex's text only. The sex field that gets saved is set by btSex
     * and btNv.
     */
    private void showSexDialog() {
        sexDialog = new AlertDialog.Builder(context)
                .setTitle("请选择性别")
                .setItems(sexOptions,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    edSex.setText("男");
                                } else {
                                    edSex.setText("女");
                                }
                            }
                        })
                .create();
        sexDialog.show();
    }

    /**
     * Shows a non-cancelable sheet with no title and two items, one for openCamera and one for
     * openGalleryPicker.
     */
    private void showPhotoSheet() {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, which -> openCamera());
        dialog.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, which -> openGalleryPicker());
        dialog.show();
    }

    @OnClick(R.id.iv_head)
    void btHead() {
        CustomDialog customDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_head, "share");
        customDialog.setCanceledOnTouchOutside(false);
        ImageView ivClose = customDialog.findViewById(R.id.iv_close);
        CircularImageView ivDefault1 = customDialog.findViewById(R.id.iv_default1);
        CircularImageView ivDefault2 = customDialog.findViewById(R.id.iv_default2);
        CircularImageView ivDefault3 = customDialog.findViewById(R.id.iv_default3);
        CircularImageView ivDefault4 = customDialog.findViewById(R.id.iv_default4);
        CircularImageView ivDefault5 = customDialog.findViewById(R.id.iv_default5);
        CircularImageView ivDefault6 = customDialog.findViewById(R.id.iv_default6);
        ImageView ivCarema = customDialog.findViewById(R.id.iv_carema);
        ImageView ivGalley = customDialog.findViewById(R.id.iv_galley);
        TextView tvSelectHead = customDialog.findViewById(R.id.tv_select_head);

        // Preselecting means selectedHeadUrl already holds the first default URL when the dialog
        // appears.
        selectDefaultHead(ivDefault1, ivDefault2, ivDefault3, ivDefault4, ivDefault5, ivDefault6, tvSelectHead, null);

        ivClose.setOnClickListener(v -> customDialog.cancel());
        ivDefault1.setOnClickListener(v -> selectDefaultHead(ivDefault1, ivDefault2, ivDefault3, ivDefault4, ivDefault5, ivDefault6, tvSelectHead, v));
        // Tiles 2 to 6 each repeat selectDefaultHead's steps for their own index. Each stores its
        // URL, gets a border of width 5, sets the other five border colours to 0 and turns the
        // confirm text on.
        ivDefault2.setOnClickListener(v -> {
            selectedHeadUrl = defaultHeadUrls.get(1);
            ivDefault2.setBorderColor(getResources().getColor(R.color.color_5fe0c0));
            ivDefault2.setBorderWidth(5);
            ivDefault1.setBorderColor(0);
            ivDefault3.setBorderColor(0);
            ivDefault4.setBorderColor(0);
            ivDefault5.setBorderColor(0);
            ivDefault6.setBorderColor(0);
            tvSelectHead.setBackgroundResource(R.drawable.shape_btn_login);
            tvSelectHead.setText("选好了");
        });
        ivDefault3.setOnClickListener(v -> {
            selectedHeadUrl = defaultHeadUrls.get(2);

            ivDefault3.setBorderColor(getResources().getColor(R.color.color_5fe0c0));
            ivDefault3.setBorderWidth(5);
            ivDefault2.setBorderColor(0);
            ivDefault1.setBorderColor(0);
            ivDefault4.setBorderColor(0);
            ivDefault5.setBorderColor(0);
            ivDefault6.setBorderColor(0);
            tvSelectHead.setBackgroundResource(R.drawable.shape_btn_login);
            tvSelectHead.setText("选好了");
        });
        ivDefault4.setOnClickListener(v -> {
            selectedHeadUrl = defaultHeadUrls.get(3);

            ivDefault4.setBorderColor(getResources().getColor(R.color.color_5fe0c0));
            ivDefault4.setBorderWidth(5);
            ivDefault2.setBorderColor(0);
            ivDefault3.setBorderColor(0);
            ivDefault1.setBorderColor(0);
            ivDefault5.setBorderColor(0);
            ivDefault6.setBorderColor(0);
            tvSelectHead.setBackgroundResource(R.drawable.shape_btn_login);
            tvSelectHead.setText("选好了");
        });
        ivDefault5.setOnClickListener(v -> {
            selectedHeadUrl = defaultHeadUrls.get(4);

            ivDefault5.setBorderColor(getResources().getColor(R.color.color_5fe0c0));
            ivDefault5.setBorderWidth(5);
            ivDefault2.setBorderColor(0);
            ivDefault3.setBorderColor(0);
            ivDefault4.setBorderColor(0);
            ivDefault1.setBorderColor(0);
            ivDefault6.setBorderColor(0);
            tvSelectHead.setBackgroundResource(R.drawable.shape_btn_login);
            tvSelectHead.setText("选好了");
        });
        ivDefault6.setOnClickListener(v -> {
            selectedHeadUrl = defaultHeadUrls.get(5);

            ivDefault6.setBorderColor(getResources().getColor(R.color.color_5fe0c0));
            ivDefault6.setBorderWidth(5);
            ivDefault2.setBorderColor(0);
            ivDefault3.setBorderColor(0);
            ivDefault4.setBorderColor(0);
            ivDefault5.setBorderColor(0);
            ivDefault1.setBorderColor(0);
            tvSelectHead.setBackgroundResource(R.drawable.shape_btn_login);
            tvSelectHead.setText("选好了");
        });

        ivClose.setOnClickListener(v -> customDialog.cancel());
        // Any default chosen in the dialog is dropped here. The photo comes back through
        // onActivityResult and uploadHeadImage.
        ivCarema.setOnClickListener(v -> {
            openCamera();
            customDialog.cancel();
        });
        ivGalley.setOnClickListener(v -> {
            openGalleryPicker();
            customDialog.cancel();
        });
        tvSelectHead.setOnClickListener(v -> {
            // selectDefaultHead has already filled selectedHeadUrl on open, so this check matters
            // only if it is empty.
            if (TextUtils.isEmpty(selectedHeadUrl)) {
                ToastUtil.showAppToast("请选择头像");
            } else {
                // Only the URL changes here, and nothing is saved until the user saves. Back will
                // still see the change as an edit.
                headPicUrl = selectedHeadUrl;
                Picasso.with(context)
                        .load(headPicUrl)
                        .into(ivHead);
                customDialog.cancel();
            }

        });
        customDialog.show();
    }

    /**
     * Marks the first default avatar as the pending choice. It gives that tile a border of width 5
     * in the accent colour and sets the other five border colours to 0.
     */
    public void selectDefaultHead(CircularImageView iv_default1, CircularImageView iv_default2, CircularImageView iv_default3,
                                  CircularImageView iv_default4, CircularImageView iv_default5, CircularImageView iv_default6,
                                  TextView tvSelectHead,View carema) {
        selectedHeadUrl = defaultHeadUrls.get(0);

        iv_default1.setBorderColor(getResources().getColor(R.color.color_5fe0c0));
        iv_default1.setBorderWidth(5);
        iv_default2.setBorderColor(0);
        iv_default3.setBorderColor(0);
        iv_default4.setBorderColor(0);
        iv_default5.setBorderColor(0);
        iv_default6.setBorderColor(0);
        tvSelectHead.setBackgroundResource(R.drawable.shape_btn_login);
        tvSelectHead.setText("选好了");
    }

    // Picks a single image from the gallery, cropped to 3:4
    private void openGalleryPicker() {
        // minSelectNum(1) and SINGLE mode yield one image. compress(true) is needed because
        // onActivityResult reads getCompressPath.
        PictureSelector
                .create(BasicPersonActivity.this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .minSelectNum(1)
                .isCamera(false)
                .previewImage(true)
                .enableCrop(true)
                .circleDimmedLayer(true)
                .showCropGrid(false)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .withAspectRatio(3, 4)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    // Takes a photo with the camera, cropped to 3:4
    private void openCamera() {
        // Uses the same CHOOSE_REQUEST code as the gallery, so a single branch in onActivityResult
        // handles both.
        PictureSelector
                .create(BasicPersonActivity.this)
                .openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .previewImage(true)
                .enableCrop(true)
                .circleDimmedLayer(true)
                .compress(true)
                .withAspectRatio(3, 4)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code PictureConfig.CHOOSE_REQUEST are handled.
        // Anything else goes only to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first item's compressed path is uploaded. uploadHeadImage returns
                    // early when the path is null or empty.
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    if (medias != null) {
                        String realPath = medias.get(0).getCompressPath();
                        uploadHeadImage(realPath);
                    }
                    break;
            }
        }
    }

    /**
     * Uploads the image asynchronously as form field "file" with the name PhotoFile.jpg. Only the
     * URL the server returns becomes the avatar, and the local path is never stored.
     */
    private void uploadHeadImage(String path) {
        // Returns before the loading indicator is shown, so there is nothing to dismiss.
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        MediaType mediaType = MediaType.parse("image/png");
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "PhotoFile.jpg", RequestBody.create(mediaType, file))
                .build();

        Call<Result<ImageInfo>> responseCall = ApiClient.getService1().uploadPicture(multipartBody);
        // The indicator is dismissed in both callbacks, including the early return for an empty
        // body.
        showLoading2();
        responseCall.enqueue(new Callback<Result<ImageInfo>>() {
            @Override
            public void onResponse(Call<Result<ImageInfo>> call, Response<Result<ImageInfo>> response) {
                dismissLoading2();
                if (response.body() == null) {
                    return;
                }
                String s = response.body().toString();
                // The avatar changes only when the reply is HTTP 200 and carries a non-empty
                // data.url. Any other reply leaves the avatar and headPicUrl as they were.
                if (response.code() == 200) {
                    if (response.body().data != null && !TextUtils.isEmpty(response.body().data.url)) {

                        headPicUrl = response.body().data.url;
                        Picasso.with(context)
                                .load(headPicUrl)
                                .into(ivHead);

                    }
                }
            }

            @Override
            public void onFailure(Call<Result<ImageInfo>> call, Throwable t) {
                // A transport failure shows the connect_error string, and the avatar stays
                // unchanged.
                dismissLoading2();
                showToast(context.getResources().getString(R.string.connect_error));
            }
        });
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onUploadFinished() {

    }

    @Override
    public void onDataEmpty() {

    }

    /**
     * Of the presenter's view callbacks, only onIllnessBaseLoaded and onResultReceived act on this screen.
     * The rest do nothing here.
     */
    @Override
    public void onPersonDetail(PersonBean personBean) {

    }

    @Override
    public void onQuantityLoaded(OwQuantityBean owQuantityBean) {

    }

    @Override
    public void onPersonInfoLoaded(PersonBean personBean) {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onPatientListEmpty() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onObjectLoaded(Object object) {

    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onRetryComplete() {

    }

    @Override
    public void onCouponCountFinished() {

    }

    @Override
    public void onNeedsNumLoaded(NeedsNumBean needsNumBean) {

    }

    @Override
    public void onNeedsStatusNumLoaded(NeedsNumBean needsNumBean) {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Closes the screen whenever the presenter delivers a result, without checking its content.
     * Failed validation never reaches this point because no request is sent.
     */
    @Override
    public void onResultReceived(Result<Object> result) {
        String s = result.toString();
        finish();
    }

    @Override
    public void onLogoutSuccess(Result<Object> result) {

    }

    @Override
    public void onFriendCodeLoaded(FriendCodeBean codeBean) {

    }

    @Override
    public void onCertificateLoaded(PatientCertificateBean patientCertificateBean) {

    }

}
