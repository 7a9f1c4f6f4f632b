package org.telegram.messenger.support.widget;

import android.widget.BaseAdapter;

public abstract class RecyclerView$Adapter extends BaseAdapter {
	public long getItemId(int position) {
		return position;
	}
}
