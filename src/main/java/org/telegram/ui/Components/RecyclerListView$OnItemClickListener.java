package org.telegram.ui.Components;

import android.view.View;

public interface RecyclerListView$OnItemClickListener {
	void onItemClick(View view, int position);
}
