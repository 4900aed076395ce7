/*
 * Runs the screen's two requests for its view. Each method subscribes to a model Observable with a
 * ResultSubscriber that parses the response as Result<Object>. When the request finishes, the
 * subscriber hides the view's loading state, and it passes the data to the view's matching success
 * callback. Every subscription is added to compositeSubscription from BasePresenterImpl, which
 * holds them for the presenter.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.buymedicine;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.BuyMedicineReq;
import com.sellalin.user.util.ToastUtil;

public class BuyMedicinePresenter extends BasePresenterImpl<BuyMedicineContract.BuyMedicineView> {
    /**
     * One model instance per presenter, shared by both requests.
     */
    BuyMedicineModelImpl buyMedicineModel = new BuyMedicineModelImpl();

    //取药申请
    public void submitBuyMedicine(BuyMedicineReq buyMedicineReq) {
        compositeSubscription.add(buyMedicineModel.requestBuyMedicine(buyMedicineReq)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.hideLoading();
                    }


                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        // A result with code 1 also shows its message as a toast, on top of
                        // whatever the base onResultReceived does.
                        if(result.code == 1){
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object objectTotal) {
                        view.onBuyMedicineSuccess(objectTotal);

                    }

                }));
    }

    public void submitRemark(String filenamePross) {
        // Unlike submitBuyMedicine, this subscriber adds no toast of its own and relies on the
        // base result handling.
        compositeSubscription.add(buyMedicineModel.requestUploadedImage(filenamePross)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {

                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.hideLoading();
                    }

                    @Override
                    public void handleData(Object s) {
                        view.onRemarkSuccess(s);
                    }
                }));
    }
}
