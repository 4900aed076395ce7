/*
 * Drives the drug-search screen. Each public method starts one model request and subscribes a
 * ResultSubscriber, built with a Gson TypeToken for that call's payload, then adds the
 * subscription to the inherited subscriptions collection. Results reach the view in three ways:
 * handleData passes the parsed payload, onRequestFinished triggers a matching *Finished view
 * callback, and some calls show a toast with result.msg for server codes. The cart and buy-now
 * subscribers pass true as the third constructor argument, and the others pass false.
 */
package com.sellalin.user.ui.search;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.DrugListInfo;
import com.sellalin.user.bean.DrugManualBean;
import com.sellalin.user.bean.DrugManualReq;
import com.sellalin.user.bean.DrugReq;
import com.sellalin.user.bean.DrugTypeListBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.buymedical.bean.OrderBean;
import com.sellalin.user.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

public class DrugSearchPresenter extends BasePresenterImpl<DrugSearchContract.DrugSearchView> {
    /**
     * Stateless model created once per presenter and shared by every request method.
     */
    DrugSearchModel model = new DrugSearchModel();

    public void loadDrugList(int pageIndex, int pageSize) {
        // The anonymous TypeToken subclass keeps the full generic type, so the response can be
        // parsed as Result<List<DrugListInfo>> rather than a raw list.
        Type type = new TypeToken<Result<List<DrugListInfo>>>() {
        }.getType();
        // This requests the commonly-used drug list through requestCommonlyDrugs, not the search
        // endpoint.
        subscriptions.add(model.requestCommonlyDrugs(pageIndex, pageSize)
                .subscribe(new ResultSubscriber<List<DrugListInfo>>(this, type, false) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onCommonlyDrugsFinished();
                    }

                    @Override
                    public void handleData(List<DrugListInfo> listResp) {
                        view.showDrugList(listResp);
                    }
                }));
    }

    public void deleteCommonlyUsedDrug(String drugId) {
        Type type = new TypeToken<Result<Object>>() {
        }.getType();
        // Removal reaches the view twice. onRemoved receives the payload from handleData, and
        // onDeleteCommonlyFinished is called after the request finishes.
        subscriptions.add(model.requestDeleteCommonDrug(drugId).subscribe(new ResultSubscriber<Object>(this, type, false) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onDeleteCommonlyFinished();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                // Only non-zero codes show the server message. The view is notified through
                // handleData and onDeleteCommonlyFinished.
                if (result.code != 0) {
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object listResp) {
                view.onRemoved(listResp);
            }
        }));
    }


    public void submitCartItem(String drugId) {
        Type type = new TypeToken<Result<Object>>() {
        }.getType();
        // Any non-zero code shows result.msg, and onAddToCartFinished is called once the request
        // finishes.
        subscriptions.add(model.requestAddToCart(drugId).subscribe(new ResultSubscriber<Object>(this, type, true) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onAddToCartFinished();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                if (result.code != 0) {
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object listResp) {
                view.onCartAdded(listResp);
            }
        }));
    }

    public void buyNow(String drugId, String version) {
        Type type = new TypeToken<Result<OrderBean>>() {
        }.getType();
        subscriptions.add(model.requestBuyNow(drugId, version).subscribe(new ResultSubscriber<OrderBean>(this, type, true) {
            @Override
            public void showServerMessage(Result<OrderBean> result) {
                super.showServerMessage(result);
                view.handleOrderResult(result);
            }

            @Override
            public void onResultReceived(Result<OrderBean> result) {
                super.onResultReceived(result);
                // Only code 1 shows a toast here. Other non-zero codes produce no toast from this
                // override and rely on showServerMessage and handleOrderResult.
                if (result.code == 1) {
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(OrderBean listResp) {
                // The parsed OrderBean goes straight to openOrderPay.
                view.openOrderPay(listResp);
            }
        }));
    }

    public void searchDrugs(DrugReq reqVo) {
        Type type = new TypeToken<Result<List<DrugListInfo>>>() {
        }.getType();
        // Search results use showSearchResults and onSearchFinished, separate from the
        // commonly-used list callbacks, so the view can tell the two lists apart.
        subscriptions.add(model.requestDrugList(reqVo).subscribe(new ResultSubscriber<List<DrugListInfo>>(this, type, false) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onSearchFinished();
            }

            @Override
            public void handleData(List<DrugListInfo> listResp) {
                view.showSearchResults(listResp);
            }
        }));
    }

    public void loadDrugManual(DrugManualReq reqVo) {
        Type type = new TypeToken<Result<List<DrugManualBean>>>() {
        }.getType();
        // The manual rows arrive in server order, which is the order DrugManualAdapter needs to
        // place its headings and notices.
        subscriptions.add(model.requestDrugManual(reqVo).subscribe(new ResultSubscriber<List<DrugManualBean>>(this, type, false) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onDrugManualFinished();
            }

            @Override
            public void handleData(List<DrugManualBean> listResp) {
                view.showDrugManual(listResp);
            }
        }));
    }


    public void loadDrugTypes() {
        Type type = new TypeToken<Result<List<DrugTypeListBean>>>() {
        }.getType();
        subscriptions.add(model.requestDrugTypes().subscribe(new ResultSubscriber<List<DrugTypeListBean>>(this, type, false) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onDrugTypesFinished();
            }

            @Override
            public void handleData(List<DrugTypeListBean> listResp) {
                view.showDrugTypes(listResp);
            }
        }));
    }

    /**
     * tip is final so the anonymous subscriber can capture it and pass it back in
     * onOrderVersion.
     */
    public void loadOrderVersion(final String tip) {
        Type type = new TypeToken<Result<Object>>() {
        }.getType();
        subscriptions.add(model.requestOrderVersion().subscribe(new ResultSubscriber<Object>(this, type, false) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onOrderVersionFinished();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                // Success is reported from here with the raw Result and the caller's tip, while
                // any other code only shows result.msg.
                if (result.code == 0) {
                    view.onOrderVersion(result, tip);
                } else {
                    ToastUtil.showAppToast(result.msg);
                }
            }

            // handleData does nothing for this request; the view hears about a successful version
            // check only through onOrderVersion.
            @Override
            public void handleData(Object listResp) {
            }
        }));

    }

    public void saveCommonlyUsedDrug(String drugId) {
        Type type = new TypeToken<Result<Object>>() {
        }.getType();
        subscriptions.add(model.requestSaveCommonDrug(drugId).subscribe(new ResultSubscriber<Object>(this, type, false) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onSaveCommonlyFinished();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                // Non-zero codes show the server message; onSaveCommonlyFinished still runs when the
                // request finishes.
                if (result.code != 0) {
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object listResp) {
                // onCommonlyAdded receives the save payload, and onSaveCommonlyFinished is called
                // once the request finishes.
                view.onCommonlyAdded(listResp);
            }
        }));

    }
}
