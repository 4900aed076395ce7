/*
 * Shows a two-level department picker and reports the chosen entry through EventBus. initViews
 * registers for events, asks the presenter for the department list and sets up the parent list,
 * which showDepartments fills when the presenter delivers data. Tapping a parent copies its
 * sub-departments, or one synthetic entry, into childList and rebuilds the child list. Tapping a
 * child stamps it with the parent id, posts it and finishes. The custom-input button opens
 * CustomNameActivity, whose post reaches getDepartment and closes this screen too; onDestroy
 * unregisters.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail.department;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.ui.account.familymedical.adapter.DepartmentAdapter;
import com.sellalin.user.ui.account.familymedical.adapter.DepartmentListAdapter;
import com.sellalin.user.ui.account.familymedical.bean.DepartmentBean;
import com.sellalin.user.ui.account.familymedical.bean.DepartmentListInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DepartmentActivity extends BasePresenterActivity<DepartmentPresenter> implements DepartmentContract.DepartmentView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.department_recyclerview1)
    RecyclerView departmentRecyclerview1;
    @BindView(R.id.department_recyclerview2)
    RecyclerView departmentRecyclerview2;
    /**
     * Holds the parent departments and is shared with parentAdapter. showDepartments replaces its
     * contents in place so the adapter sees the new items.
     */
    private ArrayList<DepartmentBean> departments;
    /**
     * Holds the sub-departments of the last tapped parent and is shared with childAdapter. Each
     * parent tap refills it.
     */
    private ArrayList<DepartmentListInfo> childList;
    private DepartmentAdapter parentAdapter;
    private DepartmentListAdapter childAdapter;
    /**
     * Id of the last tapped parent. It is copied into the child entry before that entry is posted.
     */
    private int selectedDepartmentId;

    private void loadDepartments2() {
        presenter.loadDepartments();
    }

    /**
     * Rebuilds the child adapter over childList on each parent tap. The click handler reads
     * childList by position, so the list must match what the adapter shows.
     */
    private void setupChildList() {
        departmentRecyclerview2.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager contentLayoutManager = new LinearLayoutManager(context);
        contentLayoutManager.setSmoothScrollbarEnabled(true);
        departmentRecyclerview2.setHasFixedSize(true);
        departmentRecyclerview2.setNestedScrollingEnabled(false);
        childAdapter = new DepartmentListAdapter(R.layout.item_department_list, childList);
        departmentRecyclerview2.setAdapter(childAdapter);
        childAdapter.notifyDataSetChanged();
        childAdapter.setOnItemClickListener((adapter, view, position) -> {
            DepartmentListInfo info = childList.get(position);
            // The child entry is tagged with its parent's id here, so the receiver gets both
            // levels in one object.
            info.setDepartmentId(selectedDepartmentId);
            EventBus.getDefault().post(info);
            finish();
        });
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_department);
    }

    @Override
    protected void initViews() {

        tvTitle.setText("选择科室");
        // Registered here and unregistered in onDestroy, so getDepartment receives posts from
        // CustomNameActivity while that screen is on top.
        EventBus.getDefault().register(this);
        departmentRecyclerview1.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager contentLayoutManager = new LinearLayoutManager(context);
        contentLayoutManager.setSmoothScrollbarEnabled(true);
        departmentRecyclerview1.setHasFixedSize(true);
        departmentRecyclerview1.setNestedScrollingEnabled(false);
        loadDepartments2();
        departments = new ArrayList<>();
        childList = new ArrayList<>();
        parentAdapter = new DepartmentAdapter(R.layout.item_department_list, departments);
        departmentRecyclerview1.setAdapter(parentAdapter);
        parentAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArrayList<DepartmentListInfo> familyMemberBeans = departments.get(position).child;
            childList.clear();
            // A null child list falls through to the single synthetic entry. An empty but non-null
            // list leaves childList empty.
            if (familyMemberBeans != null) {
                childList.addAll(familyMemberBeans);

            } else {
                // No sub-departments: offer one entry standing for the whole department
                DepartmentListInfo info = new DepartmentListInfo();
                info.setTitle("全部");
                info.setTitleName(departments.get(position).title);
                info.setIdName(departments.get(position).id);
                childList.add(info);
            }
            // Set before setupChildList so that a later child tap uses this parent's id.
            selectedDepartmentId = departments.get(position).id;
            setupChildList();
        });
    }

    // Closes the list once a department was picked, also one entered in CustomNameActivity
    @Subscribe
    public void getDepartment(DepartmentListInfo info) {
        if (info != null) {
            finish();
        }
    }

    @Override
    public void showDepartments(List<DepartmentBean> tagBean) {
        tagBean.toString();
        departments.clear();
        departments.addAll(tagBean);
        parentAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideDepartmentLoading() {

    }

    @OnClick(R.id.ll_back)
    void btBack() {
        finish();
    }

    @OnClick(R.id.rl_custom_input)
    void btCustomInput() {
        // The custom-name screen reports back through EventBus rather than an activity result, so
        // no request code is used.
        startActivity(new Intent(context, CustomNameActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initViews. An activity left registered would keep receiving
        // posts after it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
