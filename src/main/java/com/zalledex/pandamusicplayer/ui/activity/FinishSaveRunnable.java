package com.zalledex.pandamusicplayer.ui.activity;

import java.io.File;

/**
 * Posted after a successful write; hands the saved file and the thread's title, filename, kind and
 * flag back to the activity.
 */
class FinishSaveRunnable implements Runnable {

    /**
     * save ringtone thread
     */
    final SaveRingtoneThread thread;

    /**
     * destination file
     */
    final File file;

    /**
     * Construct a new finish save ringtone runnable
     * @param thread save ringtone thread
     * @param file file that was saved
     */
    FinishSaveRunnable(final SaveRingtoneThread thread, final File file) {
        this.thread = thread;
        this.file = file;
    }

    @Override
    public void run() {
        thread.activity.onRingtoneSaved(thread.title, thread.filename, file, thread.fileKind, thread.saveAsNew);
    }
}
