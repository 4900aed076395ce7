/*
 * Runs the address requests for an AddressView. Each public method takes the matching
 * AddressModelImpl Observable, subscribes a ResultSubscriber built with the expected Result type,
 * and adds the subscription to the presenter's subscriptions. The subscriber's handleData passes
 * the payload to a success callback on the view, and onRequestFinished calls the view's matching
 * Start callback after the base handling. The add and update calls also show the server message in
 * a toast when the result code is 1.
 */
package com.sellalin.user.ui.account.address;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.AddAddressReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.buymedical.bean.AddressBean;
import com.sellalin.user.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

public class AddressPresenter extends BasePresenterImpl<AddressContract.AddressView> {
    /**
     * Created together with the presenter, so every request from this presenter goes through the
     * same AddressModelImpl.
     */
    AddressModelImpl model = new AddressModelImpl();

    public void addAddress(AddAddressReq regReq) {
        // The anonymous TypeToken subclass keeps the full generic type Result<Object> at runtime,
        // which a plain class literal would lose to erasure.
        Type type = new TypeToken<Result<Object>>() {
        }.getType();
        subscriptions.add(model.addAddress(regReq).subscribe(new ResultSubscriber<Object>(this, type) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                // Called after super, so the base handling of the finished request runs before the
                // view is notified.
                view.onAddAddressStart();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                // Only code 1 shows result.msg; other codes get only the handling that the base
                // onResultReceived provides.
                if (result.code == 1) {
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object data) {
                view.onAddAddressSuccess(data);
            }
        }));
    }


    public void loadAddressList() {
        // Here the captured type is Result<List<AddressBean>>, matching the typed list that
        // handleData passes to showAddressList.
        Type type = new TypeToken<Result<List<AddressBean>>>() {
        }.getType();
        subscriptions.add(model.getAddressList().subscribe(new ResultSubscriber<List<AddressBean>>(this, type) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onAddressListStart();
            }

            @Override
            public void handleData(List<AddressBean> data) {
                view.showAddressList(data);
            }
        }));
    }

    public void updateAddress(AddAddressReq regReq) {
        Type type = new TypeToken<Result<Object>>() {
        }.getType();
        subscriptions.add(model.updateAddress(regReq).subscribe(new ResultSubscriber<Object>(this, type) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onSaveAddressStart();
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
                view.onSaveAddressSuccess(data);
            }
        }));
    }

    public void loadAddress(String id) {
        // Result<AddressBean> describes the single address looked up by id.
        Type type = new TypeToken<Result<AddressBean>>() {
        }.getType();
        subscriptions.add(model.getAddress(id).subscribe(new ResultSubscriber<AddressBean>(this, type) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onAddressDetailStart();


            }

            @Override
            public void handleData(AddressBean data) {
                view.onAddressDetailSuccess(data);
            }
        }));
    }
}
