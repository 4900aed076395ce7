package com.sellalin.user.view.recordbtn;

/**
 * What a RecordButton asks of its owner while it is held: prepare and start the recorder, stop
 * it, its volume, and the end of the recording (kept, with its length in seconds, or cancelled).
 */
public interface IRecordButton {
    void onRecordPrepare();

    void onRecordStart();

    void onRecordStop();

    double getVolume();

    void onRecordFinish(float seconds);

    void onRecordCancel();
}
