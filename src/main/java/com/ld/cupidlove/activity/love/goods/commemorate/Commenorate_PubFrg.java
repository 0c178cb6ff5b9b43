/*
 * Builds a screen for publishing a commemorative message. The user writes text, attaches up to
 * three pictures or one video, and may record a voice clip of about a minute, then the right title
 * button uploads the media to OSS and hands the filled ExpressLoveEntity to the host through
 * OnNextListener. nextStep picks one of three chains: the video and then its extracted cover
 * frame, the images in parallel and then the voice clip, or the voice clip alone. Each chain ends
 * with onNext when its uploads succeed. Recording and playback share the duration counter and the
 * fragment's handler, whose callbacks stop() clears all at once.
 */
package com.ld.cupidlove.activity.love.goods.commemorate;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.adapter.GridImageAdapter;
import com.ld.cupidlove.callback.OnGetBitmapListener;
import com.ld.cupidlove.entity.ExpressLoveEntity;
import com.ld.cupidlove.entity.PointsDetailEntity;
import com.ld.cupidlove.entity.response.GoodsInfoByNfcResponse;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.ImageScanMananger;
import com.ld.cupidlove.manage.MediaManager;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.FileUtil;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.VideoGetPicAsyncTask;
import com.ld.cupidlove.widget.audio.RecordInterface;
import com.ld.cupidlove.widget.audio.VoiceUtils;
import com.ld.cupidlove.widget.audio.VoiceWaveView;
import com.ld.cupidlove.widget.audio.impl.AudioRecorder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.alranex.android.geek.utils.PermissionUtils;
import com.alranex.oss.OSSUpload;
import com.zcw.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布纪念物语录
 */

public class Commenorate_PubFrg extends BaseFragment {
    @BindView(R.id.titleView)
    TitleBar title;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.wave_view)
    VoiceWaveView waveView;
    @BindView(R.id.iv_deleteVoice)
    ImageView iv_deleteVoice;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.iv_auditIcon)
    ImageView iv_auditIcon;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tb_open)
    ToggleButton tb_open;


    /**
     * Remote URLs of the images uploaded in the current attempt. uploadImageView recreates it on
     * each call, and together with failImgMedia it counts how many uploads have finished.
     */
    private List<String> imgUrlPath;
    private List<String> failImgMedia;
    /**
     * Recorded length in seconds, starting at 1. A value above 1 means a clip exists or is being
     * recorded, which makes the voice button refuse a second recording. Deleting the clip resets
     * it to 1, and playback counts down from it.
     */
    private int duration = 1;
    /**
     * Collects the remark, the visibility flag and the uploaded media URLs. It is created in
     * initView and passed to onNext at the end of each upload chain.
     */
    ExpressLoveEntity addLoveParams;
    private RecordInterface recordImpl;
    /**
     * True while the recorded clip plays; together with isRecording it decides whether a tap on
     * the voice panel starts playback or stops it.
     */
    private boolean isPlay;
    /**
     * Seconds of playback left, copied from duration and decremented by sendPalyDurationMsg.
     */
    private int playDuration;
    private MediaManager playManager;
    private GridImageAdapter mAdapter;
    private static final int MAX_NUM = 3;
    /**
     * Host callbacks: onNext receives the filled entity once the uploads are done, and onFinish is
     * raised by the left title button.
     */
    public interface OnNextListener{
        void onNext(ExpressLoveEntity addloveParams);
        void onFinish();
    }
    OnNextListener nextListener;

    void setOnNextListener(OnNextListener nextListener){
        this.nextListener = nextListener;
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_commenorate_pub;
    }

    /**
     * Stores the NFC goods response under the key DATA; initView reads it back to show the point
     * name.
     */
    public static Commenorate_PubFrg newsInstance(GoodsInfoByNfcResponse goodsInfoByNfcResponse) {
        Commenorate_PubFrg commenorate_pubFrg = new Commenorate_PubFrg();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", goodsInfoByNfcResponse);
        commenorate_pubFrg.setArguments(bundle);
        return commenorate_pubFrg;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        addLoveParams = new ExpressLoveEntity();
        if (arguments != null) {
            GoodsInfoByNfcResponse response = (GoodsInfoByNfcResponse) arguments.getSerializable("DATA");
            if (response != null) {
                PointsDetailEntity point = response.getPoint();
                tvAddress.setText(point.getPointName());
            }
        }
        // The OSS initialisation is posted to the handler, so it runs on a later turn of the
        // handler's looper instead of inside initView.
        handler.post(() -> OSSUpload.getUpload().init(mActivity, "https://api.sample.example/common/alioss/distribute_token"));
        recordImpl = new AudioRecorder(mActivity);
    }

    @Override
    public void initData() {
        VoiceUtils.initVoiceView(waveView);
        initTitleListener();
        initClickListener();
        initRecycleView();
    }

    /**
     * Sets up a three-column grid with 5dp spacing, and the adapter caps the selection at MAX_NUM.
     * Tapping an item previews it: items whose type code is 2 open the external video player, and
     * the others open the big-image viewer over every item, starting at the tapped position.
     */
    private void initRecycleView() {
        RecycleviewLayoutMangerUtils.setGridManager(recycleview, mActivity, 3);
        mAdapter = new GridImageAdapter(mActivity, false, () -> {
        });
        mAdapter.setSelectMax(MAX_NUM);
        recycleview.addItemDecoration(new GridSpacingItemDecoration(MAX_NUM, ScreenUtils.dip2px(mActivity, 5), false));
        recycleview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((v, position) -> {//预览图片
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                if (mediaType == 2) {
                    PictureSelector.create(mActivity).themeStyle(R.style.picture_default_style).externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                } else {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = selectList.get(i);
                        // The Android Q copy path is used when it is set; otherwise the original
                        // path is used.
                        stringList.add(TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getPath() : localMedia.getAndroidQToPath());
                    }
                    ImageScanMananger.scanBigImage(mActivity, position, stringList, true);
                }
            }
        });

        // Removing the first item clears the video flag; the grid is hidden only once no items
        // remain.
        mAdapter.setOnItemRemoveListener(position -> {
            if (position == 0) {
                isHasVideo=false;
                // The emptiness check is posted to the grid, so it runs after the current removal
                // callback has returned.
                recycleview.post(() -> {
                    if (mAdapter.getData().isEmpty()) {
                        recycleview.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * One listener serves the camera, voice, delete and voice-panel views and switches on the view
     * id.
     */
    private void initClickListener() {
        View.OnClickListener onClickListener = view -> {
            switch (view.getId()) {
                case R.id.iv_camera:
                    // Offers the remaining slots, e.g. 3 - 1 = 2 when one picture is already
                    // chosen, and passes whether the voice panel is hidden.
                    DialogManager.getInstance().showSelctImgDialog(mActivity,MAX_NUM - mAdapter.getData().size(),ll_voice.getVisibility() != View.VISIBLE);
                    break;
                case R.id.iv_voice:
                    // A video already in the grid blocks recording and shows a toast instead.
                    if (isHasVideo&&mAdapter.getItemCount()>0){
                        showtoast("视频与语音不能同时发布");
                    }else {
                        isHasVideo=false;
                        PermissionUtils.getInstance().checkPermission(mFragment, (requestCode, perms) -> {
                            // Here duration <= 1 means no clip exists yet, so recording starts, or
                            // a running recording stops. Otherwise a running recording is stopped
                            // and a finished clip is refused.
                            if (duration <= 1) {
                                operateAudioVoice();
                            } else {
                                if (recordImpl.isRecording()) {
                                    stop();
                                } else {
                                    showtoast("您已经录制过语音");
                                }
                            }

                        }, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }

                    break;
                // Resetting duration to 1 lets the voice button record again. Removing all handler
                // callbacks halts any running timer.
                case R.id.iv_deleteVoice://清空录音文件
                    iv_auditIcon.setImageResource(R.drawable.icon_audio_recording);
                    duration = 1;
                    handler.removeCallbacksAndMessages(null);
                    recordImpl.deleteOldFile();
                    ll_voice.setVisibility(View.GONE);
                    iv_deleteVoice.setVisibility(View.GONE);
                    break;
                case R.id.ll_voice:
                    // A tap starts playback only when nothing is recording or playing; any other
                    // tap releases the player and resets the UI through stop().
                    if (!recordImpl.isRecording() && !isPlay) {
                        String filePath = recordImpl.getFilePath();
                        if (!TextUtils.isEmpty(filePath)) {
                            MediaManager mediaManager = new MediaManager();
                            playManager = mediaManager;
                            // The first callback releases the player and resets the UI. The second
                            // starts the countdown, the playback and the wave animation.
                            mediaManager.intiSoundResoure(filePath, player -> {
                                mediaManager.release();
                                isPlay = false;
                                stop();
                                iv_auditIcon.setImageResource(R.mipmap.icon_white_play);
                            }, player -> {
                                // The countdown starts from the recorded length; a 5 s clip shows
                                // 4s, 3s, 2s, 1s and 0s, one per second, and then stops.
                                playDuration = duration;
                                sendPalyDurationMsg();
                                mediaManager.play();
                                isPlay = true;
                                waveView.start();
                                iv_auditIcon.setImageResource(R.mipmap.icon_pause);
                            });
                        }
                    } else {
                        if (playManager != null) {
                            playManager.release();
                            playManager = null;
                        }
                        isPlay = false;
                        stop();
                    }
                    break;
            }
        };
        ivCamera.setOnClickListener(onClickListener);
        iv_voice.setOnClickListener(onClickListener);
        iv_deleteVoice.setOnClickListener(onClickListener);
        ll_voice.setOnClickListener(onClickListener);
    }

    /**
     * Shows the voice panel, then toggles the recording. A running recording is stopped. Otherwise
     * the recorder is prepared, a listener that stops it at the recorder's maximum duration is
     * registered, and recording starts.
     */
    private void operateAudioVoice() {//语音
        ll_voice.setVisibility(View.VISIBLE);
        if (recordImpl.isRecording()) {
            stop();
        } else {
            recordImpl.ready();
            ((AudioRecorder) recordImpl).setAudioOnInfoListener((mr, what, extra) -> {
                switch (what) {
                    case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
                        stop();
                        break;
                }
            });
            start();
        }
    }

    /**
     * A one-second tick that posts itself again until playDuration reaches 0 and then calls
     * stop(). With 2 it shows 1s, then 0s, then stops.
     */
    private void sendPalyDurationMsg() {
        handler.postDelayed(() -> {
            playDuration--;
            tv_duration.setText(String.format("%ss", playDuration));
            if (playDuration != 0) {
                sendPalyDurationMsg();
            } else {
                stop();
            }

        }, 1000L);
    }

    /**
     * Recording ticks start from 1, so after 59 ticks the counter reaches 60 and the recording is
     * stopped.
     */
    private void sendDelayDurationMsg() {
        handler.postDelayed(() -> {
            duration++;
            tv_duration.setText(String.format("录制中%ss", duration));
            if (duration < 60) {
                sendDelayDurationMsg();
            } else {
                //录音时长到极限了
                stop();
            }

        }, 1000L);
    }

    /**
     * Hides the delete button while recording and starts the counter from the current duration,
     * which is 1 for a fresh clip.
     */
    private void start() {
        iv_auditIcon.setImageResource(R.drawable.icon_audio_recording);
        recordImpl.start();
        iv_deleteVoice.setVisibility(View.GONE);
        waveView.start();
        tv_duration.setText(String.format("录制中%ss", duration));
        sendDelayDurationMsg();
    }

    /**
     * Shared by recording and playback. Removing every handler callback halts whichever timer is
     * running, and the panel then shows the recorded duration and the delete button.
     */
    private void stop() {
        recordImpl.stop();
        handler.removeCallbacksAndMessages(null);
        iv_deleteVoice.setVisibility(View.VISIBLE);
        iv_auditIcon.setImageResource(R.mipmap.icon_white_play);
        tv_duration.setText(String.format("%ss", duration));
        waveView.stop();
    }

    /**
     * Stops the recorder and the player and drops pending ticks before the views are released,
     * since those ticks write to tv_duration.
     */
    @Override
    public void onDestroyView() {
        if (recordImpl != null && recordImpl.isRecording()) {
            recordImpl.stop();
        }
        if (playManager != null) {
            playManager.release();
            playManager = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * The left button forwards onFinish. The right button requires non-blank text, stores the
     * trimmed remark and starts nextStep.
     */
    private void initTitleListener() {
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View v) {
                if (nextListener!=null){
                    nextListener.onFinish();
                }
            }

            @Override
            public void RightButtonOnClick(View v) {
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    showtoast("留言内容不能为空");
                    return;

                }
                addLoveParams.setRemark(etContent.getText().toString().trim());
                nextStep();
            }
        });
    }
    /**
     * True while the grid holds a video selection. onActivityResults sets it, and it is cleared by
     * removing the first item or by taking a picture or voice path.
     */
    private boolean isHasVideo;

    /**
     * This is forwarded by the host; CHOOSE_REQUEST is the request code the selection result is
     * matched against.
     */
    void onActivityResults(int requestCode, int resultCode, @Nullable Intent data) {
        // When the first returned item is a video, the result replaces the grid contents; pictures
        // are appended to the current list.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                if (PictureMimeType.isHasVideo(selectList.get(0).getMimeType())) {
                    mAdapter.setList(selectList);
                    isHasVideo = true;
                } else {
                    isHasVideo=false;
                    List<LocalMedia> data1 = mAdapter.getData();
                    data1.addAll(selectList);
                    mAdapter.setList(data1);
                }
            }
            mAdapter.notifyDataSetChanged();
            recycleview.setVisibility(View.VISIBLE);
        }
    }


    /**
     * After the permission check, uploads the first grid item as the video. VideoGetPicAsyncTask
     * then grabs a frame, which is saved under a timestamp file name and uploaded as the cover.
     * The wait dialog stays up until the cover upload ends or the video upload fails.
     */
    private void uploadVideo() {
        PermissionUtils.getInstance().checkPermission(mFragment, (requestCode, perms) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList != null && selectList.size() > 0) {
                showWaitDialog();
            String path = TextUtils.isEmpty(selectList.get(0).getAndroidQToPath()) ? selectList.get(0).getPath() : selectList.get(0).getAndroidQToPath();
            OSSUpload.getUpload().uploadVideo(path, new OSSUpload.OnOSSUploadCallback() {
                @Override
                public void onProgress(long uploadedSize, long totalSize, int percent) {

                }

                @Override
                public void onSuccess(String url) {
                    // Kept so uploadVideoCovImg can combine it with the cover URL once the frame
                    // has been extracted.
                    videoUrl = url;
                    new VideoGetPicAsyncTask(new OnGetBitmapListener() {
                        @Override
                        public void onPrepare() {

                        }

                        @Override
                        public void getBitmap(Bitmap bmp) {
                            String handleImagePath = FileUtil.saveFile(mActivity, System.currentTimeMillis() + "", bmp);
                            uploadVideoCovImg(handleImagePath);
                        }
                    }).execute(path);
                }

                @Override
                public void onFailure() {
                    dismissWaitDialog();
                    showtoast("上传视频失败");
                }
            });
            }
        }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * Remote video URL, held between the video upload and the cover upload.
     */
    String videoUrl;

    /**
     * The argument is the local path of the saved cover frame; only onSuccess receives a remote
     * URL.
     */
    final void uploadVideoCovImg(String coverUrl) {
        OSSUpload.getUpload().uploadImage(coverUrl, new OSSUpload.OnOSSUploadCallback() {
            @Override
            public void onProgress(long uploadedSize, long totalSize, int percent) {

            }

            @Override
            public void onSuccess(String url) {
                dismissWaitDialog();
                // Stores the cover URL, a semicolon and then the video URL, e.g. c.jpg;v.mp4.
                addLoveParams.setVideoUrl(url+";"+ videoUrl);
                nextListener.onNext(addLoveParams);
            }

            @Override
            public void onFailure() {
                dismissWaitDialog();
            }
        });
    }

    /**
     * All uploads run in parallel and completion is counted by successes plus failures, so the
     * flow moves on once, with the images that were uploaded.
     */
    private void uploadImageView() {
        List<LocalMedia> data = mAdapter.getData();
        imgUrlPath = new ArrayList<>();
        failImgMedia = new ArrayList<>();
        showWaitDialog();
        // With three images, two successes and one failure, the third callback to arrive makes the
        // counts sum to 3 and triggers upLoadVoice.
        for (int i = 0; i < data.size(); i++) {
            LocalMedia localMedia = data.get(i);
            String path = TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getPath() : localMedia.getAndroidQToPath();
            OSSUpload.getUpload().uploadImage(path, new OSSUpload.OnOSSUploadCallback() {
                @Override
                public void onProgress(long uploadedSize, long totalSize, int percent) {
                    Log.d("picSize = ", "总大小：" + totalSize + "当前进度：" + uploadedSize);
                }

                @Override
                public void onSuccess(String url) {
                    imgUrlPath.add(url);
                    if ((imgUrlPath.size() + failImgMedia.size()) == data.size()) {
                        // Only the successful URLs are joined by AppUtils.getListValue; failed
                        // paths are left out.
                        addLoveParams.setPic(AppUtils.getListValue(imgUrlPath));
                        upLoadVoice();
                    }
                }

                @Override
                public void onFailure() {
                    failImgMedia.add(path);
                    // OSS calls back on its own thread, where no toast can be made.
                    mActivity.runOnUiThread(() -> showtoast("图片上传失败"));
                    if ((imgUrlPath.size() + failImgMedia.size()) == data.size()) {
                        addLoveParams.setPic(AppUtils.getListValue(imgUrlPath));
                        upLoadVoice();
                    }
                }
            });
        }
    }

    /**
     * Uploads the clip only when the voice panel is visible and a recorded file path exists.
     * Otherwise it ends the chain at once with onNext.
     */
    private void upLoadVoice() {//上传语音
        if (ll_voice.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(recordImpl.getFilePath())) {
            String filePath = recordImpl.getFilePath();
            OSSUpload.getUpload().uploadAudio(filePath, new OSSUpload.OnOSSUploadCallback() {
                @Override
                public void onProgress(long uploadedSize, long totalSize, int percent) {
                    Log.d("voiceSize = ", "总大小：" + totalSize + "当前进度：" + uploadedSize);
                }

                @Override
                public void onSuccess(String url) {
                    MediaManager mediaManager = new MediaManager();
                    // The uploaded clip is loaded from the media host to read its duration. The
                    // voice URL is then stored as the url, a semicolon and that duration, and
                    // onNext runs in the second callback.
                    mediaManager.intiSoundResoure("http://media.sample.example/"+url, player -> {
                        mediaManager.release();
                    }, player -> {
                        int playDuration = mediaManager.getDuration();
                        addLoveParams.setVoiceUrl(url + ";" + playDuration);
                        nextListener.onNext(addLoveParams);
                        dismissWaitDialog();
                    });

                }

                @Override
                public void onFailure() {
                    showtoast("上传语音失败");
                    dismissWaitDialog();
                }
            });
        } else {
            dismissWaitDialog();
            nextListener.onNext(addLoveParams);
        }
    }

    private void nextStep() {
        if (nextListener != null) {
            // The visibility flag is y when the toggle is on and n otherwise.
            addLoveParams.setIsPublic(tb_open.isToggleOn() ? "y" : "n");
            // A video takes precedence and its chain never uploads voice. Without a video, the
            // images are uploaded first and then the voice, or the voice is uploaded alone.
            if (isHasVideo&&mAdapter.getItemCount()>0) {
                uploadVideo();
            } else {
                isHasVideo=false;
                if (mAdapter.getData().size() > 0) {
                    uploadImageView();
                }else {
                    upLoadVoice();
                }
            }
        }
    }
}
