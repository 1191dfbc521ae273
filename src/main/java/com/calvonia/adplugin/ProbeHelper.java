package com.calvonia.adplugin;

import java.io.File;

/**
 * Probes the device for a file of the kind a target names; execute answers the path found, or null.
 */
public class ProbeHelper {
	public enum ProbeTarget {
		ROOT_CHECK
	}

	public String execute(ProbeTarget target) {
		if (target == ProbeTarget.ROOT_CHECK) {
			String path = System.getenv("PATH");
			if (path == null) {
				return null;
			}
			for (String dir : path.split(File.pathSeparator)) {
				File su = new File(dir, "su");
				if (su.exists()) {
					return su.getAbsolutePath();
				}
			}
		}
		return null;
	}
}
