package com.sellalin.user.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sellalin.user.R;
import com.sellalin.user.ui.account.mywallet.bindcard.AddBankCardActivity;
import com.sellalin.user.ui.account.myrecord.MyMedicalRecordActivity;
import com.sellalin.user.ui.account.myrecord.SelectChatActivity;
import com.sellalin.user.ui.main.MyMessageFragment;
import com.sellalin.user.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs that pass through an outside SDK's stand-in: bank-card OCR, a record's share, a push broadcast. */
@RunWith(RobolectricTestRunner.class)
public class OutsideSdkTest {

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

    /** A record's share: to QQ it is reported as not done; sent to a doctor (over Easemob's stand-in), his chat on the 消息 tab reads it. */
    @Test
    public void aRecordSharedToADoctorReadsInHisChat() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        Activity records = Backend.open(MyMedicalRecordActivity.class, null);
        TextView illness = records.findViewById(R.id.tv_basic_bq); // the share icon shows with the doctor's record
        Backend.await(() -> illness.getText().length() > 0);
        // the share icon opens the sheet of share options
        Backend.tap(records.findViewById(R.id.iv_scan));
        Dialog sheet = Backend.dialogWith(R.id.ll_share_qq);
        Backend.tap(sheet.findViewById(R.id.ll_share_qq));
        ShadowLooper.idleMainLooper();
        assertEquals("分享失败", Backend.toast());
        assertTrue(sheet.isShowing());

        Backend.tap(sheet.findViewById(R.id.ll_send_contract));
        Activity chats = Backend.open(SelectChatActivity.class, Backend.next(records));
        Backend.tapRow(chats.findViewById(R.id.rv_my_doctor), "王医生");
        assertEquals("分享成功", Backend.toast());
        // kept: the stand-in logs this line once it has served the call (Backend.request sees it as it comes in)
        Backend.await(() -> Backend.SERVER.log().stream().anyMatch(line -> line.contains(" /websocket/sendMessage -> ")));
        FragmentActivity tab = Backend.open(FragmentActivity.class, null);
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyMessageFragment()).commitNow();
        View wang = Backend.row(tab.findViewById(R.id.recyclerView), 3, 1); // under the header, 王医生's chat
        assertEquals("王医生", ((TextView) wang.findViewById(R.id.tv_doctor_name)).getText().toString());
        assertEquals("我在“示例健康”分享了一个病历给你", ((TextView) wang.findViewById(R.id.tv_hospital)).getText().toString());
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
