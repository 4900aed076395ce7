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
 * the subscription to the inherited disposables container, then passes results to the view.
 */
public class AccountPresenter extends BasePresenterImpl<AccountContract.AccountView> {

    AccountModelImpl repository;

    public AccountPresenter() {
        repository = new AccountModelImpl();
    }

    public void loadNeedsNum() {
        // The trailing false is handed to ResultSubscriber as its flag, like isNecessary in
        // loadPerson. Calls without a third argument get that class's default.
        disposables.a(repository.fetchPatientList()
                .s5(new ResultSubscriber<NeedsNumBean>(this, new TypeToken<Result<NeedsNumBean>>() {
                }.getType(), false) {
                    @Override
                    public void onRequestFinished() {
                        // super runs before the view hook, so the base handling finishes before
                        // the view reacts to the end of the request.
                        super.onRequestFinished();
                        view.b4();
                    }

                    @Override
                    public void onResultReceived(Result<NeedsNumBean> result) {
                        super.onResultReceived(result);
                    }

                    @Override
                    public void handleData(NeedsNumBean result) {
                        view.g4(result);
                    }
                }));
    }

    public void loadFriendCode(FriendCodeReq mFriendCodeReq) {
        disposables.a(repository.fetchFriendCode(mFriendCodeReq)
                .s5(new ResultSubscriber<FriendCodeBean>(this, new TypeToken<Result<FriendCodeBean>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.H4();
                    }


                    @Override
                    public void handleData(FriendCodeBean result) {
                        view.g2(result);
                    }
                }));
    }

    public void loadAccountInfo() {
        disposables.a(repository.fetchPersonInfo()
                .s5(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.s8();
                    }

                    // super is not called here. The whole Result, with its code and msg, goes to
                    // view.i2, which leaves handleData empty.
                    @Override
                    public void onResultReceived(Result<Object> result) {
                        view.i2(result);
                    }

                    @Override
                    public void handleData(Object result) {
                    }
                }));
    }

    public void loadNeedsNumList() {
        disposables.a(repository.fetchCertificate()
                .s5(new ResultSubscriber<NeedsNumBean>(this, new TypeToken<Result<NeedsNumBean>>() {
                }.getType(), false) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.v2();
                    }

                    @Override
                    public void handleData(NeedsNumBean result) {
                        view.l3(result);
                    }
                }));
    }

    public void loadOwQuantity() {
        disposables.a(repository.fetchNeedsNum()
                .s5(new ResultSubscriber<OwQuantityBean>(this, new TypeToken<Result<OwQuantityBean>>() {
                }.getType(), false) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.f2();
                    }

                    @Override
                    public void onResultReceived(Result<OwQuantityBean> result) {
                        super.onResultReceived(result);
                    }

                    @Override
                    public void handleData(OwQuantityBean result) {
                        view.u2(result);
                    }
                }));
    }

    public void loadIllnessBase() {
        disposables.a(repository.fetchOwQuantity()
                .s5(new ResultSubscriber<IllnessBaseReq>(this, new TypeToken<Result<IllnessBaseReq>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.E5();
                    }


                    @Override
                    public void handleData(IllnessBaseReq result) {
                        view.E3(result);
                    }
                }));
    }

    public void loadPatientCertificate() {
        disposables.a(repository.fetchPatientInfo()
                .s5(new ResultSubscriber<PatientCertificateBean>(this, new TypeToken<Result<PatientCertificateBean>>() {
                }.getType(), false) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.c5();
                    }

                    @Override
                    public void handleData(PatientCertificateBean result) {
                        view.I3(result);
                    }
                }));
    }

    /**
     * key is passed on unchanged. Nothing here checks it for null or empty.
     */
    public void submitCode(String key) {
        disposables.a(repository.fetchPersonByKey(key)
                .s5(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType(), false) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.X6();
                    }

                    @Override
                    public void handleData(Object result) {
                        view.Q2(result);
                    }
                }));
    }

    public void loadPerson(boolean isNecessary) {
        disposables.a(repository.fetchAccountStatus()
                .s5(new ResultSubscriber<PersonBean>(this, new TypeToken<Result<PersonBean>>() {
                }.getType(), isNecessary) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.o6();
                    }


                    @Override
                    public void handleData(PersonBean result) {
                        view.j3(result);
                    }
                }));
    }

    public void loadPersonInfo(boolean isNecessary) {
        // ResultSubscriber2 reports through onFailure and onData instead of onRequestFinished and
        // handleData. So view.P4 runs only on the failure path, not after every request.
        disposables.a(repository.fetchFriendList()
                .s5(new ResultSubscriber2<PersonBean>(this, new TypeToken<Result<PersonBean>>() {
                }.getType(), isNecessary) {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        view.P4();
                    }

                    @Override
                    public void onData(PersonBean result) {
                        view.B6(result);
                    }
                }));
    }

    public void saveIllnessBase(IllnessBaseReq mIllnessBaseReq) {
        disposables.a(repository.submitIllness(mIllnessBaseReq)
                .s5(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.e1();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        // super is skipped. Only code 0 reaches the view; any other code shows
                        // result.msg as a toast, and the view gets no callback from this method.
                        if (result.code == 0) {
                            view.x7(result);
                        } else {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object result) {
                    }
                }));
    }
}
