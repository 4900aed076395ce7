/*
 * Shows a pull-to-refresh list of offer records, loaded through DemandHallPresenter, and reacts to
 * taps on items and their child views. initViews builds one shared myNeeds list that the adapter
 * also holds. onResume derives type from index and calls requestMyNeeds, which asks the presenter
 * for the matching request code. The presenter answers through showMyNeeds, which refills myNeeds
 * in place, attaches label/value rows (mFbList) to each item by category and refreshes the
 * adapter. Every other DemandHallView callback implemented here has an empty body.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterFragment;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.DemandHallContract;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.DemandHallPresenter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.NeedsDeatilsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectOneFeeBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.FbListBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.chat.ChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter field used in requestMyNeeds is supplied by BasePresenterFragment, typed here as
 * DemandHallPresenter.
 */
public class MyOfferRefundFragment extends BasePresenterFragment<DemandHallPresenter> implements DemandHallContract.DemandHallView {
    private MyOfferNeedsAdapter adapter;
    private CustomDialog customDialog;
    @BindView(R.id.ll_nodata)
    LinearLayout llNoDate;
    /**
     * This is the same list instance the adapter receives in initViews. Click positions index into
     * it, so it is changed in place with clear/addAll and never reassigned.
     */
    private List<MyNeedsBean> myNeeds;
    @BindView(R.id.rc_needs_list)
    RecyclerView rcNeedsLit;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Written only by onResume, which derives it from index, and read by requestMyNeeds. A
     * pull-to-refresh therefore reuses the type chosen at the last resume.
     */
    private String type;
    /**
     * Fixed at 4 in this class. It is passed to the adapter, and onResume turns it into type "4".
     */
    private int index = 4;
    /**
     * A pull-down gesture repeats the same request as onResume; the spinner is stopped in
     * showMyNeeds.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public final void onRefresh() {
            MyOfferRefundFragment.this.requestMyNeeds(false);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_needs_list;
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    /**
     * These DemandHallView callbacks do nothing here; the list is driven entirely by showMyNeeds.
     */
    @Override
    public void hideDemandHallLoading() {
    }

    @Override
    public void hideInformationLoading() {
    }

    @Override
    public void hideSelectLoading() {
    }

    @Override
    public void hideSelectOneFeeLoading() {
    }

    @Override
    public void onFeelResult(Object obj) {
    }

    @Override
    public void onFeelFinished() {
    }

    @Override
    public void onNewOfferResult(Object obj) {
    }

    @Override
    public void onNewOfferStart() {
    }

    @Override
    public void onUpdateStatusResult(Object obj) {
    }

    @Override
    public void onUpdateStatusStart() {
    }

    @Override
    public void showDemandHall(List<DemandHallBean> list) {
    }

    @Override
    public void showInformationDetail(NeedsDeatilsBean needsDeatilsBean) {
    }

    @Override
    public void showSelectOneFee(List<OwnPdSelectOneFeeBean> list) {
    }

    /**
     * myNeeds must exist before the adapter is built, because the adapter keeps that same list
     * reference and later refills show through it.
     */
    @Override
    protected void initViews() {
        getArguments();
        this.myNeeds = new ArrayList();
        this.rcNeedsLit.setLayoutManager(new LinearLayoutManager(this.context));
        MyOfferNeedsAdapter myOfferNeedsAdapter = new MyOfferNeedsAdapter(R.layout.item_offer_list, this.myNeeds, this.index);
        this.adapter = myOfferNeedsAdapter;
        this.rcNeedsLit.setAdapter(myOfferNeedsAdapter);
        // A tap on a whole row opens MyOfferNeedsDetailActivity with the item's id as the "id"
        // extra.
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent();
                intent.putExtra("id", ((MyNeedsBean) MyOfferRefundFragment.this.myNeeds.get(i)).id);
                intent.setClass(MyOfferRefundFragment.this.context, MyOfferNeedsDetailActivity.class);
                MyOfferRefundFragment.this.startActivity(intent);
                int unused = MyOfferRefundFragment.this.index;
            }
        });
        // Child clicks are dispatched by view id: iv_tel asks to dial fee_mobile, ll opens the
        // same detail screen as a row tap, and iv_hx_message prepares and opens a chat. Any other
        // id does nothing.
        this.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.iv_tel) {
                    MyOfferRefundFragment myOfferRefundFragment = MyOfferRefundFragment.this;
                    myOfferRefundFragment.callPhone(((MyNeedsBean) myOfferRefundFragment.myNeeds.get(i)).fee_mobile);
                } else if (view.getId() == R.id.ll) {
                    Intent intent = new Intent();
                    intent.putExtra("id", ((MyNeedsBean) MyOfferRefundFragment.this.myNeeds.get(i)).id);
                    intent.setClass(MyOfferRefundFragment.this.context, MyOfferNeedsDetailActivity.class);
                    MyOfferRefundFragment.this.startActivity(intent);
                    int unused = MyOfferRefundFragment.this.index;
                } else if (view.getId() == R.id.iv_hx_message) {
                    // These static AppConstants fields are process-wide and are written before the
                    // hx_id check, so they change even when no chat opens. Because of string
                    // concatenation, a null hx_id is stored in cardNo as the text "null".
                    AppConstants.avatarUrl = "-1";
                    AppConstants.qrContent = ((MyNeedsBean) MyOfferRefundFragment.this.myNeeds.get(i)).id;
                    AppConstants.cardNo = ((MyNeedsBean) MyOfferRefundFragment.this.myNeeds.get(i)).hx_id + "";
                    AppConstants.fileName = ((MyNeedsBean) MyOfferRefundFragment.this.myNeeds.get(i)).nickName;
                    AppConstants.department = "BLZ_FLAG";
                    AppConstants.gender = ((MyNeedsBean) MyOfferRefundFragment.this.myNeeds.get(i)).pic_wx;
                    // TextUtils.isEmpty treats both null and "" as empty, so ChatActivity.start2
                    // runs only for a real hx_id.
                    if (!TextUtils.isEmpty(((MyNeedsBean) MyOfferRefundFragment.this.myNeeds.get(i)).hx_id)) {
                        ChatActivity.start2(MyOfferRefundFragment.this.getContext(), ((MyNeedsBean) MyOfferRefundFragment.this.myNeeds.get(i)).hx_id, ((MyNeedsBean) MyOfferRefundFragment.this.myNeeds.get(i)).nickName, 1, AppConstants.gender);
                    }
                }
            }
        });
        this.swipeRefreshLayout.setColorSchemeResources(R.color.color_code);
        this.swipeRefreshLayout.setOnRefreshListener(this.refreshListener);
    }

    /**
     * Replaces the shown data rather than appending: the spinner stops, and myNeeds is cleared and
     * refilled from the result, so a refresh never duplicates rows.
     */
    @Override
    public void showMyNeeds(List<MyNeedsBean> list) {
        String billText;
        list.toString();
        this.swipeRefreshLayout.setRefreshing(false);
        this.myNeeds.clear();
        this.myNeeds.addAll(list);
        // An empty result hides the list and shows the no-data layout.
        if (this.myNeeds.size() == 0) {
            this.rcNeedsLit.setVisibility(View.GONE);
            this.llNoDate.setVisibility(View.VISIBLE);
        } else {
            this.rcNeedsLit.setVisibility(View.VISIBLE);
            this.llNoDate.setVisibility(View.GONE);
        }
        // Builds one row list per item from its class_name_type. A type that matches none of the
        // branches leaves an empty list, so that item shows no extra rows. Because myNeeds was
        // just filled from list, the same index i refers to the same record in both.
        for (int i = 0; i < list.size(); i++) {
            ArrayList arrayList = new ArrayList();
            arrayList.clear();
            // Most branches end with an expected-time row. An is_sooner of "0" shows the range
            // begin-end, so begin "08:00" and end "12:00" give "08:00-12:00". Any other is_sooner
            // value, null included, shows "越快越好".
            if ("在线问诊".equals(list.get(i).class_name_type)) {
                arrayList.add(new FbListBean("科室名字：", list.get(i).hos_department));
                if ("0".equals(list.get(i).is_sooner)) {
                    arrayList.add(new FbListBean("预期时间：", list.get(i).date_expect_begin + "-" + list.get(i).date_expect_end));
                } else {
                    arrayList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("挂号".equals(list.get(i).class_name_type)) {
                arrayList.add(new FbListBean("医院名称：", list.get(i).hospitalName));
                arrayList.add(new FbListBean("科室名字：", list.get(i).hos_department));
                if ("0".equals(list.get(i).is_sooner)) {
                    arrayList.add(new FbListBean("预期时间：", list.get(i).date_expect_begin + "-" + list.get(i).date_expect_end));
                } else {
                    arrayList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("住院".equals(list.get(i).class_name_type)) {
                arrayList.add(new FbListBean("医院名称：", list.get(i).hospitalName));
                arrayList.add(new FbListBean("科室名字：", list.get(i).hos_department));
                // is_Bill "1" selects "有". Any other value, null included, selects the other
                // text.
                if ("1".equals(list.get(i).is_Bill)) {
                    billText = "有";
                } else {
                    billText = "无";
                }
                arrayList.add(new FbListBean("住院证：", billText));
                if ("0".equals(list.get(i).is_sooner)) {
                    arrayList.add(new FbListBean("预期时间：", list.get(i).date_expect_begin + "-" + list.get(i).date_expect_end));
                } else {
                    arrayList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("检查".equals(list.get(i).class_name_type)) {
                arrayList.add(new FbListBean("检查项目：", list.get(i).inspect_item));
                if ("1".equals(list.get(i).is_Bill)) {
                    billText = "有";
                } else {
                    billText = "无";
                }
                arrayList.add(new FbListBean("检查单：", billText));
                if ("0".equals(list.get(i).is_sooner)) {
                    arrayList.add(new FbListBean("预期时间：", list.get(i).date_expect_begin + "-" + list.get(i).date_expect_end));
                } else {
                    arrayList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("上门服务".equals(list.get(i).class_name_type)) {
                arrayList.add(new FbListBean("服务类型：", list.get(i).class_name_ServiceType));
                arrayList.add(new FbListBean("上门地址：", list.get(i).address));
                if ("0".equals(list.get(i).is_sooner)) {
                    arrayList.add(new FbListBean("预期时间：", list.get(i).date_expect_begin));
                } else {
                    arrayList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("外出会诊".equals(list.get(i).class_name_type)) {
                arrayList.add(new FbListBean("医院名称：", list.get(i).hospitalName));
                arrayList.add(new FbListBean("科室名字：", list.get(i).hos_department));
                arrayList.add(new FbListBean("目的地：", list.get(i).address));
                if ("0".equals(list.get(i).is_sooner)) {
                    arrayList.add(new FbListBean("预期时间：", list.get(i).date_expect_begin + "-" + list.get(i).date_expect_end));
                } else {
                    arrayList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("买药".equals(list.get(i).class_name_type)) {
                arrayList.add(new FbListBean("药品名称：", list.get(i).DrugName));
                arrayList.add(new FbListBean("药品数量：", list.get(i).DrugNum));
                if ("现场".equals(list.get(i).DrugBuyStyle)) {
                    arrayList.add(new FbListBean("取药方式：", list.get(i).DrugBuyStyle));
                } else {
                    arrayList.add(new FbListBean("取药方式：", list.get(i).DrugBuyStyle));
                }
            } else if ("陪诊".equals(list.get(i).class_name_type)) {
                arrayList.add(new FbListBean("医院名称：", list.get(i).hospitalName));
                arrayList.add(new FbListBean("时间：    ", list.get(i).date_pz + "(" + list.get(i).date_pz_day + ")"));
            } else if ("其他".equals(list.get(i).class_name_type)) {
                arrayList.add(new FbListBean("科室名字：", list.get(i).hos_department));
                if ("0".equals(list.get(i).is_sooner)) {
                    arrayList.add(new FbListBean("预期时间：", list.get(i).date_expect_begin + "-" + list.get(i).date_expect_end));
                } else {
                    arrayList.add(new FbListBean("预期时间：", "越快越好"));
                }
            }
            // Attached to the record the adapter already holds, so the rows appear after the
            // notify call below.
            this.myNeeds.get(i).mFbList = arrayList;
        }
        // Runs after every mFbList is set, so each rebind sees complete rows. An empty result
        // still clears the old rows from the list.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * The switch on hashCode followed by equals picks a code for type, with 65535 marking no
     * match; an unmatched type sends no request. Types "0", "1" and "2" send the same digit, "3"
     * sends "4", and "4" sends "3". For example, index 4 gives type "4", whose hash is 52, so c is
     * 4 and OwnPdSelectReq("3") is sent. The boolean argument is not read, and every request
     * passes false to loadMyNeeds.
     */
    private void requestMyNeeds(boolean z) {
        char c;
        String str = this.type;
        switch (str.hashCode()) {
            case 48:
                if (str.equals("0")) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 49:
                if (str.equals("1")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 50:
                if (str.equals("2")) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 51:
                if (str.equals("3")) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 52:
                if (str.equals("4")) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        if (c != 0) {
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c == 4) {
                            this.presenter.loadMyNeeds(new OwnPdSelectReq("3"), false);
                            return;
                        }
                        return;
                    }
                    this.presenter.loadMyNeeds(new OwnPdSelectReq("4"), false);
                    return;
                }
                this.presenter.loadMyNeeds(new OwnPdSelectReq("2"), false);
                return;
            }
            this.presenter.loadMyNeeds(new OwnPdSelectReq("1"), false);
            return;
        }
        this.presenter.loadMyNeeds(new OwnPdSelectReq("0"), false);
    }

    /**
     * Reloads every time the fragment resumes, so returning from the detail or chat screen
     * refreshes the list. An index of 0 to 4 sets the matching digit as type; any other value
     * leaves type unchanged and sends nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        int i = this.index;
        if (i == 0) {
            this.type = "0";
            requestMyNeeds(false);
        } else if (i == 1) {
            this.type = "1";
            requestMyNeeds(false);
        } else if (i == 2) {
            this.type = "2";
            requestMyNeeds(false);
        } else if (i == 3) {
            this.type = "3";
            requestMyNeeds(false);
        } else if (i == 4) {
            this.type = "4";
            requestMyNeeds(false);
        }
    }

    /**
     * Shows a confirmation dialog first. Only its confirm button dismisses the dialog and opens
     * the dialer with a tel: URI. ACTION_DIAL only pre-fills the number and places no call. A null
     * number becomes "tel:null".
     */
    private void callPhone(String phoneNumber) {
        final CustomDialog customDialog = new CustomDialog(getContext(), R.style.ActionSheetDialogStyle, R.layout.dialog_dh_tz, "share");
        ((TextView) customDialog.findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + phoneNumber));
                MyOfferRefundFragment.this.startActivity(intent);
            }
        });
        customDialog.show();
    }
}
