/*
 * Shows appointment records as one tabbed page per title. initViews sets the screen title and then
 * builds the pager. The pager gets one AppointRecordFragment per tab title, hands the fragments
 * and titles to AppointmentPagerAdapter, and links a TabPageIndicator to it. The back button only
 * finishes the activity.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment;

import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.adapter2.AppointmentPagerAdapter;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.ui.consultation.myappointment.myappointment.fragment.AppointRecordFragment;
import com.sellalin.user.view.TabPageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyAppointRecordActivity extends BasePresenterActivity {
    private static final String SEARCH = "Search";
    @BindView( R.id.vp )
    ViewPager                   vp;
    @BindView( R.id.indicator )
    TabPageIndicator            tabLayout;
    @BindView( R.id.tv_title )
    TextView tv_title;
    private   AppointmentPagerAdapter pageAdapter;
    private   List<Fragment>        fragments;
    /**
     * The page count comes from this list's size: initViewPager creates one fragment per entry, so
     * five titles give five pages.
     */
    private   List<String>          tabTitles  = new ArrayList<>( Arrays.asList( "全部", "待支付", "待接受", "待问诊", "已完成" ) );
    private   AppointRecordFragment lastFragment;

    @OnClick( R.id.bt_back )
    void btBack() {
        finish();
    }

    /**
     * 初始化ViewPager,绑定indecator和pager
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        for ( int i = 0; i < tabTitles.size(); i++ ) {
            // Every fragment is created the same way, so the pages differ only by position, and
            // lastFragment ends up holding the fragment for the final tab.
            lastFragment = new AppointRecordFragment();
            fragments.add( lastFragment );
        }
        // An offscreen limit equal to the page count keeps every page alive instead of rebuilding
        // pages while swiping.
        vp.setOffscreenPageLimit( fragments.size() );
        pageAdapter = new AppointmentPagerAdapter( getSupportFragmentManager(), fragments, tabTitles );
        vp.setAdapter( pageAdapter );
        // This runs after setAdapter, so the pager already holds its pages when the indicator is
        // attached, with SEARCH passed along as a string.
        tabLayout.setViewPager( vp, SEARCH );
        tabLayout.setTextColorSelected( Color.parseColor( "#069A7F" ) );
        tabLayout.setTextColor( Color.parseColor( "#333333" ) );
        tabLayout.setIndicatorColor( Color.parseColor( "#069A7F" ) );
        tabLayout.setIndicatorMode( TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME );
    }

    @Override
    protected void initViews() {
        tv_title.setText( "预约记录" );

        initViewPager();
    }


    @Override
    protected void setContentLayout() {
        setContentView( R.layout.activity_appointment_record );
    }
}
