package org.telegram.ui.Components;

import android.content.Context;
import android.widget.ListView;

import org.telegram.messenger.support.widget.RecyclerView$Adapter;

public class RecyclerListView extends ListView {
	public RecyclerListView(Context context) {
		super(context);
	}

	public RecyclerView$Adapter getAdapter() {
		return (RecyclerView$Adapter) super.getAdapter();
	}

	public void setOnItemClickListener(RecyclerListView$OnItemClickListener listener) {
		setOnItemClickListener((parent, view, position, id) -> listener.onItemClick(view, position));
	}
}
