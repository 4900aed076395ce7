/*
 * Screen that lets the user pick a hospital from server search results or add a new name, then
 * returns the choice to the caller. It searches once on start and again on every text change, and
 * showHospitals refills the shared hospitals list behind the adapter. Picking a row and a
 * successful add both put a HospitalsListBean under the extra "HospitalsListInfo", set RESULT_OK
 * and finish, so both paths must use that same key.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.addhospital;

import android.content.Intent;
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
import com.sellalin.user.bean.HospitalsListBean;
import com.sellalin.user.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class AddHospitalsActivity extends BasePresenterActivity<AddHospitalPresenter> implements AddHospitalContract.AddHospitalView{


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_hospital)
    RecyclerView rvHospital;
    @BindView(R.id.ed_hospital)
    EditText edHospital;
    @BindView(R.id.ll_tz)
    LinearLayout  llTz;
    private CustomDialog addDialog;
    private EditText dialogEditText;

    /**
     * Backs hospitalAdapter directly; it is cleared and refilled in place, so the adapter keeps
     * the same list instance.
     */
    private ArrayList<HospitalsListBean> hospitals;
    private HospitalAdapter hospitalAdapter;
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_hospitals);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("选择医院");
        rvHospital.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setSmoothScrollbarEnabled(true);
        rvHospital.setHasFixedSize(true);
        rvHospital.setNestedScrollingEnabled(false);


        // Loads the initial list from whatever the field holds; this is the only call that passes
        // show as true.
        searchHospitals(edHospital.getText().toString(),true);

        hospitals = new ArrayList<>();
        hospitalAdapter = new HospitalAdapter(R.layout.item_hospitals_list,hospitals);

        rvHospital.setAdapter(hospitalAdapter);

        hospitalAdapter.setOnItemClickListener((adapter, view, position) -> {
            hideKeyboard(context,edHospital);
            Intent intent = new Intent();
            // position indexes hospitals, which stays in step with the rows because the adapter
            // was built on this same list.
            intent.putExtra("HospitalsListInfo", hospitals.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });

        edHospital.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { //文本改变之后会调用的方法
                // Both branches search: an empty field sends "" instead of skipping the request,
                // so clearing the text still triggers a search.
                if (!TextUtils.isEmpty(s)){
                    searchHospitals(edHospital.getText().toString(),false);

                }else {
                        searchHospitals("",false);
                }

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }
    private void searchHospitals(String hospitalName, boolean show) {
        presenter.searchHospitals(hospitalName,show);
    }

    @Override
    public void showHospitals(List<HospitalsListBean> hospitalsListBeen) {
        // An empty result leaves the old entries in hospitals and only hides the list and shows
        // llTz, while a non-empty one replaces every entry. For example, 3 results arriving after
        // 5 shown rows leave 3 rows.
        if (hospitalsListBeen.size() > 0) {
            hospitals.clear();
            hospitals.addAll(hospitalsListBeen);
            hospitalAdapter.notifyDataSetChanged();
            rvHospital.setVisibility(View.VISIBLE);

            llTz.setVisibility(View.GONE);
        }else {
            rvHospital.setVisibility(View.GONE);

            llTz.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void showAddLoading() {
    }

    @Override
    public void showSearchLoading() {
    }

    @OnClick(R.id.ll_back)
    void btBack() {
        finish();
        hideKeyboard(context,edHospital);
    }

    @OnClick(R.id.tv_add)
    void btAdd() {
        // A new dialog is built on each tap and stored in addDialog, so onAddSuccess dismisses the
        // latest one.
        addDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_add_hospital);
        TextView cancle = addDialog.findViewById(R.id.tv_cancel);
        TextView certain = addDialog.findViewById(R.id.tv_confirm);
        dialogEditText = addDialog.findViewById(R.id.ed_hospital);

        // Prefills the dialog with the search text and puts the cursor at its end.
        if(!TextUtils.isEmpty(edHospital.getText().toString())){
            dialogEditText.setText(edHospital.getText().toString());
            dialogEditText.setSelection(edHospital.getText().toString().length());
        }

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addDialog.dismiss();
            }
        });

        certain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input shows a toast and keeps the dialog open. Otherwise the request is
                // sent and the dialog closes without waiting for the reply.
                if(TextUtils.isEmpty(dialogEditText.getText().toString())){
                    showToast("请输入医院名称");
                }else {
                    presenter.addHospital(dialogEditText.getText().toString());
                    if (addDialog != null) {
                        addDialog.dismiss();
                    }
                }
            }
        });
        addDialog.show();
    }

    @Override
    public void onAddSuccess(Object info, String hospitalName) {
        // Wrapped in runOnUiThread so that the result handling and finish run on the main thread,
        // whichever thread delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // info.toString() must be numeric text: "1.0" gives 1, while non-numeric text
                // throws NumberFormatException before any result is set.
                int isRepeat = (int)Double.parseDouble(info.toString());


                // Only the submitted name is returned to the caller, not data from the reply.
                HospitalsListBean hospitalsListInfo = new   HospitalsListBean(hospitalName);


                Intent intent = new Intent();
                intent.putExtra("HospitalsListInfo", hospitalsListInfo);
                setResult(RESULT_OK, intent);
                finish();

                if (addDialog != null) {
                    addDialog.dismiss();
                }
            }
        });



    }


}
