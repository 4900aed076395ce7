/*
 * Shows the user's published needs as a pager of five MyNeedsFragment pages, one per status title,
 * under a TabPageNeedsIndicator, with a release button that opens a business-type chooser.
 * initViews sets the starting tab and calls initViewPager. That method builds the pages, finds the
 * start index by matching titles, attaches the adapter and then styles the indicator. Tapping the
 * release image, wired through the generated binding, opens a dialog in which each option closes
 * the dialog and starts one referral activity.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterFragment;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter.MyNeedsPagerAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.accompanydiagnosis.AccompanyDiagnosisActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.buymedicine.BuyMedicineActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.doortodoorservice.DoorToDoorServiceActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.gooutforconsultation.GoOutForConsultationActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.hospitalization.HospitalizationActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.inspect.InspectActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation.OnlineConsultationActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.other.OtherActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.register.RegisterActivity;
import com.sellalin.user.view.TabPageNeedsIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的发布
 */
public class MyNeedsListFragment extends BasePresenterFragment {

    @BindView(R.id.indicator)
    TabPageNeedsIndicator tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_release)
    ImageView ivRelease;
    /**
     * Title of the tab to open first; initViewPager compares it with tabTitles, so it must be
     * non-null by then.
     */
    private String selectedTab;
    /**
     * Index of the entry in tabTitles that equals selectedTab; it keeps its default of 0 when no
     * title matches.
     */
    private int selectedIndex;
    /**
     * Pages in the same order as tabTitles, passed to the adapter together with that list.
     */
    private List<Fragment> fragmentList;
    private MyNeedsPagerAdapter pagerAdapter;
    /**
     * Tab titles in display order; their count sets how many pages are built.
     */
    private List<String> tabTitles = new ArrayList<>(Arrays.asList(
            "全部", "已发布",
            "已报价", "办理中",
            "已完成"));
    /**
     * After the loop this holds only the last page created, the one for the final title.
     */
    private MyNeedsFragment needsFragment;

    @Override
    protected void initViews() {
        selectedTab = getActivity().getIntent().getStringExtra("name");
        selectedTab = "全部";
        // selectedTab is set just above, so the title lookup in initViewPager has a non-null value
        // to compare.
        initViewPager();
    }

    private void initViewPager() {
        fragmentList = new ArrayList<>();
        // Each title gets its own new MyNeedsFragment; with selectedTab "全部" the match happens at
        // i = 0, so selectedIndex is 0.
        for (int i = 0; i < tabTitles.size(); i++) {
            needsFragment = new MyNeedsFragment();
            fragmentList.add(needsFragment);
            if (selectedTab.equals(tabTitles.get(i))){
                selectedIndex = i;
            }
        }

        // The limit equals the page count, 5 here, so every page stays created while the user
        // swipes instead of being torn down and rebuilt.
        vp.setOffscreenPageLimit(fragmentList.size());
        pagerAdapter = new MyNeedsPagerAdapter(getChildFragmentManager(), fragmentList, tabTitles);
        vp.setAdapter(pagerAdapter);
        // The pager moves to selectedIndex before the indicator is attached with the same index,
        // so both start on the same tab.
        vp.setCurrentItem(selectedIndex);
        tabLayout.setViewPagerAt(vp, "Search",selectedIndex);
        tabLayout.setTextColorSelected(Color.parseColor("#069A7F"));
        tabLayout.setTextColor(Color.parseColor("#333333"));
        tabLayout.setIndicatorColor(Color.parseColor("#FFFFFF"));
        tabLayout.setIndicatorMode(TabPageNeedsIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        // The tabs are built last, after the pager, the colors and the indicator mode have been
        // set on the indicator.
        tabLayout.populateTabs();
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_needs_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Bound through MyNeedsListFragment_ViewBinding, which wraps it in a debouncing listener.
     */
    @OnClick(R.id.iv_release)
    public void onViewClicked() {
        showReleaseDialog();
    }

    /**
     * 显示发布弹框
     */
    private void showReleaseDialog() {
        // A new dialog is built from dialog_business_type on each call, and every option below is
        // looked up by id in that dialog.
        final CustomDialog dialog = new CustomDialog(getContext(), R.style.ActionSheetDialogStyle, R.layout.dialog_business_type, true);
        //关闭
        ImageView ivDismiss = dialog.findViewById(R.id.iv_dismiss);
        // The close icon only dismisses the dialog and starts nothing.
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //其他
        TextView tvOther = dialog.findViewById(R.id.tv_other);
        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option dismisses the dialog before starting its activity, so the chooser is
                // gone when the user returns to this screen.
                dialog.dismiss();
                startActivity(new Intent(getContext(), OtherActivity.class));
            }
        });
        //陪同就诊
        TextView tvAccompanyDiagnosis = dialog.findViewById(R.id.tv_accompany_diagnosis);
        tvAccompanyDiagnosis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(getContext(), AccompanyDiagnosisActivity.class));
            }
        });
        //购买药品
        TextView tvBuyMedicine = dialog.findViewById(R.id.tv_buy_medicine);
        tvBuyMedicine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(getContext(), BuyMedicineActivity.class));
            }
        });
        //陪出会诊
        TextView tvGoOutForConsultation = dialog.findViewById(R.id.tv_go_out_for_consultation);
        tvGoOutForConsultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(getContext(), GoOutForConsultationActivity.class));
            }
        });
        //上门服务
        TextView tvDoorToDoorService = dialog.findViewById(R.id.tv_door_to_door_service);
        tvDoorToDoorService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(getContext(), DoorToDoorServiceActivity.class));
            }
        });
        //检查检验
        TextView tvInspect = dialog.findViewById(R.id.tv_inspect);
        tvInspect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(getContext(), InspectActivity.class));
            }
        });
        //住院
        TextView tvHospitalization = dialog.findViewById(R.id.tv_hospitalization);
        tvHospitalization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(getContext(), HospitalizationActivity.class));
            }
        });
        //医院挂号
        TextView tvRegister = dialog.findViewById(R.id.tv_register);
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(getContext(), RegisterActivity.class));
            }
        });
        //线上问诊
        TextView tvOnlineConsultation = dialog.findViewById(R.id.tv_online_consultation);
        tvOnlineConsultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(getContext(), OnlineConsultationActivity.class));
            }
        });
        // Cancelling by an outside touch or the back key is turned on right after showing, so the
        // dialog can also be closed without the close icon.
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }
}
