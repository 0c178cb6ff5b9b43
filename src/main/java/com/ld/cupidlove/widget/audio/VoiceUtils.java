package com.ld.cupidlove.widget.audio;

import android.graphics.Color;

/**
 * Shared look of the voice bars of the app.
 */
public class VoiceUtils {

    /**
     * Bar heights in percent, repeated across the view: low at the edges, high in the middle.
     */
    private static final int[] WAVE = {20, 40, 60, 80, 100, 70, 50, 30, 50, 80, 60, 40};

    /**
     * Fills the view with the app's white voice bars, in place of any it had.
     */
    public static void initVoiceView(VoiceWaveView voiceWaveView) {
        // clear() also stops any rolling, so the view starts still and without old bars.
        voiceWaveView.clear();
        voiceWaveView.setLineColor(Color.WHITE);
        // Three passes give 36 bars. onDraw shows only as many as fit, and the rest roll into
        // view.
        for (int i = 0; i < 3; i++) {
            for (int percent : WAVE) {
                voiceWaveView.addBody(percent);
            }
        }
    }
}
