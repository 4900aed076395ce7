/*
 * Follows the logged-out start. A touch on the account tab of the main screen must start
 * NewLoginActivity, and logging in there must start a fresh main screen and save the token of user
 * 1001. The @After hook closes each test's activities.
 */
package com.sellalin.user.start;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sellalin.user.R;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.main.MainActivity;
import com.sellalin.user.util.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The start: the logged-out main screen sends a tab tap to the log-in, whose log-in reaches the main screen logged in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenLoginTest {

    @After
    public void close() {
        Backend.closeAll();
    }

    @Test
    public void tabTapLogsInAndReturnsToMain() {
        Backend.mark();
        // The token is removed so that the main screen opens logged out.
        SpUtil.remove("token");
        MainActivity main = Backend.open(MainActivity.class, null);
        View account = main.findViewById(R.id.rbt_account);
        long now = SystemClock.uptimeMillis();
        // A raw down and up pair at the same time and point delivers the tap as a touch on the
        // tab.
        account.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        account.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), toLogin.getComponent().getClassName());

        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, toLogin).setup().get();
        Backend.logIn(login, "13800000000");
        Intent toMain = Backend.next(login);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // a fresh main screen in place of the one opened logged out, which read no user id
        int fresh = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(fresh, toMain.getFlags() & fresh);
        assertEquals("token-1001", SpUtil.get("token", ""));
        // The returned intent is opened as well, so the new main screen must be able to start from
        // it; the @After hook's closeAll runs after it.
        Backend.open(MainActivity.class, toMain);
    }
}
