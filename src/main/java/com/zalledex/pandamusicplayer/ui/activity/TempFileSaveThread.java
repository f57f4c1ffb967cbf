package com.zalledex.pandamusicplayer.ui.activity;

import android.os.Looper;
import android.util.Log;

import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.settings.RingtoneUtils;

import java.io.File;

/**
 * Writes frames startFrame to endFrame of the loaded audio to a temp file in the default music
 * folder, then posts either the result or an error to the activity's handler.
 */
class TempFileSaveThread extends Thread {

    /**
     * sample start frame
     */
    final int startFrame;

    /**
     * sample end frame
     */
    final int endFrame;

    /**
     * instance to editor activity
     */
    final RingdroidEditActivity activity;

    /**
     * Construct new temp file save thread
     * @param activity instance to editor activity
     * @param startFrame start frame of the selected part of audio
     * @param endFrame end frame of the selected part of audio
     */
    TempFileSaveThread(final RingdroidEditActivity activity, final int startFrame, final int endFrame) {
        this.activity = activity;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    @Override
    public void run() {
        Looper.prepare();
        String musicPath = RingtoneUtils.defaultMusicPath;
        File directory = new File(musicPath);
        if(!directory.exists()) {
            // mkdir creates only the last path level and its result is not checked, so a missing
            // parent shows up later as a write failure.
            directory.mkdir();
        }
        // Keeps the file name's extension including its dot, so "/a/song.mp3" gives ".mp3"; a name
        // with no dot gives no extension.
        String sourceName = new File(activity.sourcePath).getName();
        String extension = sourceName.contains(".") ? sourceName.substring(sourceName.lastIndexOf(".")) : "";
        File outFile = new File(musicPath + "/ringPod_temp1" + extension);
        // Switches to the second name when the source is itself the first temp file, so the delete
        // below never removes the source.
        if (outFile.getAbsolutePath().equals(activity.sourcePath)) {
            outFile = new File(musicPath + "/ringPod_temp2" + extension);
        }
        String outPath = outFile.getAbsolutePath();
        int sampleRate = activity.soundFile.getSampleRate();

        // Save the sound file in a background thread
        try {
            // Any earlier temp file with this name is removed before writing.
            if(outFile.exists())
                outFile.delete();
            activity.tempFileResult = activity.soundFile.writeTempFile(outFile,0, startFrame, endFrame, activity.soundFile.getSampleRate());
        } catch (Exception e) {
            Log.d("RingdroidEditActivity", e.toString());
            activity.progressDialog.dismiss();
            CharSequence message;
            if(e.getMessage() == null) {
                message = activity.getResources().getText(R.string.write_error);
            } else if(e.getMessage().equals("No space left on device")) {
                message = activity.getResources().getText(R.string.no_space_error);
                // For a full disk only the message is passed on; the exception is replaced with
                // null. Other failures keep their exception.
                e = null;
            } else {
                message = activity.getResources().getText(R.string.write_error);
            }
            Runnable runnable = new ShowTempSaveErrorRunnable(this, message, e);
            activity.handler.post(runnable);
            return;
        }
        activity.progressDialog.dismiss();
        Runnable runnable = new FinishTempSaveRunnable(this, outPath, sampleRate);
        activity.handler.post(runnable);
    }
}
