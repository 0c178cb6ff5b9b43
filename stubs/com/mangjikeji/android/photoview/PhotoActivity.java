// Stand-in for the photoview picker module (com.mangjikeji.android.photoview, not served by any registry): only the members this app calls.
package com.mangjikeji.android.photoview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.mangjikeji.android.photoview.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos through the system's content picker and copies each into a file of the app's
 * cache, returned as a Photo. With the extra SELECT_PHOTO_NUM up to that many may be picked and
 * the result holds the list under PHOTOS; otherwise one is picked and the result holds it under
 * PHOTO. With CROP_PHTOT the photo is cropped about its centre to the ratio RATIO_X : RATIO_Y.
 * A cancelled pick, or one that cannot be read, ends with RESULT_CANCELED.
 */
public class PhotoActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().hasExtra("SELECT_PHOTO_NUM"));
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = getIntent().getIntExtra("SELECT_PHOTO_NUM", 1);
        ArrayList<Photo> photos = new ArrayList<>();
        try {
            for (int i = 0; i < uris.size() && i < max; i++) {
                photos.add(new Photo(copy(uris.get(i), i)));
            }
        } catch (IOException e) {
            photos.clear();
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else if (getIntent().hasExtra("SELECT_PHOTO_NUM")) {
            setResult(RESULT_OK, new Intent().putExtra("PHOTOS", photos));
        } else {
            setResult(RESULT_OK, new Intent().putExtra("PHOTO", photos.get(0)));
        }
        finish();
    }

    private String copy(Uri uri, int index) throws IOException {
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (getIntent().getBooleanExtra("CROP_PHTOT", false)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("not an image: " + uri);
                }
                crop(bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * The largest centred part of the bitmap with the ratio RATIO_X : RATIO_Y.
     */
    private Bitmap crop(Bitmap bitmap) {
        float ratio = getIntent().getIntExtra("RATIO_X", 1) / (float) getIntent().getIntExtra("RATIO_Y", 1);
        int width = Math.min(bitmap.getWidth(), Math.round(bitmap.getHeight() * ratio));
        int height = Math.min(bitmap.getHeight(), Math.round(width / ratio));
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }
}
