package com.ld.cupidlove.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.ld.cupidlove.callback.OnSavePictureListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps as JPEG files: to the public pictures folder for the user's gallery, or to the
 * app's cache for uploads.
 */
public class FileUtil {

    /**
     * Saves the bitmap to the public pictures folder and tells the media scanner, so it shows up
     * in the gallery. A name without an extension gets ".jpg". Returns false when nothing could be
     * written.
     */
    public static boolean savePicture(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return false;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Any dot counts as an extension, so "a.b" is saved under that exact name.
        if (!fileName.contains(".")) {
            fileName = fileName + ".jpg";
        }
        // A file with the same name is overwritten.
        File file = new File(dir, fileName);
        if (!writeBitmap(bitmap, file)) {
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    /**
     * Saves like savePicture, named by the current time. onPrepare is called at once; the save is
     * posted to the main thread, so a wait dialog shown in onPrepare gets drawn first. Then
     * onSuccess is called when the file was written, onFinish when it was not.
     */
    public static void savePicture(Context context, Bitmap bitmap, OnSavePictureListener listener) {
        // onPrepare runs at once on the caller's thread.
        listener.onPrepare();
        // The write itself still runs on the main thread, one frame later.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (savePicture(context, bitmap, System.currentTimeMillis() + "")) {
                listener.onSuccess();
            } else {
                // onFinish is called only on failure, never after onSuccess.
                listener.onFinish();
            }
        });
    }

    /**
     * Writes the bitmap to the app's cache folder as name + ".jpg" and returns its path, or null
     * when it could not be written.
     */
    public static String saveFile(Context context, String fileName, Bitmap bitmap) {
        // getExternalCacheDir returns null when shared storage is not available; the internal
        // cache is used then.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, fileName + ".jpg");
        return writeBitmap(bitmap, file) ? file.getAbsolutePath() : null;
    }

    private static boolean writeBitmap(Bitmap bitmap, File file) {
        File dir = file.getParentFile();
        // The result of mkdirs is not checked; a folder that still does not exist makes the stream
        // below throw.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A file that cannot be opened throws FileNotFoundException, an IOException, and so
        // returns false. The stream is always closed.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the largest JPEG. JPEG keeps no alpha.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
