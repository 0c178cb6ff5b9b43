/*
 * Records microphone audio through Android's MediaRecorder into an AAC file whose name is a
 * timestamp. Callers use ready() first: it picks the folder, names the file and builds a
 * configured recorder. start() then prepares and starts that recorder, stop() ends recording and
 * releases it, and getFilePath() gives the path of the result. The shared fields fileFolder,
 * fileName, recorder and isRecording carry this state between calls.
 */
package com.ld.cupidlove.widget.audio.impl;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;

import com.ld.cupidlove.widget.audio.RecordInterface;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AudioRecorder implements RecordInterface {

  /**
   * 60,000 ms, i.e. 60 seconds, passed to setMaxDuration.
   */
  private static final int MAX_TIME = 1000 * 60;  //60秒;


  private Context context;
  private MediaRecorder recorder;
  /**
   * Default location on shared external storage; ready() may replace it.
   */
  private String fileFolder = Environment.getExternalStorageDirectory().getPath() + "/qbt/record";
  private String fileName;
  private boolean isRecording = false;

  public AudioRecorder(Context context) {
    this.context = context;
  }

  @Override
  public boolean isRecording() {
    return isRecording;
  }

  /**
   * 录音前准备
   */
  @Override
  public void ready() {
    // On Q and later the folder moves under the app's own external music directory.
    if (SdkVersionUtils.checkedAndroid_Q()) {
      fileFolder =
          context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath() + "/qbt/record";
    }
    File folder = new File(fileFolder);
    if (!folder.exists()) {
      folder.mkdirs();
    }
    // The pattern yyyy_MM_dd_HHmmss has second resolution, so two ready() calls in the same second
    // produce the same path.
    fileName = getCurrentDate();
    initRecorder();
  }

  /**
   * 初始化录音器
   */
  private void initRecorder() {
    recorder = new MediaRecorder();
    recorder.setOutputFile(fileFolder + "/" + fileName + ".aac");
    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

    // MediaRecorder requires the audio source before the output format, and the format before the
    // encoder.
    recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

    recorder.setMaxDuration(MAX_TIME);

    // Stops recording itself on info code 800; setAudioOnInfoListener replaces this listener.
    recorder.setOnInfoListener((mr, what, extra) -> {
      if (what == 800) {
        stop();
      }
    });
  }

  /**
   * 录音超过最大时间回调
   */
  public void setAudioOnInfoListener(MediaRecorder.OnInfoListener listener) {
    // Has effect only after ready() has created a recorder.
    if (recorder != null) {
      recorder.setOnInfoListener(listener);
    }
  }

  /**
   * 获取当前时间的字符串
   */
  private String getCurrentDate() {
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.CHINA);
    return dateFormat.format(new Date(System.currentTimeMillis()));
  }

  /**
   * 开始录音
   */
  @Override
  public void start() {
    // Does nothing while already recording or before ready() has run.
    if (isRecording || recorder == null) {
      return;
    }
    try {
      // Removes any file already at the target path so the new recording starts from an empty
      // file.
      deleteOldFile();
      recorder.prepare();
      recorder.start();
    } catch (IllegalStateException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    // Set even when prepare() or start() threw: the screens toggle on isRecording(), so their
    // next tap goes to stop(), which releases the recorder that failed to start.
    isRecording = true;
  }

  /**
   * 停止录音
   */
  @Override
  public void stop() {
    // The flag is cleared before recorder.stop(), so even when stop throws, isRecording() reports
    // false afterwards.
    if (isRecording) {
      if (recorder != null) {
        try {
          isRecording = false;
          recorder.stop();
        } catch (IllegalStateException e) {
          //没有成功开始就stop,会报错,报错后重新初始化recorder
          recorder.release();
          initRecorder();
        } catch (RuntimeException e) {
          //会出现stop failed错误(框架源码上的( -_-))
          recorder.release();
          initRecorder();
        } catch (Exception exception) {
          recorder.release();
          initRecorder();
        }
        // Every path through here ends with the current recorder released, so ready() must run
        // again before another recording.
        recorder.release();
      }
    }
  }

  /**
   * 获取录音音量,其实是获取录音当前振幅
   */
  @Override
  public double getAmplitude() {
    // MediaRecorder reports the largest amplitude sampled since the previous call; 0 is returned
    // while not recording.
    if (!isRecording) {
      return 0;
    }
    try {
      return recorder.getMaxAmplitude();
    } catch (Exception exception) {
      exception.printStackTrace();
      //执行到此,表示getMaxAmplitude报错了
      recorder.release();
      initRecorder();
    }
    return 0;
  }

  /**
   * 删除录音文件
   */
  @Override
  public void deleteOldFile() {
    File file = new File(fileFolder + "/" + fileName + ".aac");
    if (file.exists()) {
      file.delete();
    }
  }

  /**
   * 获取音频文件的地址
   */
  @Override
  public String getFilePath() {
    // Meaningful only after ready() has set fileName.
    return fileFolder + "/" + fileName + ".aac";
  }


}
