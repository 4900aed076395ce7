/*
 * Connects a MedicalContract.View2 screen to MedicalModelImpl: each public method subscribes a
 * ResultSubscriber, built with a TypeToken for the expected Result type, to one model Observable.
 * Most subscribers override onRequestFinished to call super and then one view ...Loading method.
 * Results reach the view either through handleData, which receives the decoded data, or through an
 * overridden onResultReceived or onDataReceived that sees the whole Result. Where code is checked,
 * 0 counts as success, and in most such methods any other code shows result.msg as a toast. Extra
 * arguments such as name, type, recordId and from are captured by the subscriber and handed back
 * to the view.
 */
package com.sellalin.user.medical.mvp;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.bean.ApplicationApprovedReq;
import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DoctorApplyBean;
import com.sellalin.user.bean.DoctorApplyReq;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.HistoryReq;
import com.sellalin.user.bean.HistoryReqV3;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MessageBean;
import com.sellalin.user.bean.MyYwMoreReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.TxConfigReq;
import com.sellalin.user.bean.UpdateAllowanceReq;
import com.sellalin.user.bean.YyDetailBean;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.buymedical.bean.ShopInfoBean;
import com.sellalin.user.util.ToastUtil;

import java.util.List;

/**
 * Each public method starts one model request and routes the outcome to the view field inherited
 * from BasePresenterImpl. Every request is handed to subscriptions.add.
 */
public class MedicalPresenter extends BasePresenterImpl<MedicalContract.View2> {

    /**
     * Created with the presenter and shared by every request method below; each model call already
     * returns an Observable passed through applySchedulers.
     */
    MedicalModelImpl model = new MedicalModelImpl();

    /**
     * Uses the two-argument ResultSubscriber constructor with no loading flag, as
     * postponeReminders and updateAllowance also do.
     */
    public void addShop(ShopInfoBean reqShop) {
        subscriptions.add(model.addShop(reqShop).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                // The view's loading callback runs only after super.onRequestFinished, the order
                // every subscriber here follows except loadDetail and loadMedicationHistory, which
                // make no view call from this hook.
                view.showAddShopLoading();
            }
            @Override
            public void onResultReceived(Result<Object> result) {
                if (result.code==0) {
                    view.showAddShopResult(result);
                    ToastUtil.showAppToast("添加成功");
                } else {
                    ToastUtil.showAppToast(result.msg);
                }
            }
            @Override
            public void handleData(Object data) {
            }
        }));
    }

    /**
     * Like loadMedicationHistory, its onRequestFinished adds nothing to super, so no loading
     * callback reaches the view; the decoded data, typed only as Object, goes to showAddResult.
     */
    public void loadDetail(String doctorId) {
        subscriptions.add(model.fetchDetail(doctorId).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
            }

            @Override
            public void handleData(Object data) {
                view.showAddResult(data);
            }
        }));
    }

    /**
     * Passes a fixed true as the subscriber's third argument, so callers cannot turn it off.
     */
    public void deleteMessage(String doctorId, String hxUserName) {
        subscriptions.add(model.deleteMessage(doctorId, hxUserName).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), true) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showExchangeLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                // Base handling runs first; afterwards only code 0 reaches showExchangeResult, and
                // other codes get no view callback from here.
                super.onResultReceived(result);
                if (result.code==0) {
                    view.showExchangeResult(result);
                }
            }

            @Override
            public void handleData(Object data) {
            }
        }));
    }

    /**
     * show becomes the subscriber's third argument; the decoded allowance list goes straight to
     * showAllowances.
     */
    public void loadAllowances(CodeReq req, boolean show) {
        subscriptions.add(model.queryAllowances(req).subscribe(new ResultSubscriber<List<AllowanceBasicBean>>(this, new TypeToken<Result<List<AllowanceBasicBean>>>() {
        }.getType(), show) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showAllowancesLoading();
            }

            @Override
            public void handleData(List<AllowanceBasicBean> result) {
                view.showAllowances(result);
            }
        }));
    }

    /**
     * name and body are not declared final, so they must stay effectively final for the anonymous
     * subscriber to capture them; from, name and body are never sent with appReq.
     */
    public void submitApproval(ApplicationApprovedReq appReq, boolean showLoading,
                               String name, String body, final int from) {
        subscriptions.add(model.submitApproval(appReq).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), showLoading) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showApprovalLoading();
            }
            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                // Runs after super with no check of code, so success and failure both land in
                // showApprovalResult together with the three pass-through values.
                view.showApprovalResult(result, name, body, from);
            }
            @Override
            public void handleData(Object data) {
            }
        }));
    }

    /**
     * The request goes to the model unchanged, and the decoded DoctorApplyBean list is passed on
     * as is.
     */
    public void loadDoctorApplies(DoctorApplyReq historyReq, boolean showLoading) {
        subscriptions.add(model.queryDoctorApplies(historyReq).subscribe(new ResultSubscriber<List<DoctorApplyBean>>(this, new TypeToken<Result<List<DoctorApplyBean>>>() {
        }.getType(), showLoading) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showDoctorApplyLoading();
            }

            @Override
            public void handleData(List<DoctorApplyBean> datas) {
                view.showDoctorApplies(datas);
            }
        }));
    }

    /**
     * recordId is not part of the request; showReminder receives it beside the decoded
     * CurrentReminderBean.
     */
    public void loadReminder(HistoryReq appReq, final String recordId, boolean showLoading) {
        subscriptions.add(model.queryReminder(appReq).subscribe(new ResultSubscriber<CurrentReminderBean>(this, new TypeToken<Result<CurrentReminderBean>>() {
        }.getType(),showLoading) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showReminderLoading();
            }
            @Override
            public void handleData(CurrentReminderBean result) {
                view.showReminder(result, recordId);
            }
        }));
    }

    /**
     * The decoded DoctorListInfo list is passed on without filtering.
     */
    public void loadDoctorList(DoctorReq historyReq, boolean showLoading) {
        subscriptions.add(model.queryDoctorList(historyReq).subscribe(new ResultSubscriber<List<DoctorListInfo>>(this, new TypeToken<Result<List<DoctorListInfo>>>() {
        }.getType(), showLoading) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showDoctorListLoading();
            }

            @Override
            public void handleData(List<DoctorListInfo> result) {
                view.showDoctorList(result);
            }
        }));
    }

    /**
     * The only method that fills both onResultReceived and handleData: onResultReceived skips
     * super and hands every Result, whatever its code, to showHistoryResultFull, while handleData
     * forwards decoded data to showHistoryResult.
     */
    public void loadMedicationHistory(HistoryReq hisReq, boolean showLoading) {
        subscriptions.add(model.queryMedicationHistory(hisReq).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), showLoading) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
            }
            @Override
            public void onResultReceived(Result<Object> result) {
                view.showHistoryResultFull(result);
            }
            @Override
            public void handleData(Object data) {
                view.showHistoryResult(data);
            }
        }));
    }

    /**
     * medReq is passed to the model as is; the decoded list goes to showMedications.
     */
    public void loadMedications(DoctorReq medReq, boolean showLoading) {
        subscriptions.add(model.queryMedications(medReq).subscribe(new ResultSubscriber<List<MedicationList>>(this, new TypeToken<Result<List<MedicationList>>>() {
        }.getType(), showLoading) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showMedicationsLoading();
            }

            @Override
            public void handleData(List<MedicationList> result) {
                view.showMedications(result);
            }
        }));
    }

    /**
     * Takes no request object; showLoading is the only input.
     */
    public void loadMessages(boolean showLoading) {
        subscriptions.add(model.queryMessages().subscribe(new ResultSubscriber<List<MessageBean>>(this, new TypeToken<Result<List<MessageBean>>>() {
        }.getType(), showLoading) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showMessagesLoading();
            }
            @Override
            public void onResultReceived(Result<List<MessageBean>> result) {
                view.showMessages(result);
            }
            @Override
            public void handleData(List<MessageBean> result) {
            }
        }));
    }

    /**
     * The request goes to queryNewMedicalRecords unchanged, and its decoded list feeds
     * showNewMedicalRecords.
     */
    public void loadNewMedicalRecords(HistoryReqV3 historyReq, boolean showLoading) {
        subscriptions.add(model.queryNewMedicalRecords(historyReq).subscribe(new ResultSubscriber<List<MedicalNewListV3Bean>>(this, new TypeToken<Result<List<MedicalNewListV3Bean>>>() {
        }.getType(), showLoading) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showNewMedicalLoading();
            }
            @Override
            public void handleData(List<MedicalNewListV3Bean> result) {
                view.showNewMedicalRecords(result);
            }
        }));
    }
    /**
     * Calls the generic showLoading from onRequestFinished rather than a request-specific
     * callback, and fills showMedicalList with V3 beans.
     */
    public void loadMedicalRecordsV3(MyYwMoreReq myYwMoreReq, boolean showLoading) {
        subscriptions.add(model.queryMedicalRecordsV3(myYwMoreReq).subscribe(new ResultSubscriber<List<MedicalListV3Bean>>(this, new TypeToken<Result<List<MedicalListV3Bean>>>() {
        }.getType(), showLoading) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showLoading();
            }
            @Override
            public void handleData(List<MedicalListV3Bean> result) {
                view.showMedicalList(result);
            }
        }));
    }

    /**
     * Runs with a fixed false flag; the decoded data, typed only as Object, goes to showProfile
     * after showStatusLoading.
     */
    public void loadFollowUnreadCount() {
        subscriptions.add(model.queryFollowUnreadCount().subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), false) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showStatusLoading();
            }

            @Override
            public void handleData(Object data) {
                view.showProfile(data);
            }
        }));
    }

    /**
     * toUser reaches the model unchanged; the decoded data goes to showRecordStatus.
     */
    public void loadUnreadMessageCount(int toUser, boolean showLoading) {
        subscriptions.add(model.queryUnreadMessageCount(toUser).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), showLoading) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showRecordStatusLoading();
            }

            @Override
            public void handleData(Object record) {
                view.showRecordStatus(record);
            }
        }));
    }

    /**
     * Runs with a fixed false flag and skips super.onResultReceived; code 0 sends the whole Result
     * to showConfirmResult, while any other code toasts result.msg.
     */
    public void loadCartCount() {
        subscriptions.add(model.queryCartCount().subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), false) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showConfirmLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                if (result.code==0) {
                    view.showConfirmResult(result);
                } else {
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object data) {
            }
        }));
    }

    public void loadNoticeUnreadCount() {
        subscriptions.add(model.queryNoticeUnreadCount().subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), false) {

            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showRecordsLoading();
            }
            @Override
            public void onDataReceived(Result<Object> result, Object data) {
                super.onDataReceived(result, data);
                if (result.code==0) {
                    view.showRecordsResult(result);
                } else {
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object data) {
            }
        }));
    }


    /**
     * from is final so the subscriber can pass it back to showTxConfig unchanged.
     */
    public void loadTxConfig(TxConfigReq req, boolean showLoading, final int from) {
        subscriptions.add(model.queryTxConfig(req).subscribe(new ResultSubscriber<TxConfigReq>(this, new TypeToken<Result<TxConfigReq>>() {
        }.getType(), showLoading) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showTxConfigLoading();
            }
            @Override
            public void handleData(TxConfigReq req) {
                view.showTxConfig(req, from);
            }
        }));
    }

    /**
     * Feeds showMedicalList2 with MedicalListBean items, unlike loadMedicalRecordsV3, which feeds
     * showMedicalList.
     */
    public void loadMedicalList(HistoryReq historyReq, boolean showLoading) {
        subscriptions.add(model.queryMedicalList(historyReq).subscribe(new ResultSubscriber<List<MedicalListBean>>(this, new TypeToken<Result<List<MedicalListBean>>>() {
        }.getType(), showLoading) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showMedicalListLoading();
            }
            @Override
            public void handleData(List<MedicalListBean> result) {
                view.showMedicalList2(result);
            }
        }));
    }

    /**
     * yyId goes to the model as a plain int; the decoded YyDetailBean reaches showYyDetail.
     */
    public void loadYyDetail(final int yyId, boolean showLoading) {
        subscriptions.add(model.queryYyDetail(yyId).subscribe(new ResultSubscriber<YyDetailBean>(this, new TypeToken<Result<YyDetailBean>>() {
        }.getType(), showLoading) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showYyDetailLoading();
            }
            @Override
            public void handleData(YyDetailBean result) {
                view.showYyDetail(result);
            }
        }));
    }

    /**
     * Uses the two-argument constructor, so no loading flag is given; type rides along to the view
     * and is never sent.
     */
    public void postponeReminders(DoctorReq docReq, final String type) {
        subscriptions.add(model.postponeReminders(docReq).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showDoctorInfoLoading();
            }
            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                view.showDoctorInfoResult(result, type);
            }
            @Override
            public void handleData(Object data) {
            }
        }));
    }

    /**
     * Skips super.onResultReceived: code 0 sends the whole Result to showUpdateAllowanceResult
     * with no toast, while any other code toasts result.msg.
     */
    public void updateAllowance(UpdateAllowanceReq reqUpdate) {
        subscriptions.add(model.updateAllowance(reqUpdate).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showUpdateAllowanceLoading();
            }
            @Override
            public void onResultReceived(Result<Object> result) {
                if (result.code==0) {
                    view.showUpdateAllowanceResult(result);
                } else {
                    ToastUtil.showAppToast(result.msg);
                }
            }
            @Override
            public void handleData(Object data) {
            }
        }));
    }

    /**
     * Besides req, showLoading is the only argument the subscriber itself uses.
     */
    public void updateRemindStatus(DoctorReq req, boolean showLoading, final String type, final int from) {
        subscriptions.add(model.updateRemindStatus(req).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), showLoading) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showDoctorSaveLoading();
            }
            @Override
            public void handleData(Object data) {
                // type and from are never sent with the request; they only travel back to the
                // view.
                view.showDoctorSaved(data, type, from);
            }
        }));
    }

    /**
     * req is captured by the anonymous subscriber, so it must stay effectively final.
     */
    public void saveTxConfig(TxConfigReq req, boolean showLoading) {
        subscriptions.add(model.saveTxConfig(req).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), showLoading) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showTxConfigSaveLoading();
            }
            @Override
            public void handleData(Object data) {
                // The response data is discarded here.
                view.showTxConfigSaved(req);
            }
        }));
    }

}
