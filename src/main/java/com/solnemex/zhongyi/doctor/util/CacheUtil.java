/*
 * Measures and deletes the app's internal cache directory, and also its external cache directory
 * when external storage is mounted. clearAllCache removes both trees recursively and then calls
 * the single static listener if one was set. getTotalCacheSize sums file lengths in the same two
 * trees and formats the total with a K, M, GB or TB suffix.
 */
package com.solnemex.zhongyi.doctor.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {

	/**
	 * 清理缓存各个接口
	 */
	public interface OnCleanSucceedListeren {
		void onCleanSucceed();
	}

	/**
	 * 清除缓存
	 * 
	 * @param context
	 */
	public static void clearAllCache(Context context) {

		deleteDir(context.getCacheDir());

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			deleteDir(context.getExternalCacheDir());
		}
		// The listener sits in a static field, so one set through any instance is the one called
		// here. It is called even if deletion stopped partway.
		if (null != onCleanSucceedListeren) {
			onCleanSucceedListeren.onCleanSucceed();
		}

	}


	/**
	 * 该函数用于设置一个监听
	 */
	public void setOnCleanSucceedListeren(OnCleanSucceedListeren onCleanSucceedListeren) {
		this.onCleanSucceedListeren = onCleanSucceedListeren;
	}

	private static CacheUtil.OnCleanSucceedListeren onCleanSucceedListeren;

	/**
	 * Deletes depth-first, because a directory can only go once every child is gone. The first
	 * child that fails stops the walk and returns false. A plain file skips the loop and is
	 * deleted directly; null returns false.
	 */
	private static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		// 目录此时为空，可以删除
		return dir != null && dir.delete();

	}

	/**
	 * 获取缓存总大小
	 * 
	 * @param context
	 */
	public static String getTotalCacheSize(Context context) throws Exception {
		long cacheSize = getFolderSize(context.getCacheDir());
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			cacheSize += getFolderSize(context.getExternalCacheDir());
		}
		return getFormatSize(cacheSize);
	}

	/**
	 * 递归
	 * 
	 * @param file
	 * @throws Exception
	 */
	public static long getFolderSize(File file) throws Exception {
		long size = 0;
		try {
			// Any exception during the walk is printed and the size counted so far is returned, so
			// the total can come out lower than the real one.
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isDirectory()) {
					size = size + getFolderSize(fileList[i]);
				} else {
					size = size + fileList[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * 格式化单位
	 * 
	 * @param size
	 */
	public static String getFormatSize(double size) {
		// Each step divides by 1024 and stops at the first unit below 1, rounding half up to two
		// places. For example, 1536 bytes gives 1.5 and prints 1.50K; anything under 1024 bytes
		// prints 0K.
		double kiloByte = size / 1024;
		if (kiloByte < 1) {
			return "0K";
		}

		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
		}

		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
		}

		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1) {
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
		}
		BigDecimal result4 = new BigDecimal(teraBytes);
		return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
	}

}
