/*
 * Holds the right-to-left flag set at startup and resolves strings from the application context by
 * resource id.
 */
package org.telegram.messenger;

public class LocaleController {
	public static boolean isRTL;

	public static String getString(String key, int res) {
		return ApplicationLoader.applicationContext.getString(res);
	}
}
