/*
 * Shows the user's needs for one state filter in a pull-to-refresh list and handles taps on its
 * rows. onResume picks the filter from listType and asks the presenter for the list. The presenter
 * answers through showMyNeedList, which refills needsList (the same list the adapter was built
 * on), adds label/value detail lines to each row and redraws. A row tap opens a detail screen; the
 * phone icon opens a confirm dialog that leads to the dialer. The message icon stores the row in
 * selectedIndex before asking for that need's bidders, which come back through showBidderList;
 * most other view callbacks have empty bodies.
 */
package com.sellalin.user.ui.account.refundappeal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterFragment;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.myneeds.adapter.MyNeedsAdapter;
import com.sellalin.user.ui.account.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myneeds.bean.FbList;
import com.sellalin.user.ui.account.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventAppealBean;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail.MyNeedsDetailActivity;
import com.sellalin.user.ui.account.myneeds.presenter.MyNeedsContract;
import com.sellalin.user.ui.account.myneeds.presenter.MyNeedsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MyNeedsView of a MyNeedsPresenter, so results of the presenter's requests arrive
 * through the callbacks below.
 */
public class RefundAppealFragment extends BasePresenterFragment<MyNeedsPresenter> implements MyNeedsContract.MyNeedsView {

    /**
     * Shown in place of the list when showMyNeedList receives no rows.
     */
    @BindView(R.id.ll_nodata)
    LinearLayout llNoDate;
    @BindView(R.id.rc_needs_list)
    RecyclerView rcNeedsLit;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    
    /**
     * Backing list shared with the adapter: showMyNeedList clears and refills this same instance,
     * so replacing it with a new list would leave the adapter showing the old one.
     */
    private List<MyNeedsBean> needsList;
    private MyNeedsAdapter adapter;
    /**
     * State code sent with each list request; onResume sets it from listType, and pull-to-refresh
     * reuses whatever value it holds.
     */
    private String stateFilter;

    /**
     * Chooses the branch in onResume; with the value 5 the request uses filter "5" and a false
     * flag.
     */
    private int listType = 5;
    /**
     * Set to the tapped row before each bidder request, so showBidderList reads that row's state.
     */
    private int selectedIndex;

    
    /**
     * A swipe reloads with the current stateFilter and a false flag; the spinner is stopped when
     * showMyNeedList receives the result.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () ->
            loadNeeds(false);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_needs_list;
    }

    @Override
    protected void initViews() {
        getArguments();
        // Created once here and handed to the adapter; later updates change it in place.
        needsList = new ArrayList<>();
        rcNeedsLit.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyNeedsAdapter(R.layout.item_publish_list,needsList);
        rcNeedsLit.setAdapter(adapter);

        // A whole-row tap opens the detail screen, passing the row's id under the "id" extra.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("id",needsList.get(position).id);
            intent.setClass(context,MyNeedsDetailActivity.class);
            startActivity(intent);
        });
        // Taps on child views inside a row; only the two ids below are handled, and taps on other
        // children do nothing.
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            if (view.getId() == R.id.iv_tel) {
                callPhone(needsList.get(position).fee_mobile);
            } else if (view.getId() == R.id.iv_hx_message) {
                // Stored before the request because the bidder result does not carry a position,
                // so showBidderList needs this to find the tapped row.
                selectedIndex = position;
                presenter.getBidderList(needsList.get(position).id, true);
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.color_code);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * Requests the need list for stateFilter; the flag is handed to the presenter unchanged.
     */
    private void loadNeeds(boolean isChatClick) {
        presenter.getMyNeedList(stateFilter, isChatClick);
    }
    /**
     * Asks for confirmation first: only the tv_confirm view gets a listener, and pressing it
     * dismisses the dialog and opens the dialer with the number filled in. ACTION_DIAL does not
     * place the call itself.
     */
    private void callPhone(final String phone){
        CustomDialog mCustomDialog = new CustomDialog(getContext(), R.style.ActionSheetDialogStyle, R.layout.dialog_dh_tz, "share");
        TextView cancel = (TextView) mCustomDialog.findViewById(R.id.tv_confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomDialog.dismiss();
                final Intent intent=new Intent(Intent.ACTION_DIAL);
                final Uri data=Uri.parse("tel:"+phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
        mCustomDialog.show();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void showTicketEventAddLoading() {
    }

    @Override
    public void onTicketEventAdded(Object object) {
    }

    @Override
    public void showMyNeedListLoading() {
    }

    /**  我的需求列表*/
    @Override
    public void showMyNeedList(List<MyNeedsBean> needsBeans) {
        needsBeans.toString();
        // Stops the refresh spinner before anything else, whatever the result holds.
        swipeRefreshLayout.setRefreshing(false);
        // Clearing and adding keeps the adapter's list instance; an empty result then hides the
        // list and shows llNoDate.
        needsList.clear();
        needsList.addAll(needsBeans);
        if (needsList.size() == 0) {
            rcNeedsLit.setVisibility(View.GONE);
            llNoDate.setVisibility(View.VISIBLE);
        }else {
            rcNeedsLit.setVisibility(View.VISIBLE);
            llNoDate.setVisibility(View.GONE);
        }
        // Builds each row's detail lines from its class_name_type. Index i addresses both
        // needsBeans and needsList because addAll copied the rows in order, and a type that
        // matches none of the branches gets an empty list.
        for (int i = 0; i < needsBeans.size(); i++) {
            // A fresh list for each row, so rows never share detail lines.
            List<FbList> mFbList = new ArrayList<>();
            mFbList.clear();
            if ("在线问诊".equals(needsBeans.get(i).class_name_type)) {
                mFbList.add(new FbList("科室名字：", needsBeans.get(i).hos_department));
                mFbList.add(new FbList("医师级别：", needsBeans.get(i).class_name_doctorLevel));
                // With is_sooner equal to "0" the range is shown as begin + "-" + end, e.g.
                // "09:00" and "11:00" give "09:00-11:00". Any other value, null included, shows
                // the fixed text instead.
                if ("0".equals(needsBeans.get(i).is_sooner)) {
                    mFbList.add(new FbList("预期时间：", needsBeans.get(i).date_expect_begin + "-" + needsBeans.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbList("预期时间：", "越快越好"));
                }
            } else if ("挂号".equals(needsBeans.get(i).class_name_type)) {
                mFbList.add(new FbList("医院名称：", needsBeans.get(i).hospitalName));
                mFbList.add(new FbList("科室名字：", needsBeans.get(i).hos_department));
                mFbList.add(new FbList("医师级别：", needsBeans.get(i).class_name_doctorLevel));
                if ("0".equals(needsBeans.get(i).is_sooner)) {
                    mFbList.add(new FbList("预期时间：", needsBeans.get(i).date_expect_begin + "-" + needsBeans.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbList("预期时间：", "越快越好"));
                }
            } else if ("住院".equals(needsBeans.get(i).class_name_type)) {
                mFbList.add(new FbList("医院名称：", needsBeans.get(i).hospitalName));
                mFbList.add(new FbList("科室名字：", needsBeans.get(i).hos_department));
                if ("0".equals(needsBeans.get(i).is_sooner)) {
                    mFbList.add(new FbList("预期时间：", needsBeans.get(i).date_expect_begin + "-" + needsBeans.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbList("预期时间：", "越快越好"));
                }
            } else if ("检查".equals(needsBeans.get(i).class_name_type)) {
                mFbList.add(new FbList("医院名称：", needsBeans.get(i).hospitalName));
                mFbList.add(new FbList("检查项目：", needsBeans.get(i).inspect_item));
                if ("0".equals(needsBeans.get(i).is_sooner)) {
                    mFbList.add(new FbList("预期时间：", needsBeans.get(i).date_expect_begin + "-" + needsBeans.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbList("预期时间：", "越快越好"));
                }
            } else if ("上门服务".equals(needsBeans.get(i).class_name_type)) {
                mFbList.add(new FbList("服务类型：", needsBeans.get(i).class_name_ServiceType));
                mFbList.add(new FbList("上门地址：", needsBeans.get(i).address));
                if ("0".equals(needsBeans.get(i).is_sooner)) {
                    // Unlike the other types, only the start date is shown here, with no end.
                    mFbList.add(new FbList("预期时间：", needsBeans.get(i).date_expect_begin));
                } else {
                    mFbList.add(new FbList("预期时间：", "越快越好"));
                }
            } else if ("外出会诊".equals(needsBeans.get(i).class_name_type)) {
                mFbList.add(new FbList("医院名称：", needsBeans.get(i).hospitalName));
                mFbList.add(new FbList("科室名字：", needsBeans.get(i).hos_department));
                mFbList.add(new FbList("医师级别：", needsBeans.get(i).class_name_doctorLevel));
                mFbList.add(new FbList("医师姓名：", needsBeans.get(i).doctorName));
                if ("0".equals(needsBeans.get(i).is_sooner)) {
                    mFbList.add(new FbList("预期时间：", needsBeans.get(i).date_expect_begin + "-" + needsBeans.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbList("预期时间：", "越快越好"));
                }
            } else if ("买药".equals(needsBeans.get(i).class_name_type)) {
                mFbList.add(new FbList("医院名称：", needsBeans.get(i).hospitalName));
                mFbList.add(new FbList("药品名称：", needsBeans.get(i).DrugName));
                mFbList.add(new FbList("药品数量：", needsBeans.get(i).DrugNum));
                // Both branches add the pickup-method line; only a value other than this literal
                // adds a second line with the address.
                if ("现场".equals(needsBeans.get(i).DrugBuyStyle)) {
                    mFbList.add(new FbList("取药方式：", needsBeans.get(i).DrugBuyStyle));
                } else {
                    mFbList.add(new FbList("取药方式：", needsBeans.get(i).DrugBuyStyle));
                    mFbList.add(new FbList("邮寄地址：", needsBeans.get(i).address));
                }
            } else if ("陪诊".equals(needsBeans.get(i).class_name_type)) {
                mFbList.add(new FbList("医院名称：", needsBeans.get(i).hospitalName));
                // Shows date_pz followed by date_pz_day in parentheses, e.g. "X" and "Y" give
                // "X(Y)".
                mFbList.add(new FbList("时间：    ", needsBeans.get(i).date_pz + "(" + needsBeans.get(i).date_pz_day + ")"));
            } else if ("其他".equals(needsBeans.get(i).class_name_type)) {
                mFbList.add(new FbList("医院名称：", needsBeans.get(i).hospitalName));
                mFbList.add(new FbList("科室名字：", needsBeans.get(i).hos_department));
                if ("0".equals(needsBeans.get(i).is_sooner)) {
                    mFbList.add(new FbList("预期时间：", needsBeans.get(i).date_expect_begin + "-" + needsBeans.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbList("预期时间：", "越快越好"));
                }
            }
            // Attaches the lines to the row object the adapter draws.
            needsList.get(i).mFbList = mFbList;
        }
        // One full redraw after every row has its lines.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelNeedSuccess(Object object) {
    }

    @Override
    public void showCancelNeedLoading() {
    }

    /**  竞价者列表*/
    @Override
    public void showBidderList(List<BidderBean> bidderBeans) {
        // Branches on the state of the row saved in selectedIndex when the message icon was
        // tapped.
        switch (needsList.get(selectedIndex).ow_1_state) {
            case "30":

                break;
            case "40":
            default:
                break;
        }
    }

    @Override
    public void showBiddersLoading() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is requested again when the user comes back from
        // the detail screen. Each listType maps to the filter string of the same digit, and only
        // type 1 passes true.
        if (listType == 0) {
            stateFilter = "0";
            loadNeeds(false);
        } else if (listType == 1) {
            stateFilter = "1";
            loadNeeds(true);
        } else if (listType == 2) {
            stateFilter = "2";
            loadNeeds(false);
        } else if (listType ==3) {
            stateFilter = "3";
            loadNeeds(false);
        }  else if (listType == 4) {
            stateFilter = "4";
            loadNeeds(false);
        }  else if (listType == 5) {
            stateFilter = "5";
            loadNeeds(false);
        }
    }

    /**
     * The callbacks from here on are part of MyNeedsContract.MyNeedsView but have empty bodies on
     * this screen.
     */
    @Override
    public void showMyNeedDetail(MyNeedsBean myNeedsBean) {
    }

    @Override
    public void showUploadLoading() {
    }

    @Override
    public void showFinishNeedLoading() {
    }

    @Override
    public void showMyNeedDetailLoading() {
    }

    @Override
    public void showTicketAppealsLoading() {
    }

    @Override
    public void showTicketEventDetail(List<TicketEventDetailBean> detailBeans) {
    }

    @Override
    public void onUploadImagesSuccess(Object object) {
    }

    @Override
    public void onFinishNeedSuccess(Object object) {
    }

    @Override
    public void showTicketAppealDelLoading() {
    }

    @Override
    public void showTicketAppeals(List<TicketEventAppealBean> appealBeans) {
    }

    @Override
    public void showModifyNeedLoading() {

    }

    @Override
    public void showCommentLoading() {

    }

    @Override
    public void showTicketDetailLoading() {
    }

    @Override
    public void showTicketConfirmLoading() {
    }

    @Override
    public void onTicketConfirmed(Object object) {
    }

    @Override
    public void onTicketAppealDeleted(Object object) {
    }

    @Override
    public void showTicketConDelLoading() {
    }

    @Override
    public void onTicketConDeleted(Object object) {
    }

    @Override
    public void showTicketAppealAddLoading() {
    }

    @Override
    public void onTicketAppealAdded(Object object) {
    }

    @Override
    public void onCommentSuccess(Object object) {

    }

    @Override
    public void onModifyNeedSuccess(Object object) {

    }
}
