/*
 * Encodes a string as a QR code bitmap of the requested size with ZXing at the highest error
 * correction level, optionally drawing a scaled logo in its center. It first derives the logo
 * rectangle, then encodes the matrix, then writes one ARGB color per pixel into an array that
 * becomes the bitmap. Null is returned for empty input or an encoding failure.
 */
package com.sellalin.user.qrcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtils {
    /**
     * 生成二维码 要转换的地址或字符串,可以是中文
     *
     * @param url    要编码的内容
     * @param width  二维码宽度
     * @param height 二维码高度
     * @param qrCode 中间的logo图片,可为null
     */
    public static Bitmap createQrCode(String url, int width, int height, Bitmap qrCode) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        //生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
        Bitmap logoBitmap;
        int startX1;
        int endX2;
        int startY2;
        int endY2;
        if (qrCode != null) {
            //设定logo大小,不超过二维码宽高的五分之一
            Matrix m = new Matrix();
            // Taking the smaller of the two ratios keeps the logo's aspect ratio within a fifth of
            // each side: a 500-wide code with a 200-pixel logo gives 500/5/200 = 0.5, which yields
            // a 100-pixel logo.
            float scale = Math.min(width * 1.0f / 5.0f / qrCode.getWidth(),
                    height * 1.0f / 5.0f / qrCode.getHeight());
            m.postScale(scale, scale);//设置缩放比例
            logoBitmap = Bitmap.createBitmap(qrCode, 0, 0,
                    qrCode.getWidth(), qrCode.getHeight(), m, true);
        } else {
            logoBitmap = null;
        }
        if (null!=logoBitmap){
            int logoWidth = logoBitmap.getWidth();
            int logoHeight = logoBitmap.getHeight();
            // Centers the logo: with width 500 and a 100-pixel logo, x runs from 200 up to but not
            // including 300.
            startX1 = (width - logoWidth)/2;
            endX2 = startX1 + logoWidth;
            startY2 = (height - logoHeight)/2;
            endY2 = startY2 + logoHeight;
        }else{
            // All-zero bounds make the logo test below never true, so logoBitmap is never read
            // when it is null.
            startX1 = 0;
            endX2 = 0;
            startY2 = 0;
            endY2 = 0;
        }
        //二维码有一定的纠错功能,遮住了logo不影响读取
        Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
        hst.put(EncodeHintType.MARGIN, 0);
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); //保证遇到中文能识别
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(
                    url, BarcodeFormat.QR_CODE, width, height, hst);
            // Pixels are stored row by row, so the index of (posX, posY) is posY*width + posX,
            // matching the stride passed to setPixels.
            int[] colorArr = new int[width*height];

            //根据二维矩阵的每个点进行填色,黑色区域填黑色,非重要区域留白
            for (int posY = 0; posY < height; ++posY) {
                for (int posX = 0; posX < width; ++posX) {
                    if (posX >= startX1 && posX < endX2 && posY >= startY2 && posY < endY2) {//填logo部分
                        int pixel = logoBitmap.getPixel(posX - startX1, posY - startY2);
                        // Only a pixel whose whole ARGB value is 0 is replaced by the code's own
                        // black or white; any other logo pixel, even a partly transparent one, is
                        // drawn as is. -16777216 equals 0xFF000000 and -1 equals 0xFFFFFFFF.
                        if (pixel == 0) {
                            if (matrix.get(posX, posY)) {//logo透明处只显示黑块部分
                                pixel = -16777216;   //就是根据矩阵填充
                            } else {
                                pixel = -1;
                            }
                        }
                        colorArr[posY*width + posX] = pixel;
                    } else if (matrix.get(posX, posY)) {
                        colorArr[posY*width + posX] = 0xFF000000;
                    } else {
                        //无信息内容部分空白,可以加底色
                        colorArr[posY*width + posX] = 0xFFFFFFFF;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            //按照颜色矩阵填色
            bitmap.setPixels(colorArr, 0, width, 0, 0, width, height);

            return bitmap;

        } catch (WriterException e) {
            // The error is only printed, and control falls through to return null.
            System.out.print(e);
        }

        return null;
    }
}
