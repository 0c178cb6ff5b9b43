/*
 * Gives the layout's VideoView a MediaController tied to this activity, loads the path from the
 * intent and calls start at once. VideoView begins playing when the source is ready.
 */
package com.ld.cupidlove.activity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.alranex.android.geek.view.FindViewById;

/**
 * Plays the video at the "videoPath" extra, with the system's play controls.
 */
public class VideoCustomActivity extends BaseActivity {

    @FindViewById(id = R.id.video_view)
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_custom);
        videoView.setMediaController(new MediaController(mActivity));
        videoView.setVideoPath(getIntent().getStringExtra("videoPath"));
        videoView.start();
    }
}
