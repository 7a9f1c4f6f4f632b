/*
 * Keeps one account's users, chats, secret chats, sticker sets and dialogs in memory and changes
 * them in place. Dialogs are held twice, in the ordered dialogs list and in dialogs_dict keyed by
 * dialog id, and putDialog and deleteDialog update both together. Every dialog mutator ends in
 * dialogsChanged, which re-sorts the list and posts dialogsNeedReload so list observers redraw.
 * Dialog ids encode their kind: a positive id is a user, a negative id is a negated chat id, and a
 * secret chat keeps its id in the high 32 bits with a zero low half.
 */
package org.telegram.messenger;

import org.telegram.tgnet.*;

import java.util.*;

/** The account's users, chats and dialogs. Each request is applied here as if the server had agreed. */
public class MessagesController {
	/**
	 * One lazily created controller per account index; an index outside 0 to 2 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final MessagesController[] Instance = new MessagesController[3];
	public int currentAccount;
	public HashMap<Integer, TLRPC.User> users = new HashMap<>();
	public HashMap<Integer, TLRPC.Chat> chats = new HashMap<>();
	public HashMap<Integer, TLRPC.EncryptedChat> encryptedChats = new HashMap<>();
	public HashMap<Long, TLRPC.StickerSet> stickerSets = new HashMap<>();
	public ArrayList<TLRPC.TL_dialog> dialogs = new ArrayList<>();
	public HashMap<Long, TLRPC.TL_dialog> dialogs_dict = new HashMap<>();
	public HashMap<Long, MessageObject> dialogMessage = new HashMap<>();
	public ArrayList<TLRPC.RecentMeUrl> hintDialogs = new ArrayList<>();
	public ArrayList<Integer> blockedUsers = new ArrayList<>();

	public MessagesController(int num) {
		currentAccount = num;
	}

	public static MessagesController getInstance(int num) {
		if (Instance[num] == null) {
			Instance[num] = new MessagesController(num);
		}
		return Instance[num];
	}

	public TLRPC.User getUser(Integer id) {
		return users.get(id);
	}

	public TLRPC.Chat getChat(Integer id) {
		return chats.get(id);
	}

	/**
	 * The low 32 bits decide the kind: zero means a secret chat whose id is in the high half, so
	 * the partner user's name is used (5 << 32 looks up encrypted chat 5); a negative low half is
	 * a chat title. The id must be known, or the null lookup result is dereferenced.
	 */
	public String getDialogName(long did) {
		int lower = (int) did;
		if (lower == 0) {
			lower = encryptedChats.get((int) (did >> 32)).user_id;
		} else if (lower < 0) {
			return getChat(-lower).title;
		}
		return getUser(lower).first_name;
	}

	public void putDialog(TLRPC.TL_dialog dialog, MessageObject top) {
		dialogs.add(dialog);
		dialogs_dict.put(dialog.id, dialog);
		if (top != null) {
			dialogMessage.put(dialog.id, top);
		}
		dialogsChanged();
	}

	private void dialogsChanged() {
		// Pinned dialogs sort first, then by last_message_date descending, so among unpinned
		// dialogs dated 100 and 200 the 200 one comes first.
		dialogs.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : b.last_message_date - a.last_message_date);
		NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.dialogsNeedReload);
	}

	public boolean pinDialog(long did, boolean pin, Object peer, long taskId) {
		TLRPC.TL_dialog dialog = dialogs_dict.get(did);
		// Returns false without re-sorting or notifying when the dialog already has the requested
		// pin state; the id must be in dialogs_dict.
		if (dialog.pinned == pin) {
			return false;
		}
		dialog.pinned = pin;
		dialogsChanged();
		return true;
	}

	public void markMentionsAsRead(long did) {
		dialogs_dict.get(did).unread_mentions_count = 0;
		dialogsChanged();
	}

	public void markDialogAsRead(long did, int maxPositiveId, int maxNegativeId, int maxDate, boolean popup, int countDiff, boolean readNow) {
		TLRPC.TL_dialog dialog = dialogs_dict.get(did);
		dialog.unread_count = 0;
		dialog.unread_mark = false;
		dialogsChanged();
	}

	public void markDialogAsUnread(long did, Object peer, long taskId) {
		dialogs_dict.get(did).unread_mark = true;
		dialogsChanged();
	}

	/** onlyHistory 1 clears the messages and keeps the dialog, 0 removes it. */
	public void deleteDialog(long did, int onlyHistory) {
		TLRPC.TL_dialog dialog = dialogs_dict.get(did);
		dialogMessage.remove(did);
		if (onlyHistory == 1) {
			// The chained assignment sets unread_count to 0 and then top_message to that result.
			dialog.top_message = dialog.unread_count = 0;
		} else {
			dialogs.remove(dialog);
			dialogs_dict.remove(did);
		}
		dialogsChanged();
	}

	public void deleteUserFromChat(int chatId, TLRPC.User user, Object info) {
		// Only the current user leaving removes anything: leaving chat 7 deletes dialog -7.
		if (user.id == UserConfig.getInstance(currentAccount).getClientUserId()) {
			deleteDialog(-chatId, 0);
		}
	}

	public void blockUser(int userId) {
		blockedUsers.add(userId);
		dialogsChanged();
	}

	/** Joins the invite's chat, made new when the invite names none, and gives it a dialog. */
	public TLRPC.Chat joinChat(TLRPC.ChatInvite invite) {
		if (invite.chat == null) {
			invite.chat = invite.channel || invite.megagroup ? new TLRPC.TL_channel() : new TLRPC.Chat();
			// A new chat takes one more than the highest known chat id; with no chats known,
			// Collections.max throws NoSuchElementException.
			invite.chat.id = Collections.max(chats.keySet()) + 1;
			invite.chat.title = invite.title;
			invite.chat.megagroup = invite.megagroup;
			chats.put(invite.chat.id, invite.chat);
		}
		// Chat dialogs are keyed by the negated chat id, so joining the same chat again does not
		// add a second dialog.
		if (!dialogs_dict.containsKey((long) -invite.chat.id)) {
			TLRPC.TL_dialog dialog = new TLRPC.TL_dialog();
			dialog.id = -invite.chat.id;
			// Seconds since the epoch, so the new dialog sorts ahead of unpinned dialogs with
			// earlier dates.
			dialog.last_message_date = (int) (System.currentTimeMillis() / 1000);
			putDialog(dialog, null);
		}
		return invite.chat;
	}
}
