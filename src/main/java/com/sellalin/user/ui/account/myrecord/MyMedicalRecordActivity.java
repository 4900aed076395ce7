/*
 * Shows the user's medical records grouped by treating doctor, filled in through a presenter that
 * answers with showDoctorList and showMedicalInfo. initViews asks for the doctor list, and the
 * reply fills a horizontal doctor strip and requests details for the first doctor. Tapping a
 * doctor requests that doctor's details, which fill the diagnosis, illness description and course
 * sections. The fields doctorList, selectedDoctorIndex, doctorId, sortMode and sortAscending carry
 * state between these callbacks, the course sort toggle and the share dialog. Sharing sends the
 * record to a chat screen or as a link through QQ or WeChat, and an EventBus string event closes
 * the dialog.
 */
package com.sellalin.user.ui.account.myrecord;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.CoursesListInfo;
import com.sellalin.user.bean.DiagnosisList;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.MedicalInfoBean;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.ui.account.drugorder.ImagePreViewActivity;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.account.myrecord.adapter.DiagnosisAdapter;
import com.sellalin.user.ui.account.myrecord.adapter.DoctorListAdapter;
import com.sellalin.user.ui.account.myrecord.adapter.PhotoAdapter;
import com.sellalin.user.ui.account.myrecord.MedicalRecordContract.MedicalRecordView;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.ShareUtil;
import com.sellalin.user.util.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the contract's view, so the presenter pushes results back through the overridden show
 * and callback methods.
 */
public class MyMedicalRecordActivity extends BasePresenterActivity<MedicalRecordPresenter> implements MedicalRecordView {

    @BindView(R.id.rc_doctor_list)
    RecyclerView rcDoctorList;
    @BindView(R.id.rc_zd_list)
    RecyclerView rcZdList;
    @BindView(R.id.xr_patient_bc)
    RecyclerView rcPatientBc;
    @BindView(R.id.tv_basic_bq)
    TextView tvBasicBq;
    @BindView(R.id.ll_sort)
    LinearLayout tvSort;

    @BindView(R.id.ll_no_bl)
    LinearLayout llNoBl;
    @BindView(R.id.ll_doctor)
    LinearLayout llDoctor;
    @BindView(R.id.ll_zd)
    LinearLayout llZd;
    @BindView(R.id.ll_bq)
    LinearLayout llBq;
    @BindView(R.id.ll_patient_bc)
    LinearLayout llPatientBc;
    @BindView(R.id.iv_px)
    ImageView ivPx;
    @BindView(R.id.vw_docotr)
    View vwDoctor;

    @BindView(R.id.iv_scan)
    ImageView ivScan;

    /**
     * The adapters wrap the list fields below directly, so those lists are changed in place and
     * then notified, never reassigned.
     */
    private DoctorListAdapter doctorAdapter;
    private DiagnosisAdapter diagnosisAdapter;
    private CourseAdapter courseAdapter;
    private ArrayList<DoctorListInfo> doctorList;
    private ArrayList<DiagnosisList> diagnosisList;
    private ArrayList<CoursesListInfo> courseList;
    /**
     * Either "default", which shows at most two courses plus the "more" header, or "more", which
     * shows every course; picking a doctor resets it to "default".
     */
    private String sortMode = "default";
    /**
     * When true the courses are ordered by descending timestamp, and when false by ascending
     * timestamp, as the sorting branches in showMedicalInfo apply it.
     */
    private boolean sortAscending = false;
    private int selectedDoctorIndex = 0; // 跟踪选中的医生索引
    private View moreCourseView; // 病程列表头部的“更多”视图

    @Override
    protected void initViews() {
        getImmersionBar().reset().statusBarColor(R.color.color_069A7F).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();
        // Registration lets shareStatus receive posted strings; onDestroy undoes it so the
        // destroyed activity no longer gets events.
        EventBus.getDefault().register(this);
        doctorList = new ArrayList<>();
        diagnosisList = new ArrayList<>();
        // The request carries the user id kept in SpUtil under "user_id", or an empty string when
        // none is stored; the reply arrives in showDoctorList.
        presenter.loadDoctors(new DoctorReq("", 1, 1000, (String) SpUtil.get("user_id", "")), true);
        doctorAdapter = new DoctorListAdapter(R.layout.item_bl_doctor, doctorList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcDoctorList.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the strip does not take part in nested scrolling with
        // a scrolling parent.
        rcDoctorList.setNestedScrollingEnabled(false);
        rcDoctorList.setHasFixedSize(true);
        rcDoctorList.setAdapter(doctorAdapter);
        doctorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is stored so later actions, like the "more" header and sending to
                // chat, work on the doctor picked here.
                selectedDoctorIndex = position;
                doctorAdapter.setSelectedPosition(position); // 更新adapter中的选中位置
                // The detail reply lands in showMedicalInfo, which reads sortMode, so sortMode is
                // already "default" by the time the reply is shown.
                presenter.loadDetail(doctorList.get(position).doctorid + "");
                sortMode = "default";
                // doctorId must be set for the QQ and WeChat share buttons to act, since both
                // return early while it is empty.
                doctorId = doctorList.get(selectedDoctorIndex).doctorid + "";
            }
        });

        diagnosisAdapter = new DiagnosisAdapter(R.layout.item_zd_list, diagnosisList);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcZdList.setLayoutManager(layoutManager1);
        rcZdList.setNestedScrollingEnabled(false);
        rcZdList.setHasFixedSize(true);
        rcZdList.setAdapter(diagnosisAdapter);

        rcPatientBc.setLayoutManager(new LinearLayoutManager(context));
        rcPatientBc.setHasFixedSize(true);
        rcPatientBc.setNestedScrollingEnabled(false);
        
        courseList = new ArrayList<>();
        courseAdapter = new CourseAdapter(R.layout.item_course_list, courseList);
        // The header is inflated without a parent because BaseQuickAdapter attaches it to its own
        // header container.
        moreCourseView = LayoutInflater.from(context).inflate(R.layout.head_course_view, null);
        moreCourseView.findViewById(R.id.ll_more_course).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortMode = "more";
                presenter.loadDetail(doctorList.get(selectedDoctorIndex).doctorid + "");
            }
        });
        // With the header added, adapter positions count it as the first row, so course rows start
        // at layout position 1.
        courseAdapter.addHeaderView(moreCourseView);
        rcPatientBc.setAdapter(courseAdapter);

    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_medical_record);
    }

    private CustomDialog shareDialog;

    @OnClick(R.id.ll_share)
    void btShare() {
        // A new dialog is built on each tap and kept in the field, so shareStatus always dismisses
        // the most recent one.
        shareDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_share, "share");
        TextView tvCancel = (TextView) shareDialog.findViewById(R.id.tv_cancel);
        LinearLayout llContract = (LinearLayout) shareDialog.findViewById(R.id.ll_send_contract);
        LinearLayout llQq = (LinearLayout) shareDialog.findViewById(R.id.ll_share_qq);
        LinearLayout llWechat = (LinearLayout) shareDialog.findViewById(R.id.ll_share_weixin);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        llContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard stops get(selectedDoctorIndex) from failing before any doctor has
                // loaded.
                if (doctorList.isEmpty()) {
                    return;
                }
                Intent intent = new Intent();
                // The chat screen gets the doctor id as the raw value from the list item, not the
                // string form kept in doctorId.
                intent.putExtra("doctorId", doctorList.get(selectedDoctorIndex).doctorid);
                intent.setClass(context, SelectChatActivity.class);
                startActivity(intent);
            }
        });
        llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty doctorId means no doctor list has arrived yet, so there is nothing to
                // share.
                if (TextUtils.isEmpty(doctorId)) {
                    return;
                }
                if (!ClickUtils.isQQInstalled(context)) {
                    showToast("请安装QQ后分享!");
                } else {
                    // The link carries the stored login token and the selected doctorId as query
                    // parameters. The dialog is handed to ShareUtil and left open here, and it
                    // closes on a "ShareSuccess" event.
                    ShareUtil.showShareMenu(MyMedicalRecordActivity.this, QQ.NAME, "我在“安和健康”分享了一个病历给你", "详情查看" + ApiEndpoints.doctorHashUrl + "patientmedical?", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), ApiEndpoints.doctorHashUrl
                            + "patientmedical?token="
                            + (String) SpUtil.get("token", "") +
                            "&doctorid=" +
                            doctorId +
                            "&uid=" + "dsa", shareDialog);
                }
            }
        });
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(doctorId)) {
                    return;
                }
                if (!ClickUtils.isWechatInstalled(context)) {
                    showToast("请安装微信后分享!");
                } else {
                    // This builds the same link as the QQ path, but with the no-SSO share call.
                    // The dialog is dismissed right after the call rather than waiting for the
                    // EventBus event.
                    ShareUtil.showShareMenuNoSso(MyMedicalRecordActivity.this, Wechat.NAME, "我在“安和健康”分享了一个病历给你", "详情查看" + ApiEndpoints.doctorHashUrl + "patientmedical?", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), ApiEndpoints.doctorHashUrl
                            + "patientmedical?token="
                            + (String) SpUtil.get("token", "") +
                            "&doctorid=" +
                            doctorId +
                            "&uid=" + "dsa");
                    shareDialog.dismiss();
                }
            }
        });
        shareDialog.show();
    }

    private String doctorId;

    @Override
    public void showMedicalInfo(MedicalInfoBean medicalInfo) {
        medicalInfo.toString();
        if (medicalInfo.diagnosis.size() > 0) {
            // The list is cleared and refilled, not replaced, because diagnosisAdapter holds this
            // same list object.
            diagnosisList.clear();
            diagnosisList.addAll(medicalInfo.diagnosis);
            diagnosisAdapter.notifyDataSetChanged();
            llZd.setVisibility(View.VISIBLE);
        } else {
            llZd.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(medicalInfo.illnessDesc)) {
            llBq.setVisibility(View.VISIBLE);
            tvBasicBq.setText(medicalInfo.illnessDesc);
        } else {
            llBq.setVisibility(View.GONE);
        }
        // Example: no diagnoses, an empty description and no courses show the no-record view and
        // hide the scan icon. Any single non-empty part hides the no-record view.
        if (medicalInfo.diagnosis.size() == 0 && TextUtils.isEmpty(medicalInfo.illnessDesc) && medicalInfo.courses.size() == 0) {
            llZd.setVisibility(View.GONE);
            llBq.setVisibility(View.GONE);
            llPatientBc.setVisibility(View.GONE);
            llNoBl.setVisibility(View.VISIBLE);
            ivScan.setVisibility(View.GONE);
        } else {
            llNoBl.setVisibility(View.GONE);
            ivScan.setVisibility(View.VISIBLE);
        }

        // The listener is set again on each reply and captures this medicalInfo, so taps always
        // re-sort the latest reply's courses. Sorting reorders medicalInfo.courses in place.
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and then applies the order that the flag's new value
                // stands for. Example: a flag of true becomes false, the icon becomes icon_dx, and
                // the courses sort by ascending timestamp.
                if (sortAscending) {
                    sortAscending = false;
                    ivPx.setImageResource(R.drawable.icon_dx);
                    // 病程就诊时间升序排列
                    if (medicalInfo.courses.size() != 0) {
                        courseList.clear();
                        if ("default".equals(sortMode)) {
                            // Only in "default" mode with more than two courses is the list cut
                            // short. Exactly two courses show in full and the header is hidden.
                            if (medicalInfo.courses.size() > 2) {
                                // After sorting, positions 0 and 1 are copied, which are the two
                                // earliest timestamps in this ascending branch.
                                for (int i = 0; i < 2; i++) {
                                    Collections.sort(medicalInfo.courses, new Comparator<CoursesListInfo>() {
                                        @Override
                                        public int compare(CoursesListInfo o1, CoursesListInfo o2) {
                                            return o1.timestamp.compareTo(o2.timestamp);
                                        }
                                    });
                                    courseList.add(medicalInfo.courses.get(i));
                                }
                                moreCourseView.setVisibility(View.VISIBLE); // 显示更多按钮
                            } else {
                                Collections.sort(medicalInfo.courses, new Comparator<CoursesListInfo>() {
                                    @Override
                                    public int compare(CoursesListInfo o1, CoursesListInfo o2) {
                                        return o1.timestamp.compareTo(o2.timestamp);
                                    }
                                });
                                courseList.addAll(medicalInfo.courses);
                                moreCourseView.setVisibility(View.GONE); // 隐藏更多按钮
                            }
                        } else {
                            Collections.sort(medicalInfo.courses, new Comparator<CoursesListInfo>() {
                                @Override
                                public int compare(CoursesListInfo o1, CoursesListInfo o2) {
                                    return o1.timestamp.compareTo(o2.timestamp);
                                }
                            });
                            courseList.addAll(medicalInfo.courses);
                            moreCourseView.setVisibility(View.GONE); // 隐藏更多按钮
                        }
                        courseAdapter.notifyDataSetChanged();
                        llPatientBc.setVisibility(View.VISIBLE);
                        courseAdapter.notifyDataSetChanged();


                    } else {
                        llPatientBc.setVisibility(View.GONE);
                    }
                } else {
                    // The opposite tap: the flag becomes true, the icon becomes icon_zx, and the
                    // same trimming rules are applied to a descending order.
                    sortAscending = true;
                    ivPx.setImageResource(R.drawable.icon_zx);
                    //病程就诊时间降序排列
                    if (medicalInfo.courses.size() != 0) {
                        courseList.clear();
                        if ("default".equals(sortMode)) {
                            if (medicalInfo.courses.size() > 2) {
                                // In descending order, indices 0 and 1 are the two latest
                                // timestamps.
                                for (int i = 0; i < 2; i++) {
                                    Collections.sort(medicalInfo.courses, new Comparator<CoursesListInfo>() {
                                        @Override
                                        public int compare(CoursesListInfo o1, CoursesListInfo o2) {
                                            return o2.timestamp.compareTo(o1.timestamp);
                                        }
                                    });
                                    courseList.add(medicalInfo.courses.get(i));
                                }
                                moreCourseView.setVisibility(View.VISIBLE); // 显示更多按钮
                            } else {
                                Collections.sort(medicalInfo.courses, new Comparator<CoursesListInfo>() {
                                    @Override
                                    public int compare(CoursesListInfo o1, CoursesListInfo o2) {
                                        return o2.timestamp.compareTo(o1.timestamp);
                                    }
                                });
                                courseList.addAll(medicalInfo.courses);
                                moreCourseView.setVisibility(View.GONE); // 隐藏更多按钮
                            }
                        } else {
                            Collections.sort(medicalInfo.courses, new Comparator<CoursesListInfo>() {
                                @Override
                                public int compare(CoursesListInfo o1, CoursesListInfo o2) {
                                    return o2.timestamp.compareTo(o1.timestamp);
                                }
                            });
                            courseList.addAll(medicalInfo.courses);
                            moreCourseView.setVisibility(View.GONE); // 隐藏更多按钮
                        }
                        courseAdapter.notifyDataSetChanged();
                        llPatientBc.setVisibility(View.VISIBLE);
                        courseAdapter.notifyDataSetChanged();
                    } else {
                        llPatientBc.setVisibility(View.GONE);
                    }

                }
            }
        });
        // The first render of each reply follows the current flag, which is not reset when
        // switching doctors. An order the user chose stays in place across reloads and the "more"
        // expansion.
        if (sortAscending) {
            // 病程就诊时间降序排列
            if (medicalInfo.courses.size() != 0) {
                courseList.clear();
                if ("default".equals(sortMode)) {
                    if (medicalInfo.courses.size() > 2) {
                        // Example: timestamps 10, 30 and 20 in "default" mode with the flag true
                        // sort to 30, 20, 10. Only 30 and 20 are listed, and the "more" header is
                        // shown.
                        for (int i = 0; i < 2; i++) {
                            Collections.sort(medicalInfo.courses, new Comparator<CoursesListInfo>() {
                                @Override
                                public int compare(CoursesListInfo o1, CoursesListInfo o2) {
                                    return o2.timestamp.compareTo(o1.timestamp);
                                }
                            });
                            courseList.add(medicalInfo.courses.get(i));
                        }
                        moreCourseView.setVisibility(View.VISIBLE); // 显示更多按钮
                    } else {
                        Collections.sort(medicalInfo.courses, new Comparator<CoursesListInfo>() {
                            @Override
                            public int compare(CoursesListInfo o1, CoursesListInfo o2) {
                                return o2.timestamp.compareTo(o1.timestamp);
                            }
                        });
                        courseList.addAll(medicalInfo.courses);
                        moreCourseView.setVisibility(View.GONE); // 隐藏更多按钮
                    }
                } else {
                    Collections.sort(medicalInfo.courses, new Comparator<CoursesListInfo>() {
                        @Override
                        public int compare(CoursesListInfo o1, CoursesListInfo o2) {
                            return o2.timestamp.compareTo(o1.timestamp);
                        }
                    });
                    courseList.addAll(medicalInfo.courses);
                    moreCourseView.setVisibility(View.GONE); // 隐藏更多按钮
                }
                courseAdapter.notifyDataSetChanged();
                llPatientBc.setVisibility(View.VISIBLE);
                courseAdapter.notifyDataSetChanged();


            } else {
                // With no courses the whole course section hides, whatever sortMode holds.
                llPatientBc.setVisibility(View.GONE);
            }
        } else {
            if (medicalInfo.courses.size() != 0) {
                courseList.clear();
                if ("default".equals(sortMode)) {
                    // Example: timestamps 10, 30 and 20 with the flag false sort to 10, 20, 30.
                    // Rows 10 and 20 are listed, and the header is shown.
                    if (medicalInfo.courses.size() > 2) {
                        for (int i = 0; i < 2; i++) {
                            Collections.sort(medicalInfo.courses, new Comparator<CoursesListInfo>() {
                                @Override
                                public int compare(CoursesListInfo o1, CoursesListInfo o2) {
                                    return o1.timestamp.compareTo(o2.timestamp);
                                }
                            });
                            courseList.add(medicalInfo.courses.get(i));
                        }
                        moreCourseView.setVisibility(View.VISIBLE); // 显示更多按钮
                    } else {
                        Collections.sort(medicalInfo.courses, new Comparator<CoursesListInfo>() {
                            @Override
                            public int compare(CoursesListInfo o1, CoursesListInfo o2) {
                                return o1.timestamp.compareTo(o2.timestamp);
                            }
                        });
                        courseList.addAll(medicalInfo.courses);
                        moreCourseView.setVisibility(View.GONE); // 隐藏更多按钮
                    }
                } else {
                    // In "more" mode every course is listed in ascending order, and the header is
                    // hidden since nothing is left out.
                    Collections.sort(medicalInfo.courses, new Comparator<CoursesListInfo>() {
                        @Override
                        public int compare(CoursesListInfo o1, CoursesListInfo o2) {
                            return o1.timestamp.compareTo(o2.timestamp);
                        }
                    });
                    courseList.addAll(medicalInfo.courses);
                    moreCourseView.setVisibility(View.GONE); // 隐藏更多按钮
                }
                courseAdapter.notifyDataSetChanged();
                llPatientBc.setVisibility(View.VISIBLE);
                courseAdapter.notifyDataSetChanged();
            } else {
                llPatientBc.setVisibility(View.GONE);
            }
        }

    }

    @OnClick(R.id.bt_sort)
    void btSort(){

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onNetworkError() {

    }


    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
    }


    /**
     * Binds one course row: its text, visit date, a horizontal photo strip opening a full-screen
     * preview, and delete and update buttons routed to an optional listener.
     */
    static class CourseAdapter extends BaseQuickAdapter<CoursesListInfo, BaseViewHolder> {

        /**
         * Delete and update taps are ignored while no listener is set.
         */
        private OnCourseActionListener listener;

        public interface OnCourseActionListener {
            void onUpdate(View view, int position);

            void onDelete(View view, int position);
        }

        public void setOnCourseActionListener(OnCourseActionListener listener) {
            this.listener = listener;
        }

        public CourseAdapter(int layoutResId, @Nullable List<CoursesListInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder holder, final CoursesListInfo item) {
            TextView tvCourseContent = (TextView) holder.getView(R.id.tv_course_content);
            TextView tvCourseTime = (TextView) holder.getView(R.id.tv_course_time);
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rc_pic);
            // The photo adapter gets the item's own pictures list, with no copy made.
            ArrayList<String> imgList = item.pictures;
            tvCourseContent.setText("记录病程: " + item.course);
            tvCourseTime.setText("就诊时间: " + item.date);
            // Each row needs its own adapter, because every course has its own picture list.
            PhotoAdapter photoAdapter = new PhotoAdapter(R.layout.item_image_bl, imgList);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(photoAdapter);
            photoAdapter.notifyDataSetChanged();
            photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, ImagePreViewActivity.class);
                    // The whole picture list and the tapped index are passed so the preview can
                    // open at that photo; "bc" is the flag value sent with it.
                    intent.putStringArrayListExtra("images", item.pictures);
                    intent.putExtra("position", position);
                    intent.putExtra("flag", "bc");
                    mContext.startActivity(intent);
                }
            });
            holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getLayoutPosition counts the header row, so with the header present the
                        // first course arrives as 1, not 0.
                        listener.onDelete(v, holder.getLayoutPosition());
                    }
                }
            });
            holder.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onUpdate(v, holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    @Override
    public void showDoctorList(List<DoctorListInfo> list) {
        list.toString();
        if (list.size() > 0) {
            llDoctor.setVisibility(View.VISIBLE);
            vwDoctor.setVisibility(View.GONE);
            llNoBl.setVisibility(View.GONE);
            // Cleared and refilled in place because doctorAdapter and the click handlers read this
            // same list.
            doctorList.clear();
            doctorList.addAll(list);
            doctorAdapter.notifyDataSetChanged();
            // The first doctor's record is requested automatically, so a section is filled without
            // a tap.
            presenter.loadDetail(doctorList.get(0).doctorid + "");
            ivScan.setVisibility(View.VISIBLE);
            doctorId = doctorList.get(0).doctorid + "";
        } else {
            // With no doctors, every record section is hidden and the no-record view is shown.
            // doctorId keeps whatever value it held before.
            llDoctor.setVisibility(View.GONE);
            vwDoctor.setVisibility(View.VISIBLE);
            llNoBl.setVisibility(View.VISIBLE);
            llZd.setVisibility(View.GONE);
            llBq.setVisibility(View.GONE);
            llPatientBc.setVisibility(View.GONE);
            ivScan.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void shareStatus(String result) {
        if ("ShareSuccess".equals(result)) {
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }
    }
}
