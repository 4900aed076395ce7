/*
 * Loads and saves account-screen data through one AccountModelImpl and hands each outcome to the
 * AccountView. Every public method has the same shape: it calls one repository method and
 * subscribes with an anonymous ResultSubscriber, or ResultSubscriber2 in loadPersonInfo, built
 * with a TypeToken for the expected Result type. It then adds the returned subscription to the
 * inherited container. Most overrides call super first and then one view callback, so the base
 * subscriber's own handling runs before the view hears of it. The onResultReceived overrides in
 * loadAccountInfo, saveIllnessBase and logout skip super and handle the raw Result themselves. The
 * methods share only repository and view, and nothing here orders them.
 */
package com.sellalin.user.ui.account;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.FriendCodeBean;
import com.sellalin.user.bean.FriendCodeReq;
import com.sellalin.user.bean.IllnessBaseReq;
import com.sellalin.user.bean.NeedsNumBean;
import com.sellalin.user.bean.OwQuantityBean;
import com.sellalin.user.bean.PatientCertificateBean;
import com.sellalin.user.bean.PersonBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.network.ResultSubscriber2;
import com.sellalin.user.util.ToastUtil;

/**
 * Presenter for the account screen. Each load method subscribes to one repository call and adds
 * the subscription to the inherited subscriptions container, then passes results to the view.
 */
public class AccountPresenter extends BasePresenterImpl<AccountContract.AccountView> {

    /**
     * Created once in the constructor and used by every load and save method, so each presenter
     * instance works through a single model.
     */
    AccountModelImpl repository;

    public AccountPresenter() {
        repository = new AccountModelImpl();
    }

    public void loadNeedsNum() {
        // The anonymous TypeToken subclass keeps the full generic type Result<NeedsNumBean> at
        // runtime, which erasure would otherwise drop. The same pattern repeats below with each
        // method's bean type.
        subscriptions.add(repository.fetchFbStatusNum()
                .subscribe(new ResultSubscriber<NeedsNumBean>(this, new TypeToken<Result<NeedsNumBean>>() {
                }.getType(), false) {
                    // super.onRequestFinished runs before the view callback, so the base class
                    // finishes its own handling before onPatientListEmpty reaches the view.
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onPatientListEmpty();
                    }

                    @Override
                    public void onResultReceived(Result<NeedsNumBean> result) {
                        super.onResultReceived(result);
                    }

                    // Receives only the unwrapped NeedsNumBean. fetchNeedsNum in loadNeedsNumList
                    // yields the same type but reports to onNeedsNumLoaded instead.
                    @Override
                    public void handleData(NeedsNumBean result) {
                        view.onNeedsStatusNumLoaded(result);
                    }
                }));
    }

    public void loadFriendCode(FriendCodeReq mFriendCodeReq) {
        // Unlike loadNeedsNum, this subscriber is built without the third boolean argument, so the
        // base class's two-argument constructor is used.
        subscriptions.add(repository.fetchFriendCode(mFriendCodeReq)
                .subscribe(new ResultSubscriber<FriendCodeBean>(this, new TypeToken<Result<FriendCodeBean>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onLoadFailed();
                    }


                    @Override
                    public void handleData(FriendCodeBean result) {
                        view.onFriendCodeLoaded(result);
                    }
                }));
    }

    /**
     * The response is typed as Object because no bean is read from it.
     */
    public void loadAccountInfo() {
        subscriptions.add(repository.fetchPerfectStep()
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onDataEmpty();
                    }

                    // super is not called here. The whole Result, with its code and msg, goes to
                    // view.onResultReceived, which leaves handleData empty.
                    @Override
                    public void onResultReceived(Result<Object> result) {
                        view.onResultReceived(result);
                    }

                    @Override
                    public void handleData(Object result) {
                    }
                }));
    }

    public void loadNeedsNumList() {
        subscriptions.add(repository.fetchNeedsNum()
                .subscribe(new ResultSubscriber<NeedsNumBean>(this, new TypeToken<Result<NeedsNumBean>>() {
                }.getType(), false) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onNetworkError();
                    }

                    @Override
                    public void handleData(NeedsNumBean result) {
                        view.onNeedsNumLoaded(result);
                    }
                }));
    }

    public void loadOwQuantity() {
        subscriptions.add(repository.fetchOwQuantity()
                .subscribe(new ResultSubscriber<OwQuantityBean>(this, new TypeToken<Result<OwQuantityBean>>() {
                }.getType(), false) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onUploadFinished();
                    }

                    @Override
                    public void onResultReceived(Result<OwQuantityBean> result) {
                        super.onResultReceived(result);
                    }

                    @Override
                    public void handleData(OwQuantityBean result) {
                        view.onQuantityLoaded(result);
                    }
                }));
    }

    public void loadIllnessBase() {
        subscriptions.add(repository.fetchPatientBasicInfo()
                .subscribe(new ResultSubscriber<IllnessBaseReq>(this, new TypeToken<Result<IllnessBaseReq>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onCancel();
                    }


                    @Override
                    public void handleData(IllnessBaseReq result) {
                        view.onIllnessBaseLoaded(result);
                    }
                }));
    }

    public void loadPatientCertificate() {
        subscriptions.add(repository.fetchPatientCertificate()
                .subscribe(new ResultSubscriber<PatientCertificateBean>(this, new TypeToken<Result<PatientCertificateBean>>() {
                }.getType(), false) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onDeleteSuccess();
                    }

                    @Override
                    public void handleData(PatientCertificateBean result) {
                        view.onCertificateLoaded(result);
                    }
                }));
    }

    /**
     * status is passed on unchanged. Nothing here checks it for null or empty.
     */
    public void loadCouponCount(String status) {
        // The Object payload goes to onObjectLoaded as it stands, so the view must know the shape
        // that the coupon-count call returns.
        subscriptions.add(repository.fetchCouponCount(status)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType(), false) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onCouponCountFinished();
                    }

                    @Override
                    public void handleData(Object result) {
                        view.onObjectLoaded(result);
                    }
                }));
    }

    /**
     * isNecessary is forwarded as the subscriber's third constructor argument. The caller chooses
     * here a value that other methods fix at false or leave out.
     */
    public void loadPerson(boolean isNecessary) {
        subscriptions.add(repository.fetchPatientInfo()
                .subscribe(new ResultSubscriber<PersonBean>(this, new TypeToken<Result<PersonBean>>() {
                }.getType(), isNecessary) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onRefresh();
                    }


                    @Override
                    public void handleData(PersonBean result) {
                        view.onPersonDetail(result);
                    }
                }));
    }

    public void loadPersonInfo(boolean isNecessary) {
        // ResultSubscriber2 reports through onFailure and onData instead of onRequestFinished and
        // handleData. So view.onRetryComplete runs only on the failure path, not after every request.
        subscriptions.add(repository.fetchPersonInfo()
                .subscribe(new ResultSubscriber2<PersonBean>(this, new TypeToken<Result<PersonBean>>() {
                }.getType(), isNecessary) {
                    // super.onFailure runs first, so the base handling of the failure completes
                    // before the view is told.
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        view.onRetryComplete();
                    }

                    @Override
                    public void onData(PersonBean result) {
                        view.onPersonInfoLoaded(result);
                    }
                }));
    }

    public void saveIllnessBase(IllnessBaseReq mIllnessBaseReq) {
        subscriptions.add(repository.submitIllness(mIllnessBaseReq)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onSaveSuccess();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        // super is not called, so the base handling of the Result is skipped. For
                        // example, code 0 sends the whole Result to view.onResultReceived, while
                        // code 1 only shows result.msg as a toast and this method tells the view
                        // nothing.
                        if (result.code == 0) {
                            view.onResultReceived(result);
                        } else {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object result) {
                    }
                }));
    }

    /**
     * SettingActivity's logout: the whole Result goes to view.onLogoutSuccess, which clears the
     * session and opens the login screen.
     */
    public void logout() {
        subscriptions.add(repository.fetchLogout()
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    // Besides the empty handleData, only onResultReceived is overridden, so
                    // onRequestFinished keeps its base behaviour and no extra view callback runs
                    // there.
                    @Override
                    public void onResultReceived(Result<Object> result) {
                        view.onLogoutSuccess(result);
                    }

                    @Override
                    public void handleData(Object result) {
                    }
                }));
    }
}
