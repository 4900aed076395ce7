/*
 * Implements each data request by calling the matching method on the service from RetrofitUtils
 * and passing the resulting Observable through io_main, inherited from BaseModel. No decoding
 * happens here; every method returns the String stream that DrugPresenter later turns into a
 * Result.
 */
package com.sellalin.user.ui.search;

import com.sellalin.user.bean.DrugManualReq;
import com.sellalin.user.bean.DrugReq;
import com.sellalin.user.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class DrugModel extends DrugContract.IDrugModel{
    @Override
    rx.Observable<String> getDrugList(DrugReq info) {
        return io_main(RetrofitUtils.getService().getDrugList(info));
    }

    @Override
    rx.Observable<String> getDrugManual(DrugManualReq info) {
        return io_main(RetrofitUtils.getService().getDrugInstruction(info));
    }

    @Override
    rx.Observable<String> getDrugTypeList() {
        return io_main(RetrofitUtils.getService().getDrugTypeList());
    }

    /**
     * The parameter is named info in the contract and drugId here; the value goes to the service
     * unchanged.
     */
    @Override
    rx.Observable<String> saveCyy(String drugId) {
        return io_main(RetrofitUtils.getService().saveCyyDrug(drugId));
    }

    @Override
    rx.Observable<String> deleteCyy(String drugId) {
        return io_main(RetrofitUtils.getService().deleteCyyDrug(drugId));
    }

    @Override
    rx.Observable<String> drugShopAddCartDrugIdSuccess(String drugId) {
        return io_main(RetrofitUtils.getService().drugShopAddCartDrugIdSuccess(drugId));
    }

    @Override
    rx.Observable<String> getRequestVersion() {
        return io_main(RetrofitUtils.getService().getRequestVersion());
    }

    @Override
    rx.Observable<String> drugShopBuyNowDrugidSuccess(String drugId, String version) {
        return io_main(RetrofitUtils.getService().drugShopBuyNowDrugid(drugId,version));
    }

    @Override
    rx.Observable<String> commonlyDrugList(int startPage, int pageSize) {
        // Paging values go into a map instead of separate arguments, and startPage is sent under
        // the key pageIndex, so commonlyDrugList(1, 20) sends pageIndex=1 and pageSize=20, with
        // both ints boxed to Integer.
        Map<String,Object> map = new HashMap<>();
        map.put("pageIndex",startPage);
        map.put("pageSize",pageSize);
        return io_main(RetrofitUtils.getService().commonlyDrugList(map));
    }
}
