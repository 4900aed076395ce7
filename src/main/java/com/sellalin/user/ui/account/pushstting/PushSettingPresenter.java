/*
 * Connects the push settings model to its view. Each public method subscribes to a model
 * Observable with a ResultSubscriber, which parses the String response through the Gson TypeToken
 * into a Result of the given type and passes the data to handleData. Every subscription is added
 * to the inherited compositeSubscription. The view field, inherited from BasePresenterImpl, must
 * be set by the time responses and finish callbacks arrive.
 */
package com.sellalin.user.ui.account.pushstting;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.account.pushstting.bean.PushSettingBean;
import com.sellalin.user.ui.account.pushstting.bean.SetPushReq;

public class PushSettingPresenter extends BasePresenterImpl<PushSettingContract.PushSettingView> {
    /**
     * One model per presenter, reached through package-private methods that this class can call
     * because it shares the package.
     */
    PushSettingModelImpl model = new PushSettingModelImpl();

    public void loadSettings() {
        compositeSubscription.add(model.loadPushSettings()
                .subscribe(new ResultSubscriber<PushSettingBean>(this, new TypeToken<Result<PushSettingBean>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        // The base class's finish handling runs before the view is told the
                        // request has ended.
                        super.onRequestFinished();
                        view.showLoadingView();
                    }

                    @Override
                    public void handleData(PushSettingBean data) {
                        view.showPushSettings(data);
                    }
                }));
    }

    public void saveSettings(SetPushReq push) {
        compositeSubscription.add(model.savePushSettings(push)
                .subscribe(
                        new ResultSubscriber<Object>(this,
                                new TypeToken<Result<Object>>() {
                                }.getType()) {
                            @Override
                            public void onRequestFinished() {
                                super.onRequestFinished();
                                view.showSaveLoadingView();
                            }


                            @Override
                            public void handleData(Object data) {
                                // The parsed Result payload arrives as an untyped Object and is
                                // passed to the view unchanged.
                                view.onSaveSuccess(data);
                            }
                        }
                ));
    }
}
