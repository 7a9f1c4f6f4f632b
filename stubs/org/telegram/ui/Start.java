package org.telegram.ui;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.ServerStandIn;

/** The start: signs in through the server stand-in, starts LaunchActivity and prints what its list shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		ServerStandIn.signIn();
		PoshActivitySel list = (PoshActivitySel) Robolectric.setupActivity(LaunchActivity.class).fragments.get(0);
		System.out.println(list.actionBar.titleView.getText());
		for (int i = 0; i < list.dialogsAdapter.getCount(); i++) {
			System.out.println(((TextView) list.dialogsAdapter.getView(i, null, list.listView)).getText());
		}
	}
}
