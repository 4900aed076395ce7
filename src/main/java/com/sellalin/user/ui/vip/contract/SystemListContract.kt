/*
 * Declares the view callbacks and model calls for the system message list: loading messages,
 * marking all or one as read, and deleting one. Each model call returns an Observable of the raw
 * string response. Each operation has a matching success and failure callback on the view.
 */
package com.sellalin.user.ui.vip.contract

import com.sellalin.user.base.BaseModel
import com.sellalin.user.base.BaseView
import com.sellalin.user.ui.vip.bean.SystemMessageBean

import rx.Observable

class SystemListContract {

    interface SystemListView : BaseView<Any> {
        //消息列表
        fun getSystemListSuccess(beans: List<SystemMessageBean?>?)

        fun getSystemListFail()
        //批量已读

        fun getSystemReadAllSuccess()

        fun getSystemReadAllFail()

//        单条数据已读

        fun redOneMsgidSuccess()

        fun redOneMsgidFail()

//        删除数据

        fun delMsgSuccess()

        fun delMsgFail()

    }

    abstract class SystemListModel : BaseModel() {
        //消息列表
        abstract fun getSystemMessageList(): Observable<String>

        //批量已读
        abstract fun getSystemReadAll(): Observable<String>


        //单条消息已读
        abstract fun readOneMsgId(msgid: String?): Observable<String>

        //删除
        abstract fun delMsgbyId(msgid: String): Observable<String>

    }
}
