/*
 * Lists the invitations returned by FocusPresenter.loadNewInvitations, grouped under time headers,
 * and shows an empty-state layout when there are none. initViews registers with EventBus, requests
 * the invitations, acknowledges them, then connects the RecyclerView to an adapter over sections.
 * Each result goes to showNewInvitations, which rebuilds sections in place and notifies the
 * adapter. A "RefreshNewInvitation" string event repeats the load, and onDestroy removes the
 * EventBus registration.
 */
package com.sellalin.user.ui.reminder.myfocus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.DoctorDetailBean;
import com.sellalin.user.bean.DoctorYzInfo;
import com.sellalin.user.bean.FlowerConfigList;
import com.sellalin.user.bean.FocusDetailBean;
import com.sellalin.user.bean.FocusDetailInfoBean;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MyFlowerListBean;
import com.sellalin.user.bean.NewInvitationList;
import com.sellalin.user.bean.NewInvitationSection;
import com.sellalin.user.util.StringUtils;
import com.sellalin.user.ui.adapter.NewInvitationAdapter;
import com.sellalin.user.ui.reminder.myfocus.mvp.FocusContract;
import com.sellalin.user.ui.reminder.myfocus.mvp.FocusPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewInvitationActivity extends BasePresenterActivity<FocusPresenter> implements FocusContract.FocusView {
    private NewInvitationAdapter adapter;
    /**
     * Copy of the latest result, created in initViews and cleared and refilled on every delivery.
     */
    private List<NewInvitationList> invitations;
    /**
     * Rows for the adapter, with each header followed by its invitations. The adapter is given
     * this list object, so it is refilled in place rather than reassigned.
     */
    private List<NewInvitationSection> sections =  new ArrayList<>();;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_new_invitation)
    RecyclerView rvNewInvitation;
    @BindView(R.id.ll_no_yq)
    LinearLayout llNoYq;
    /**
     * Closing the screen leads to onDestroy, where the EventBus registration is removed.
     */
    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
    }
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_new_invitation);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("新的邀请");
        // Registration must come before any refresh event is posted, or homeStatus will not see
        // it; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        presenter.loadNewInvitations();
        presenter.acknowledgeInvitations();
        // showNewInvitations uses invitations and adapter, so both must be assigned before a
        // result is delivered.
        invitations = new ArrayList<>();
        rvNewInvitation.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvNewInvitation.setHasFixedSize(true);
        // One layout is for invitation rows and one is for header rows; both draw from sections.
        adapter = new NewInvitationAdapter(R.layout.item_new_invitation, R.layout.activity_new_invitation_item_title, sections);
        rvNewInvitation.setAdapter(adapter);
    }

    /**
     * FocusView declares a start callback and a result callback for every presenter request. This
     * screen acts only on showNewInvitations, so these bodies are empty.
     */
    @Override
    public void onFlowersStart() {

    }

    @Override
    public void showFlowers(List<MyFlowerListBean> myFlowerListBeans) {

    }

    @Override
    public void onMyFocusStart() {

    }

    @Override
    public void showMyFocusResult(Object data) {

    }

    @Override
    public void onFocusDetailStart() {

    }

    @Override
    public void showFocusDetail(FocusDetailBean data) {

    }

    @Override
    public void onInvitationsStart() {

    }

    @Override
    public void showNewInvitations(List<NewInvitationList> invitation) {
        invitation.toString();
        invitations.clear();
        invitations.addAll(invitation);
        sections.clear();
        // Gathers every invitation's time, duplicates included, to pass to StringUtils.distinct.
        List<String> lists = new ArrayList<>();
        for (int y = 0; y < invitation.size(); y++) {
            lists.add(invitation.get(y).time);
        }
        List<String> strings = StringUtils.distinct(lists);
        // one title section per time, followed by the invitations with that time
        for (int i = 0; i < strings.size(); i++) {
            sections.add(new NewInvitationSection(true,strings.get(i)));
            // Example: with times t1, t2, t1 and distinct values t1, t2, sections becomes header
            // t1, invitation 0, invitation 2, header t2, invitation 1.
            for (int j = 0; j < invitations.size(); j++) {
                if (strings.get(i).equals(invitations.get(j).time)) {
                    sections.add(new NewInvitationSection((invitations.get(j))));
                }
            }
        }

        // Each call starts from a cleared list, so the empty state reflects only this delivery. An
        // empty input builds no rows and shows llNoYq.
        if (sections.size() > 0) {
            llNoYq.setVisibility(View.GONE);
        } else {
            llNoYq.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMedicalStart() {

    }

    @Override
    public void showMedicalList3(List<MedicalListBean> medical) {

    }

    @Override
    public void onMedicalNewStart() {

    }

    @Override
    public void showMedicalNewList(List<MedicalNewListV3Bean> medical) {

    }

    @Override
    public void onFlowerConfigStart() {

    }

    @Override
    public void showFlowerConfig(ArrayList<FlowerConfigList> flowerConfigLists, String unique_id, int ind) {

    }

    @Override
    public void onFocusDetailInfoStart() {

    }

    @Override
    public void showFocusDetailInfo(FocusDetailInfoBean detailInfo) {

    }

    @Override
    public void onMedicationStart() {

    }

    @Override
    public void showMedicationList(List<MedicationList> medicationLists) {

    }

    @Override
    public void onDoctorYzStart() {

    }

    @Override
    public void showDoctorYzInfo(List<DoctorYzInfo> doctorYzInfos) {

    }

    @Override
    public void onDoctorDetailStart() {

    }

    @Override
    public void showDoctorDetail(DoctorDetailBean doctorDetail) {

    }

    @Override
    public void onSaveConfigStart() {

    }

    @Override
    public void showFocusConfigResult(Object data) {

    }

    @Override
    public void onUpdateConfigStart() {

    }

    @Override
    public void onUpdateConfigResult(Object data) {

    }

    @Override
    public void onAcknowledgeResult(Object data) {

    }

    @Subscribe
    public void homeStatus(String message) {
        // Any other String posted on the default EventBus is ignored here.
        if ("RefreshNewInvitation".equals(message)) {
            presenter.loadNewInvitations();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
