/*
 * Shows the user's own published requests in a pull-to-refresh list, and from each row lets them
 * open its details, call, chat or share it; a link also starts a new request. On every resume the
 * "arg" argument is mapped to a status string and the presenter is asked for that list. The
 * presenter replies through appendMyNeeds, which replaces the list the adapter shares, switches
 * between the list and the empty view, and attaches label/value rows for each request's category.
 * The chat button stores the tapped row in clickedPosition before asking for bidders, and
 * showBidders reads that row back.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterFragment;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.NeedsDeatilsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectOneFeeBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter.MyNeedsAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.api.MyNeedsContract;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.api.MyNeedsPresenter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.FbListBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail.MyNeedsDetailActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.accompanydiagnosis.AccompanyDiagnosisActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.buymedicine.BuyMedicineActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.doortodoorservice.DoorToDoorServiceActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.gooutforconsultation.GoOutForConsultationActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.hospitalization.HospitalizationActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.inspect.InspectActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation.OnlineConsultationActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.other.OtherActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.register.RegisterActivity;
import com.sellalin.user.ui.chat.ChatActivity;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.ShareUtil;
import com.sellalin.user.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements every MyNeedsContract.View2 callback, but only appendMyNeeds and showBidders act on
 * presenter results. The rest have empty bodies.
 */
public class MyNeedsFragment extends BasePresenterFragment<MyNeedsPresenter> implements MyNeedsContract.View2 {
    @BindView(R.id.rc_needs_list)
    RecyclerView rcNeedsLit;
    @BindView(R.id.ll_nodata)
    LinearLayout llNoDate;
    /**
     * Built in initViews over needsList. It holds that same list instance, so appendMyNeeds can
     * change the list in place and then call notifyDataSetChanged.
     */
    private MyNeedsAdapter adapter;
    /**
     * Rows in the order the presenter last returned them. The item click, child click and
     * showBidders handlers index it by adapter position, so it must stay in step with what the
     * adapter shows.
     */
    private List<MyNeedsBean> needsList;
    @BindView(R.id.svfresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    private CustomDialog dialog;
    /**
     * Status sent to presenter.loadMyNeedsList. onResume sets it from type, and pull-to-refresh
     * reuses the last value.
     */
    private String status;
    /**
     * Copied from the "arg" fragment argument in initViews. Values 0 to 4 pick a status in
     * onResume; any other value loads nothing.
     */
    private int type;
    /**
     * Row whose chat button was tapped last, kept until the asynchronous bidder reply arrives in
     * showBidders.
     */
    private int clickedPosition;

    private void setClickableText(final String clickText, TextView textView) {
        final SpannableStringBuilder builder = new SpannableStringBuilder(clickText);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Runs each time the span is drawn, after the default link style, so this colour
                // and underline replace the default link colour.
                ds.setColor(getResources().getColor(R.color.text_blue_color));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
            }
        }, 0, clickText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight keeps the text from flashing a background colour when it is
        // pressed.
        textView.setHighlightColor(Color.TRANSPARENT); //设置点击后高亮的背景颜色
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_needs_list;
    }

    @Override
    protected void initViews() {
        setClickableText("我要发布", tvRelease);
        // Calls getArguments() without a null check, so this fragment must be created with an
        // argument bundle that contains "arg".
        type = getArguments().getInt("arg");
        needsList = new ArrayList<>();
        rcNeedsLit.setLayoutManager(new LinearLayoutManager(context));
        // The adapter wraps needsList itself rather than a copy. This shared instance is what
        // later in-place updates rely on.
        adapter = new MyNeedsAdapter(R.layout.item_publish_list, needsList);
        rcNeedsLit.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Only the request id is passed on, under the key "id", so the detail screen loads
                // its own data from that id.
                intent.putExtra("id", needsList.get(position).id);
                intent.setClass(context, MyNeedsDetailActivity.class);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // Passes the row's fee_mobile to showCallDialog. No call is placed until the
                    // user confirms in that dialog.
                    case R.id.iv_tel://呼叫
                        showCallDialog(needsList.get(position).fee_mobile);
                        break;
                    case R.id.iv_hx_message://即时消息
                        // The position must be stored before loadBidders runs, because the
                        // presenter's reply in showBidders only has this field to find the row.
                        clickedPosition = position;
                        presenter.loadBidders(needsList.get(position).id, true);
                        break;
                    case R.id.ll_share://分享
                        // Returns early with a toast when ClickUtils reports that WeChat is not
                        // installed, so no link is built and no share is attempted.
                        if (!ClickUtils.isWeixinAvailable(context)) {
                            ToastUtil.showAppToast("请安装微信客户端!");
                            return;
                        }
                        String title = "我在“示例平台”分享了一个需求详情给你";
                        // Appends the row id as a hash query. For example, with id "123" the URL
                        // is ApiEndpoints.shareUrl followed by "#/?owId=123".
                        String url = ApiEndpoints.shareUrl+"#/?owId="+needsList.get(position).id;
                        String description = "";
                        // The launcher icon is decoded again on every share tap to serve as the
                        // share thumbnail.
                        Bitmap thumbnail = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        ShareUtil.shareToWechatMoments(title, url, description, thumbnail);
                        break;
                }
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.color_code);
        // A pull gesture reloads the list with the last status through refreshListener.
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    @OnClick({R.id.tv_release})
    public void onViewClicked() {
        showTypeDialog();
    }

    @Override
    public void showMyNeeds(List<MyNeedsBean> list) {

    }

    @Override
    public void showMyNeedStatus(MyNeedsBean bean) {

    }

    @Override
    public void showMyNeedDetail(MyNeedsBean bean) {

    }

    @Override
    public void showOfferResult(Object result) {

    }

    @Override
    public void showTicketEventDetails(List<TicketEventDetailBean> list) {

    }

    @Override
    public void showAppeals(List<TicketEventAppealBean> list) {

    }

    @Override
    public void showUpdateResult(Object result) {

    }

    @Override
    public void showNeedResult(Object result) {

    }

    @Override
    public void showPayResult(Object result) {

    }

    @Override
    public void showSubmitResult(Object result) {

    }

    @Override
    public void showUploadResult(Object result) {

    }

    @Override
    public void showConfirmResult(Object result) {

    }

    @Override
    public void showFeelResult(Object result) {

    }

    @Override
    public void clearData() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void showAddResult(Object result) {

    }

    @Override
    public void showSelectResult(Object result) {

    }

    @Override
    public void showNeedsDetail(NeedsDeatilsBean bean) {

    }

    @Override
    public void showDemandHall(List<DemandHallBean> bean) {

    }

    @Override
    public void showOneFeeList(List<OwnPdSelectOneFeeBean> list) {

    }

    @Override
    public void showDeleteResult(Object result) {

    }

    @Override
    public void showCancelResult(Object result) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void hideLoadingMore() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showError(Object message) {

    }

    @Override
    public void showLogin() {

    }

    @Override
    public void showRefreshDone() {

    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void closeActivity() {

    }

    @Override
    protected void initData(Bundle arguments) {

    }

    @Override
    public void showSuccessToast() {

    }

    @Override
    public void showFailToast() {

    }

    @Override
    public void showUploadFileResult(Object result) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmptyView() {

    }

    @Override
    public void hideProgress() {

    }

    //下拉刷新
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Reloads with the current status and refresh set to false, the same flag onResume
            // uses for every type except 1.
            loadNeeds(false);
        }
    };

    /**
     * Only passes status and the refresh flag on to the presenter. Results come back
     * asynchronously through appendMyNeeds.
     */
    private void loadNeeds(boolean refresh) {
        presenter.loadMyNeedsList(status, refresh);
    }

    //需求类型dialog
    private void showTypeDialog() {
        // This local variable shadows the dialog field, so the field is never set here. The click
        // listeners below close over this local instance.
        CustomDialog dialog = new CustomDialog(getActivity(), R.style.ActionSheetDialogStyle, R.layout.dialog_business_type, true);
        // Each view is looked up by ID in the dialog_business_type layout, so every ID used here
        // must exist in that layout.
        ImageView ivDismiss = (ImageView) dialog.findViewById(R.id.iv_dismiss);
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tvDHZX = (TextView) dialog.findViewById(R.id.tv_other);
        tvDHZX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), OtherActivity.class);
                startActivity(intent);
            }
        });
        TextView tvSHQA = (TextView) dialog.findViewById(R.id.tv_accompany_diagnosis);
        tvSHQA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), AccompanyDiagnosisActivity.class);
                startActivity(intent);
            }
        });
        TextView tvMD = (TextView) dialog.findViewById(R.id.tv_buy_medicine);
        tvMD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), BuyMedicineActivity.class);
                startActivity(intent);
            }
        });
        TextView tvWCHZ = (TextView) dialog.findViewById(R.id.tv_go_out_for_consultation);
        tvWCHZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), GoOutForConsultationActivity.class);
                startActivity(intent);
            }
        });
        TextView tvSMZX = (TextView) dialog.findViewById(R.id.tv_door_to_door_service);
        tvSMZX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), DoorToDoorServiceActivity.class);
                startActivity(intent);
            }
        });
        TextView tvJC = (TextView) dialog.findViewById(R.id.tv_inspect);
        tvJC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), InspectActivity.class);
                startActivity(intent);
            }
        });
        TextView tvZY = (TextView) dialog.findViewById(R.id.tv_hospitalization);
        tvZY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), HospitalizationActivity.class);
                startActivity(intent);
            }
        });

        TextView tvGH = (TextView) dialog.findViewById(R.id.tv_register);
        tvGH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                startActivity(intent);
            }
        });
        TextView tvZXWZ = (TextView) dialog.findViewById(R.id.tv_online_consultation);
        tvZXWZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), OnlineConsultationActivity.class);
                startActivity(intent);
            }
        });
        // Cancel-on-outside-touch and cancelable are set after show(). Tapping outside or pressing
        // back also closes the dialog.
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    //呼叫号码
    private void showCallDialog(final String phone) {
        final CustomDialog dialog = new CustomDialog(getContext(), R.style.ActionSheetDialogStyle, R.layout.dialog_dh_tz, "share");
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // A null phone is concatenated as the text "null" in the tel: URI rather than
                // causing an exception.
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    public void showBidders(List<BidderBean> result) {
        // Switching on a String needs ow_1_state to be non-null, otherwise the switch throws
        // NullPointerException. Only state "30" does anything; "40" and every other value return
        // without effect.
        switch (needsList.get(clickedPosition).ow_1_state) {
            case "30":
                // These static AppConstants fields are written before the chat starts and keep
                // their values after it.
                AppConstants.avatarUrl = "-1";
                AppConstants.cardNo = "" + needsList.get(clickedPosition).fee_hx_id;
                AppConstants.qrContent = needsList.get(clickedPosition).id;
                AppConstants.fileName = needsList.get(clickedPosition).fee_nickName;
                AppConstants.department = "BLZ_FLAG";
                // Only the first bidder in the list is read, both here and for the username below.
                AppConstants.gender = result.get(0).pic_wx;
                // The shared fields are set even when fee_hx_id is empty, but the chat only opens
                // when it is non-empty.
                if (!TextUtils.isEmpty(needsList.get(clickedPosition).fee_hx_id)) {
                    ChatActivity.start2(context, result.get(0).username, needsList.get(clickedPosition).fee_nickName, 1, AppConstants.gender);
                }
                break;
            case "40":
                break;
            default:
                break;
        }
    }

    @Override
    public void appendMyNeeds(List<MyNeedsBean> result) {
        result.toString();
        swipeRefreshLayout.setRefreshing(false);
        // Clearing and refilling the same instance keeps the adapter bound to it. Replacing
        // needsList with a new list would leave the adapter showing stale rows.
        needsList.clear();
        needsList.addAll(result);
        // An empty result hides the RecyclerView and shows the no-data layout. Any rows bring the
        // list back and hide the no-data view.
        if (needsList.size() == 0) {
            rcNeedsLit.setVisibility(View.GONE);
            llNoDate.setVisibility(View.VISIBLE);
        } else {
            rcNeedsLit.setVisibility(View.VISIBLE);
            llNoDate.setVisibility(View.GONE);
        }
        // Indexes result and needsList with the same i. This is valid because needsList was just
        // filled with result in the same order.
        for (int i = 0; i < result.size(); i++) {
            // Each request gets its own list of label/value rows for the adapter. A
            // class_name_type that matches none of the branches leaves an empty list, so that
            // request shows no detail rows.
            List<FbListBean> fbList = new ArrayList<>();
            fbList.clear();
            if ("在线问诊".equals(result.get(i).class_name_type)) {
                fbList.add(new FbListBean("科室名字：", result.get(i).hos_department));
                // is_sooner "0" shows the expected range as begin, a dash, then end, so begin "A"
                // and end "B" give "A-B". Any other value, including null, shows the fixed text
                // for "the sooner the better".
                if ("0".equals(result.get(i).is_sooner)) {
                    fbList.add(new FbListBean("预期时间：", result.get(i).date_expect_begin + "-" + result.get(i).date_expect_end));
                } else {
                    fbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("挂号".equals(result.get(i).class_name_type)) {
                fbList.add(new FbListBean("医院名称：", result.get(i).hospitalName));
                fbList.add(new FbListBean("科室名字：", result.get(i).hos_department));
                if ("0".equals(result.get(i).is_sooner)) {
                    fbList.add(new FbListBean("预期时间：", result.get(i).date_expect_begin + "-" + result.get(i).date_expect_end));
                } else {
                    fbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("住院".equals(result.get(i).class_name_type)) {
                fbList.add(new FbListBean("医院名称：", result.get(i).hospitalName));
                fbList.add(new FbListBean("科室名字：", result.get(i).hos_department));
                //1：有 0：无
                String str = "有";
                // is_Bill "1" shows "有" (has). Any other value, including null, shows "无" (none).
                if ("1".equals(result.get(i).is_Bill)) {
                    str = "有";
                } else {
                    str = "无";
                }
                fbList.add(new FbListBean("住院证：", str));
                if ("0".equals(result.get(i).is_sooner)) {
                    fbList.add(new FbListBean("预期时间：", result.get(i).date_expect_begin + "-" + result.get(i).date_expect_end));
                } else {
                    fbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("检查".equals(result.get(i).class_name_type)) {
                fbList.add(new FbListBean("检查项目：", result.get(i).inspect_item));
                //1：有 0：无
                String str = "有";
                // Same mapping as above: is_Bill "1" shows "有" (has), and anything else shows "无"
                // (none).
                if ("1".equals(result.get(i).is_Bill)) {
                    str = "有";
                } else {
                    str = "无";
                }
                fbList.add(new FbListBean("检查单：", str));
                if ("0".equals(result.get(i).is_sooner)) {
                    fbList.add(new FbListBean("预期时间：", result.get(i).date_expect_begin + "-" + result.get(i).date_expect_end));
                } else {
                    fbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("上门服务".equals(result.get(i).class_name_type)) {
                fbList.add(new FbListBean("服务类型：", result.get(i).class_name_ServiceType));
                fbList.add(new FbListBean("上门地址：", result.get(i).address));
                // For this category only date_expect_begin is shown, with no end date.
                if ("0".equals(result.get(i).is_sooner)) {
                    fbList.add(new FbListBean("预期时间：", result.get(i).date_expect_begin));
                } else {
                    fbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("外出会诊".equals(result.get(i).class_name_type)) {
                fbList.add(new FbListBean("医院名称：", result.get(i).hospitalName));
                fbList.add(new FbListBean("科室名字：", result.get(i).hos_department));
                fbList.add(new FbListBean("目的地：", result.get(i).address));
                if ("0".equals(result.get(i).is_sooner)) {
                    fbList.add(new FbListBean("预期时间：", result.get(i).date_expect_begin + "-" + result.get(i).date_expect_end));
                } else {
                    fbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("买药".equals(result.get(i).class_name_type)) {
                fbList.add(new FbListBean("药品名称：", result.get(i).DrugName));
                fbList.add(new FbListBean("药品数量：", result.get(i).DrugNum));
                // The pickup style is shown exactly as the server sent it, whatever its value.
                if ("现场".equals(result.get(i).DrugBuyStyle)) {
                    fbList.add(new FbListBean("取药方式：", result.get(i).DrugBuyStyle));
                } else {
                    fbList.add(new FbListBean("取药方式：", result.get(i).DrugBuyStyle));
                }
            } else if ("陪诊".equals(result.get(i).class_name_type)) {
                fbList.add(new FbListBean("医院名称：", result.get(i).hospitalName));
                // Shows date_pz followed by date_pz_day in parentheses. For example, "D" and "X"
                // give "D(X)". A null field shows as "null".
                fbList.add(new FbListBean("时间：    ", result.get(i).date_pz + "(" + result.get(i).date_pz_day + ")"));
            } else if ("其他".equals(result.get(i).class_name_type)) {
                fbList.add(new FbListBean("科室名字：", result.get(i).hos_department));
                if ("0".equals(result.get(i).is_sooner)) {
                    fbList.add(new FbListBean("预期时间：", result.get(i).date_expect_begin + "-" + result.get(i).date_expect_end));
                } else {
                    fbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            }
            // The rows are stored on the needsList element, the same object as result.get(i), so
            // the adapter sees them after the notify below.
            needsList.get(i).mFbList = fbList;
        }
        // A full notify is needed because the list was both replaced and changed inside each item.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Maps type 0 to 4 to the matching status string "0" to "4". Only type 1 passes refresh as
        // true; any other type leaves status unchanged and loads nothing.
        if (type == 0) {
            status = "0";
            loadNeeds(false);
        } else if (type == 1) {
            status = "1";
            loadNeeds(true);
        } else if (type == 2) {
            status = "2";
            loadNeeds(false);
        } else if (type == 3) {
            status = "3";
            loadNeeds(false);
        } else if (type == 4) {
            status = "4";
            loadNeeds(false);
        }
    }
}
