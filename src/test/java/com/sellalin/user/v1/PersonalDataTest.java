/*
 * Robolectric tests of PersonalDataActivity, the v1 profile. One test changes the photo through
 * the pick and crop results, then the name and the sex, and checks the saved form. One leaves the
 * name empty. One picks an area in CitySelectActivity and hands its result back to the profile.
 * Results that other activities would return are fed in with shadowOf(...).receiveResult, so the
 * profile runs its result handling without those screens running; shown and find locate views in
 * pager pages and dialogs, and dragOneRowUp turns a picker wheel by touch.
 */
package com.sellalin.user.v1;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.sellalin.user.R;
import com.sellalin.user.ui.base.BasePageFragment;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.common.CameraOrPhotoActivity;
import com.sellalin.user.ui.login.CitySelectActivity;
import com.sellalin.user.ui.login.PersonalDataActivity;
import com.sellalin.user.util.FileUtils;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import cn.qqtheme.framework.widget.WheelView;

import static com.sellalin.user.v1.ConsultOrderTest.form;
import static com.sellalin.user.v1.ConsultOrderTest.opened;
import static com.sellalin.user.v1.ConsultOrderTest.tapLater;
import static com.sellalin.user.v1.ConsultOrderTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old profile: shown from the v1 backend, a new photo, name, sex and area, saved; the area picked province, city, area. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {

    @Before
    public void logIn() {
        HomePagesTest.logIn();
    }

    @After
    public void close() {
        Backend.closeAll();
    }

    /**
     * Depth-first search for the first view of type, root included; returns null when there is
     * none.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The page the pager shows once its scroll to the chosen tab has been drawn. */
    private static View shown(ViewPager pager) {
        // A 1×1 bitmap is enough, since the canvas only lets draw run, and drawing is what moves
        // the pager's scroll on.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        // Runs three rounds of 300 ms of main-looper time and a draw, so the scroll and the new
        // page's fragment can settle.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            pager.getRootView().draw(canvas);
        }
        // The page is the attached fragment whose position equals the current item; a
        // BasePageFragment of another position, or any other fragment, is skipped.
        for (Fragment page : ((FragmentActivity) pager.getContext()).getSupportFragmentManager().getFragments()) {
            if (page instanceof BasePageFragment && ((BasePageFragment) page).position == pager.getCurrentItem()) {
                return page.getView();
            }
        }
        // If no fragment matches the current item, the test fails with that index.
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    /** Turns the picker's wheel one row on, as a finger drags it up. */
    private static void dragOneRowUp(View wheel) {
        // All three events share one timestamp: the finger goes down at y 200, moves up 60 pixels
        // to 140 and lifts there.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 140, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 140, 0));
    }

    @Test
    public void editsAndSavesTheProfile() throws Exception {
        // Storage and audio permissions are granted up front for the photo flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        int mark = Backend.mark();
        // Opened with intentType 1; the area text shows once the profile has loaded.
        PersonalDataActivity profile = Backend.open(PersonalDataActivity.class, new Intent().putExtra("intentType", 1));
        View root = profile.getWindow().getDecorView();
        Backend.text(root, "北京市-市辖区-朝阳区");

        Backend.tap(profile.findViewById(R.id.user_img_layout));
        // The photo chooser's result is answered with code 2002, after which the profile starts a
        // pick intent.
        shadowOf(profile).receiveResult(opened(profile, CameraOrPhotoActivity.class), 2002, null);
        Intent pick = Backend.next(profile);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A picked image's content URI comes back, and the profile starts the crop screen.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = opened(profile, CropImageActivity.class);
        // Three bytes are written where the crop result is read, at the temp path of user_temp
        // plus .jpg, so the upload has a file to send.
        Files.write(new File(FileUtils.getTempPath("user_temp") + ".jpg").toPath(), new byte[]{1, 2, 3});
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The upload goes out as multipart form data.
        assertTrue(Backend.latest(mark, "v1/upload/img").headers.get("Content-Type").startsWith("multipart/form-data"));

        ((EditText) profile.findViewById(R.id.user_name)).setText("李四");
        Backend.tap(profile.findViewById(R.id.user_sex_layout));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // One row up turns the sex wheel, and after confirming, the profile shows 女.
        dragOneRowUp(find(picker, WheelView.class));
        tapText(picker, "确定");
        assertEquals("女", ((TextView) profile.findViewById(R.id.user_sex)).getText().toString());

        tapLater(profile.findViewById(R.id.user_btn));
        // form returns the saved request's body; each field is checked on its own with the body as
        // the message, and headpic only for its files/ start.
        String sent = form(mark, "v1/add/user/info");
        for (String field : new String[]{"name=李四", "gender=2", "cardno=110105199001011234", "areas=11,1101,110105", "headpic=files/"}) {
            assertTrue(sent, sent.contains(field));
        }
        Backend.await(profile::isFinishing);
        // On save, the profile finishes with result code 2001.
        assertEquals(2001, shadowOf(profile).getResultCode());
        // the new photo, kept by the stand-in, is what the profile loads from its picture domain
        Backend.request(mark, sent.replaceFirst(".*headpic=(files/[^&]*).*", "$1"));
    }

    @Test
    public void aProfileWithoutANameIsNotSaved() {
        int mark = Backend.mark();
        PersonalDataActivity profile = Backend.open(PersonalDataActivity.class, null);
        Backend.text(profile.getWindow().getDecorView(), "张三");
        ((EditText) profile.findViewById(R.id.user_name)).setText("");
        // With the name cleared after loading, saving stops at a toast and sends nothing.
        tapLater(profile.findViewById(R.id.user_btn));
        assertEquals("请输入姓名", Backend.toast());
        assertTrue(Backend.requests(mark, "v1/add/user/info").isEmpty());
    }

    @Test
    public void picksProvinceCityAndArea() {
        PersonalDataActivity profile = Backend.open(PersonalDataActivity.class, null);
        Backend.text(profile.getWindow().getDecorView(), "张三");
        Backend.tap(profile.findViewById(R.id.user_address_layout));
        // The area row starts CitySelectActivity; its intent is kept both to open that screen and
        // to return its result to the profile.
        Intent open = opened(profile, CitySelectActivity.class);

        int mark = Backend.mark();
        CitySelectActivity city = Backend.open(CitySelectActivity.class, open);
        View root = city.getWindow().getDecorView();
        // Tapping the province in the title row goes back to the province page, where another
        // province is chosen.
        tapText(root.findViewById(R.id.titlePage), "北京市");
        tapText(shown(root.findViewById(R.id.pager)), "上海市");
        // The title's next level reads 请选择 until it is chosen, and the areas request sends the
        // picked province's id first in the body.
        Backend.text(root.findViewById(R.id.titlePage), "请选择");
        assertTrue(Backend.requests(mark, "v1/get/areas").stream().anyMatch(r -> r.body.startsWith("id=31&")));
        tapText(shown(root.findViewById(R.id.pager)), "市辖区");
        tapText(shown(root.findViewById(R.id.pager)), "徐汇区");
        // Picking the last level ends the screen with code 2001 and an area model whose text holds
        // the picked area's code.
        assertEquals(2001, shadowOf(city).getResultCode());
        Intent result = shadowOf(city).getResultIntent();
        assertTrue(result.getStringExtra("areaModel").contains("310104"));

        // Handing the result back sets the profile's area text; after a save, a new profile screen
        // loads the same area.
        shadowOf(profile).receiveResult(open, 2001, result);
        Backend.text(profile.getWindow().getDecorView(), "上海市-市辖区-徐汇区");
        tapLater(profile.findViewById(R.id.user_btn));
        Backend.await(profile::isFinishing);
        PersonalDataActivity again = Backend.open(PersonalDataActivity.class, null);
        Backend.text(again.getWindow().getDecorView(), "上海市-市辖区-徐汇区");
    }
}
