package com.sellalin.user.ui.vip.model

import com.sellalin.user.network.RetrofitUtils
import com.sellalin.user.ui.vip.contract.MessageContract
import rx.Observable

/**
 * Each call wraps the service observable with applySchedulers.
 */
class SystemMessageModel: MessageContract.MessageModel() {
    /**
     * 查询系统通知列表
     */
    override fun getUnreadCount(): Observable<String>?{
        // Returns the response of listNotifications, which the presenter parses as a list of
        // SystemMessageBean.
        return applySchedulers(
                RetrofitUtils.getService().listNotifications()
        )
    }

    /**
     * 系统通知一键已读
     */
    override fun clearMessages(): Observable<String>?{
        return applySchedulers(
                RetrofitUtils.getService().readAllNotifications())
    }


    /**
     * 系统通知单条删除
     */
    override fun deleteMessage(msgid: String?): Observable<String>?{
        // Sends msgid to deleteNotification.
        return applySchedulers(
                RetrofitUtils.getService().deleteNotification(msgid))
    }


    /**
     * 系统通知单条已读
     */
    override fun fetchMessages(msgid: String?): Observable<String>?{
        // Sends msgid to markNotificationRead. SystemMessagePresenter.markRead reaches the service
        // through this method.
        return applySchedulers(
                RetrofitUtils.getService().markNotificationRead(msgid)
        )
    }
}
