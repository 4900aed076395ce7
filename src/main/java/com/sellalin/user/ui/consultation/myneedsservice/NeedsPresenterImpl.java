/*
 * Builds fetchNeeds from the getFzyInfors call of ApiClient's getService1, passed through
 * applySchedulers inherited from RxHelper.
 */
package com.sellalin.user.ui.consultation.myneedsservice;

import com.sellalin.user.bean.MySpecialReq;
import com.sellalin.user.network.ApiClient;

import rx.Observable;

public class NeedsPresenterImpl extends NeedsContract.NeedsPresenter {
  @Override
  Observable<String> fetchNeeds(MySpecialReq mySpecialReq) {
    return applySchedulers(
        ApiClient.getService1().getFzyInfors(mySpecialReq));

  }
}
