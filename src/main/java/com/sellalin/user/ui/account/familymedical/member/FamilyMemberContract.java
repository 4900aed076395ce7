/*
 * Declares what the family member screen and its data source must provide: the view receives the
 * parsed member list and a completion callback, and the model fetches one page as a raw String
 * Observable. A second abstract model on BaseModel declares getFamilyMemberList with the same
 * paging parameters.
 */
package com.sellalin.user.ui.account.familymedical.member;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.familymedical.bean.FamilyMemberBean;

import java.util.List;

import rx.Observable;

public interface FamilyMemberContract {
    interface FamilyMemberView extends BaseView {
        void showFamilyMembers(List<FamilyMemberBean> familyMemberBeans);
        void onRequestComplete();
    }

    abstract class FamilyMemberModel extends RxHelper {
        abstract Observable<String> queryFamilyMembers(int pageIndex,int pageSize);
    }

    /**
     * The same calls through RetrofitUtils' service, each wrapped with BaseModel.io_main.
     */
    abstract class IFamilyMemberBindModel extends BaseModel {
        abstract Observable<String> getFamilyMemberList(int pageindex, int pagesize);
    }
}
