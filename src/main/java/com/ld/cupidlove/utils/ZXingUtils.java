/*
 * Turns strings into bitmaps with ZXing: a QR code, or a CODE_128 barcode with its text optionally
 * printed underneath. Each path encodes into a BitMatrix, then copies it row by row into an ARGB
 * pixel array, black for set modules and white for the rest. creatBarcode ties the barcode helpers
 * together. encodeAsBitmap draws the bars, creatCodeBitmap renders the text through an off-screen
 * TextView, and mixtureBitmap stacks the two onto one canvas.
 */
package com.ld.cupidlove.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class ZXingUtils {
    /**
     * 使用ZXing库生成二维码
     *
     * @param str
     * @return
     */
    public static Bitmap createQRImage(String str, int width, int height) {
        try {
            // Null and empty input give null, and no QR code is built for them.
            if (str == null || "".equals(str) || str.length() < 1) {
                return null;
            }
            // 设置二维码边缘空白大小
            int margin = 2;
            // The margin is the quiet zone, counted in modules; the UTF-8 charset lets non-ASCII
            // text be encoded.
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.MARGIN, margin);// 这里设置白边的大小比较好

            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, width, height, hst);
            // 矩阵的实际尺寸可能大于请求的尺寸
            int matrixWidth = bitMatrix.getWidth();
            int matrixHeight = bitMatrix.getHeight();
            int[] pixels = new int[matrixWidth * matrixHeight];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Row-major index: pixel (x, y) sits at y*matrixWidth + x, which matches
                        // setPixels with stride matrixWidth.
                        pixels[y * matrixWidth + x] = 0xff000000;
                    } else {
                        pixels[y * matrixWidth + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);

            return bitmap;
        } catch (WriterException e) {
            // An encoding failure is logged and the method returns null.
            e.printStackTrace();
        }
        return null;
    }

    private static BitMatrix deleteWhite(BitMatrix matrix) {
        // Crops a matrix to the rectangle that encloses its set bits. getEnclosingRectangle gives
        // left, top, width and height in that order, and each set bit is copied shifted by left
        // and top.
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }

    public static Bitmap creatBarcode(Context context, String contents, int desiredWidth, int desiredHeight, boolean displayCode) {

        /**
         * 条形编码
         */
        BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;

        // With displayCode, the text bitmap is 40 pixels wider than the requested bar width and is
        // placed at y = desiredHeight, directly under the bars. For a 300 x 80 request, the text
        // strip is 340 wide and 80 tall, so the canvas is max(bar width + 20, 340) wide. Without
        // displayCode, only the bars are returned.
        return displayCode ?mixtureBitmap(encodeAsBitmap(contents, barcodeFormat, desiredWidth, desiredHeight),creatCodeBitmap(contents, desiredWidth + 40, desiredHeight, context),new PointF(0, desiredHeight)):encodeAsBitmap(contents, barcodeFormat, desiredWidth, desiredHeight);
    }


    /**
     * 生成条形码
     *
     * @param contents
     * @param format
     * @param desiredWidth
     * @param desiredHeight
     * @return
     */
    protected static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight) {
        // Opaque white and opaque black in ARGB.
        final int WHITE = 0xFFFFFFFF;
        final int BLACK = 0xFF000000;

        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result = null;
        try {
            // No hints are passed, so ZXing's defaults for this format apply, including the
            // margin.
            result = writer.encode(contents, format, desiredWidth, desiredHeight, null);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // offset is where row y starts in the pixel array.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }


    /**
     * 将文字转成Bitmap
     *
     * @param text
     * @param width
     * @param height
     * @param mContext
     * @return
     */
    protected static Bitmap creatCodeBitmap(String text, int width, int height, Context mContext) {
        TextView tv = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        tv.setText(text);
        tv.setHeight(height);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setWidth(width);
        tv.setDrawingCacheEnabled(true);
        tv.setTextColor(Color.BLACK);
        // The TextView is never attached to a window, so it is measured with UNSPECIFIED and laid
        // out by hand; otherwise it would have no size and nothing to cache. setWidth and
        // setHeight fix its size to width x height.
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

        tv.buildDrawingCache();
        // The returned bitmap is the view's drawing cache, not a separate copy.
        Bitmap bitmapCode = tv.getDrawingCache();
        return bitmapCode;
    }


    /**
     * 生成新的Bitmap（合并）
     *
     * @param backgroundBitmap
     * @param foregroundBitmap
     * @param backgroundpoint
     * @return
     */
    protected static Bitmap mixtureBitmap(Bitmap backgroundBitmap, Bitmap foregroundBitmap, PointF backgroundpoint) {
        // Any null input gives null instead of a partial image.
        if (backgroundBitmap == null || foregroundBitmap == null || backgroundpoint == null) {
            return null;
        }
        // The canvas is wide enough for the background shifted 20 pixels right or for the
        // foreground, whichever is wider, and tall enough to stack the two; ARGB_4444 uses 2 bytes
        // per pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(backgroundBitmap.getWidth() + 20, foregroundBitmap.getWidth()), backgroundBitmap.getHeight() + foregroundBitmap.getHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas cv = new Canvas(bitmap);
        // The background is drawn 20 pixels in from the left. The foreground goes at
        // backgroundpoint, which creatBarcode sets just below the bars.
        cv.drawBitmap(backgroundBitmap, 20, 0, null);
        cv.drawBitmap(foregroundBitmap, backgroundpoint.x, backgroundpoint.y, null);
        cv.save();
        cv.restore();
        return bitmap;
    }

}
