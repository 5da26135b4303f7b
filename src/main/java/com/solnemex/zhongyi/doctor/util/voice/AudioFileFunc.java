/*
 * Builds file paths for audio recording and reports file sizes. The raw and WAV paths sit in an
 * "images" folder under the app's internal files directory, which is created on demand. Each of
 * these lookups also resolves the file through a FileProvider and queries that content URI only to
 * log its name and size, then returns the plain path. The AMR path sits in the external storage
 * root and is empty when that storage is not mounted, so callers need to check for an empty
 * string.
 */
package com.solnemex.zhongyi.doctor.util.voice;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import android.util.Log;

import cn.droidlover.xdroidmvp.log.XLog;

import java.io.File;

public class AudioFileFunc {

    //音频输入-麦克风
    public final static int AUDIO_INPUT = MediaRecorder.AudioSource.MIC;
    //音频采样率
    public final static int AUDIO_SAMPLE_RATE = 44100;  // 44.1KHz
    //录音文件名
    private static final String AUDIO_RAW_FILENAME = "RawAudio.raw";
    private static final String AUDIO_WAV_FILENAME = "FinalAudio.wav";
    public static final String AUDIO_AMR_FILENAME = "FinalAudio.amr";

    //是否存在Sdcard
    public static boolean isSdcardExit() {
        // True only for the MEDIA_MOUNTED state, so read-only or removed storage counts as absent.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    public static String getRawFilePath(Context mContext) {
        File file = new File(mContext.getFilesDir(), "images");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The same fixed name is used on every call, so all callers share one raw file.
        file = new File(file, AUDIO_RAW_FILENAME);
        // The authority must match the provider declared for the app, and the file must lie under
        // a path that provider exposes, or getUriForFile throws IllegalArgumentException.
        Uri imageUri = FileProvider.getUriForFile(mContext, "com.solnemex.zhongyi.doctor.fileprovider", file);
        Log.e("SHAN", "file.getPath() = " + file.getPath());
        Log.e("SHAN", "file.getAbsolutePath() = " + file.getAbsolutePath());
        ContentResolver cr = mContext.getContentResolver();
        Cursor returnCursor =
                cr.query(imageUri, null, null, null, null);
        /*
         * Get the column indexes of the data in the Cursor,
         * move to the first row in the Cursor, get the data,
         * and display it.
         */
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        String name = (returnCursor.getString(nameIndex));
        String size = (Long.toString(returnCursor.getLong(sizeIndex)));
        XLog.e("SHAN", "文件名:" + name + ", 大小:" + size + " B");
        returnCursor.close();

        return file.getPath();
    }

    /**
     * Same steps as getRawFilePath with the WAV name, so both files share the "images" folder.
     */
    public static String getWavFilePath(Context mContext) {
        File file = new File(mContext.getFilesDir(), "images");
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(file, AUDIO_WAV_FILENAME);
        Uri imageUri = FileProvider.getUriForFile(mContext, "com.solnemex.zhongyi.doctor.fileprovider", file);
        Log.e("SHAN", "file.getPath() = " + file.getPath());
        Log.e("SHAN", "file.getAbsolutePath() = " + file.getAbsolutePath());
        ContentResolver cr = mContext.getContentResolver();
        Cursor returnCursor =
                cr.query(imageUri, null, null, null, null);
        /*
         * Get the column indexes of the data in the Cursor,
         * move to the first row in the Cursor, get the data,
         * and display it.
         */
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        String name = (returnCursor.getString(nameIndex));
        String size = (Long.toString(returnCursor.getLong(sizeIndex)));
        XLog.e("SHAN", "文件名:" + name + ", 大小:" + size + " B");
        returnCursor.close();

        return file.getPath();
    }


    public static String getAMRFilePath() {
        String mAudioAMRPath = "";
        // With no mounted storage the path stays "" rather than null; a root of
        // "/storage/emulated/0" gives "/storage/emulated/0/FinalAudio.amr".
        if (isSdcardExit()) {
            String fileBasePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            mAudioAMRPath = fileBasePath + "/" + AUDIO_AMR_FILENAME;
        }
        return mAudioAMRPath;
    }

    //获取文件大小
    public static long getFileSize(String filePath) {
        File f = new File(filePath);
        // -1 marks a missing file, so it can be told apart from an existing empty file of length
        // 0.
        if (!f.exists()) {
            return -1;
        }
        return f.length();
    }
}
