/*
 * Shows a pull-to-refresh list of DemandHallBean rows. DemandHallPresenter loads the list with
 * DemandHallReq(1, 10000, ids) and returns it through showDemandHall, which builds a fresh
 * DemandHallAdapter each time, wires taps and carries the scroll position over. A separate
 * AccountPresenter, created on the first onActivityCreated, loads the patient certificate and
 * person info. Its callbacks store these in fields and set AppConstants.cursor, which the adapter
 * reads. Taps need person to be loaded: authState 0, 1 or 2 opens QuotationGuidActivity, and any
 * other value opens MyOfferNeedsDetailActivity for the tapped item.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.R;
import com.sellalin.user.base.BasePresenterFragment;
import com.sellalin.user.bean.FriendCodeBean;
import com.sellalin.user.bean.IllnessBaseReq;
import com.sellalin.user.bean.NeedsNumBean;
import com.sellalin.user.bean.OwQuantityBean;
import com.sellalin.user.bean.PatientCertificateBean;
import com.sellalin.user.bean.PersonBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.ui.account.AccountContract;
import com.sellalin.user.ui.account.AccountPresenter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.NeedsDeatilsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectOneFeeBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer.MyOfferNeedsDetailActivity;
import com.sellalin.user.ui.account.quotationregistration.QuotationGuidActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求大厅
 */
public class DemandHallFragment extends BasePresenterFragment<DemandHallPresenter> implements DemandHallContract.DemandHallView, AccountContract.AccountView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.sellalin.user.R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * isFirstLoad limits the setup in onActivityCreated to the first call on this instance. Later
     * calls reuse the cached rootView, whose views already carry that setup.
     */
    private boolean isFirstLoad = true;

    /**
     * rootView is inflated once and then reused by onCreateView, so the list views and their
     * layout manager survive view recreation.
     */
    private View rootView;
    /**
     * recyclerState is the layout manager's saved scroll state; it is captured before an adapter
     * swap and restored right after it.
     */
    private Parcelable recyclerState;
    /**
     * ids starts as an empty list in onActivityCreated and is passed unchanged in every request.
     * onResume relies on it being set there first.
     */
    private ArrayList<Integer> ids;
    private AccountPresenter accountPresenter;
    private PersonBean person;
    private PatientCertificateBean patientCertificate;



    /**
     * Pull-to-refresh reloads page 1 with size 10000 and false as the last argument. The first load
     * and onResume pass true instead.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        presenter.loadDemandHall(new DemandHallReq(1, 10000, ids), false);
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(com.sellalin.user.R.layout.fragment_demand_hall, container, false);
        }

        // ButterKnife binds on every call, even when rootView is reused, and the Unbinder is
        // stored in the base class's unbinder field.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public int getLayoutId() {
        return com.sellalin.user.R.layout.fragment_demand_hall;
    }

    @Override
    protected void initViews() {

    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs after onActivityCreated, so on first display the list is requested twice,
        // once there and once here. Each later return to the fragment reloads it.
        presenter.loadDemandHall(new DemandHallReq(1, 10000, ids), true);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (isFirstLoad) {
            // ids must exist before the request below and before onResume, which also passes it.
            ids = new ArrayList<>();
            presenter.loadDemandHall(new DemandHallReq(1, 10000, ids), true);
            // showDemandHall reads this layout manager to save and restore scroll state, so it
            // must be set before any result arrives.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            isFirstLoad = false;
            swipeRefreshLayout.setColorSchemeResources(com.sellalin.user.R.color.color_code);
            swipeRefreshLayout.setOnRefreshListener(onRefreshListener);

            // The account presenter is attached with this fragment as its AccountView. Its results
            // arrive in onCertificateLoaded and onPersonInfoLoaded, and onDestroy detaches it.
            accountPresenter = new AccountPresenter();
            accountPresenter.attachView(this);
            accountPresenter.loadPatientCertificate();
            accountPresenter.loadPersonInfo(false);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (accountPresenter != null) {
            accountPresenter.detachView();
        }
    }

    /**
     * This and the other empty overrides below satisfy DemandHallView and AccountView. The screen
     * takes no action on those events, so an empty result or a load failure leaves the current
     * list as it was.
     */
    @Override
    public void showMyNeeds(List<MyNeedsBean> data) {

    }

    @Override
    public void showInformationDetail(NeedsDeatilsBean data) {

    }

    @Override
    public void showSelectOneFee(List<OwnPdSelectOneFeeBean> data) {

    }

    @Override
    public void showDemandHall(List<DemandHallBean> data) {
        // Saving the state before setAdapter and restoring it after carries the scroll position
        // across the adapter swap.
        recyclerState = recyclerView.getLayoutManager().onSaveInstanceState();
        DemandHallAdapter adapter = new DemandHallAdapter(com.sellalin.user.R.layout.item_demand_hall_list, data);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                recyclerState = recyclerView.getLayoutManager().onSaveInstanceState();
                switch (view.getId()) {
                    case com.sellalin.user.R.id.tv_i_want_an_offer:
                        // Until onPersonInfoLoaded stores person, taps only show a loading toast.
                        if (person != null) {
                            // authState 0, 1 and 2 open QuotationGuidActivity with
                            // patientCertificate, which is still null if the certificate has not
                            // loaded. Any other state opens the item's detail, passing its id as a
                            // string and type 1.
                            if (person.authState == 0 || person.authState == 1 ||person.authState == 2) {
                                Intent intent1 = new Intent();
                                intent1.putExtra("patientInfo", patientCertificate);
                                intent1.setClass(context, QuotationGuidActivity.class);
                                startActivity(intent1);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("id", data.get(position).getId() + "");
                                intent.putExtra("type",1);
                                intent.setClass(context, MyOfferNeedsDetailActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            showToast("正在加载数据");
                        }
                        break;

                }

            }
        });

        // A tap anywhere else on the row follows the same rules as the offer button.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                recyclerState = recyclerView.getLayoutManager().onSaveInstanceState();
                if (person != null) {
                    if(person.authState==0 ||person.authState==1 ||person.authState ==2){
                        Intent intent1 = new Intent();
                        intent1.putExtra("patientInfo", patientCertificate);
                        intent1.setClass(context, QuotationGuidActivity.class);
                        startActivity(intent1);
                    }else {
                        Intent intent = new Intent();
                        intent.putExtra("id", data.get(position).getId() + "");
                        intent.putExtra("type",1);
                        intent.setClass(context, MyOfferNeedsDetailActivity.class);
                        startActivity(intent);
                    }
                } else {
                    showToast("正在加载数据");
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Stops the pull-to-refresh spinner once data has been shown.
        swipeRefreshLayout.setRefreshing(false);

        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);


    }

    @Override
    public void hideDemandHallLoading() {

    }

    @Override
    public void hideInformationLoading() {

    }

    @Override
    public void hideSelectLoading() {

    }

    @Override
    public void hideSelectOneFeeLoading() {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onIllnessBaseLoaded(IllnessBaseReq base) {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onUploadFinished() {

    }

    @Override
    public void onObjectLoaded(Object data) {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onPatientListEmpty() {

    }

    @Override
    public void onUpdateStatusStart() {

    }

    @Override
    public void onUpdateStatusResult(Object data) {

    }

    @Override
    public void onPersonDetail(PersonBean data) {

    }

    @Override
    public void onPersonInfoLoaded(PersonBean personBean) {
        person = personBean;
        // Stores pdUserId in the shared AppConstants.cursor, which DemandHallAdapter compares with
        // each item's fee_user_id_list. Rows bound before this call used the earlier cursor value.
        AppConstants.cursor = personBean.pdUserId;


    }

    @Override
    public void onCertificateLoaded(PatientCertificateBean patientCertificateBean) {
        // patientCertificate is passed to QuotationGuidActivity by both tap handlers.
        patientCertificate = patientCertificateBean;
    }

    @Override
    public void onFriendCodeLoaded(FriendCodeBean friendCodeBean) {

    }

    @Override
    public void onLogoutSuccess(Result<Object> result) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onNeedsNumLoaded(NeedsNumBean needsNumBean) {

    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onResultReceived(Result<Object> result) {

    }

    @Override
    public void onNewOfferStart() {

    }

    @Override
    public void onNewOfferResult(Object data) {

    }

    @Override
    public void onFeelFinished() {

    }

    @Override
    public void onFeelResult(Object data) {

    }

    @Override
    public void onNeedsStatusNumLoaded(NeedsNumBean data) {

    }

    @Override
    public void onRetryComplete() {

    }

    @Override
    public void onCouponCountFinished() {

    }

    @Override
    public void onQuantityLoaded(OwQuantityBean data) {

    }


    /**
     * Bound as the RecyclerView's click listener by the view binding; it does nothing.
     */
    @OnClick(R.id.recyclerView)
    public void onViewClicked() {

    }

}
