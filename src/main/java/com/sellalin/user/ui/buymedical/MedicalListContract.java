/*
 * Declares the view callbacks and abstract model for a screen that loads more of a medicine list
 * and buys goods directly. The model returns raw String Observables. The buy failure callback
 * carries the whole Result, so the screen can inspect the server's code and message.
 */
package com.sellalin.user.ui.buymedical;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MyYwMoreReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.ui.buymedical.bean.BuyShopBean;
import com.sellalin.user.ui.buymedical.bean.OrderBean;

import java.util.List;

import rx.Observable;

public interface MedicalListContract {
    interface IMedicalListView extends BaseView {
        void getMyYwListMoreSuccess(List<MedicalListV3Bean> data);

        void getMyYwListMoreFail();

        void getBuyShopSuccess(OrderBean data);

        void getBuyShopFail(Result<OrderBean> data);


    }

    abstract class IMedicalListBindModel extends BaseModel {
        abstract Observable<String> getMyYwMoreList(MyYwMoreReq myYwReq);

        abstract Observable<String> getBuyShop(String type, BuyShopBean buyShopBean);
    }
}
