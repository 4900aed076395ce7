/*
 * Pairs a log-off model with a view: the model's three requests each return raw text as
 * Observable<String>, and the view has a Success and a Fail callback for each request. Success
 * callbacks take a Result<Object>; Fail callbacks take nothing.
 */
package com.sellalin.user.ui.logoffaccount;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.bean.Result;

import rx.Observable;

public interface LogOffAccountContract {


    /**
     * The abstract methods have default package access, so only a class in this package, such as
     * LogOffAccounModel, can override them.
     */
    abstract class ILogOffAccountModel extends BaseModel {


        abstract Observable<String> getYzm();

        abstract Observable<String> applyLogoffAccount();

        abstract Observable<String> logoffAccount(String code);


    }

    interface ILogOffAccountView extends BaseView {

        void getYzmSuccess(Result<Object> data);

        void getYzmFail();

        void applyLogoffAccountSuccess(Result<Object> data);

        void applyLogoffAccountFail();

        void logoffAccountSuccess(Result<Object> data);

        void logoffAccountFail();


    }
}
