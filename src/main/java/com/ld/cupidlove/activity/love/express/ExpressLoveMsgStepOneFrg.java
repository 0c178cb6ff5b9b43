/*
 * Collects the first step of a love message: the other person's phone and name, the sender's name,
 * the message text, and optionally images or one video plus a voice recording. The next button is
 * enabled only while all four text fields are non-empty. On click, the fields are validated and
 * copied into an ExpressLoveEntity. Media is then uploaded through OSSUpload in a chain, and the
 * filled entity is handed to the OnNextListener. Recording and playback share the handler, the
 * duration counters and stop(), so any stop clears every pending tick.
 */
package com.ld.cupidlove.activity.love.express;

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

import com.jakewharton.rxbinding.widget.RxTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.adapter.GridImageAdapter;
import com.ld.cupidlove.callback.OnGetBitmapListener;
import com.ld.cupidlove.callback.OnNextListener;
import com.ld.cupidlove.dialog.PersonLoveListDialog;
import com.ld.cupidlove.entity.ExpressLoveEntity;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.ImageScanMananger;
import com.ld.cupidlove.manage.MediaManager;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.FileUtil;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.widget.VideoGetPicAsyncTask;
import com.ld.cupidlove.widget.audio.RecordInterface;
import com.ld.cupidlove.widget.audio.VoiceUtils;
import com.ld.cupidlove.widget.audio.VoiceWaveView;
import com.ld.cupidlove.widget.audio.impl.AudioRecorder;
import com.ld.cupidlove.widget.length.MaxEditTextWatcher;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.alranex.android.geek.utils.PermissionUtils;
import com.alranex.oss.OSSUpload;
import com.alranex.oss.OSSUpload.OnOSSUploadCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ExpressLoveMsgStepOneFrg extends BaseFragment {

    /**
     * Bundle key for the map-visibility flag that newsInstance writes and initView reads back.
     */
    private static final String KEY_LOCATION = "isShowLocation";
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_selectPhone)
    ImageView ivSelectPhone;
    @BindView(R.id.et_otherName)
    EditText etOtherName;
    @BindView(R.id.et_myMame)
    EditText etMyMame;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.iv_auditIcon)
    ImageView iv_auditIcon;
    @BindView(R.id.iv_deleteVoice)
    ImageView iv_deleteVoice;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    @BindView(R.id.wave_view)
    VoiceWaveView waveView;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Created in initView as an AudioRecorder; its file path is the recorded voice that playback
     * and upLoadVoice read.
     */
    RecordInterface recordImpl;
    PersonLoveListDialog loveListDialog;
    /**
     * Remote URLs of the images that uploaded successfully, rebuilt on each call to
     * uploadImageView.
     */
    private List<String> imgUrlPath;
    /**
     * Filled in stages: the map flag in initView, the avatar from the contact dialog, the text
     * fields in checkValue, and media URLs in the upload callbacks; finally passed to
     * nextListener.
     */
    ExpressLoveEntity addLoveParams;
    /**
     * Cap on grid items; the camera dialog is offered the remaining slots, e.g. 3 selected gives 8
     * - 3 = 5.
     */
    private static final int MAX_NUM = 8;
    private boolean isShowLocation; // 是否显示地图
    GridImageAdapter mAdapter;
    /**
     * Set when a picker result starts with a video. Together with the adapter's item count, it
     * decides whether voice and video would clash and which upload path nextStep takes.
     */
    boolean isHasVideo;
    /**
     * True from the moment playback is prepared until it completes or is stopped by a second tap
     * on the voice panel.
     */
    boolean isPlay;
    /**
     * Seconds left in the playback countdown, seeded from duration when playback starts.
     */
    int playDuration;
    /**
     * Playback in progress, kept so a second tap on the voice panel can release it.
     */
    private MediaManager playManager;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_selectPhone:
                    loveListDialog.show();
                    break;
                case R.id.iv_camera:
                    // The last argument is false whenever the voice panel is showing.
                    DialogManager.getInstance().showSelctImgDialog(mActivity, MAX_NUM - mAdapter.getData().size(), !(ll_voice.getVisibility() == View.VISIBLE));
                    break;
                case R.id.iv_deleteVoice:
                    // Resets duration to 1 so the next tap on the voice icon takes the
                    // fresh-recording branch, and removes any pending tick before deleting the
                    // file.
                    iv_auditIcon.setImageResource(R.drawable.icon_audio_recording);
                    duration = 1;
                    handler.removeCallbacksAndMessages(null);
                    recordImpl.deleteOldFile();
                    ll_voice.setVisibility(View.GONE);
                    iv_deleteVoice.setVisibility(View.GONE);
                    break;
                case R.id.iv_voice:
                    // Recording is allowed unless a video is flagged and the grid still has items;
                    // an empty grid also clears a stale video flag.
                    if (!isHasVideo || !(mAdapter.getItemCount() > 0)) {
                        isHasVideo = false;
                        PermissionUtils.getInstance().checkPermission(mFragment, (requestCode, resultMap) -> {
                            // A duration of 1 or less means nothing has been recorded yet.
                            // Otherwise, a tap stops a running recording, and a finished one must
                            // be deleted before recording again.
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
                    } else {
                        showtoast("视频与语音不能同时发布");
                    }
                    break;
                case R.id.ll_voice:
                    // When idle, a tap plays the recorded file; during recording or playback, a
                    // tap stops it instead.
                    if (!recordImpl.isRecording() && !isPlay) {
                        String filePath = recordImpl.getFilePath();
                        if (!TextUtils.isEmpty(filePath)) {
                            MediaManager manager = new MediaManager();
                            playManager = manager;
                            // The first callback releases the player and restores the play icon.
                            // The second callback starts the countdown from the recorded length,
                            // starts playback and animates the wave.
                            manager.intiSoundResoure(filePath, mp -> {
                                manager.release();
                                isPlay = false;
                                // stop() also clears the handler, which ends the playback
                                // countdown along with any recording tick.
                                stop();
                                iv_auditIcon.setImageResource(R.mipmap.icon_white_play);
                            }, mp -> {
                                playDuration = duration;
                                sendPalyDurationMsg();
                                manager.play();
                                isPlay = true;
                                waveView.start();
                                iv_auditIcon.setImageResource(R.mipmap.icon_pause);
                            });
                        }
                    } else {
                        // Releases only an active playback; when recording, stop() below ends the
                        // recording.
                        if (isPlay && playManager != null) {
                            playManager.release();
                            playManager = null;
                        }
                        isPlay = false;
                        stop();
                    }
                    break;
            }
        }
    };
    /**
     * Recorded length in seconds. It starts at 1, meaning nothing has been recorded, and rises by
     * one per tick until it reaches 60.
     */
    int duration = 1;
    /**
     * Paths whose image upload failed; counted with the successes to tell when every upload has
     * answered.
     */
    private List<String> failImgMedia;

    /**
     * Factory that stores the map-visibility flag in the arguments, so it survives fragment
     * recreation.
     */
    public static ExpressLoveMsgStepOneFrg newsInstance(boolean isShow) {
        ExpressLoveMsgStepOneFrg expressLoveMsgStepOneFrg = new ExpressLoveMsgStepOneFrg();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_LOCATION, isShow);
        expressLoveMsgStepOneFrg.setArguments(bundle);
        return expressLoveMsgStepOneFrg;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            isShowLocation = arguments.getBoolean(KEY_LOCATION);
        }
        addLoveParams = new ExpressLoveEntity();
        // The entity carries the flag as the string "y" or "n".
        if (isShowLocation) {
            addLoveParams.setLoveMapDynamicPublic("y");
        } else {
            addLoveParams.setLoveMapDynamicPublic("n");
        }
        ivCamera.setOnClickListener(clickListener);
        iv_voice.setOnClickListener(clickListener);
        iv_deleteVoice.setOnClickListener(clickListener);
        ivSelectPhone.setOnClickListener(clickListener);
        ll_voice.setOnClickListener(clickListener);
        // The next button goes through ClickUtils, while the other views share clickListener.
        ClickUtils.viewClick(tvNext, v -> nextStep());

        recordImpl = new AudioRecorder(mActivity);
        initSelectPhoneDialog();
        showBtnState();

        // Posted on the handler, so the upload client is initialised after initView returns,
        // before any upload can start.
        handler.post(() -> OSSUpload.getUpload().init(mActivity, "https://api.app.example/common/alioss/distribute_token"));
        // Limits the message to 200 and updates the counter in tv_limit.
        etContent.addTextChangedListener(new MaxEditTextWatcher(0, 200, mActivity, etContent, tv_limit));
        VoiceUtils.initVoiceView(waveView);
    }

    /**
     * 下一步
     */
    private void nextStep() {
        // Runs only with a listener set and valid fields. A flagged video with grid items is
        // uploaded on its own; otherwise images go first and then voice, and with no images the
        // voice step runs directly.
        if (nextListener != null && checkValue()) {
            if (isHasVideo && mAdapter.getItemCount() > 0) {
                // 上传视频
                uploadVideo();
            } else {
                isHasVideo = false;
                if (mAdapter.getData().size() > 0) {
                    uploadImageView();
                } else {
                    upLoadVoice();
                }
            }
        }
    }

    /**
     * 选着联系人
     */
    private void initSelectPhoneDialog() {
        loveListDialog = new PersonLoveListDialog(mActivity);
        // A picked contact fills the three text fields, which then flow into showBtnState through
        // their text-change streams, and sets the avatar on the entity.
        loveListDialog.setEntityListener(entity -> {
            etOtherName.setText(entity.getNickName());
            etMyMame.setText(entity.getAuthor());
            etPhone.setText(entity.getMobileNo());
            String avatar = entity.getAvatar();
            addLoveParams.setAvatar(avatar);
        });
    }

    private void showBtnState() {
        // combineLatest emits only after each of the four streams has emitted once. After that,
        // any single edit recomputes the button state from the latest values of all four.
        Observable.combineLatest(RxTextView.textChanges(etPhone), RxTextView.textChanges(etOtherName), RxTextView.textChanges(etMyMame), RxTextView.textChanges(etContent),
                (phone, otherPerson, iPerson, content) -> {
                    // Names are limited to 8 via StringUtils. Writing the limited text back makes
                    // textChanges emit again, and the caret is moved to the end so typing
                    // continues after it.
                    String substring = StringUtils.getLimitSubstring(mActivity, otherPerson.toString(), 8, true);
                    if (!TextUtils.isEmpty(substring)) {
                        etOtherName.setText(substring);
                        etOtherName.setSelection(substring.length());
                    }
                    String substring1 = StringUtils.getLimitSubstring(mActivity, iPerson.toString(), 8, true);
                    if (!TextUtils.isEmpty(substring1)) {
                        etMyMame.setText(substring1);
                        etMyMame.setSelection(substring1.length());
                    }
                    // Only non-emptiness gates the button; checkValue applies the phone-length
                    // check and trimming when it is pressed.
                    return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(otherPerson) && !TextUtils.isEmpty(iPerson) && !TextUtils.isEmpty(content);
                }).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            // Switches both clickability and background, so a greyed button does not react to
            // taps.
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    tvNext.setClickable(true);
                    tvNext.setBackgroundResource(R.drawable.btn_red_shadow);
                } else {
                    tvNext.setClickable(false);
                    tvNext.setBackgroundResource(R.drawable.bg_big_solid_grey);
                }
            }
        });
    }

    String videoUrl;

    /**
     * 上传视频
     */
    private void uploadVideo() {
        // The upload runs only inside the permission callback, and only the first grid item is
        // sent, since a video selection replaces the grid.
        PermissionUtils.getInstance().checkPermission(mFragment, (requestCode1, resultMap) -> {
            List<LocalMedia> localMedia = mAdapter.getData();
            if (null != localMedia && localMedia.size() > 0) {
                showWaitDialog();
                final String path;
                // Prefers the AndroidQ copy path when the picker set one, otherwise the original
                // path; images and previews use the same rule.
                if (TextUtils.isEmpty(localMedia.get(0).getAndroidQToPath())) {
                    path = localMedia.get(0).getPath();
                } else {
                    path = localMedia.get(0).getAndroidQToPath();
                }
                OSSUpload.getUpload().uploadVideo(path, new OnOSSUploadCallback() {
                    @Override
                    public void onSuccess(String url) {
                        // Kept in a field because the cover upload later joins it with the cover
                        // URL.
                        videoUrl = url;
                        OnGetBitmapListener onGetBitmapListener = new OnGetBitmapListener() {
                            @Override
                            public void onPrepare() {

                            }

                            @Override
                            public void getBitmap(Bitmap bitmap) {
                                // A frame taken from the local video is saved under a name from
                                // the current time in milliseconds and then uploaded as the cover.
                                String path1 = FileUtil.saveFile(mActivity, "" + System.currentTimeMillis(), bitmap);
                                uploadVideoCovImg(path1);
                            }
                        };
                        VideoGetPicAsyncTask task = new VideoGetPicAsyncTask(onGetBitmapListener);
                        task.execute(path);
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize, int percent) {

                    }

                    @Override
                    public void onFailure() {
                        // A failed video upload ends the chain here; the listener is not called.
                        dismissWaitDialog();
                        showtoast("上传视频失败");
                    }
                });
            }
        }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                .permission.WRITE_EXTERNAL_STORAGE});

    }


    /**
     * 视频截图
     */
    final void uploadVideoCovImg(String path) {
        OSSUpload.getUpload().uploadImage(
                path, new OnOSSUploadCallback() {
                    @Override
                    public void onSuccess(String fileUrl) {
                        dismissWaitDialog();
                        // Stored as cover then video, separated by a semicolon, e.g. "c.jpg" and
                        // "v.mp4" give "c.jpg;v.mp4".
                        addLoveParams.setVideoUrl(fileUrl + ";" + videoUrl);
                        nextListener.onNext(addLoveParams);
                    }

                    @Override
                    public void onProgress(long progress, long total, int percent) {

                    }

                    @Override
                    public void onFailure() {
                        // A failed cover upload closes the dialog without calling the listener.
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 上传图片
     */
    private void uploadImageView() {
        List<LocalMedia> data = mAdapter.getData();
        // Both lists are recreated on each run, so a retry does not count answers from an earlier
        // attempt.
        imgUrlPath = new ArrayList<>();
        failImgMedia = new ArrayList<>();
        showWaitDialog();
        // Every upload is started at once; completion is detected by counting answers in the
        // callbacks, not by loop order.
        for (int i = 0; i < data.size(); i++) {
            LocalMedia localMedia = data.get(i);
            final String path;
            if (TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                path = localMedia.getPath();
            } else {
                path = localMedia.getAndroidQToPath();
            }
            Log.e("TAG", "上传图片-----path---------" + path);
            OSSUpload.getUpload().uploadImage(
                    path, new OnOSSUploadCallback() {
                        @Override
                        public void onSuccess(String fileUrl) {
                            Log.e("TAG", "fileUrl-------------" + fileUrl);
                            imgUrlPath.add(fileUrl);
                            Log.e("TAG", "imgUrlPath-------------------" + imgUrlPath);
                            // Proceeds when successes plus failures equal the item count. For
                            // example, with 4 images, 3 successes and 1 failure reach 4, and only
                            // the 3 URLs are joined into pic before the voice step.
                            if ((imgUrlPath.size() + failImgMedia.size()) == data.size()) {
                                addLoveParams.setPic(AppUtils.getListValue(imgUrlPath));
                                upLoadVoice();
                            }
                        }

                        @Override
                        public void onProgress(long progress, long total, int percent) {
                            Log.e("TAG", "总大小：" + total + "当前进度：" + progress);
                        }

                        @Override
                        public void onFailure() {
                            // The failed path counts toward completion, so one bad image does not
                            // block the voice step.
                            failImgMedia.add(path);
                            // OSS calls back on its own thread, where no toast can be made.
                            mActivity.runOnUiThread(() -> showtoast("图片上传失败"));
                            // The same completion check as in onSuccess, because the last answer
                            // may be a failure.
                            if ((imgUrlPath.size() + failImgMedia.size()) == data.size()) {
                                addLoveParams.setPic(AppUtils.getListValue(imgUrlPath));
                                upLoadVoice();
                            }
                        }
                    });
        }
    }

    private void upLoadVoice() {

        /**
         * 上传录音文件
         */
        if (ll_voice.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(recordImpl.getFilePath())) {
            String filePath = recordImpl.getFilePath();
            OSSUpload.getUpload().uploadAudio(
                    filePath, new OnOSSUploadCallback() {
                        @Override
                        public void onSuccess(String fileUrl) {
                            MediaManager manager = new MediaManager();
                            // The uploaded file is loaded from the remote base plus the returned
                            // key so the player can report its length. The first callback releases
                            // the player, and the second passes the entity on once the length is
                            // known.
                            manager.intiSoundResoure("http://oss-media.example/" + fileUrl, mp -> manager.release(), mp -> {
                                int time = manager.getDuration();
                                // Stored as key and length joined by a semicolon, the length being
                                // the value the player reports.
                                addLoveParams.setVoiceUrl(fileUrl + ";" + time);
                                nextListener.onNext(addLoveParams);
                                dismissWaitDialog();
                            });
                        }

                        @Override
                        public void onProgress(long progress, long total, int percent) {
                            Log.d("voiceSize = ", "总大小：" + total + "当前进度：" + progress);
                        }

                        @Override
                        public void onFailure() {
                            // A failed voice upload ends the chain without calling the listener.
                            showtoast("上传语音失败");
                            dismissWaitDialog();
                        }
                    });
        } else {
            // With no voice to send, the entity goes straight to the listener; the dialog is
            // dismissed in case an image run opened it.
            dismissWaitDialog();
            nextListener.onNext(addLoveParams);
        }
    }

    /**
     * Playback countdown that decrements once per second. A 5 s recording shows 4s, 3s, 2s, 1s and
     * 0s, then calls stop().
     */
    final void sendPalyDurationMsg() {
        handler.postDelayed(() -> {
            playDuration--;
            tv_duration.setText(String.format("%ss", playDuration));
            if (playDuration != 0) {
                sendPalyDurationMsg();
            } else {
                stop();
            }
        }, 1000);
    }

    /**
     * 验证输入框内容
     */
    private boolean checkValue() {
        // Checks run in order and the first failure shows its toast and returns false. The phone
        // must have at least 11 characters after trimming.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            showtoast("请输入Ta的手机号");
            return false;
        } else if (etPhone.getText().toString().trim().length() < 11) {
            showtoast("请输入正确的手机号");
            return false;
        } else if (TextUtils.isEmpty(etOtherName.getText().toString().trim())) {
            showtoast("请输入Ta的名字");
            return false;
        } else if (TextUtils.isEmpty(etMyMame.getText().toString().trim())) {
            showtoast("请输入你的名字");
            return false;
        } else if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            showtoast("请输入你想对Ta说的话");
            return false;
        } else {
            // Reached only when every check passes, so the entity holds only validated, trimmed
            // values.
            addLoveParams.setTelNo(etPhone.getText().toString().trim());
            addLoveParams.setAuthor(etMyMame.getText().toString().trim());
            addLoveParams.setRemark(etContent.getText().toString().trim());
            addLoveParams.setNickName(etOtherName.getText().toString().trim());
        }
        return true;
    }

    final void operateAudioVoice() {
        // The panel is shown first so the duration text and delete icon belong to a visible view.
        ll_voice.setVisibility(View.VISIBLE);
        if (recordImpl.isRecording()) {
            stop();
        } else {
            recordImpl.ready();
            ((AudioRecorder) recordImpl).setAudioOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stop();
                }
            });
            start();
        }
    }

    /**
     * Shows the recording icon, hides delete until stop(), and starts the per-second ticker from
     * the current duration.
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
     * Adds one second per tick. Starting from 1, the 59th tick reaches 60 and calls stop() instead
     * of scheduling another.
     */
    private void sendDelayDurationMsg() {
        handler.postDelayed(() -> {
            duration++;
            tv_duration.setText(String.format("录制中%ss", duration));
            if (duration < 60) {
                sendDelayDurationMsg();
            } else {
                stop();
            }
        }, 1000);
    }

    /**
     * 停止录制
     */
    final void stop() {
        // Clears every pending handler callback, so both the recording and playback tickers end.
        // The label then shows the recorded length again.
        recordImpl.stop();
        handler.removeCallbacksAndMessages(null);
        iv_deleteVoice.setVisibility(View.VISIBLE);
        iv_auditIcon.setImageResource(R.mipmap.icon_white_play);
        tv_duration.setText(String.format("%ss", duration));
        waveView.stop();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_pub_love_step_one;
    }

    @Override
    protected void initData() {
        initRecycleView();
    }

    /**
     * 初始化图片
     */

    private void initRecycleView() {
        // Three columns with 5 dp spacing, matching the grid decoration below.
        RecycleviewLayoutMangerUtils.setGridManager(recycleview, mActivity, 3);
        mAdapter = new GridImageAdapter(mActivity, false, () -> {
        });
        mAdapter.setSelectMax(MAX_NUM);
        recycleview.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(mActivity, 5), false));
        recycleview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((v, position) -> {
            //预览
            List<LocalMedia> selectList1 = mAdapter.getData();
            if (selectList1.size() > 0) {
                LocalMedia media = selectList1.get(position);
                // A video opens in the picker's external player. Images open the full preview with
                // every selected path, starting at the tapped position.
                int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mediaType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(mActivity).themeStyle(R.style.picture_default_style).externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    default:
                        // 预览图片
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < selectList1.size(); i++) {
                            LocalMedia localMedia = selectList1.get(i);
                            list.add(TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getPath() : localMedia.getAndroidQToPath());
                            Log.e("TAG", "localMedia.getPath()-------------" + localMedia.getPath());
                        }
                        ImageScanMananger.scanBigImage(mActivity, position, list, true);
                        Log.e("TAG", "selectList--------------" + selectList1);
                        break;
                }
            }
        });
        mAdapter.setOnItemRemoveListener(position -> {
            // Removing position 0 while a video is selected removes the video, and the grid is hidden.
            if (isHasVideo && position == 0) {
                // 删除视频
                isHasVideo = false;
                recycleview.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Not an override; picker results reach the fragment only when the host passes them here.
     */
    void onActivityResults(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias.size() > 0) {
                // A result starting with a video replaces the grid. Images are appended to the
                // current list instead, e.g. 3 existing plus 2 new gives 5.
                if (PictureMimeType.isHasVideo(localMedias.get(0).getMimeType())) {
                    mAdapter.setList(localMedias);
                    isHasVideo = true;
                } else {
                    isHasVideo = false;
                    List<LocalMedia> selectData = mAdapter.getData();
                    selectData.addAll(localMedias);
                    mAdapter.setList(selectData);
                }
            }
            mAdapter.notifyDataSetChanged();
            // Shows the grid again, since removing a video hides it.
            recycleview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the filled entity at the end of every upload chain; nextStep does nothing while it
     * is null.
     */
    OnNextListener nextListener;

    void setOnNextListener(OnNextListener param) {
        this.nextListener = param;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running recording and clears all pending ticks, so no callback touches the views
        // after destruction.
        if (recordImpl != null && recordImpl.isRecording()) {
            recordImpl.stop();
        }
        handler.removeCallbacksAndMessages(null);
        if (null != waveView) {
            waveView.stop();
        }
    }

}
