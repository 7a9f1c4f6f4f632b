package org.telegram.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.tools.b.e;

import org.telegram.messenger.*;
import org.telegram.tgnet.*;
import org.telegram.ui.ActionBar.AlertDialog;

/**
 * Long-press on the dialog list. In search it offers to clear the recent searches or hashtags; in a select
 * mode it toggles the selection; otherwise it shows the dialog's menu, labelled from its current state.
 */
class PoshActivitySel$9 implements AdapterView.OnItemLongClickListener {
	final PoshActivitySel activity;
	final Context context;

	PoshActivitySel$9(PoshActivitySel activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.listView.getAdapter() == activity.dialogsSearchAdapter) {
			if (!activity.dialogsSearchAdapter.isRecentSearchDisplayed() && !(activity.dialogsSearchAdapter.getItem(position) instanceof String)) {
				return false;
			}
			activity.showDialog(activity.alert(context.getString(R.string.AppName), context.getString(R.string.ClearSearch), new PoshActivitySel$9$1(this)).create());
			return true;
		}
		TLObject item = activity.dialogsAdapter.getItem(position);
		if (!(item instanceof TLRPC.TL_dialog)) {
			return false;
		}
		TLRPC.TL_dialog dialog = (TLRPC.TL_dialog) item;
		if (activity.onlySelect || activity.multiSelect) {
			activity.dialogsAdapter.addOrRemoveSelectedDialog(dialog.id, view);
			activity.updateSelectedCount();
			return true;
		}
		activity.selectedDialog = dialog.id;
		SharedPreferences preferences = activity.prefs();
		boolean hasUnread = dialog.unread_count != 0 || dialog.unread_mark;
		boolean isFav = preferences.getBoolean("fav_" + dialog.id, false);
		boolean isSecurity = e.c(String.valueOf(dialog.id));
		boolean isHidden = preferences.getBoolean("hidden_" + dialog.id, false);
		MessagesController controller = MessagesController.getInstance(activity.currentAccount);
		int lower_id = (int) dialog.id;
		TLRPC.Chat chat = lower_id < 0 ? controller.getChat(-lower_id) : null;
		TLRPC.User user = lower_id > 0 ? controller.getUser(lower_id) : null;
		boolean isChannel = ChatObject.isChannel(chat);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setItems(new CharSequence[]{
				context.getString(dialog.pinned ? R.string.UnpinFromTop : R.string.PinToTop),
				context.getString(isFav ? R.string.DeleteFromFavorites : R.string.AddToFavorites),
				context.getString(hasUnread ? R.string.MarkAsRead : R.string.MarkAsUnread),
				context.getString(isSecurity ? R.string.Unlock : R.string.Lock),
				context.getString(isHidden ? R.string.Unhide : R.string.Hide),
				context.getString(R.string.AddToCategory),
				context.getString(R.string.ClearHistory),
				context.getString(isChannel ? R.string.LeaveChannel : chat != null ? R.string.DeleteAndExit : R.string.DeleteChat)
		}, isChannel ? new PoshActivitySel$9$2(this, dialog.pinned, isFav, hasUnread, dialog, isSecurity, isHidden, chat)
				: new PoshActivitySel$9$3(this, dialog.pinned, isFav, hasUnread, dialog, isSecurity, isHidden, chat != null, user != null && user.bot));
		activity.showDialog(builder.create());
		return true;
	}
}
