/*
 * Exercises BasePresenterActivity through the smallest subclass, Screen. The tests check that the
 * presenter exists and is bound before initViews, and that the screen registers with
 * ActivityStack. They also check the white immersion status bar, the loading dialog opening and
 * closing, and that destroying the screen ends the presenter's subscriptions. A last test checks
 * that an RxBus listener stops hearing events once its subscription is unsubscribed.
 */
package com.sellalin.user.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.sellalin.user.app.ActivityStack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import rx.Subscription;
import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterActivityTest {

    /**
     * An empty presenter that gives the base activity a concrete presenter type to build.
     */
    public static class ScreenPresenter extends BasePresenterImpl<BaseView> {
    }

    /** The smallest screen on BasePresenterActivity: a presenter type and an empty layout. */
    public static class Screen extends BasePresenterActivity<ScreenPresenter> {
        boolean viewsReady;

        @Override
        protected void setContentLayout() {
            setContentView(new FrameLayout(this));
        }

        @Override
        protected void initViews() {
            // Records whether the presenter already exists when initViews runs; the first test
            // asserts it is true.
            viewsReady = presenter != null;
        }
    }

    @Test
    public void screenOpensWithPresenterLoadingDialogAndStatusBar() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();

        assertTrue(screen.viewsReady);
        // The presenter's view, the mPresenter alias and mContext all have to be this same screen.
        assertSame(screen, screen.presenter.view);
        assertSame(screen.presenter, screen.mPresenter);
        assertSame(screen, screen.mContext);
        assertSame(screen, ActivityStack.getInstance().currentActivity());
        assertNotNull(screen.getImmersionBar());
        assertEquals(Color.WHITE, screen.getWindow().getStatusBarColor());

        screen.showLoading();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        screen.dismissLoading2();
        // The main looper is idled before the check, so a dismissal posted to it has run.
        ShadowLooper.idleMainLooper();
        assertFalse(loading.isShowing());
    }

    @Test
    public void closingTheScreenEndsThePresentersSubscriptions() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        // A subscription to a subject that never emits stays live until someone unsubscribes it.
        // It can only report unsubscribed if the presenter's teardown ended it.
        Subscription subscription = PublishSubject.create().subscribe();
        controller.get().presenter.subscriptions.add(subscription);
        // Runs the screen through pause, stop and destroy; destroy is the step the assertion
        // depends on.
        controller.pause().stop().destroy();
        assertTrue(subscription.isUnsubscribed());
    }

    @Test
    public void aBusListenerHearsNothingOnceItsSubscriptionEnds() {
        List<Object> heard = new ArrayList<>();
        Subscription subscription = RxBus.getInstance().subscribe(RxBus.getInstance().observe("news"), heard::add);
        RxBus.getInstance().postEvent("news", "one");
        // Idling lets the "one" event be delivered before unsubscribing; "two" is then posted with
        // no listener left, so the list holds just "one".
        ShadowLooper.idleMainLooper();
        subscription.unsubscribe();
        RxBus.getInstance().postEvent("news", "two");
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("one"), heard);
        // The bus is a singleton, so the "news" key is cleared to keep it out of later tests.
        RxBus.getInstance().clearKey("news");
    }
}
