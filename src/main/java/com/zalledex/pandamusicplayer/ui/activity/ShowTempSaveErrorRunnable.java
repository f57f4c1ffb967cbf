package com.zalledex.pandamusicplayer.ui.activity;

/**
 * Temp-file counterpart of ShowSaveErrorRunnable, using the same "WriteError" key; error is null
 * when the disk was full.
 */
class ShowTempSaveErrorRunnable implements Runnable {

    /**
     * temp file save thread
     */
    final TempFileSaveThread thread;

    /**
     * message to display
     */
    final CharSequence message;

    /**
     * error exception
     */
    final Exception error;

    /**
     * Construct new save error runnable
     * @param thread temp file save thread
     * @param message error message
     * @param error exception
     */
    ShowTempSaveErrorRunnable(final TempFileSaveThread thread, final CharSequence message, final Exception error) {
        this.thread = thread;
        this.message = message;
        this.error = error;
    }

    @Override
    public void run() {
        thread.activity.showErrorAlert("WriteError", message, error);
    }
}
