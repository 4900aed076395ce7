/*
 * Read-only profile screen. initData sets the title and fills name, sex, phone and age from a
 * PersonBean passed in the intent under personInfo. The my-code row forwards that same bean to
 * TwoCodeActivity.
 */
package com.sellalin.user.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BaseSimpleActivity;
import com.sellalin.user.bean.PersonBean;

public class PersonInfoActivity extends BaseSimpleActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_age)
    TextView tvAge;
    private PersonBean personInfo;
    @Override
    protected void setupView() {
        setContentView( R.layout.activity_person_info);
    }
    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
    }

    @OnClick(R.id.rl_my_code)
    void btMyCode() {
        Intent intent = new Intent();
        // The bean is forwarded as received, so it is null if the caller sent none.
        intent.setClass(activity, TwoCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("personInfo",personInfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        tvTitle.setText("个人信息");
        personInfo =  (PersonBean) getIntent().getSerializableExtra("personInfo");
        // Without a bean the four text views keep whatever the layout shows.
        if(personInfo!=null){
            tvName.setText(personInfo.name);
            // Only gender 1 shows 男; any other value, including 0, shows 女.
            if(personInfo.gender==1){
                tvSex.setText("男");
            }else {
                tvSex.setText("女");
            }
            tvPhone.setText(personInfo.phone);
            // Appending an empty string converts age to a String for setText.
            tvAge.setText(personInfo.age+"");
        }
    }
}
