/*
 * Shows one image with an upload percentage overlay. upload previews the local file, starts an OSS
 * transfer through the shared OSSUpload and stores the object key it returns. The transfer
 * callbacks post their UI changes to the view's thread, and the registered UploadCallBack is told
 * of success there. The transfer is cancelled when the view leaves the window.
 */
package com.alranex.oss.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.oss.OSSUpload;
import com.alranex.oss.R;

public class UploadHeadView extends RelativeLayout {

    private Context mContext;
    private ImageView imageView;
    private TextView pctTv;
    /**
     * The SDK calls these handlers off the UI thread, so each one posts its view changes through
     * pctTv.
     */
    private OSSUpload.OnOSSUploadCallback ossUploadCallback = new OSSUpload.OnOSSUploadCallback() {
        @Override
        public void onProgress(long currentSize, long totalSize, final int pct) {
            pctTv.post(new Runnable() {
                @Override
                public void run() {
                    pctTv.setVisibility(VISIBLE);
                    pctTv.setText(pct + "%");
                }
            });
        }

        @Override
        public void onSuccess(String url) {
            // Stored before the post, so getImageUrl already returns the key before the UI update
            // runs.
            imageUrl = url;
            pctTv.post(new Runnable() {
                @Override
                public void run() {
                    pctTv.setVisibility(GONE);
                    if (null != uploadCallBack) {
                        uploadCallBack.onSuccess(imageUrl);
                    }
                }
            });
        }

        // Only shows a toast: the percentage stays visible and imageUrl stays null, so isUpload
        // keeps returning true.
        @Override
        public void onFailure() {
            pctTv.post(new Runnable() {
                @Override
                public void run() {
                    PrintUtil.toastMakeText("图片上传失败,请重新上传");
                }
            });
        }
    };

    public UploadHeadView(Context context) {
        super(context);
        onCreateView(context);
    }

    public UploadHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreateView(context);
    }

    public UploadHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreateView(context);
    }

    private void onCreateView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.item_head, this, true);
        initView();
    }

    private void initView() {
        imageView = (ImageView) findViewById(R.id.image);
        pctTv = (TextView) findViewById(R.id.pct);
    }

    public void setDefaultResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setHead(String path) {
        GeekBitmap.display(mContext, imageView, path);
    }

    private OSSAsyncTask task;

    public void upload(String catalog, String imagePath) {
        if (!imagePath.contains("file://")) {
            GeekBitmap.display(mContext, imageView, "file://" + imagePath);
        } else {
            GeekBitmap.display(mContext, imageView, imagePath);
        }
        imageUrl = null;
        task = OSSUpload.getUpload().request(catalog, imagePath, ossUploadCallback);
    }

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * True while no key is stored, which covers the time before any upload, during an upload and
     * after a failure.
     */
    public boolean isUpload() {
        return TextUtils.isEmpty(imageUrl);
    }

    public void cancel() {
        if (null != task) {
            task.cancel();
        }
    }

    /**
     * Cancels any running transfer when the view is removed from the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }

    private UploadCallBack uploadCallBack;

    public interface UploadCallBack {
        void onSuccess(String path);
    }

    public void setUploadCallBack(UploadCallBack uploadCallBack) {
        this.uploadCallBack = uploadCallBack;
    }
}
