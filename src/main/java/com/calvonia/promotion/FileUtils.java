/*
 * Keeps a map from package name to downloaded ad file, mirrored in a private preferences file as
 * "version:fileName" text. Around it sit helpers that read a URL into a string, name cache files,
 * and open pages and files with intents. Either init method loads the stored entries and remembers
 * the context that later entries are saved with. openFile records an entry, then hands the file to
 * a viewer on the UI thread.
 */
package com.calvonia.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.calvonia.appwall.AppWallActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Files of the cross-promotion and the app wall: the cache of downloaded ad files (kept under the files dir,
 * indexed by package), reading a config from a URL, and opening pages and files.
 */
public class FileUtils {
	private static final String TAG = "FileUtils";
	private static final String CACHE_PREFS = "calvonia_ad_cache";

	public static Map<String, CacheEntry> cache = new HashMap<String, CacheEntry>();

	/**
	 * Set by loadCache. Until then, storeCacheEntry keeps new entries in memory only.
	 */
	private static Context appContext = null;

	private static synchronized void loadCache(Context context) {
		appContext = context;
		SharedPreferences prefs = context.getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE);
		for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
			String value = String.valueOf(entry.getValue());
			// For a stored value "3:ad_1f.png" the split is at 1, giving version 3 and file name
			// "ad_1f.png". A value with no colon, or one starting with a colon, is skipped, and a
			// non-numeric version is logged and skipped.
			int split = value.indexOf(':');
			if (split > 0) {
				try {
					// Entries are put over what the map already holds and none are removed, so
					// loading twice gives the same entries.
					cache.put(entry.getKey(), new CacheEntry(Integer.parseInt(value.substring(0, split)), value.substring(split + 1)));
				} catch (NumberFormatException e) {
					Log.w(TAG, "bad cache entry " + entry.getKey());
				}
			}
		}
	}

	private static synchronized void storeCacheEntry(String packageName, int version, File file) {
		// With no package the file is still opened by openFile, just not recorded.
		if (packageName == null) {
			return;
		}
		cache.put(packageName, new CacheEntry(version, file.getName()));
		if (appContext != null) {
			appContext.getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE).edit()
					.putString(packageName, version + ":" + file.getName()).apply();
		}
	}

	public static void initAppWall(Context context) {
		loadCache(context);
	}

	public static void initPromotion(Context context) {
		loadCache(context);
	}

	public static void openOfferWall(Activity activity) {
		activity.startActivity(new Intent(activity, AppWallActivity.class));
	}

	public static void openPromotionPage(Activity activity, String url) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
			Log.e(TAG, "cannot open " + url, e);
		}
	}

	public static Bitmap loadBitmap(String path) {
		if (path == null) {
			return null;
		}
		return BitmapFactory.decodeFile(path);
	}

	public static boolean isInstalled(Context context, String packageName) {
		if (context == null || packageName == null) {
			return false;
		}
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static File cacheFile(Context context, String url) {
		String name = Uri.parse(url).getLastPathSegment();
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		// The hash is printed unsigned, so a URL whose hashCode is -1 gives "ad_ffffffff". The
		// extension comes from the URL, or else from the last path segment when it has a dot after
		// its first character.
		String fileName = "ad_" + Integer.toHexString(url.hashCode());
		if (extension != null && extension.length() > 0) {
			fileName += "." + extension;
		} else if (name != null && name.lastIndexOf('.') > 0) {
			fileName += name.substring(name.lastIndexOf('.'));
		}
		return new File(context.getFilesDir(), fileName);
	}

	public static void copyStream(InputStream in, OutputStream out) throws IOException {
		// Neither stream is closed here; the callers own them.
		byte[] buffer = new byte[8192];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
		out.flush();
	}

	public static String readUrl(String url) throws IOException {
		URLConnection conn = new URL(url).openConnection();
		conn.setConnectTimeout(30 * 1000);
		conn.setReadTimeout(30 * 1000);
		InputStream in = conn.getInputStream();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			copyStream(in, out);
			// The body is decoded as UTF-8 whatever charset the server declares.
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}

	public static void openFile(WeakReference<Activity> activityRef, File file, String installPackage, int currentVersion) {
		// Recorded before the activity check, so the entry is kept even when the activity is gone.
		storeCacheEntry(installPackage, currentVersion, file);
		final Activity activity = activityRef.get();
		if (activity == null) {
			return;
		}
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file)
				: FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file), type);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// Posted to the UI thread so that openFile can be called from a background thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					activity.startActivity(intent);
				} catch (Exception e) {
					Log.e(TAG, "cannot open " + intent.getData(), e);
				}
			}
		});
	}
}
