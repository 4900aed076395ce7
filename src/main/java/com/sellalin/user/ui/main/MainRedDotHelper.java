package com.sellalin.user.ui.main;

import com.sellalin.user.ui.account.AccountPresenter;

/**
 * Loads the Me tab's profile and counters. MyNewFragment calls these without a presenter at hand:
 * each request goes through the presenter of the Me tab that MainActivity shows (added under its
 * class name), whose view is that fragment.
 */
public class MainRedDotHelper {

    private static AccountPresenter accountTab() {
        MyNewFragment fragment = (MyNewFragment) MainActivity.getInstance().getSupportFragmentManager()
                .findFragmentByTag(MyNewFragment.class.getSimpleName());
        return fragment.presenter;
    }

    /** Name, avatar and profile completeness: onPersonDetail. */
    public static void loadPersonDetail() {
        accountTab().loadPerson(false);
    }

    /** Auth state and message count: onPersonInfoLoaded. */
    public static void loadPersonInfo() {
        accountTab().loadPersonInfo(false);
    }

    public static void loadMyNeedsNum() {
        accountTab().loadNeedsNumList();
    }

    /** Published, quoted, in-process and refund counts of my needs: onNeedsStatusNumLoaded. */
    public static void loadNeedsNum(boolean refresh) {
        accountTab().loadNeedsNum();
    }

    /** Counters of my offers: onQuantityLoaded. */
    public static void loadOfferQuantity(boolean refresh) {
        accountTab().loadOwQuantity();
    }

    /** Number of coupons with the given status: onObjectLoaded. */
    public static void loadCouponCount(String status) {
        accountTab().loadCouponCount(status);
    }

    public static void loadPatientCertificate() {
        accountTab().loadPatientCertificate();
    }
}
