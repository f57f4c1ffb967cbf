/*
 * Exercises RingdroidEditActivity end to end on files the test writes into a temporary folder: a
 * short PCM WAV, a minimal MP3 and a text file with no audio. Before each test the media content
 * provider is registered, and the RingtoneUtils save folders are pointed into that folder. open
 * starts the editor and waits for either a loaded soundFile or an error dialog. save fills the
 * save form and predicts where the output lands, and row and rows look the saved file up in the
 * provider by its path. Waiting mixes real sleeps with main-looper idling until a condition holds.
 */
package com.zalledex.pandamusicplayer.ui.activity;

import static com.zalledex.pandamusicplayer.ui.activity.MainScreenTest.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.settings.RingtoneUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import systemproviders.SystemProvider;

/** The ringtone editor on WAV and MP3 files made here, over the media provider stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneEditorTest {
    /**
     * 417 bytes is one unpadded MPEG-1 layer III frame at 128 kb/s and 44100 Hz: 144 * 128000 /
     * 44100 = 417.96, rounded down.
     */
    private static final int MP3_FRAME = 417;
    /**
     * 41472 samples fill 40 whole frames of 1024 and half of a 41st, so the editor sees 41 frames;
     * at 8000 Hz that is 5.184 s, shown as 5.18 s.
     */
    private static final int WAV_SAMPLES = 40 * 1024 + 512;
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private RingdroidEditActivity editor;

    @Before
    public void folders() throws Exception {
        // Registers the provider under the MediaStore authority, so audio content URI queries from
        // the editor and from rows reach it.
        Robolectric.setupContentProvider(SystemProvider.class, MediaStore.AUTHORITY);
        // Only the music folder is created; the alarm, notification and ringtone folders are just
        // paths, so saving has to create them.
        RingtoneUtils.defaultMusicPath = folder.newFolder("Music").getPath();
        RingtoneUtils.defaultAlarmPath = folder.getRoot() + "/Alarms";
        RingtoneUtils.defaultNotificationPath = folder.getRoot() + "/Notifications";
        RingtoneUtils.defaultRingtonePath = folder.getRoot() + "/Ringtones";
    }

    /** 41472 samples, 40.5 frames of 1024: 5.18 s of 16-bit mono at 8000 Hz. */
    private File wav(File file) throws Exception {
        // The 44-byte header holds a RIFF size of 36 plus the data length, and a 16-byte fmt chunk
        // for PCM (format 1): one channel, 8000 Hz, 16000 bytes per second, 2-byte blocks of 16
        // bits. The data chunk length comes last.
        ByteBuffer bytes = ByteBuffer.allocate(44 + WAV_SAMPLES * 2).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".getBytes()).putInt(36 + WAV_SAMPLES * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(WAV_SAMPLES * 2);
        // Fills the data with samples that vary with the byte position, the value wrapping to 16
        // bits, so the audio is not silent.
        while (bytes.hasRemaining()) {
            bytes.putShort((short) (bytes.position() * 7));
        }
        Files.write(file.toPath(), bytes.array());
        return file;
    }

    /** An empty ID3 tag, then 40 MPEG-1 layer III frames at 128 kb/s, 44100 Hz; frame i is full of i. */
    private File mp3() throws Exception {
        byte[] bytes = new byte[10 + 40 * MP3_FRAME];
        // The tag's size bytes are all zero, so the first frame header starts right after it, at
        // byte 10.
        System.arraycopy(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0}, 0, bytes, 0, 10);
        for (int i = 0; i < 40; i++) {
            int frame = 10 + i * MP3_FRAME;
            // The body is filled before the 4-byte header is written, so the header is not
            // overwritten; the body value i lets a copied range be checked frame by frame.
            Arrays.fill(bytes, frame + 4, frame + MP3_FRAME, (byte) i);
            System.arraycopy(new byte[]{(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0}, 0, bytes, frame, 4);
        }
        File file = folder.newFile("song.mp3");
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Sleeps real time between main-looper idles, so work outside the main looper also gets
        // time. After 300 rounds, about 3 s of sleep, it stops, and the assertion fails if the
        // condition still does not hold.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static AlertDialog alert() {
        // Returns null when the latest dialog is something else, such as a progress dialog, so
        // callers can wait for a real alert.
        return ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    private void open(File file) throws Exception {
        editor = Robolectric.buildActivity(RingdroidEditActivity.class,
                new Intent(Intent.ACTION_EDIT, Uri.fromFile(file))).setup().visible().get();
        // A file that fails to load never sets soundFile but shows an alert, so either outcome
        // ends the wait.
        waitFor(() -> editor.soundFile != null || alert() != null);
        idle();
    }

    private File save(String title, int kind) throws Exception {
        editor.findViewById(R.id.save).performClick();
        AlertDialog form = alert();
        ((EditText) form.findViewById(R.id.filename)).setText(title);
        ((RadioButton) form.findViewById(new int[]{R.id.kind_music, R.id.kind_alarm,
                R.id.kind_notification, R.id.kind_ringtone}[kind])).setChecked(true);
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The progress dialog exists once saving starts and hides when saving ends; checking both
        // keeps this from returning before the save has begun.
        waitFor(() -> editor.progressDialog != null && !editor.progressDialog.isShowing());
        idle();
        // Mirrors the kind-to-folder mapping the save is expected to use, with the extension taken
        // from the loaded file's type.
        String folder = kind == 1 ? RingtoneUtils.defaultAlarmPath : kind == 3 ? RingtoneUtils.defaultRingtonePath
                : kind == 2 ? RingtoneUtils.defaultNotificationPath : RingtoneUtils.defaultMusicPath;
        return new File(folder, title + (editor.soundFile.isWav() ? ".wav" : ".mp3"));
    }

    /** The media row's URI of a saved file. */
    private static Uri row(File file) {
        try (Cursor rows = rows(file)) {
            rows.moveToFirst();
            // Column 0 of the first matching row is read as the row id.
            return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, rows.getLong(0));
        }
    }

    private static Cursor rows(File file) {
        // Matches rows on the DATA column against the file's absolute path.
        return RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.MediaColumns.DATA + " = ?", new String[]{file.getAbsolutePath()}, null);
    }

    @Test
    public void loadingShowsTheFileAndItsLength() throws Exception {
        open(wav(folder.newFile("tone.wav")));
        // 41472 / 8000 = 5.184 s, printed to two decimals.
        assertEquals("tone.wav, 5.18 s", ((TextView) editor.findViewById(R.id.info)).getText().toString());
        assertEquals("5.18 s", ((TextView) editor.findViewById(R.id.end_text)).getText().toString());
    }

    @Test
    public void markersMoveByDragAndByDpadSteps() throws Exception {
        open(wav(folder.newFile("tone.wav")));
        View start = editor.findViewById(R.id.start_marker);
        // A quarter of the track the start marker can travel, which is the selection area less the
        // marker's own width.
        float quarter = (editor.findViewById(R.id.selection_area).getWidth() - start.getWidth()) / 4f;
        long now = SystemClock.uptimeMillis();
        start.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        start.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10 + quarter, 10, 0));
        start.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10 + quarter, 10, 0));
        // A quarter-length drag is expected to land on frame 10; 10 frames of 1024 samples at 8000
        // Hz are 1.28 s.
        assertEquals(10, editor.startFrame);
        assertEquals("1.28 s", ((TextView) editor.findViewById(R.id.start_text)).getText().toString());

        View end = editor.findViewById(R.id.end_marker);
        KeyEvent left = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
        // Six presses with no release move the end marker seven frames in all, from 41 to 34, so
        // held presses are expected to step faster.
        for (int i = 0; i < 6; i++) {
            end.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, left);
        }
        assertEquals(41 - 7, editor.endFrame);
        // Once the key is released, a new press moves the marker by a single frame again.
        end.onKeyUp(KeyEvent.KEYCODE_DPAD_LEFT, left);
        end.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, left);
        assertEquals(41 - 8, editor.endFrame);
    }

    @Test
    public void savingAnAlarmWritesTheRangeAndFlagsItsRowOnce() throws Exception {
        open(wav(folder.newFile("tone.wav")));
        // Skips the first 5 frames, 5120 samples, while the end stays at the whole length.
        editor.startFrame = 5;
        File alarm = save("Wake", 1);
        // 44 + (41472 - 5120) * 2 = 72748 bytes, the header plus the kept 16-bit samples.
        assertEquals(44 + (WAV_SAMPLES - 5 * 1024) * 2, alarm.length());
        assertEquals("Saved as an alarm", ShadowToast.getTextOfLatestToast());
        assertEquals(row(alarm), RingtoneManager.getActualDefaultRingtoneUri(editor, RingtoneManager.TYPE_ALARM));
        // Saving the same title as an alarm again must reuse the existing media row rather than
        // add a second one.
        save("Wake", 1);
        try (Cursor rows = rows(alarm)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals(1, rows.getInt(rows.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_ALARM)));
        }
    }

    @Test
    public void savingAnMp3RingtoneCopiesItsFramesAndOpensTheContactChooser() throws Exception {
        File source = mp3();
        open(source);
        // Frames 3 up to but not including 10, which is seven frames.
        editor.startFrame = 3;
        editor.endFrame = 10;
        File ringtone = save("Ring", 3);
        byte[] bytes = Files.readAllBytes(source.toPath());
        // The output must be exactly those seven frames, 2919 bytes, without the ID3 tag.
        assertArrayEquals(Arrays.copyOfRange(bytes, 10 + 3 * MP3_FRAME, 10 + 10 * MP3_FRAME),
                Files.readAllBytes(ringtone.toPath()));
        // A saved ringtone opens the contact chooser on the new media row.
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(ChooseContactActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(row(ringtone), chooser.getData());
        assertEquals(row(ringtone), RingtoneManager.getActualDefaultRingtoneUri(editor, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void savingANotificationMakesItTheDefaultNotificationSound() throws Exception {
        open(wav(folder.newFile("tone.wav")));
        File chime = save("Chime", 2);
        assertEquals(row(chime), RingtoneManager.getActualDefaultRingtoneUri(editor, RingtoneManager.TYPE_NOTIFICATION));
    }

    @Test
    public void aWriteThatFailsShowsTheWriteError() throws Exception {
        open(wav(folder.newFile("tone.wav")));
        // A path beneath an ordinary file cannot be created as a folder, so writing the alarm
        // fails.
        RingtoneUtils.defaultAlarmPath = folder.newFile("not-a-folder").getPath() + "/Alarms";
        save("Wake", 1);
        waitFor(() -> alert() != null && alert().isShowing());
        assertEquals("The file could not be written",
                ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aFileThatIsNeitherWavNorMp3ShowsAnError() throws Exception {
        File notes = folder.newFile("notes.wav");
        // Plain text under a .wav name, which the test expects both the WAV and the MP3 readers to
        // reject.
        Files.write(notes.toPath(), "plain words, no audio".getBytes());
        open(notes);
        assertNull(editor.soundFile);
        assertEquals("Not a WAV or MP3 file: no audio frames found",
                ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void previewWritesATempFileBesideTheSourceAndPlaysIt() throws Exception {
        // The source takes the first temp name, so the preview is expected to write
        // ringPod_temp2.wav next to it.
        File source = wav(new File(RingtoneUtils.defaultMusicPath, "ringPod_temp1.wav"));
        File temp = new File(RingtoneUtils.defaultMusicPath, "ringPod_temp2.wav");
        // Registers the temp path with the media player shadow, 5120 ms long with no preparation
        // delay, so it can be prepared and played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(temp.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(5120, 0));
        open(source);
        editor.findViewById(R.id.preview).performClick();
        waitFor(() -> editor.player != null);
        // The source is left unchanged, and the preview of the whole range is the same size as the
        // source.
        assertEquals(44 + WAV_SAMPLES * 2, source.length());
        assertEquals(source.length(), temp.length());
        assertTrue(editor.player.isPlaying());
        assertEquals("Playing 5.18 s", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewOfAFileNamedWithoutAnExtensionPlaysIt() throws Exception {
        // With no extension on the source, the temp file is expected to have none either.
        File temp = new File(RingtoneUtils.defaultMusicPath, "ringPod_temp1");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(temp.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(5120, 0));
        open(wav(folder.newFile("tone")));
        editor.findViewById(R.id.preview).performClick();
        waitFor(() -> editor.player != null);
        assertTrue(editor.player.isPlaying());
    }
}
