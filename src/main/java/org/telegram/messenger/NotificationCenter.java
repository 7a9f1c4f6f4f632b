/*
 * Per-account observer registry: each observer added with addObserver receives every posted id and
 * its arguments, in the order observers were added. Posting walks a copy of the list, so an
 * observer may add observers during dispatch without a ConcurrentModificationException.
 */
package org.telegram.messenger;

import java.util.ArrayList;

public class NotificationCenter {
	public static final int dialogsNeedReload = 4;
	public static final int closeChats = 68;
	private static final NotificationCenter[] Instance = new NotificationCenter[3];
	private final ArrayList<NotificationCenterDelegate> observers = new ArrayList<>();

	public interface NotificationCenterDelegate {
		void didReceivedNotification(int id, Object... args);
	}

	public static NotificationCenter getInstance(int num) {
		if (Instance[num] == null) {
			Instance[num] = new NotificationCenter();
		}
		return Instance[num];
	}

	public void addObserver(NotificationCenterDelegate observer) {
		observers.add(observer);
	}

	public void postNotificationName(int id, Object... args) {
		for (NotificationCenterDelegate observer : new ArrayList<>(observers)) {
			observer.didReceivedNotification(id, args);
		}
	}
}
