/*
 * Shows medication-related pages for one record as swipeable tabs. initViews reads a title, a
 * record id and a FlowerConfigList list from the intent, and maps each entry's type to a tab
 * title. initViewPager then creates one MedicationFragment per title and passes the fragments,
 * titles and record id to a ListTitledFragmentAdapter. That adapter backs the ViewPager, and the
 * tab indicator is linked to the pager. All of the FocusView callbacks in this activity are empty.
 */
package com.sellalin.user.ui.reminder.myfocus;

import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.DoctorDetailBean;
import com.sellalin.user.bean.DoctorYzInfo;
import com.sellalin.user.bean.FlowerConfigList;
import com.sellalin.user.bean.FocusDetailBean;
import com.sellalin.user.bean.FocusDetailInfoBean;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MyFlowerListBean;
import com.sellalin.user.bean.NewInvitationList;
import com.sellalin.user.ui.adapter.ListTitledFragmentAdapter;
import com.sellalin.user.ui.reminder.myfocus.fragment.MedicationFragment;
import com.sellalin.user.ui.reminder.myfocus.mvp.FocusContract;
import com.sellalin.user.ui.reminder.myfocus.mvp.FocusPresenter;
import com.sellalin.user.view.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Ta的用药
 */
public class HisMedicationActivity extends BasePresenterActivity<FocusPresenter> implements FocusContract.FocusView {

    @BindView(R.id.indicator)
    TabPageIndicator tbIndicator;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String title;
    /**
     * Record id from the "id" extra, or 0 if it is absent. It is handed to the pager adapter.
     */
    private int recordId;

    /**
     * Tab titles in the order of the config list. Its size decides how many fragments
     * initViewPager creates.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments;
    /**
     * After initViewPager runs, this holds only the last fragment created.
     */
    private MedicationFragment currentFragment;
    private ListTitledFragmentAdapter pagerAdapter;
    private ArrayList<FlowerConfigList> flowerConfigs;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_his_medication);
    }

    @Override
    protected void initViews() {
        fragments = new ArrayList<>();
        title = getIntent().getStringExtra("name");
        recordId = getIntent().getIntExtra("id", 0);
        tvTitle.setText(title);

        // The intent must carry this list, because the loop below reads its size directly.
        flowerConfigs = getIntent().getParcelableArrayListExtra("FlowerConfigList");
        // Types 2 to 5 each add one titled tab, and any other type adds none. For example, types
        // [3, 1, 5] give two tabs, from types 3 and 5. Duplicate types give duplicate tabs.
        for (int i = 0; i < flowerConfigs.size(); i++) {
            if (flowerConfigs.get(i).type == 2) {
                tabTitles.add("今日提醒");
            } else if (flowerConfigs.get(i).type == 3) {
                tabTitles.add("TA的用药");
            } else if (flowerConfigs.get(i).type == 4) {
                tabTitles.add("健康数据");
            } else if (flowerConfigs.get(i).type == 5) {
                tabTitles.add("TA的医生");
            }
        }

        initViewPager();
    }

    private void initViewPager() {
        for (int i = 0; i < tabTitles.size(); i++) {
            // Every tab gets a new MedicationFragment, whatever type produced its title.
            currentFragment = new MedicationFragment();
            fragments.add(currentFragment);
        }

        // An offscreen limit equal to the fragment count keeps every page alive once created,
        // instead of letting the pager destroy distant ones.
        vp.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new ListTitledFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles, recordId);
        vp.setAdapter(pagerAdapter);
        tbIndicator.setViewPager(vp,"Search");

        // Selected tab text uses the darker grey, and unselected tabs use the lighter one.
        tbIndicator.setTextColorSelected(Color.parseColor("#444444"));
        tbIndicator.setTextColor(Color.parseColor("#999999"));
        tbIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
    }

    @Override
    public void showMedicationList(List<MedicationList> medicationLists) {

    }

    @Override
    public void onMedicationStart() {

    }

    @Override
    public void showMedicalList3(List<MedicalListBean> medicalListBeans) {

    }

    @Override
    public void onMedicalStart() {

    }

    @Override
    public void showMedicalNewList(List<MedicalNewListV3Bean> medicalNewListV3Beans) {

    }

    @Override
    public void onMedicalNewStart() {

    }

    @Override
    public void showDoctorDetail(DoctorDetailBean doctorDetailBean) {

    }

    @Override
    public void onDoctorDetailStart() {

    }

    @Override
    public void showDoctorYzInfo(List<DoctorYzInfo> listobjectdatas) {

    }

    @Override
    public void onDoctorYzStart() {

    }

    @Override
    public void showFocusConfigResult(Object t) {

    }

    @Override
    public void onSaveConfigStart() {

    }

    @Override
    public void onUpdateConfigResult(Object t) {

    }

    @Override
    public void onUpdateConfigStart() {

    }

    @Override
    public void showFocusDetail(FocusDetailBean focusDetailBean) {

    }

    @Override
    public void onFocusDetailStart() {

    }

    @Override
    public void showFocusDetailInfo(FocusDetailInfoBean focusDetailInfoBean) {

    }

    @Override
    public void onFocusDetailInfoStart() {

    }

    @Override
    public void showMyFocusResult(Object object) {

    }

    @Override
    public void onMyFocusStart() {

    }

    @Override
    public void showFlowers(List<MyFlowerListBean> myFlowerListBeans) {

    }

    @Override
    public void onFlowersStart() {

    }

    @Override
    public void onAcknowledgeResult(Object t) {

    }

    @Override
    public void showNewInvitations(List<NewInvitationList> newInvitationList) {

    }

    @Override
    public void onInvitationsStart() {

    }

    @Override
    public void showFlowerConfig(ArrayList<FlowerConfigList> flowerConfigLists, String line, int count) {

    }

    @Override
    public void onFlowerConfigStart() {

    }

    @OnClick(R.id.imgbt_back)
    void btBack() {
        // Back simply closes the screen.
        finish();
    }

}
