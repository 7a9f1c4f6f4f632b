/*
 * Matches are kept in rows; globalRows holds the matches that have no dialog, which are also
 * appended to rows as the same objects, so isGlobalSearch can tell them apart. Recent searches and
 * hashtags are most-recent-first lists without duplicates, filled by putRecentSearch and
 * addHashtagsFromMessage. Clearing either list reruns search with lastSearchString so the shown
 * rows follow.
 */
package org.telegram.ui.Adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.tgnet.*;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An empty query shows the recent searches, one starting with '#' the recent hashtags, any other the users,
 * chats and secret chats whose name holds it (with a dialog first, then global ones), then the messages.
 */
public class DialogsSearchAdapter extends RecyclerView.Adapter {
	public int currentAccount;
	public String lastSearchString = "";
	public ArrayList<Object> rows = new ArrayList<>();
	public ArrayList<Object> globalRows = new ArrayList<>();
	public ArrayList<Object> recentSearch = new ArrayList<>();
	public ArrayList<String> recentHashtags = new ArrayList<>();

	public DialogsSearchAdapter(int account) {
		currentAccount = account;
	}

	public void search(String query) {
		lastSearchString = query;
		rows.clear();
		globalRows.clear();
		MessagesController controller = MessagesController.getInstance(currentAccount);
		// Matching ignores case: the query and each candidate are lowercased.
		String text = query.toLowerCase();
		if (query.isEmpty()) {
			rows.addAll(recentSearch);
		} else if (query.startsWith("#")) {
			for (String tag : recentHashtags) {
				// A prefix match, so "#ab" finds "#abc".
				if (tag.toLowerCase().startsWith(text)) {
					rows.add(tag);
				}
			}
		} else {
			// Users, then chats, then secret chats, each in map order; the dialog rows and the
			// global rows keep that order.
			ArrayList<Object> known = new ArrayList<>(controller.users.values());
			known.addAll(controller.chats.values());
			known.addAll(controller.encryptedChats.values());
			for (Object object : known) {
				long did = dialogId(object);
				if (controller.getDialogName(did).toLowerCase().contains(text)) {
					(controller.dialogs_dict.containsKey(did) ? rows : globalRows).add(object);
				}
			}
			rows.addAll(globalRows);
			for (MessageObject message : controller.dialogMessage.values()) {
				if (message.messageText.toString().toLowerCase().contains(text)) {
					rows.add(message);
				}
			}
		}
		notifyDataSetChanged();
	}

	private static long dialogId(Object object) {
		if (object instanceof TLRPC.User) {
			return ((TLRPC.User) object).id;
		}
		if (object instanceof TLRPC.Chat) {
			return -((TLRPC.Chat) object).id;
		}
		// Secret chat ids go in the high half: id 5 gives 21474836480, whose zero low half
		// getDialogName reads as a secret chat.
		return (long) ((TLRPC.EncryptedChat) object).id << 32;
	}

	public int getCount() {
		return rows.size();
	}

	public Object getItem(int position) {
		return rows.get(position);
	}

	public boolean isGlobalSearch(int position) {
		// Compares by equals against globalRows, which works because global matches were appended
		// to rows as the same objects.
		return globalRows.contains(rows.get(position));
	}

	public boolean isRecentSearchDisplayed() {
		return lastSearchString.isEmpty();
	}

	public String getLastSearchString() {
		return lastSearchString;
	}

	public void putRecentSearch(long did, Object object) {
		// Removing before inserting at 0 moves an existing entry to the front instead of
		// duplicating it.
		recentSearch.remove(object);
		recentSearch.add(0, object);
	}

	public void clearRecentSearch() {
		recentSearch.clear();
		search(lastSearchString);
	}

	public void clearRecentHashtags() {
		recentHashtags.clear();
		search(lastSearchString);
	}

	public void addHashtagsFromMessage(String message) {
		// Takes "#" followed by word characters: "a #foo, #bar" yields #foo then #bar, and #bar
		// ends up first.
		Matcher matcher = Pattern.compile("#\\w+").matcher(message);
		while (matcher.find()) {
			recentHashtags.remove(matcher.group());
			recentHashtags.add(0, matcher.group());
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = new TextView(parent.getContext());
		Object item = rows.get(position);
		MessagesController controller = MessagesController.getInstance(currentAccount);
		if (item instanceof MessageObject) {
			row.setText(controller.getDialogName(((MessageObject) item).getDialogId()) + ": " + ((MessageObject) item).messageText);
		} else {
			// String rows are hashtags shown as is; other rows are named through their dialog id.
			row.setText(item instanceof String ? (String) item : controller.getDialogName(dialogId(item)));
		}
		return row;
	}
}
