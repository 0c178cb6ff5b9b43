/*
 * Holds one MediaPlayer that plays a single audio source loaded by path, with pause, resume,
 * duration and release on it. intiSoundResoure must run first: it creates the player or resets the
 * existing one, then loads the path and prepares it synchronously, after which play, pause and the
 * queries act on it; release drops the player so the next init builds a new one.
 */
package com.ld.cupidlove.manage;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 音频播放管理类，负责媒体播放相关操作
 */
public class MediaManager {

    private MediaPlayer mPlayer;

    /**
     * 初始化MediaPlayer
     *
     * @param path
     * @param mOnCompletionListener
     * @param mOnPreparedListener
     */
    public void intiSoundResoure(String path, MediaPlayer.OnCompletionListener mOnCompletionListener,
                                 MediaPlayer.OnPreparedListener mOnPreparedListener) {

        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            // 如果发生错误，重置mediaplayer；用于播放其他音频
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                // Returning false makes MediaPlayer also call the completion listener after the
                // error; the reset leaves the player idle so the next intiSoundResoure can load
                // another source.
                mPlayer.reset();
                return false;
            });
        } else {
            mPlayer.reset();   //保证mPlayer为空闲状态
        }

        try {
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); //设置音频流类型
            mPlayer.setOnCompletionListener(mOnCompletionListener);
            mPlayer.setDataSource(path);  // 设置播放源
            // prepare blocks the calling thread until the source is loaded; any exception in this
            // block is only printed, leaving mPlayer unprepared.
            mPlayer.prepare();            // 准备开始播放（同步）
            mPlayer.setOnPreparedListener(mOnPreparedListener);
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
        }

    }

    //秒数
    public int getDuration() {
        if (mPlayer != null) {
            // Integer division truncates, so 65,900 ms becomes 65 s; with no player the result is
            // 0.
            return mPlayer.getDuration() / 1000;
        }
        return 0;
    }

    //判断是否正在播放
    public boolean isPlaying() {
        if (mPlayer != null) {
            return mPlayer.isPlaying();
        }
        return false;
    }

    /**
     * 暂停播放，如果再次播放的话就是继续播放
     */
    public void pause() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            }
        }
    }

    // 开始播放  start过程可以从开始也可以从暂停中开始继续播放
    public void play() {
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    /**
     * 释放掉media相关资源
     */
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            // Nulling the field lets the guards in the other methods treat the player as gone and
            // makes the next init create a fresh one.
            mPlayer = null;
        }
    }

}
