package com.jaltevio.io;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * Small helpers for shared storage, folder listings and scaled-down image loading.
 */
public class FileUtil {

	public static String getExternalStorageDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * Replaces the contents of list with the full path of each entry of the folder at path, in the
	 * order the file system gives. A missing folder leaves list empty.
	 */
	public static void listDir(String path, ArrayList<String> list) {
		list.clear();
		File[] files = new File(path).listFiles();
		// listFiles returns null for a missing path, a plain file or a read error, and each of
		// these leaves the list empty.
		if (files == null) {
			return;
		}
		for (File file : files) {
			list.add(file.getAbsolutePath());
		}
	}

	/**
	 * Decodes the image at path with the largest power-of-two sample size that keeps both sides at
	 * least reqWidth by reqHeight. A 4000 x 3000 image asked at 1024 x 1024 is sampled by 2. Returns
	 * null when the file is not an image.
	 */
	public static Bitmap decodeSampleBitmapFromPath(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass reads only the size into outWidth and outHeight, so no pixels are
		// allocated.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// Doubling stops before either side would fall below the request. At 4000 x 3000 for 1024
		// x 1024, 3000 / 4 = 750 < 1024, so the size stays 2. If the file is not an image, the
		// sizes are -1 and the loop never runs.
		while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}
}
