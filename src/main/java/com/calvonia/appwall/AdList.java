/*
 * Serializable container that carries the app wall's ads into AppWallActivity through an intent
 * extra. Items are appended in order, and getItems hands back the stored list itself, so a caller
 * can change it. AdItem is an inner, non-static class, so each item holds a reference to its
 * AdList and serializes along with it.
 */
package com.calvonia.appwall;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The app wall's list of ads (at most five, parsed by AdListParser); handed to AppWallActivity in its intent.
 */
public class AdList implements Serializable {
	/**
	 * Starts empty and is never null, so the activity can iterate it directly.
	 */
	private List<AdItem> items = new ArrayList<AdItem>();

	public List<AdItem> getItems() {
		return items;
	}

	public void addItem(AdItem item) {
		items.add(item);
	}

	public class AdItem implements Serializable {
		private String title;
		private String summary;
		private String downloadUrl;
		private String iconUrl;
		private String packageName;
		private int versionCode;
		/**
		 * size and type have setters only; nothing in this class reads them.
		 */
		private int size;
		private int type;
		/**
		 * Local icon file path; AppWallActivity puts it in each row's icon entry.
		 */
		private String localPath;
		private boolean downloaded;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getSummary() {
			return summary;
		}

		public void setSummary(String summary) {
			this.summary = summary;
		}

		public String getDownloadUrl() {
			return downloadUrl;
		}

		public void setDownloadUrl(String downloadUrl) {
			this.downloadUrl = downloadUrl;
		}

		public String getIconUrl() {
			return iconUrl;
		}

		public void setIconUrl(String iconUrl) {
			this.iconUrl = iconUrl;
		}

		public String getPackageName() {
			return packageName;
		}

		public int getVersionCode() {
			return versionCode;
		}

		public void setVersionCode(int versionCode) {
			this.versionCode = versionCode;
		}

		public void setSize(int size) {
			this.size = size;
		}

		public void setType(int type) {
			this.type = type;
		}

		public String getLocalPath() {
			return localPath;
		}

		public void setLocalPath(String localPath) {
			this.localPath = localPath;
		}

		public void setDownloaded(boolean downloaded) {
			this.downloaded = downloaded;
		}

		// its file was fetched (or fetching it ended)
		public boolean isCompleted() {
			return downloaded;
		}
	}
}
