/*
 * Uploads local files to one fixed OSS bucket through the OSS Android SDK and reports progress and
 * the outcome through OnOSSUploadCallback. Callers get the one shared instance from getUpload, and
 * init must run before request or upload, because both of those call the client that init builds.
 * An upload either builds its object key from a category folder, the current date as yyyy/MM/dd
 * and a random UUID plus the file extension, or uses a key the caller supplies. The two inner
 * callback classes adapt the SDK's progress and completion events, turning byte counts into a
 * percentage and passing the object key on success.
 */
package com.alranex.oss;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

public class OSSUpload {

    /**
     * The views that implement this post their UI changes through View.post, because the SDK
     * raises these events off the UI thread.
     */
    public interface OnOSSUploadCallback {

        /**
         * pct is currentSize divided by totalSize, scaled to 0-100 and truncated; for example, 512
         * of 2048 bytes gives 25.
         */
        void onProgress(long currentSize, long totalSize, int pct);

        /**
         * Receives the object key of the upload, such as cbitimage/yyyy/MM/dd/<uuid>.jpg, rather
         * than a full address.
         */
        void onSuccess(String url);

        void onFailure();
    }

    private static final String ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";

    private static final String BUCKET_NAME = "cupidimg";//空间名称

    private static final String ACCESSKEY_ID = "YOUR_ACCESS_KEY_ID";//用户名

    private static final String ACCESS_KEYSECRET = "YOUR_ACCESS_KEY_SECRET";//密码

    /**
     * Top-level folder for image keys; the audio and video constants below serve the same purpose
     * in getAudioObjectKey and getVideoObjectKey.
     */
    public static final String CATEGORY = "cbitimage";

    public static final String CATEGORY_AUDIO = "audio";

    public static final String CATEGORY_VIDEO = "video";

    private static OSSUpload ossUpload;

    /**
     * Creates the shared instance lazily; the second null check inside the class lock stops two
     * threads that both saw null from each creating an instance.
     */
    public static OSSUpload getUpload() {
        if (ossUpload == null) {
            synchronized (OSSUpload.class) {
                if (ossUpload == null) {
                    ossUpload = new OSSUpload();
                }
            }
        }
        return ossUpload;
    }

    /**
     * The shared client, created once by init and null until then; request and upload send every
     * transfer through it.
     */
    private OSS oss;

    public void init(Context context) {
        init(context, null);
    }

    /**
     * Builds the client only while oss is still null, so any later call does nothing, even one
     * that passes a different ossTokenUrl. A null URL selects the fixed key pair, and any other
     * value fetches temporary credentials from that URL.
     */
    public void init(Context context, final String ossTokenUrl) {
        if (null == oss) {
            OSSCredentialProvider credentialProvider = null;
            if (null == ossTokenUrl) {
                credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESSKEY_ID, ACCESS_KEYSECRET);
            } else {
                PrintUtil.log("oss:init:");
                credentialProvider = new OSSFederationCredentialProvider() {
                    @Override
                    public OSSFederationToken getFederationToken() {
                        try {
                            URL stsUrl = new URL(ossTokenUrl);
                            HttpURLConnection conn = (HttpURLConnection) stsUrl.openConnection();
                            InputStream input = conn.getInputStream();
                            String jsonText = IOUtils.readStreamAsString(input, "utf-8");
                            PrintUtil.log("oss:response");

                            // Expects a data object holding the four fields read below;
                            // getJSONObject and getString throw JSONException when a key is
                            // missing, and the catch below handles that.
                            JSONObject jsonObjs = new JSONObject(jsonText).getJSONObject("data");
                            String ak = jsonObjs.getString("accessKeyId");
                            String sk = jsonObjs.getString("accessKeySecret");
                            String token = jsonObjs.getString("securityToken");
                            String expiration = jsonObjs.getString("expiration");
                            return new OSSFederationToken(ak, sk, token, expiration);
                        } catch (Exception e) {
                            e.printStackTrace();
                            PrintUtil.log("鉴权失败：" + JSONUtil.toString(e));
                            return null;
                        }
                    }
                };
            }
            ClientConfiguration configuration = new ClientConfiguration();
            configuration.setConnectionTimeout(15 * 1000); // 连接超时
            configuration.setSocketTimeout(15 * 1000); // socket超时
            configuration.setMaxConcurrentRequest(8); // 最大并发请求数
            configuration.setMaxErrorRetry(3); // 失败后最大重试次数
            oss = new OSSClient(context, ENDPOINT, credentialProvider, configuration);
        }
    }

    /**
     * Uploads the file under a generated key, category/yyyy/MM/dd/<uuid>.<ext>, and returns the
     * SDK task so the caller can cancel it. For example, /sdcard/a/b.png in category audio becomes
     * audio/<current yyyy/MM/dd>/<dashed uuid>.png. The date is formatted in the device's default
     * time zone.
     */
    @SuppressLint("SimpleDateFormat")
    public OSSAsyncTask request(String category, String uploadFilePath, OnOSSUploadCallback onOSSUploadCallback) {

        if (null == oss) {
            new RuntimeException("OSS No initialization");
        }

        // 上传到OSS的文件名称，格式为 文件夹名字/日期/文件名称
        String fileName = uploadFilePath.substring(uploadFilePath.lastIndexOf('.') + 1);
        StringBuilder objectKey = new StringBuilder(category + "/");
        objectKey.append(new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
        objectKey.append("/" + UUID.randomUUID().toString() + "." + fileName);

        MyProgressCallback progressCallback = new MyProgressCallback(onOSSUploadCallback);
        MyCompletedCallback completedCallback = new MyCompletedCallback(onOSSUploadCallback);

        // The SDK reads the file directly from uploadFilePath. The progress callback is attached
        // before asyncPutObject so that progress is reported from the start of the transfer.
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey.toString(), uploadFilePath);
        put.setProgressCallback(progressCallback);
        OSSAsyncTask task = oss.asyncPutObject(put, completedCallback);
        return task;
    }

    /**
     * Performs the same transfer as request but uses objectKey exactly as given; uploadImage,
     * uploadAudio and uploadVideo pass it keys built by the helpers below.
     */
    public OSSAsyncTask upload(String objectKey, String uploadFilePath, OnOSSUploadCallback onOSSUploadCallback) {
        if (null == oss) {
            new RuntimeException("OSS No initialization");
        }
        MyProgressCallback progressCallback = new MyProgressCallback(onOSSUploadCallback);
        MyCompletedCallback completedCallback = new MyCompletedCallback(onOSSUploadCallback);

        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey.toString(), uploadFilePath);
        put.setProgressCallback(progressCallback);

        OSSAsyncTask ossTask = oss.asyncPutObject(put, completedCallback);
        return ossTask;
    }

    public OSSAsyncTask uploadImage(String imagePath, OnOSSUploadCallback onOSSUploadCallback) {
        String objectKey = getImageObjectKey(imagePath);
        return upload(objectKey, imagePath, onOSSUploadCallback);
    }

    public OSSAsyncTask uploadAudio(String audioPath, OnOSSUploadCallback onOSSUploadCallback) {
        String objectKey = getAudioObjectKey(audioPath);
        return upload(objectKey, audioPath, onOSSUploadCallback);
    }

    public OSSAsyncTask uploadVideo(String videoPath, OnOSSUploadCallback onOSSUploadCallback) {
        String objectKey = getVideoObjectKey(videoPath);
        return upload(objectKey, videoPath, onOSSUploadCallback);
    }

    /**
     * Builds cbitimage/yyyy/MM/dd/<uuid without dashes>.<ext>. When the path has no '.', the
     * suffix stays /screenshot.jpg and the key gains one more level, such as
     * cbitimage/yyyy/MM/dd/<32 hex chars>/screenshot.jpg.
     */
    @SuppressLint("SimpleDateFormat")
    private static String getImageObjectKey(String path) {
        StringBuilder key = new StringBuilder(CATEGORY + "/");
        String fileName = "/screenshot.jpg";
        if (path.contains(".")) {
            String name = path.substring(path.lastIndexOf('.') + 1);
            fileName = "." + name;
        }
        fileName = UUID.randomUUID().toString().replace("-", "") + fileName;
        key.append(new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
        key.append("/" + fileName);
        return key.toString();
    }

    @SuppressLint("SimpleDateFormat")
    private static String getAudioObjectKey(String path) {
        StringBuilder key = new StringBuilder(CATEGORY_AUDIO + "/");
        String name = path.substring(path.lastIndexOf('.') + 1);
        name = UUID.randomUUID().toString() + "." + name;
        key.append(new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
        key.append("/" + name);
        return key.toString();
    }

    @SuppressLint("SimpleDateFormat")
    private static String getVideoObjectKey(String path) {
        StringBuilder key = new StringBuilder(CATEGORY_VIDEO + "/");
        String name = path.substring(path.lastIndexOf('.') + 1);
        name = UUID.randomUUID().toString() + "." + name;
        key.append(new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
        key.append("/" + name);
        return key.toString();
    }

    /**
     * Forwards the SDK completion event to OnOSSUploadCallback; with a null callback, the only
     * visible effect of either event is the failure log.
     */
    private class MyCompletedCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

        private OnOSSUploadCallback onOSSUploadCallback;

        public MyCompletedCallback(OnOSSUploadCallback onOSSUploadCallback) {
            this.onOSSUploadCallback = onOSSUploadCallback;
        }

        @Override
        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            // Reports the key stored on the request rather than any value taken from result.
            if (null != onOSSUploadCallback) {
                onOSSUploadCallback.onSuccess(request.getObjectKey());
            }
        }

        /**
         * Logs the request and both exceptions before telling the caller; ClientException covers
         * failures on the device side and ServiceException covers errors returned by the service.
         */
        @Override
        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
            // 请求异常
            PrintUtil.log("request:" + JSONUtil.toString(request) + "\nclientException:" + JSONUtil.toString(clientExcepion) + "\nServiceException:" + JSONUtil.toString(serviceException));
            if (null != onOSSUploadCallback) {
                onOSSUploadCallback.onFailure();
            }
        }
    }

    /**
     * Converts SDK byte-count progress into the three-value form that
     * OnOSSUploadCallback.onProgress expects.
     */
    private class MyProgressCallback implements OSSProgressCallback<PutObjectRequest> {

        private OnOSSUploadCallback onOSSUploadCallback;

        public MyProgressCallback(OnOSSUploadCallback onOSSUploadCallback) {
            this.onOSSUploadCallback = onOSSUploadCallback;
        }

        @Override
        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            // Divides as doubles so the fraction survives; integer division would give 0 until the
            // transfer finished. When totalSize is 0, the quotient is NaN or infinity, and the int
            // cast turns it into 0 or Integer.MAX_VALUE.
            if (null != onOSSUploadCallback) {
                onOSSUploadCallback.onProgress(currentSize, totalSize, (int) ((Double.valueOf(currentSize) / Double.valueOf(totalSize)) * 100));
            }
        }
    }
}
