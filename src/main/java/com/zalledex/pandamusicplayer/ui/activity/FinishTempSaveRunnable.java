package com.zalledex.pandamusicplayer.ui.activity;

/**
 * Posted after the temp write succeeds; gives the activity the temp path, the sample rate read
 * before writing, and the thread's start and end frames.
 */
class FinishTempSaveRunnable implements Runnable {

    /**
     * temp file save thread
     */
    final TempFileSaveThread thread;

    /**
     * temp file absolute path
     */
    final String absolutePath;

    /**
     * audio sample rate
     */
    final int sampleRate;

    /**
     * Construct a new finish temp file save runnable
     * @param thread temp file save thread
     * @param absolutePath temp file absolute path
     * @param sampleRate audio sample rate
     */
    FinishTempSaveRunnable(final TempFileSaveThread thread, final String absolutePath, final int sampleRate) {
        this.thread = thread;
        this.absolutePath = absolutePath;
        this.sampleRate = sampleRate;
    }

    @Override
    public void run() {
        thread.activity.onTempFileSaved(absolutePath, thread.startFrame, thread.endFrame, sampleRate);
    }
}
