/*
 * Shows the user's friend-code page. It fills the name, avatar and gender/age line from a
 * PersonBean passed in the launching intent, then asks the presenter for the friend code using the
 * stored user_id. When onFriendCodeLoaded arrives, its friendcode value is loaded as an image into
 * ivCodePic. No other AccountView callback does anything here.
 */
package com.sellalin.user.ui.account;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.FriendCodeBean;
import com.sellalin.user.bean.FriendCodeReq;
import com.sellalin.user.bean.IllnessBaseReq;
import com.sellalin.user.bean.NeedsNumBean;
import com.sellalin.user.bean.OwQuantityBean;
import com.sellalin.user.bean.PatientCertificateBean;
import com.sellalin.user.bean.PersonBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.util.SpUtil;

public class TwoCodeActivity extends BasePresenterActivity<AccountPresenter> implements AccountContract.AccountView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.iv_code_pic)
    ImageView ivCodePic;

    private PersonBean personInfo;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_two_code);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("我的二维码");
        // The extra may be absent; personInfo is then null, the profile views keep their layout
        // content, and the friend-code request is still sent.
        personInfo = (PersonBean) getIntent().getSerializableExtra("personInfo");
        loadPersonInfo();
    }

    private void loadPersonInfo() {
        if (personInfo != null) {
            tvName.setText(personInfo.name);
            if (!TextUtils.isEmpty(personInfo.headpic)) {
                Picasso.with(context).load(personInfo.headpic).into(ivHead);
            } else {
                // Without a head picture, the placeholder is chosen by gender: 1 gets the man
                // icon, and any other value gets the woman icon.
                if (personInfo.gender == 1) {
                    Picasso.with(context).load("1").placeholder(R.drawable.icon_default_man).into(ivHead);
                } else {
                    Picasso.with(context).load("1").placeholder(R.drawable.icon_default_woman).into(ivHead);
                }
            }
            if (personInfo.gender == 1) {
                // Age follows the gender word, so gender 1 and age 30 give "男   30岁".
                tvAge.setText("男   " + personInfo.age + "岁");
            } else {
                tvAge.setText("女   " + personInfo.age + "岁");
            }
        }
        // The request always uses the stored user_id, "" if none is saved, even when personInfo is
        // null.
        FriendCodeReq request = new FriendCodeReq((String) SpUtil.get("user_id", ""));
        presenter.loadFriendCode(request);
    }

    @OnClick(R.id.iv_back)
    void btBack() {
        finish();
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onUploadFinished() {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onPatientListEmpty() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onObjectLoaded(Object object) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void onPersonDetail(PersonBean personBean) {

    }

    @Override
    public void onCertificateLoaded(PatientCertificateBean result) {

    }

    @Override
    public void onPersonInfoLoaded(PersonBean personBean) {

    }

    @Override
    public void onIllnessBaseLoaded(IllnessBaseReq request) {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onRetryComplete() {

    }

    @Override
    public void onFriendCodeLoaded(FriendCodeBean bean) {
        // Expects a non-null bean; its friendcode string is given to Picasso as the image
        // location.
        Picasso.with(context).load(bean.friendcode).into(ivCodePic);
    }

    @Override
    public void onNeedsNumLoaded(NeedsNumBean bean) {

    }

    @Override
    public void onQuantityLoaded(OwQuantityBean bean) {

    }

    @Override
    public void onNeedsStatusNumLoaded(NeedsNumBean bean) {

    }

    @Override
    public void onLogoutSuccess(Result<Object> result) {

    }

    @Override
    public void onResultReceived(Result<Object> result) {

    }

    @Override
    public void onCouponCountFinished() {

    }
}
