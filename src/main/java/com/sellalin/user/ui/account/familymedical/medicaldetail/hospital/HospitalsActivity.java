/*
 * Lets the user pick a hospital from a searchable list, or type a new name, and hands the choice
 * to any subscriber on the default EventBus before closing. Each change in the search box asks the
 * presenter for page 1 with up to 1000 matches. Results come back through showHospitals, which
 * refills the hospitals list that the adapter shares. A tapped row posts that HospitalsListInfo.
 * The add dialog instead posts a new entry with id -1 and the typed name.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail.hospital;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.familymedical.adapter.HospitalAdapter;
import com.sellalin.user.ui.account.familymedical.bean.HospitalsListInfo;
import com.sellalin.user.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HospitalsActivity extends BasePresenterActivity<HospitalPresenter> implements HospitalContract.HospitalView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_hospital)
    RecyclerView rvHospital;
    @BindView(R.id.ed_hospital)
    EditText edHospital;
    @BindView(R.id.ll_tz)
    LinearLayout llTz;

    /**
     * This is the adapter's backing list. showHospitals clears and refills it in place rather than
     * reassigning it, so the adapter always sees the same instance.
     */
    private ArrayList<HospitalsListInfo> hospitals;
    private HospitalAdapter hospitalAdapter;
    private CustomDialog addDialog;
    private EditText dialogEditText;

    /**
     * Every request asks for page 1 with size 1000, so the results are never paged further.
     * showLoading is forwarded to ResultSubscriber as its show flag.
     */
    private void requestHospitals(String name, boolean showLoading) {
        presenter.loadHospitals(name, 1, 1000, showLoading);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_hospitals);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("选择医院");
        rvHospital.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rvHospital.setHasFixedSize(true);
        rvHospital.setNestedScrollingEnabled(false);
        requestHospitals(edHospital.getText().toString(), true);
        hospitals = new ArrayList<>();
        hospitalAdapter = new HospitalAdapter(R.layout.item_hospitals_list, hospitals);
        rvHospital.setAdapter(hospitalAdapter);
        // The row is read from hospitals at the tapped position, which relies on that list
        // matching what the adapter shows. Posting the row and then finishing returns the choice
        // to the EventBus subscriber.
        hospitalAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            hideKeyboard(context, edHospital);
            EventBus.getDefault().post(hospitals.get(position));
            finish();
        });
        edHospital.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change, including clearing the box, starts a search without the loading
                // indicator. An empty box sends "" as hospitalName.
                if (!TextUtils.isEmpty(charSequence)) {
                    requestHospitals(edHospital.getText().toString(), false);
                } else {
                    requestHospitals("", false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    void btBack() {
        hideKeyboard(context, edHospital);
        finish();
    }

    @OnClick(R.id.tv_add)
    void btAdd() {
        // A new dialog is built on each tap. addDialog and dialogEditText are overwritten each
        // time, so they refer to the latest dialog.
        addDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_add_hospital);
        TextView tvCancel = addDialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = addDialog.findViewById(R.id.tv_confirm);
        dialogEditText = addDialog.findViewById(R.id.ed_hospital);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(context, edHospital);
                addDialog.dismiss();
            }
        });
        // Copies the current search text into the dialog and puts the cursor at its end; for
        // example, "abc" gives selection 3.
        if (!TextUtils.isEmpty(edHospital.getText().toString())) {
            dialogEditText.setText(edHospital.getText().toString());
            dialogEditText.setSelection(edHospital.getText().toString().length());
        }
        tvConfirm.setOnClickListener(view -> {
            // Two checks run in order: an empty name, then a name that
            // CommonUtils.containsSpecialChar flags. Each failure shows a toast and returns,
            // leaving the dialog open.
            if (TextUtils.isEmpty(dialogEditText.getText().toString())) {
                showToast("请输入医院名称");
                return;
            }
            if (CommonUtils.containsSpecialChar(dialogEditText.getText().toString())) {
                showToast("医院名称不可包含特殊符号");
                return;
            }
            // Subscribers receive the typed hospital as a HospitalsListInfo, like a list row, but
            // with id -1.
            EventBus.getDefault().post(new HospitalsListInfo(-1, dialogEditText.getText().toString()));
            HospitalsActivity.this.finish();
            if (addDialog != null) {
                addDialog.dismiss();
            }
            hideKeyboard(context, edHospital);
        });
        addDialog.show();
    }

    @Override
    public void showHospitals(List<HospitalsListInfo> hospitalsListInfos) {
        // An empty response only swaps visibility to show llTz. The previous contents stay in
        // hospitals and in the adapter.
        if (hospitalsListInfos.size() > 0) {
            hospitals.clear();
            hospitals.addAll(hospitalsListInfos);
            hospitalAdapter.notifyDataSetChanged();
            rvHospital.setVisibility(View.VISIBLE);
            llTz.setVisibility(View.GONE);
        } else {
            rvHospital.setVisibility(View.GONE);
            llTz.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestComplete() {

    }
}
