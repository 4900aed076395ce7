/*
 * Declares both sides of the shop screen: the view callbacks a presenter calls with results, and
 * the model calls that each return the server reply as an Observable of raw String for the
 * presenter to parse.
 */
package com.sellalin.user.ui.shop;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.bean.DrugBean;
import com.sellalin.user.bean.DrugList;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.StoreShopBean;

import java.util.List;

import rx.Observable;

public interface ShopContract {

    interface IShopView extends BaseView{
        void getShopStoreListSuccess(Result<List<StoreShopBean>> result,List<StoreShopBean> list);
        void getShopStoreListFail();
        void getDrugFail(Result<DrugBean> result);
        void getDrugInfoSuccess(DrugBean bean);
        void deleteAddressSuccess(Object data);
        void deleteAddressFail();
    }


    /**
     * The methods are package-private, so only code in this package can call them.
     */
    abstract class IShopBindModel extends BaseModel {
        abstract Observable<String> getShopStoreList(String name);
        abstract Observable<String> getDrugInfoList(String storeId, List<DrugList> drugList);
        abstract Observable<String> deleteAddress(String addressId);
    }

}
