/*
 * Declares the contract between a drug search screen and its data source. IDrugView has a success
 * and a failure callback for each of the nine requests that IDrugModel declares, and every model
 * request returns an rx Observable of the raw String response. DrugPresenter calls the model and
 * routes each decoded result to the matching view callback, so a new request needs a model method,
 * a callback pair and a presenter method added together.
 */
package com.sellalin.user.ui.search;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.bean.DrugListInfo;
import com.sellalin.user.bean.DrugManualBean;
import com.sellalin.user.bean.DrugManualReq;
import com.sellalin.user.bean.DrugReq;
import com.sellalin.user.bean.DrugTypeListBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.ui.buymedical.bean.OrderBean;

import java.util.List;

public interface DrugContract {
    interface IDrugView extends BaseView{
        void getDrugListSuccess(List<DrugListInfo> data);
        void getDrugListFail();
        void getDrugManualSuccess(List<DrugManualBean> data);
        void getDrugManualFail();
        void getDrugTypeListSuccess(List<DrugTypeListBean> data);
        void getDrugTypeListFail();
        void saveCyySuccess(Object data);
        void saveCyyFail();
        void deleteCyySuccess(Object data);
        void deleteCyyFail();
        void drugShopAddCartDrugIdSuccess(Object data);
        void drugShopAddCartDrugIdFail();
        /**
         * The request itself takes no arguments; flag is whatever the presenter's caller passed
         * in, handed back unchanged with the Result.
         */
        void getRequestVersionSuccess(Result<Object> data, String flag);
        void getRequestVersionFail();
        void drugShopBuyNowDrugidSuccessSuccess(OrderBean data);
        /**
         * Unlike the other failure callbacks, which take nothing, this one receives the whole
         * Result.
         */
        void drugShopBuyNowDrugidSuccessFail(Result<OrderBean> data);
        void commonlyDrugListSuccess(List<DrugListInfo> data);
        void commonlyDrugListFail();
        }


    /**
     * The abstract methods have no access modifier, so they are package-private: only code in this
     * package can implement or call them.
     */
    abstract class IDrugModel extends BaseModel{

        abstract rx.Observable<String> getDrugList(DrugReq info);

        abstract rx.Observable<String> getDrugManual(DrugManualReq info);

        abstract rx.Observable<String> getDrugTypeList();

        abstract rx.Observable<String> saveCyy(String info);

        abstract rx.Observable<String> deleteCyy(String info);

        abstract rx.Observable<String> drugShopAddCartDrugIdSuccess(String info);

        abstract rx.Observable<String> getRequestVersion();

        abstract rx.Observable<String> drugShopBuyNowDrugidSuccess(String drugId,String version);

        abstract rx.Observable<String> commonlyDrugList(int startPage, int pageSize);
    }
}
