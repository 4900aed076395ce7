/*
 * Drives the system message screen through SystemMessageListModel: it loads the message list,
 * marks all messages or one message read, and deletes a message. Each call subscribes with an
 * HttpSubscriber1 and adds that subscription to mRxManage. A result code of 0 calls the matching
 * view callback. Any other code, or a null result, shows the server msg as a toast instead.
 */
package com.sellalin.user.ui.vip.presenter

import com.google.gson.reflect.TypeToken
import com.sellalin.user.base.RxBasePresenter
import com.sellalin.user.bean.Result
import com.sellalin.user.http.HttpSubscriber1
import com.sellalin.user.ui.vip.bean.SystemMessageBean
import com.sellalin.user.ui.vip.contract.SystemListContract
import com.sellalin.user.ui.vip.model.SystemMessageListModel
import com.sellalin.user.utils.ToastUtil

class SystemMessageListPresenter: RxBasePresenter<SystemListContract.SystemListView>() {
    val model = SystemMessageListModel()

    /**
     * flag is only passed on to the HttpSubscriber1 constructor, and this presenter never reads
     * it.
     */
    fun getSystemMessageList(flag: Boolean) {
        mRxManage.add(model.getSystemMessageList()?.subscribe(object : HttpSubscriber1<List<SystemMessageBean?>?>(this,object :
            TypeToken<Result<List<SystemMessageBean?>?>?>() {}.type,flag) {
            // t is the payload typed by the list TypeToken above, and it goes to the view
            // unchanged, even when it is null or empty.
            override fun success(mResult: Result<List<SystemMessageBean?>?>?, t: List<SystemMessageBean?>?) {
                super.success(mResult, t)
                if(mResult?.code == 0){
                    mView.getSystemListSuccess(t)
                }else{
                    ToastUtil.show(mResult?.msg)
                }
            }

            // Empty, so the list reaches the view only through the two-argument overload.
            override fun success(t: List<SystemMessageBean?>?) {
            }
        }))

    }

    fun getSystemReadAll(){
        mRxManage.add(model.getSystemReadAll()?.subscribe(object : HttpSubscriber1<Any?>(this,object :
            TypeToken<Result<Any?>?>() {}.type) {
            // These actions handle the one-argument overload, which reads only the code and msg
            // and never a payload.
            override fun success(mResult: Result<Any?>?) {
                super.success(mResult)
                if(mResult?.code == 0){
                    mView.getSystemReadAllSuccess()
                }else{
                    ToastUtil.show(mResult?.msg)
                }
            }
            override fun success(t: Any?) {
            }

        }))
    }

    /**
     * msgid goes to the model unchanged, and the view's callback does not say which id was marked
     * read.
     */
    fun readOneMsgId(msgid: String){
        mRxManage.add(model.readOneMsgId(msgid)?.subscribe(object : HttpSubscriber1<Any?>(this,object :
            TypeToken<Result<Result<Any?>?>?>() {}.type) {
            override fun success(mResult: Result<Any?>?) {
                super.success(mResult)
                if(mResult?.code == 0){
                    mView.redOneMsgidSuccess()
                }else{
                    ToastUtil.show(mResult?.msg)
                }
            }

            override fun success(t: Any?) {
            }

        }))
    }

    /**
     * Deletes a single message by its id.
     */
    fun delMsgById(msgid: String){
        // Follows the same code check as readOneMsgId, so a nonzero code only toasts and leaves
        // the view untouched.
        mRxManage.add(model.delMsgbyId(msgid)?.subscribe(object : HttpSubscriber1<Any?>(this,object :
            TypeToken<Result<Result<Any?>?>?>() {}.type) {
            override fun success(mResult: Result<Any?>?) {
                super.success(mResult)
                if(mResult?.code == 0){
                    mView.delMsgSuccess()
                }else{
                    ToastUtil.show(mResult?.msg)
                }
            }

            override fun success(t: Any?) {}
        }))
    }
}
