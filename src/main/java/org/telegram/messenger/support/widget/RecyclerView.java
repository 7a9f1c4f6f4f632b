/*
 * Adapter base built on BaseAdapter whose item ids are simply the row positions.
 */
package org.telegram.messenger.support.widget;

import android.widget.BaseAdapter;

public class RecyclerView {
	public abstract static class Adapter extends BaseAdapter {
		public long getItemId(int position) {
			return position;
		}
	}
}
