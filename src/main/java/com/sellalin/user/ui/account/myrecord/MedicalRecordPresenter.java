/*
 * Connects the medical-record view to MedicalRecordModelImpl: each load method subscribes to one
 * model Observable and sends the parsed result, or a failure signal, back to the inherited view.
 * Each subscription is handed to the inherited rxManager.
 */
package com.sellalin.user.ui.account.myrecord;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.MedicalInfoBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber2;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;

import java.util.List;

public class MedicalRecordPresenter extends BasePresenterImpl<MedicalRecordContract.MedicalRecordView> {
    MedicalRecordModelImpl model = new MedicalRecordModelImpl();

    public void loadDetail(String id) {
        // The anonymous TypeToken subclass keeps the full generic type Result<MedicalInfoBean>,
        // which erasure would otherwise drop. ResultSubscriber2 needs that type to turn the String
        // body into onData's argument.
        rxManager.add(
                model.fetchDetail(id).subscribe(new ResultSubscriber2<MedicalInfoBean>(this, new TypeToken<Result<MedicalInfoBean>>() {
                }.getType()) {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        // On a detail failure the base handling runs first, then the view shows
                        // its network-error state.
                        view.onNetworkError();
                    }

                    @Override
                    public void onData(MedicalInfoBean medicalInfoBean) {
                        view.showMedicalInfo(medicalInfoBean);
                    }
                })
        );
    }

    public void loadDoctors(DoctorReq req, boolean show) {
        // The show flag goes straight to ResultSubscriber2 along with the list type.
        rxManager.add(
                model.fetchDoctors(req).subscribe(new ResultSubscriber2<List<DoctorListInfo>>(this, new TypeToken<Result<List<DoctorListInfo>>>() {
                }.getType(), show) {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        // A failed doctor load only ends the view's loading state; the list that
                        // is already shown stays as it is.
                        view.onLoadComplete();
                    }

                    @Override
                    public void onData(List<DoctorListInfo> doctorListInfos) {
                        view.showDoctorList(doctorListInfos);
                    }
                })
        );
    }
}
