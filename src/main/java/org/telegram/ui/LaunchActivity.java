/*
 * Host activity that keeps a list of fragments and shows the newest one's view. It starts on the
 * dialog list; presentFragment sets the fragment's parent before createView, so the view can use
 * it.
 */
package org.telegram.ui;

import android.app.Activity;
import android.os.Bundle;

import org.telegram.ui.ActionBar.BaseFragment;

import java.util.ArrayList;

public class LaunchActivity extends Activity {
	public ArrayList<BaseFragment> fragments = new ArrayList<>();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presentFragment(new PoshActivitySel(new Bundle()));
	}

	public void presentFragment(BaseFragment fragment) {
		fragment.parentActivity = this;
		fragments.add(fragment);
		setContentView(fragment.fragmentView = fragment.createView(this));
	}
}
