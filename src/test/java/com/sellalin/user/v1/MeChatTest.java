/*
 * Exercises the v1 consultation chat under Robolectric: opening order A1001, sending texts,
 * picking a picture, recording, auditioning and sending a voice message, and what an unpaid
 * order's chat shows. openChat waits for the doctor's greeting before anything is done, and send
 * waits for each text to become the list's newest row at position 0. The media tests capture each
 * ShadowMediaPlayer as it is created so its state can be read, and a fixed 3000 ms media length
 * lets the shown voice length be checked. Each test logs in first, and afterwards Backend closes
 * the screens and the server is reset.
 */
package com.sellalin.user.v1;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.third.ChatAuditionActivity;
import com.sellalin.user.ui.third.ChatDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Random;

import static com.sellalin.user.v1.ConsultOrderTest.tapLater;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The v1 consultation chat, as an order opens it: texts, a picture and a voice message sent and listed. */
@RunWith(RobolectricTestRunner.class)
public class MeChatTest {

    @Before
    public void logIn() {
        HomePagesTest.logIn();
    }

    @After
    public void close() {
        Backend.closeAll();
        Backend.SERVER.reset();
    }

    private static ChatDetailActivity openChat() {
        // Waiting for the greeting makes sure the messages have loaded before a test counts or
        // adds rows.
        ChatDetailActivity chat = Backend.open(ChatDetailActivity.class,
                new Intent().putExtra("orderid", "A1001"));
        Backend.text(chat.getWindow().getDecorView(), "您好，请描述一下您的症状。");
        return chat;
    }

    /** Sends text and waits until the list shows it as its newest row. */
    private static void send(ChatDetailActivity chat, String text) {
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        // Counting first lets the wait notice the new row whatever the list held before.
        int rows = Backend.count(list);
        ((EditText) chat.findViewById(R.id.chat_edit)).setText(text);
        tapLater(chat.findViewById(R.id.chat_send_btn));
        Backend.await(() -> Backend.count(list) > rows);
        // Row 0 is the newest, and a sent text shows in the right-hand bubble.
        assertEquals(text, ((TextView) Backend.row(list, 0).findViewById(R.id.chatright_centent_txt)).getText().toString());
    }

    /** Under StartApp's graphics mode, so that a photo larger than the compression's 200 KB is decoded for real. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sendsTwoTextsAndAPictureAndListsThem() throws Exception {
        // the native graphics look up their NIO buffer classes once, here on the main thread: a Glide decode thread
        // that did it first would abort the VM ("Class not found: java/nio/…")
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        int mark = Backend.mark();
        ChatDetailActivity chat = openChat();
        send(chat, "头痛两天了");
        send(chat, "还有点发热");
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        // Worked example: after two sends the list holds four rows, the opening messages plus the
        // two texts, and the text request names order A1001.
        assertEquals(4, Backend.count(list));
        assertTrue(Backend.request(mark, "v1/send/text").body.contains("orderid=A1001"));

        // Storage and audio permissions are granted before the attachment panel is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Backend.tap(chat.findViewById(R.id.chat_add_btn));
        Backend.await(100, () -> chat.findViewById(R.id.chat_add_layout).isShown());
        Backend.tap(chat.findViewById(R.id.chat_photo_btn));
        // The photo button starts a pick intent, whose result is handed back by hand below.
        Intent pick = Backend.next(chat);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(chat.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The fixed seed makes the noise, and so the file's size, the same on every run.
            int[] noise = new Random(1).ints(400 * 400).toArray(); // about 640 KB as a PNG
            Bitmap.createBitmap(noise, 400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the file's uri as the pick result makes the chat send the picture, adding a
        // fifth row with an image bubble at the top.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Backend.request(mark, "v1/send/img");
        Backend.await(() -> Backend.count(list) == 5);
        assertTrue(Backend.row(list, 0).findViewById(R.id.chatright_img).isShown());
    }

    @Test
    public void theChatShowsItsOrdersDoctorStateAndMessages() {
        ChatDetailActivity chat = openChat();
        Backend.text(chat.findViewById(R.id.chat_name_txt), "王明");
        // A1001 is waiting for the doctor's reply, and its input buttons show.
        assertEquals("待回复", ((TextView) chat.findViewById(R.id.chat_status_txt)).getText().toString());
        assertTrue(chat.findViewById(R.id.chat_btn_layout).isShown());

        // the unpaid A1002 has no doctor yet, no input and none of A1001's messages; its state shows on a background
        ChatDetailActivity unpaid = Backend.open(ChatDetailActivity.class, new Intent().putExtra("orderid", "A1002"));
        // A1002's state label reads 未支付 and carries a background drawable.
        assertNotNull(Backend.text(unpaid.findViewById(R.id.chat_status_txt), "未支付").getBackground());
        assertEquals("", ((TextView) unpaid.findViewById(R.id.chat_name_txt)).getText().toString());
        assertFalse(unpaid.findViewById(R.id.chat_btn_layout).isShown());
        assertEquals(0, Backend.count(unpaid.findViewById(R.id.recyclerview)));
    }

    @Test
    public void recordsAVoiceMessagePlaysItBackAndSendsIt() {
        int mark = Backend.mark();
        // Every media source reports 3000 ms, which the chat later shows as 3s.
        ShadowMediaPlayer.MediaInfo threeSeconds = new ShadowMediaPlayer.MediaInfo(3000, 0);
        ShadowMediaPlayer.setMediaInfoProvider(source -> threeSeconds);
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // The create listener keeps the player's shadow so its state can be checked later.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        ChatDetailActivity chat = openChat();
        // Switching to voice input brings up the record button.
        Backend.tap(chat.findViewById(R.id.chat_switch_btn));
        View record = chat.findViewById(R.id.chat_record_btn);
        long down = SystemClock.uptimeMillis();
        // The record button is held for three seconds of main-looper time; the up event reuses the
        // down time, so both belong to one gesture.
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        record.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));

        // Releasing the button opens the audition screen.
        Intent audition = Backend.next(chat);
        ChatAuditionActivity listen = Backend.open(ChatAuditionActivity.class, audition);
        Backend.tap(listen.findViewById(R.id.audition_logo_img));
        Backend.await(() -> player[0] != null && player[0].getState() == ShadowMediaPlayer.State.STARTED);
        Backend.tap(listen.findViewById(R.id.audition_send_btn));
        // Sending finishes the audition screen with result code 2001; receiveResult hands the code
        // and intent to the chat as a return would.
        assertEquals(2001, shadowOf(listen).getResultCode());
        shadowOf(chat).receiveResult(audition, 2001, shadowOf(listen).getResultIntent());

        // The voice request names order A1001, and the new message shows its 3s length.
        assertTrue(Backend.request(mark, "v1/send/voice").body.contains("A1001"));
        Backend.text(chat.getWindow().getDecorView(), "3s");
    }

    @Test
    public void aSecondTapPausesTheRecordingBeingHeard() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        ChatAuditionActivity listen = Backend.open(ChatAuditionActivity.class,
                new Intent().putExtra("fileName", new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.mp3").getPath()));
        Backend.tap(listen.findViewById(R.id.audition_logo_img));
        Backend.await(() -> player[0] != null && player[0].getState() == ShadowMediaPlayer.State.STARTED);
        // A second tap on the same logo moves the started player to PAUSED.
        Backend.tap(listen.findViewById(R.id.audition_logo_img));
        assertEquals(ShadowMediaPlayer.State.PAUSED, player[0].getState());
    }
}
