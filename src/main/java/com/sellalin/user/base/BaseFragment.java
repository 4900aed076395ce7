/*
 * Base for fragments that inflate a layout by id and bind its views with ButterKnife. Once the
 * host activity exists, setup hooks run in a fixed order: initData with the saved state, then
 * initViews, then initListeners. The attach context is kept for toasts. isViewDestroyed tells
 * subclasses whether the bound view is still alive after onDestroyView.
 */
package com.sellalin.user.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sellalin.user.util.ToastUtil;

public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected boolean isViewDestroyed;
    protected View rootView;
    private Unbinder unbinder;

    protected abstract void initViews();

    protected void showToast(String str) {
        ToastUtil.showToast(this.context, str);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        initData(bundle);
        initViews();
        initListeners();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View inflate = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        this.rootView = inflate;
        this.isViewDestroyed = false;
        this.unbinder = ButterKnife.bind(this, inflate);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        this.isViewDestroyed = true;
        // Clears ButterKnife's view references to the discarded view. It requires that
        // onCreateView ran and set unbinder.
        this.unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract void initData(Bundle bundle);

    protected void initListeners() {
    }

    public abstract int getLayoutId();
}
