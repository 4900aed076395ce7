/*
 * Base activity for presenter-driven screens. onCreate registers the activity in ActivityStack and
 * sets the layout through setContentLayout. It then gets a presenter from
 * GenericUtils.getGenericClass and attaches itself as its view, binds views, applies a white
 * ImmersionBar with a keyboard listener and creates the loading dialog. Last, it runs initViews
 * and then initListeners. onDestroy detaches the presenter, destroys the bar and force-dismisses
 * the dialog. The font scale is held at the default.
 */
package com.sellalin.user.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.sellalin.user.R;
import com.sellalin.user.app.ActivityStack;
import com.sellalin.user.baseInfo.ImproveBasicInformation2Activity;
import com.sellalin.user.bean.Result;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.dialog2.LoadingManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BasePresenterActivity<T extends BasePresenter> extends FragmentActivity implements BaseView {
    /**
     * context and mContext both hold this from onCreate on, so the two names refer to the same
     * object.
     */
    public Context context = null;
    public Context mContext = null;
    private ImmersionBar immersionBar;
    /**
     * ImmersionBar calls this when the keyboard opens or closes. It shows the optional LoadingView
     * from setLoadingView while the keyboard is up and hides it when the keyboard closes.
     * keyboardHeight is ignored, and nothing happens if no LoadingView was set.
     */
    OnKeyboardListener keyboardListener = new OnKeyboardListener() {
        @Override
        public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
            if (loadingView != null) {
                if (isPopup) {
                    loadingView.show();
                } else {
                    loadingView.hide();
                }
            }
        }
    };
    public LoadingManager loadingDialog2;
    private LoadingView loadingView;
    /**
     * Written only by the nextRegStep callback. It stays false until a response arrives whose data
     * is "ok".
     */
    private boolean checkPassed;
    /**
     * presenter and mPresenter are assigned the same object in onCreate.
     */
    public T presenter;
    public T mPresenter;

    protected abstract void initViews();

    public void showToast(String str) {
        ToastUtil.showAppToast(str);
    }

    public void showCompleteDialog() {
        // Needs context, so it can run only after onCreate. Close only dismisses the dialog, while
        // confirm opens ImproveBasicInformation2Activity and then dismisses it. A tap outside or
        // the back key also cancels it.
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

    public void dismissLoading2() {
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }
    }

    public void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void initListeners() {
    }

    // Returns the last known result; the request only updates it asynchronously
    public boolean checkUserStatus() {
        ApiClient.getService().nextRegStep().enqueue(new Callback<Result<Object>>() {
            @Override 
            public void onFailure(Call<Result<Object>> call, Throwable throwable) {
            }

            @Override 
            public void onResponse(Call<Result<Object>> call, Response<Result<Object>> response) {
                // A null body, a non-zero code or null data leaves checkPassed unchanged, and so
                // does a network failure. Code 0 with data equal to "ok" sets it true, and any
                // other non-null data sets it false.
                if (response.body() == null || response.body().code != 0 || response.body().data == null) {
                    return;
                }
                if ("ok".equals(response.body().data)) {
                    checkPassed = true;
                } else {
                    checkPassed = false;
                }
            }
        });
        return this.checkPassed;
    }

    protected abstract void setContentLayout();

    public interface LoadingView {
        void hide();

        void show();
    }

    // Ignore the system font scale
    @Override 
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any scale other than 1.0, such as 1.3, is undone by applying a default configuration to
        // these resources, so sp text renders as at 1.0. setToDefaults resets every configuration
        // field, not only fontScale.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public ImmersionBar getImmersionBar() {
        return this.immersionBar;
    }

    @Override 
    public void onConfigurationChanged(Configuration configuration) {
        if (configuration.fontScale != 1.0f) {
            // Called only for its side effect of resetting the font scale.
            getResources();
        }
        super.onConfigurationChanged(configuration);
    }

    @Override 
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityStack.getInstance().addActivity(this);
        this.context = this;
        this.mContext = this;
        setContentLayout();
        // The result may be null. In that case no view is attached, and both presenter fields stay
        // null.
        T basePresenter = (T) GenericUtils.getGenericClass(this, 0);
        this.presenter = basePresenter;
        this.mPresenter = basePresenter;
        if (basePresenter != null) {
            basePresenter.attachView(this);
        }
        // Binding must follow setContentLayout so that the annotated views exist in the content.
        ButterKnife.bind(this);
        this.immersionBar = ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).setOnKeyboardListener(keyboardListener).statusBarDarkFont(true, 0.2f).keyboardEnable(true);
        this.immersionBar.init();
        this.loadingDialog2 = LoadingManager.create(this);
        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        T basePresenter = this.presenter;
        if (basePresenter != null) {
            // Detaching stops the presenter's pending work before the activity is gone.
            basePresenter.detachView();
        }
        if (this.immersionBar != null) {
            ImmersionBar.destroy(this, null);
        }
        if (this.loadingDialog2 != null) {
            this.loadingDialog2.forceDismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showLoading2() {
        if (loadingDialog2 != null) {
            loadingDialog2.show();
        }
    }

    protected void setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    // The names some screens call for showLoading2 and hideKeyboard
    public void showLoading() {
        showLoading2();
    }

    public void hideSoftKeyboard(Context context, EditText editText) {
        hideKeyboard(context, editText);
    }
}
