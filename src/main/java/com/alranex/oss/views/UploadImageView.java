/*
 * Grid tile that previews a local image, uploads it through the shared OSSUpload and shows a
 * progress bar with percentage text. After a failure the text changes to a retry label, and
 * tapping it restarts the upload with the stored catalog and path. The close button removes the
 * tile from the ViewGroup given to setViewGroup and then notifies the delete listener. Progress
 * and result updates are posted to the UI thread, and the transfer is cancelled on detach.
 */
package com.alranex.oss.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.oss.OSSUpload;
import com.alranex.oss.R;

public class UploadImageView extends RelativeLayout {

    private Context mContext;
    private ImageView imageView;
    private ProgressBar progressBar;
    private TextView pctTv;
    private View closeBtn;

    /**
     * Label shown after a failure; the click handler compares pctTv's text with it to decide
     * whether a tap should retry.
     */
    private static final String AGAIN = "重新上传";

    /**
     * Serves both pctTv and closeBtn, telling them apart by which view was clicked.
     */
    private View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.equals(pctTv)) {
                // Retries only while the label reads AGAIN and upload has stored both catalog and
                // imagePath, so taps during a transfer do nothing. The new task replaces the old
                // one, and cancel then acts on the new task.
                if (AGAIN.equals(pctTv.getText()) && null != catalog && null != imagePath) {
                    task = OSSUpload.getUpload().request(catalog, imagePath, ossUploadCallbac);
                }
            } else if (v.equals(closeBtn)) {
                // Removes the tile first and runs the delete listener afterwards, so the listener
                // sees a parent that no longer contains this tile.
                if (null != viewGroup) {
                    viewGroup.removeView(UploadImageView.this);
                } else {
                    new RuntimeException("not set ViewGroup");
                }
                if (null != deleteListener) {
                    deleteListener.onClick(v);
                }
            }
        }
    };

    /**
     * The SDK calls these handlers off the UI thread, so each one posts its view changes through
     * progressBar.
     */
    private OSSUpload.OnOSSUploadCallback ossUploadCallbac = new OSSUpload.OnOSSUploadCallback() {
        @Override
        public void onProgress(long currentSize, long totalSize, final int pct) {
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(pct);
                    pctTv.setText(pct + "%");
                }
            });
        }

        @Override
        public void onSuccess(String url) {
            // Set before the post, so isUpload turns false as soon as the transfer succeeds and
            // the owning grid counts this tile as done.
            imageUrl = url;
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(GONE);
                    pctTv.setVisibility(GONE);
                }
            });
        }

        // Resets the bar and shows the retry label. imageUrl stays null, so
        // UploadGridLayout.isUploads still reports the grid as unfinished.
        @Override
        public void onFailure() {
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(0);
                    pctTv.setText(AGAIN);
                }
            });
        }
    };

    public UploadImageView(Context context) {
        super(context);
        onCreateView(context);
    }

    public UploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreateView(context);
    }

    public UploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreateView(context);
    }

    private void onCreateView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.item_image, this, true);
        initView();
        closeBtn.setOnClickListener(clickListener);
        pctTv.setOnClickListener(clickListener);
    }

    private void initView() {
        imageView = (ImageView) findViewById(R.id.image);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        pctTv = (TextView) findViewById(R.id.pct);
        closeBtn = findViewById(R.id.close);
    }

    private OSSAsyncTask task;

    private String catalog;

    private String imagePath;

    public void upload(String catalog, String imagePath) {
        this.catalog = catalog;
        this.imagePath = imagePath;
        if (!imagePath.contains("file://")) {
            GeekBitmap.display(mContext, imageView, "file://" + imagePath);
        } else {
            GeekBitmap.display(mContext, imageView, imagePath);
        }
        task = OSSUpload.getUpload().request(catalog, imagePath, ossUploadCallbac);
    }

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * True while no key is stored, meaning the upload is still running or has failed.
     */
    public boolean isUpload() {
        return TextUtils.isEmpty(imageUrl);
    }

    private ViewGroup viewGroup;

    /**
     * Must be set for the close button to remove the tile; UploadGridLayout passes itself here
     * right after adding the tile.
     */
    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    private void cancel() {
        if (null != task) {
            task.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }

    private OnClickListener deleteListener;

    public void setOnDeleteListener(OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
