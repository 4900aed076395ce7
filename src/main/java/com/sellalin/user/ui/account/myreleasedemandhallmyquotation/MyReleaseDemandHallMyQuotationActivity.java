/*
 * Hosts two pages, a demand hall and a quotation list, in one frame and swaps them when the bottom
 * radio group changes. initViews reads intent extras to pick the starting tab and title.
 * switchFragment creates each fragment lazily and adds it to the container once. It records the
 * fragment in the fragments list, then hides every recorded fragment and shows the current one in
 * a single transaction. Every later radio change reaches switchFragment through onCheckedChanged.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.medical.mvp.MedicalPresenter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.DemandHallActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.fragment.MyNeedsListFragment;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer.MyOfferFragment;
import com.sellalin.user.view.DoubleClickRadioButton;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseDemandHallMyQuotationActivity extends BasePresenterActivity<MedicalPresenter> implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rbt_reminder)
    DoubleClickRadioButton rbtReminder;
    @BindView(R.id.rbt_shop)
    DoubleClickRadioButton rbtShop;
    @BindView(R.id.rbt_account)
    DoubleClickRadioButton rbtAccount;
    @BindView(R.id.base_ragroup_bottom)
    RadioGroup baseRagroupBottom;

    @BindView(R.id.base_layout_view)
    FrameLayout baseLayoutView;

    /**
     * Tracks the active tab: 1 for the demand hall, 2 for the quotation page; it stays 0 when no
     * intent extra picks a tab.
     */
    private int tabIndex = 0;
    /**
     * Fragments already added to the container. switchFragment hides every entry on each switch,
     * so any fragment added must also be listed here.
     */
    private List<Fragment> fragments;
    private Fragment currentFragment;

    private FragmentManager fragmentManager;

    private DemandHallActivity demandHallFragment;
    private MyOfferFragment myOfferFragment;
    private MyNeedsListFragment myNeedsListFragment;

    private String flag;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_bottom_new)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initViews() {

        baseRagroupBottom.setOnCheckedChangeListener(this);
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();

        flag = getIntent().getStringExtra("flag");

        // isNeed is tested first, so the demand hall wins when both extras are true; with neither
        // set, no page is shown until a radio button is checked.
        if (getIntent().getBooleanExtra("isNeed", false)) {
            tvTitle.setText("需求大厅");
            tabIndex = 1;
            switchFragment(R.id.rbt_shop);
            // Checking the button at child index tabIndex can fire onCheckedChanged and rerun
            // switchFragment; for a tab that is already added, that rerun only repeats the hide
            // and show.
            checkRadioButton(tabIndex);
        } else if(getIntent().getBooleanExtra("isOffer", false)) {
            tabIndex = 2;
            switchFragment(R.id.rbt_account);
            checkRadioButton(tabIndex);
        }

        // This runs after the tab switch, so the flag's title replaces the one switchFragment set;
        // a later tab change sets the tab title again.
        if ("myBj".equals(flag)) {
            tvTitle.setText("我的报价");
            llBack.setVisibility(View.GONE);
        } else if ("myWyBj".equals(flag)) {
            tvTitle.setText("我要报价");
            llBack.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_release_demand_hall_my_quotation);
        ButterKnife.bind(this);
    }


    /**
     * Any id other than rbt_shop or rbt_account matches no case and leaves currentFragment as it
     * was before the show.
     */
    private synchronized void switchFragment(int position) {
        FragmentTransaction ft = fragmentManager.beginTransaction();

        switch (position) {
            case R.id.rbt_shop:
                // The contains check keeps a fragment from being added to the container a second
                // time under the same tag when its tab is picked again.
                if (!fragments.contains(demandHallFragment)) {
                    if (demandHallFragment == null) {
                        demandHallFragment = new DemandHallActivity();
                    }
                    ft.add(R.id.base_layout_view, demandHallFragment, DemandHallActivity.class.getSimpleName());
                    fragments.add(demandHallFragment);
                }
                currentFragment = demandHallFragment;
                tabIndex = 1;
                tvTitle.setText("需求大厅");
                break;
            case R.id.rbt_account:
                if (!fragments.contains(myOfferFragment)) {
                    if (myOfferFragment == null) {
                        myOfferFragment = new MyOfferFragment();
                    }
                    ft.add(R.id.base_layout_view, myOfferFragment, MyOfferFragment.class.getSimpleName());
                    fragments.add(myOfferFragment);
                }
                currentFragment = myOfferFragment;
                tabIndex = 2;
                tvTitle.setText("我的报价");
                break;
        }

        // Every added fragment is hidden, then the current one shown
        for (int i = 0; i < fragments.size(); i++) {
            ft.hide(fragments.get(i));
        }
        ft.show(currentFragment);
        ft.commit();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * pos is a child index within the radio group, not a view id, so the result depends on the
     * order of the buttons in the layout.
     */
    public void checkRadioButton(int pos) {
        RadioButton rb = (RadioButton) baseRagroupBottom.getChildAt(pos);
        rb.setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switchFragment(checkedId);
    }
}
