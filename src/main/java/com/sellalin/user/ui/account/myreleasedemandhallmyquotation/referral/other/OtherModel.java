/*
 * Submits the other-referral form by sending it to the shared service's otherAdd call, returning
 * the String Observable through the inherited io_main wrapper.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.other;

import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.SubmitOtherReq;

import rx.Observable;

public class OtherModel extends OtherContract.IOtherModel {
    @Override
    Observable<String> submitOther(SubmitOtherReq other) {
        return io_main(RetrofitUtils.getService().otherAdd(other));
    }
}
