/*
 * Builds paths and File objects under external storage, creating folders as needed, and downloads
 * a URL into such a file. Photo, WAV and raw recording names come from the current millisecond
 * time, under a patient folder. downFile builds its target with createFile, which also queries the
 * FileProvider for the file's name and size. The save path then goes to an xUtils GET request. Its
 * callbacks log progress and report percentages to the listener, and for the album folder they ask
 * the media scanner to index the result.
 */
package com.solnemex.zhongyi.doctor.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.util.voice.Hxl_HT_DownWordFile;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FileUtil {

    private static String pathDiv = "/";
    // 缓存文件夹
    private static File cacheDir = Environment.getExternalStorageDirectory();


    /**
     * 系统缓存路径
     *
     * @param fileName
     */
    public static String getCacheFilePath(String fileName) {
        // Only joins strings onto the external storage root captured at class load; nothing is
        // created or checked.
        return cacheDir.getAbsolutePath() + pathDiv + fileName;
    }

    /**
     * 获取缓存根目录
     */
    public static String getSaveRootPath() {
        String path = null;
        String status = Environment.getExternalStorageState();
        // Returns null whenever external storage is not mounted, so callers must handle null.
        // Otherwise the zhongyi folder is created, with parents, if absent.
        if (!Environment.MEDIA_MOUNTED.equals(status)) { // SD 卡不存在可用
            return null;
        } else { // SD卡可用
            path = Environment.getExternalStorageDirectory().getPath() + "/zhongyi";
        }
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * 图片路径
     *
     * @throws IOException
     */
    public static File createPublicImageFile() throws IOException {
        // Create an image file name
        // 在指定的文件夹中创建文件
        File storageDir = new File(
                Environment.getExternalStorageDirectory() + "/patient"
        );
        //如果要保存的文件夹不存在，创建文件夹
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        //获取当前系统时间毫秒数作为图片名以免重复
        String imageFileName = System.currentTimeMillis() + ".jpg";
        // Only a File path is returned, and the image file itself is not created here.
        return new File(storageDir, imageFileName);
    }

    /**
     * 录音路径
     *
     * @param context
     * @throws IOException
     */
    public static File createWavFile(Context context) throws IOException {
        //在指定的文件夹中创建文件
        File storageDir = new File(
                Environment.getExternalStorageDirectory() + "/patient");
        //如果要保存的文件夹不存在，创建文件夹
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }

        // FileProvider.getUriForFile throws IllegalArgumentException for a path outside the
        // provider's configured roots.
        Uri uri = FileProvider
                .getUriForFile(context, "com.solnemex.zhongyi.doctor.fileprovider",
                        storageDir);

        //获取当前系统时间毫秒数作为文件名以免重复
        String audioFileName = System.currentTimeMillis() + ".wav";

        File audioFile = null;
        try {
            // Round-trips the path through java.net.URI, which yields an equivalent absolute File.
            // On URISyntaxException, the stack trace is printed and null is returned.
            audioFile = new File(new URI(new File(storageDir, audioFileName).toURI().toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return audioFile;
    }

    /**
     * 录音 raw 文件所在目录
     *
     * @param context
     * @throws IOException
     */
    public static File createRawFile(Context context) throws IOException {
        //在指定的文件夹中创建文件
        File storageDir = new File(
                Environment.getExternalStorageDirectory() + "/patient");
        Uri uri = FileProvider
                .getUriForFile(context, "com.solnemex.zhongyi.doctor.fileprovider",
                        storageDir);

        //如果要保存的文件夹不存在，创建文件夹
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }

        //获取当前系统时间毫秒数作为文件名以免重复
        String rawFileName = System.currentTimeMillis() + ".raw";
        File rawFile = null;
        try {
            // Same URI round-trip as in createWavFile, with null returned on URISyntaxException.
            rawFile = new File(new URI(new File(storageDir, rawFileName).toURI().toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return rawFile;
    }

    /**
     * Deletes any existing file and creates a new empty one. IOException is printed, and the File
     * is returned either way.
     */
    public static File getCacheFile(File fileDir, String fileName) {
        File cacheFile = new File(fileDir, fileName);
        if (cacheFile.exists()) {
            cacheFile.delete();
        }

        try {
            cacheFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cacheFile;
    }

    /**
     * Creates dirName under the storage root with parents and resolves dir/fileName through the
     * FileProvider. It then returns that File without creating the file itself.
     */
    public File createFile(Context mContext, String fileName, String dirName) {
        //得到外部存储设备的目录
        String SDCardRoot = Environment.getExternalStorageDirectory()
                .toString();
        // 在SD卡上创建跟目录
        File dir = new File(SDCardRoot, dirName);

        if (!dir.exists()) {
            // 目录不存在 ，创建之
            dir.mkdirs();
        }
        // 目标文件
        File file = new File(dir, fileName);

        Uri contentUri = FileProvider.
                getUriForFile(mContext,"com.solnemex.zhongyi.doctor.fileprovider",file);

        Log.e("SHAN", "file.getPath() = " + file.getPath());
        Log.e("SHAN", "file.getAbsolutePath() = " + file.getAbsolutePath());
        ContentResolver resolver=mContext.getContentResolver();
        // Reads the display name and size through the content resolver only to log them; the
        // returned File does not depend on them.
        Cursor cursor = resolver.query(contentUri, null, null, null, null);
        int nameIndex = cursor.getColumnIndex( OpenableColumns.DISPLAY_NAME);
        int sizeIndex = cursor.getColumnIndex( OpenableColumns.SIZE);
        cursor.moveToFirst();
        String fileSize = Long.toString(cursor.getLong(sizeIndex));
        Log.e("SHAN", "文件名:" + cursor.getString(nameIndex) + ", 大小:" +fileSize + " B");
        cursor.close();
        return file;
    }

    /**
     * 判断文件是否存在
     */
    public static boolean fileIsExists(String fileName) {
        // Checks only the voice folder of external storage; any exception while checking counts as
        // the file being missing.
        try {
            File f = new File(Environment.getExternalStorageDirectory()
                    .toString(), "voice/" + fileName);
            if (!f.exists()) {
                Log.e("SHAN", fileName + "不存在");
                return false;
            }
        } catch (Exception e) {
            Log.e("SHAN", fileName + "不存在");
            return false;
        }
        Log.e("SHAN", fileName + "存在");
        return true;
    }

    public static void downFile(String httpUrl, String filename, final String dirName, final Context context, final Hxl_HT_DownWordFile listener) {
        // Each download gets its own two-thread PriorityExecutor, with the second argument as its
        // first-in-first-out flag.
        PriorityExecutor executor = new PriorityExecutor(2, true);

        //创建文件夹
        FileUtil fileUtil = new FileUtil();
        fileUtil.createFile(context, filename, dirName);
        RequestParams params = new RequestParams(httpUrl);
        params.setAutoRename(true);
        // createFile gives the same dirName/filename path on both calls. With auto-rename enabled,
        // the saved name can differ from filename.
        params.setSaveFilePath(String.valueOf(fileUtil.createFile(context, filename, dirName)));
        params.setExecutor(executor);
        params.setCancelFast(true);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                //如果保存到相册，通知系统刷新相册
                if ("中医相册".equals(dirName)) {
                    Intent intentBroadcast = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

                    Uri uri = Uri.fromFile(result);
                    intentBroadcast.setData(uri);
                    context.sendBroadcast(intentBroadcast);
                    ToastUtil.ImageToastMessger(context, "图片保存成功", R.mipmap.icon_happy);
                }
                Log.i("hxl", "文件下载成功");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                Log.i("hxl", "文件下载错误:===" + ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

                Log.i("hxl", "取消文件下载");
            }

            @Override
            public void onFinished() {

                Log.i("hxl", "文件下载结束");
            }

            @Override
            public void onWaiting() {


            }

            @Override
            public void onStarted() {
                Log.i("hxl", "开始下载文件");
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

                // Integer percentage of bytes received; for example, 512 of 2048 gives 25. It goes
                // to the listener on every progress callback.
                long percent = current * 100 / total;
                Log.i("hxl", "total===" + percent);
                listener.downWordFile(percent);
            }
        });
    }

}
