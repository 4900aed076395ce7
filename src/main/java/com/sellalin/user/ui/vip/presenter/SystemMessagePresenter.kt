/*
 * Drives the system notice screen. Each public method takes an Observable from SystemMessageModel,
 * subscribes a ResultSubscriber2 that parses the response with one of the nested TypeTokens, and
 * hands the subscription to rxManager. A result code of 0 counts as success and is forwarded to a
 * MessageView callback; any other code shows the server's msg as a toast. The list request reads
 * its payload in onSuccessWithData, while the three action requests react in onDataEmpty.
 */
package com.sellalin.user.ui.vip.presenter

import com.google.gson.reflect.TypeToken
import com.sellalin.user.base.BasePresenterImpl
import com.sellalin.user.bean.Result
import com.sellalin.user.network.ResultSubscriber2
import com.sellalin.user.ui.vip.bean.SystemMessageBean
import com.sellalin.user.ui.vip.contract.MessageContract
import com.sellalin.user.ui.vip.model.SystemMessageModel
import com.sellalin.user.util.ToastUtil

class SystemMessagePresenter : BasePresenterImpl<MessageContract.MessageView>() {
    /**
     * 系统通知单条已读
     */
    fun markRead(msgid:String?) {
        // Goes through the model's markRead, which calls markNoticeRead.
        val observable = model.markRead(msgid)
        // onData is left empty; the outcome is handled in onDataEmpty, which checks the outer
        // result's code.
        rxManager.addSubscription(observable?.subscribe(object : ResultSubscriber2<Any?>(this, ResultOfResultTypeToken().type) {
            override fun onData(info: Any?) {

            }
            override fun onDataEmpty(result: Result<Any?>?) {
                super.onDataEmpty(result)
                if (result?.code==0) {
                    view.onMessageMarkedRead()
                } else {
                    ToastUtil.showAppToast(result?.msg)
                }
            }
        }))
    }

    /**
     * 查询系统通知列表
     */
    fun loadMessageList(type:Boolean) {
        val observable =model.fetchNoticeList()
        // type is passed straight through to ResultSubscriber2; this presenter does not read it. A
        // null info with code 0 is still forwarded to showMessages.
        rxManager.addSubscription(observable?.subscribe(object : ResultSubscriber2<MutableList<SystemMessageBean>?>(this, ResultListTypeToken().type,type) {
            override fun onData(info: MutableList<SystemMessageBean>?) {
            }
            override fun onSuccessWithData(result: Result<MutableList<SystemMessageBean>?>?, info: MutableList<SystemMessageBean>?) {
                super.onSuccessWithData(result, info)
                if (result?.code==0) {
                    view.showMessages(info)
                } else {
                    ToastUtil.showAppToast(result?.msg)
                }
            }
        }))
    }

    /**
     * 系统通知一键已读
     */
    fun clearAll() {
        // On success this calls view.onAllMarkedRead.
        val observable = model.markAllRead()
        // Unlike markRead and deleteMessage, this request parses with ResultObjectTypeToken, a
        // single Result wrapper rather than a nested one.
        rxManager.addSubscription(observable?.subscribe(object : ResultSubscriber2<Any?>(this, ResultObjectTypeToken().type) {
            override fun onData(info: Any?) {

            }
            override fun onDataEmpty(result: Result<Any?>?) {
                super.onDataEmpty(result)
                if (result?.code==0) {
                    view.onAllMarkedRead()
                } else {
                    ToastUtil.showAppToast(result?.msg)
                }
            }
        }))
    }
      /**
     * 系统通知单条删除
     */
      fun deleteMessage(msgid:String) {
        // Goes through deleteMessage, which calls disMissNotice. On success it calls
        // view.onMessageDeleted.
        val observable = model.deleteMessage(msgid)
        rxManager.addSubscription(observable?.subscribe(object : ResultSubscriber2<Any?>(this, MessageResultTypeToken().type) {
            override fun onData(info: Any?) {
            }
            override fun onDataEmpty(result: Result<Any?>?) {
                super.onDataEmpty(result)
                if (result?.code==0) {
                    view.onMessageDeleted()
                } else {
                    ToastUtil.showAppToast(result?.msg)
                }
            }
        }))
    }

    /**
     * One model instance is shared by all four requests. It is initialized during construction,
     * before any of them can be called.
     */
    val model: SystemMessageModel = SystemMessageModel()

    /**
     * Gson needs these subclasses to capture the generic types at runtime. For the List payload
     * Gson builds an ArrayList, so it can be handed on as the MutableList that the subscriber
     * declares.
     */
    internal class ResultListTypeToken : TypeToken<Result<List<SystemMessageBean>?> ?>()
    internal class ResultObjectTypeToken : TypeToken<Result<Any?>?>()
    internal class MessageResultTypeToken : TypeToken<Result<Result<Any?>?>?>()

    internal class ResultOfResultTypeToken : TypeToken<Result<Result<Any?>?> ?>()

}
