package org.telegram.ui.ActionBar;

import android.content.Context;

public class AlertDialog$Builder extends android.app.AlertDialog.Builder {
	public AlertDialog$Builder(Context context) {
		super(context);
	}
}
