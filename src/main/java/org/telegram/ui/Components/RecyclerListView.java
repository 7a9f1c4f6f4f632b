/*
 * ListView that returns its adapter as a RecyclerView.Adapter and takes a two-argument click
 * listener. getAdapter's cast throws ClassCastException if any other adapter type is set.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import org.telegram.messenger.support.widget.RecyclerView;

public class RecyclerListView extends ListView {
	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	public RecyclerListView(Context context) {
		super(context);
	}

	public RecyclerView.Adapter getAdapter() {
		return (RecyclerView.Adapter) super.getAdapter();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		setOnItemClickListener((parent, view, position, id) -> listener.onItemClick(view, position));
	}
}
