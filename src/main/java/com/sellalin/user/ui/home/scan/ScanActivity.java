/*
 * Base of the scan screens. It decodes QR codes from luminance data, lets the user pick a picture
 * to decode, and returns decoded text to the caller with RESULT_OK. Subclasses feed decode with
 * their own sources and call onScanned when a code is read. The picture path runs btPhoto, then
 * onActivityResult, then decode(Bitmap), then onScanned.
 */
package com.sellalin.user.ui.home.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Title bar of the scan screen (bound by ScanActivity_ViewBinding): back, and "相册" to read a QR
 * code from a picture. A decoded text goes back to the opener as the "codedContent" extra.
 */
public abstract class ScanActivity extends AppCompatActivity {
    private static final int REQUEST_PHOTO = 1;
    TextView tvTitle;
    RelativeLayout rlRightText;

    /** Decodes a QR code, or returns null when the picture holds none. */
    public static String decode(LuminanceSource source) {
        // The hints limit the reader to QR codes, make it search harder and read the payload as
        // UTF-8.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            // The reader throws when it finds no code, and the catch turns that into null.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (Exception e) {
            return null;
        }
    }

    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // Holds one ARGB int per pixel, read row by row with the bitmap width as stride; a 100×50
        // picture gives 5000 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    protected void onScanned(String text) {
        Intent intent = new Intent();
        intent.putExtra("codedContent", text);
        setResult(RESULT_OK, intent);
        finish();
    }

    void btPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    void back() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled pick and a result that carries no picture address.
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = null;
        // Try-with-resources closes the stream. A picture that cannot be opened or decoded leaves
        // text null and ends in the toast.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) text = decode(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (text == null) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
        } else {
            onScanned(text);
        }
    }
}
