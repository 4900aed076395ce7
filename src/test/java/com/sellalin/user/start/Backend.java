package com.sellalin.user.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sellalin.user.R;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.login.RegisteredActivity;
import com.sellalin.user.util.SpUtil;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in for all the tests, started once, with the setting set before the app's network classes load
 * (the app reads backend.url once), and the steps the screen tests share.
 */
public final class Backend {
    public static final BackendServer SERVER = BackendServer.start(0);

    static {
        System.setProperty("backend.url", SERVER.url());
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    public static int mark() {
        return SERVER.requests().size();
    }

    /** The requests to path sent after mark, in order. */
    public static List<BackendServer.Request> requests(int mark, String path) {
        List<BackendServer.Request> all = SERVER.requests();
        return all.subList(mark, all.size()).stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    /** The first request to path sent after mark, waiting for it while the main looper runs. */
    public static BackendServer.Request request(int mark, String path) {
        return await(() -> requests(mark, path).stream().findFirst().orElse(null));
    }

    /** The latest request to path sent after mark, waiting for one while the main looper runs. */
    public static BackendServer.Request latest(int mark, String path) {
        request(mark, path);
        List<BackendServer.Request> sent = requests(mark, path);
        return sent.get(sent.size() - 1);
    }

    /** The code of the SMS that the stand-in sends to phone while send runs (its log, as the phone shows it), waiting for it. */
    public static String sms(String phone, Runnable send) {
        int before = SERVER.log().size();
        send.run();
        return await(() -> SERVER.log().stream().skip(before).filter(line -> line.startsWith("backend: SMS to " + phone + ":"))
                .map(line -> line.replaceFirst(".*验证码(\\d{6}).*", "$1")).findFirst().orElse(null));
    }

    /**
     * Logs in on a log-in screen (the live app's or the v1 app's, which share the views) as a person does: the phone,
     * the code that the SMS sent by its button carries, the agreement ticked, then the log-in tapped.
     */
    public static void logIn(Activity login, String phone) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_code)).setText(sms(phone, () -> tap(login.findViewById(R.id.tv_getCode))));
        tap(login.findViewById(R.id.iv_agree_gx));
        tap(login.findViewById(R.id.btn_now_login));
    }

    /** The page that a web view gets for url (the part after # stays with the page, for its script). */
    public static String page(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * What the root page of a #/ address reads for its script to show (no script runs here): the page must fetch it,
     * web/h5/ and its route (the root's: health) with the address's query, its token in the header.
     */
    public static String webData(String url) {
        if (!page(url).contains("fetch('web/h5/' + route + '?' + (hash[1] || ''), {headers: {token:")) {
            fail("the page of " + url + " reads no web/h5/ data");
        }
        String[] hash = url.substring(url.indexOf("#/") + 2).split("\\?", 2);
        String query = hash.length > 1 ? hash[1] : "";
        try {
            java.net.URLConnection data = new java.net.URL(SERVER.url() + "web/h5/" + (hash[0].isEmpty() ? "health" : hash[0]) + "?" + query).openConnection();
            data.setRequestProperty("token", query.matches("(.*&)?token=.*") ? query.replaceFirst("(.*&)?token=([^&]*).*", "$2") : "");
            try (java.io.InputStream in = data.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers phone on the registration screen, then logs it in on the log-in screen: the app's session is the new user's. */
    public static void register(String phone) {
        Object before = SpUtil.get("token", "");
        RegisteredActivity register = open(RegisteredActivity.class, null);
        ((EditText) register.findViewById(R.id.ed_phone)).setText(phone);
        ((EditText) register.findViewById(R.id.ed_name)).setText("王五");
        ((EditText) register.findViewById(R.id.ed_age)).setText("30");
        ((EditText) register.findViewById(R.id.ed_code)).setText(sms(phone, () -> tap(register.findViewById(R.id.tv_get_code))));
        tap(register.findViewById(R.id.btn_now_register));
        await(register::isFinishing);
        logIn(open(NewLoginActivity.class, null), phone);
        await(() -> !before.equals(SpUtil.get("token", "")));
    }

    /** The paths the app called, in order. */
    public static String paths() {
        return SERVER.requests().stream().map(r -> r.path + " ").collect(Collectors.joining());
    }

    /** The next activity that the screen starts, waiting for it while the main looper runs. */
    public static Intent next(Activity activity) {
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** The screen started by intent (null: no extras), as its opener starts it; closeAll() destroys it. */
    public static <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /** Destroys the screens a test opened, so no timer, window or late reply of theirs reaches the next test. */
    public static void closeAll() {
        OPEN.forEach(c -> c.pause().stop().destroy());
        OPEN.clear();
    }

    /**
     * A tap as a person makes it, then the main looper runs (ButterKnife's click debouncing lets the next tap through
     * only then): the view must be shown with a real size, inside the laid-out 360x640 dp screen or a scrolling parent
     * that is, and hold a word or a picture; else the test fails.
     */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        float dp = view.getResources().getDisplayMetrics().density;
        if (!view.isShown() || view.getWidth() < 8 * dp || view.getHeight() < 8 * dp) {
            fail(name + " is not shown with a real size: " + view.getWidth() + "x" + view.getHeight() + " px");
        }
        if (!wordOrPicture(view)) {
            fail(name + " shows no word or picture");
        }
        View scroller = (View) view.getParent();
        while (scroller != null && !(scroller instanceof ScrollView || scroller instanceof NestedScrollView
                || scroller instanceof HorizontalScrollView || scroller instanceof RecyclerView
                || scroller instanceof AbsListView || scroller instanceof ViewPager)) {
            scroller = scroller.getParent() instanceof View ? (View) scroller.getParent() : null;
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        Rect seen = new Rect();
        View checked = scroller instanceof RecyclerView || scroller instanceof AbsListView ? scroller : view;
        Rect screen = new Rect(0, 0, view.getResources().getDisplayMetrics().widthPixels,
                view.getResources().getDisplayMetrics().heightPixels);
        if (!checked.getGlobalVisibleRect(seen) || seen.height() < 8 * dp || !Rect.intersects(seen, screen)) {
            fail(name + " lies outside the screen or its parent's room: " + seen);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean wordOrPicture(View view) {
        if (view instanceof TextView && (((TextView) view).getText().toString().trim().length() > 0
                || ((TextView) view).getHint() != null && ((TextView) view).getHint().length() > 0
                || Arrays.stream(((TextView) view).getCompoundDrawables()).anyMatch(d -> d != null))) {
            return true;
        }
        if (view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null
                || view instanceof ImageView && (((ImageView) view).getDrawable() != null || view.getBackground() != null)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && wordOrPicture(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text of the latest toast, a plain one or the app's own (utils.ToastUtil). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The latest shown dialog that holds the view id (the app's dialogs, not its loading spinner). */
    public static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog with that view");
    }

    public static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Waits until the list holds at least n rows, then lays it out so that its rows exist as views. */
    public static RecyclerView rows(RecyclerView rv, int n) {
        await(() -> count(rv) >= n);
        return layout(rv);
    }

    /** Lays out the list and gives the row at position. */
    public static View row(RecyclerView rv, int position) {
        return layout(rv).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the list holds at least n rows, then scrolls to, lays out and gives the row at position. */
    public static View row(RecyclerView rv, int n, int position) {
        await(() -> count(rv) >= n);
        rv.scrollToPosition(position);
        return row(rv, position);
    }

    private static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** Waits until a shown TextView under root holds text. */
    public static TextView text(View root, String text) {
        return await(() -> find(root, text));
    }

    /** The shown TextView under root that holds text now, or null. */
    public static TextView shown(View root, String text) {
        return find(root, text);
    }

    /** Taps the list row that shows text (its child of the RecyclerView). */
    public static void tapRow(View root, String text) {
        View row = text(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper, with a real pause for the stand-in's replies, until check gives a value other than null or false. */
    public static <T> T await(Supplier<T> check) {
        return await(0, check);
    }

    /** As await(check), the main looper's clock moving step ms a round (for the screens' delayed steps). */
    public static <T> T await(long step, Supplier<T> check) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            T found = check.get();
            if (found != null && !Boolean.FALSE.equals(found)) {
                return found;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out; requests: " + SERVER.requests());
        return null;
    }

    /** Runs step with the stand-in's clock (the local time, which its createTime and countdowns read) minutes on. */
    public static void later(int minutes, Runnable step) {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(zone.getOffset(System.currentTimeMillis()) / 1000 + minutes * 60)));
        try {
            step.run();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Lets the requests sent so far be answered and their replies reach the screen (25 rounds of 200 ms). */
    public static void settle() {
        int[] rounds = {0};
        await(200, () -> ++rounds[0] == 25);
    }
}
