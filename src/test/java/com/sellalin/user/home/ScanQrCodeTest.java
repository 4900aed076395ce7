/*
 * Checks the QR scanner activity by passing synthetic camera frames straight to its message
 * handler. A blank frame must leave it running. A frame encoding a JSON text must finish it with
 * RESULT_OK and that text in the codedContent extra. The frame helper draws a ZXing-encoded QR
 * code into a square luminance buffer and wraps it in a Message whose what is 1 and whose arg1 and
 * arg2 carry the width and height.
 */
package com.sellalin.user.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sellalin.user.ui.home.scan.ScanQrCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The QR scanner: camera frames are decoded until one holds a code, whose text goes back to the opener. */
@RunWith(RobolectricTestRunner.class)
public class ScanQrCodeTest {
    /**
     * Side length in pixels of each square test frame; the buffer holds SIZE*SIZE bytes, 57,600
     * for 240.
     */
    private static final int SIZE = 240;

    /** A preview frame's luminance plane showing text as a QR code, or a blank frame for null. */
    private static Message frame(String text) throws Exception {
        byte[] y = new byte[SIZE * SIZE];
        BitMatrix matrix = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        for (int row = 0; row < SIZE; row++) {
            for (int col = 0; col < SIZE; col++) {
                // Dark modules become luminance 0, and light modules or a blank frame become 255;
                // BitMatrix.get takes x then y, hence col before row.
                y[row * SIZE + col] = (byte) (matrix != null && matrix.get(col, row) ? 0 : 255);
            }
        }
        return Message.obtain(null, 1, SIZE, SIZE, y);
    }

    @Test
    public void decodedFrameReturnsCodedContent() throws Exception {
        ScanQrCodeActivity scan = Robolectric.buildActivity(ScanQrCodeActivity.class).setup().get();
        scan.handleMessage(frame(null));
        assertFalse(scan.isFinishing());

        scan.handleMessage(frame("{\"doctorid\":42}"));
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals("{\"doctorid\":42}", result.getStringExtra("codedContent"));
    }
}
