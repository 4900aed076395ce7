/*
 * Base fragment for presenter-driven screens. Each onAttach gets a presenter from
 * GenericUtils.getGenericClass, attaches this fragment as its view, and keeps the context and the
 * application resources. onCreateView inflates and binds the layout. onDestroyView detaches the
 * presenter and unbinds, and a later onCreateView attaches the same presenter again. Setup hooks
 * run in the order initData, initViews, initListeners once the host activity is created.
 */
package com.sellalin.user.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sellalin.user.R;
import com.sellalin.user.baseInfo.ImproveBasicInformation2Activity;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.util.ToastUtil;

public abstract class BasePresenterFragment<T extends BasePresenter> extends Fragment implements BaseView {
    protected Context context;
    protected boolean isViewDestroyed;
    public T presenter;
    public T mPresenter;
    public Resources resources;
    protected View rootView;
    public Unbinder unbinder;

    protected abstract void initData(Bundle bundle);

    protected abstract void initViews();

    public void loadImage(ImageView imageView, String str) {
    }

    public abstract int getLayoutId();

    protected void initListeners() {
    }

    protected void showToast(String str) {
        ToastUtil.showToast(this.context, str);
    }

    public void showCompleteDialog() {
        // Needs the context from onAttach. Confirm opens ImproveBasicInformation2Activity, and
        // close, an outside tap or back only dismisses the dialog.
        final CustomDialog customDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_complete_material, "complete");
        TextView textView = (TextView) customDialog.findViewById(R.id.tv_close);
        TextView textView2 = (TextView) customDialog.findViewById(R.id.tv_confirm);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, ImproveBasicInformation2Activity.class));
                customDialog.dismiss();
            }
        });
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.setCancelable(true);
        customDialog.show();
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
        // A new presenter is made on every attach. It is detached in onDestroyView and attached
        // again when the view is recreated.
        T basePresenter = (T) GenericUtils.getGenericClass(this, 0);
        this.presenter = basePresenter;
        this.mPresenter = basePresenter;
        if (basePresenter != null) {
            basePresenter.attachView(this);
        }
        // Application resources outlive the host activity, so this field stays usable after the
        // fragment detaches.
        this.resources = context.getApplicationContext().getResources();
        this.context = context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        this.rootView = inflate;
        this.unbinder = ButterKnife.bind(this, inflate);
        // isViewDestroyed is true only after an earlier onDestroyView. The first inflate therefore
        // relies on the attach in onAttach, and later inflates attach again here, keeping each
        // detach paired with an attach.
        if (this.isViewDestroyed && this.presenter != null) {
            this.presenter.attachView(this);
        }
        this.isViewDestroyed = false;
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before unbinding, so its subscriptions stop before the view
        // references are cleared.
        T basePresenter = this.presenter;
        if (basePresenter != null) {
            basePresenter.detachView();
        }
        this.isViewDestroyed = true;
        this.unbinder.unbind();
        super.onDestroyView();
    }
}
