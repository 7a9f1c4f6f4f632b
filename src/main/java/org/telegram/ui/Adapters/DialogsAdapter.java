/*
 * List adapter over one account's dialogs followed by its hintDialogs link rows, both read live
 * from MessagesController on each call. The selection list is passed in by the owner and shared
 * with it, so toggles made here are visible there. Each row is a new TextView: a dialog shows its
 * name, its unread count or mark and a check when selected, while a link row shows its url.
 */
package org.telegram.ui.Adapters;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.tgnet.*;

import java.util.ArrayList;

/** The dialogs, then the link rows; each row has a solid avatar square on its start side. */
public class DialogsAdapter extends RecyclerView.Adapter {
	public int currentAccount;
	public ArrayList<Long> selectedDialogs;
	public long openedDialogId;

	public DialogsAdapter(int account, ArrayList<Long> selected) {
		currentAccount = account;
		selectedDialogs = selected;
	}

	public int getCount() {
		MessagesController controller = MessagesController.getInstance(currentAccount);
		return controller.dialogs.size() + controller.hintDialogs.size();
	}

	public TLObject getItem(int position) {
		MessagesController controller = MessagesController.getInstance(currentAccount);
		int count = controller.dialogs.size();
		// Positions past the dialogs index into hintDialogs: with 3 dialogs, position 4 is hint 1.
		return position < count ? controller.dialogs.get(position) : controller.hintDialogs.get(position - count);
	}

	public boolean hasSelectedDialogs() {
		return !selectedDialogs.isEmpty();
	}

	public void addOrRemoveSelectedDialog(long did, View view) {
		// Removing a boxed Long picks remove(Object) rather than remove(int index); an id that was
		// not present is added instead.
		if (!selectedDialogs.remove(Long.valueOf(did))) {
			selectedDialogs.add(did);
		}
		notifyDataSetChanged();
	}

	public void setOpenedDialogId(long did) {
		openedDialogId = did;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = new TextView(parent.getContext());
		// 48dp in pixels, so density 2 gives 96.
		int size = (int) (48 * row.getResources().getDisplayMetrics().density);
		TLObject item = getItem(position);
		int color = Color.GRAY;
		if (item instanceof TLRPC.TL_dialog) {
			TLRPC.TL_dialog dialog = (TLRPC.TL_dialog) item;
			String text = MessagesController.getInstance(currentAccount).getDialogName(dialog.id);
			// A count wins over the unread mark, so a dialog with both shows only the count.
			if (dialog.unread_count != 0) {
				text += "  (" + dialog.unread_count + ")";
			} else if (dialog.unread_mark) {
				text += "  ●";
			}
			row.setText(selectedDialogs.contains(dialog.id) ? text + "  ✓" : text);
			// Hue is the dialog id times 67 wrapped into 0 to 359 even for negative ids: id -1
			// gives hue 293.
			color = Color.HSVToColor(new float[]{Math.floorMod(dialog.id * 67, 360), 0.6f, 0.8f});
			if (dialog.id == openedDialogId) {
				row.setBackgroundColor(0xffd0e0f0);
			}
		} else {
			row.setText(((TLRPC.RecentMeUrl) item).url);
		}
		ColorDrawable avatar = new ColorDrawable(color);
		avatar.setBounds(0, 0, size, size);
		// Relative drawables follow the row's layout direction, so in RTL the avatar sits on the
		// right.
		row.setLayoutDirection(LocaleController.isRTL ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
		row.setCompoundDrawablesRelative(avatar, null, null, null);
		row.setCompoundDrawablePadding(size / 4);
		return row;
	}
}
