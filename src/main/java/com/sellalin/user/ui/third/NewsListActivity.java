/*
 * Shows the user's messages as a paged list. loadNews posts the current pageIndex with a page size
 * of 20, and the response handler either replaces the list (page 1) or appends to it;
 * swipe-to-refresh resets to page 1 and the adapter's load-more callback advances the page.
 * Tapping a message opens a screen chosen by its messagetype and, if the message was unread, marks
 * it read on the server and locally. dataChanged records whether any message was marked read, and
 * leaving through the return button or the back key reports that as result 2001 or 2004. initView
 * must run before loadNews, because the handler uses newsAdapter and emptyView.
 */
package com.sellalin.user.ui.third;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.WebViewActivity;
import com.sellalin.user.ui.adapter.NewsListAdapter;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.ui.mode.NewsStateEnum;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsListActivity extends BaseActivity {
    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    /**
     * Set by createEmptyView and made visible by onObjectResult only when page 1 comes back empty.
     * It starts GONE so nothing shows before the first response.
     */
    private View emptyView;
    /**
     * 1-based page number sent as pageindex. It is reset to 1 on refresh, raised by load-more, and
     * lowered again when a later page's request gets a non-success response.
     */
    private int pageIndex = 1;
    /**
     * Becomes true once any message is marked read and is never reset, so a single read is enough
     * for exit to report 2001.
     */
    private boolean dataChanged;
    private NewsListAdapter newsAdapter;
    private String picDomain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newslist_layout);
        systemBarUtil.setup(this);
        // Views must be bound before initView, which uses every one of them.
        ButterKnife.bind(this);
        initView();

        progressUtil.show(null, "加载中...", false);
        loadNews();
    }

    @OnClick({R.id.title_return_btn, R.id.title_right_img_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_return_btn:
                // 2001 if at least one message was marked read during this visit, otherwise 2004.
                if (dataChanged) {
                    setResult(2001);
                } else {
                    setResult(2004);
                }
                finish();
                break;
            case R.id.title_right_img_btn:
                callService();
                break;
        }
    }

    private void initView() {
        titleTxt.setText("消息");

        returnBtn.setVisibility(View.VISIBLE);
        rightImgBtn.setVisibility(View.VISIBLE);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        newsAdapter = new NewsListAdapter(this);
        // The empty view is created before the adapter is attached, and createEmptyView also
        // stores it in emptyView for the response handler to toggle.
        newsAdapter.setEmptyView(createEmptyView(recyclerview));
        recyclerview.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final JSONObject item = (JSONObject) adapter.getItem(position);
                // messagetype picks the destination. The sign-in type opens with no extras, while
                // the other types pass typename either as the argument of the headline URL or as
                // the order id. Types with no case here open nothing but still reach the read
                // check below.
                switch (NewsStateEnum.getByValue(ModelUtil.getInt(item, "messagetype"))) {
                    case doctorSignIn:
                        startActivity(new Intent(NewsListActivity.this, IntegralDetailActivity.class));
                        break;
                    case article:
                        Intent intent = new Intent(NewsListActivity.this, WebViewActivity.class);
                        intent.putExtra("title", "头条详情");
                        String loginGuid = ModelUtil.getString(SPUtils.getUserInfo(NewsListActivity.this), "UserID");
                        // headlineDetailUrl is a format string filled with the logged-in user's
                        // UserID and then the item's typename, in that order.
                        intent.putExtra("url", String.format(Config.URL.WEBLOADURL.headlineDetailUrl, loginGuid, ModelUtil.getString(item, "typename")));
                        startActivityForResult(intent, 1011);
                        break;
                    case answerOrderDetail:
                    case inquiryOrderEnd:
                    case inquiryDoctorReplyOrder:
                        intent = new Intent(NewsListActivity.this, ChatDetailActivity.class);
                        intent.putExtra("orderid", ModelUtil.getString(item, "typename"));
                        startActivityForResult(intent, 1010);
                        break;
                    case phoneOrderDetail:
                    case departmentCallSuccessUserOrder:
                    case departmentCallFailUserOrder:
                        intent = new Intent(NewsListActivity.this, DepartmentDetailActivity.class);
                        intent.putExtra("orderid", ModelUtil.getString(item, "typename"));
                        startActivityForResult(intent, 1005);
                        break;
                }

                // The item is marked read locally right after the request is sent, without waiting
                // for its result. notifyItemChanged with the item as payload redraws only that
                // row.
                if (ModelUtil.getInt(item, "isread") != 1) {
                    markAsRead(ModelUtil.getString(item, "id"));
                    ModelUtil.putInt(item, "isread", 1);
                    adapter.notifyItemChanged(position, item);
                    dataChanged = true;
                }
            }
        });
        swiperefresh.setColorSchemeColors(CommonUtil.getColorCompat(this, R.color.color_ff39));
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned off during a refresh so that reaching the bottom cannot
                // advance pageIndex while page 1 reloads; onError turns it back on.
                newsAdapter.setEnableLoadMore(false);
                pageIndex = 1;
                loadNews();
            }
        });
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request is sent, and onOtherResponse steps it back
                // on a non-success reply. For example, pageIndex 2 becomes 3, the request fails,
                // it drops back to 2, and the next load-more asks for page 3 again.
                pageIndex = pageIndex + 1;
                loadNews();
            }
        }, recyclerview);
    }

    private void loadNews() {
        HttpParamModel params = HttpParamModel.create();
        params.put("pageindex", "" + pageIndex);
        params.put("pagesize", "" + 20);
        httpUtil.postRequest(this, getClass().getSimpleName(), Config.URL.userMessageListUrl, params, new HttpResponseHandler() {
            @Override
            public void onError(int errorCode) {
                newsAdapter.setEnableLoadMore(true);
                if (swiperefresh != null) {
                    swiperefresh.setRefreshing(false);
                }
                progressUtil.dismiss();
            }

            @Override
            public void onOtherResponse(Object response, int errorCode) {
                newsAdapter.loadMoreComplete();
                // Page 1 is never decremented, so pageIndex cannot drop below 1.
                if (swiperefresh != null && pageIndex != 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onObjectResult(JSONObject response) {
                JSONArray list = ModelUtil.getArray(response, "data");
                picDomain = ModelUtil.getString(response, "doctpicdomain");

                // Page 1 replaces the adapter's rows and decides whether the empty view shows.
                // Later pages only append, and an empty later page leaves the list as it is.
                if (pageIndex == 1) {
                    if (list.length() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    newsAdapter.setData(list, picDomain);
                } else {
                    if (list.length() > 0) {
                        newsAdapter.addData(list, picDomain);
                    }
                }
                // A page shorter than 20 is taken as the last. With 35 messages, page 1 returns 20
                // and keeps load-more on, then page 2 returns 15 and ends it. A total that is an
                // exact multiple of 20 costs one more request, which returns 0 rows.
                if (list.length() < 20) {
                    newsAdapter.loadMoreEnd(true);
                } else {
                    newsAdapter.loadMoreComplete();
                }
            }
        });
    }

    private void markAsRead(String messageid) {
        final HttpParamModel params = HttpParamModel.create();
        params.put("id", messageid);
        // Failures are ignored here, and the caller sets the item's isread flag locally whatever
        // the outcome.
        httpUtil.postRequest(this, getClass().getSimpleName(), Config.URL.updateMessageReadStatusUrl, params, new HttpResponseHandler() {
            @Override
            public void onError(int errorCode) {
            }
        });
    }

    private View createEmptyView(ViewGroup parent) {
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, parent, false);
        emptyView.setVisibility(View.GONE);
        return emptyView;
    }

    /**
     * 拨打客服电话
     */
    private void callService() {
        // The cancel button has a null callback, so only confirming does anything. ACTION_DIAL
        // opens the dialer with Config.servicePhone filled in rather than placing the call.
        alertDialogUtil.showTwoButtonMessage("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定",
                new AlertDialogUtil.AlertDialogCallBack() {
                    @Override
                    public void call() {
                        startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back goes through the return button, so it sets the same result code as the
                // title button; focus and camera keys are consumed.
                returnBtn.performClick();
                return true;
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the screens opened with request codes 1005, 1010 and 1011 are only passed
        // on to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
