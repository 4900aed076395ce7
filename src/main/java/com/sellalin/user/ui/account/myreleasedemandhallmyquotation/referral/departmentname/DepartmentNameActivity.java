/*
 * Lets the user pick a department from a list loaded by the presenter, or add a new one, and
 * returns the choice to the calling activity. initViews starts the load. showDepartments builds
 * the adapter and installs a search watcher that filters the loaded list by substring. Tapping a
 * row, or a successful add, puts a DepartmentNameBean extra under the key "DepartmentNameBean",
 * sets RESULT_OK and finishes. The add button opens a dialog prefilled with the search text, and
 * its confirm button sends the name to the presenter.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.departmentname;

import android.app.Activity;
import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DepartmentNameBean;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DepartmentNameActivity extends BasePresenterActivity<DepartmentNamePresenter>
        implements DepartmentNameContract.DepartmentNameView, View.OnClickListener {

    /**
     * A new dialog is created on each add-button click, and the confirm listener reads
     * departmentEdit from it.
     */
    private CustomDialog departmentDialog; //添加科室弹框布局
    private EditText departmentEdit;//科室弹框新增输入框
    DepartmentNameAdapter departmentAdapter;

    @BindView(R.id.tv_expert)//添加科室 弹框打开按钮
            TextView tvExpert;
    @BindView(R.id.et_search)///搜索科室输入框
            EditText etSearch;
    @BindView(R.id.iv_search)////搜索图标，输入为空时显示
            ImageView ivSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;  ///title
    @BindView(com.luck.picture.lib.R.id.recyclerView)////科室列表
            RecyclerView recyclerView;

    /**
     * Called through the view binding, which debounces the click first.
     */
    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_department_name);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("选择科室");
        // The load is asynchronous; the list and the search watcher appear only once the presenter
        // calls showDepartments.
        presenter.loadDepartments();
        tvExpert.setOnClickListener(this);
    }

    @Override
    public void showAddLoading() {

    }

    @Override
    public void showListLoading() {
    }

    @Override
    public void onAddDepartmentSuccess(Object id, Object department) {
        ToastUtil.showAppToast("添加成功");
        DepartmentNameBean departmentNameBean = new DepartmentNameBean();
        // The server's id arrives as an Object and goes through its string form and
        // CommonUtils.toIntString before Integer.parseInt. The name is the text the user entered,
        // handed back by the presenter.
        departmentNameBean.setId(Integer.parseInt(CommonUtils.toIntString(id.toString())));
        departmentNameBean.setDepartment(department.toString());
        Intent intent = new Intent();
        intent.putExtra("DepartmentNameBean", departmentNameBean);
        // The caller receives the new department the same way as a tapped row, under the same
        // extra key.
        setResult(Activity.RESULT_OK, intent);
        finish();

    }


    @Override
    public void showDepartments(final List<DepartmentNameBean> departmentNameBean) {
        // The full loaded list becomes the adapter's data, and the watcher below also keeps it as
        // the source for every filter.
        departmentAdapter = new DepartmentNameAdapter(R.layout.item_department_name, departmentNameBean);
        departmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Indexes into the full list, which matches the rows only while this first adapter
                // is attached.
                intent.putExtra("DepartmentNameBean", departmentNameBean.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(departmentAdapter);
        // The watcher closes over this call's list, so each filter starts from the list as loaded,
        // not from an earlier filtered result.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The search icon shows only while the field is empty.
                if (TextUtils.isEmpty(s)) {
                    ivSearch.setVisibility(View.VISIBLE);
                } else {
                    ivSearch.setVisibility(View.GONE);
                }

                List<DepartmentNameBean> departmentNameBeanList = new ArrayList<>();
                for (int i = 0; i < departmentNameBean.size(); i++) {
                    // Keeps departments whose name contains the typed text, matching case exactly.
                    // For an empty query, contains is true for every name, so clearing the field
                    // restores the full list. For example, typing "ology" keeps both "Cardiology"
                    // and "Neurology".
                    if (departmentNameBean.get(i).getDepartment().contains(s)) {
                        departmentNameBeanList.add(departmentNameBean.get(i));
                    }
                }
                // afterTextChanged already runs on the main thread, so this Runnable runs at once
                // and swaps in a new adapter over the filtered list.
                DepartmentNameActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        departmentAdapter = new DepartmentNameAdapter(R.layout.item_department_name, departmentNameBeanList);
                        recyclerView.setAdapter(departmentAdapter);
                        departmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent();
                                // Uses the filtered list, since positions in this adapter refer to
                                // it.
                                intent.putExtra("DepartmentNameBean", departmentNameBeanList.get(position));
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }


    @Override
    public void onClick(View view) {
        // The activity is registered as click listener only on tvExpert, in initViews.
        if (view.getId() == R.id.tv_expert) {
            departmentDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg,
                    R.layout.dialog_add_department);
            TextView tvCancel = departmentDialog.findViewById(R.id.tv_cancel);
            TextView tvConfirm = departmentDialog.findViewById(R.id.tv_confirm);
            departmentEdit = departmentDialog.findViewById(R.id.ed_department);
            // Prefills the dialog with the current search text, so a name not found in the list
            // can be added directly.
            departmentEdit.setText(etSearch.getText());
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    departmentDialog.dismiss();
                }
            });

            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An empty name shows a toast and keeps the dialog open. Otherwise the request
                    // is sent and the dialog closes without waiting for the reply.
                    if (TextUtils.isEmpty(departmentEdit.getText().toString())) {

                        showToast("请输入科室名称");

                    } else {

                        presenter.addDepartment(departmentEdit.getText().toString());
                        if (departmentDialog != null) {
                            departmentDialog.dismiss();
                        }
                    }
                }
            });
            departmentDialog.show();
        }
    }
}
