/*
 * Runs the screen where a patient picks a consultation day and time slot with a doctor, then
 * submits, updates or pays for the booking. initViews reads the launch extras and asks the
 * presenter for the schedule. showAppointment fills a horizontal date strip and three slot lists
 * (morning, afternoon, night) from the returned AppointmentBean. Slot clicks write the chosen
 * date, start and end into shared fields, and btNext reads those fields. From there it either
 * updates an existing booking, starts PaymentMethodActivity, or calls loadOrderVersion on the
 * submitter, whose onOrderVersionLoaded callback posts the booking and whose onSubmitSuccess opens
 * the success screen.
 */
package com.sellalin.user.ui.consultation.myappointment.appointment;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.AfternoonListInfo;
import com.sellalin.user.bean.AppointmentBean;
import com.sellalin.user.bean.AppointmentReq;
import com.sellalin.user.bean.MorningListInfo;
import com.sellalin.user.bean.NightListInfo;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.ShiftListInfo;
import com.sellalin.user.bean.SubmitAppointment;
import com.sellalin.user.buymedical.order.AddressContract;
import com.sellalin.user.buymedical.order.AddressPresenter;
import com.sellalin.user.adapter2.AfternoonTimeAdapter;
import com.sellalin.user.adapter2.MorningTimeAdapter;
import com.sellalin.user.adapter2.ShiftDateAdapter;
import com.sellalin.user.adapter2.TimeSlotAdapter;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.ui.buymedical.bean.AddressBean;
import com.sellalin.user.ui.buymedical.bean.OrderBean;
import com.sellalin.user.ui.chat.ChatActivity;
import com.sellalin.user.ui.consultation.myappointment.AppointmentSuccessActivity;
import com.sellalin.user.ui.consultation.myappointment.appointbean.UpdateAppointReq;
import com.sellalin.user.ui.consultation.payment.PaymentMethodActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two presenters work together here: the inherited presenter loads, submits and updates
 * appointments, and the AddressPresenter in submitter is used only for loadOrderVersion. Most
 * AddressView callbacks are left empty because this screen reacts to just onOrderVersionLoaded
 * from that contract.
 */
public class AppointmentOfTimeActivity extends BasePresenterActivity<AppointmentPresenter> implements AppointmentContract.AppointmentView, AddressContract.AddressView {
    @BindView(R.id.iv_check1)
    ImageView ivCheck;
    @BindView(R.id.iv_check2)
    ImageView ivCheck2;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_wz_fs)
    TextView tvWzFs;
    @BindView(R.id.tv_type_voice)
    ImageView ivType;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rc_time)
    RecyclerView rcTime;      //日期
    @BindView(R.id.rcMorning)
    RecyclerView rcMorning;   //上午坐诊
    @BindView(R.id.rcAfternoon)
    RecyclerView rcAfternoon;   //下午坐诊
    @BindView(R.id.rcNight)
    RecyclerView rcNight;   //晚上坐诊
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.tv_title)
    TextView tv_title;    //标题

    private static final String TIME_FILE_NAME = "time.json";

    /**
     * Every date the doctor offers, refilled by showAppointment. The same list object is given to
     * ShiftDateAdapter in initViews, so it must be changed in place and never reassigned.
     */
    private List<ShiftListInfo> shiftList;
    /**
     * Holds the shift whose slots the first-load listeners read, always at index 0. It is also
     * passed to ShiftDateAdapter and is filled, never cleared, in showAppointment.
     */
    private List<ShiftListInfo> selectedShifts;
    private ShiftDateAdapter dateAdapter;
    private MorningTimeAdapter morningAdapter;
    private AfternoonTimeAdapter afternoonAdapter;
    private TimeSlotAdapter nightAdapter;

    /**
     * Slot lists of the shift on show. The click listeners index them with the adapter position,
     * so each must be the same list its adapter was built with.
     */
    private List<MorningListInfo> morningList;
    private List<AfternoonListInfo> afternoonList;
    private List<NightListInfo> nightList;

    /**
     * The current choice. Slot clicks set the three selected time fields together and a date
     * change sets them back to null. consultType starts as "" so that in the "All" flow Next
     * refuses to go on until voice or video is tapped. selectedTimeText keeps the last summary so
     * btVoice and btVideo can rewrite its prefix.
     */
    private String selectedDate, selectedStartTime, selectedEndTime, consultType = "", selectedTimeText;
    /**
     * Only the exact value "Edit" switches on editing an existing booking, both when loading and
     * when pressing Next.
     */
    private String editMode;
    /**
     * Read from the intent (0 when absent). In edit mode it goes into AppointmentReq and is later
     * sent as text in UpdateAppointReq.
     */
    private int scheduleId;
    private String scheduleDate; //编辑状态以前的日期和时间
    /**
     * Start and end of the booking being edited. They are copied into the selected fields when the
     * schedule arrives, so Next works even if no slot is clicked again.
     */
    private String scheduleStartTime, scheduleEndTime;

    /**
     * Created and attached at the end of initViews and detached in onDestroy.
     */
    private AddressPresenter submitter;
    /**
     * Set by showAppointment. btNext reads voiceNum, videoNum, prices, isFreeUser and the switches
     * from it, so Next in reset mode relies on the schedule having arrived.
     */
    private AppointmentBean appointmentBean;

    /**
     * Drives both the labels and the Next branch. The code checks "voice", "video", "singleVoice",
     * "singleVideo" and "All", and any other value falls through to the final else branches.
     */
    private String flag;
    /**
     * Price from the launch intent. It is used only by the final else branch of btNext, the one
     * that pays without a direct submission.
     */
    private String price;
    /**
     * When it equals "reset", flag is read only as "voice" or "video", and the remaining count and
     * price decide the Next label and path.
     */
    private String resetFlag;

    /**
     * Loading hooks of AddressContract that this screen leaves without any visible effect.
     */
    @Override
    public void showAddressLoading() {

    }

    @Override
    public void showAppointment(AppointmentBean appointmentBean) {
        // Kept for btNext, which in reset mode reads counts, prices and switches from it.
        this.appointmentBean = appointmentBean;
        // Cleared and refilled instead of replaced, so the list that dateAdapter was built with
        // shows the new dates after notifyDataSetChanged.
        this.shiftList.clear();
        shiftList.addAll(appointmentBean.shiftList);
        // The Next label follows the same test btNext uses. A remaining count above zero, or a
        // free price, means one step; otherwise the label shows the first of two steps, the second
        // being payment.
        if ("reset".equals(resetFlag)) {
            if ("voice".equals(flag)) {
                if (appointmentBean.voiceNum > 0) {
                    tvNext.setText("选好了");
                } else {
                    // Price must match the exact text "0.0" or "0" to count as free. For example,
                    // "0.00" with isFreeUser false takes the two-step label.
                    if ("0.0".equals(this.appointmentBean.voicePrice) || "0".equals(this.appointmentBean.voicePrice) || appointmentBean.isFreeUser) {
                        tvNext.setText("选好了");
                    } else {
                        tvNext.setText("下一步(1/2 )");
                    }
                }
                // The chosen type is shown in the rlVoice row, with its text and icon swapped for
                // video, while rlVideo is hidden. No choice is left to the user, and the check
                // mark stays hidden.
                tvWzFs.setText("语音问诊");
                ivType.setImageDrawable(getResources().getDrawable(R.drawable.icon_phone_wenzhen));
                rlVoice.setVisibility(View.VISIBLE);
                rlVideo.setVisibility(View.INVISIBLE);
                rlVoice.setBackground(context.getResources().getDrawable(R.drawable.certification_shape));
                ivCheck.setVisibility(View.INVISIBLE);
            }else if ("video".equals(flag)) {
                if (appointmentBean.videoNum > 0) {
                    tvNext.setText("选好了");
                } else {
                    if ("0.0".equals(this.appointmentBean.videoPrice) || "0".equals(this.appointmentBean.videoPrice) || appointmentBean.isFreeUser) {
                        tvNext.setText("选好了");
                    } else {
                        tvNext.setText("下一步(1/2 )");
                    }
                }
                tvWzFs.setText("视频问诊");
                ivType.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_wenzhen));
                rlVoice.setVisibility(View.VISIBLE);
                rlVideo.setVisibility(View.INVISIBLE);
                rlVoice.setBackground(context.getResources().getDrawable(R.drawable.certification_shape));
                ivCheck.setVisibility(View.INVISIBLE);
            }
        } else {
            // Outside reset mode, plain "voice" and "video" always show the two-step label, while
            // the single variants show one step because they submit directly.
            if ("voice".equals(flag)) {
                tvWzFs.setText("语音问诊");
                ivType.setImageDrawable(getResources().getDrawable(R.drawable.icon_phone_wenzhen));
                rlVoice.setVisibility(View.VISIBLE);
                rlVideo.setVisibility(View.INVISIBLE);
                rlVoice.setBackground(context.getResources().getDrawable(R.drawable.certification_shape));
                ivCheck.setVisibility(View.INVISIBLE);
                tvNext.setText("下一步(1/2 )");
            } else if ("video".equals(flag)) {
                tvWzFs.setText("视频问诊");
                ivType.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_wenzhen));
                rlVoice.setVisibility(View.VISIBLE);
                rlVideo.setVisibility(View.INVISIBLE);
                rlVoice.setBackground(context.getResources().getDrawable(R.drawable.certification_shape));
                ivCheck.setVisibility(View.INVISIBLE);
                tvNext.setText("下一步(1/2 )");
            } else if ("singleVoice".equals(flag)) {
                tvWzFs.setText("语音问诊");
                ivType.setImageDrawable(getResources().getDrawable(R.drawable.icon_phone_wenzhen));
                rlVoice.setVisibility(View.VISIBLE);
                rlVideo.setVisibility(View.INVISIBLE);
                rlVoice.setBackground(context.getResources().getDrawable(R.drawable.certification_shape));
                ivCheck.setVisibility(View.INVISIBLE);
                tvNext.setText("选好了");
            } else if ("singleVideo".equals(flag)) {
                tvWzFs.setText("视频问诊");
                ivType.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_wenzhen));
                rlVoice.setVisibility(View.VISIBLE);
                rlVideo.setVisibility(View.INVISIBLE);
                rlVoice.setBackground(context.getResources().getDrawable(R.drawable.certification_shape));
                ivCheck.setVisibility(View.INVISIBLE);
                tvNext.setText("选好了");
            } else {
                // Covers "All" and unknown flags. Only the background and check mark are reset,
                // and both rows keep their layout visibility, so btVoice and btVideo can mark one
                // of them.
                rlVoice.setBackground(context.getResources().getDrawable(R.drawable.certification_shape));
                ivCheck.setVisibility(View.INVISIBLE);
                tvNext.setText("选好了");
            }
        }

        // New booking: preselect the first date marked haveSchedule. Because of the break at most
        // one shift is added, and it becomes selectedShifts.get(0).
        if (!"Edit".equals(editMode)) {

            for (int i = 0; i < shiftList.size(); i++) {
                if (shiftList.get(i).haveSchedule) {
                    // appointmentBean.shiftList and shiftList hold the same items in the same
                    // order after addAll, so index i picks the same shift.
                    selectedShifts.add(appointmentBean.shiftList.get(i));
                    break;
                }
            }
        } else {
            // Edit mode matches the old booking's date against each shift. scheduleDate must be
            // present in the intent, since equals is called on it. There is no break, so each
            // matching date is added, yet only index 0 is read later.
            for (int i = 0; i < shiftList.size(); i++) {
                if (scheduleDate.equals(shiftList.get(i).date)) {
                    selectedShifts.add(appointmentBean.shiftList.get(i)); //匹配初始的固定时间的编辑
                }
            }
            // Prefills the summary so that the edit branch of btNext, which checks that tvTime is
            // not empty, passes without a new click.
            if ("singleVideo".equals(flag)) {
                tvTime.setText("已选：视频问诊  " + this.scheduleDate + " " + this.scheduleStartTime);//日期占位显示
            } else {
                tvTime.setText("已选：语音问诊  " + scheduleDate + " " + scheduleStartTime);//日期占位显示
            }
            selectedDate = scheduleDate;
            selectedStartTime = scheduleStartTime;
            selectedEndTime = scheduleEndTime;
        }

        dateAdapter.notifyDataSetChanged();

        // A period is taken over only when it has entries. An empty period keeps the value the
        // list field had before.
        if (selectedShifts.size() > 0) {
            if (selectedShifts.get(0).timeNodes.morning.size() > 0) {
                morningList = selectedShifts.get(0).timeNodes.morning;
            }
            if (selectedShifts.get(0).timeNodes.afternoon.size() > 0) {
                afternoonList = selectedShifts.get(0).timeNodes.afternoon;
            }
            if (selectedShifts.get(0).timeNodes.night.size() > 0) {
                nightList = selectedShifts.get(0).timeNodes.night;
            }
        }
        // Both branches build the same three vertical lists. Edit mode passes the old start time
        // to each adapter, and a new booking passes "".
        if ("Edit".equals(editMode)) {
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rcMorning.setLayoutManager(manager);
            morningAdapter = new MorningTimeAdapter(R.layout.appointment_item, morningList, this.scheduleStartTime);
            rcMorning.setAdapter(morningAdapter);
            morningAdapter.notifyDataSetChanged();

            LinearLayoutManager manager2 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rcAfternoon.setLayoutManager(manager2);
            afternoonAdapter = new AfternoonTimeAdapter(R.layout.appointment_item, afternoonList, this.scheduleStartTime);
            rcAfternoon.setAdapter(afternoonAdapter);
            afternoonAdapter.notifyDataSetChanged();

            LinearLayoutManager manager3 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rcNight.setLayoutManager(manager3);
            nightAdapter = new TimeSlotAdapter(R.layout.appointment_item, nightList, this.scheduleStartTime);
            rcNight.setAdapter(nightAdapter);
            nightAdapter.notifyDataSetChanged();
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rcMorning.setLayoutManager(manager);
            morningAdapter = new MorningTimeAdapter(R.layout.appointment_item, morningList, "");
            rcMorning.setAdapter(morningAdapter);
            morningAdapter.notifyDataSetChanged();

            LinearLayoutManager manager2 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rcAfternoon.setLayoutManager(manager2);
            afternoonAdapter = new AfternoonTimeAdapter(R.layout.appointment_item, afternoonList, "");
            rcAfternoon.setAdapter(afternoonAdapter);
            afternoonAdapter.notifyDataSetChanged();

            LinearLayoutManager manager3 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rcNight.setLayoutManager(manager3);
            nightAdapter = new TimeSlotAdapter(R.layout.appointment_item, nightList, "");
            rcNight.setAdapter(nightAdapter);
            nightAdapter.notifyDataSetChanged();
        }


        // Listeners for the first loaded shift. They read the date from selectedShifts.get(0),
        // while those installed after a date click read it from shiftList at the clicked position.
        morningAdapter.setOnItemClickListener(new MorningTimeAdapter.AppointClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                morningAdapter.updateSelection(position, "");
                // The other two adapters get -1, in line with the single set of selected fields,
                // which holds one slot across all three periods.
                afternoonAdapter.setSelectedPositionAndTime(-1, "");
                nightAdapter.updateSelection(-1, "");

                ShiftListInfo shiftInfo = selectedShifts.get(0);
                MorningListInfo morningInfo = morningList.get(position);
                // In the "All" flow the summary follows consultType, and it stays blank until
                // voice or video has been tapped.
                if ("All".equals(flag)) {
                    if ("voice".equals(consultType)) {
                        tvTime.setText("已选： " + "语音问诊" + shiftInfo.date + " " + morningInfo.start);
                    } else if ("video".equals(consultType)) {
                        tvTime.setText("已选： " + "视频问诊" + shiftInfo.date + " " + morningInfo.start);
                    } else {
                        tvTime.setText("");
                    }
                    // Always stored with the voice prefix, whatever consultType is. btVoice and
                    // btVideo overwrite its first 8 characters, so a slot chosen before the type
                    // still shows with the right label once the type is tapped.
                    selectedTimeText = "已选： " + "语音问诊" + shiftInfo.date + " " + morningInfo.start;
                } else {
                    // Other flows take the type text from tvWzFs, which showAppointment set for
                    // voice and video flags.
                    tvTime.setText("已选：" + tvWzFs.getText().toString() + shiftInfo.date + " " + morningInfo.start);
                }


                // Date, start and end are set together. btNext and onOrderVersionLoaded read them
                // as one slot.
                selectedDate = shiftInfo.date;
                selectedStartTime = morningInfo.start;
                selectedEndTime = morningInfo.end;
            }
        });

        // Same steps as the morning listener, for the afternoon list. The afternoon adapter clears
        // its selection with setSelectedPositionAndTime instead of updateSelection.
        afternoonAdapter.setTimeClickListener(new AfternoonTimeAdapter.OnTimeClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                afternoonAdapter.setSelectedPositionAndTime(position, "");
                morningAdapter.updateSelection(-1, "");
                nightAdapter.updateSelection(-1, "");

                ShiftListInfo shiftInfo = selectedShifts.get(0);
                AfternoonListInfo afternoonInfo = afternoonList.get(position);
                if ("All".equals(flag)) {
                    if ("voice".equals(consultType)) {
                        tvTime.setText("已选： " + "语音问诊" + shiftInfo.date + " " + afternoonInfo.start);
                    } else if ("video".equals(consultType)) {
                        tvTime.setText("已选： " + "视频问诊" + shiftInfo.date + " " + afternoonInfo.start);
                    } else {
                        tvTime.setText("");
                    }
                    selectedTimeText = "已选： " + "语音问诊" + shiftInfo.date + " " + afternoonInfo.start;
                } else {
                    tvTime.setText("已选：" + tvWzFs.getText().toString() + shiftInfo.date + " " + afternoonInfo.start);
                }
                selectedDate = shiftInfo.date;
                selectedStartTime = afternoonInfo.start;
                selectedEndTime = afternoonInfo.end;
            }
        });

        // Same steps again for the night list, held by a TimeSlotAdapter.
        nightAdapter.setOnItemClickListener(new TimeSlotAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                nightAdapter.updateSelection(position, "");
                afternoonAdapter.setSelectedPositionAndTime(-1, "");
                morningAdapter.updateSelection(-1, "");


                ShiftListInfo shiftInfo = selectedShifts.get(0);
                NightListInfo nightInfo = nightList.get(position);
                if ("All".equals(flag)) {
                    if ("voice".equals(consultType)) {
                        tvTime.setText("已选： " + "语音问诊" + shiftInfo.date + " " + nightInfo.start);
                    } else if ("video".equals(consultType)) {
                        tvTime.setText("已选： " + "视频问诊" + shiftInfo.date + " " + nightInfo.start);
                    } else {
                        tvTime.setText("");
                    }
                    selectedTimeText = "已选： " + "语音问诊" + shiftInfo.date + " " + nightInfo.start;
                } else {
                    tvTime.setText("已选：" + tvWzFs.getText().toString() + shiftInfo.date + " " + nightInfo.start);
                }
                selectedDate = shiftInfo.date;
                selectedStartTime = nightInfo.start;
                selectedEndTime = nightInfo.end;
            }
        });

    }

    @OnClick(R.id.bt_back)
    void btBack() {
        // Closes the screen without submitting anything.
        finish();
    }

    @OnClick(R.id.tv_content)
    void btContent() {
        // Opens the chat with the card number, keyword and gender held in AppConstants, with 1 as
        // the fourth argument.
        ChatActivity.start2(context, AppConstants.cardNo, AppConstants.keyword, 1, AppConstants.gender);
    }

    /**
     * 下一步
     */
    @OnClick(R.id.tv_next)
    void btNext() {
        // Reset path. With a remaining count above zero or a free price, loadOrderVersion runs and
        // onOrderVersionLoaded then submits. Otherwise the slot and reason go to PaymentMethodActivity,
        // but only when the matching switch is 0.
        if ("reset".equals(resetFlag)) {
            // Voice in reset mode. consultType is fixed here because onOrderVersionLoaded sends
            // it, and no voice or video tap happens in this layout.
            if ("voice".equals(flag)) {
                consultType = "voice";
                // A remaining voice count skips payment. A slot is still required, and the booking
                // goes through loadOrderVersion.
                if (appointmentBean.voiceNum > 0) {
                    if (TextUtils.isEmpty(selectedStartTime)) {
                        showToast("请选择预约时间");
                    } else {
                        submitter.loadOrderVersion();
                    }
                } else {
                    // A free price or a free user also skips payment. The return keeps control out
                    // of the payment branch below.
                    if ("0.0".equals(this.appointmentBean.voicePrice) || "0".equals(this.appointmentBean.voicePrice) || appointmentBean.isFreeUser) {
                        if (TextUtils.isEmpty(selectedStartTime)) {
                            showToast("请选择预约时间");
                        } else {
                            submitter.loadOrderVersion();
                        }
                        return;
                    }
                    if (TextUtils.isEmpty(selectedStartTime)) {
                        showToast("请选择预约时间");
                    } else {
                        consultType = "voice";
                        // A switch value of 0 allows paying. Any other value shows a message and
                        // nothing is booked.
                        if (this.appointmentBean.voiceSwitch == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("scheduleType", "voice");
                            intent.putExtra("startTime", selectedStartTime);
                            intent.putExtra("endTime", selectedEndTime);
                            intent.putExtra("scheduleDate", selectedDate);
                            intent.putExtra("reason", edRemark.getText().toString());
                            intent.putExtra("doctorId", getIntent().getIntExtra("doctorId", 0));
                            intent.putExtra("flagType", "appointment");
                            // Price comes from the loaded voicePrice here, not from the intent's
                            // price field.
                            intent.putExtra("price", CommonUtils.toIntString(appointmentBean.voicePrice));
                            intent.setClass(context, PaymentMethodActivity.class);
                            startActivity(intent);
                        } else {
                            showToast("暂未开通");
                        }
                    }
                }
            } else if ("video".equals(flag)) {
                // Video mirrors the voice branch, using videoNum, videoPrice and videoSwitch. In
                // reset mode a flag other than voice or video leaves Next with no action.
                consultType = "video";
                if (appointmentBean.videoNum > 0) {
                    if (TextUtils.isEmpty(selectedStartTime)) {
                        showToast("请选择预约时间");
                    } else {
                        submitter.loadOrderVersion();
                    }
                } else {
                    if ("0.0".equals(this.appointmentBean.videoPrice) || "0".equals(this.appointmentBean.videoPrice) || appointmentBean.isFreeUser) {
                        if (TextUtils.isEmpty(selectedStartTime)) {
                            showToast("请选择预约时间");
                        } else {
                            submitter.loadOrderVersion();
                        }
                        return;
                    }
                    if (TextUtils.isEmpty(selectedStartTime)) {
                        showToast("请选择预约时间");
                    } else {
                        consultType = "video";
                        if (this.appointmentBean.videoSwitch == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("scheduleType", "video");
                            intent.putExtra("startTime", selectedStartTime);
                            intent.putExtra("endTime", selectedEndTime);
                            intent.putExtra("scheduleDate", selectedDate);
                            intent.putExtra("reason", edRemark.getText().toString());
                            intent.putExtra("doctorId", getIntent().getIntExtra("doctorId", 0));
                            intent.putExtra("flagType", "appointment");
                            intent.putExtra("price", CommonUtils.toIntString(appointmentBean.videoPrice));
                            intent.setClass(context, PaymentMethodActivity.class);
                            startActivity(intent);
                        } else {
                            showToast("暂未开通");
                        }
                    }
                }
            }
        } else {
            // Editing checks the summary text instead of selectedStartTime. After a date change
            // tvTime is cleared, so a slot of the new day must be clicked before the update can be
            // sent.
            if ("Edit".equals(editMode)) {
                //修改预约
                if (TextUtils.isEmpty(tvTime.getText().toString())) {
                    showToast("请选择预约时间");
                } else {
                    // scheduleId is sent as text. onUpdateSuccess then shows a message and closes
                    // the screen.
                    presenter.updateAppointment(new UpdateAppointReq(selectedEndTime, edRemark.getText().toString(), selectedDate, scheduleId + "", selectedStartTime));
                }
            } else {
                //预约时间   All 语音 - 视频
                if ("All".equals(flag)) {

                    // "All" needs both a type and a slot. With consultType still "" the user is
                    // asked to choose the consultation type.
                    if ("voice".equals(consultType)) {
                        //提交
                        if (TextUtils.isEmpty(selectedStartTime)) {
                            showToast("请选择预约时间");
                        } else {
                            submitter.loadOrderVersion();
                        }
                    } else if ("video".equals(consultType)) {
                        //提交
                        if (TextUtils.isEmpty(selectedStartTime)) {
                            showToast("请选择预约时间");
                        } else {
                            submitter.loadOrderVersion();
                        }
                    } else {
                        showToast("请选择问诊类型");
                    }
                } else if ("singleVoice".equals(flag)) {
                    //提交
                    consultType = "voice";
                    // Single-type flows set consultType themselves, because their layout offers no
                    // type tap.
                    if (TextUtils.isEmpty(selectedStartTime)) {
                        showToast("请选择预约时间");
                    } else {
                        submitter.loadOrderVersion();
                    }
                } else if ("singleVideo".equals(flag)) {
                    //提交
                    consultType = "video";
                    if (TextUtils.isEmpty(selectedStartTime)) {
                        showToast("请选择预约时间");
                    } else {
                        submitter.loadOrderVersion();
                    }
                } else {
                    // Any other flag goes to payment, passing flag itself as scheduleType.
                    if (TextUtils.isEmpty(selectedStartTime)) {
                        showToast("请选择预约时间");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("scheduleType", flag);
                        intent.putExtra("startTime", selectedStartTime);
                        intent.putExtra("endTime", selectedEndTime);
                        intent.putExtra("scheduleDate", selectedDate);
                        intent.putExtra("reason", edRemark.getText().toString());
                        intent.putExtra("doctorId", getIntent().getIntExtra("doctorId", 0));
                        intent.putExtra("flagType", "appointment");
                        // Uses the price from the launch intent, as no loaded price is read on
                        // this path.
                        intent.putExtra("price", CommonUtils.toIntString(price));
                        intent.setClass(context, PaymentMethodActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * 语音问诊
     */
    @OnClick(R.id.rl_voice)
    void btVoice() {
        // Only the "All" flow lets the user switch type. In other flows the tap changes nothing.
        if ("All".equals(flag)) {
            rlVoice.setBackground(context.getResources().getDrawable(R.drawable.purple_stroke_shape));
            ivCheck.setVisibility(View.VISIBLE);
            rlVideo.setBackground(context.getResources().getDrawable(R.drawable.certification_shape));
            ivCheck2.setVisibility(View.INVISIBLE);
            consultType = "voice";
            if (!TextUtils.isEmpty(selectedTimeText)) {
                StringBuilder builder = new StringBuilder(selectedTimeText);
                // The first 8 characters are the fixed prefix written by the slot listeners: the 4
                // characters of "已选： " plus the 4 of the type name. Replacing exactly them swaps
                // the type and keeps the date and time that follow.
                builder.replace(0, 8, "已选： " + "语音问诊");
                tvTime.setText(builder.toString());

            }
        }
    }

    /**
     * 视频问诊
     */
    @OnClick(R.id.rl_video)
    void btVideo() {
        // Mirror of btVoice. It marks video, unmarks voice and rewrites the same 8-character
        // prefix.
        if ("All".equals(flag)) {
            rlVoice.setBackground(context.getResources().getDrawable(R.drawable.certification_shape));
            ivCheck.setVisibility(View.INVISIBLE);
            rlVideo.setBackground(context.getResources().getDrawable(R.drawable.purple_stroke_shape));
            ivCheck2.setVisibility(View.VISIBLE);
            consultType = "video";
            if (!TextUtils.isEmpty(selectedTimeText)) {
                StringBuilder builder = new StringBuilder(selectedTimeText);
                builder.replace(0, 8, "已选： " + "视频问诊");
                tvTime.setText(builder.toString());
            }
        }
    }

    @Override
    protected void initViews() {
        tv_title.setText("预约时间");//赋值标题
        // The date listener compares errorCode with the clicked position. With errorCode at -3 and
        // positions starting at 0, the check passes for every click while errorCode keeps that
        // value.
        AppConstants.errorCode = -3;
        shiftList = new ArrayList<>();
        selectedShifts = new ArrayList<>();
        // All of these are read before loadAppointment and before any listener, since
        // showAppointment and btNext depend on them.
        flag = getIntent().getStringExtra("flag");
        price = getIntent().getStringExtra("price");
        editMode = getIntent().getStringExtra("intentEdit");
        scheduleId = getIntent().getIntExtra("scheduleId", 0);
        scheduleDate = getIntent().getStringExtra("scheduleDate");
        scheduleStartTime = getIntent().getStringExtra("scheduleTimeStart");
        scheduleEndTime = getIntent().getStringExtra("scheduleTimeEnd");
        resetFlag = getIntent().getStringExtra("resetFlag");
        // In edit mode the request carries scheduleId, and for a new booking an empty string. The
        // doctor id defaults to 0 when the extra is missing.
        if ("Edit".equals(editMode)) {
            presenter.loadAppointment(new AppointmentReq(getIntent().getIntExtra("doctorId", 0) + "", scheduleId + ""));
        } else {
            presenter.loadAppointment(new AppointmentReq(getIntent().getIntExtra("doctorId", 0) + "", ""));
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(tvContent.getText().toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_069A7F));
        // Colors the text from character 9 to the end. The layout text of tvContent must be at
        // least 9 characters long, or setSpan gets a start after its end.
        builder.setSpan(redSpan, 9, tvContent.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);

        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcTime.setLayoutManager(manager);
        // Gets the shared shiftList and selectedShifts lists, so showAppointment can refill them
        // and only needs to call notifyDataSetChanged.
        dateAdapter = new ShiftDateAdapter(R.layout.item_date, shiftList, this.selectedShifts);
        rcTime.setAdapter(dateAdapter);
        dateAdapter.setOnItemClickListener(new ShiftDateAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // On a date click the three slot lists are rebuilt from that shift, with new
                // adapters and listeners, and the previous choice is dropped.
                if (AppConstants.errorCode != position) {
                    dateAdapter.setSelectedPosition(position);

                    // Taken straight from the clicked shift, without the emptiness checks that
                    // showAppointment applies.
                    morningList = shiftList.get(position).timeNodes.morning;
                    afternoonList = shiftList.get(position).timeNodes.afternoon;
                    nightList = shiftList.get(position).timeNodes.night;

                    LinearLayoutManager manager = new LinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.VERTICAL, false);
                    rcMorning.setLayoutManager(manager);
                    // "" is passed as the preselected time, so even in edit mode the old start
                    // time is not marked after a date change.
                    morningAdapter = new MorningTimeAdapter(R.layout.appointment_item, morningList, "");
                    rcMorning.setAdapter(morningAdapter);
                    morningAdapter.notifyDataSetChanged();

                    LinearLayoutManager manager2 = new LinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.VERTICAL, false);
                    rcAfternoon.setLayoutManager(manager2);
                    afternoonAdapter = new AfternoonTimeAdapter(R.layout.appointment_item, afternoonList, "");
                    rcAfternoon.setAdapter(afternoonAdapter);
                    afternoonAdapter.notifyDataSetChanged();

                    LinearLayoutManager manager3 = new LinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.VERTICAL, false);
                    rcNight.setLayoutManager(manager3);
                    nightAdapter = new TimeSlotAdapter(R.layout.appointment_item, nightList, "");
                    rcNight.setAdapter(nightAdapter);
                    nightAdapter.notifyDataSetChanged();

                    morningAdapter.setOnItemClickListener(new MorningTimeAdapter.AppointClickListener() {
                        @Override
                        public void onItemClick(View view, int positions) {
                            // Here the selection is moved with setSelectedPosition. The shift
                            // comes from shiftList at the clicked date position, which the
                            // anonymous class captures.
                            morningAdapter.setSelectedPosition(positions);
                            afternoonAdapter.setSelectedPosition(-1);
                            nightAdapter.setSelectedPosition(-1);

                            ShiftListInfo shiftInfo = shiftList.get(position);
                            MorningListInfo morningInfo = morningList.get(positions);
                            if ("All".equals(flag)) {
                                if ("voice".equals(consultType)) {
                                    tvTime.setText("已选： " + "语音问诊" + shiftInfo.date + " " + morningInfo.start);
                                } else if ("video".equals(consultType)) {
                                    tvTime.setText("已选： " + "视频问诊" + shiftInfo.date + " " + morningInfo.start);
                                } else {
                                    tvTime.setText("");
                                }
                                selectedTimeText = "已选： " + "语音问诊" + shiftInfo.date + " " + morningInfo.start;
                            } else {
                                tvTime.setText("已选： " + tvWzFs.getText().toString() + shiftInfo.date + " " + morningInfo.start);
                            }
                            selectedDate = shiftInfo.date;
                            selectedStartTime = morningInfo.start;
                            selectedEndTime = morningInfo.end;
                        }
                    });

                    afternoonAdapter.setTimeClickListener(new AfternoonTimeAdapter.OnTimeClickListener() {
                        @Override
                        public void onItemClick(View view, int positions) {
                            // Afternoon counterpart. The captured date position and the slot
                            // position positions together choose the slot.
                            afternoonAdapter.setSelectedPosition(positions);
                            morningAdapter.setSelectedPosition(-1);
                            nightAdapter.setSelectedPosition(-1);
                            ShiftListInfo shiftInfo = shiftList.get(position);
                            AfternoonListInfo afternoonInfo = afternoonList.get(positions);
                            if ("All".equals(flag)) {
                                if ("voice".equals(consultType)) {
                                    tvTime.setText("已选： " + "语音问诊" + shiftInfo.date + " " + afternoonInfo.start);
                                } else if ("video".equals(consultType)) {
                                    tvTime.setText("已选： " + "视频问诊" + shiftInfo.date + " " + afternoonInfo.start);
                                } else {
                                    tvTime.setText("");
                                }
                                selectedTimeText = "已选： " + "语音问诊" + shiftInfo.date + " " + afternoonInfo.start;
                            } else {
                                tvTime.setText("已选： " + tvWzFs.getText().toString() + shiftInfo.date + " " + afternoonInfo.start);
                            }
                            selectedDate = shiftInfo.date;
                            selectedStartTime = afternoonInfo.start;
                            selectedEndTime = afternoonInfo.end;

                        }
                    });

                    nightAdapter.setOnItemClickListener(new TimeSlotAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int positions) {

                            // Night counterpart. The same summary rules apply as on first load.
                            nightAdapter.setSelectedPosition(positions);
                            afternoonAdapter.setSelectedPosition(-1);
                            morningAdapter.setSelectedPosition(-1);

                            ShiftListInfo shiftInfo = shiftList.get(position);
                            NightListInfo nightInfo = nightList.get(positions);
                            if ("All".equals(flag)) {
                                if ("voice".equals(consultType)) {
                                    tvTime.setText("已选： " + "语音问诊" + shiftInfo.date + " " + nightInfo.start);
                                } else if ("video".equals(consultType)) {
                                    tvTime.setText("已选： " + "视频问诊" + shiftInfo.date + " " + nightInfo.start);
                                } else {
                                    tvTime.setText("");
                                }
                                selectedTimeText = "已选： " + "语音问诊" + shiftInfo.date + " " + nightInfo.start;

                            } else {
                                tvTime.setText("已选：" + tvWzFs.getText().toString() + shiftInfo.date + " " + nightInfo.start);
                            }

                            selectedDate = shiftInfo.date;
                            selectedStartTime = nightInfo.start;
                            selectedEndTime = nightInfo.end;
                        }
                    });
                    // Clears the summary after a date change. selectedDate, selectedStartTime and
                    // selectedEndTime are cleared too, so a slot of the new day must be clicked.
                    tvTime.setText("");
                    selectedDate = null;
                    selectedStartTime = null;
                    selectedEndTime = null;
                    selectedTimeText = null;
                }
            }
        });

        // loadOrderVersion on submitter answers in onOrderVersionLoaded, which starts every direct submission,
        // so it is attached before Next can be used.
        submitter = new AddressPresenter();
        submitter.attachView(this);
        // Registered here and unregistered in onDestroy, so homeStatus receives posted strings
        // only while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void homeStatus(String status) {
        // A posted "closePayActivity" string closes this screen, for instance once a payment flow
        // ends. Any other string is ignored.
        if ("closePayActivity".equals(status)) {
            finish();
        }
    }


    /**
     * These AddressContract callbacks have no effect on this screen.
     */
    @Override
    public void onOrderSubmitted(Object result) {

    }

    @Override
    public void showQueryLoading() {

    }

    @Override
    public void showFetchLoading() {

    }

    @Override
    public void showUpdateLoading() {

    }

    @Override
    public void onOrderFetched(OrderBean orderBean) {

    }

    @Override
    public void showAddressList(List<AddressBean> result) {

    }

    @Override
    public void onOrderCreated(OrderBean orderBean) {

    }

    @Override
    protected void setContentLayout() {
        // Sets the layout that the ButterKnife-bound views above are looked up in.
        setContentView(R.layout.activity_time_of_appointment);
    }


    @Override
    public void showSubmitLoading() {

    }

    @Override
    public void onSubmitSuccess(Object result) {
        // Turns the response into JSON text so the scheduleId can be read whatever type result
        // has. HTML escaping is turned off, so characters such as < and = stay as they are.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String json = gson.toJson(result);     //就将该类转成Json数据格式的
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString also returns a numeric value as text. If the key is missing, JSONException
            // is caught below and the screen stays open.
            String s = jsonObject.getString("scheduleId");
            Intent intent = new Intent();
            intent.putExtra("scheduleDate", selectedDate + " " + selectedStartTime);
            // The id may come back as decimal text. For example, "12.0" gives 12.0 from
            // Double.valueOf, and intValue gives 12.
            intent.putExtra("sId", Double.valueOf(s.toString()).intValue());
            intent.setClass(context, AppointmentSuccessActivity.class);
            startActivity(intent);
            finish();
        } catch (JSONException e) {
            // On a parse failure only the stack trace is printed, with no navigation and no
            // message to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading3() {

    }

    /**
     * Second step of every direct submission. loadOrderVersion answers here, and its data, turned to
     * text with toString, is sent with the selected slot, reason and consultType. submitted.data
     * must not be null.
     */
    @Override
    public void onOrderVersionLoaded(Result<Object> submitted) {
        presenter.submitAppointment(new SubmitAppointment(getIntent().getIntExtra("doctorId", 0) + "", selectedEndTime, "", edRemark.getText().toString(), selectedDate, consultType, selectedStartTime), submitted.data.toString());
    }

    @Override
    public void showSaveLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews has created the submitter.
        if (submitter != null) submitter.detachView();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onUpdateSuccess(Result<Object> submitted) {
        // Edit path end: a success message, then the screen closes.
        showToast("修改成功");

        finish();
    }

    @Override
    public void onAddressRemoved(Result<Object> submitted) {

    }

    @Override
    public void onOrderCreateResponse(Result<OrderBean> submitted) {

    }
}
