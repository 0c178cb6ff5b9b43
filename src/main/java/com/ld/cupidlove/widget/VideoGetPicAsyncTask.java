package com.ld.cupidlove.widget;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import com.ld.cupidlove.callback.OnGetBitmapListener;

/**
 * Takes the first frame of a local video off the main thread, for use as the video's cover.
 * execute(path); the listener gets null when no frame could be read.
 */
public class VideoGetPicAsyncTask extends AsyncTask<String, Void, Bitmap> {

    private OnGetBitmapListener onGetBitmapListener;

    public VideoGetPicAsyncTask(OnGetBitmapListener onGetBitmapListener) {
        this.onGetBitmapListener = onGetBitmapListener;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before the background work, so the listener can show a loading
        // state there.
        onGetBitmapListener.onPrepare();
    }

    @Override
    protected Bitmap doInBackground(String... paths) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(paths[0]);
            // getFrameAtTime() with no time picks the frame the retriever chooses. A bad path or
            // an unreadable file throws, and the task then yields null.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // Release is always attempted, even after a failure. It may throw itself, and that
                // must not replace the result.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Back on the main thread. The bitmap may be null.
        onGetBitmapListener.getBitmap(bitmap);
    }
}
