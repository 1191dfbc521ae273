/*
 * Holds an ordered list of ad items and keeps each item's show count in a private preferences file
 * keyed by the item's package name. ConfigLoader fills the counts with loadShown after parsing.
 * recordImpression raises one count in memory and on disk, and removeShown resets both.
 */
package com.calvonia.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The cross-promotion config: its ads in order, and how often each was shown (kept in preferences by package).
 */
public class AdConfig {
	private static final String SHOWN_PREFS = "calvonia_promotion_shown";

	public static boolean allShown = false;

	private List<AdItem> items = new ArrayList<AdItem>();

	public void addItem(AdItem item) {
		items.add(item);
	}

	public List<AdItem> getItems() {
		return items;
	}

	private static SharedPreferences shownPrefs(Context context) {
		return context.getSharedPreferences(SHOWN_PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * Package-private, and run off the main thread by ConfigLoader. A package with no stored count
	 * starts at 0.
	 */
	void loadShown(Context context) {
		SharedPreferences prefs = shownPrefs(context);
		for (AdItem item : items) {
			// String.valueOf turns a null package name into the key "null", so all items without a
			// package share one counter.
			item.showCount = prefs.getInt(String.valueOf(item.getPackageName()), 0);
		}
	}

	public void removeShown(Activity activity) {
		// clear() empties the whole file, so counts of packages not in this config are dropped
		// too.
		shownPrefs(activity).edit().clear().apply();
		for (AdItem item : items) {
			item.showCount = 0;
		}
	}

	public void recordImpression(Activity activity, AdItem item) {
		// apply() writes in the background, and the in-memory count is already updated when it
		// returns.
		item.showCount++;
		shownPrefs(activity).edit().putInt(String.valueOf(item.getPackageName()), item.showCount).apply();
	}

	/**
	 * Non-static inner class: an item is made through an AdConfig instance, e.g. config.new
	 * AdItem().
	 */
	public class AdItem {
		private String title;
		private int maxShowCount;
		private String packageName;
		private String url;
		private int duration;
		private int size;
		private int version;
		private String videoUrl;
		private int priority;
		private int limit;
		private int required;
		/**
		 * Has no setter, so only the enclosing AdConfig writes the count.
		 */
		private int showCount;
		private int downloadMode;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public int getMaxShowCount() {
			return maxShowCount;
		}

		public void setMaxShowCount(int maxShowCount) {
			this.maxShowCount = maxShowCount;
		}

		public String getPackageName() {
			return packageName;
		}

		public void setPackageName(String packageName) {
			this.packageName = packageName;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public int getDuration() {
			return duration;
		}

		public void setDuration(int duration) {
			this.duration = duration;
		}

		public int getSize() {
			return size;
		}

		public void setSize(int size) {
			this.size = size;
		}

		public int getVersion() {
			return version;
		}

		public void setVersion(int version) {
			this.version = version;
		}

		public String getVideoUrl() {
			return videoUrl;
		}

		public void setVideoUrl(String videoUrl) {
			this.videoUrl = videoUrl;
		}

		public int getPriority() {
			return priority;
		}

		public void setPriority(int priority) {
			this.priority = priority;
		}

		public int getLimit() {
			return limit;
		}

		public void setLimit(int limit) {
			this.limit = limit;
		}

		public int getRequired() {
			return required;
		}

		public void setRequired(int required) {
			this.required = required;
		}

		public int getShowCount() {
			return showCount;
		}

		// an ad with a video plays it
		public int getPlayMode() {
			// For example, a null or empty video URL gives 0, and any non-empty one gives 1.
			return (videoUrl != null && videoUrl.length() > 0) ? 1 : 0;
		}

		public int getDownloadMode() {
			return downloadMode;
		}
	}
}
