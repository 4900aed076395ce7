/*
 * Lets the user pick hospitals for push notifications and save them, or add a new hospital by
 * name. initViews reads the starting PushSettingBean from the intent and asks PushSettingPresenter
 * for the stored settings and the hospital presenter for the list. showHospitals fills
 * allHospitals, the search box filters it into the adapter, and taps flip isSelect on the shared
 * item objects. btConfirm collects the flagged names into a SetPushReq saved through presenter4,
 * while a successful add hands the new hospital back to the caller as an activity result and
 * closes.
 */
package com.sellalin.user.ui.account.pushstting.addpushhospital;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.HospitalsListBean;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.familymedical.bean.HospitalsListInfo;
import com.sellalin.user.ui.account.pushstting.PushSettingContract;
import com.sellalin.user.ui.account.pushstting.PushSettingPresenter;
import com.sellalin.user.ui.account.pushstting.adapter.AddPushHospitalAdapter;
import com.sellalin.user.ui.account.pushstting.bean.PushSettingBean;
import com.sellalin.user.ui.account.pushstting.bean.SetPushReq;
import com.sellalin.user.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for two presenters: the inherited presenter for hospital search and add, and
 * presenter4 for loading and saving push settings.
 */
public class AddPushHospitalsActivity extends BasePresenterActivity<AddPushHospitalPresenter> implements AddPushHospitalContract.AddPushHospitalView, PushSettingContract.PushSettingView {

    /**
     * Bound fields stay package-private because the binding class assigns them directly.
     */
    @BindView(R.id.ll_push_setting)
    LinearLayout llPushSetting;
    @BindView(R.id.rv_hospital)
    RecyclerView rvHospital;
    @BindView(R.id.ed_hospital)
    EditText edHospital;
    @BindView(R.id.tv_title)
    TextView tvTitle    ;
    @BindView(R.id.ll_tz)
    LinearLayout llTz;
    @BindView(R.id.rl_hospital_view)
    RelativeLayout rlHospitalView;


    private CustomDialog addHospitalDialog;
    private EditText dialogHospitalInput;
    private AddPushHospitalAdapter adapter;
    /**
     * "zc" while the search box is empty and "ss" while it holds text. It decides which selection
     * list a tap refills.
     */
    private String filterMode = "zc";

   /**
    * Rebuilt on each tap from the shown list while filterMode is "zc"; showHospitals also reads it
    * to re-mark items after a reload.
    */
   private List<HospitalsListBean> selectedHospitals = new ArrayList<>();
   /**
    * Rebuilt on each tap from the shown list while filterMode is "ss".
    */
   private List<HospitalsListBean> selectedSearchHospitals = new ArrayList<>();
    /**
     * Master list from the last non-empty search response; its item objects are the ones the
     * filtered lists and btConfirm share.
     */
    private ArrayList<HospitalsListBean> allHospitals;
     /**
      * Bean passed in by the caller; its hospitals list is handed to the adapter as the selected
      * names.
      */
     private PushSettingBean initialPushSetting;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_push_hospitals);
    }



    private void loadHospitals(String departmentKeyword, boolean isShowLoading) {
        presenter.loadHospitals(departmentKeyword, isShowLoading);
    }

    private PushSettingPresenter presenter4;
    private List<String> selectedHospitalNames;

    /**
     * Filled later by showPushSettings. btConfirm copies departments and owTypes from it, or from
     * initialPushSetting while it is not loaded yet.
     */
    private PushSettingBean pushSetting;

    @Override
    protected void initViews() {
        tvTitle.setText("选择推送医院");
        presenter4 = new PushSettingPresenter();
        // Attached by hand before loadSettings is called; onDestroy detaches it.
        presenter4.attachView(this);
        presenter4.loadSettings();
        llPushSetting.setVisibility(View.VISIBLE);
        // Static shared counter, reset to 0 when the screen opens and set to 1 whenever an item is
        // tapped.
        AppConstants.maxCount = 0;
        initialPushSetting = (PushSettingBean) getIntent().getSerializableExtra("mPushSettingBean");
        // This is a plain assignment, so selectedHospitalNames is the same list object as the
        // bean's hospitals field, not a copy. If the intent lacks the extra, initialPushSetting is
        // null and this line throws.
        selectedHospitalNames = initialPushSetting.hospitals;
        //2.设置布局管理器
        rvHospital.setLayoutManager(new LinearLayoutManager(context));
        //线性布局
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setSmoothScrollbarEnabled(true);
        // A fixed size lets RecyclerView skip re-measuring itself when item contents change.
        rvHospital.setHasFixedSize(true);
        rvHospital.setNestedScrollingEnabled(false);
//        3.获取医院列表
        loadHospitals(edHospital.getText().toString(),true);
        // Created before the adapter, so the adapter receives the same list object that
        // showHospitals later clears and refills.
        allHospitals = new ArrayList<>();

        adapter = new AddPushHospitalAdapter(context, selectedHospitalNames);
        rvHospital.setAdapter(adapter);
        // 设置数据
        adapter.updateData(allHospitals, false, "visible");



        adapter.setOnItemClickListener(new AddPushHospitalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<HospitalsListBean> Hospitals) {
                if (position >= 0 && position < Hospitals.size()) {
                    // 切换选择状态
                    AppConstants.maxCount = 1;
                    HospitalsListBean Hospital = Hospitals.get(position);
                    // Flips the flag on the item object itself; because filtered lists hold the
                    // same objects as allHospitals, btConfirm sees the change.
                    if (!Hospital.isSelect()) {
                        Hospital.setSelect(true);
                    } else {
                        Hospital.setSelect(false) ;
                    }
                    adapter.notifyDataSetChanged();

                    // 获取当前选中的医院
                    if ("zc".equals(filterMode)){
                        // Rebuilt from scratch rather than appended, so it matches exactly the
                        // flagged items of the list shown now; with three shown, the second tapped
                        // and none other flagged, it holds just that one.
                        selectedHospitals.clear();
                        for (int i = 0; i < Hospitals.size(); i++) {
                            if (Hospitals.get(i).isSelect) {
                                selectedHospitals.add(Hospitals.get(i));
                            }
                        }
                    }else {
                        // The same rebuild, into the search selection, while the box holds text.
                        selectedSearchHospitals.clear();
                        for (int i = 0; i < Hospitals.size(); i++) {
                            if (Hospitals.get(i).isSelect) {
                                selectedSearchHospitals.add(Hospitals.get(i));
                            }
                        }
                    }
                    String mHospitals ="";
                    mHospitals = selectedHospitals.toString();
                    String mSSHospitals = selectedSearchHospitals.toString();


                }
            }
        });



        edHospital.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //监听输入框的数据
                if (TextUtils.isEmpty(s)) {
                    filterMode = "zc";
                } else {
                    filterMode = "ss";
                }
                final List<HospitalsListBean> tempHospitals = new ArrayList<>();
                for (int i = 0; i < allHospitals.size(); i++) {
                    // Plain case-sensitive substring match through String.contains, so typing
                    // "North" keeps only names containing "North". An empty box matches every
                    // name, so clearing the text restores the full list. Before the first response
                    // allHospitals is empty and nothing matches.
                    if (allHospitals.get(i).getHospitalName().contains(s)) {
                        tempHospitals.add(allHospitals.get(i));
                    }
                }
                // onTextChanged already runs on the UI thread, and there runOnUiThread runs the
                // Runnable at once, so the adapter update is not delayed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.updateData(tempHospitals, false, "visible");

                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }



    @Override
    public void showHospitals(List<HospitalsListBean> hospitalsListInfo) {
        // An empty response leaves allHospitals and the adapter as they were and only swaps the
        // list area for the llTz view.
        if (hospitalsListInfo.size() > 0) {
            // Cleared and refilled in place, so the list object handed to the adapter at setup
            // stays the same.
            allHospitals.clear();
            allHospitals.addAll(hospitalsListInfo);
            adapter.notifyDataSetChanged();
            rlHospitalView.setVisibility(View.VISIBLE);
            llTz.setVisibility(View.GONE);
            List<String> tempHospitals = new ArrayList<>();
            tempHospitals.clear();
            for (int i = 0; i < allHospitals.size(); i++) {
                tempHospitals.add(allHospitals.get(i).getHospitalName());
            }

            // Re-marks reloaded items whose name matches one already in selectedHospitals, since
            // Gson builds the response items as new objects; the inner break stops at the first
            // match.
            for (HospitalsListBean info : allHospitals) {
                for (HospitalsListBean selectedHospital : selectedHospitals) {
                    if (info.getHospitalName().equals(selectedHospital.getHospitalName())) {
                        info.isSelect = true;
                        break;
                    }
                }
            }

        } else {
            //no data
            rlHospitalView.setVisibility(View.GONE);
            llTz.setVisibility(View.VISIBLE);
        }

        // Runs 2000 ms later even after an empty response. It appends selected items without
        // clearing first, so a name can be listed twice; btConfirm reads the isSelect flags
        // instead.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < allHospitals.size(); i++) {
                    if (allHospitals.get(i).isSelect) {
                        selectedHospitals.add(allHospitals.get(i));
                    }
                }
                String mHospitals ="";
                mHospitals = selectedHospitals.toString();
            }
        }, 2000);
    }


    @OnClick(R.id.tv_add)
    void btAdd() {
        addHospitalDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_add_hospital);
        TextView dismiss = addHospitalDialog.findViewById(R.id.tv_cancel);
        TextView confirm = addHospitalDialog.findViewById(R.id.tv_confirm);
        dialogHospitalInput = addHospitalDialog.findViewById(R.id.ed_hospital);

        // Pre-fills the dialog with the current search text and puts the cursor at its end, so a
        // name missing from the list can be added without retyping.
        if (!TextUtils.isEmpty(edHospital.getText().toString())) {
            dialogHospitalInput.setText(edHospital.getText().toString());
            dialogHospitalInput.setSelection(edHospital.getText().toString().length());
        }

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addHospitalDialog.dismiss();


            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(dialogHospitalInput.getText().toString())) {
                    showToast("请输入医院名称");
                    return;
                }

                // The dialog closes as soon as the request is sent; the result arrives later in
                // onHospitalAdded.
                presenter.addHospital(dialogHospitalInput.getText().toString());
                if (addHospitalDialog != null) {
                    addHospitalDialog.dismiss();
                }

            }
        });

        addHospitalDialog.show();
    }
    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
        hideKeyboard(context, edHospital);
    }


    @Override
    public void onSearchFinished() {

    }

    @Override
    public void onAddFinished() {

    }

    @Override
    public void showSaveLoadingView() {

    }

    @OnClick(R.id.tv_release)
    void btConfirm() {
        // Names come from the isSelect flags in allHospitals, whose items the filtered lists
        // share, and removeDuplicates keeps one copy of each name.
        List<String> tempHospital = new ArrayList<>();
        tempHospital.clear();
        for (int i = 0; i < allHospitals.size(); i++) {
            if (allHospitals.get(i).isSelect) {
                tempHospital.add(allHospitals.get(i).getHospitalName());
            }
        }

        SetPushReq dt = new SetPushReq();
        PushSettingBean setting = pushSetting != null ? pushSetting : initialPushSetting;
        dt.departments =setting.departments;
        dt.owTypes =setting.owTypes;
        dt.hospitals = CommonUtils.removeDuplicates(tempHospital);
        // When the save succeeds, onSaveSuccess shows a toast and closes the screen.
        presenter4.saveSettings(dt);
    }

    @Override
    public void onSaveSuccess(Object response) {
        showToast("设置成功");

        finish();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showPushSettings(PushSettingBean schedule) {
        pushSetting = schedule;

    }
    @OnClick(R.id.tv_dismiss)
    void btCancel() {

        finish();

    }


    @Override
    public void onHospitalAdded(Object response, String hospitalName) {
        // 在UI线程中处理结果
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Gson reads a number into an Object as Double, so the response text is parsed as
                // a double and truncated: "15.0" gives 15. A response that is not numeric text
                // makes valueOf throw.
                int number = Double.valueOf(response.toString()).intValue();
                HospitalsListInfo hospitalsListInfo = new HospitalsListInfo(number, hospitalName);
                // 创建返回结果的Intent
                Intent resultIntent = new Intent();
                // The caller receives the parsed number and the name under the key
                // "HospitalsListInfo", with RESULT_OK.
                resultIntent.putExtra("HospitalsListInfo", hospitalsListInfo);

                // 设置结果码为RESULT_OK，表示操作成功
                setResult(RESULT_OK, resultIntent);
                finish();


                if (addHospitalDialog != null) {
                    addHospitalDialog.dismiss();
                }
            }
        });
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();

        // presenter4 was attached by hand in initViews, so it is detached here after
        // super.onDestroy.
        if (presenter4 != null) {
            presenter4.detachView();
        }
    }


}
