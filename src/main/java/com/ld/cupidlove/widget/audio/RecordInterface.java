package com.ld.cupidlove.widget.audio;

/**
 * A voice recorder: ready() prepares a new file, start() and stop() record into it, and
 * getFilePath() gives the file to upload.
 */
public interface RecordInterface {

    boolean isRecording();

    /**
     * Call before each start(), so each recording goes into a new file.
     */
    void ready();

    void start();

    void stop();

    /**
     * The current input level while recording, 0 otherwise.
     */
    double getAmplitude();

    void deleteOldFile();

    String getFilePath();
}
