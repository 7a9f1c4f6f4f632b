/*
 * Application subclass that, on creation, publishes itself as the shared static context and
 * records whether the layout direction is right-to-left.
 */
package org.telegram.messenger;

import android.app.Application;
import android.content.Context;
import android.view.View;

public class ApplicationLoader extends Application {
	public static volatile Context applicationContext;

	public void onCreate() {
		super.onCreate();
		applicationContext = this;
		LocaleController.isRTL = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
	}
}
