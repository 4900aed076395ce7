/*
 * Shows a doctor's detail screen. initViews sets up the status bar, applies a font from the assets
 * to three counter labels, strikes through one label, and fills the evaluation list with four
 * placeholder strings. The back button finishes the activity. Both the tv_wz and tv_next views
 * open ConsultationActivity. Views are bound before initViews reads them.
 */
package com.sellalin.user.ui.doctordetails;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.ui.adapter.StringAdapter;
import com.sellalin.user.ui.doctordetails.consultation.ConsultationActivity;

import java.util.ArrayList;
import java.util.List;

public class DoctorDetailActivity extends BasePresenterActivity {
    @BindView(R.id.tv_my_patient)
    TextView tvMyPatient;
    @BindView(R.id.tv_zx_num)
    TextView tvZxNum;
    @BindView(R.id.tv_cfj_num)
    TextView tvCfjNum;
    @BindView(R.id.rv_evaluation)
    RecyclerView rvEvaluation;
    /**
     * Backing list for evaluationAdapter. It is filled in initViews before initEvaluationList
     * runs.
     */
    private List<String> evaluationItems;
    private StringAdapter evaluationAdapter;
    @BindView(R.id.tv_cs)
    TextView tvCs;


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_detail_activity);
    }

    @Override
    protected void initViews() {
        //状态栏透明和间距处理
        getImmersionBar().reset().statusBarColor(R.color.color_doctor_bg).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();
        // The font is loaded from assets/fonts/myfont.ttf and shared by the three counter labels.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/myfont.ttf");
        tvMyPatient.setTypeface(typeFace);
        tvZxNum.setTypeface(typeFace);
        tvCfjNum.setTypeface(typeFace);
        // Strike-through is added to the paint's existing flags.
        tvCs.getPaint().setFlags(tvCs.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        evaluationItems = new ArrayList<>();
        // Starting at 1 and stopping before 5 adds four items, each the string "1".
        for (int i = 1; i < 5; i++) {
            evaluationItems.add("1");
        }
        initEvaluationList();
    }

    @OnClick(R.id.fl_back)
    void btBack() {
        finish();
    }
    /**
     * Two view ids are routed to the same handler, so either one opens the consultation screen.
     */
    @OnClick({R.id.tv_wz,R.id.tv_next})
    void btWz() {
        startActivity(new Intent(context, ConsultationActivity.class));
    }

    private void initEvaluationList() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        rvEvaluation.setLayoutManager(manager);
        // Nested scrolling is turned off so the list does not scroll on its own inside a scrolling
        // parent.
        rvEvaluation.setNestedScrollingEnabled(false);
        rvEvaluation.setHasFixedSize(true);
        evaluationAdapter = new StringAdapter(R.layout.item_evaluation_list, evaluationItems);
        rvEvaluation.setAdapter(evaluationAdapter);
        // The footer is inflated with a null parent, so it is not attached at this point and is
        // handed to the adapter instead.
        View footView = LayoutInflater.from(context).inflate(R.layout.foot_evaluation, null);
        evaluationAdapter.addFooterView(footView);
        // The adapter is notified after the footer is added, so the list redraws with it.
        evaluationAdapter.notifyDataSetChanged();
    }
}
