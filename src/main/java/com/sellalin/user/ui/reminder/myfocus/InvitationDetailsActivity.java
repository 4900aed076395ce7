/*
 * Shows one invitation's patient and that invitation's list of focus settings, and lets the user
 * accept it. initViews reads the int extra "id" and asks FocusPresenter for the detail info. It
 * also binds a FocusConfigAdapter to the configs list, which showFocusDetailInfo later fills along
 * with the avatar and name. Each switch toggle sends an update for one setting, and the next
 * button saves the whole config under the same id. showFocusConfigResult then closes the screen
 * and posts a refresh event. Of the FocusView callbacks, only those two results do any work here.
 */
package com.sellalin.user.ui.reminder.myfocus;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.DoctorDetailBean;
import com.sellalin.user.bean.DoctorYzInfo;
import com.sellalin.user.bean.FlowerConfigList;
import com.sellalin.user.bean.FocusConfigReq;
import com.sellalin.user.bean.FocusConfigsList;
import com.sellalin.user.bean.FocusDetailBean;
import com.sellalin.user.bean.FocusDetailInfoBean;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MyFlowerListBean;
import com.sellalin.user.bean.NewInvitationList;
import com.sellalin.user.ui.adapter.FocusConfigAdapter;
import com.sellalin.user.ui.reminder.myfocus.mvp.FocusContract;
import com.sellalin.user.ui.reminder.myfocus.mvp.FocusPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InvitationDetailsActivity extends BasePresenterActivity<FocusPresenter> implements FocusContract.FocusView {

    /**
     * These view fields are package-private so that InvitationDetailsActivity_ViewBinding, in the
     * same package, can assign them directly.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_focus_config)
    RecyclerView rcFocusConfig;

    /**
     * The adapter is built on this exact list instance, so it must be changed in place with clear
     * and addAll, never reassigned, or the adapter would keep drawing the old list.
     */
    private List<FocusConfigsList> configs;
    private FocusConfigAdapter adapter;
    @OnClick(R.id.ll_next)
    void btNext() {
        // Saves under the same "id" extra that initViews loaded, so a missing extra gives 0 in
        // both places. The reply arrives through showFocusConfigResult.
        presenter.saveFocusConfig(new FocusConfigReq(getIntent().getIntExtra("id", 0),"1"));
    }

    @OnClick(R.id.iv_back)
    void btBack(){
        finish();
    }

    @Override
    public void onFocusDetailStart() {

    }

    @Override
    public void showFocusDetail(FocusDetailBean focusDetail) {

    }

    @Override
    public void showNewInvitations(List<NewInvitationList> newInvitations) {

    }

    @Override
    public void showFocusDetailInfo(FocusDetailInfoBean focusDetailInfoBean) {
        focusDetailInfoBean.toString();
        // A non-empty headpic URL is loaded directly. Otherwise the placeholder drawable is chosen
        // by gender: 1 gives the man icon and any other value gives the woman icon.
        if (focusDetailInfoBean!=null){
            if (!TextUtils.isEmpty(focusDetailInfoBean.patientInfo.headpic)) {
                Picasso.with(context).load(focusDetailInfoBean.patientInfo.headpic).into(ivHead);
            } else {
                if (focusDetailInfoBean.patientInfo.gender == 1) {
                    Picasso.with(context).load("1").placeholder(R.drawable.icon_default_man).into(ivHead);
                } else {
                    Picasso.with(context).load("2").placeholder(R.drawable.icon_default_woman).into(ivHead);
                }
            }
            tvName.setText(focusDetailInfoBean.patientInfo.name);
            // The shared list is emptied first. The adapter is notified only when the new configs
            // list has at least one item to copy in.
            configs.clear();
            if (focusDetailInfoBean.configs.size()>0) {
                configs.addAll(focusDetailInfoBean.configs);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFocusDetailInfoStart() {

    }

    @Override
    public void showFlowers(List<MyFlowerListBean> flowers) {

    }

    @Override
    public void showFlowerConfig(ArrayList<FlowerConfigList> flowerConfig, String followName, int httId) {

    }

    @Override
    public void showMyFocusResult(Object object) {

    }

    @Override
    public void showFocusConfigResult(Object object) {
        // Closes this screen and posts the string event "RefreshNewInvitation" on the default
        // EventBus, for any subscriber listening for that string.
        finish();
        EventBus.getDefault().post("RefreshNewInvitation");
    }

    @Override
    public void onMyFocusStart() {

    }

    @Override
    public void onMedicalNewStart() {

    }

    @Override
    public void onFlowersStart() {

    }

    @Override
    public void onFlowerConfigStart() {

    }

    @Override
    public void onMedicalStart() {

    }

    @Override
    public void onMedicationStart() {

    }

    @Override
    public void onInvitationsStart() {

    }

    @Override
    public void onSaveConfigStart() {

    }

    @Override
    public void showMedicalNewList(List<MedicalNewListV3Bean> medicalLists) {

    }

    @Override
    public void showMedicationList(List<MedicationList> medicationList) {

    }

    @Override
    public void onDoctorYzStart() {

    }

    @Override
    public void showMedicalList3(List<MedicalListBean> medicalList) {

    }

    @Override
    public void onDoctorDetailStart() {

    }

    @Override
    public void showDoctorYzInfo(List<DoctorYzInfo> result) {

    }

    @Override
    public void showDoctorDetail(DoctorDetailBean doctorDetail) {

    }

    @Override
    public void onUpdateConfigStart() {

    }

    @Override
    public void onUpdateConfigResult(Object object) {

    }

    @Override
    public void onAcknowledgeResult(Object object) {

    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_invitation_details);

    }

    @Override
    protected void initViews() {
        // configs must exist before the load request goes out, because showFocusDetailInfo clears
        // it. The adapter created below wraps this same instance.
        configs = new ArrayList<>();


        // The id is sent as text here, so extra 7 becomes "7" and a missing extra becomes "0".
        // btNext passes the int instead.
        presenter.loadFocusDetailInfo(getIntent().getIntExtra("id",0)+"");

        rcFocusConfig.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        adapter = new FocusConfigAdapter(R.layout.item_focus_config, configs);
        rcFocusConfig.setAdapter(adapter);
        // Each switch change looks up the config id at that row and sends 1 when checked or 0 when
        // unchecked, one request per toggle. For example, turning off row 2 sends
        // configs.get(2).id with 0.
        adapter.setListener(new FocusConfigAdapter.OnSwitchCheckedListener() {
            @Override
            public void onItemCheckedChanged(View view, int position, boolean bChecked) {
                if (bChecked){
                    presenter.updateFocusConfig(new FocusConfigReq(configs.get(position).id,1));
                }else {
                    presenter.updateFocusConfig(new FocusConfigReq(configs.get(position).id,0));

                }
            }
        });
    }
}
