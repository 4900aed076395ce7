/*
 * Runs the two department requests and hands the results to the view. Each subscription is added
 * to rxManager, and ResultSubscriber parses the response with the given TypeToken before
 * handleData receives the payload.
 */
package com.sellalin.user.ui.account.pushstting.addpushdepartment;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DepartmentNameBean;

import java.util.List;

public class AddPushDepartmentPresenter extends BasePresenterImpl<AddPushDepartmentContract.AddPushDepartmentView> {
    DepartmentRepositoryImpl repository = new DepartmentRepositoryImpl();

    /**
     * The name passed in goes back to onAddSuccess as showData, because the response body is typed
     * only as Object.
     */
    public void addDepartment(final String mDepartment) {
        rxManager.add(repository.createAddObservable(mDepartment)
                .subscribe(new ResultSubscriber<Object>(AddPushDepartmentPresenter.this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onAddComplete();
                    }

                    @Override
                    public void handleData(Object data) {
                        view.onAddSuccess(data, mDepartment);
                    }
                }));
    }

    public void loadDepartments() {
        rxManager.add(repository.createListObservable()
                .subscribe(new ResultSubscriber<List<DepartmentNameBean>>(AddPushDepartmentPresenter.this, new TypeToken<Result<List<DepartmentNameBean>>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onLoadComplete();
                    }

                    @Override
                    public void handleData(List<DepartmentNameBean> data) {
                        view.showDepartments(data);
                    }
                }));
    }
}
