/*
 * Starts the camera and the gallery picker through startActivityForResult, turns a gallery Uri
 * into a readable file path, and shows an image large in a dialog. takePhoto returns its target
 * file before the camera runs, so the caller must keep that file and read it only when the result
 * arrives. Gallery results come back with request code 0x100. getRealPathFromUri asks the media
 * store for the DATA column through getDataColumn, and falls back to copyToCache when no existing
 * file is found.
 */
package com.solnemex.zhongyi.doctor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.solnemex.zhongyi.doctor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import uk.co.senab.photoview.PhotoView;

/**
 * 拍照、相册选图、大图查看
 */
public class ImageUtil {

    //相册选图的请求码
    private static final int REQUEST_GALLERY = 0x100;

    /**
     * Only groups takePhoto and holds no state.
     */
    public static class PHOTO {

        /**
         * 打开相机拍照，照片存到 /sdcard/patient/<毫秒>.jpg
         *
         * @param authority 清单中 FileProvider 的 authority
         * @return 照片文件，拍照成功（RESULT_OK）后存在
         */
        public static File takePhoto(Activity activity, String authority, int requestCode) {
            File file;
            try {
                // The file is created before the intent is built so the camera has a real target;
                // if creation fails, null is returned and no activity is started.
                file = FileUtil.createPublicImageFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, authority, file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            // EXTRA_OUTPUT makes the camera write the full-size image into the file instead of
            // returning a small bitmap in the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent, requestCode);
            return file;
        }
    }

    /**
     * 打开相册，结果以请求码 0x100 返回
     */
    public static void getPhotoFromPhotoGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The picked image arrives in the caller's onActivityResult with requestCode
        // REQUEST_GALLERY (256) and its Uri in getData().
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * 由相册返回的 Uri 得到图片文件路径；拿不到路径时复制到缓存目录，读不出时返回 ""（调用方按文件不存在处理）
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        // A file Uri already carries the path, so it is returned with no lookup and no existence
        // check.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // For media-provider documents the id has the form type:number, for example image:42, and
        // the part after the colon (42) is matched against _ID in the external images table.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            path = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?", new String[]{id});
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(context, uri, null, null);
        }
        // The DATA column can be null or can name a file that does not exist, so the bytes are
        // copied to the cache instead; if the copy also fails, path stays null and the caller gets
        // an empty string.
        if (path == null || !new File(path).exists()) {
            path = copyToCache(context, uri);
        }
        return path == null ? "" : path;
    }

    /**
     * Returns the DATA value of the first row, or null when the query gives no cursor, no rows or
     * no such column, or when it throws; a cursor that was opened is closed in finally.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Copies the Uri's bytes in 8 KB chunks into a cache file named by the current milliseconds
     * and returns its absolute path, or null when the resolver gives no stream or an IOException
     * occurs.
     */
    private static String copyToCache(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 显示大图，点击关闭
     */
    public static void showBigImageView(Context context, String path) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo_entry, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        PhotoView largeImage = (PhotoView) view.findViewById(R.id.large_image);
        // Glide loads the path asynchronously and shows ic_error if it cannot be loaded.
        Glide.with(context).load(path).error(R.drawable.ic_error).into(largeImage);
        dialog.setView(view);
        dialog.show();
        // The listener is on the root of the inflated layout, so a tap on that view cancels the
        // dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }
}
