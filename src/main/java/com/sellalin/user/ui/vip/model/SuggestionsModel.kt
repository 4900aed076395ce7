/*
 * Submits a suggestion body through the RetrofitUtils service, wrapping the call with the io_main
 * helper inherited from BaseModel.
 */
package com.sellalin.user.ui.vip.model

import com.sellalin.user.http.RetrofitUtils
import com.sellalin.user.ui.vip.contract.SuggestionsContract

import okhttp3.RequestBody

import rx.Observable

class SuggestionsModel : SuggestionsContract.SuggestionsModel() {

    override fun saveSuggestions(body: RequestBody): Observable<String> = io_main(RetrofitUtils.getService().saveSuggestions(body))
}
