package com.sellalin.user.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellalin.user.R;
import com.sellalin.user.baseInfo.ImproveBasicInformation2Activity;
import com.sellalin.user.baseInfo.ImproveBasicInformationActivity;
import com.sellalin.user.bean.LoginBean;
import com.sellalin.user.ui.account.BasicPersonActivity;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Profile completion: avatar and name, then name, gender and birthday (from its picker) sent to app/common/perfect/info. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Set again on every secondStep call, so it always holds the first screen of the current test.
     */
    private static ImproveBasicInformationActivity firstStep;

    private static ImproveBasicInformation2Activity secondStep() {
        LoginBean bean = new LoginBean();
        bean.userid = 1002;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImproveBasicInformationActivity.class).putExtra("resLoginInfo", bean);
        // The LoginBean with userid 1002 travels in the "resLoginInfo" extra; setup() runs the
        // screen through create, start and resume.
        firstStep = Robolectric.buildActivity(ImproveBasicInformationActivity.class, intent).setup().get();
        ((EditText) firstStep.findViewById(R.id.et_name)).setText("张三");
        Backend.tap(firstStep.findViewById(R.id.iv_head));
        // The latest dialog is taken to be the avatar picker the head tap opened, so no other
        // dialog may open between the tap and this call.
        Dialog avatars = ShadowDialog.getLatestDialog();
        Backend.tap(avatars.findViewById(R.id.iv_default2));
        Backend.tap(avatars.findViewById(R.id.tv_select_head));
        Backend.tap(firstStep.findViewById(R.id.next));
        // The extras checked below are how the avatar and the name reach the second screen.
        Intent next = Backend.next(firstStep);
        assertEquals(ImproveBasicInformation2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("avatarUrl").endsWith("191339940317.png"));
        assertEquals("张三", next.getStringExtra("name"));
        // Built from the very intent the first step launched, so the second screen reads the same
        // avatar and name extras.
        return Robolectric.buildActivity(ImproveBasicInformation2Activity.class, next).setup().get();
    }

    /** The birthday from the picker (today, its default), the name, then the gender, and the button. */
    private static void fill(ImproveBasicInformation2Activity activity, String name, int button) {
        // Tapping the name field here opens the birthday picker, whose latest dialog is searched
        // for its confirm label.
        Backend.tap(activity.findViewById(R.id.et_name));
        ArrayList<View> submit = new ArrayList<>();
        // findViewsWithText collects every view whose text contains the label; the first match is
        // taken as the confirm button, which keeps the picker's default date.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        Backend.tap(submit.get(0));
        ((EditText) activity.findViewById(R.id.ed_name)).setText(name);
        Backend.tap(activity.findViewById(R.id.female));
        Backend.tap(activity.findViewById(button));
    }

    /** A picked photo as the avatar: the loading box shows while it uploads and closes on the reply. */
    @Test
    public void uploadsAPickedAvatar() throws Exception {
        // A bare LoginBean, with no user id set, is enough to open the first screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImproveBasicInformationActivity.class).putExtra("resLoginInfo", new LoginBean());
        ImproveBasicInformationActivity first = Robolectric.buildActivity(ImproveBasicInformationActivity.class, intent).setup().get();
        File photo = File.createTempFile("avatar", ".png");
        photo.deleteOnExit();
        // Three bytes give the upload a real file to read; deleteOnExit removes it when the JVM
        // ends.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setCompressPath(photo.getPath());
        int mark = Backend.mark();
        // the picker's result as PictureSelector hands it back for the screen's request
        first.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(picked))));
        // Taken right after the result, so the newest dialog is the loading box.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Backend.request(mark, "QiNiu/Upload/uploadImgBySize");
        // The lambda yields null while the box shows, and await keeps polling until the reply
        // closes it.
        Backend.await(() -> loading.isShowing() ? null : true);
    }

    /** The completed profile, then on to the basic info, which shows what was sent. */
    @Test
    public void completesTheProfile() {
        int mark = Backend.mark();
        ImproveBasicInformation2Activity activity = secondStep();
        fill(activity, "王芳", R.id.tv_continue);
        String body = Backend.request(mark, "app/common/perfect/info").body;
        // The birthday must be today in yyyy-MM-dd form because fill confirmed the picker's
        // default, and gender "2" is what the female button sends.
        assertTrue(body, body.contains("\"birthday\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "\"") && body.contains("\"gender\":\"2\"") && body.contains("\"name\":\"王芳\""));
        Intent next = Backend.next(activity);
        assertEquals(BasicPersonActivity.class.getName(), next.getComponent().getClassName());
        BasicPersonActivity basic = Robolectric.buildActivity(BasicPersonActivity.class, next).setup().get();
        EditText name = basic.findViewById(R.id.ed_name);
        // The basic info screen fills its name field only after its own request answers, so this
        // waits for non-empty text.
        Backend.await(() -> name.length() > 0 ? name : null);
        assertEquals("王芳", name.getText().toString());
        // the woman's button is the one marked (the birthday shown is the ID card's)
        assertEquals(basic.getResources().getColor(R.color.color_apply), ((TextView) basic.findViewById(R.id.ed_nv)).getCurrentTextColor());
        // The second step finishes only after it has started the basic info screen, hence the wait
        // before the first step is checked.
        Backend.await(() -> activity.isFinishing() ? true : null);
        assertTrue(firstStep.isFinishing()); // no step is left open over the main screen
    }

    @Test
    public void nameWithSymbolsOrTooLongIsRejected() {
        int mark = Backend.mark();
        ImproveBasicInformation2Activity activity = secondStep();
        // "张三@" holds a symbol, so the screen shows its name toast instead of sending.
        fill(activity, "张三@", R.id.next);
        ShadowLooper.idleMainLooper();
        assertEquals("请输入正确的姓名", Backend.toast());
        // Seven characters is taken as too long; an unchanged mark means neither attempt sent a
        // request, and the screen stays open.
        fill(activity, "一二三四五六七", R.id.next);
        assertEquals(mark, Backend.mark());
        assertFalse(activity.isFinishing());
    }
}
