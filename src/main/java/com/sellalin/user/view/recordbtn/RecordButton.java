/*
 * Turns touches into calls on the IRecordButton owner: a down prepares and starts, a move above
 * the top edge marks a cancel, and an up or cancel stops the recorder, then finishes or cancels
 * the recording.
 */
package com.sellalin.user.view.recordbtn;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Hold to talk: pressing starts a recording, releasing ends it and hands on its length; releasing
 * after sliding up off the button cancels it.
 */
public class RecordButton extends AppCompatButton {
    private IRecordButton audioRecord;
    private long startedAt;
    private boolean cancel;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setAudioRecord(IRecordButton audioRecord) {
        this.audioRecord = audioRecord;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (audioRecord == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset here so a slide-off from the previous press does not carry over.
                cancel = false;
                startedAt = SystemClock.uptimeMillis();
                setText("松开 结束");
                audioRecord.onRecordPrepare();
                audioRecord.onRecordStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Y is relative to the button's top, so a negative value means above it; sliding
                // back down clears the cancel.
                cancel = event.getY() < 0;
                setText(cancel ? "松开手指，取消发送" : "松开 结束");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setText("按住 说话");
                audioRecord.onRecordStop();
                // A system ACTION_CANCEL always discards, whatever the finger's position.
                if (cancel || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    audioRecord.onRecordCancel();
                } else {
                    // Held time from uptime, e.g. 2500 ms gives 2.5 seconds.
                    audioRecord.onRecordFinish((SystemClock.uptimeMillis() - startedAt) / 1000f);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
