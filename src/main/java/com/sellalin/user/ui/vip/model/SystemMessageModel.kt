package com.sellalin.user.ui.vip.model

import com.sellalin.user.network.ApiClient
import com.sellalin.user.ui.vip.contract.MessageContract
import rx.Observable

/**
 * Each call wraps the service observable with applySchedulers.
 */
class SystemMessageModel: MessageContract.MessageModel() {
    /**
     * 查询系统通知列表
     */
    override fun fetchNoticeList(): Observable<String>?{
        // Returns the response of getHospitalNotice, which the presenter parses as a list of
        // SystemMessageBean.
        return applySchedulers(
                ApiClient.getService().getHospitalNotice()
        )
    }

    /**
     * 系统通知一键已读
     */
    override fun markAllRead(): Observable<String>?{
        return applySchedulers(
                ApiClient.getService().readAllNotice())
    }


    /**
     * 系统通知单条删除
     */
    override fun deleteMessage(msgid: String?): Observable<String>?{
        // Sends msgid to disMissNotice.
        return applySchedulers(
                ApiClient.getService().disMissNotice(msgid))
    }


    /**
     * 系统通知单条已读
     */
    override fun markRead(msgid: String?): Observable<String>?{
        // Sends msgid to markNoticeRead. SystemMessagePresenter.markRead reaches the service
        // through this method.
        return applySchedulers(
                ApiClient.getService().markNoticeRead(msgid)
        )
    }
}
