/*
 * Lets the user pick departments for push notifications and save them. On start it reads the
 * setting passed in the intent, asks presenter3 for the current push setting and asks presenter
 * for the department list; showDepartments then builds the adapter, the click handling and a text
 * filter. Checks are tracked in selectedDepartments and selectedSearchDepartments, and searchMode
 * decides at confirm time whether the picks come from the adapter or from those two lists. Confirm
 * sends the names together with owTypes and hospitals through presenter3, and the screen closes
 * once the save succeeds.
 */
package com.sellalin.user.ui.account.pushstting.addpushdepartment;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DepartmentNameBean;
import com.sellalin.user.ui.account.pushstting.PushSettingContract;
import com.sellalin.user.ui.account.pushstting.PushSettingPresenter;
import com.sellalin.user.ui.account.pushstting.adapter.AddPushDepartmentAdapter;
import com.sellalin.user.ui.account.pushstting.bean.PushSettingBean;
import com.sellalin.user.ui.account.pushstting.bean.SetPushReq;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements two views because it serves two presenters: presenter loads and adds departments,
 * presenter3 reads and saves the push setting.
 */
public class AddPushDepartmentActivity extends BasePresenterActivity<AddPushDepartmentPresenter> implements AddPushDepartmentContract.AddPushDepartmentView, PushSettingContract.PushSettingView, View.OnClickListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AddPushDepartmentAdapter adapter;
    /**
     * Department names from the setting passed in the intent, handed to the adapter when it is
     * built.
     */
    private List<String> departmentNames;
    private PushSettingBean initialSetting;
    /**
     * Created and attached in initViews and detached in onDestroy.
     */
    private PushSettingPresenter presenter3;
    /**
     * Stays null until showPushSettings runs.
     */
    private PushSettingBean latestSetting;
    private List<DepartmentNameBean> selectedDepartments = new ArrayList<>();//选中的列表
    //搜索科室推送
    private List<DepartmentNameBean> selectedSearchDepartments = new ArrayList<>();//选中的列表
    /**
     * "zc" while the search box is empty and "ss" while it holds text; only the text watcher
     * changes it.
     */
    private String searchMode = "zc";//搜索模式
    @BindView(R.id.tv_expert)
    TextView tvExpert;
    private CustomDialog addDialog;
    /**
     * Input field of the add dialog, reassigned each time the dialog opens.
     */
    private EditText departmentInput;
    @OnClick(R.id.tv_dismiss)
    void btCancel() {
        finish();
    }
    /**
     * Sends the chosen departments and keeps owTypes and hospitals from latestSetting, or from
     * initialSetting while showPushSettings has not delivered it.
     */
    @OnClick(R.id.tv_release)
    void btConfirm() {
        // Before showDepartments builds the adapter there is nothing to read, so a confirm tap
        // does nothing.
        if (adapter == null) {
            return;
        }
        List<String> upliftList = new ArrayList<>();
        upliftList.clear();
        // With an empty search box the adapter shows the full list, so its checked rows are the
        // whole selection.
        if ("zc".equals(searchMode)) {
            for (int i = 0; i < adapter.getDepartmentList().size(); i++) {
                if (adapter.getDepartmentList().get(i).check) {
                    upliftList.add(adapter.getDepartmentList().get(i).getDepartment());
                }
            }
        } else {
            // While filtered, the adapter holds only matching rows, so the picks are taken from
            // both tracked lists; the same name can appear in both, and the merged list passes
            // through CommonUtils.removeDuplicates.
            for (int i = 0; i < selectedDepartments.size(); i++) {
                upliftList.add(selectedDepartments.get(i).getDepartment());
            }
            for (int i = 0; i < selectedSearchDepartments.size(); i++) {
                upliftList.add(selectedSearchDepartments.get(i).getDepartment());
            }
        }
        SetPushReq setPushReq = new SetPushReq();
        setPushReq.departments = CommonUtils.removeDuplicates(upliftList);
        PushSettingBean setting = latestSetting != null ? latestSetting : initialSetting;
        setPushReq.owTypes = setting.owTypes;
        setPushReq.hospitals = setting.hospitals;

        presenter3.saveSettings(setPushReq);
    }

    @OnClick(R.id.btBack)
    void btBack() {
        finish();
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_push_department_name);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("选择推送科室");

        // loadSettings is started before the intent is read; its answer arrives later in
        // showPushSettings and then replaces initialSetting as the source of owTypes and
        // hospitals.
        presenter3 = new PushSettingPresenter();
        presenter3.attachView(this);
        presenter3.loadSettings();
        // Reset to 0 each time the screen opens; an item click sets it to 1.
        AppConstants.maxCount = 0;
        // The caller must put a PushSettingBean under "mPushSettingBean"; without it the next line
        // throws NullPointerException.
        initialSetting = (PushSettingBean) getIntent().getSerializableExtra("mPushSettingBean");
        departmentNames = initialSetting.departments;
        // The result arrives in showDepartments, which builds the adapter.
        presenter.loadDepartments();
        tvExpert.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_expert) {//添加科室
            // A new dialog is built on each tap and is prefilled with the current search text.
            addDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_add_department);
            TextView tv_cancel = addDialog.findViewById(R.id.tv_cancel);
            TextView tv_confirm = addDialog.findViewById(R.id.tv_confirm);
            departmentInput = addDialog.findViewById(R.id.ed_department);
            departmentInput.setText(etSearch.getText());
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addDialog.dismiss();
                }
            });
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input only shows a toast and leaves the dialog open.
                    if (TextUtils.isEmpty(departmentInput.getText().toString())) {
                        showToast("请输入科室名称");
                    } else {
                        presenter.addDepartment(departmentInput.getText().toString());
                        // The dialog closes as soon as the request is sent, before the server
                        // answers; onAddSuccess then shows a toast.
                        if (addDialog != null) {
                            addDialog.dismiss();
                        }
                    }
                }
            });
            addDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter3 was attached by hand in initViews, so it is detached here.
        if (presenter3 != null) {
            presenter3.detachView();
        }
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showDepartments(final List<DepartmentNameBean> list) {
        // The adapter exists only from this point, so btConfirm and the search watcher can act
        // only after the list has loaded.
        adapter = new AddPushDepartmentAdapter(context, departmentNames);
        recyclerView.setAdapter(adapter);
        adapter.updateData(list, false, "visible");
        adapter.setOnItemClickListener(new AddPushDepartmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<DepartmentNameBean> list) {
                if (position >= 0 && position < list.size()) { // 确保 position 在有效范围内
                    AppConstants.maxCount = 1;
                    DepartmentNameBean clickedItem = list.get(position);
                    if (!clickedItem.check) {
                        clickedItem.setCheck(true);
                    } else {
                        clickedItem.setCheck(false);
                    }
                    // 刷新 RecyclerView
                    adapter.notifyDataSetChanged();

                    //添加选中的科室
                    if ("zc".equals(searchMode)) {
                        // A click here rebuilds selectedDepartments from the full list, which
                        // covers the search picks too. Picks made before a search stay in
                        // selectedDepartments unless unchecked while searching.
                        selectedDepartments.clear();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).check) {
                                selectedDepartments.add(list.get(i));
                            }
                        }
                        selectedSearchDepartments.clear();
                    } else {
                        // Removing first keeps a row from being listed twice: checking, unchecking
                        // and checking row A again leaves a single A.
                        selectedSearchDepartments.remove(clickedItem);
                        if (clickedItem.check) {
                            selectedSearchDepartments.add(clickedItem);
                        } else {
                            // removeAll with a singleton drops every equal entry, so a pick made
                            // before the search and unchecked during it is no longer sent.
                            selectedDepartments.removeAll(Collections.singleton(clickedItem));
                        }
                    }
                    String selectedDepartments1 = selectedDepartments.toString();
                    String selectedSearchDepartments1 = selectedSearchDepartments.toString();
                }
            }
        });

        //搜索科室
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box returns to "zc" and shows the search icon again.
                if (TextUtils.isEmpty(editable)) {
                    searchMode = "zc";
                    ivSearch.setVisibility(View.VISIBLE);
                } else {
                    searchMode = "ss";
                    ivSearch.setVisibility(View.GONE);
                }
                List<DepartmentNameBean> searchList = new ArrayList<>();
                // Keeps rows whose name contains the typed text as a case-sensitive substring:
                // typing ab keeps a name like cabd but not CABD.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getDepartment().contains(editable)) {
                        searchList.add(list.get(i));
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.updateData(searchList, false, "visible");
                    }
                });

            }
        });

        // Two seconds after the list arrives, every row the adapter shows as checked is added to
        // selectedDepartments, which seeds the selection used in search mode; entries already in
        // the list are not cleared first.
        new Handler().postDelayed(() -> {
            for (int i = 0; i < adapter.getDepartmentList().size(); i++) {
                if (adapter.getDepartmentList().get(i).check) {
                    selectedDepartments.add(adapter.getDepartmentList().get(i));
                }
            }
        }, 2000);
    }

    @Override
    public void showSaveLoadingView() {

    }

    @Override
    public void onAddSuccess(Object data, Object showData) {
        ToastUtil.showAppToast("添加成功");
    }

    @Override
    public void onAddComplete() {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onSaveSuccess(Object data) {
        // The screen closes here only after a successful save; the back and cancel buttons close
        // it without saving.
        showToast("设置成功");
        finish();
    }

    /**
     * The freshest settings from presenter3. btConfirm copies owTypes and hospitals from this once
     * it has arrived.
     */
    @Override
    public void showPushSettings(PushSettingBean data) {
        latestSetting = data;
    }
}
