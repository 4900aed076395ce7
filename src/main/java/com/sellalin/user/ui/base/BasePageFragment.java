package com.sellalin.user.ui.base;

import android.app.Activity;

import com.sellalin.user.utils.HttpUtil;
import com.sellalin.user.utils.ToastUtil;

/**
 * A page of a v1 pager: which page it is (set by each page's newInstance) and the helpers its
 * list pages use. The three http names are the HttpUtil of BaseFragment.
 */
public abstract class BasePageFragment extends BaseFragment {
    public int position;
    protected int pageIndex;
    public int page;
    protected int type;
    protected int pageType;
    public int categoryId;
    protected HttpUtil httpRequestUtil = HttpUtil.getInstance();
    protected HttpUtil httpClient = httpRequestUtil;
    protected ToastUtil toastHelper = new ToastUtil();

    protected void gotoLogin(Activity context) {
        navigateToLogin(context);
    }
}
