/*
 * Shows and edits push-notification preferences: three tag lists of hospitals, departments and
 * business types, plus a switch image for whether push is enabled. onResume reads the push state
 * from AppSettingsUtils and, only when push is enabled, asks the presenter to load settings;
 * showPushSettings stores the bean and refills each list. Each edit, whether removing a tag or
 * confirming the business-type dialog, builds a SetPushReq from pushSetting with only one list
 * changed and calls saveSettings. onSaveSuccess then reloads, so the screen changes only after a
 * save round-trip. Adding hospitals or departments opens other activities that receive the current
 * bean, and the reload in the next onResume shows their result.
 */
package com.sellalin.user.ui.account.pushstting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.pushstting.adapter.AddBusinessAdapter;
import com.sellalin.user.ui.account.pushstting.adapter.SelectedTagAdapter;
import com.sellalin.user.ui.account.pushstting.addpushdepartment.AddPushDepartmentActivity;
import com.sellalin.user.ui.account.pushstting.addpushhospital.AddPushHospitalsActivity;
import com.sellalin.user.ui.account.pushstting.bean.BusinessBean;
import com.sellalin.user.ui.account.pushstting.bean.PushSettingBean;
import com.sellalin.user.ui.account.pushstting.bean.SetPushReq;
import com.sellalin.user.util.AppSettingsUtils;

import java.util.ArrayList;
import java.util.List;

public class PushSettingActivity extends BasePresenterActivity<PushSettingPresenter> implements PushSettingContract.PushSettingView {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_add_hospital)
    TextView tvAddHospital;

    @BindView(R.id.rc_hospital_view)
    RecyclerView rcHospitalView;

    @BindView(R.id.tv_hospital_view)
    TextView tvHospitalView;

    @BindView(R.id.rc_department_view)
    RecyclerView rcDepartmentView;

    @BindView(R.id.tv_department_view)
    TextView tvDepartmentView;

    @BindView(R.id.tv_business_view)
    TextView tvBusinessView;
    @BindView(R.id.rc_business_view)
    RecyclerView rcBusinessView;

    @BindView(R.id.iv_switch_msg_push)
    ImageView ivPushSet;
    @BindView(R.id.ll_appoint_business_type)
    LinearLayout llAppointBusType;

    @BindView(R.id.ll_appoint_hospital_key)
    LinearLayout llAppointHosHey;

    @BindView(R.id.ll_appoint_room_key)
    LinearLayout llAppointRoomKey;


    /**
     * The backing list given to hospitalAdapter. showPushSettings refills this same instance with
     * clear and addAll; assigning a new list would leave the adapter showing the old one. The
     * department and business-type lists follow the same rule.
     */
    private List<String> hospitalList;
    private SelectedTagAdapter hospitalAdapter;

    private List<String> departmentList;
    private SelectedTagAdapter departmentAdapter;

    private List<String> businessTypeList;
    /**
     * The nine fixed business-type options in the add dialog. The list is rebuilt every time the
     * dialog opens, and the confirm button reads the check marks from it.
     */
    private List<BusinessBean> businessList;
    private SelectedTagAdapter businessAdapter;
    /**
     * Rebuilt on each tap in the dialog. Saving does not read it; the confirm button scans
     * businessList instead.
     */
    private List<BusinessBean> selectedBusinessList = new ArrayList<>();


    /**
     * Message codes for switchHandler. The code decides which image is set, not the actual push
     * state.
     */
    private static final int SWITCH_OPEN = 2;
    private static final int SWITCH_CLOSE = 1;

    /**
     * The last bean shown by showPushSettings. It stays null until the first load and stays unset
     * while push is disabled, because loadSettings is not called then. Every save request copies
     * its untouched lists from here.
     */
    private PushSettingBean pushSetting;

    @SuppressLint("HandlerLeak")
    private Handler switchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SWITCH_CLOSE:
                    ivPushSet.setImageResource(R.drawable.icon_switch_close);
                    break;
                case SWITCH_OPEN:
                    ivPushSet.setImageResource(R.drawable.icon_switch_open);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void setContentLayout() {

        setContentView(R.layout.activity_push_setting);
    }

    private void initBusinessList() {
        rcBusinessView.setLayoutManager(new LinearLayoutManager(context));
        rcBusinessView.setHasFixedSize(true);
        rcBusinessView.setNestedScrollingEnabled(false);
        businessTypeList = new ArrayList<>();

        businessAdapter = new SelectedTagAdapter(R.layout.item_select_push, businessTypeList);
        rcBusinessView.setAdapter(businessAdapter);

        businessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_close) {
                    // The shown list is left as it is, and an edited copy is sent. The row only
                    // goes away when the reload after the save redraws the list.
                    List<String> owTypes = new ArrayList<>(businessTypeList);
                    owTypes.remove(position);
                    SetPushReq setPushReq = new SetPushReq();

                    setPushReq.owTypes = owTypes;
                    // The other two lists come from the last loaded bean, so each request carries
                    // all three lists with only the business types changed.
                    setPushReq.hospitals = pushSetting.hospitals;
                    setPushReq.departments = pushSetting.departments;
                    presenter.saveSettings(setPushReq);
                }
            }


        });
    }

    private void initDepartmentList() {
        rcDepartmentView.setLayoutManager(new LinearLayoutManager(context));
        rcDepartmentView.setHasFixedSize(true);
        rcDepartmentView.setNestedScrollingEnabled(false);

        departmentList = new ArrayList<>();

        departmentAdapter = new SelectedTagAdapter(R.layout.item_select_push, departmentList);
        rcDepartmentView.setAdapter(departmentAdapter);

        departmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_close) {
                    // Same pattern as the hospital list: the copy has the row removed and is sent.
                    // The hospitals and business types stay as they were last loaded.
                    List<String> departments = new ArrayList<>(departmentList);
                    departments.remove(position);
                    SetPushReq pushReq = new SetPushReq();
                    pushReq.owTypes = pushSetting.owTypes;
                    pushReq.hospitals = pushSetting.hospitals;
                    pushReq.departments = departments;
                    presenter.saveSettings(pushReq);
                }
            }
        });
    }

    private void initHospitalList() {


        rcHospitalView.setLayoutManager(new LinearLayoutManager(context));
        rcHospitalView.setHasFixedSize(true);
        rcHospitalView.setNestedScrollingEnabled(false);

        hospitalList = new ArrayList<>();

        hospitalAdapter = new SelectedTagAdapter(R.layout.item_select_push, hospitalList);
        rcHospitalView.setAdapter(hospitalAdapter);


        hospitalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_close) {
                    // Example: with hospitals [A, B, C] and the close icon tapped on row 1, the
                    // copy becomes [A, C]. remove takes the int position as an index, not as an
                    // element.
                    List<String> hospitals = new ArrayList<>(hospitalList);
                    hospitals.remove(position);
                    SetPushReq pushReq = new SetPushReq();
                    pushReq.departments = pushSetting.departments;
                    pushReq.owTypes = pushSetting.owTypes;
                    pushReq.hospitals = hospitals;
                    presenter.saveSettings(pushReq);
                }
            }
        });
    }

    private void bindSwitchListener() {
        // onResume calls this every time. Setting the same listener again replaces it and has no
        // further effect.
        ivPushSet.setOnClickListener(switchClickListener);
    }

    @Override
    public void showSaveLoadingView() {

    }

    /**
     * Type 1 shows the three preference sections and type 2 hides them. Any other value leaves
     * them unchanged.
     */
    private void setAppointVisibility(int type) {
        if (type == 1) {
            llAppointBusType.setVisibility(View.VISIBLE);
            llAppointHosHey.setVisibility(View.VISIBLE);
            llAppointRoomKey.setVisibility(View.VISIBLE);
        }
        if (type == 2) {
            // INVISIBLE rather than GONE, so the hidden sections keep their space in the layout.
            llAppointBusType.setVisibility(View.INVISIBLE);
            llAppointHosHey.setVisibility(View.INVISIBLE);
            llAppointRoomKey.setVisibility(View.INVISIBLE);
        }

    }

    View.OnClickListener switchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v == ivPushSet) {
                // Hands off to AppSettingsUtils and then flips only the image. The real state is
                // read again by refreshSwitchState in the next onResume.
                AppSettingsUtils.openPushSetting(PushSettingActivity.this);

                // Tells which of the two switch images is showing by comparing drawable constant
                // states with a freshly loaded close image. A match posts SWITCH_OPEN; anything
                // else posts SWITCH_CLOSE.
                if (ivPushSet.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(PushSettingActivity.this, R.drawable.icon_switch_close).getConstantState())) {
                    switchHandler.sendEmptyMessage(SWITCH_OPEN);
                } else {
                    switchHandler.sendEmptyMessage(SWITCH_CLOSE);
                }
            }
        }
    };

    private void refreshSwitchState() {
        // When push is enabled the close image is drawn, the sections are shown and the settings
        // are reloaded. Because this runs on every resume, returning from the add screens
        // refreshes the lists. When push is disabled nothing is loaded, so pushSetting keeps its
        // previous value.
        if (AppSettingsUtils.isPushEnabled(this)) {
            ivPushSet.setImageResource(R.drawable.icon_switch_close);
            setAppointVisibility(1);
            presenter.loadSettings();
        } else {
            ivPushSet.setImageResource(R.drawable.icon_switch_open);
            setAppointVisibility(2);
        }
    }

    @Override
    public void onSaveSuccess(Object data) {
        // A successful save reloads rather than editing the lists locally, so the screen always
        // reflects what the presenter returns.
        presenter.loadSettings();
    }

    @Override
    public void showPushSettings(PushSettingBean bean) {


        bean.toString();

        // Stored before the lists are filled, because the remove handlers and the add buttons
        // build their requests from this field.
        pushSetting = bean;

        // When a list is empty, the recycler is hidden and the placeholder text is shown. The
        // backing list keeps its old items, which are only hidden. The other two sections repeat
        // this pattern.
        if (bean.hospitals.size()>0) {
            rcHospitalView.setVisibility(View.VISIBLE);
            tvHospitalView.setVisibility(View.GONE);
            hospitalList.clear();
            hospitalList.addAll(pushSetting.hospitals);
            hospitalAdapter.notifyDataSetChanged();
        } else {

            rcHospitalView.setVisibility(View.GONE);
            tvHospitalView.setVisibility(View.VISIBLE);
        }


        if (pushSetting.departments.size()>0) {
            rcDepartmentView.setVisibility(View.VISIBLE);
            tvDepartmentView.setVisibility(View.GONE);
            departmentList.clear();
            departmentList.addAll(pushSetting.departments);
            departmentAdapter.notifyDataSetChanged();
        } else {
            rcDepartmentView.setVisibility(View.GONE);
            tvDepartmentView.setVisibility(View.VISIBLE);
        }


        if (pushSetting.owTypes.size()>0) {
            rcBusinessView.setVisibility(View.VISIBLE);
            tvBusinessView.setVisibility(View.GONE);
            businessTypeList.clear();
            businessTypeList.addAll(pushSetting.owTypes);
            businessAdapter.notifyDataSetChanged();
        } else {
            rcBusinessView.setVisibility(View.GONE);
            tvBusinessView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.bt_back})
    void btBack() {
        finish();
    }


    @Override
    protected void initViews() {
        tvTitle.setText("推送设置");
        businessList = new ArrayList<>();
        initHospitalList();
        initDepartmentList();
        initBusinessList();
    }


    @Override
    public void showLoadingView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshSwitchState();
        bindSwitchListener();
    }

    @OnClick({R.id.tv_add_hospital, R.id.tv_add_department, R.id.tv_add_business})
    public void onViewClicked(View view) {
        // Ignores the add buttons until settings have been loaded at least once, since each branch
        // sends or uses pushSetting.
        if (pushSetting == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add_hospital:
                Intent intent=new Intent();
                // Passes the current settings.
                intent.putExtra("mPushSettingBean",pushSetting);
                intent.setClass(context,AddPushHospitalsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_add_department:
                Intent intent1=new Intent();
                intent1.putExtra("mPushSettingBean",pushSetting);
                intent1.setClass(context,AddPushDepartmentActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_add_business:
                // AppConstants.maxCount is shared static state. It is reset to 0 each time the
                // dialog opens, and the item handler sets it to 1 on the first valid tap.
                AppConstants.maxCount = 0;
                // New BusinessBean objects are created for each dialog, so check marks set on
                // objects from an earlier dialog are not reused.
                businessList.clear();
                businessList.add(new BusinessBean("在线问诊"));
                businessList.add(new BusinessBean("挂号"));
                businessList.add(new BusinessBean("住院"));
                businessList.add(new BusinessBean("检查"));
                businessList.add(new BusinessBean("上门服务"));
                businessList.add(new BusinessBean("外出会诊"));
                businessList.add(new BusinessBean("买药"));
                businessList.add(new BusinessBean("陪诊"));
                businessList.add(new BusinessBean("其他"));

                CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_add_business);
                RecyclerView rcBusinessList = dialog.findViewById(R.id.rc_business_list);
                rcBusinessList.setLayoutManager(new LinearLayoutManager(PushSettingActivity.this.context));


                // The adapter receives the currently saved business types along with the option
                // list passed to updateData below.
                AddBusinessAdapter addBusinessAdapter = new AddBusinessAdapter(context,pushSetting.owTypes);
                rcBusinessList.setAdapter(addBusinessAdapter);


                addBusinessAdapter.updateData(businessList, false, "visible");
                addBusinessAdapter.setOnItemClickListener(new AddBusinessAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, List<BusinessBean> datas) {

                        // Out-of-range positions are dropped before any state changes.
                        if (position < 0 || position >= datas.size()) {
                            return;
                        }

                        AppConstants.maxCount = 1;
                        BusinessBean item = datas.get(position);


                        selectedBusinessList.clear();

                        // Toggles the check mark of the tapped item, then redraws the whole dialog
                        // list.
                        if (!item.isCheck()) {
                            item.setCheck(true);

                        } else {
                            item.setCheck(false);

                        }
                        addBusinessAdapter.notifyDataSetChanged();

                        // Rebuilds the selection from scratch by scanning every item, so it always
                        // matches the current check marks.
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).isCheck) {
                                selectedBusinessList.add(datas.get(i));
                            }
                        }

                        selectedBusinessList.toString();

                    }
                });

                TextView tvDismiss = dialog.findViewById(R.id.tv_dismiss);
                TextView tvRelease = dialog.findViewById(R.id.tv_release);
                tvDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tvRelease.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collects the names of every checked entry in businessList, in list
                        // order. Example: if two of the nine options are checked, owTypes holds
                        // just those two names.
                        List<String> list = new ArrayList<>();
                        list.clear();

                        for (int i = 0; i < businessList.size(); i++) {

                            if (businessList.get(i).isCheck) {
                                list.add(businessList.get(i).name);
                            }
                        }

                        SetPushReq setPushReq=new SetPushReq();
                        setPushReq.departments=pushSetting.departments;
                        // The checked names replace the whole saved owTypes list; they are not
                        // added to it.
                        setPushReq.owTypes=list;
                        setPushReq.hospitals=pushSetting.hospitals;
                        presenter.saveSettings(setPushReq);
                        // The dialog closes right after the request is sent. The screen updates
                        // when onSaveSuccess triggers the reload.
                        dialog.dismiss();
                    }
                });
                dialog.show();


                break;
        }
    }
}
