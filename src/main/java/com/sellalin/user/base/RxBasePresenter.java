/*
 * Base presenter that holds the attached view, builds a loading dialog from the view's host
 * activity, and collects request subscriptions in an RxManage so detachView can clear them.
 */
package com.sellalin.user.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.sellalin.user.ui.dialog.LoadingDialogManager;

public class RxBasePresenter<T extends BaseView> implements BasePresenter<T> {

    protected RxManage mRxManage = new RxManage();
    public LoadingDialogManager loading;

    public T mView;

    @Override
    public void attachView(T mView) {
        // A Fragment view supplies its activity as the dialog context; a view that is neither a
        // Fragment nor an Activity gets no dialog, leaving loading null.
        if (mView instanceof Fragment) {
            loading = LoadingDialogManager.create(((Fragment) mView).getActivity());
        } else if (mView instanceof Activity) {
            loading = LoadingDialogManager.create((Context) mView);
        }

        this.mView = mView;
    }

    @Override
    public void detachView() {
        mRxManage.clear();
    }


}
