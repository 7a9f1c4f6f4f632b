/*
 * A Builder that only forwards to the platform AlertDialog.Builder.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;

public class AlertDialog {
	public static class Builder extends android.app.AlertDialog.Builder {
		public Builder(Context context) {
			super(context);
		}
	}
}
