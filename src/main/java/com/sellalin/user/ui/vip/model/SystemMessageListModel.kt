/*
 * Implements the system message list model by forwarding each operation to the matching call on
 * the RetrofitUtils service. Each result is wrapped with the inherited io_main helper.
 */
package com.sellalin.user.ui.vip.model

import com.sellalin.user.http.RetrofitUtils
import com.sellalin.user.ui.vip.contract.SystemListContract

import rx.Observable

class SystemMessageListModel : SystemListContract.SystemListModel() {
    override fun delMsgbyId(msgid: String): Observable<String> = io_main(RetrofitUtils.getService().delMsgById(msgid))


    override fun getSystemMessageList(): Observable<String> {
        return io_main(RetrofitUtils.getService().getSystemMessageList())
    }

    override fun getSystemReadAll(): Observable<String> = io_main(RetrofitUtils.getService().systemReadAll())
    /**
     * msgid is passed on as given, including null.
     */
    override fun readOneMsgId(msgid: String?): Observable<String> = io_main(RetrofitUtils.getService().systemReadMsgId(msgid))
}
