/*
 * Declares what the push settings screen needs. The view is handed loaded settings and save
 * results and has two loading hooks. PushSettingModel extends RxHelper and IHospitalModel extends
 * BaseModel, and both are abstract models whose calls return Observables of raw String responses.
 */
package com.sellalin.user.ui.account.pushstting;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.pushstting.bean.PushSettingBean;
import com.sellalin.user.ui.account.pushstting.bean.SetPushReq;

import rx.Observable;

public interface PushSettingContract {
    interface PushSettingView extends BaseView {
        void showPushSettings(PushSettingBean bean);

        void showLoadingView();

        void showSaveLoadingView();

        void onSaveSuccess(Object data);
    }

    abstract class PushSettingModel extends RxHelper {
        /**
         * These abstract methods are package-private, so any implementation has to live in this
         * package, as PushSettingModelImpl does.
         */
        abstract Observable<String> loadPushSettings();

        abstract Observable<String> savePushSettings(SetPushReq push);
    }

    abstract class IHospitalModel extends BaseModel {
        abstract Observable<String> getHospitalsPushInfo();

        abstract Observable<String> setHospitalsPush(SetPushReq setPushReq);
    }
}
