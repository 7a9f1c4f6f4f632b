package org.telegram.messenger;

public class AndroidUtilities {
	public static boolean isTablet() {
		return ApplicationLoader.applicationContext.getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	/** A broadcast dialog id: 1 in the high half, the id in the low half. */
	public static long makeBroadcastId(int id) {
		return 0x100000000L | (id & 0xFFFFFFFFL);
	}
}
