package com.zalledex.pandamusicplayer.ui.activity;

/**
 * Posted by SaveRingtoneThread to the activity's handler, so the write error is reported on that
 * handler's thread rather than on the worker thread.
 */
class ShowSaveErrorRunnable implements Runnable {

    /**
     * save ringtone thread
     */
    final SaveRingtoneThread thread;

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
     * @param thread save ringtone thread
     * @param message error message
     * @param error exception
     */
    ShowSaveErrorRunnable(final SaveRingtoneThread thread, final CharSequence message, final Exception error) {
        this.thread = thread;
        this.message = message;
        this.error = error;
    }

    @Override
    public void run() {
        thread.activity.showErrorAlert("WriteError", message, error);
    }
}
