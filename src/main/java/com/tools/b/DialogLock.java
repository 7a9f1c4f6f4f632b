package com.tools.b;

import android.content.Context;

import org.telegram.messenger.ApplicationLoader;

/** Dialog locks: PoshActivitySel.CheckSecurity keeps "specific_c" + dialog id in "mainconfig" while it is locked. */
public class DialogLock {
	public static boolean isLocked(String dialogId) {
		return ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE).contains("specific_c" + dialogId);
	}
}
