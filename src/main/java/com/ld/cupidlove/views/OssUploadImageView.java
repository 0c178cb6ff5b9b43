/*
 * Shows a local image while uploading it through OSSUpload, tracks progress on a bar and a percent
 * label, and records the returned path as imageUrl. upload starts the request and keeps its task
 * so onDetachedFromWindow can cancel it. The callback then updates the views, copies the path into
 * any Photo set beforehand and notifies the optional UploadCallBack. setImageUrl instead shows an
 * image that is already uploaded and hides the progress views.
 */
package com.ld.cupidlove.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.ld.cupidlove.R;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.oss.OSSUpload;
import com.mangjikeji.android.photoview.entity.Photo;

public class OssUploadImageView extends RelativeLayout {

    private static final String AGAIN = "重新上传";
    private ViewGroup viewGroup;
    private ImageView imageView;
    private ProgressBar progressBar;
    private TextView pctTv;
    private String imagePath;
    private String catalog;
    private String imageUrl;
    private Context mContext;
    private Photo photo;

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public OssUploadImageView(Context context) {
        super(context);
        onCreateView(context);
    }

    public OssUploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreateView(context);
    }

    public OssUploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreateView(context);
    }

    private void onCreateView(Context context) {

        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_image_upload_oss, this, true);

        initView();

    }

    private void initView() {

        imageView = findViewById(R.id.image);
        progressBar = findViewById(R.id.progress);
        pctTv = findViewById(R.id.pct);
    }

    public void upload(String catalog, String imagePath) {

        this.catalog = catalog;
        this.imagePath = imagePath;

        //显示本地图片
        if (!imagePath.contains("file://")) {
            GeekBitmap.display(mContext, imageView, "file://" + imagePath);
        } else {
            GeekBitmap.display(mContext, imageView, imagePath);
        }
        // The task is kept so cancel can stop an upload that is still running when the view leaves
        // the window.
        task = OSSUpload.getUpload().request(catalog, imagePath, ossUploadCallbac);
    }

    public String getImageUrl() {
        return imageUrl;
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        progressBar.setVisibility(GONE);
        pctTv.setVisibility(GONE);
        // imageUrl holds a relative path, so the fixed base address is prefixed before display.
        GeekBitmap.display(mContext, imageView, "http://images.example/" + imageUrl);
    }

    public boolean isUpload() {
        // True while no URL is recorded, that is before onSuccess or setImageUrl has stored a
        // non-empty path.
        return TextUtils.isEmpty(imageUrl);
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }


    private OSSAsyncTask task;
    private OSSUpload.OnOSSUploadCallback ossUploadCallbac = new OSSUpload.OnOSSUploadCallback() {
        @Override
        public void onProgress(final long currentSize, final long totalSize, final int pct) {

            // View changes are posted through the progress bar so they run on the UI thread; pct
            // goes to the bar as-is and to the label as 'pct%'.
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(pct);
                    pctTv.setText(pct + "%");
                }
            });

        }

        @Override
        public void onSuccess(final String imagePath) {
            imageUrl = imagePath;
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(GONE);
                    pctTv.setVisibility(GONE);
                }
            });

            // The Photo update and the listener call happen directly in this callback, not through
            // post, so they run on whatever thread delivers onSuccess.
            if (photo != null) {
                photo.setOssUrl(imagePath);
            }

            if (uploadCallBack != null)
                uploadCallBack.onSuccess(imagePath);

        }

        @Override
        public void onFailure() {
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(0);
                    // Failure only resets the bar and shows the retry label; no new request is
                    // started here.
                    pctTv.setText(AGAIN);
                }
            });
        }
    };


    private void cancel() {
        if (task != null) task.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        // An upload still running is cancelled whenever the view is detached, so it does not carry
        // on after removal.
        cancel();
        super.onDetachedFromWindow();
    }

    private UploadCallBack uploadCallBack;

    public void setUploadCallBack(UploadCallBack callBack) {
        this.uploadCallBack = callBack;
    }


    public interface UploadCallBack {
        void onSuccess(String ossUrl);
    }
}
