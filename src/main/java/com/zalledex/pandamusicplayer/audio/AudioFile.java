package com.zalledex.pandamusicplayer.audio;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * An audio file the ringtone editor cuts, read whole into memory: 16-bit PCM WAV, or MP3 (MPEG
 * audio layer III). Both are seen as frames, which a range is cut in: blocks of 1024 samples for
 * WAV, the MPEG frames for MP3, which are copied whole and never decoded.
 */
public class AudioFile {

    public interface ProgressListener {
        /** Returns false to stop loading. */
        boolean reportProgress(double fractionComplete);
    }

    private static final int WAV_SAMPLES_PER_FRAME = 1024;
    private static final int[] MPEG1_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MPEG2_KBPS = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[] MPEG1_RATES = {44100, 48000, 32000};

    private final byte[] data;
    private final boolean wav;
    private final int sampleRate;
    private final int samplesPerFrame;
    /** WAV only: channels and bytes a sample frame. */
    private int channels;
    private int blockAlign;
    private final List<int[]> frames = new ArrayList<>();

    private AudioFile(byte[] data, boolean wav, int sampleRate, int samplesPerFrame) {
        this.data = data;
        this.wav = wav;
        this.sampleRate = sampleRate;
        this.samplesPerFrame = samplesPerFrame;
    }

    /**
     * Reads and parses the file. Returns null when the listener stopped the loading; another
     * format, or a damaged file, throws an IOException saying so.
     */
    public static AudioFile load(String path, ProgressListener listener) throws IOException {
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            for (int read = 0; read < bytes.length; ) {
                int count = in.read(bytes, read, Math.min(1 << 16, bytes.length - read));
                if (count < 0) {
                    throw new EOFException(path);
                }
                read += count;
                if (!listener.reportProgress((double) read / bytes.length)) {
                    return null;
                }
            }
        }
        boolean riffWave = bytes.length >= 12 && ascii(bytes, 0).equals("RIFF") && ascii(bytes, 8).equals("WAVE");
        return riffWave ? parseWav(bytes) : parseMp3(bytes);
    }

    private static String ascii(byte[] bytes, int offset) {
        return new String(bytes, offset, 4, StandardCharsets.US_ASCII);
    }

    private static AudioFile parseWav(byte[] bytes) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int format = 0, channels = 0, rate = 0, blockAlign = 0, bits = 0, dataStart = -1, dataSize = 0;
        for (int chunk = 12; chunk + 8 <= bytes.length; ) {
            int size = buffer.getInt(chunk + 4);
            int body = chunk + 8;
            if (ascii(bytes, chunk).equals("fmt ") && body + 16 <= bytes.length) {
                format = buffer.getShort(body);
                channels = buffer.getShort(body + 2);
                rate = buffer.getInt(body + 4);
                blockAlign = buffer.getShort(body + 12);
                bits = buffer.getShort(body + 14);
            } else if (ascii(bytes, chunk).equals("data")) {
                dataStart = body;
                dataSize = Math.min(size, bytes.length - body);
                break;
            }
            if (size < 0) {
                break;
            }
            chunk = body + size + (size & 1);
        }
        if (format != 1 || bits != 16 || channels < 1 || rate <= 0 || blockAlign != 2 * channels || dataStart < 0) {
            throw new IOException("Only 16-bit PCM WAV files can be edited");
        }
        AudioFile file = new AudioFile(bytes, true, rate, WAV_SAMPLES_PER_FRAME);
        file.channels = channels;
        file.blockAlign = blockAlign;
        int frameBytes = WAV_SAMPLES_PER_FRAME * blockAlign;
        int end = dataStart + dataSize / blockAlign * blockAlign;
        for (int offset = dataStart; offset < end; offset += frameBytes) {
            file.frames.add(new int[]{offset, Math.min(frameBytes, end - offset)});
        }
        return file;
    }

    private static AudioFile parseMp3(byte[] bytes) throws IOException {
        int position = 0;
        if (bytes.length >= 10 && new String(bytes, 0, 3, StandardCharsets.US_ASCII).equals("ID3")) {
            int size = (bytes[6] & 0x7F) << 21 | (bytes[7] & 0x7F) << 14 | (bytes[8] & 0x7F) << 7 | (bytes[9] & 0x7F);
            position = 10 + size + ((bytes[5] & 0x10) != 0 ? 10 : 0);
        }
        AudioFile file = null;
        while (position + 4 <= bytes.length) {
            int header = ByteBuffer.wrap(bytes, position, 4).getInt();
            int length = mp3FrameLength(header);
            if (length <= 0 || position + length > bytes.length) {
                position++;
                continue;
            }
            if (file == null) {
                file = new AudioFile(bytes, false, mp3SampleRate(header), (header >>> 19 & 3) == 3 ? 1152 : 576);
            }
            file.frames.add(new int[]{position, length});
            position += length;
        }
        if (file == null) {
            throw new IOException("Not a WAV or MP3 file: no audio frames found");
        }
        return file;
    }

    /** The length of the MPEG layer III frame this header starts, or 0 when it starts none. */
    private static int mp3FrameLength(int header) {
        int version = header >>> 19 & 3;
        int layer = header >>> 17 & 3;
        int bitrateIndex = header >>> 12 & 15;
        int rateIndex = header >>> 10 & 3;
        if (header >>> 21 != 0x7FF || version == 1 || layer != 1 || bitrateIndex == 0 || bitrateIndex == 15
                || rateIndex == 3) {
            return 0;
        }
        int bitrate = (version == 3 ? MPEG1_KBPS : MPEG2_KBPS)[bitrateIndex] * 1000;
        return (version == 3 ? 144 : 72) * bitrate / mp3SampleRate(header) + (header >>> 9 & 1);
    }

    /** MPEG 1 rates, halved for MPEG 2 and quartered for MPEG 2.5. */
    private static int mp3SampleRate(int header) {
        int version = header >>> 19 & 3;
        return MPEG1_RATES[header >>> 10 & 3] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
    }

    public boolean isWav() {
        return wav;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getNumFrames() {
        return frames.size();
    }

    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    /** Fewer than frames times samples a frame when a WAV file's last frame is short. */
    public int getNumSamples() {
        if (!wav || frames.isEmpty()) {
            return frames.size() * samplesPerFrame;
        }
        int[] last = frames.get(frames.size() - 1);
        return (frames.size() - 1) * samplesPerFrame + last[1] / blockAlign;
    }

    /** Writes numFrames frames from startFrame as a WAV file; a WAV file's frames only. */
    public void writeWavFile(File out, int startFrame, int numFrames) throws IOException {
        if (!wav) {
            throw new IOException("An MP3 file cannot be written as WAV");
        }
        writeFile(out, startFrame, numFrames);
    }

    /** Writes numFrames frames from startFrame in this file's own format. */
    public void writeFile(File out, int startFrame, int numFrames) throws IOException {
        try (OutputStream stream = new BufferedOutputStream(new FileOutputStream(out))) {
            if (wav) {
                int size = 0;
                for (int i = startFrame; i < startFrame + numFrames; i++) {
                    size += frames.get(i)[1];
                }
                stream.write(ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                        .put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size)
                        .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                        .putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                        .putInt(sampleRate * blockAlign).putShort((short) blockAlign).putShort((short) 16)
                        .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size).array());
            }
            for (int i = startFrame; i < startFrame + numFrames; i++) {
                stream.write(data, frames.get(i)[0], frames.get(i)[1]);
            }
        }
    }

    /**
     * Writes frames startFrame to endFrame, shifted by frameOffset, in this file's own format.
     * Returns false, writing nothing, when the range is empty or the rate is not the file's own:
     * nothing is resampled.
     */
    public boolean writeTempFile(File out, int frameOffset, int startFrame, int endFrame, int sampleRate)
            throws IOException {
        if (endFrame <= startFrame || sampleRate != this.sampleRate) {
            return false;
        }
        writeFile(out, startFrame + frameOffset, endFrame - startFrame);
        return true;
    }
}
