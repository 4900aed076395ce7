/*
 * Groups the pieces of the address screens: a view interface that the presenter calls back, and
 * two abstract model bases whose methods each return an Observable of the raw String response.
 * AddressPresenter drives AddressModelImpl, which is an AddressModel, and reports to an
 * AddressView such as AddressManagerActivity.
 */
package com.sellalin.user.ui.account.address;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.AddAddressReq;
import com.sellalin.user.ui.buymedical.bean.AddressBean;

import java.util.List;

import rx.Observable;

public interface AddressContract {

    /**
     * The presenter calls the methods ending in Start after a request has finished, not before it
     * begins. The other methods deliver the parsed payload.
     */
    interface AddressView extends BaseView {

        void onAddressDetailStart();

        void onSaveAddressStart();

        void onAddAddressStart();

        void onSaveAddressSuccess(Object addressBean);

        void onAddressListStart();

        void onAddressDetailSuccess(AddressBean addressBean);

        void onAddAddressSuccess(Object s);

        void showAddressList(List<AddressBean> beanList);

    }

    /**
     * The abstract methods are package-private, so only classes in this package can implement
     * them; AddressModelImpl is one.
     */
    abstract class AddressModel extends RxHelper{

        abstract Observable<String> addAddress(AddAddressReq regReq);

        abstract Observable<String> getAddressList();

        abstract Observable<String> updateAddress(AddAddressReq regReq);

        abstract Observable<String> getAddress(String id);
    }

    /**
     * This base builds on BaseModel rather than RxHelper. Its four methods take a request or an
     * address id and return raw String responses.
     */
    abstract class IAddressBindModel extends BaseModel {

        abstract Observable<String> getAddressList();

        abstract Observable<String> addAddress(AddAddressReq req);

        abstract Observable<String> getQueryAddress(String addressId);

        abstract Observable<String> getEditAddress(AddAddressReq req);
    }
}
