/*
 * Sends the suggestion request body through SuggestionsModel and keeps the subscription in
 * mRxManage. A result code of 0 tells the view the save succeeded, and any other code toasts the
 * server message.
 */
package com.sellalin.user.ui.vip.presenter

import com.google.gson.reflect.TypeToken
import com.sellalin.user.base.RxBasePresenter
import com.sellalin.user.bean.Result
import com.sellalin.user.http.HttpSubscriber1
import com.sellalin.user.ui.vip.contract.SuggestionsContract
import com.sellalin.user.ui.vip.model.SuggestionsModel
import com.sellalin.user.utils.ToastUtil
import okhttp3.RequestBody

class SuggestionsPresenter: RxBasePresenter<SuggestionsContract.SuggestionsView>() {
    val model = SuggestionsModel()
    fun saveSuggestions(body: RequestBody) {
        mRxManage.add(model.saveSuggestions(body)?.subscribe(object : HttpSubscriber1<Any?>(this,object :
            TypeToken<Result<Any?>?>() {}.type) {
            override fun success(mResult: Result<Any?>?, t: Any?) {
                super.success(mResult, t)
                // A code of 0 counts as success, and every other value, or a null result, falls to
                // the toast branch.
                if(mResult?.code == 0){
                    mView.saveSuggestionsSuccess()
                }else{
                    ToastUtil.show(mResult?.msg)
                }
            }

            // Left empty, so the bare payload is ignored and only the overloads that receive the
            // Result wrapper react.
            override fun success(t: Any?) {
            }

            // This overload toasts mResult?.msg without checking the code, unlike the two-argument
            // overload above.
            override fun success(mResult: Result<Any?>?) {
                super.success(mResult)
                ToastUtil.show(mResult?.msg)
            }


        }))
    }
}
