package com.zalledex.pandamusicplayer.ui.activity;

import android.os.Looper;

import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.audio.AudioFile;

import java.io.File;

/**
 * Writes the selected range of the activity's sound file to filename off the calling thread, then
 * posts either FinishSaveRunnable or ShowSaveErrorRunnable to the activity's handler.
 */
class SaveRingtoneThread extends Thread {

    /**
     * path of the new ringtone file
     */
    final String filename;

    /**
     * start time selected for ringtone
     */
    final int startTime;

    /**
     * end time selected for ringtone
     */
    final int endTime;

    /**
     * title of ringtone selected
     */
    final CharSequence title;

    /**
     * kind of file to save
     */
    final int fileKind;

    /**
     * flag passed on to the activity once saving finishes
     */
    final boolean saveAsNew;

    /**
     * instance to editor activity
     */
    final RingdroidEditActivity activity;

    /**
     * Construct new save ringtone thread
     * @param activity instance to editor activity
     * @param filename path of the new ringtone file
     * @param startTime start time if selected part of audio
     * @param endTime end time if selected part of audio
     * @param title ringtone title
     * @param fileKind kind of file to be saved
     * @param saveAsNew flag passed on to the activity once saving finishes
     */
    SaveRingtoneThread(final RingdroidEditActivity activity, final String filename, final int startTime,
                       final int endTime, final CharSequence title, final int fileKind, final boolean saveAsNew) {
        this.activity = activity;
        this.filename = filename;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.fileKind = fileKind;
        this.saveAsNew = saveAsNew;
    }

    @Override
    public void run() {
        // Gives this worker thread a Looper; Looper.prepare throws if the thread already has one.
        Looper.prepare();
        File outFile = new File(filename);
        try {
            if(activity.soundFile.isWav()) {
                // The third argument is a length, not an end point: a start of 100 and an end of
                // 400 write 300 from 100.
                activity.soundFile.writeWavFile(outFile, startTime, endTime - startTime);
            } else {
                activity.soundFile.writeFile(outFile, startTime, endTime - startTime);
            }
            AudioFile.ProgressListener listener = new AudioFile.ProgressListener() {
                @Override
                public boolean reportProgress(double fractionComplete) {
                    return true;
                }
            };
            // Reloads the written file with a listener that always returns true; a file that
            // cannot be read back throws here and takes the error path.
            AudioFile.load(filename, listener);
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            CharSequence message;
            // Picks the user message from the exception text: exactly "No space left on device",
            // text containing "Permission" or "Read-only", or else (no text too) a generic write
            // error. The exception itself is passed along in every case.
            if(e.getMessage() == null)
                message = activity.getResources().getText(R.string.write_error);
            else if(e.getMessage().equals("No space left on device")) {
                message = activity.getResources().getText(R.string.no_space_error);
            } else if(e.getMessage().contains("Permission") || e.getMessage().contains("Read-only")) {
                message = activity.getResources().getText(R.string.write_permission_error);
            } else {
                message = activity.getResources().getText(R.string.write_error);
            }
            Runnable runnable = new ShowSaveErrorRunnable(this, message, e);
            activity.handler.post(runnable);
            return;
        }
        // Success path: the dialog is dismissed before completion is posted to the handler.
        activity.progressDialog.dismiss();
        Runnable runnable = new FinishSaveRunnable(this, outFile);
        activity.handler.post(runnable);
    }
}
