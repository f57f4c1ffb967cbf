/*
 * Loads the source file into an AudioFile on a worker thread behind a horizontal progress dialog,
 * posting the result back through a main-thread Handler, then shows the editor with the whole file
 * selected. Marker presses, drags and key steps all go through moveMarker, which keeps 0 ≤
 * startFrame ≤ endFrame ≤ number of frames, and updateMarkers turns those frames into marker
 * offsets and time labels. Preview and save pass the current range to TempFileSaveThread and
 * SaveRingtoneThread, each given this activity. onTempFileSaved plays the preview, and
 * onRingtoneSaved records the saved file in the media library and applies its kind.
 */
package com.zalledex.pandamusicplayer.ui.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.audio.AudioFile;
import com.zalledex.pandamusicplayer.settings.RingtoneUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * The ringtone editor, which Android starts with an audio file (a path or a file: URI) to edit.
 * The start and end markers set the range of frames to keep; preview plays it, and save writes
 * it as music, an alarm, a notification or a ringtone into the folder for that kind, adds it to
 * the media library and, for a ringtone, lets a contact have it.
 */
public class RingdroidEditActivity extends BaseActivity implements MarkerView.MarkerListener {
    /** File kinds, in the order of the save dialog's choices. */
    static final int KIND_MUSIC = 0;
    /**
     * These values are also the radio buttons' positions in the save dialog's group; they pick the
     * folder in save and the media flags in onRingtoneSaved.
     */
    static final int KIND_ALARM = 1;
    static final int KIND_NOTIFICATION = 2;
    static final int KIND_RINGTONE = 3;

    /**
     * Null until a load succeeds; updateMarkers and the error alert's OK button both test it.
     */
    AudioFile soundFile;
    ProgressDialog progressDialog;
    Handler handler;
    String sourcePath;
    /**
     * onTempFileSaved plays nothing unless this is true.
     */
    boolean tempFileResult;
    /**
     * At most one preview player is held; it is released before a new preview starts and in
     * onDestroy.
     */
    MediaPlayer player;
    /**
     * Frame range kept by moveMarker as 0 ≤ startFrame ≤ endFrame ≤ number of frames; endFrame may
     * equal the frame count, meaning the file's end.
     */
    int startFrame;
    int endFrame;
    /**
     * Written by the cancel listener on the main thread and read by reportProgress on the loading
     * thread, so it is volatile for the loader to see the change.
     */
    private volatile boolean loadingCancelled;
    private View editor;
    private View selectionArea;
    private MarkerView startMarker;
    private MarkerView endMarker;
    private TextView startText;
    private TextView endText;
    /**
     * The finger's x position and the marker's frame at the press; drags are measured from these,
     * so each move replaces the last instead of adding to it.
     */
    private float touchStartX;
    private int touchStartFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor);
        // Bound to the main looper so results from the worker thread reach the dialog and views on
        // the UI thread.
        handler = new Handler(Looper.getMainLooper());
        Uri data = getIntent().getData();
        sourcePath = "file".equals(data.getScheme()) ? data.getPath() : data.toString();
        editor = findViewById(R.id.editor);
        selectionArea = findViewById(R.id.selection_area);
        startMarker = findViewById(R.id.start_marker);
        endMarker = findViewById(R.id.end_marker);
        startText = findViewById(R.id.start_text);
        endText = findViewById(R.id.end_text);
        startMarker.setListener(this);
        endMarker.setListener(this);
        // Marker offsets depend on the selection area's width, so they are recomputed on every
        // layout change; before a load, updateMarkers returns at once.
        selectionArea.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                updateMarkers();
            }
        });
        findViewById(R.id.preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress(R.string.progress_dialog_saving, ProgressDialog.STYLE_SPINNER);
                // The ints are passed by value, so dragging a marker after this click does not
                // change the range being written.
                new TempFileSaveThread(RingdroidEditActivity.this, startFrame, endFrame).start();
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askTitleAndKind();
            }
        });
        loadFile();
    }

    private void showProgress(int message, int style) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getText(message));
        progressDialog.setProgressStyle(style);
        progressDialog.show();
    }

    /** Loads the file on a worker thread, showing its progress; cancelling it closes the editor. */
    private void loadFile() {
        showProgress(R.string.progress_dialog_loading, ProgressDialog.STYLE_HORIZONTAL);
        // Cancelling only sets the flag; the loader sees it at its next progress report, where
        // reportProgress returns false.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                loadingCancelled = true;
            }
        });
        new Thread() {
            @Override
            public void run() {
                try {
                    final AudioFile file = AudioFile.load(sourcePath, new AudioFile.ProgressListener() {
                        @Override
                        public boolean reportProgress(double fractionComplete) {
                            // The fraction is scaled to the dialog's maximum and truncated, e.g.
                            // 0.375 with a maximum of 100 gives 37.
                            progressDialog.setProgress((int) (fractionComplete * progressDialog.getMax()));
                            return !loadingCancelled;
                        }
                    });
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            // A null file closes the editor without an alert.
                            if (file == null) {
                                finish();
                            } else {
                                showFile(file);
                            }
                        }
                    });
                } catch (final IOException e) {
                    // soundFile is still null here, so pressing OK on this alert closes the
                    // editor.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            showErrorAlert("ReadError", e.getMessage(), e);
                        }
                    });
                }
            }
        }.start();
    }

    private void showFile(AudioFile file) {
        soundFile = file;
        // The first selection is the whole file, from frame 0 to the frame count.
        startFrame = 0;
        endFrame = file.getNumFrames();
        ((TextView) findViewById(R.id.info)).setText(getString(R.string.file_info,
                new File(sourcePath).getName(), time(seconds(endFrame))));
        editor.setVisibility(View.VISIBLE);
        updateMarkers();
    }

    /** The time at a frame, in seconds: the last frame ends with the file. */
    private double seconds(int frame) {
        // Frames become samples, capped at the file's sample count, then seconds. With 1152
        // samples per frame, 441000 samples and a rate of 44100, frame 10 gives 11520/44100 ≈ 0.26
        // s, and frame 383 gives 441216, capped to 441000, which is 10.00 s.
        return Math.min(frame * soundFile.getSamplesPerFrame(), soundFile.getNumSamples())
                / (double) soundFile.getSampleRate();
    }

    private static String time(double seconds) {
        // Locale.US keeps the decimal point a dot whatever the device locale, e.g. 10.0 becomes
        // "10.00 s".
        return String.format(Locale.US, "%.2f s", seconds);
    }

    /** The width the markers move along, in pixels. */
    private int track() {
        // The marker's own width is taken off so that at the last frame the marker still sits
        // inside the area, e.g. 1000 − 40 = 960 px. The floor of 1 keeps the drag division from
        // dividing by zero before layout.
        return Math.max(1, selectionArea.getWidth() - startMarker.getWidth());
    }

    private void updateMarkers() {
        // Layout changes can come before the file is loaded, when there is nothing to place yet.
        if (soundFile == null) {
            return;
        }
        startText.setText(time(seconds(startFrame)));
        endText.setText(time(seconds(endFrame)));
        // Offset is proportional to the frame: on a 960 px track, frame 100 of 400 sits at 240 px.
        startMarker.setTranslationX(track() * startFrame / (float) soundFile.getNumFrames());
        endMarker.setTranslationX(track() * endFrame / (float) soundFile.getNumFrames());
    }

    /** Moves a marker to a frame, keeping the start at or before the end, both in the file. */
    private void moveMarker(MarkerView marker, int frame) {
        if (marker == startMarker) {
            // The start stays within 0 and the end marker, e.g. with endFrame 300 a drag to 350
            // stops at 300.
            startFrame = Math.max(0, Math.min(frame, endFrame));
        } else {
            // The end stays within the start marker and the last frame.
            endFrame = Math.max(startFrame, Math.min(frame, soundFile.getNumFrames()));
        }
        updateMarkers();
    }

    private int frameOf(MarkerView marker) {
        return marker == startMarker ? startFrame : endFrame;
    }

    @Override
    public void onMarkerPressed(MarkerView markerView, float x) {
        touchStartX = x;
        touchStartFrame = frameOf(markerView);
    }

    @Override
    public void onMarkerDragged(MarkerView markerView, float x) {
        // Pixels moved become frames in proportion to the track, e.g. a move from 100 to 340 with
        // 400 frames on a 960 px track adds 240 × 400 / 960 = 100 frames to the frame at the
        // press.
        moveMarker(markerView, touchStartFrame + Math.round((x - touchStartX) * soundFile.getNumFrames() / track()));
    }

    @Override
    public void onMarkerMovedLeft(MarkerView markerView, int step) {
        // Step is in frames; moveMarker clamps the result, so stepping past either bound stops at
        // it.
        moveMarker(markerView, frameOf(markerView) - step);
    }

    @Override
    public void onMarkerMovedRight(MarkerView markerView, int step) {
        moveMarker(markerView, frameOf(markerView) + step);
    }

    /**
     * Releases, selection, focus, key release and draw need no action here; the range changes only
     * through press, drag and the left and right moves.
     */
    @Override
    public void onMarkerReleased(MarkerView markerView) {
    }

    @Override
    public void onMarkerSelected(MarkerView markerView) {
    }

    @Override
    public void onMarkerFocused(MarkerView markerView) {
    }

    @Override
    public void onMarkerKeysReleased() {
    }

    @Override
    public void onMarkerDraw() {
    }

    /** Plays the preview that TempFileSaveThread wrote, and shows how long the range is. */
    void onTempFileSaved(String path, int startFrame, int endFrame, int sampleRate) {
        // A preview that failed to write plays nothing and shows no alert here.
        if (!tempFileResult) {
            return;
        }
        // The old player is released so only one preview holds audio resources at a time.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            // prepare runs synchronously on the calling thread before playback starts.
            player.prepare();
            player.start();
        } catch (IOException e) {
            showErrorAlert("PlayError", e.getMessage(), e);
            // On failure the length toast is skipped.
            return;
        }
        // The shown length is the difference of the two marker times, e.g. 10.00 − 0.26 = 9.74 s.
        Toast.makeText(this, getString(R.string.preview_length, time(seconds(endFrame) - seconds(startFrame))), Toast.LENGTH_SHORT).show();
    }

    private void askTitleAndKind() {
        final View form = getLayoutInflater().inflate(R.layout.save_ringtone, null);
        final EditText title = form.findViewById(R.id.filename);
        String name = new File(sourcePath).getName();
        // The default title is the file name without its last extension: "song.live.mp3" gives
        // "song.live", and a name with no dot is kept whole.
        title.setText(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        new AlertDialog.Builder(this)
                .setTitle(R.string.save_as)
                .setView(form)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RadioGroup kinds = form.findViewById(R.id.file_kind);
                        // The checked button's position in the group is the kind; with no button
                        // checked, the lookup finds no view, the index is -1, and the save is
                        // handled as music.
                        save(title.getText().toString(), kinds.indexOfChild(kinds.findViewById(kinds.getCheckedRadioButtonId())));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** Writes the range into the folder for its kind, under its title, on SaveRingtoneThread. */
    private void save(String title, int kind) {
        // Kind 0 and any unlisted value, such as -1, fall to the music folder.
        String folder = kind == KIND_ALARM ? RingtoneUtils.defaultAlarmPath
                : kind == KIND_NOTIFICATION ? RingtoneUtils.defaultNotificationPath
                : kind == KIND_RINGTONE ? RingtoneUtils.defaultRingtonePath : RingtoneUtils.defaultMusicPath;
        // Creates the folder if it is missing; the result of mkdirs is not checked.
        new File(folder).mkdirs();
        // The extension follows the source: a WAV source saves as .wav, any other as .mp3.
        File out = new File(folder, title + (soundFile.isWav() ? ".wav" : ".mp3"));
        showProgress(R.string.progress_dialog_saving, ProgressDialog.STYLE_SPINNER);
        // Whether the file existed is read before writing: a new name makes saveAsNew true, while
        // overwriting an existing file later updates its media row instead.
        new SaveRingtoneThread(this, out.getPath(), startFrame, endFrame, title, kind, !out.exists()).start();
    }

    /**
     * Adds the saved file to the media library (a new row when saveAsNew, else its row is
     * updated), then makes it the kind of sound it was saved as.
     */
    void onRingtoneSaved(CharSequence title, String filename, File file, int fileKind, boolean saveAsNew) {
        ContentResolver resolver = getContentResolver();
        Uri media = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, title.toString());
        values.put(MediaStore.MediaColumns.MIME_TYPE, soundFile.isWav() ? "audio/wav" : "audio/mpeg");
        // For kinds 0 to 3 exactly one flag is true; any other value sets all four false.
        values.put(MediaStore.Audio.Media.IS_MUSIC, fileKind == KIND_MUSIC);
        values.put(MediaStore.Audio.Media.IS_ALARM, fileKind == KIND_ALARM);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, fileKind == KIND_NOTIFICATION);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, fileKind == KIND_RINGTONE);
        String[] path = {file.getAbsolutePath()};
        // When saveAsNew is true the update is skipped and a row is inserted; otherwise a row is
        // inserted only if no row had this path, so a replaced file is not listed twice.
        if (saveAsNew || resolver.update(media, values, MediaStore.MediaColumns.DATA + " = ?", path) == 0) {
            resolver.insert(media, values);
        }
        switch (fileKind) {
            case KIND_ALARM:
                RingtoneUtils.setAsAlarm(file.getAbsolutePath(), title.toString(), this);
                break;
            case KIND_NOTIFICATION:
                RingtoneUtils.setAsNotification(file.getAbsolutePath(), title.toString(), this);
                break;
            case KIND_RINGTONE:
                RingtoneUtils.setAsRingtone(file.getAbsolutePath(), title.toString(), this);
                // The row's id is looked up by path to give the contact chooser a content URI for
                // the new ringtone; try-with-resources closes the cursor.
                try (Cursor row = resolver.query(media, new String[]{MediaStore.MediaColumns._ID},
                        MediaStore.MediaColumns.DATA + " = ?", path, null)) {
                    row.moveToFirst();
                    startActivity(new Intent(this, ChooseContactActivity.class)
                            .setData(ContentUris.withAppendedId(media, row.getLong(0))));
                }
                break;
            default:
                // Music, and any kind not listed, only confirms the save.
                Toast.makeText(this, R.string.save_success, Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows the message in an alert and logs the error; with no file loaded, OK closes the editor. */
    void showErrorAlert(String tag, CharSequence message, Exception error) {
        // String.valueOf lets a null message be logged as the text "null".
        Log.e(tag, String.valueOf(message), error);
        new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title_failure)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.alert_ok_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no file loaded there is nothing to edit, so the editor closes;
                        // after a load, errors such as a failed preview keep it open.
                        if (soundFile == null) {
                            finish();
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Frees the preview player's media resources when the activity goes away.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
