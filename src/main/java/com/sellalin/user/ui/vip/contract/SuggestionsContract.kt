/*
 * Pairs the view callbacks for saving a suggestion with the model call that submits it as a
 * RequestBody and returns the raw string response.
 */
package com.sellalin.user.ui.vip.contract

import com.sellalin.user.base.BaseModel
import com.sellalin.user.base.BaseView

import okhttp3.RequestBody

import rx.Observable

class SuggestionsContract {

    interface SuggestionsView : BaseView<Any> {


        fun saveSuggestionsSuccess()
        fun saveSuggestionsFail()
    }

    abstract class SuggestionsModel : BaseModel() {

        abstract fun saveSuggestions(body: RequestBody): Observable<String>
    }
}
