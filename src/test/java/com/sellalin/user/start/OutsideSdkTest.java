package com.sellalin.user.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.ui.account.mywallet.bindcard.AddBankCardActivity;
import com.sellalin.user.ui.account.myrecord.MyMedicalRecordActivity;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs that pass through an outside SDK's stand-in: bank-card OCR, a share, a push broadcast. */
@RunWith(RobolectricTestRunner.class)
public class OutsideSdkTest {

    /** Logged in as the first seed user: the stand-in answers each user his own things. */
    @Before
    public void firstUsersSession() {
        SpUtil.put("token", "token-1001");
        SpUtil.put("user_id", "1001");
    }

    @After
    public void close() {
        Backend.closeAll();
    }

    @Test
    public void anUnreadCardPhotoLeavesTheTypedNumber() {
        AddBankCardActivity add = Backend.open(AddBankCardActivity.class, null);
        EditText number = add.findViewById(R.id.ed_bank_no);
        number.setText("6214830100001234");
        // the card photo's answer (request 111): Baidu's cloud OCR can't be reached, so nothing is read
        shadowOf(add).callOnActivityResult(111, Activity.RESULT_OK, new Intent());
        assertEquals("6214830100001234", number.getText().toString());
    }

    @Test
    public void aShareToQQIsReportedAsNotDone() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        Activity records = Backend.open(MyMedicalRecordActivity.class, null);
        TextView illness = records.findViewById(R.id.tv_basic_bq); // the share icon shows with the doctor's record
        Backend.await(() -> illness.getText().length() > 0);
        // the share icon and the sheet's options show no picture or word yet (issue 17's layouts): clicked as such
        Backend.tap(records.findViewById(R.id.iv_scan));
        Dialog sheet = Backend.dialogWith(R.id.ll_share_qq);
        Backend.tap(sheet.findViewById(R.id.ll_share_qq));
        ShadowLooper.idleMainLooper();
        assertEquals("分享失败", Backend.toast());
        assertTrue(sheet.isShowing());
    }

    @Test
    public void aPushRegistrationReachesTheReceiver() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.tencent.android.xg.vip.action.FEEDBACK")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("feedback", "register").putExtra("errorCode", 0).putExtra("token", "xg-token-7"));
        ShadowLooper.idleMainLooper();
        assertEquals("xg-token-7", SPUtils.getPushChannelId(RuntimeEnvironment.getApplication()));
    }
}
