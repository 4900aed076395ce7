/*
 * Runs each medical record operation for the detail screen and reports back through
 * MedicalDetailView. Every public method follows one pattern: it calls the matching model request,
 * subscribes with a ResultSubscriber that is given a type token for parsing the string, and adds
 * the subscription to subscriptions. The subscriber shows result.msg as a toast when the code is
 * 1, hands the parsed data to the operation's onX callback, and calls its showXLoading hook from
 * onRequestFinished. Only loadDetail parses into a typed bean; the other methods take Object.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail.mvp;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.account.familymedical.bean.MedicalDetailReq;
import com.sellalin.user.ui.account.familymedical.bean.MedicalInfoBean;
import com.sellalin.user.util.ToastUtil;

import okhttp3.RequestBody;

public class MedicalDetailPresenter extends BasePresenterImpl<MedicalDetailContract.MedicalDetailView> {
    /**
     * Created with the presenter, so every operation shares one model instance.
     */
    MedicalDetailModelImpl model = new MedicalDetailModelImpl();

    /**
     * Sends the whole record as a MedicalDetailReq. onUpdateSuccess receives the response data
     * untyped.
     */
    public void updateRecord(MedicalDetailReq requestBody) {

        // The anonymous TypeToken subclass keeps the Result<Object> generic type at runtime, so
        // ResultSubscriber can parse the string body into it.
        subscriptions.add(model.requestUpdate(requestBody).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                // super runs first, so the base completion handling happens before the view hook
                // is called.
                super.onRequestFinished();
                view.showUpdateLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                // The base handling runs before the code check, so a code of 1 adds a toast of
                // result.msg on top of whatever the base class does.
                super.onResultReceived(result);
                if (result.code == 1) {
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object o) {
                view.onUpdateSuccess(o);

            }
        }));
    }

    /**
     * Deletes by record id. The view learns of success only through onDeleteSuccess, which
     * receives whatever data the response carries.
     */
    public void deleteRecord(String id) {

        subscriptions.add(model.requestDeleteRecord(id).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showDeleteLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                if (result.code == 1) {
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object data) {
                view.onDeleteSuccess(data);

            }
        }));
    }

    /**
     * Loads one record by id. The type token targets Result<MedicalInfoBean>, so onDetailLoaded
     * receives a typed bean rather than Object.
     */
    public void loadDetail(String id) {

        subscriptions.add(model.requestDetail(id).subscribe(new ResultSubscriber<MedicalInfoBean>(this, new TypeToken<Result<MedicalInfoBean>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showDetailLoading();
            }

            @Override
            public void onResultReceived(Result<MedicalInfoBean> result) {
                super.onResultReceived(result);
                if (result.code == 1) {
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(MedicalInfoBean data) {
                view.onDetailLoaded(data);

            }
        }));
    }

    /**
     * Each of the remaining methods takes a RequestBody built by the caller and passes it
     * unchanged to the model.
     */
    public void saveInspection(RequestBody body) {

        subscriptions.add(model.requestSaveInspection(body).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showSaveInspectionLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                if (result.code == 1) {
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object data) {
                view.onInspectionSaved(data);
            }
        }));

    }

    /**
     * saveMedication and updateIllnessState use different endpoints and report through different
     * callbacks, onMedicationSaved and onIllnessStateUpdated.
     */
    public void saveMedication(RequestBody body) {

        subscriptions.add(model.requestSaveMedication(body).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                // Each operation calls its own loading hook, so the view can tell which operation
                // finished.
                view.showSaveMedicationLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                if (result.code == 1) {
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object data) {
                view.onMedicationSaved(data);
            }
        }));
    }

    /**
     * This method takes no id, so any record identifier has to travel inside the body.
     */
    public void updateIllnessState(RequestBody body) {

        subscriptions.add(model.requestUpdateIllnessState(body).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showUpdateIllnessStateLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                if (result.code == 1) {
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object data) {
                view.onIllnessStateUpdated(data);
            }
        }));
    }

    /**
     * The update methods mirror the save ones but report through onInspectionUpdated and
     * onMedicationUpdated, each with its own loading hook.
     */
    public void updateInspection(RequestBody body) {

        subscriptions.add(model.requestUpdateInspection(body).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showUpdateInspectionLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                if (result.code == 1) {
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object data) {
                view.onInspectionUpdated(data);
            }
        }));
    }

    /**
     * Follows the same flow as updateInspection, using the medication endpoint and the medication
     * callbacks.
     */
    public void updateMedication(RequestBody body) {

        subscriptions.add(model.requestUpdateMedication(body).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showUpdateMedicationLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                if (result.code == 1) {
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object data) {
                view.onMedicationUpdated(data);
            }
        }));
    }
    /**
     * saveIllnessState and saveInspection also use separate endpoints and separate view callbacks.
     */
    public void saveIllnessState(RequestBody body) {

        // Reports through onIllnessStateSaved, which is distinct from the onIllnessStateUpdated
        // callback used by updateIllnessState.
        subscriptions.add(model.requestSaveIllnessState(body).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showSaveIllnessStateLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                if (result.code == 1) {
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object data) {
                view.onIllnessStateSaved(data);
            }
        }));
    }
}
