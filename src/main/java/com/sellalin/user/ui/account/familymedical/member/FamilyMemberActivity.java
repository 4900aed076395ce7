/*
 * Lists the family members returned by the archive query and opens MedicalRecordFileActivity,
 * either for an existing member's archive or to start a record under a chosen relation. The list
 * reloads in onResume as page 1 with size 1000. Results arrive through showFamilyMembers, which
 * refills the members list that the adapter shares. Two entry views open a bottom sheet, and each
 * of its options starts the record screen with a fixed relationFlag string.
 */
package com.sellalin.user.ui.account.familymedical.member;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.familymedical.MedicalRecordFileActivity;
import com.sellalin.user.ui.account.familymedical.adapter.FamilyMemberAdapter;
import com.sellalin.user.ui.account.familymedical.bean.FamilyMemberBean;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberActivity extends BasePresenterActivity<FamilyMemberPresenter> implements FamilyMemberContract.FamilyMemberView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rc_family_member)
    RecyclerView rcFamilyMember;
    @BindView(R.id.ll_no_family)
    LinearLayout llNoFamily;

    /**
     * This list is shared with memberAdapter. It is only cleared and refilled, never reassigned,
     * so the adapter keeps the same backing list.
     */
    private List<FamilyMemberBean> members;
    private FamilyMemberAdapter memberAdapter;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_family_member);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("家庭成员");
        members = new ArrayList<>();
        rcFamilyMember.setLayoutManager(new LinearLayoutManager(context));
        memberAdapter = new FamilyMemberAdapter(R.layout.item_family_member, members);
        // The footer view is inflated without a parent and added once, so it stays after the
        // member rows across every refill.
        View view = LayoutInflater.from(context).inflate(R.layout.foot_fimily_view, null);
        memberAdapter.addFooterView(view);
        rcFamilyMember.setAdapter(memberAdapter);
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent();
                intent.putExtra("relationFlag", members.get(i).relation);
                intent.putExtra("medicalRecordArchiveId", members.get(i).medicalRecordArchiveId);
                intent.setClass(context, MedicalRecordFileActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    protected void onResume() {
        // Loading here rather than in initViews refreshes the list each time the screen returns to
        // the front, for example after coming back from the record screen.
        super.onResume();
        presenter.loadFamilyMembers(1, 1000);
    }

    @Override
    public void showFamilyMembers(List<FamilyMemberBean> familyMemberBeans) {
        familyMemberBeans.toString();
        // The list is cleared before the size check, so an empty response also empties the adapter
        // while llNoFamily is shown.
        members.clear();
        if (familyMemberBeans.size() > 0) {
            members.addAll(familyMemberBeans);
            rcFamilyMember.setVisibility(View.VISIBLE);
            llNoFamily.setVisibility(View.GONE);
        } else {
            rcFamilyMember.setVisibility(View.GONE);
            llNoFamily.setVisibility(View.VISIBLE);
        }
        // Notifying after either branch keeps the adapter in step with members, including when
        // members was just emptied.
        memberAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    void btBack() {
        finish();
    }

    /**
     * Both the ll_doctor_bg and the ll_add_bl views open the same relation picker.
     */
    @OnClick({R.id.ll_doctor_bg,  R.id.ll_add_bl})
    void btAddMedical() {
        showShareDialog();
    }

    private void showShareDialog() {
        // A fresh dialog is built on every call. Each relation option starts the record screen
        // with only relationFlag, set to one of self, parent, child, relative, friend or other,
        // and then dismisses. ll_cancel only dismisses.
        CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_gx, "share");
        dialog.findViewById(R.id.tv_my_self).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("relationFlag", "self");
                intent.setClass(context, MedicalRecordFileActivity.class);
                startActivity(intent);

                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_my_fm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("relationFlag", "parent");
                intent.setClass(context, MedicalRecordFileActivity.class);
                startActivity(intent);

                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_my_zn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                intent.putExtra("relationFlag", "child");
                intent.setClass(context, MedicalRecordFileActivity.class);
                startActivity(intent);

                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_my_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("relationFlag", "relative");
                intent.setClass(context, MedicalRecordFileActivity.class);
                startActivity(intent);

                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_my_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("relationFlag", "friend");
                intent.setClass(context, MedicalRecordFileActivity.class);
                startActivity(intent);

                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_my_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("relationFlag", "other");
                intent.setClass(context, MedicalRecordFileActivity.class);
                startActivity(intent);

                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
