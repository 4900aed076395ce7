/*
 * Fetches a page of family members and passes the parsed list to the view. ResultSubscriber turns
 * the raw String into Result<List<FamilyMemberBean>> using the TypeToken. This subscriber is built
 * without the show flag that the hospital presenter passes. The subscription is registered with
 * rxManager.
 */
package com.sellalin.user.ui.account.familymedical.member;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.account.familymedical.bean.FamilyMemberBean;

import java.util.List;

public class FamilyMemberPresenter extends BasePresenterImpl<FamilyMemberContract.FamilyMemberView> {
    FamilyMemberModelImpl model = new FamilyMemberModelImpl();

    public void loadFamilyMembers(int pageIndex, int pageSize) {
        rxManager.add(model.queryFamilyMembers(pageIndex, pageSize).subscribe(new ResultSubscriber<List<FamilyMemberBean>>(this, new TypeToken<Result<List<FamilyMemberBean>>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                // The superclass finish handling runs before the view is notified, so this
                // override adds to that handling rather than replacing it.
                super.onRequestFinished();
                view.onRequestComplete();
            }

            @Override
            public void handleData(List<FamilyMemberBean> familyMemberBeans) {
                view.showFamilyMembers(familyMemberBeans);
            }
        }));
    }
}
