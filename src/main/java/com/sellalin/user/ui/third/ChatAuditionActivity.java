/*
 * Plays back a recorded audio file, named by the "fileName" intent extra, before the user sends
 * it. A tap on the logo moves through the started and paused flags: the first tap plays the file,
 * and later taps pause or resume it. Completion or leaving the screen resets both flags, so the
 * next tap plays from the start. Send returns the file name with result 2001, while cancel and
 * back return 2004 with no data.
 */
package com.sellalin.user.ui.third;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.utils.AudioUtil;

import java.io.File;

public class ChatAuditionActivity extends BaseActivity {

    @BindView(R.id.audition_logo_img)
    ImageView auditionLogoImg;
    private AudioUtil audioUtil;
    private String fileName;
    /**
     * True from the first play until playback completes or the activity pauses. Only while it is
     * true does a tap pause or resume instead of starting again.
     */
    private boolean started;
    private boolean paused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chataudition_layout);
        ButterKnife.bind(this);

        systemBarUtil.setStatusBar(this, false);

        audioUtil = new AudioUtil();
        // The file name is read once here. If the extra is absent, the first tap fails, because
        // new File throws NullPointerException on a null path.
        fileName = getIntent().getStringExtra("fileName");

    }

    @OnClick({R.id.audition_logo_img, R.id.audition_send_btn, R.id.audition_cancel_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.audition_logo_img://播放
                // An active playback is toggled here: a paused one resumes and shows the start
                // icon, a playing one pauses and shows the pause icon.
                if (started) {
                    //暂停/重放
                    if (paused) {
                        paused = false;
                        audioUtil.resume();
                        auditionLogoImg.setImageResource(R.drawable.audition_start_icon);
                    } else {
                        paused = true;
                        audioUtil.pause();
                        auditionLogoImg.setImageResource(R.drawable.audition_pause_icon);
                    }

                } else {
                    //播放
                    paused = false;
                    // Starts playback from the beginning and sets a listener that clears both
                    // flags when the file ends.
                    started = true;
                    auditionLogoImg.setImageResource(R.drawable.audition_start_icon);
                    audioUtil.play(this, new File(fileName));
                    audioUtil.setCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            paused = false;
                            started = false;
                            auditionLogoImg.setImageResource(R.drawable.audition_start_icon);
                        }
                    });
                }

                break;

            // Send returns the file name to the caller under result code 2001.
            case R.id.audition_send_btn: //发送
                Intent intent = new Intent();
                intent.putExtra("fileName", fileName);
                setResult(2001, intent);
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.audition_cancel_btn: //取消
                // Cancel returns result code 2004 with no intent data.
                setResult(2004);
                finish();
                overridePendingTransition(0, 0);
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        //退出暂停
        paused = false;
        // Leaving the screen stops playback and resets the flags and icon, so coming back always
        // begins with a fresh play.
        started = false;
        auditionLogoImg.setImageResource(R.drawable.audition_start_icon);
        audioUtil.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only here. Between onPause and onDestroy it is stopped but not
        // released.
        audioUtil.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back returns 2004 like cancel, but fades out with an alpha animation instead of closing
        // without one.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //返回
            setResult(2004);
            finish();
            overridePendingTransition(0, R.anim.activity_alpha_out);

        } else if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
