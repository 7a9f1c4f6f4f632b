/*
 * Base for screens shown by LaunchActivity: each takes the selected account when constructed,
 * holds its arguments and builds its view in createView. presentFragment forwards to the hosting
 * LaunchActivity, so parentActivity must already be set to one.
 */
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import org.telegram.messenger.UserConfig;
import org.telegram.ui.LaunchActivity;

public abstract class BaseFragment {
	public int currentAccount = UserConfig.selectedAccount;
	public ActionBar actionBar;
	public Bundle arguments;
	public Activity parentActivity;
	public View fragmentView;

	public BaseFragment(Bundle args) {
		arguments = args;
	}

	public Activity getParentActivity() {
		return parentActivity;
	}

	public void showDialog(Dialog dialog) {
		dialog.show();
	}

	public void presentFragment(BaseFragment fragment) {
		((LaunchActivity) parentActivity).presentFragment(fragment);
	}

	public abstract View createView(Context context);
}
