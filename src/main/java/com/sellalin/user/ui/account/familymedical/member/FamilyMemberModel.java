/*
 * Requests one page of the family member list: the page index and page size go into a map under
 * the keys pageIndex and pageSize, and the service's Observable is returned through the inherited
 * io_main.
 */
package com.sellalin.user.ui.account.familymedical.member;

import com.sellalin.user.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class FamilyMemberModel extends FamilyMemberContract.IFamilyMemberBindModel {


    @Override
    Observable<String> getFamilyMemberList(int pageindex, int pagesize) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageindex);
        map.put("pageSize", pagesize);
        return io_main(RetrofitUtils.getService().getFamilyMember(map));
    }
}
