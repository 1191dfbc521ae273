/*
 * Reports whether the device looks rooted by checking three signals in order and stopping at the
 * first hit: a decoded marker in Build.TAGS, an existing file at a decoded path, and a ProbeHelper
 * ROOT_CHECK that returns non-null.
 */
package com.calvonia.adplugin;

import android.os.Build;

import java.io.File;

public class RootDetector {
	private static boolean isTestBuild() {
		String tags = Build.TAGS;
		return tags != null && tags.contains(com.calvonia.adplugin.StringDecoder.decode(""));
	}

	private static boolean hasSuperuserFile() {
		try {
			return (new File(com.calvonia.adplugin.StringDecoder.decode(""))).exists();
		} catch (Exception e) {
			return false;
		}
	}

	private static boolean hasRootProbe() {
		ProbeHelper helper = new ProbeHelper();
		return helper.execute(ProbeHelper.ProbeTarget.ROOT_CHECK) != null;
	}

	
	public static boolean isRooted() {
		if (isTestBuild()) {
			return true;
		} else if (hasSuperuserFile()) {
			return true;
		} else if (hasRootProbe()) {
			return true;
		} else {
			return false;
		}
	}
}
