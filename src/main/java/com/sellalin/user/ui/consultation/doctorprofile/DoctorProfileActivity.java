/*
 * Shows one doctor's profile screen. On every resume it asks the presenter for the profile and for
 * the user's friend status with that doctor. The presenter answers through showProfile and
 * showIsFriend. showProfile fills the header, the expertise text, the voice and video consultation
 * entries (free, remaining monthly count, per-use price or closed), the grid of monthly plans and
 * the list of special management services. Taps on these entries open chat, appointment-time or
 * payment screens, and every one of them is gated on isFriend; when it is false a toast asks the
 * user to add the doctor as a friend first. Values for later screens are handed over through
 * extras and static AppConstants fields.
 */
package com.sellalin.user.ui.consultation.doctorprofile;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.adapter2.DoctorMonthAdapter;
import com.sellalin.user.adapter2.SpecialServiceAdapter;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.CodeDoctorBean;
import com.sellalin.user.bean.DoctorMonthsInfo;
import com.sellalin.user.bean.DoctorProfileBean;
import com.sellalin.user.bean.SpecialManagementBeam;
import com.sellalin.user.callback.Callback2;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.util.SpaceItemDecoration;
import com.sellalin.user.util.StringUtils;
import com.sellalin.user.util.ViewUtils;
import com.sellalin.user.ui.chat.ChatActivity;
import com.sellalin.user.ui.consultation.myappointment.appointment.AppointmentOfTimeActivity;
import com.sellalin.user.ui.consultation.payment.PaymentMethodActivity;
import com.sellalin.user.view.ExtendTextView;
import com.sellalin.user.view.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter-backed view for the doctor profile. The presenter calls back showProfile after
 * loadProfile, showIsFriend after checkIsFriend and showAddResult after addDoctor.
 */
public class DoctorProfileActivity extends BasePresenterActivity<DoctorProfilePresenter> implements DoctorProfileContract.DoctorProfileView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_doctor_photo)
    ImageView ivDoctorHead;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @BindView(R.id.tv_doctor_department)
    TextView tvDoctorDepartment;
    @BindView(R.id.tv_doctor_hospital)
    TextView tvDoctorHospital;
    @BindView(R.id.etv_doctor_explain)
    ExtendTextView etvDoctorExplain;
    @BindView(R.id.ll_content_server)
    LinearLayout llContentServer;
    @BindView(R.id.tv_graphic_consultation_off_hand)
    TextView tvGraphicConsultationOffHand;
    @BindView(R.id.tv_graphic_consultation_charging_standard)
    TextView tvGraphicConsultationChargingStandard;
    @BindView(R.id.tv_voice_inquiry_off_hand)
    TextView tvVoiceOffHand;
    @BindView(R.id.tv_voice_inquiry_charging_standard)
    TextView tvVoiceChargingStandard;
    @BindView(R.id.tv_sp_wz_off_hand)
    TextView tvSpWzOffHand;
    @BindView(R.id.tv_sp_wz_charging_standard)
    TextView tvSpWzChargingStandard;
    @BindView(R.id.tv_general_patient_single_service)
    TextView tvGeneralPatientSingleService;
    @BindView(R.id.csv_main)
    ObservableScrollView csvMain;
    @BindView(R.id.tv_yy_num)
    TextView tvYyNum;
    @BindView(R.id.tv_sp_num)
    TextView tvSpWz;
    @BindView(R.id.ll_xx_wz)
    LinearLayout llXxWz;
    @BindView(R.id.ll_tw_wz)
    LinearLayout llTwWz;
    @BindView(R.id.ll_bdq_sf)
    LinearLayout llBdqSf;
    @BindView(R.id.ll_sp_wz)
    LinearLayout llSpWz;
    @BindView(R.id.ll_yy_wz)
    LinearLayout llYyWz;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_next)
    RelativeLayout llNext;
    @BindView(R.id.ll_yy)
    RelativeLayout llYy;
    @BindView(R.id.rl_sp)
    RelativeLayout rlSp;
    @BindView(R.id.ll_service_process)
    LinearLayout llServiceProcess;
    @BindView(R.id.ll_add_doctor)
    RelativeLayout llAddDoctor;
    @BindView(R.id.rc_month_server)
    RecyclerView rcMonthServer;
    @BindView(R.id.rc_manager_server)
    RecyclerView rcManagerServer;
    @BindView(R.id.ll_wy_tip)
    LinearLayout llWyTip;
    @BindView(R.id.tv_add_doctor)
    TextView tvAddDoctor;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.ll_special_manager)
    LinearLayout llSpecialManager;

    private String selectedTag;
    /**
     * Title text used by updateTitle. It starts as the "WEB_TILENAME" intent extra and is replaced
     * by the doctor's name once showProfile runs.
     */
    private String doctorName;
    /**
     * Friend flag. It stays false until showIsFriend parses the presenter result, and every
     * consultation, plan and management action checks it before navigating.
     */
    private boolean isFriend;
    /**
     * Index into monthServiceList of the tapped monthly plan. It defaults to 0 and is only changed
     * by a grid item click; updateMonthServiceView and btToPay read it.
     */
    private int selectedIndex = 0;
    /**
     * Latest profile from showProfile, null before the first one arrives. Click handlers read
     * doctorid and hx_username from it, so they rely on a profile having been shown.
     */
    private DoctorProfileBean doctorProfile;
    private DoctorMonthAdapter monthServiceAdapter;
    /**
     * Backing list handed to monthServiceAdapter. showProfile clears and refills this same
     * instance, so the adapter only needs notifyDataSetChanged rather than a new list.
     */
    private List<DoctorMonthsInfo> monthServiceList;
    private CustomDialog tipDialog;
    private SpecialServiceAdapter managerServiceAdapter;
    private TranslateAnimation slideInAnimation ;
    private TranslateAnimation slideOutAnimation ;
    private AlphaAnimation fadeInAnimation ;
    private AlphaAnimation fadeOutAnimation ;

    /**
     * Backing list for managerServiceAdapter, refilled in place by showProfile in the same way as
     * monthServiceList.
     */
    private List<SpecialManagementBeam> managerServiceList;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_doctor_profile);
    }

    @Override
    protected void initViews() {
        // Tints the status bar to match the header and switches to dark status bar icons so they
        // stay readable on the light colour.
        getImmersionBar().reset().statusBarColor(R.color.color_E2F9F4).statusBarDarkFont(true,0.2f).keyboardEnable(true).init();
        // The extra gives the collapsed title a name before the network profile arrives.
        doctorName = getIntent().getStringExtra("WEB_TILENAME");
        initClickListeners();
        initScrollListener();
        monthServiceList = new ArrayList<>();
        managerServiceList = new ArrayList<>();
        // A four-column grid. It is declared as LinearLayoutManager because GridLayoutManager
        // extends it. With vertical orientation, plans fill rows of four, for example six plans
        // take two rows of four and two.
        LinearLayoutManager manager = new GridLayoutManager(context, 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcMonthServer.setLayoutManager(manager);
        monthServiceAdapter = new DoctorMonthAdapter(R.layout.item_by_server, monthServiceList);
        rcMonthServer.setAdapter(monthServiceAdapter);
        monthServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped plan in the adapter and records its index, then redraws
                // the plan detail block (counts, included services, price) for that plan.
                monthServiceAdapter.setSelectedPosition(position);
                selectedIndex = position;
                updateMonthServiceView();
                // Repeats the friend check from updateMonthServiceView: friends get the pay bar,
                // others get the add-friend bar instead.
                if(isFriend){
                    llNext.setVisibility(View.VISIBLE);
                    llAddDoctor.setVisibility(View.GONE);
                }else{
                    llNext.setVisibility(View.GONE);
                    llAddDoctor.setVisibility(View.VISIBLE);
                }
                // Shows the plan price as an integer string through toIntString. btToPay later
                // reads this text back as the amount to pay.
                tvPrice.setText("" + CommonUtils.toIntString(monthServiceList.get(position).price));
                selectedTag = "isSelect";
            }
        });

        rcManagerServer.setLayoutManager(new LinearLayoutManager(this));
        // Puts a 14sp gap, converted to pixels for the current display, between management service
        // rows.
        rcManagerServer.addItemDecoration(new SpaceItemDecoration(ViewUtils
                .spToPx(getResources().getDisplayMetrics(), 14)));
        managerServiceAdapter = new SpecialServiceAdapter(R.layout.specia_manager_service_item_layout, managerServiceList);
        rcManagerServer.setAdapter(managerServiceAdapter);
        managerServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only friends may buy a management service. Payment gets the price, the
                // "ManagerServer" flag and the management id, with pageIndex and pageSize both set
                // to 1 first.
                if(isFriend){
                    AppConstants.pageIndex = 1;
                    AppConstants.pageSize = 1;
                    Intent intent = new Intent();
                    intent.putExtra("price", managerServiceList.get(position).price);
                    intent.putExtra("flagType", "ManagerServer");
                    intent.putExtra("specialManagementId", managerServiceList.get(position).id);
                    intent.setClass(context, PaymentMethodActivity.class);
                    startActivity(intent);
                }else{
                    showToast("请先添加好友");
                }
            }
        });
        initSlideAnimations();
        initFadeAnimations();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile on every resume, not only on creation, so counts and friend status
        // refresh when the user comes back from payment or chat. A missing doctorId extra becomes
        // "0".
        presenter.loadProfile("" + getIntent().getIntExtra("doctorId", 0));
        // Resets shared AppConstants paging and title state so values left by other screens do not
        // leak into the flows started from here.
        AppConstants.position = 0;
        AppConstants.totalCount = 0;
        AppConstants.titleText = "";
        AppConstants.pageIndex = 0;
        AppConstants.pageSize = 0;
        String userId = (String) SpUtil.get("user_id", "");
        int doctorId = getIntent().getIntExtra("doctorId", 0);
        // The stored user id is a string and must hold a decimal integer, because Integer.parseInt
        // throws NumberFormatException otherwise. The friend check itself is answered
        // asynchronously through showIsFriend.
        presenter.checkIsFriend(new CodeDoctorBean(doctorId, Integer.parseInt(userId)));
    }

    @OnClick(R.id.ll_add_doctor)
    void llAddDoctor() {
        String userId = (String) SpUtil.get("user_id", "");
        int doctorId = getIntent().getIntExtra("doctorId", 0);
        presenter.addDoctor(new CodeDoctorBean(doctorId, Integer.parseInt(userId)));
    }

    @Override
    public void showIsFriend(Object result) {
        // Only the text "true", in any letter case, gives true; any other result string gives
        // false. Views are not refreshed here, so the new value shows on the next showProfile or
        // plan click.
        isFriend = Boolean.parseBoolean(result.toString());
    }

    @Override
    public void showAddResult(Object result) {
        presenter.loadProfile("" + getIntent().getIntExtra("doctorId", 0));
    }

    /**
     * One listener shared by the back, more and text-consultation views. It tells them apart by
     * object identity, and the checks are independent ifs rather than else-if.
     */
    View.OnClickListener commonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == ivBack) {
                finish();
            }
            if (v == ivMore) {
                showMoreDialog();
            }
            if (v == tvGraphicConsultationOffHand) {
                // Stores the photo URL, the doctor id as a string and hx_username in the static
                // AppConstants fields gender, avatarUrl and cardNo before chat opens. The same
                // values are written again in showProfile.
                AppConstants.gender = doctorProfile.docphotourl;
                AppConstants.avatarUrl = doctorProfile.doctorid + "";
                AppConstants.cardNo = doctorProfile.hx_username;
                if(isFriend){
                    // Opens chat with the doctor's hx_username, display name, the literal 1 and
                    // the stored AppConstants.gender value.
                    ChatActivity.start2(context,doctorProfile.hx_username,doctorProfile.docname,1,AppConstants.gender);
                }else{
                    showToast("请先添加好友");
                }
            }
        }
    };

    private void initClickListeners() {
        // Starting margins for the service-process block with a 20dp last argument.
        // updateMonthServiceView and showProfile change that last value to 100dp when a bottom bar
        // is shown.
        ViewUtils.setLayoutMargins(llServiceProcess,
                getResources().getDimensionPixelOffset(R.dimen.dp_15),
                getResources().getDimensionPixelOffset(R.dimen.dp_15),
                getResources().getDimensionPixelOffset(R.dimen.dp_15),
                getResources().getDimensionPixelOffset(R.dimen.dp_20));
        ivBack.setOnClickListener(commonClickListener);
        ivMore.setOnClickListener(commonClickListener);
        tvGraphicConsultationOffHand.setOnClickListener(commonClickListener);
    }

    private void initFadeAnimations() {
        // 渐变动画-透明度
        fadeInAnimation = new AlphaAnimation(0f,1.0f);
        // Fade-in takes 1000 ms and fade-out takes 300 ms.
        fadeInAnimation.setDuration(1000);

        fadeOutAnimation = new AlphaAnimation(1.0f,0f);
        fadeOutAnimation.setDuration(300);
    }

    private void initSlideAnimations(){
        // Slides in from one full own-height below the view's resting place up to that place. The
        // arguments are fromX, toX, fromY and toY, each relative to the view itself.
        slideInAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0);
        slideInAnimation.setRepeatMode(Animation.REVERSE);
        slideInAnimation.setDuration(300);

        // Mirror of the slide-in: it moves from the resting place down by one own-height, over 100
        // ms.
        slideOutAnimation = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, 1f);
        slideOutAnimation.setRepeatMode(Animation.REVERSE);
        slideOutAnimation.setDuration(100);

    }

    private void initScrollListener() {
        csvMain.setOnScrollStatusListener(new ObservableScrollView.ScrollStatusListener() {

            @Override
            public void onScrolling() {
                // Re-checks the title on each scroll step, so the header switches to the doctor's
                // name as soon as the name row leaves the screen.
                updateTitle();
            }

            @Override
            public void onScrollStop() {
            }
        });
    }

    /**
     * Binds one per-use consultation entry, voice when flag is "voice" and video otherwise. Free
     * users and zero prices go straight to appointment booking with a "singleVoice" or
     * "singleVideo" flag. Any other price first shows a pay confirmation dialog, and confirming
     * opens booking with "voice" or "video" plus the price string.
     */
    private void bindPerUsePrice(DoctorProfileBean doctorProfileBean, String flag) {
        if (doctorProfileBean != null) {
            // Free users see the "free" string instead of a price and book directly without any
            // payment step.
            if (doctorProfileBean.isFreeUser) {
                if ("voice".equals(flag)) {
                    tvVoiceChargingStandard.setText(getResources().getString(R.string.free));
                    tvVoiceOffHand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(isFriend){
                                Intent intent = new Intent();
                                intent.putExtra("flag", "singleVoice");
                                intent.putExtra("doctorId", doctorProfile.doctorid);
                                intent.setClass(context, AppointmentOfTimeActivity.class);
                                startActivity(intent);
                            }else{
                                showToast("请先添加好友");
                            }
                        }
                    });
                } else {
                    tvSpWzChargingStandard.setText(getResources().getString(R.string.free));
                    tvSpWzOffHand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(isFriend){
                                Intent intent = new Intent();
                                intent.putExtra("flag", "singleVideo");
                                intent.putExtra("doctorId", doctorProfile.doctorid);
                                intent.setClass(context, AppointmentOfTimeActivity.class);
                                startActivity(intent);
                            }else{
                                showToast("请先添加好友");
                            }
                        }
                    });
                }
            } else {
                if ("voice".equals(flag)) {
                    // Example: voicePrice "30" gives the label "¥30/次" after toIntString.
                    tvVoiceChargingStandard.setText("¥" + CommonUtils.toIntString(doctorProfileBean.setting.voicePrice) + "/次");
                    // The zero test is an exact string match. "0.0" and "0" count as free and skip
                    // the dialog, while a value such as "0.00" would take the paid dialog path.
                    if("0.0".equals(doctorProfileBean.setting.voicePrice)||"0".equals(doctorProfileBean.setting.voicePrice)){
                        tvVoiceOffHand.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(isFriend){
                                    Intent intentVoice = new Intent();
                                    intentVoice.putExtra("flag", "singleVoice");
                                    intentVoice.putExtra("doctorId", doctorProfile.doctorid);
                                    intentVoice.setClass(context, AppointmentOfTimeActivity.class);
                                    startActivity(intentVoice);
                                }else{
                                    showToast("请先添加好友");
                                }
                            }
                        });

                    }else{
                        tvVoiceOffHand.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(isFriend){
                                    // Each tap builds a new dialog. Its local tvPrice and tvTitle
                                    // belong to the dialog layout and hide the activity fields of
                                    // the same name inside this block.
                                    CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_pay);
                                    TextView tvPrice = dialog.findViewById(R.id.tv_price);
                                    TextView tvTitle = dialog.findViewById(R.id.tv_title);
                                    tvTitle.setText("语音问诊");
                                    // The dialog shows the raw price string, unlike the label
                                    // above, which goes through toIntString.
                                    tvPrice.setText(doctorProfileBean.setting.voicePrice);
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.setCancelable(true);
                                    dialog.show();
                                    dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.putExtra("flag", "voice");
                                            intent.putExtra("doctorId", doctorProfile.doctorid);
                                            // The price goes on as the original string, so the
                                            // booking screen receives the same value the dialog
                                            // showed.
                                            intent.putExtra("price", doctorProfileBean.setting.voicePrice);
                                            intent.setClass(context, AppointmentOfTimeActivity.class);
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    });
                                }else{
                                    showToast("请先添加好友");
                                }
                            }
                        });

                    }
                } else {
                    tvSpWzChargingStandard.setText("¥" + CommonUtils.toIntString(doctorProfileBean.setting.videoPrice) + "/次");
                    // Same exact string zero test as for voice, applied to videoPrice.
                    if("0.0".equals(doctorProfileBean.setting.videoPrice)||"0".equals(doctorProfileBean.setting.videoPrice)){
                        tvSpWzOffHand.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(isFriend){
                                    Intent intentVideo = new Intent();
                                    intentVideo.putExtra("flag", "singleVideo");
                                    intentVideo.putExtra("doctorId", doctorProfile.doctorid);
                                    intentVideo.setClass(context, AppointmentOfTimeActivity.class);
                                    startActivity(intentVideo);
                                }else{
                                    showToast("请先添加好友");
                                }
                            }
                        });

                    }else{
                        tvSpWzOffHand.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(isFriend){
                                    CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_pay);
                                    TextView tvPrice = dialog.findViewById(R.id.tv_price);
                                    tvPrice.setText(doctorProfileBean.setting.videoPrice);
                                    TextView tvTitle = dialog.findViewById(R.id.tv_title);
                                    tvTitle.setText("视频问诊");
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.setCancelable(true);
                                    dialog.show();
                                    dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.putExtra("flag", "video");
                                            intent.putExtra("doctorId", doctorProfile.doctorid);
                                            intent.putExtra("price", doctorProfileBean.setting.videoPrice);
                                            intent.setClass(context, AppointmentOfTimeActivity.class);
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    });
                                }else{
                                    showToast("请先添加好友");
                                }
                            }
                        });

                    }
                }
            }
        }
    }

    /**
     * Binds an entry when the profile reports a positive voiceNum or videoNum. Free users book
     * directly as in bindPerUsePrice. Monthly users see the remaining count and also book directly
     * with "singleVoice" or "singleVideo". If neither flag is set, nothing is changed, so the
     * label and listener keep whatever they had before.
     */
    private void bindMonthlyPlan(DoctorProfileBean doctorProfileBean, final String flag) {
        if (doctorProfileBean != null) {
            if (doctorProfileBean.isFreeUser) {
                if ("voice".equals(flag)) {
                    tvVoiceChargingStandard.setText(getResources().getString(R.string.free));
                    tvVoiceOffHand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(isFriend){
                            Intent intent = new Intent();
                            intent.putExtra("flag", "singleVoice");
                            intent.putExtra("doctorId", doctorProfile.doctorid);
                            intent.setClass(context, AppointmentOfTimeActivity.class);
                            startActivity(intent);
                            }else{
                                showToast("请先添加好友");
                            }
                        }
                    });
                } else {
                    tvSpWzChargingStandard.setText(getResources().getString(R.string.free));
                    tvSpWzOffHand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(isFriend){
                            Intent intent = new Intent();
                            intent.putExtra("flag", "singleVideo");
                            intent.putExtra("doctorId", doctorProfile.doctorid);
                            intent.setClass(context, AppointmentOfTimeActivity.class);
                            startActivity(intent);
                            }else{
                                showToast("请先添加好友");
                            }
                        }
                    });
                }

            } else if (doctorProfileBean.isMonthlyUser) {

                if ("voice".equals(flag)) {
                    // Example: voiceNum 3 gives the label "剩余3次", meaning three voice
                    // consultations are left on the plan.
                    tvVoiceChargingStandard.setText("剩余"+doctorProfileBean.voiceNum+"次");
                    tvVoiceOffHand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(isFriend){
                                Intent intent = new Intent();
                                intent.putExtra("flag", "singleVoice");
                                intent.putExtra("doctorId", doctorProfile.doctorid);
                                intent.setClass(context, AppointmentOfTimeActivity.class);
                                startActivity(intent);
                            }else{
                                showToast("请先添加好友");
                            }
                        }
                    });
                } else {
                    tvSpWzChargingStandard.setText("剩余"+doctorProfileBean.videoNum+"次");
                    tvSpWzOffHand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(isFriend){
                                Intent intent = new Intent();
                                intent.putExtra("flag", "singleVideo");
                                intent.putExtra("doctorId", doctorProfile.doctorid);
                                intent.setClass(context, AppointmentOfTimeActivity.class);
                                startActivity(intent);
                            }else{
                                showToast("请先添加好友");
                            }
                        }
                    });
                }

            }
        }
    }

    /**
     * Shows the expertise line first, then checks after layout whether there is room to add the
     * introduction. The introduction is appended only when the expertise text takes fewer than
     * three lines.
     */
    private void bindExplain(final DoctorProfileBean doctorProfileBean) {
        if (doctorProfileBean != null) {
            etvDoctorExplain.setText("擅长: " + doctorProfileBean.professional);
            etvDoctorExplain.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            int lineCount = etvDoctorExplain.getLineCount(); // 获得行数
                            // Example: a two-line expertise text gets "\n简介: " plus the
                            // introduction appended; three or more lines keep the expertise alone,
                            // and the full text is left to the expand dialog.
                            if (lineCount < 3) {
                                etvDoctorExplain.setText("擅长: " + doctorProfileBean.professional + "\n简介: " + doctorProfileBean.introduction);
                            }
                            etvDoctorExplain.getViewTreeObserver()
                                    .removeOnPreDrawListener(this);
                            return false;
                        }
                    });
            // A transparent highlight keeps the text from flashing a colour when its clickable
            // expand part is tapped.
            etvDoctorExplain.setHighlightColor(getResources().getColor(
                    R.color.transparent));
            etvDoctorExplain.setOnExpandClickListener(new Callback2() {
                @Override
                public void invoke() {
                    showExplainDialog(doctorProfileBean);
                }
            });
        }
    }

    private void showExplainDialog(DoctorProfileBean doctorProfileBean) {
        // Bottom-sheet dialog holding the full expertise and introduction without the line limit
        // of the inline view. Only its close icon dismisses it in this code.
        final CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle,
                R.layout.doctor_explain_layout, "share");
        TextView tvBeGoodAt = (TextView) dialog.findViewById(R.id.tv_be_good_at);
        TextView tvExplain = (TextView) dialog.findViewById(R.id.tv_explain);
        tvBeGoodAt.setText(doctorProfileBean.professional);
        tvExplain.setText(doctorProfileBean.introduction);
        dialog.show();
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showMoreDialog() {
        // Shows the more-info sheet. No listeners are bound to its content here.
        final CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle,
                R.layout.doctor_more_info_dialog_layout, "share");
        dialog.show();
    }

    private void updateTitle() {
        // While the doctor-name row is on screen, the header keeps the generic detail title. Once
        // it scrolls away, the header shows the name plus the doctor suffix, or the generic title
        // when the name is blank.
        if (ViewUtils.isRectVisible(tvDoctorName)) {
            tvTitle.setText(getResources().getString(R.string.doctor_detail));
        } else {
            if (StringUtils.isBlankString(doctorName)) {
                tvTitle.setText(getResources().getString(R.string.doctor_detail));
            } else {
                tvTitle.setText(doctorName + getResources().getString(R.string.doctor));
            }
        }
    }

    /**
     * Redraws the plan detail block for monthServiceList at selectedIndex, so selectedIndex must
     * be a valid index into the current list. Counts of zero hide their row. The *Swit flags show
     * their row when equal to 0 and hide it for any other value.
     */
    private void updateMonthServiceView() {
        if (monthServiceList.size() > 0) {
            // A plan is showing, so the bottom bar is visible and the service-process block gets a
            // 100dp last margin to keep it from being covered.
            ViewUtils.setLayoutMargins(llServiceProcess,
                    getResources().getDimensionPixelOffset(R.dimen.dp_15),
                    getResources().getDimensionPixelOffset(R.dimen.dp_15),
                    getResources().getDimensionPixelOffset(R.dimen.dp_15),
                    getResources().getDimensionPixelOffset(R.dimen.dp_100));
            llContentServer.setVisibility(View.VISIBLE);
            tvContentTitle.setVisibility(View.VISIBLE);


            // Example: a plan with voiceNum 4 and videoNum 0 shows the voice row as "4次" and hides
            // the video row.
            if (monthServiceList.get(selectedIndex).voiceNum == 0) {
                llYyWz.setVisibility(View.GONE);
            } else {
                llYyWz.setVisibility(View.VISIBLE);
                tvYyNum.setText("" + monthServiceList.get(selectedIndex).voiceNum + "次");
            }
            if (monthServiceList.get(selectedIndex).videoNum == 0) {
                llSpWz.setVisibility(View.GONE);
            } else {
                llSpWz.setVisibility(View.VISIBLE);
                tvSpWz.setText("" + monthServiceList.get(selectedIndex).videoNum + "次");

            }
            if (monthServiceList.get(selectedIndex).commonSwit == 0) {
                llTwWz.setVisibility(View.VISIBLE);
            } else {
                llTwWz.setVisibility(View.GONE);
            }
            if (monthServiceList.get(selectedIndex).offlineFollowSwit == 0) {
                llXxWz.setVisibility(View.VISIBLE);
            } else {
                llXxWz.setVisibility(View.GONE);
            }
            if (monthServiceList.get(selectedIndex).followSwit == 0) {
                llBdqSf.setVisibility(View.VISIBLE);
            } else {
                llBdqSf.setVisibility(View.GONE);
            }
            if(isFriend){
                llNext.setVisibility(View.VISIBLE);
                llAddDoctor.setVisibility(View.GONE);
            }else{
                llNext.setVisibility(View.GONE);
                llAddDoctor.setVisibility(View.VISIBLE);
            }
            tvPrice.setText("" + CommonUtils.toIntString(monthServiceList.get(selectedIndex).price));
            llWyTip.setVisibility(View.VISIBLE);
        } else {
            // With no plans, the detail block, its title, the tip and the pay bar are hidden. The
            // larger margin is only applied for non-friends, because they still see the add-friend
            // bar.
            llContentServer.setVisibility(View.GONE);
            tvContentTitle.setVisibility(View.GONE);
            llWyTip.setVisibility(View.GONE);
            llNext.setVisibility(View.GONE);
            if(!isFriend){
                ViewUtils.setLayoutMargins(llServiceProcess,
                        getResources().getDimensionPixelOffset(R.dimen.dp_15),
                        getResources().getDimensionPixelOffset(R.dimen.dp_15),
                        getResources().getDimensionPixelOffset(R.dimen.dp_15),
                        getResources().getDimensionPixelOffset(R.dimen.dp_100));
                llAddDoctor.setVisibility(View.VISIBLE);
            }

        }
    }

    @OnClick(R.id.ll_wy_tip)
    void btTip() {
        // Builds the help dialog. Both phone lines colour a fixed character range of their preset
        // text, so that text must be at least as long as the range end or setSpan throws
        // IndexOutOfBoundsException.
        tipDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle,
                R.layout.dialog_wy_tip, "share");
        TextView tvTel1 = (TextView) tipDialog.findViewById(R.id.tv_tel_1);
        TextView tvTel2 = (TextView) tipDialog.findViewById(R.id.tv_tel_2);

        SpannableStringBuilder builder1 = new SpannableStringBuilder(tvTel1.getText().toString());
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_069A7F));
        builder1.setSpan(blueSpan, 26, 38, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTel1.setMovementMethod(LinkMovementMethod.getInstance());
        tvTel1.setText(builder1);
        SpannableStringBuilder builder2 = new SpannableStringBuilder(tvTel2.getText().toString());
        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_069A7F));
        builder2.setSpan(blueSpan2, 0, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTel1.setMovementMethod(LinkMovementMethod.getInstance());
        tvTel1.setText(builder1);
        tvTel2.setMovementMethod(LinkMovementMethod.getInstance());
        tvTel2.setText(builder2);

        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the user still confirms the call.
        tvTel1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "400-000-0000");
                intent.setData(data);
                startActivity(intent);
            }
        });
        tvTel2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "400-000-0000");
                intent.setData(data);
                startActivity(intent);
            }
        });
        tipDialog.show();
        tipDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

    }

    @OnClick(R.id.ll_next)
    void btToPay() {
        // Starts payment for the selected monthly plan, passing its type, the doctor id and the
        // price read back from the tvPrice text, with flagType "MonthUser".
        AppConstants.pageIndex = 1;
        Intent intent = new Intent();
        intent.putExtra("type", monthServiceList.get(selectedIndex).type);
        intent.putExtra("doctorId", doctorProfile.doctorid);
        intent.putExtra("price", CommonUtils.toIntString(tvPrice.getText().toString()));
        intent.putExtra("flagType", "MonthUser");
        intent.setClass(context, PaymentMethodActivity.class);
        startActivity(intent);
    }

    @Override
    public void showProfile(DoctorProfileBean doctorProfileBean) {
        if (doctorProfileBean != null) {
            this.doctorProfile = doctorProfileBean;
            doctorName = doctorProfileBean.docname;
            tvDoctorName.setText(doctorProfileBean.docname);
            tvDoctorTitle.setText(doctorProfileBean.title);
            tvDoctorDepartment.setText(doctorProfileBean.departname);
            tvDoctorHospital.setText(doctorProfileBean.hospitalname);
            bindExplain(doctorProfileBean);
            // friendStatus 1 means a request is already pending. The button turns grey with the
            // sent text and its container is disabled to block repeat requests.
            if(doctorProfileBean.friendStatus==1){
                tvAddDoctor.setText("已发送申请");
                tvAddDoctor.setBackground(context.getResources().getDrawable(R.drawable.shape_ytj_6dp));
                tvAddDoctor.setTextColor(context.getResources().getColor(R.color.color_333333));
                llAddDoctor.setEnabled(false);
            }else{
                tvAddDoctor.setText("添加好友");
                tvAddDoctor.setBackground(context.getResources().getDrawable(R.drawable.shape_wz_6dp));
                tvAddDoctor.setTextColor(context.getResources().getColor(R.color.white));
                llAddDoctor.setEnabled(true);
            }
            Glide.with(context).load(doctorProfileBean.docphotourl).into(ivDoctorHead);
            // Publishes the doctor's photo URL, id, hx_username and name through the static
            // AppConstants fields for screens opened afterwards.
            AppConstants.gender = doctorProfile.docphotourl;
            AppConstants.avatarUrl = doctorProfile.doctorid + "";
            AppConstants.cardNo = doctorProfile.hx_username;
            AppConstants.keyword = doctorProfile.docname;
            // Clears before refilling so a reload never duplicates plans. The adapter is notified
            // even when the new list is empty, so old items disappear.
            monthServiceList.clear();
            if (doctorProfileBean.setting.monthlys.size() > 0) {
                monthServiceList.addAll(doctorProfileBean.setting.monthlys);
            }
            monthServiceAdapter.notifyDataSetChanged();

            // Remaining monthly voice sessions take precedence over the per-use price. Example:
            // voiceNum 2 shows the remaining count, while voiceNum 0 with voiceSwitch 0 shows the
            // per-use price.
            if (doctorProfileBean.voiceNum > 0) {
                bindMonthlyPlan(doctorProfileBean, "voice");
            } else {
                if (doctorProfileBean.setting.voiceSwitch == 0) {
                    tvVoiceChargingStandard.setVisibility(View.VISIBLE);
                    bindPerUsePrice(doctorProfileBean, "voice");
                } else {
                    // INVISIBLE instead of GONE keeps the price column's space, so the row layout
                    // does not shift when the service is closed.
                    tvVoiceChargingStandard.setVisibility(View.INVISIBLE);
                    tvVoiceOffHand.setText("暂未开放");
                    tvVoiceOffHand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(isFriend){
                                showToast("医生暂未开放此功能");
                            }else{
                                showToast("请先添加好友");
                            }
                        }
                    });
                }
            }

            if (doctorProfileBean.videoNum > 0) {
                bindMonthlyPlan(doctorProfileBean, "video");
            } else {
                if (doctorProfileBean.setting.videoSwitch == 0) {
                    tvSpWzChargingStandard.setVisibility(View.VISIBLE);
                    bindPerUsePrice(doctorProfileBean, "video");
                } else {
                    tvSpWzChargingStandard.setVisibility(View.INVISIBLE);
                    tvSpWzOffHand.setText("暂未开放");
                    tvSpWzOffHand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(isFriend){
                                showToast("医生暂未开放此功能");
                            }else{
                                showToast("请先添加好友");
                            }
                        }
                    });
                }
            }
            // After each load the pay bar and plan detail block stay hidden until the user taps a
            // plan, because updateMonthServiceView is only called from the grid click.
            llNext.setVisibility(View.GONE);
            llContentServer.setVisibility(View.GONE);
            if (monthServiceList != null && monthServiceList.size() > 0) {
                tvContentTitle.setVisibility(View.VISIBLE);
                llWyTip.setVisibility(View.VISIBLE);

            } else {
                tvContentTitle.setVisibility(View.GONE);
                llWyTip.setVisibility(View.GONE);
            }

            // Uses isFriend as the latest showIsFriend left it. On the first load, if the friend
            // check has not answered yet, it is still false and the add-friend bar is shown.
            if (isFriend) {
                llAddDoctor.setVisibility(View.GONE);
            } else {
                ViewUtils.setLayoutMargins(llServiceProcess,
                        getResources().getDimensionPixelOffset(R.dimen.dp_15),
                        getResources().getDimensionPixelOffset(R.dimen.dp_15),
                        getResources().getDimensionPixelOffset(R.dimen.dp_15),
                        getResources().getDimensionPixelOffset(R.dimen.dp_100));
                llAddDoctor.setVisibility(View.VISIBLE);
            }


            // The special management section is shown only when the doctor offers at least one
            // service. Otherwise the whole block is hidden and the old list is left cleared.
            managerServiceList.clear();
            if (doctorProfileBean.setting.managements.size() > 0) {
                llSpecialManager.setVisibility(View.VISIBLE);
                managerServiceList.addAll(doctorProfileBean.setting.managements);
                managerServiceAdapter.notifyDataSetChanged();
            } else {
                llSpecialManager.setVisibility(View.GONE);
            }

        }

    }



    @Override
    public void hideProfileLoading() {

    }

    @Override
    public void hideIsFriendLoading() {

    }

    @Override
    public void hideAddLoading() {

    }

}
