/*
 * Finds an Android resource id at runtime by reflecting over a package's generated resource class.
 */
package com.calvonia.adplugincore;

public class ResourceLookup {

	// Reads a resource id by reflection from the nested R class matching typeName.
	public static int getResourceId(String packageName, String typeName,
			String resourceName) {
		int resid = 0;
		Class<?> rs = null;
		try {
			// Loads the class named by packageName plus a fixed suffix and lists its public member
			// classes.
			Class<?>[] allClass = Class.forName(packageName
					+ com.solbevio.puzzlegame.fc.StringDecoder.decode("AAAAAtZX")).getClasses();
			String typeStr = null;
			for (int i = 0; i < allClass.length; i++) {
				// The part after the separator is the short type name; a name without a separator
				// throws an exception not caught below.
				typeStr = allClass[i].getName().split(com.solbevio.puzzlegame.fc.StringDecoder.decode("AAAAAqQh"))[1];
				if (typeStr.equals(typeName)) {
					rs = allClass[i];
					break;
				}
			}
			// No matching type, or any caught failure, leaves the result at 0.
			if (rs != null) {
				resid = rs.getField(resourceName).getInt(rs);
			}

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return resid;
	}

}
