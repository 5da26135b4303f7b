/*
 * Records mono 16-bit PCM from the microphone on a background thread into a raw file, then
 * rewrites it as a WAV file with a 44-byte header once recording stops. One shared instance holds
 * the recorder, the thread, the paths and the timing, so start and stop must be called in pairs.
 * The volatile isRecord flag is the only signal between the caller's thread and the recording
 * thread. getRecordTime, getRecordFileSize and getRecordFile describe the last recording and are
 * meant to be read after stopRecordAndFile returns.
 */
package com.solnemex.zhongyi.doctor.util.voice;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.droidlover.xdroidmvp.log.XLog;

/**
 * 用 AudioRecord 录音：先录 PCM 到 RawAudio.raw，停止后写成 FinalAudio.wav
 */
public class AudioRecordFunc {

    /**
     * Mono and 16-bit must match the channel count (1) and the bits per sample (16) that
     * copyWaveFile writes into the header.
     */
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * Created lazily in getInstance; the method is synchronized, so two threads cannot create two
     * instances.
     */
    private static AudioRecordFunc mInstance;

    private AudioRecord audioRecord;
    private Thread recordThread;
    /**
     * Volatile so that the recording thread's loop sees the false value set by stopRecordAndFile.
     */
    private volatile boolean isRecord = false;
    /**
     * The minimum buffer from getMinBufferSize; it also sets the size of each read in
     * writeRawFile.
     */
    private int bufferSize;
    private String rawFilePath;
    private String wavFilePath;
    private long startTime;
    /**
     * Milliseconds from start to stop; it stays 0 while recording and after a failed start.
     */
    private long recordTime;

    private AudioRecordFunc() {
    }

    public static synchronized AudioRecordFunc getInstance() {
        if (mInstance == null) {
            mInstance = new AudioRecordFunc();
        }
        return mInstance;
    }

    /**
     * 开始录音
     */
    public void startRecordAndFile(Context context) {
        // A second start while recording is ignored, so the running thread and its files stay as
        // they are.
        if (isRecord) {
            return;
        }
        rawFilePath = AudioFileFunc.getRawFilePath(context);
        wavFilePath = AudioFileFunc.getWavFilePath(context);
        // If the device does not support this rate and format, getMinBufferSize returns a negative
        // error code and the AudioRecord constructor throws, which the catch below handles.
        bufferSize = AudioRecord.getMinBufferSize(AudioFileFunc.AUDIO_SAMPLE_RATE, CHANNEL, ENCODING);
        try {
            audioRecord = new AudioRecord(AudioFileFunc.AUDIO_INPUT, AudioFileFunc.AUDIO_SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
            audioRecord.startRecording();
        } catch (Exception e) {
            // On failure the recorder is released and isRecord stays false, so a later stop does
            // nothing and getRecordTime gives 0.
            XLog.e("AudioRecordFunc", "录音启动失败" + e.getMessage());
            release();
            recordTime = 0;
            return;
        }
        // The flag is set before the thread starts, so its read loop does not exit at once.
        isRecord = true;
        startTime = System.currentTimeMillis();
        recordTime = 0;
        // The thread reads PCM until isRecord turns false and only then converts the raw file, so
        // the WAV file exists only after both steps are done.
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                writeRawFile();
                copyWaveFile(rawFilePath, wavFilePath);
            }
        });
        recordThread.start();
    }

    /**
     * 停止录音，等 wav 文件写完
     */
    public void stopRecordAndFile() {
        if (!isRecord) {
            return;
        }
        // Clearing the flag ends the read loop on its next pass; for example, a start at 1000 ms
        // and a stop at 4500 ms give a recordTime of 3500.
        isRecord = false;
        recordTime = System.currentTimeMillis() - startTime;
        try {
            // Waits up to 3 s for the thread, because the thread reads from audioRecord and
            // release must come after its loop has ended.
            recordThread.join(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        release();
    }

    /**
     * 录音时长（毫秒）
     */
    public long getRecordTime() {
        return recordTime;
    }

    public long getRecordFileSize() {
        return AudioFileFunc.getFileSize(wavFilePath);
    }

    public File getRecordFile() {
        return new File(wavFilePath);
    }

    /**
     * stop throws IllegalStateException if recording never started; that exception is ignored so
     * release still runs, and setting the field to null makes a repeated call harmless.
     */
    private void release() {
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            audioRecord.release();
            audioRecord = null;
        }
    }

    /**
     * Runs on the recording thread. It overwrites the raw file and appends only reads that
     * returned a positive count, so a result of 0 or a negative error code is skipped.
     */
    private void writeRawFile() {
        byte[] audioData = new byte[bufferSize];
        OutputStream out = null;
        try {
            out = new FileOutputStream(rawFilePath);
            while (isRecord) {
                int read = audioRecord.read(audioData, 0, bufferSize);
                if (read > 0) {
                    out.write(audioData, 0, read);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * PCM 加上 44 字节 wav 头
     */
    private void copyWaveFile(String inFilename, String outFilename) {
        InputStream in = null;
        DataOutputStream out = null;
        try {
            // The length is read from the finished raw file, so this must run only after
            // writeRawFile has closed it.
            long audioLength = new File(inFilename).length();
            int sampleRate = AudioFileFunc.AUDIO_SAMPLE_RATE;
            int channels = 1;
            // Bytes per second for 16-bit mono are 16 × rate × 1 / 8; for example, 16000 Hz gives
            // 32000.
            int byteRate = 16 * sampleRate * channels / 8;
            in = new FileInputStream(inFilename);
            out = new DataOutputStream(new FileOutputStream(outFilename));
            out.writeBytes("RIFF");
            // WAV fields are little-endian but DataOutputStream writes big-endian, hence
            // reverseBytes. The RIFF size is the PCM length plus 36, the header bytes that follow
            // the 8-byte RIFF prefix.
            out.writeInt(Integer.reverseBytes((int) (audioLength + 36)));
            out.writeBytes("WAVE");
            out.writeBytes("fmt ");
            // The fmt chunk is 16 bytes: format 1 (PCM), the channel count, the sample rate, the
            // byte rate, a block align of channels × 2 bytes, and 16 bits per sample.
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) channels));
            out.writeInt(Integer.reverseBytes(sampleRate));
            out.writeInt(Integer.reverseBytes(byteRate));
            out.writeShort(Short.reverseBytes((short) (channels * 2)));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            // The data chunk size is the raw PCM byte count, and the PCM bytes follow it directly.
            out.writeInt(Integer.reverseBytes((int) audioLength));
            byte[] data = new byte[8192];
            int len;
            while ((len = in.read(data)) != -1) {
                out.write(data, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
