/*
 * Collects a home-visit service request (service type, area, detailed address, contact, phone,
 * expected time, remarks and photos) and submits it through the presenter as a
 * DoorToDoorServiceReq. initViews sets up the input filters, the click listeners and the image
 * grid. The pickers and dialogs write their choices into text views and into fields such as
 * province, city, county and publishType, and the publish handlers read those back to build the
 * request. Photos are uploaded as soon as they are picked, and only the returned URLs are kept in
 * imageBeans. The back button offers the same publish flow when every required field is filled,
 * and a separate helper sends a chat message to the patient and records it in the local message
 * history.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.doortodoorservice;

import android.content.Intent;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.ImageInfo;
import com.sellalin.user.bean.PatientBaseInfoBean;
import com.sellalin.user.bean.PatientListBean;
import com.sellalin.user.bean.PcList;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.greendaoentity.MessageHistoryDaoUtil;
import com.sellalin.user.bean.greendaoentity.MessageListHistory;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DoorToDoorServiceReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.OnlineConsultationImageBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation.OnlineConsultationImageAdapter;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.TextFilters;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.view.ActionSheetDialog;
import com.sellalin.user.view.FiveLevelPicker;
import com.sellalin.user.view.ProvinceLoader;
import com.sellalin.user.view.RoundedCornersTransform;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is both the click handler for its own rows and the contract view that the presenter
 * calls back. onClick dispatches on the view id, so a click on a registered view with no matching
 * case does nothing.
 */
public class DoorToDoorServiceActivity extends BasePresenterActivity<DoorToDoorServicePresenter> implements View.OnClickListener, DoorToDoorServiceContract.DoorToDoorServiceView {
    @BindView(R.id.ll_service_type)
    LinearLayout llServiceType;
    @BindView(R.id.ll_select_patient)
    LinearLayout llSelectPatient;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_home_address)
    LinearLayout llHomeAddress;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    @BindView(R.id.tv_select_patient)
    TextView tvSelectPatient;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_home_address)
    TextView tvHomeAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_contacts)
    EditText etContacts;
    @BindView(R.id.et_contacts_tel)
    EditText etContactsTel;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    /**
     * The id constant comes from the picture library's R class rather than the app's, so the
     * layout's recycler must carry that same id name for the binding to resolve.
     */
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * These are the default area names. They are handed to the ProvinceLoader in showAddressPicker
     * and stay in the request until an area is picked, although release refuses to submit while
     * tvHomeAddress is empty.
     */
    private String province = "北京市";
    private String city = "市辖区";
    private String county = "东城区";
    /**
     * The area ids start at "-1" and each selection overwrites them. countyId goes back to "-1"
     * when the picker returns no county.
     */
    private String provinceId = "-1";
    private String cityId = "-1";
    private String countyId = "-1";
    /**
     * These values are read once, when the activity object is created. Both the picker's starting
     * selection and the "not earlier than now" check therefore use the time the screen opened, not
     * the time the picker is shown.
     */
    private Calendar calendar = Calendar.getInstance();
    private int year = calendar.get(Calendar.YEAR);
    private int month = calendar.get(Calendar.MONTH);
    private int day = calendar.get(Calendar.DAY_OF_MONTH);//获取当期时间的年月日时分
    private int hour = calendar.get(Calendar.HOUR_OF_DAY);
    private int minute = calendar.get(Calendar.MINUTE);
    /**
     * currentMonth is zero-based, as Calendar returns it, which matches the index of the month
     * column. Comparisons against the picked month label therefore add 1.
     */
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    private int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
    /**
     * Subtracting 1 turns the day of the month into an index into the day column, whose first
     * entry is "01". For day 5 the index is 4, and the picked-day comparison adds the 1 back.
     */
    private int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
    /**
     * The hour column starts at "01", so hourIndex selects the entry whose label equals the
     * current hour: at 14:xx the index is 13 and the label is "14". At hour 0 the index is -1, and
     * showTimePicker clamps it to 0.
     */
    private int hourIndex = hour - 1;
    /**
     * minuteIndex points one past the current minute in the "00"–"59" column, so the default
     * choice is the next minute: at 14:30 it selects "31". At minute 59 the index is 60, and
     * showTimePicker clamps it to 59.
     */
    private int minuteIndex = minute + 1;
    /**
     * Read from the "ptId" intent extra in initViews. It is parsed with Integer.parseInt when the
     * request is built, so it must hold only digits.
     */
    private String patientId;
    /**
     * Holds the grid data: uploaded image URLs first, then the bean whose path is "add". Every
     * change to it is followed by notifyDataSetChanged on the adapter built from it.
     */
    List<OnlineConsultationImageBean> imageBeans;
    private OnlineConsultationImageAdapter imageAdapter;
    /**
     * Holds "0" or "1". The two rows of the publishing dialog set it, it is sent as the request's
     * publish type, and it starts at "0".
     */
    private String publishType = "0";
    private CustomDialog customDialog;
    /**
     * Holds the result of the most recent album or camera pick. The compressed path of each entry
     * is uploaded.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Rebuilt from imageBeans on every publish tap, leaving out the "add" entry.
     */
    private ArrayList<String> imageUrls;
    /**
     * After an area is picked, holds provinceId, cityId and countyId in that order.
     */
    private List<String> areaCodes;
    private PatientListBean selectedPatient;
    private String appointmentDate;
    private String appointmentTime;
    /**
     * Holds the last request built by a publish tap; each tap replaces it.
     */
    private DoorToDoorServiceReq request;
    private List<PcList> pcList;
    /**
     * saveMessageHistory sets pendingHistory and pendingHxUserName just before it posts a delayed
     * runnable.
     */
    private MessageListHistory pendingHistory;
    private String pendingHxUserName;
    private MessageHistoryDaoUtil historyDaoUtil;
    private Handler handler;
    /**
     * The same text is used for the chat message, the server-side message record and the local
     * history entry.
     */
    private String messageContent = "我为您发布了一个上门服务需求点击查看详情>>>";
    /**
     * saveMessageHistory posts these with a 1000 ms delay: the first when a stored history row
     * matched, the second otherwise.
     */
    private Runnable sendFirstRunnable = () -> {};
    private Runnable sendSecondRunnable = () -> {};

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_door_to_door_service);
    }

    @Override
    protected void initViews() {

        // Accepts an inserted chunk only when every character is a Latin letter, a pipe or a CJK
        // ideograph in U+4E00–U+9FA5. Otherwise the whole chunk is replaced by nothing, so pasting
        // "Ann2" is rejected as a unit rather than trimmed to "Ann".
        InputFilter textFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                Pattern pattern = Pattern.compile("[a-zA-Z|\u4e00-\u9fa5]+");

                Matcher matcher = pattern.matcher(source.toString());

                if (!matcher.matches()) {

                    // Returning "" drops the input. A deletion passes an empty source, which fails
                    // the + match and also returns "", so the deletion still goes through.
                    return "";

                }
                // Returning null tells the framework to keep the source as typed.
                return null;
            }
        };
        // setFilters replaces the whole filter array, so the later call on etContacts wins.
        // Contacts end up with textFilter and a 1000-character limit, and this emoji filter and
        // 200 limit no longer apply to them.
        etContacts.setFilters(new InputFilter[]{TextFilters.emojiFilter, new InputFilter.LengthFilter(200)});
        etRemarks.setFilters(new InputFilter[]{TextFilters.emojiFilter, new InputFilter.LengthFilter(200)});
        pcList = new ArrayList<>();
        // The 11-character cap pairs with the release check that rejects fewer than 11 characters,
        // so exactly 11 are needed. Only the length is checked.
        etContactsTel.setFilters(new InputFilter[]{TextFilters.emojiFilter, new InputFilter.LengthFilter(11)});
        etContacts.setFilters(new InputFilter[]{textFilter, new InputFilter.LengthFilter(1000)});
        etAddress.setFilters(new InputFilter[]{TextFilters.emojiFilter, new InputFilter.LengthFilter(1000)});
        // A missing extra becomes "0", so from here on patientId is not null and the
        // patient-selection row is hidden.
        patientId = getIntent().getStringExtra("ptId");
        if (patientId == null) patientId = "0";
        if (patientId != null) {
            llSelectPatient.setVisibility(View.GONE);
        }

        areaCodes = new ArrayList<>();
        tvTitle.setText("上门服务");
        // Each of these rows and buttons is routed to onClick below.
        llSelectPatient.setOnClickListener(this);
        llServiceType.setOnClickListener(this);
        llTime.setOnClickListener(this);
        tvDismiss.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        llHomeAddress.setOnClickListener(this);
        // Seeds the grid with the single "add" entry, so the size is 1 while there are no photos.
        // Both pickFromAlbum and uploadImage depend on that count.
        imageBeans = new ArrayList<>();
        OnlineConsultationImageBean imageBean = new OnlineConsultationImageBean();
        imageBean.setPath("add");
        imageBeans.add(imageBean);
        // 初始化适配器
        imageAdapter = new OnlineConsultationImageAdapter(imageBeans);
        // The adapter calls these callbacks. The add tile opens the photo sheet, and delete
        // removes that bean from imageBeans before the grid is refreshed.
        imageAdapter.setListener(new OnlineConsultationImageAdapter.OnImageListener() {
            @Override
            public void onAddClick() {
                showPhotoSheet();
            }

            @Override
            public void onDeleteClick(OnlineConsultationImageBean imageBean) {
                imageBeans.remove(imageBean);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // The adapter is attached only after its listener is set, so the first bind already has
        // the callbacks.
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * Builds five zero-padded label columns (year, month, day, hour, minute), preselects the
     * captured time, and validates the choice when submit is tapped.
     */
    private void showTimePicker() {
        final ArrayList<String> options1Items = new ArrayList<>();
        // The year column covers 2021 through 2029, so the index currentYear - 2021 used below
        // selects the current year.
        for (int m = 2021; m < 2030; m++) {
            if (m < 10) {
                options1Items.add("0" + m);
            } else {
                options1Items.add("" + m);
            }
        }
        final ArrayList<String> options2Items = new ArrayList<>();
        // Month labels run "01" to "12": the index is the Calendar month and the label is that
        // month plus 1.
        for (int m = 1; m < 13; m++) {
            if (m < 10) {
                options2Items.add("0" + m);
            } else {
                options2Items.add("" + m);
            }
        }
        final ArrayList<String> options3Items = new ArrayList<>();
        // The day column always runs "01" to "31" whatever the month. Impossible days such as the
        // 31st of April are caught after submit.
        for (int m = 1; m < 32; m++) {
            if (m < 10) {
                options3Items.add("0" + m);
            } else {
                options3Items.add("" + m);
            }
        }
        final ArrayList<String> options4Items = new ArrayList<>();
        // Hour labels run "01" to "24", not "00" to "23", so the label for an index is the index
        // plus 1.
        for (int m = 1; m < 25; m++) {
            if (m < 10) {
                options4Items.add("0" + m);
            } else {
                options4Items.add("" + m);
            }
        }
        final ArrayList<String> options5Items = new ArrayList<>();
        // Minute labels run "00" to "59", so each label equals its index.
        for (int m = 0; m < 60; m++) {
            if (m < 10) {
                options5Items.add("0" + m);
            } else {
                options5Items.add("" + m);
            }
        }
        // The picker takes the columns in year, month, day, hour, minute order, and
        // getSelectedItem1 to getSelectedItem5 return the chosen labels in that same order.
        FiveLevelPicker pickerDialog = new FiveLevelPicker(DoorToDoorServiceActivity.this, options1Items, options2Items, options3Items, options4Items, options5Items);
        pickerDialog.setCycleDisable(false);
        pickerDialog.setCanceledOnTouchOutside(false);

        // The labels put 年, 月 and 日 after the date columns and ":" after the hour, so the wheels
        // read like a date followed by a clock time.
        pickerDialog.setTitleText("预期时间");
        pickerDialog.setFirstLabels(null, "年");
        pickerDialog.setSecondLabels(null, "月");
        pickerDialog.setThirdLabels(null, "日");

        pickerDialog.setFourthLabels(null, ":");

        pickerDialog.setFifthLabels(null, "");
        pickerDialog.setTitleTextColor(getResources().getColor(R.color.tv_color));
        pickerDialog.setDividerColor(getResources().getColor(R.color.line));
        pickerDialog.setTopLineColor(getResources().getColor(R.color.line));
        pickerDialog.setLabelTextColor(getResources().getColor(R.color.color_code));
        pickerDialog.setTextColor(getResources().getColor(R.color.color_code));
        pickerDialog.setSubmitTextColor(getResources().getColor(R.color.tv_color));
        pickerDialog.setCancelTextColor(getResources().getColor(R.color.tv_color));
        pickerDialog.setSelectedIndexes(currentYear - 2021, currentMonth, currentDay, Math.max(hourIndex, 0), Math.min(minuteIndex, 59));
        pickerDialog.setTextSize(16);
        pickerDialog.setContentPadding(15, 10);
        pickerDialog.show();
        // The dialog is dismissed here only for a valid choice. An invalid choice leaves it open
        // with a toast so the user can pick again.
        pickerDialog.getSubmitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String item1 = pickerDialog.getSelectedItem1();
                String item2 = pickerDialog.getSelectedItem2();

                String item3 = pickerDialog.getSelectedItem3();
                String item4 = pickerDialog.getSelectedItem4();
                String item5 = pickerDialog.getSelectedItem5();
                // Rejects an earlier year, or a choice earlier than the captured time within the
                // current year. The check is a chain: an earlier month, or an earlier day in the same
                // month, or an earlier hour on the same day. In the same hour the minute must be
                // at least minuteIndex (current minute + 1). Example at 14:30: 14:30 is rejected
                // and 14:31 is accepted. parseInt is safe here because every column holds
                // zero-padded digits.
                if (Integer.parseInt(item1) < currentYear || currentYear == Integer.parseInt(item1) && ((currentMonth + 1) > Integer.parseInt(item2) || ((currentMonth + 1) == Integer.parseInt(item2) && (currentDay + 1) > Integer.parseInt(item3))) || currentYear == Integer.parseInt(item1) && (currentMonth + 1) == Integer.parseInt(item2) && (currentMonth + 1) == Integer.parseInt(item2) && (currentDay + 1) == Integer.parseInt(item3) && (hourIndex + 1) > Integer.parseInt(item4) ||
                        currentYear == Integer.parseInt(item1) && (currentMonth + 1) == Integer.parseInt(item2) && (currentMonth + 1) == Integer.parseInt(item2) && (currentDay + 1) == Integer.parseInt(item3) && (hourIndex + 1) == Integer.parseInt(item4) && minuteIndex > Integer.parseInt(item5)) {
                    // Shown when the choice is earlier than the time captured when the screen
                    // opened.
                    ToastUtil.showAppToast("预期时间不可小于当前时间");

                } else if (Integer.parseInt(item3) > new java.util.GregorianCalendar(Integer.parseInt(item1), Integer.parseInt(item2) - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    // Reached when the day is past the real length of the chosen month.
                    // GregorianCalendar gets item2 - 1 because its months are zero-based, so in a
                    // non-leap February the maximum is 28 and day 30 ends up here.
                    ToastUtil.showAppToast("请选择正确的日期");
                } else {
                    // The display form is year-month-day-hour:minute, for example a year followed
                    // by -03-05-14:31. The request later sends this text, not appointmentDate or
                    // appointmentTime.
                    tvTime.setText(item1 + "-" + item2 + "-" + item3 + "-" + item4 + ":" + item5);
                    // appointmentDate and appointmentTime keep the date and the clock time
                    // separately.
                    appointmentDate = item1 + "-" + item2 + "-" + item3;
                    appointmentTime = item4 + ":" + item5;
                    pickerDialog.dismiss();
                }
            }
        });
    }

    /**
     * Required by the view contract; nothing on this screen uses the loaded data.
     */
    @Override
    public void onDetailLoaded(Object data) {

    }

    /**
     * Only RESULT_OK results are handled, so a cancelled pick or camera session changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101: {
                    // The caller puts a PatientListBean under "PatientListBean". Its ptname is
                    // shown, and its ptid is used only when patientId is null.
                    selectedPatient = (PatientListBean) data.getSerializableExtra("PatientListBean");
                    tvSelectPatient.setText(selectedPatient.ptname);
                    break;
                }
                // CHOOSE_REQUEST must match the code passed by pickFromAlbum and takePhoto. Each picked item
                // is uploaded on its own. With no network, one toast is shown per item and nothing
                // is uploaded.
                case PictureConfig.CHOOSE_REQUEST:
                    // A null result list ends handling without any upload.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia == null) return;
                    for (int i = 0; i < selectedMedia.size(); i++) {
                        selectedMedia.get(i).getCompressPath();
                        // The network is checked once per item, so if the connection drops partway
                        // through the loop, earlier items are uploaded and each later item gets a
                        // toast.
                        if (ClickUtils.isNetworkConnected(context)) {
                            uploadImage(selectedMedia.get(i).getCompressPath());
                        } else {
                            showToast(context.getResources().getString(R.string.connect_error));
                        }

                    }
            }

        }

    }


    /**
     * These contract callbacks are empty. Upload progress uses the inherited showLoading2 and
     * dismissLoading2 instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_service_type:
                // A new dialog is built on every tap and stored in customDialog, which each option
                // listener dismisses after copying its label.
                customDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle,
                        R.layout.dialog_service_type, true);
                TextView tvTitle = customDialog.findViewById(R.id.tv_title);
                tvTitle.setText("服务类型");
                TextView tvOther = customDialog.findViewById(R.id.tv_other);
                // Each option copies its own label into tvServiceType. The publish handlers map
                // that label to a numeric code, so changing a label in the layout changes the code
                // that is sent.
                tvOther.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvServiceType.setText(tvOther.getText());
                        customDialog.dismiss();
                    }
                });
                TextView tvPsychologicalCounseling = customDialog.findViewById(R.id.tv_psychological_counseling);
                tvPsychologicalCounseling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvServiceType.setText(tvPsychologicalCounseling.getText());
                        customDialog.dismiss();
                    }
                });
                TextView tvExpert = customDialog.findViewById(R.id.tv_expert);
                tvExpert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvServiceType.setText(tvExpert.getText());
                        customDialog.dismiss();
                    }
                });
                TextView tvOrdinary = customDialog.findViewById(R.id.tv_ordinary);
                tvOrdinary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvServiceType.setText(tvOrdinary.getText());
                        customDialog.dismiss();
                    }
                });
                TextView tvUnlimited = customDialog.findViewById(R.id.tv_unlimited);
                tvUnlimited.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvServiceType.setText(tvUnlimited.getText());
                        customDialog.dismiss();
                    }
                });
                // Tapping outside or pressing back closes the dialog without changing the current
                // type.
                customDialog.show();
                customDialog.setCanceledOnTouchOutside(true);
                customDialog.setCancelable(true);
                break;
            case R.id.ll_time:
                showTimePicker();
                break;
            // The checks run in screen order and stop at the first gap with a toast. The
            // publishing dialog opens only when all of them pass, and the patient check applies
            // only when patientId is null.
            case R.id.tv_release:
                if (patientId == null) {
                    if (tvSelectPatient.getText() == null || "".equals(tvSelectPatient.getText())) {
                        ToastUtil.showAppToast("请选择患者");
                        return;
                    }
                }
                if (tvServiceType.getText() == null || "".equals(tvServiceType.getText())) {
                    ToastUtil.showAppToast("请选择服务类型");
                    return;
                }
                if (tvHomeAddress.getText() == null || "".equals(tvHomeAddress.getText())) {
                    ToastUtil.showAppToast("请选择上门地址");
                    return;
                }
                if (etAddress.getText() == null || "".equals(etAddress.getText().toString())) {
                    ToastUtil.showAppToast("请填写详细地址");
                    return;
                }
                if (etContacts.getText() == null || "".equals(etContacts.getText().toString())) {
                    ToastUtil.showAppToast("请填联系人");
                    return;
                }
                // Only the length is tested. Longer input is already stopped by the 11-character
                // filter, so anything shorter is rejected here.
                if (etContactsTel.getText().toString().length() < 11) {
                    showToast("请填写正确的手机号码");
                    return;
                }
                if (tvTime.getText() == null || "".equals(tvTime.getText())) {
                    ToastUtil.showAppToast("请选择预期时间");
                    return;
                }

                // Opens the publishing dialog, where the user picks one of two rows and confirms.
                // The same construction appears twice more in btBack's save path, so a change here
                // must be repeated in all three copies.
                customDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle,
                        R.layout.dialog_anonymous_publishing_type, true);
                TextView tvDismiss = customDialog.findViewById(R.id.tv_dismiss);
                tvDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                LinearLayout llRealName = customDialog.findViewById(R.id.ll_real_name);
                LinearLayout llNm = customDialog.findViewById(R.id.ll_nm);
                ImageView ivRealName = customDialog.findViewById(R.id.iv_real_name);
                ImageView ivNm = customDialog.findViewById(R.id.iv_nm);
                // The two rows are mutually exclusive: each sets publishType and swaps the two
                // icons so that only the chosen row shows the pressed image.
                llRealName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        publishType = "0";
                        ivRealName.setImageResource(R.drawable.icon_free_press);
                        ivNm.setImageResource(R.drawable.icon_free_nomarl);
                    }
                });
                llNm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        publishType = "1";
                        ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                        ivNm.setImageResource(R.drawable.icon_free_press);
                    }
                });
                TextView tvName = customDialog.findViewById(R.id.tv_name);
                // The header shows AppConstants.cityName as text and loads AppConstants.birthday
                // into the image view through Glide with a rounded-corner transform.
                tvName.setText(AppConstants.cityName);
                ImageView ivHeadPortrait = customDialog.findViewById(R.id.iv_head_portrait);
                String avatar1 = AppConstants.birthday;
                Glide.with(ivHeadPortrait).load(avatar1).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(ivHeadPortrait);
                customDialog.show();
                customDialog.setCanceledOnTouchOutside(true);
                customDialog.setCancelable(true);
                TextView tvRelease = customDialog.findViewById(R.id.tv_release);
                // Builds and submits the request. publishType, province, city and county are read
                // from the fields at tap time, so an area picked after this dialog opened still
                // changes what is sent.
                tvRelease.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("-1".equals(publishType)) {
                            showToast("请选择发布方式");
                            return;
                        }
                        imageUrls = new ArrayList<>();
                        imageUrls.clear();
                        // Collects every grid path except the "add" entry; with no uploads the
                        // list is empty.
                        for (int i = 0; i < imageBeans.size(); i++) {
                            if (!"add".equals(imageBeans.get(i).getPath())) {
                                imageUrls.add(imageBeans.get(i).getPath());
                            }
                        }
                        int serviceType;
                        // Maps the label to a code: 打针/输液 400, 护理 401, 问诊 402, 心理咨询 403, 其他 404.
                        // Any other label, including a dialog option with different text, also
                        // becomes 404.
                        switch (tvServiceType.getText().toString()) {
                            case "打针/输液":
                                serviceType = 400;
                                break;
                            case "护理":
                                serviceType = 401;
                                break;
                            case "问诊":
                                serviceType = 402;
                                break;
                            case "心理咨询":
                                serviceType = 403;
                                break;
                            case "其他":
                                serviceType = 404;
                                break;
                            default:
                                serviceType = 404;
                                break;
                        }
                        // The same tvTime text fills two constructor slots. patientId is parsed
                        // here, so the "0" set in initViews is sent as patient 0, and
                        // selectedPatient.ptid is used only when patientId is null.
                        request = new DoorToDoorServiceReq(etAddress.getText().toString(), publishType, tvTime.getText().toString(), city, etContacts.getText().toString(), etContactsTel.getText().toString(), county, tvTime.getText().toString(), patientId == null ? selectedPatient.ptid : Integer.parseInt(patientId), imageUrls, province, etRemarks.getText().toString(), String.valueOf(serviceType));
                        request.toString();

                        // The fast-click check runs after the request is built, so a rapid second
                        // tap rebuilds the request but does not reach the presenter again.
                        if (ClickUtils.isFastClick(2000L)) {
                            return;
                        }
                        // On success the contract callback onSubmitSuccess shows a toast and
                        // closes the screen.
                        presenter.submitDoorToDoorService(request);
                    }
                });
                break;
            // tv_dismiss closes the screen at once, without the save prompt that bt_back can show.
            case R.id.tv_dismiss:
                finish();
                break;
            case R.id.ll_home_address:
                showAddressPicker();
                break;
        }
    }

    //选择区域
    private void showAddressPicker() {
        // The loader reports the picked province, city and optional county through the callback.
        // execute receives the current names, which are the defaults the first time.
        ProvinceLoader provinceLoader = new ProvinceLoader(DoorToDoorServiceActivity.this);
        provinceLoader.setHideProvince(false);
        provinceLoader.setHideCounty(false);
        provinceLoader.setCallback(new ProvinceLoader.ProvinceCallback() {
            @Override
            public void onProvinceSelected(Province province, City city, County county) {
                // When no county is returned, the county name and countyId are cleared, so the
                // request and areaCodes carry no county.
                if (county == null) {
                    DoorToDoorServiceActivity.this.province = province.getAreaName();
                    DoorToDoorServiceActivity.this.city = city.getAreaName();
                    DoorToDoorServiceActivity.this.county = "";
                    // The names are joined with no separator, and the county is left out in this
                    // branch.
                    tvHomeAddress.setText(province.getAreaName() + city.getAreaName());
                    DoorToDoorServiceActivity.this.provinceId = province.getAreaId();
                    DoorToDoorServiceActivity.this.cityId = city.getAreaId();
                    DoorToDoorServiceActivity.this.countyId = "-1";
                } else {
                    DoorToDoorServiceActivity.this.province = province.getAreaName();
                    DoorToDoorServiceActivity.this.city = city.getAreaName();
                    DoorToDoorServiceActivity.this.county = county.getAreaName();
                    tvHomeAddress.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                    DoorToDoorServiceActivity.this.provinceId = province.getAreaId();
                    DoorToDoorServiceActivity.this.cityId = city.getAreaId();
                    DoorToDoorServiceActivity.this.countyId = county.getAreaId();
                }
                // areaCodes is cleared and refilled in province, city, county order on every pick,
                // so it always has three entries; with no county the third is "-1".
                areaCodes.clear();
                areaCodes.add(provinceId);
                areaCodes.add(cityId);
                areaCodes.add(countyId);
            }

            @Override
            public void onNoData() {
                // Shown when the loader has no area data; the previous selection is kept.
                showToast("数据初始化失败");
            }
        });
        provinceLoader.execute(province, city, county);
    }


    /**
     * 从手机相册中选择图片
     */
    private void pickFromAlbum() {
        // maxSelectNum counts the free slots out of nine. With only the add entry the size is 1,
        // giving 9; with three uploads the size is 4, giving 6. Compression is on, so
        // onActivityResult reads getCompressPath.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(9 - imageBeans.size() + 1)
                .isCamera(false)
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .selectionMode(2)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 调取相机拍照
     */
    private void takePhoto() {
        // Uses the same CHOOSE_REQUEST code as the album path, so both results go through the same upload
        // loop.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofAll())
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //显示上传方式
    private void showPhotoSheet() {
        // setCancelable(false) and setCanceledOnTouchOutside(false) stop back and outside taps
        // from closing the sheet. Its two items start the camera or the album picker, and both
        // return through CHOOSE_REQUEST.
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue,
                which -> takePhoto());
        dialog.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue,
                which -> pickFromAlbum());
        dialog.show();
    }

    /**
     * Looks up the patient's base info and acts only when both the body and its data are present.
     * It then sends a single-chat text to the patient's hx_username with the attributes pdId and
     * issueBll "1", posts "reFreshList", saves the local history, and records the message on the
     * server. Failures of either call are ignored.
     */
    private void sendConsultMessage(String patientId, String pdId) {
        ApiClient.getService1().getPatientBaseInfo(patientId)
                .enqueue(new Callback<Result<PatientBaseInfoBean>>() {
                    @Override
                    public void onResponse(Call<Result<PatientBaseInfoBean>> call, Response<Result<PatientBaseInfoBean>> response) {
                        if (response.body() != null && response.body().data != null) {
                            PatientBaseInfoBean patientBaseInfoBean = response.body().data;
                            //发送消息给患者
                            EMMessage message = EMMessage.createTxtSendMessage(messageContent, patientBaseInfoBean.getHx_username());
                            message.setChatType(EMMessage.ChatType.Chat);
                            message.setAttribute("pdId", pdId);
                            message.setAttribute("issueBll", "1");
                            EMClient.getInstance().chatManager().sendMessage(message);
                            EventBus.getDefault().post("reFreshList");
                            // saveMessageHistory ends by finishing the activity, but the server
                            // call below still runs because it comes next in the same callback.
                            saveMessageHistory(patientBaseInfoBean);
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("content", messageContent);
                            // toUser takes the id from the base info, while hxUserName carries the
                            // chat name; type is sent as 1.
                            hashMap.put("toUser", patientBaseInfoBean.getId());
                            hashMap.put("type", 1);
                            hashMap.put("hxUserName", patientBaseInfoBean.getHx_username());
                            ApiClient.getService1().sendMessage(hashMap)
                                    .enqueue(new Callback<Object>() {
                                        @Override
                                        public void onResponse(Call<Object> call, Response<Object> response) {
                                            response.toString();
                                        }

                                        @Override
                                        public void onFailure(Call<Object> call, Throwable t) {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<PatientBaseInfoBean>> call, Throwable t) {

                    }
                });
    }


    /**
     * Posts one file as the multipart form part "file", named "PhotoFile.jpg" with media type
     * image/png. An empty path skips the upload without a toast.
     */
    private void uploadImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            MediaType mediaType = MediaType.parse("image/png");
            RequestBody requestFile = RequestBody.create(mediaType, file);
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "PhotoFile.jpg", requestFile);

            MultipartBody body = builder.build();
            Call<Result<ImageInfo>> call = ApiClient.getService1().uploadPicture(body);
            // showLoading2 is matched by dismissLoading2 in both the response and the failure
            // callback.
            showLoading2();
            call.enqueue(new Callback<Result<ImageInfo>>() {
                @Override
                public void onResponse(Call<Result<ImageInfo>> call, Response<Result<ImageInfo>> response) {
                    dismissLoading2();
                    // A null body returns without a toast, and so does a non-200 code or an empty
                    // url below.
                    if (response.body() == null) {
                        return;
                    }
                    if (response.code() == 200) {
                        if (response.body().data != null && !TextUtils.isEmpty(response.body().data.url)) {
                            OnlineConsultationImageBean imageBean = new OnlineConsultationImageBean();
                            imageBean.setPath(response.body().data.url);
                            // Keeps the grid at ten entries at most. When it is full, the entry at
                            // index 7 is dropped before the new URL goes to index 0: with nine
                            // uploads plus "add" the size is 10, so an older upload is removed and
                            // "add" stays last.
                            if (imageBeans.size() >= 10) {
                                imageBeans.remove(7);
                            }

                            // Inserting at index 0 keeps the newest image first and leaves the
                            // "add" entry at the end.
                            imageBeans.add(0, imageBean);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    imageAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                    }
                }

                @Override
                public void onFailure(Call<Result<ImageInfo>> call, Throwable t) {
                    // A network failure closes the loading indicator and shows the same
                    // connection-error text used when no network is detected before an upload.
                    dismissLoading2();
                    showToast(context.getResources().getString(R.string.connect_error));
                }
            });
        }
    }

    /**
     * When every required field is filled, asks whether to save. Confirming opens the publishing
     * dialog and submits from there; cancelling closes the screen. If any field is empty the
     * screen closes at once. patientId only decides whether the patient label also counts as
     * required.
     */
    @OnClick(R.id.bt_back)
    void btBack() {
        if (patientId != null) {
            // With patientId set, the patient label is not part of the check.
            if (!TextUtils.isEmpty(tvServiceType.getText().toString()) &&
                    !TextUtils.isEmpty(tvHomeAddress.getText().toString()) &&
                    !TextUtils.isEmpty(etAddress.getText().toString()) &&
                    !TextUtils.isEmpty(etContacts.getText().toString()) &&
                    !TextUtils.isEmpty(etContactsTel.getText().toString()) &&
                    !TextUtils.isEmpty(tvTime.getText().toString())) {
                // The prompt uses dialog_ty with the save question in tv_content. Its confirm
                // button leads to publishing; nothing is stored on the device.
                CustomDialog dialog = new CustomDialog(context,
                        R.style.DialogNoTitleStyleTranslucentBg,
                        R.layout.dialog_ty);
                TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
                TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
                TextView tvContent = dialog.findViewById(R.id.tv_content);
                tvContent.setText("是否保存当前内容？");
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // In the save path the publishing dialog is built only after the prompt
                        // closes, and it goes into customDialog just like the copy in onClick.
                        customDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle,
                                R.layout.dialog_anonymous_publishing_type, true);
                        TextView tvDismiss = customDialog.findViewById(R.id.tv_dismiss);
                        tvDismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                        LinearLayout llRealName = customDialog.findViewById(R.id.ll_real_name);
                        LinearLayout llNm = customDialog.findViewById(R.id.ll_nm);
                        ImageView ivRealName = customDialog.findViewById(R.id.iv_real_name);
                        ImageView ivNm = customDialog.findViewById(R.id.iv_nm);
                        llRealName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                publishType = "0";
                                ivRealName.setImageResource(R.drawable.icon_free_press);
                                ivNm.setImageResource(R.drawable.icon_free_nomarl);
                            }
                        });
                        llNm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                publishType = "1";
                                ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                                ivNm.setImageResource(R.drawable.icon_free_press);
                            }
                        });
                        TextView tvName = customDialog.findViewById(R.id.tv_name);
                        tvName.setText(AppConstants.cityName);
                        ImageView ivHeadPortrait = customDialog.findViewById(R.id.iv_head_portrait);
                        String avatar1 = AppConstants.birthday;
                        Glide.with(ivHeadPortrait).load(avatar1).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(ivHeadPortrait);
                        customDialog.show();
                        customDialog.setCanceledOnTouchOutside(true);
                        customDialog.setCancelable(true);
                        TextView tvRelease = customDialog.findViewById(R.id.tv_release);
                        tvRelease.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("-1".equals(publishType)) {
                                    showToast("请选择发布方式");
                                    return;
                                }
                                imageUrls = new ArrayList<>();
                                imageUrls.clear();
                                for (int i = 0; i < imageBeans.size(); i++) {
                                    if (!"add".equals(imageBeans.get(i).getPath())) {
                                        imageUrls.add(imageBeans.get(i).getPath());
                                    }
                                }
                                int serviceType;
                                switch (tvServiceType.getText().toString()) {
                                    case "打针/输液":
                                        serviceType = 400;
                                        break;
                                    case "护理":
                                        serviceType = 401;
                                        break;
                                    case "问诊":
                                        serviceType = 402;
                                        break;
                                    case "心理咨询":
                                        serviceType = 403;
                                        break;
                                    case "其他":
                                        serviceType = 404;
                                        break;
                                    default:
                                        serviceType = 404;
                                        break;
                                }
                                request = new DoorToDoorServiceReq(etAddress.getText().toString(), publishType, tvTime.getText().toString(), city, etContacts.getText().toString(), etContactsTel.getText().toString(), county, tvTime.getText().toString(), patientId == null ? selectedPatient.ptid : Integer.parseInt(patientId), imageUrls, province, etRemarks.getText().toString(), String.valueOf(serviceType));
                                request.toString();

                                if (ClickUtils.isFastClick(2000L)) {
                                    return;
                                }
                                presenter.submitDoorToDoorService(request);
                            }
                        });
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Discards the input: the screen finishes and the prompt closes.
                        finish();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else {
                finish();
            }
        } else {
            // Without patientId, the selected patient name must also be filled before the prompt
            // appears.
            if (!TextUtils.isEmpty(tvSelectPatient.getText().toString()) &&
                    !TextUtils.isEmpty(tvServiceType.getText().toString()) &&
                    !TextUtils.isEmpty(tvHomeAddress.getText().toString()) &&
                    !TextUtils.isEmpty(etAddress.getText().toString()) &&
                    !TextUtils.isEmpty(etContacts.getText().toString()) &&
                    !TextUtils.isEmpty(etContactsTel.getText().toString()) &&
                    !TextUtils.isEmpty(tvTime.getText().toString())) {
                CustomDialog dialog = new CustomDialog(context,
                        R.style.DialogNoTitleStyleTranslucentBg,
                        R.layout.dialog_ty);
                TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
                TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
                TextView tvContent = dialog.findViewById(R.id.tv_content);
                tvContent.setText("是否保存当前内容？");
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        customDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle,
                                R.layout.dialog_anonymous_publishing_type, true);
                        TextView tvDismiss = customDialog.findViewById(R.id.tv_dismiss);
                        tvDismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                        LinearLayout llRealName = customDialog.findViewById(R.id.ll_real_name);
                        LinearLayout llNm = customDialog.findViewById(R.id.ll_nm);
                        ImageView ivRealName = customDialog.findViewById(R.id.iv_real_name);
                        ImageView ivNm = customDialog.findViewById(R.id.iv_nm);
                        llRealName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                publishType = "0";
                                ivRealName.setImageResource(R.drawable.icon_free_press);
                                ivNm.setImageResource(R.drawable.icon_free_nomarl);
                            }
                        });
                        llNm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                publishType = "1";
                                ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                                ivNm.setImageResource(R.drawable.icon_free_press);
                            }
                        });
                        TextView tvName = customDialog.findViewById(R.id.tv_name);
                        tvName.setText(AppConstants.cityName);
                        ImageView ivHeadPortrait = customDialog.findViewById(R.id.iv_head_portrait);
                        String avatar1 = AppConstants.birthday;
                        Glide.with(ivHeadPortrait).load(avatar1).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(ivHeadPortrait);
                        customDialog.show();
                        customDialog.setCanceledOnTouchOutside(true);
                        customDialog.setCancelable(true);
                        TextView tvRelease = customDialog.findViewById(R.id.tv_release);
                        tvRelease.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("-1".equals(publishType)) {
                                    showToast("请选择发布方式");
                                    return;
                                }
                                imageUrls = new ArrayList<>();
                                imageUrls.clear();
                                for (int i = 0; i < imageBeans.size(); i++) {
                                    if (!"add".equals(imageBeans.get(i).getPath())) {
                                        imageUrls.add(imageBeans.get(i).getPath());
                                    }
                                }
                                int serviceType;
                                switch (tvServiceType.getText().toString()) {
                                    case "打针/输液":
                                        serviceType = 400;
                                        break;
                                    case "护理":
                                        serviceType = 401;
                                        break;
                                    case "问诊":
                                        serviceType = 402;
                                        break;
                                    case "心理咨询":
                                        serviceType = 403;
                                        break;
                                    case "其他":
                                        serviceType = 404;
                                        break;
                                    default:
                                        serviceType = 404;
                                        break;
                                }
                                request = new DoorToDoorServiceReq(etAddress.getText().toString(), publishType, tvTime.getText().toString(), city, etContacts.getText().toString(), etContactsTel.getText().toString(), county, tvTime.getText().toString(), patientId == null ? selectedPatient.ptid : Integer.parseInt(patientId), imageUrls, province, etRemarks.getText().toString(), String.valueOf(serviceType));
                                request.toString();

                                if (ClickUtils.isFastClick(2000L)) {
                                    return;
                                }
                                presenter.submitDoorToDoorService(request);
                            }
                        });
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else {
                finish();
            }

        }
        // Runs in every branch, after finish or after the prompt is shown, because finish does not
        // return from this method.
        hideKeyboard(context, etContactsTel);

    }

    /**
     * Called through the contract after a successful submit. The screen closes without setting a
     * result for the caller.
     */
    @Override
    public void onSubmitSuccess(Object data) {
        showToast("发布成功");
        finish();
    }

    /**
     * 保存消息
     */
    private void saveMessageHistory(PatientBaseInfoBean patientBaseInfoBean) {
        // A new DAO helper is created on each call and kept in historyDaoUtil. The rows returned
        // by queryDrugHistory are copied into messageListHistories.
        historyDaoUtil = new MessageHistoryDaoUtil(context);
        List<MessageListHistory> history = historyDaoUtil.queryDrugHistory("");
        List<MessageListHistory> historyList = new ArrayList<>();
        historyList.clear();
        List<MessageListHistory> messageListHistories = new ArrayList<>();
        messageListHistories.clear();
        messageListHistories.addAll(history);
        List<MessageListHistory> listHistories = new ArrayList<>();
        listHistories.clear();
        // The new entry carries only the chat name, the message text and the send time, and its id
        // is null.
        MessageListHistory messageListHistory = new MessageListHistory();
        messageListHistory.hxUserName = patientBaseInfoBean.getHx_username();
        messageListHistory.msg = messageContent;
        // The current milliseconds are boxed as a Double, which SimpleDateFormat.format accepts as
        // a Number of milliseconds. The result follows yyyy-MM-dd HH:mm:ss in the device's default
        // time zone.
        messageListHistory.lastSendTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Double.parseDouble("" + System.currentTimeMillis()))); //获取时间
        messageListHistory.id = null;

        listHistories.add(messageListHistory);
        // For each stored row whose hxUserName matches the new entry, a merged copy is built and
        // written with updateDrugHistory. The copy keeps the stored id and profile fields, takes
        // the new text and send time, and sets unread to 0. Rows with an empty hxUserName never
        // match.
        for (MessageListHistory historyEntity : messageListHistories) {
            for (MessageListHistory orderListEntity : listHistories) {
                if (!TextUtils.isEmpty(historyEntity.hxUserName) && historyEntity.hxUserName.equals(orderListEntity.hxUserName)) {
                    MessageListHistory entity = new MessageListHistory();
                    entity.id = historyEntity.id;
                    entity.userurl = historyEntity.userurl;
                    entity.nickname = historyEntity.nickname;
                    entity.userid = historyEntity.userid;
                    entity.msg = orderListEntity.msg;
                    entity.unread = 0;
                    entity.gender = historyEntity.gender;
                    entity.hxUserName = orderListEntity.hxUserName;
                    entity.isMonthlyUser = historyEntity.isMonthlyUser;
                    entity.relation = historyEntity.relation;
                    entity.dateTime = historyEntity.dateTime;
                    entity.lastSendTime = orderListEntity.lastSendTime;
                    entity.toString();
                    historyList.add(entity);
                    historyDaoUtil.updateDrugHistory(entity);
                }
            }
        }

        // When at least one row matched, each pair of new entry and merged row whose names differ
        // stores the entry and posts sendFirstRunnable after 1000 ms on a new Handler.
        if (historyList.size() > 0) {
            for (MessageListHistory historyEntity : listHistories) {
                for (MessageListHistory orderListEntity : historyList) {
                    if (!TextUtils.isEmpty(historyEntity.hxUserName) && !historyEntity.hxUserName.equals(orderListEntity.hxUserName)) {
                        historyEntity.toString();
                        // pendingHistory is overwritten for each qualifying pair, so only the last
                        // one is kept.
                        pendingHistory = historyEntity;
                        handler = new Handler();
                        //使用Handler的postDelayed()方法延迟一段时间执行
                        handler.postDelayed(sendFirstRunnable, 1000L);
                    }
                }
            }
        } else {

            // With no match, the name of each new entry is stored in pendingHxUserName and
            // sendSecondRunnable is posted after 1000 ms. listHistories holds one entry, so it is
            // posted once.
            for (int i = 0; i < listHistories.size(); i++) {
                pendingHxUserName = listHistories.get(i).hxUserName;
                handler = new Handler();
                //使用Handler的postDelayed()方法延迟一段时间执行
                handler.postDelayed(sendSecondRunnable, 1000L);
            }
        }
        // The refresh event is posted before the activity finishes, so every message save also
        // closes this screen.
        EventBus.getDefault().post("refreshMessageList");
        finish();
    }
}
