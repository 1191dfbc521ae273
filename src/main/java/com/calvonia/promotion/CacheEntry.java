package com.calvonia.promotion;

/**
 * A downloaded ad file of one package: the version it was downloaded for and its name under the files dir.
 */
public class CacheEntry {
	public int version;
	public String fileName;

	public CacheEntry(int version, String fileName) {
		this.version = version;
		this.fileName = fileName;
	}
}
