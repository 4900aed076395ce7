/*
 * Runs the shop screen's requests. Each method subscribes to a ShopModel Observable and keeps the
 * subscription in mRxManage. A TypeToken tells the subscriber which Result type to parse. Outcomes
 * go to the attached view through mView.
 */
package com.sellalin.user.ui.shop;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.RxBasePresenter;
import com.sellalin.user.bean.DrugBean;
import com.sellalin.user.bean.DrugList;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.StoreShopBean;
import com.sellalin.user.http.HttpSubscriber;
import com.sellalin.user.http.HttpSubscriber1;

import java.util.List;

public class ShopPresenter extends RxBasePresenter<ShopContract.IShopView> {

    ShopModel mShopModel = new ShopModel();
    public void getStoreShop(String name, boolean isAnim) {
        mRxManage.add(mShopModel.getShopStoreList(name)
                .subscribe(new HttpSubscriber1<List<StoreShopBean>>(this, new TypeToken<Result<List<StoreShopBean>>>() {
                }.getType(),isAnim) {
                    // Only the two-argument success reaches the view, after the base handling
                    // runs. The one-argument overload below is empty, so the list reaches the view
                    // only through this path.
                    @Override
                    public void success(Result<List<StoreShopBean>> result,List<StoreShopBean> list) {
                        super.success(result,list);
                        mView.getShopStoreListSuccess(result,list);
                    }

                    @Override
                    public void success(List<StoreShopBean> list) {

                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.getShopStoreListFail();
                    }
                }));
    }

    /**
     * On success the parsed DrugBean goes to the view. A failure that reaches fail only runs the
     * base handling and tells the view nothing. A result reported through bfail is passed to
     * getDrugFail so the view can read it.
     */
    public void getShopInfo(String storeId, List<DrugList> drugList, boolean isAnim) {
        mRxManage.add(mShopModel.getDrugInfoList( storeId,  drugList)
                .subscribe(new HttpSubscriber1<DrugBean>(this, new TypeToken<Result<DrugBean>>() {
                }.getType(),isAnim) {
                    @Override
                    public void success(DrugBean bean) {
                        mView.getDrugInfoSuccess(bean);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                    }

                    @Override
                    public void bfail(Result<DrugBean> result) {
                        super.bfail(result);
                        mView.getDrugFail(result);
                    }
                }));

    }

    /**
     * Uses HttpSubscriber rather than HttpSubscriber1, so there is no isAnim flag. The reply is
     * typed as Object and passed to the view as received.
     */
    public void deleteAddress(String addressId) {
        mRxManage.add(mShopModel.deleteAddress(addressId)
                .subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void success(Object data) {
                        mView.deleteAddressSuccess(data);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.deleteAddressFail();
                    }
                }));
    }
}
