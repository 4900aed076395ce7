/*
 * Puts the paging values in a map and sends it to the archive endpoint, wrapped by
 * applySchedulers. Unlike the hospital search, this request does not pass the map through
 * addCommonParams.
 */
package com.sellalin.user.ui.account.familymedical.member;

import com.sellalin.user.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class FamilyMemberModelImpl extends FamilyMemberContract.FamilyMemberModel {
    @Override
    Observable<String> queryFamilyMembers(int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return applySchedulers(ApiClient.getService1().getArchive(params));
    }
}
