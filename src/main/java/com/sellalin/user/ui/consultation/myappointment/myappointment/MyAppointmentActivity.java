/*
 * Shows the user's appointments grouped by date, with a horizontal week strip whose header acts as
 * an "all" filter. Each onResume, swipe-to-refresh or countdown timeout asks the presenter for a
 * summary, and showAppointments is called with a MyAppointListBean. That method refills the week
 * strip and rebuilds sections from either the full list or the selected week's list, depending on
 * filterType. AppointmentAdapter holds the same sections list, so each rebuild clears and refills
 * it before notifyDataSetChanged. Taps open either the detail screen or the payment screen.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.adapter2.AppointmentAdapter;
import com.sellalin.user.adapter2.WeekDateAdapter;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.ui.consultation.myappointment.appointbean.AppointSection;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointList;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointListBean;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointWeekList;
import com.sellalin.user.ui.consultation.myappointment.myappointment.appointdetail.AppointmentDetailActivity;
import com.sellalin.user.ui.consultation.payment.PaymentMethodActivity;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的预约
 */
public class MyAppointmentActivity extends BasePresenterActivity<AppointmentListPresenter> implements AppointContract.AppointView {

    /**
     * One field serves two lists: it first holds the horizontal manager for the date strip and is
     * then replaced by the vertical one for the appointment list. Each RecyclerView keeps its own
     * instance.
     */
    private LinearLayoutManager               layoutManager;
    private WeekDateAdapter                   dateAdapter;
    /**
     * This is the backing list of dateAdapter. showAppointments clears and refills it in place so
     * the adapter sees the new weeks without being rebuilt.
     */
    private List<MyAppointWeekList>           weekList;
    /**
     * Holds the appointments currently shown, copied from either all or one week's list before
     * sections are rebuilt.
     */
    private List<MyAppointList>               displayList;
    /**
     * The last bean received. It stays null until the first load, and the "all" header click does
     * nothing until then.
     */
    private MyAppointListBean                 appointListBean;
    private LinearLayout                      dateLayout;
    private TextView                          allText;
    private AppointmentAdapter                appointAdapter;
    @BindView( R.id.tv_right )
    TextView                                  tv_right;
    @BindView( R.id.iv_wd_yw )
    ImageView                                 iv_wd_yw;
    @BindView( R.id.rl_right_text )
    RelativeLayout                            rl_right_text;
    @BindView( R.id.tv_title )
    TextView                                  tv_title;
    @BindView( R.id.rl_save )
    RelativeLayout                            rl_save;
    @BindView( R.id.rc_date )
    RecyclerView                              rcDate;
    @BindView( R.id.swipeLayout )
    SwipeRefreshLayout                        swipeLayout;
    @BindView( R.id.rc_appointment_list )
    RecyclerView                              rcAppointmentList;
    @BindView( R.id.ll_nodata )
    LinearLayout                              llNoData;
    /**
     * A flat list: one header row per distinct date, each followed by that date's appointments.
     * The adapter shares this list, so it is cleared and refilled and never replaced.
     */
    private List<AppointSection>              sections = new ArrayList<>();
    /**
     * Distinct schedule dates from the last rebuild, in sorted string order.
     */
    private List<String>                      dates    = new ArrayList<>();
    /**
     * "All" shows every appointment, while "single" shows weekList at selectedWeek. Because
     * showAppointments reads this value, the user's choice survives a reload.
     */
    private String                            filterType = "All";
    /**
     * Index into weekList of the last tapped week. It is 0 until a week is tapped.
     */
    private int                               selectedWeek = 0;
    /**
     * Swipe-to-refresh passes false for showDialog.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> loadAppointments(false);
    private final Handler timeoutHandler = new Handler();
    /**
     * Held in a field so onDestroy can remove exactly this pending callback.
     */
    private final Runnable timeoutReload = () -> loadAppointments(true);

    @Override
    protected void setContentLayout() {
        setContentView( R.layout.activity_my_appointment );
    }

    @OnClick( R.id.tv_right )
    void toAppointmentRecord() {
        startActivity(new Intent(this, MyAppointRecordActivity.class));
    }

    @Override
    protected void initViews() {
        // Both lists must exist before the adapters below are built on them.
        weekList = new ArrayList<>();
        displayList = new ArrayList<>();
        tv_title.setText( "我的预约" );
        rl_right_text.setVisibility( View.VISIBLE );
        tv_right.setVisibility( View.VISIBLE );
        tv_right.setText( "预约记录" );
        iv_wd_yw.setVisibility( View.GONE );
        tv_right.setTextColor( getResources().getColor( R.color.color_069A7F ) );
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false  );
        rcDate.setLayoutManager(layoutManager);
        dateAdapter = new WeekDateAdapter( R.layout.item_date, weekList);
        // The "all" filter lives in the date strip's header, so dateLayout and allText are looked
        // up in this inflated view, not in the activity layout.
        View head = LayoutInflater.from( context ).inflate( R.layout.head_all_appoint_view, null );
        dateAdapter.addHeaderView( head, -1, LinearLayout.HORIZONTAL);
        dateLayout = head.findViewById( R.id.ll_date );
        allText = head.findViewById( R.id.tv_all );

        // Built over the shared sections list, with one layout for appointment rows and one for
        // date header rows.
        appointAdapter = new AppointmentAdapter(R.layout.item_my_appointment_topay,R.layout.activity_appoint_head,sections);
        // This replaces the field's reference to the horizontal manager, but rcDate keeps the one
        // already set on it.
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcAppointmentList.setLayoutManager( layoutManager );

        View foot = LayoutInflater.from( context ).inflate( R.layout.activity_foot_apppoint, null );
        appointAdapter.addFooterView( foot );
        rcAppointmentList.setAdapter(appointAdapter);
        // Header rows carry no appointment, because t is null, so tapping one returns early. Other
        // rows open the detail screen with the appointment id passed as scheduleId.
        appointAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (sections.get(position).t == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("scheduleId", sections.get(position).t.id);
                intent.setClass(context, AppointmentDetailActivity.class);
                startActivity(intent);
            }
        });
        // This takes an AppointClickListener, a type different from the listener above. It sends
        // the row's schedule, reason, doctor, price and order number to PaymentMethodActivity with
        // flag resetPay. It reads t without a null check, so position must point at an appointment
        // row.
        appointAdapter.setOnItemClickListener(new AppointmentAdapter.AppointClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("scheduleType",sections.get(position).t.scheduleType);
                intent.putExtra("startTime",sections.get(position).t.scheduleTimeStart);
                intent.putExtra("endTime",sections.get(position).t.scheduleTimeEnd);
                intent.putExtra("scheduleDate",sections.get(position).t.scheduleDate);
                intent.putExtra("reason",sections.get(position).t.reason);
                intent.putExtra("doctorId",sections.get(position).t.doctorId);
                intent.putExtra("flagType", "appointment");
                // CommonUtils.toIntString turns the price into a string before it is passed on.
                intent.putExtra( "price", CommonUtils.toIntString(sections.get(position).t.price) );
                intent.putExtra( "flag", "resetPay" );
                intent.putExtra( "orderNo" ,sections.get( position ).t.orderNo);
                intent.setClass(context, PaymentMethodActivity.class);
                startActivity(intent);
                // The order number is also stored in the shared AppConstants.titleText, which
                // onResume clears to an empty string when the user returns.
                AppConstants.titleText = sections.get(position).t.orderNo;
            }
        });
        appointAdapter.setOnTimeoutListener(new AppointmentAdapter.TimeoutListener() {
            @Override
            public void onTimeout() {
                // Reloads 800 ms later; onDestroy removes a pending reload.
                timeoutHandler.postDelayed(timeoutReload, 800);
            }
        });
        // Switches to the "all" filter. It clears the week selection with -1, highlights the
        // header and rebuilds sections from appointListBean.all. The click is ignored until a bean
        // has arrived.
        dateLayout .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appointListBean == null) {
                    return;
                }
                dateAdapter.setSelectedPosition(-1);
                dateLayout.setBackground(context.getResources().getDrawable(R.drawable.date_press_shape));
                allText.setTextColor(context.getResources().getColor(R.color.white));
                displayList.clear();
                displayList.addAll(appointListBean.all );
                filterType = "All";
                sections.clear();
                // An empty list skips the grouping, so sections stays empty.
                if (displayList.size()>0 && displayList != null){
                    List<String> date = new ArrayList<>();
                    for (int i = 0; i < displayList.size(); i++){
                        date.add(  displayList.get( i ).scheduleDate);
                    }
                    // Example: scheduleDate values B, A, B collapse to B, A and sort to A, B. The
                    // sections then become header A, the A appointment, header B, and both B
                    // appointments in list order.
                    dates = StringUtils.distinct(date);
                    // The sort compares strings, so dates appear in calendar order only when
                    // scheduleDate sorts that way as text.
                    Collections.sort(dates);
                    for (int i = 0;  i < dates.size(); i++){
                        sections.add(new AppointSection(true,dates.get(i)));
                        // The inner loop scans the whole list once per date. This keeps
                        // appointments in their list order within each date.
                        for (int j = 0; j < displayList.size(); j++){
                            if (dates.get(i).equals(displayList.get(j).scheduleDate)){
                                AppointSection section = new AppointSection(displayList.get(j));
                                sections.add(section);
                            }
                        }
                    }
                }
                appointAdapter.notifyDataSetChanged();
            }
        } );
        rcDate.setAdapter(dateAdapter);
        // Selecting a week dims the "all" header, marks the position and rebuilds sections from
        // that week's list. filterType and selectedWeek are saved so a reload shows the same week.
        dateAdapter.setDateClickListener(new WeekDateAdapter.OnDateClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dateLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_fw_packet));
                allText.setTextColor(context.getResources().getColor(R.color.color_black));
                dateAdapter.setSelectedPosition(position);
                displayList.clear();
                displayList.addAll(weekList.get(position).list);
                filterType = "single";
                selectedWeek = position;
                sections.clear();
                if (displayList.size()>0 && displayList != null){
                    List<String> date = new ArrayList<>();
                    for (int j = 0; j < displayList.size(); j++){
                        date.add(  displayList.get( j ).scheduleDate);
                    }
                    dates = StringUtils.distinct(date);
                    Collections.sort(dates);
                    for (int j = 0;  j < dates.size(); j++){
                        sections.add(new AppointSection(true,dates.get(j)));
                        for (int h = 0; h < displayList.size(); h++){
                            if (dates.get(j).equals(displayList.get(h).scheduleDate)){
                                AppointSection section = new AppointSection(displayList.get(h));
                                sections.add(section);
                            }
                        }
                    }
                }
                appointAdapter.notifyDataSetChanged();
            }
        } );
        swipeLayout.setColorSchemeResources(R.color.color_code);
        swipeLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * Stops the adapter's countdowns and removes any pending timeout reload, so neither runs after
     * the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (appointAdapter != null) {
            appointAdapter.cancelAllCountdowns();
        }
        timeoutHandler.removeCallbacks(timeoutReload);
    }
    /** 重新加载预约数据 */
    private void loadAppointments(boolean showDialog) {
        presenter.loadSummary(showDialog);
    }
    @Override
    protected void onResume() {
        super.onResume();
        loadAppointments(true); //重新进入界面时应该进行刷新了

        // Resets the shared AppConstants values each time the screen comes back, including the
        // order number stored before opening payment.
        AppConstants.position = 0;
        AppConstants.totalCount = 0;
        AppConstants.titleText = "";
    }
    @OnClick( R.id.bt_back )
    void btBack() {
        finish();
    }


    /**
     * Stops the refresh spinner, sets the adapter's elapsedSeconds back to 0, and replaces
     * weekList with bean.week. It then rebuilds sections for the current filter.
     */
    @Override
    public void showAppointments(MyAppointListBean bean) {
        swipeLayout.setRefreshing(false);
        bean.toString();
        if (appointAdapter != null) {
            appointAdapter.elapsedSeconds = 0;
        }
        appointListBean = bean;
        weekList.clear();
        weekList.addAll(bean.week);
        dateAdapter.notifyDataSetChanged();
        // For "All" with appointments, the list is shown and bean.all is grouped by date.
        if ("All".equals(filterType)){
            sections.clear();
            if (appointListBean.all.size()>0){
                llNoData.setVisibility(View.GONE);
                rcAppointmentList.setVisibility(View.VISIBLE);
                List<String> date = new ArrayList<>();
                for (int i = 0; i < appointListBean.all.size(); i++){
                    date.add(  appointListBean.all.get( i ).scheduleDate);
                }
                dates = StringUtils.distinct(date);
                Collections.sort(dates);
                for (int i = 0;  i < dates.size(); i++){
                    sections.add(new AppointSection(true,dates.get(i)));
                    for (int j = 0; j < appointListBean.all.size(); j++){
                        if (dates.get(i).equals(appointListBean.all.get(j).scheduleDate)){
                            AppointSection section = new AppointSection(appointListBean.all.get(j));
                            sections.add(section);
                        }
                    }
                }
            }else {
                displayList.clear();
                displayList.addAll(weekList.get(selectedWeek).list);
                llNoData.setVisibility(View.VISIBLE);
                rcAppointmentList.setVisibility(View.GONE);
                sections.clear();
                if (displayList.size()>0 && displayList != null){
                    List<String> date = new ArrayList<>();
                    for (int i = 0; i < displayList.size(); i++){
                        date.add(  displayList.get( i ).scheduleDate);
                    }
                    dates = StringUtils.distinct(date);
                    Collections.sort(dates);
                    for (int i = 0;  i < dates.size(); i++){
                        sections.add(new AppointSection(true,dates.get(i)));
                        for (int j = 0; j < displayList.size(); j++){
                            if (dates.get(i).equals(displayList.get(j).scheduleDate)){
                                AppointSection section = new AppointSection(displayList.get(j));
                                sections.add(section);
                            }
                        }
                    }
                }
            }
        }else {
            displayList.clear();
            displayList.addAll(weekList.get(selectedWeek).list);
            sections.clear();
            if (displayList.size()>0 && displayList != null){
                List<String> date = new ArrayList<>();
                for (int i = 0; i < displayList.size(); i++){
                    date.add(  displayList.get( i ).scheduleDate);
                }
                dates = StringUtils.distinct(date);
                Collections.sort(dates);
                for (int i = 0;  i < dates.size(); i++){
                    sections.add(new AppointSection(true,dates.get(i)));
                    for (int j = 0; j < displayList.size(); j++){
                        if (dates.get(i).equals(displayList.get(j).scheduleDate)){
                            AppointSection section = new AppointSection(displayList.get(j));
                            sections.add(section);
                        }
                    }
                }
            }
        }
        // One notify covers every branch, since each branch clears sections before refilling it.
        appointAdapter.notifyDataSetChanged();
    }

    /**
     * The loading hooks and showSchedules do nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSchedules(List<MyAppointList> list) {

    }
}
