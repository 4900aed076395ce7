package com.sellalin.user.ui.search;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.DrugListInfo;
import com.sellalin.user.bean.DrugManualBean;
import com.sellalin.user.bean.DrugManualReq;
import com.sellalin.user.bean.DrugReq;
import com.sellalin.user.bean.DrugTypeListBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.ui.buymedical.bean.OrderBean;

import java.util.List;

/**
 * Contract between the drug search presenter, its view and its model.
 */
public interface DrugSearchContract {

    /**
     * Callbacks the presenter makes into the screen, one for each reply or state change.
     */
    interface DrugSearchView extends BaseView {


        void onOrderVersionFinished();

        void handleOrderResult(Result<OrderBean> mgs);
        /**
         * 展示搜索结果
         *
         * @param drugs 药品列表
         */
        void showSearchResults(List<DrugListInfo> drugs);

        /**
         * 打开订单支付
         */
        void openOrderPay(OrderBean order);

        void onAddToCartFinished();

        void onSearchFinished();

        void onSaveCommonlyFinished();

        void onDrugTypesFinished();

        void onDrugManualFinished();

        /**
         * 展示药品类型列表
         *
         * @param typeList 药品类型列表
         */
        void showDrugTypes(List<DrugTypeListBean> typeList);

        /**
         * 展示药品列表
         *
         * @param drugList 药品列表
         */
        void showDrugList(List<DrugListInfo> drugList);

        void onCommonlyDrugsFinished();

        /**
         * 药知识
         */
        void showDrugManual(List<DrugManualBean> drugLists);

        /**
         * 加入常用
         */
        void onCommonlyAdded(Object obj);

        /**
         * The reply to the order version request. result.data carries the version sent with the
         * buy-now request.
         */
        void onOrderVersion(Result<Object> result, String tip);

        /**
         * 移除常用
         */
        void onRemoved(Object obj);

        /**
         * 加入购物车
         */
        void onCartAdded(Object obj);

        void onDeleteCommonlyFinished();
    }

     /**
      * Server requests used by the presenter. Each returns rx.Observable of String.
      */
     abstract class DrugSearchModel extends RxHelper {
        abstract rx.Observable<String> requestOrderVersion();

        abstract rx.Observable<String> requestDrugList(DrugReq drugReq);

        abstract rx.Observable<String> requestSaveCommonDrug(String drugId);

         abstract rx.Observable<String> requestDrugManual(DrugManualReq drugManualReq);

         /**
          * Takes the drug id together with the order version, sent as the version header.
          */
         abstract rx.Observable<String> requestBuyNow(String drugId, String version);

         abstract rx.Observable<String> requestDeleteCommonDrug(String drugId);

         abstract rx.Observable<String> requestAddToCart(String drugId);

         abstract rx.Observable<String> requestDrugTypes();

         /**
          * Paged fetch of the commonly used drugs, using the same page and pageSize as the screen.
          */
         abstract rx.Observable<String> requestCommonlyDrugs(int page, int pageSize);
    }
}
