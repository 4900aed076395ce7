/*
 * Lets the user report the doctor of a chat. initView wires the back button, a live character
 * counter and the submit button. loadData requests the report-reason tags and hands the reply to
 * ReportTagCallback. submit checks that a reason is selected and that the text is within
 * MAX_WORDS. It then posts a JSON body built from the intent extras, the first selected reason and
 * the text, and closes the screen when the reply code is 0.
 */
package com.sellalin.user.ui.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sellalin.user.R;
import com.sellalin.user.bean.RemindTagBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.UnitReq;
import com.sellalin.user.dialog2.LoadingManager;
import com.sellalin.user.hx.base.BaseInitActivity;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.util.ToastUtil;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports the doctor of a chat. The report reasons are loaded as tags; one must be chosen, then a
 * description of up to 200 characters is sent with the reporter's and the doctor's details that
 * ChatActivity put in the extras.
 */
public class ChatReportActivity extends BaseInitActivity {
    /**
     * Type of the report reasons among the basic data lists.
     */
    static final int REPORT_TAG_TYPE = 9;
    /**
     * The counter shows this limit, and submit rejects any longer text.
     */
    static final int MAX_WORDS = 200;
    public ArrayList<RemindTagBean> tagList = new ArrayList<>();
    /**
     * Only the first entry is sent as the report type, so picking more than one does not change
     * the request.
     */
    public List<RemindTagBean> selectedTags = new ArrayList<>();
    public TagAdapter<RemindTagBean> tagAdapter;
    private LoadingManager loading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("举报");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        EditText words = findViewById(R.id.et_word);
        TextView wordNum = findViewById(R.id.tv_word_num);
        words.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the text's chars, so 12 chars show as "12/200".
                wordNum.setText(s.length() + "/" + MAX_WORDS);
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit(words.getText().toString()));
        // showLoading and dismissLoading both use this, so they must not run before initView.
        loading = LoadingManager.create(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void loadData() {
        showLoading();
        // The raw Call type is the reason unchecked warnings are suppressed here.
        Call call = ApiClient.getService1().getRemindTag(new UnitReq(REPORT_TAG_TYPE));
        call.enqueue(new ReportTagCallback(this, getLayoutInflater()));
    }

    /**
     * The checks run in order: an empty selection is reported before the length check. On either
     * failure nothing is sent and no loading dialog is shown.
     */
    void submit(String content) {
        if (selectedTags.isEmpty()) {
            ToastUtil.showAppToast("请选择举报原因");
            return;
        }
        // Length counts chars, so 201 are rejected and exactly 200 pass.
        if (content.length() > MAX_WORDS) {
            ToastUtil.showAppToast("举报内容不能超过" + MAX_WORDS + "字");
            return;
        }
        JSONObject json = new JSONObject();
        for (String key : new String[]{"reportUserName", "reportPhone", "doctorId", "doctorName", "doctorPhone"}) {
            // A missing extras bundle puts null for each key; a key absent from the bundle also
            // gives null.
            json.put(key, getIntent().getExtras() == null ? null : getIntent().getExtras().get(key));
        }
        // The first selected tag's name becomes the report type.
        json.put("reportType", selectedTags.get(0).name);
        json.put("content", content);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toJSONString());
        showLoading();
        ApiClient.getService1().saveReportRecord(body).enqueue(new Callback<Result<Object>>() {
            @Override
            public void onResponse(Call<Result<Object>> call, Response<Result<Object>> response) {
                // Dismissed first in both outcomes, so the dialog does not stay up after a reply.
                dismissLoading();
                // Success needs both a body and code 0. Anything else is a failure, shown with the
                // server's msg when present, otherwise with a generic message.
                if (response.body() != null && response.body().code == 0) {
                    ToastUtil.showAppToast("举报成功");
                    finish();
                } else {
                    ToastUtil.showAppToast(response.body() == null || TextUtils.isEmpty(response.body().msg)
                            ? "举报失败" : response.body().msg);
                }
            }

            @Override
            public void onFailure(Call<Result<Object>> call, Throwable t) {
                // A transport failure always dismisses the dialog and shows the same network
                // message, and the screen stays open for another try.
                dismissLoading();
                ToastUtil.showAppToast("请检查网络");
            }
        });
    }

    public void showLoading() {
        loading.show();
    }

    public void dismissLoading() {
        loading.dismiss();
    }
}
