/*
 * Shows the account's dialog list with a search mode, and either opens a tapped dialog or hands
 * the chosen dialog ids to a delegate. createView wires the list to DialogClickListener,
 * DialogLongClickListener, a touch listener and a search listener. DialogClickListener turns the
 * tapped item into a dialog id and then a Bundle of chat arguments, and passes it through
 * CheckSecurityLogin, which asks for the stored passcode when the dialog is locked. A long press
 * records the dialog in selectedDialog and opens ChannelMenuListener or DialogMenuListener, whose
 * items pin, mark, lock, hide, categorise, clear or delete that dialog. The favourite, hidden,
 * category, lock and passcode flags all live as keys in the "mainconfig" preferences, which
 * DialogLock reads under the same "specific_c" key.
 */
package org.telegram.ui;

import android.app.Activity;
import android.content.*;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.*;

import com.tools.b.DialogLock;

import org.telegram.messenger.*;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.*;
import org.telegram.ui.Adapters.DialogsAdapter;
import org.telegram.ui.Adapters.DialogsSearchAdapter;
import org.telegram.ui.Components.JoinGroupAlert;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.StickersAlert;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The dialog list; "onlySelect" or "multiSelect" selects dialogs for the caller's delegate. */
public class PoshActivitySel extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {
	/**
	 * Receives the chosen dialog ids; the boolean is forwarded unchanged from didSelectResult, and
	 * the Done button always passes false.
	 */
	public interface PoshActivitySelDelegate {
		void didSelectDialogs(PoshActivitySel fragment, ArrayList<Long> dids, boolean param);
	}

	public RecyclerListView listView;
	public DialogsAdapter dialogsAdapter;
	public DialogsSearchAdapter dialogsSearchAdapter;
	public Button floatingButton;
	public PoshActivitySelDelegate delegate;
	public boolean onlySelect;
	public boolean multiSelect;
	/**
	 * Passed to DialogsAdapter's constructor and changed directly by multiSelect taps; the Done
	 * button hands this same list object to the delegate.
	 */
	public ArrayList<Long> selectedDialogIds = new ArrayList<>();
	/**
	 * Dialog id marked as open on tablets; it is set on a tablet tap and reset to 0, meaning none,
	 * when a closeChats notification names it.
	 */
	public long openedDialogId;
	/**
	 * Dialog id of the last long-pressed dialog; the menu listeners and CheckSecurity, CheckFav
	 * and CheckHidden read it when an item is clicked rather than keeping their own copy of the
	 * id.
	 */
	public long selectedDialog;
	/**
	 * Horizontal position of the last touch in dp, recorded by the touch listener before the click
	 * arrives; the click handler uses it to tell avatar taps from row taps.
	 */
	public float touchPositionDP;

	public PoshActivitySel(Bundle args) {
		super(args);
		// Missing keys read as false, so with neither flag a tap opens the chat.
		onlySelect = args.getBoolean("onlySelect");
		multiSelect = args.getBoolean("multiSelect");
	}

	public View createView(Context context) {
		actionBar = new ActionBar(context);
		actionBar.setTitle(context.getString(R.string.AppName));
		dialogsAdapter = new DialogsAdapter(currentAccount, selectedDialogIds);
		dialogsSearchAdapter = new DialogsSearchAdapter(currentAccount);
		listView = new RecyclerListView(context);
		listView.setAdapter(dialogsAdapter);
		listView.setOnItemClickListener(new DialogClickListener(this));
		listView.setOnItemLongClickListener(new DialogLongClickListener(this, context));
		// Returns false so the touch is not consumed and the list still handles the click; pixels
		// are divided by density, e.g. 130px at density 2 gives 65dp.
		listView.setOnTouchListener((v, event) -> {
			touchPositionDP = event.getX() / v.getResources().getDisplayMetrics().density;
			return false;
		});
		// A null query means the search closed and restores the dialog list; any other query, even
		// an empty one, runs a search and shows its results.
		actionBar.searchListener = query -> {
			if (query == null) {
				listView.setAdapter(dialogsAdapter);
			} else {
				dialogsSearchAdapter.search(query);
				listView.setAdapter(dialogsSearchAdapter);
			}
		};
		floatingButton = new Button(context);
		floatingButton.setText(R.string.Done);
		floatingButton.setOnClickListener(v -> {
			if (delegate != null) {
				delegate.didSelectDialogs(this, selectedDialogIds, false);
			}
		});
		// Must follow the button's creation; only multiSelect shows Done from the start.
		hideFloatingButton(!multiSelect);
		// Registers this fragment as an observer; didReceivedNotification reacts to
		// dialogsNeedReload and closeChats.
		NotificationCenter.getInstance(currentAccount).addObserver(this);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(actionBar);
		// Height 0 with weight 1 lets the list fill the space left between the action bar and the
		// Done button.
		layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		layout.addView(floatingButton);
		return layout;
	}

	/**
	 * On dialogsNeedReload the list redraws and an open search reruns its last query so the
	 * results follow the new data.
	 */
	public void didReceivedNotification(int id, Object... args) {
		if (id == NotificationCenter.dialogsNeedReload) {
			dialogsAdapter.notifyDataSetChanged();
			if (listView.getAdapter() == dialogsSearchAdapter) {
				dialogsSearchAdapter.search(dialogsSearchAdapter.getLastSearchString());
			}
		} else if (id == NotificationCenter.closeChats && args[0].equals(openedDialogId)) {
			openedDialogId = 0;
			dialogsAdapter.setOpenedDialogId(0);
			updateVisibleRows(0);
		}
	}

	/**
	 * Every preference this fragment stores goes to the private "mainconfig" file, the same one
	 * DialogLock reads.
	 */
	SharedPreferences prefs() {
		return ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Activity.MODE_PRIVATE);
	}

	/**
	 * Builds but does not show the dialog; OK runs onOk and Cancel has no listener. Callers add a
	 * view or call create() and pass the result to showDialog.
	 */
	AlertDialog.Builder alert(CharSequence title, CharSequence message, DialogInterface.OnClickListener onOk) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.OK, onOk);
		builder.setNegativeButton(R.string.Cancel, null);
		return builder;
	}

	/**
	 * Shows an EditText prefilled with text and calls done with the field's text only when OK is
	 * pressed; Cancel drops the input, and done may receive an empty string.
	 */
	private void askText(int title, String text, Consumer<String> done) {
		EditText field = new EditText(getParentActivity());
		field.setText(text);
		showDialog(alert(getParentActivity().getString(title), null, (dialog, which) -> done.accept(field.getText().toString())).setView(field).create());
	}

	/**
	 * The mask is not read; any call redraws the whole list.
	 */
	public void updateVisibleRows(int mask) {
		dialogsAdapter.notifyDataSetChanged();
	}

	/**
	 * The title shows the count, e.g. three selections format the Selected string with 3, and it
	 * returns to the app name at zero. Done stays visible while anything is selected or in
	 * multiSelect mode.
	 */
	public void updateSelectedCount() {
		int count = selectedDialogIds.size();
		Activity activity = getParentActivity();
		actionBar.setTitle(count == 0 ? activity.getString(R.string.AppName) : activity.getString(R.string.Selected, count));
		hideFloatingButton(count == 0 && !multiSelect);
	}

	public void hideFloatingButton(boolean hide) {
		floatingButton.setVisibility(hide ? View.GONE : View.VISIBLE);
	}

	/**
	 * Shows the dialog's name with "id " and the number, and returns true, so the click handler
	 * treats the tap as handled and does not open the chat.
	 */
	public boolean isTouchedAvatarAndAct(View view, long did) {
		showDialog(alert(MessagesController.getInstance(currentAccount).getDialogName(did), "id " + did, null).create());
		return true;
	}

	/**
	 * With useAlert it asks first, and OK calls this method again with useAlert false; without
	 * useAlert the delegate gets a one-element list. The delegate must be set before this runs,
	 * because this branch calls it without a null check.
	 */
	public void didSelectResult(long did, boolean useAlert, boolean param) {
		if (useAlert) {
			String name = MessagesController.getInstance(currentAccount).getDialogName(did);
			showDialog(alert(name, null, (dialog, which) -> didSelectResult(did, false, param)).create());
		} else {
			delegate.didSelectDialogs(this, new ArrayList<>(List.of(did)), param);
		}
	}

	/**
	 * Opens the chat at once when the dialog is not locked. Otherwise the typed code must equal
	 * the stored "passcode" string exactly. With no passcode stored, getString returns null, so no
	 * input matches and only the wrong-passcode toast appears.
	 */
	public void CheckSecurityLogin(boolean islock, Bundle args) {
		if (!islock) {
			presentFragment(new ChatActivity(args));
			return;
		}
		askText(R.string.Passcode, "", code -> {
			if (code.equals(prefs().getString("passcode", null))) {
				presentFragment(new ChatActivity(args));
			} else {
				Toast.makeText(getParentActivity(), R.string.WrongPasscode, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * isSecurity is the dialog's current lock state, so true unlocks by removing the key and false
	 * locks it. Locking reuses a stored passcode, or first asks for one; an empty entry leaves
	 * both the passcode and the lock unset. The key is "specific_c" plus selectedDialog, e.g.
	 * "specific_c-42" for dialog -42, which is the string DialogLock.isLocked checks.
	 */
	public void CheckSecurity(boolean isSecurity) {
		String key = "specific_c" + selectedDialog;
		if (isSecurity) {
			prefs().edit().remove(key).apply();
		} else if (prefs().contains("passcode")) {
			prefs().edit().putBoolean(key, true).apply();
		} else {
			askText(R.string.Passcode, "", code -> {
				if (!code.isEmpty()) {
					prefs().edit().putString("passcode", code).putBoolean(key, true).apply();
				}
			});
		}
	}

	/**
	 * Stores the inverse of the flag the menu showed, so each call toggles "fav_" plus the dialog
	 * id.
	 */
	public void CheckFav(boolean isFav) {
		prefs().edit().putBoolean("fav_" + selectedDialog, !isFav).apply();
	}

	/**
	 * Same toggle as CheckFav, under the "hidden_" key.
	 */
	public void CheckHidden(boolean isHidden) {
		prefs().edit().putBoolean("hidden_" + selectedDialog, !isHidden).apply();
	}

	/**
	 * The context argument is not read. The prompt is prefilled with the stored category name, or
	 * with nothing, and OK stores whatever is typed, even an empty string.
	 */
	public void addtoCategory(long did, Context context) {
		String key = "category_" + did;
		askText(R.string.AddToCategory, prefs().getString(key, ""), name -> prefs().edit().putString(key, name).apply());
	}

	/**
	 * Turns a tapped row into a dialog id, plus a message id for message hits. Depending on the
	 * mode it then toggles a selection, asks to return the id, or opens the chat.
	 */
	static class DialogClickListener implements RecyclerListView.OnItemClickListener {
		final PoshActivitySel activity;

		DialogClickListener(PoshActivitySel activity) {
			this.activity = activity;
		}

		public void onItemClick(View view, int position) {
			// Taps before the list has an adapter, or after the fragment has lost its activity,
			// are dropped.
			if (activity.listView == null || activity.listView.getAdapter() == null || activity.getParentActivity() == null) {
				return;
			}
			// dialog_id 0 means there is nothing to select or open; branches that set no id leave
			// it 0 and fall through harmlessly.
			boolean isGlobalSearch = false;
			long dialog_id = 0;
			int message_id = 0;
			RecyclerView.Adapter adapter = activity.listView.getAdapter();
			if (adapter == activity.dialogsAdapter) {
				TLObject object = activity.dialogsAdapter.getItem(position);
				if (object instanceof TLRPC.User) {
					dialog_id = ((TLRPC.User) object).id;
				} else if (object instanceof TLRPC.TL_dialog) {
					dialog_id = ((TLRPC.TL_dialog) object).id;
				} else if (object instanceof TLRPC.TL_recentMeUrlChat) {
					// Chat ids are negated so chats get negative dialog ids and users positive
					// ones.
					dialog_id = -((TLRPC.TL_recentMeUrlChat) object).chat_id;
				} else if (object instanceof TLRPC.TL_recentMeUrlUser) {
					dialog_id = ((TLRPC.TL_recentMeUrlUser) object).user_id;
				} else if (object instanceof TLRPC.TL_recentMeUrlChatInvite) {
					TLRPC.TL_recentMeUrlChatInvite chatInviteRecent = (TLRPC.TL_recentMeUrlChatInvite) object;
					TLRPC.ChatInvite chatInvite = chatInviteRecent.chat_invite;
					// Joinable invites, meaning plain groups or megagroups whether or not the chat
					// is known, show a join alert. A known channel opens as its negated id, and an
					// unknown channel does nothing.
					if ((chatInvite.chat == null && (!chatInvite.channel || chatInvite.megagroup)) || (chatInvite.chat != null && (!ChatObject.isChannel(chatInvite.chat) || chatInvite.chat.megagroup))) {
						String hash = chatInviteRecent.url;
						// The hash is the text after the first slash, so "joinchat/AbC"
						// gives "AbC". A slash at index 0, or no slash, keeps the whole url.
						int index = hash.indexOf('/');
						if (index > 0) {
							hash = hash.substring(index + 1);
						}
						activity.showDialog(new JoinGroupAlert(activity.getParentActivity(), chatInviteRecent.chat_invite, hash, activity));
						return;
					} else if (chatInviteRecent.chat_invite.chat != null) {
						dialog_id = -chatInviteRecent.chat_invite.chat.id;
					} else {
						return;
					}
				} else if (object instanceof TLRPC.TL_recentMeUrlStickerSet) {
					// A sticker set link opens the set preview by id and access hash and never
					// reaches the dialog logic below.
					TLRPC.StickerSet stickerSet = ((TLRPC.TL_recentMeUrlStickerSet) object).set.set;
					TLRPC.TL_inputStickerSetID inputStickerSet = new TLRPC.TL_inputStickerSetID();
					inputStickerSet.id = stickerSet.id;
					inputStickerSet.access_hash = stickerSet.access_hash;
					activity.showDialog(new StickersAlert(activity.getParentActivity(), activity, inputStickerSet, null, null));
					return;
				} else if (object instanceof TLRPC.TL_recentMeUrlUnknown) {
					return;
				}
			} else if (adapter == activity.dialogsSearchAdapter) {
				Object obj = activity.dialogsSearchAdapter.getItem(position);
				// Read before the type checks because a global hit keeps the search field open
				// when the chat is opened.
				isGlobalSearch = activity.dialogsSearchAdapter.isGlobalSearch(position);
				TLRPC.Chat chat;
				if (obj instanceof TLRPC.User) {
					TLRPC.User user = (TLRPC.User) obj;
					dialog_id = user.id;
					// Outside onlySelect, each picked user, chat or secret chat is stored as a
					// recent search.
					if (!activity.onlySelect) {
						activity.dialogsSearchAdapter.putRecentSearch(dialog_id, user);
					}
				} else if (obj instanceof TLRPC.Chat) {
					chat = (TLRPC.Chat) obj;
					// Positive chat ids become negative dialog ids, and other ids go through
					// makeBroadcastId. E.g. chat 5 gives -5, while -5 gives 1 in the high half and
					// 0xFFFFFFFB in the low half, so the open step later sees high_id 1 and
					// chat_id -5.
					if (chat.id > 0) {
						dialog_id = -chat.id;
					} else {
						dialog_id = AndroidUtilities.makeBroadcastId(chat.id);
					}
					if (!activity.onlySelect) {
						activity.dialogsSearchAdapter.putRecentSearch(dialog_id, chat);
					}
				} else if (obj instanceof TLRPC.EncryptedChat) {
					TLRPC.EncryptedChat encryptedChat = (TLRPC.EncryptedChat) obj;
					// Secret chats keep their id in the high half and 0 in the low half, e.g. id 7
					// gives 7 << 32; the open step recognises them by the zero low part.
					dialog_id = ((long) encryptedChat.id) << 32;
					if (!activity.onlySelect) {
						activity.dialogsSearchAdapter.putRecentSearch(dialog_id, encryptedChat);
					}
				} else if (obj instanceof MessageObject) {
					MessageObject messageObject = (MessageObject) obj;
					// Message hits open the message's dialog at that message id.
					dialog_id = messageObject.getDialogId();
					message_id = messageObject.getId();
					activity.dialogsSearchAdapter.addHashtagsFromMessage(activity.dialogsSearchAdapter.getLastSearchString());
				} else if (obj instanceof String) {
					// A string result refills the search field and leaves dialog_id 0, so nothing
					// opens.
					activity.actionBar.openSearchField((String) obj);
				}
			}
			if (dialog_id != 0) {
				if (activity.onlySelect) {
					// Once anything is selected, onlySelect taps toggle the selection instead of
					// returning a dialog.
					if (activity.dialogsAdapter.hasSelectedDialogs()) {
						activity.dialogsAdapter.addOrRemoveSelectedDialog(dialog_id, view);
						activity.updateSelectedCount();
						return;
					}
					activity.didSelectResult(dialog_id, true, false);
				} else if (activity.multiSelect) {
					// remove(dialog_id) boxes the long, so it removes the matching Long object
					// rather than an element at that index.
					if (activity.selectedDialogIds.contains(dialog_id)) {
						activity.selectedDialogIds.remove(dialog_id);
					} else {
						activity.selectedDialogIds.add(dialog_id);
					}
					activity.dialogsAdapter.notifyDataSetChanged();
				} else {
					Bundle args = new Bundle();
					// The id is split into 32-bit halves to choose the argument: low 0 is a secret
					// chat, high 1 a broadcast-style id, a positive low half a user and a negative
					// one a chat. E.g. -42 gives low -42 and high -1, so chat_id 42.
					int lower_part = (int) dialog_id;
					int high_id = (int) (dialog_id >> 32);
					if (lower_part == 0) {
						args.putInt("enc_id", high_id);
					} else if (high_id == 1) {
						args.putInt("chat_id", lower_part);
					} else if (lower_part > 0) {
						args.putInt("user_id", lower_part);
					} else if (lower_part < 0) {
						// For message hits in a chat that moved to a channel, the old id goes in
						// migrated_to and the channel is opened instead. E.g. chat 10 migrated to
						// channel 20 gives migrated_to -10 and chat_id 20.
						if (message_id != 0) {
							TLRPC.Chat chat = MessagesController.getInstance(activity.currentAccount).getChat(-lower_part);
							if (!(chat == null || chat.migrated_to == null)) {
								args.putInt("migrated_to", lower_part);
								lower_part = -chat.migrated_to.channel_id;
							}
						}
						args.putInt("chat_id", -lower_part);
					}
					// A message id makes the chat open at that message; otherwise a local hit
					// closes the search field while a global hit keeps it open.
					if (message_id != 0) {
						args.putInt("message_id", message_id);
					} else if (!(isGlobalSearch || activity.actionBar == null)) {
						activity.actionBar.closeSearchField();
					}
					// On tablets, tapping the dialog already open from the main list does nothing,
					// while search hits carry on and reopen it.
					if (AndroidUtilities.isTablet()) {
						if (activity.openedDialogId == dialog_id && adapter != activity.dialogsSearchAdapter) {
							return;
						}
						if (activity.dialogsAdapter != null) {
							activity.openedDialogId = dialog_id;
							activity.dialogsAdapter.setOpenedDialogId(dialog_id);
							activity.updateVisibleRows(512);
						}
					}
					boolean islock = false;
					// A tap within 65dp of the left edge, or beyond 335dp in right-to-left
					// layouts, counts as an avatar tap. It shows the id dialog and stops here,
					// because isTouchedAvatarAndAct returns true; e.g. a touch at 40dp in a
					// left-to-right layout never opens the chat.
					if (LocaleController.isRTL ? activity.touchPositionDP > 335.0f && activity.isTouchedAvatarAndAct(view, dialog_id) : activity.touchPositionDP < 65.0f && activity.isTouchedAvatarAndAct(view, dialog_id)) {
						return;
					}
					// locked dialogs ask for the passcode before the chat is opened
					if(DialogLock.isLocked(String.valueOf(dialog_id))){
							islock = true;		 
					}
					// The string form of the id is the same one CheckSecurity writes, so a lock
					// set from the menu takes effect on the next tap.
					activity.CheckSecurityLogin(islock, args);
				}
			}

		}
	}

	/**
	 * Long-press on the dialog list. In search it offers to clear the recent searches or hashtags; in a select
	 * mode it toggles the selection; otherwise it shows the dialog's menu, labelled from its current state.
	 */
	static class DialogLongClickListener implements AdapterView.OnItemLongClickListener {
		final PoshActivitySel activity;
		/**
		 * Context used for the menu and its labels; the menu listeners also pass it to
		 * addtoCategory.
		 */
		final Context context;

		DialogLongClickListener(PoshActivitySel activity, Context context) {
			this.activity = activity;
			this.context = context;
		}

		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			// In search, a long press is accepted only while recent searches are shown or on a
			// string result; other hits return false so the press is not consumed.
			if (activity.listView.getAdapter() == activity.dialogsSearchAdapter) {
				if (!activity.dialogsSearchAdapter.isRecentSearchDisplayed() && !(activity.dialogsSearchAdapter.getItem(position) instanceof String)) {
					return false;
				}
				activity.showDialog(activity.alert(context.getString(R.string.AppName), context.getString(R.string.ClearSearch), new ClearSearchListener(this)).create());
				return true;
			}
			TLObject item = activity.dialogsAdapter.getItem(position);
			// Only real dialog rows get a menu; any other row type returns false.
			if (!(item instanceof TLRPC.TL_dialog)) {
				return false;
			}
			TLRPC.TL_dialog dialog = (TLRPC.TL_dialog) item;
			// In either select mode a long press toggles the selection. This is how onlySelect
			// selection starts, since taps toggle only once something is selected.
			if (activity.onlySelect || activity.multiSelect) {
				activity.dialogsAdapter.addOrRemoveSelectedDialog(dialog.id, view);
				activity.updateSelectedCount();
				return true;
			}
			// Stored before the menu opens because every menu action reads its target from
			// selectedDialog.
			activity.selectedDialog = dialog.id;
			SharedPreferences preferences = activity.prefs();
			// A dialog counts as unread with a nonzero count or the manual unread mark; this
			// chooses between mark read and mark unread.
			boolean hasUnread = dialog.unread_count != 0 || dialog.unread_mark;
			boolean isFav = preferences.getBoolean("fav_" + dialog.id, false);
			boolean isSecurity = DialogLock.isLocked(String.valueOf(dialog.id));
			boolean isHidden = preferences.getBoolean("hidden_" + dialog.id, false);
			MessagesController controller = MessagesController.getInstance(activity.currentAccount);
			// The low 32 bits give the peer: negative is a chat, positive a user, and zero (secret
			// chats) neither, leaving both null.
			int lower_id = (int) dialog.id;
			TLRPC.Chat chat = lower_id < 0 ? controller.getChat(-lower_id) : null;
			TLRPC.User user = lower_id > 0 ? controller.getUser(lower_id) : null;
			boolean isChannel = ChatObject.isChannel(chat);
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			// Item order is the index contract with both menu listeners: 0 pin, 1 favourite, 2
			// read state, 3 lock, 4 hide, 5 category, 6 clear history, 7 leave or delete. Each
			// label reflects the current state, and the listener receives that same state so it
			// performs the opposite action.
			builder.setItems(new CharSequence[]{
					context.getString(dialog.pinned ? R.string.UnpinFromTop : R.string.PinToTop),
					context.getString(isFav ? R.string.DeleteFromFavorites : R.string.AddToFavorites),
					context.getString(hasUnread ? R.string.MarkAsRead : R.string.MarkAsUnread),
					context.getString(isSecurity ? R.string.Unlock : R.string.Lock),
					context.getString(isHidden ? R.string.Unhide : R.string.Hide),
					context.getString(R.string.AddToCategory),
					context.getString(R.string.ClearHistory),
					context.getString(isChannel ? R.string.LeaveChannel : chat != null ? R.string.DeleteAndExit : R.string.DeleteChat)
			}, isChannel ? new ChannelMenuListener(this, dialog.pinned, isFav, hasUnread, dialog, isSecurity, isHidden, chat)
					: new DialogMenuListener(this, dialog.pinned, isFav, hasUnread, dialog, isSecurity, isHidden, chat != null, user != null && user.bot));
			activity.showDialog(builder.create());
			return true;
		}
	}

	static class ClearSearchListener implements DialogInterface.OnClickListener {
		final DialogLongClickListener owner;

		ClearSearchListener(DialogLongClickListener parent) {
			this.owner = parent;
		}

		/**
		 * Decides at click time, not at the long press: recent searches are cleared when they are
		 * shown, otherwise the recent hashtags.
		 */
		public void onClick(DialogInterface dialogInterface, int i) {
			if (owner.activity.dialogsSearchAdapter.isRecentSearchDisplayed()) {
				owner.activity.dialogsSearchAdapter.clearRecentSearch();
			} else {
				owner.activity.dialogsSearchAdapter.clearRecentHashtags();
			}
		}
	}

	/**
	 * Runs the long-press menu for channels. Its fields hold the state captured when the menu was
	 * built, while the dialog id is read from selectedDialog on each click.
	 */
	static class ChannelMenuListener implements DialogInterface.OnClickListener
	{
		final DialogLongClickListener owner;
		final boolean pinned;
		final TLRPC.TL_dialog dialog;
		final boolean hasUnread;
		final boolean isFav;
		final boolean isSecurity;
		final boolean isHidden;
		final TLRPC.Chat chat;

		ChannelMenuListener(final DialogLongClickListener parent, final boolean pinned, final boolean isFav, final boolean hasUnread, final TLRPC.TL_dialog dialog, final boolean isSecurity, final boolean isHidden, final TLRPC.Chat chat) {
			this.owner = parent;
			this.pinned = pinned;
			this.isFav = isFav;
			this.hasUnread = hasUnread;
			this.dialog = dialog;
			this.isSecurity = isSecurity;
			this.isHidden = isHidden;
			this.chat = chat;
		}

		public void onClick(final DialogInterface dialogInterface, final int which) {
			if (which == 0) {
				// pinDialog gets the opposite of the captured pin state; only a successful pin,
				// not an unpin, shows the button and scrolls the list to the top.
				if (MessagesController.getInstance(this.owner.activity.currentAccount).pinDialog(this.owner.activity.selectedDialog, !this.pinned, null, 0L) && !this.pinned) {
					this.owner.activity.hideFloatingButton(false);
					this.owner.activity.listView.smoothScrollToPosition(0);
				}
			}
			else if (which == 1) {
				this.owner.activity.CheckFav(this.isFav);
			}
			else if (which == 2) {
				// Marking as read clears mentions first and then reads up to top_message;
				// otherwise the dialog gets the unread mark.
				if (this.hasUnread) {
					MessagesController.getInstance(this.owner.activity.currentAccount).markMentionsAsRead(this.owner.activity.selectedDialog);
					MessagesController.getInstance(this.owner.activity.currentAccount).markDialogAsRead(this.owner.activity.selectedDialog, this.dialog.top_message, this.dialog.top_message, this.dialog.last_message_date, false, 0, true);
				}
				else {
					MessagesController.getInstance(this.owner.activity.currentAccount).markDialogAsUnread(this.owner.activity.selectedDialog, null, 0L);
				}
			}
			else if (which == 3) {
				// Passes the lock state the label showed, so CheckSecurity unlocks a locked dialog
				// and locks an unlocked one.
				this.owner.activity.CheckSecurity(this.isSecurity);
			}
			else if (which == 4) {
				this.owner.activity.CheckHidden(this.isHidden);
			}
			else if (which == 5) {
				this.owner.activity.addtoCategory(this.owner.activity.selectedDialog,this.owner.context);
			}
			else if (which == 6) {
				final AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity.getParentActivity());
				builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
				String key;
				// The wording depends on the chat kind: a megagroup without a username, a
				// megagroup with one, or a channel, which is also used when chat is null. key and
				// messageRes follow the same branches so both arguments name the same string.
				if (this.chat == null) {
					key = "AreYouSureClearHistoryChannel";
				}
				else if (this.chat.megagroup) {
					if (TextUtils.isEmpty(this.chat.username)) {
						key = "AreYouSureClearHistory";
					}
					else {
						key = "AreYouSureClearHistoryGroup";
					}
				}
				else {
					key = "AreYouSureClearHistoryChannel";
				}
				int messageRes;
				if (this.chat == null) {
					messageRes = R.string.AreYouSureClearHistoryChannel;
				}
				else if (this.chat.megagroup) {
					if (TextUtils.isEmpty(this.chat.username)) {
						messageRes = R.string.AreYouSureClearHistory;
					}
					else {
						messageRes = R.string.AreYouSureClearHistoryGroup;
					}
				}
				else {
					messageRes = R.string.AreYouSureClearHistoryChannel;
				}
				builder.setMessage(LocaleController.getString(key, messageRes));
				builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialogInterface, final int which) {
						// Passes 1 as deleteDialog's second argument; DialogMenuListener's delete
						// item passes 0.
						MessagesController.getInstance(owner.activity.currentAccount).deleteDialog(owner.activity.selectedDialog, 1);
					}
				});
				builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
				owner.activity.showDialog(builder.create());
			}
			else if (which == 7) {
				final AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity.getParentActivity());
				builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
				String key;
				if (this.chat != null && this.chat.megagroup) {
					key = "MegaLeaveAlert";
				}
				else {
					key = "ChannelLeaveAlert";
				}
				builder.setMessage(LocaleController.getString(key, (chat != null && chat.megagroup) ? R.string.MegaLeaveAlert
						: R.string.ChannelLeaveAlert));
				builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialogInterface, final int which) {
						// Leaving removes the signed-in user from the chat, whose id is the
						// negated dialog id cast to int, e.g. dialog -42 gives 42. On tablets,
						// closeChats then clears the open-dialog mark in didReceivedNotification.
						MessagesController.getInstance(owner.activity.currentAccount).deleteUserFromChat((int) (-owner.activity.selectedDialog), MessagesController.getInstance(owner.activity.currentAccount).getUser(UserConfig.getInstance(owner.activity.currentAccount).getClientUserId()), null);
						if (AndroidUtilities.isTablet()) {
							NotificationCenter.getInstance(owner.activity.currentAccount).postNotificationName(NotificationCenter.closeChats, owner.activity.selectedDialog);
						}
					}
				});
				builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
				owner.activity.showDialog(builder.create());
			}
		}
	}

	/**
	 * The same menu for users, groups and secret chats; isChat and isBot are fixed when the menu
	 * is built and decide what the delete item does.
	 */
	static class DialogMenuListener implements DialogInterface.OnClickListener
	{
		final DialogLongClickListener owner;
		final boolean pinned;
		final TLRPC.TL_dialog dialog;
		final boolean hasUnread;
		final boolean isFav;
		final boolean isSecurity;
		final boolean isHidden;
		final boolean isChat;
		final boolean isBot;

		DialogMenuListener(final DialogLongClickListener parent, final boolean pinned, final boolean isFav, final boolean hasUnread, final TLRPC.TL_dialog dialog, final boolean isSecurity, final boolean isHidden, final boolean isChat, final boolean isBot) {
			this.owner = parent;
			this.pinned = pinned;
			this.isFav = isFav;
			this.hasUnread = hasUnread;
			this.dialog = dialog;
			this.isSecurity = isSecurity;
			this.isHidden = isHidden;
			this.isChat = isChat;
			this.isBot = isBot;
		}

		public void onClick(final DialogInterface dialogInterface, final int which) {
			if (which == 0) {
				if (MessagesController.getInstance(this.owner.activity.currentAccount).pinDialog(this.owner.activity.selectedDialog, !this.pinned, null, 0L) && !this.pinned) {
					this.owner.activity.hideFloatingButton(false);
					this.owner.activity.listView.smoothScrollToPosition(0);
				}
			}
			else if (which == 1) {
				this.owner.activity.CheckFav(this.isFav);
			}
			else if (which == 2) {
				if (this.hasUnread) {
					MessagesController.getInstance(this.owner.activity.currentAccount).markMentionsAsRead(this.owner.activity.selectedDialog);
					MessagesController.getInstance(this.owner.activity.currentAccount).markDialogAsRead(this.owner.activity.selectedDialog, this.dialog.top_message, this.dialog.top_message, this.dialog.last_message_date, false, 0, true);
				}
				else {
					MessagesController.getInstance(this.owner.activity.currentAccount).markDialogAsUnread(this.owner.activity.selectedDialog, null, 0L);
				}
			}
			else if (which == 3) {
				this.owner.activity.CheckSecurity(this.isSecurity);
			}
			else if (which == 4) {
				this.owner.activity.CheckHidden(this.isHidden);
			}
			else if (which == 5) {
				this.owner.activity.addtoCategory(this.owner.activity.selectedDialog,this.owner.context);
			}
			else if (which == 6) {
				final AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity.getParentActivity());
				builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
				// Every non-channel dialog uses the single plain clear-history wording.
				builder.setMessage(LocaleController.getString("AreYouSureClearHistory", R.string.AreYouSureClearHistory));
				builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialogInterface, final int which) {
						MessagesController.getInstance(owner.activity.currentAccount).deleteDialog(owner.activity.selectedDialog, 1);
					}
				});
				builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
				owner.activity.showDialog(builder.create());
			}
			else if (which == 7) {
				final AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity.getParentActivity());
				builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
				String key;
				// Groups get the delete-and-exit wording; users and secret chats get the
				// delete-chat wording.
				if (this.isChat) {
					key = "AreYouSureDeleteAndExit";
				}
				else {
					key = "AreYouSureDeleteThisChat";
				}
				builder.setMessage(LocaleController.getString(key, this.isChat ? R.string.AreYouSureDeleteAndExit : R.string.AreYouSureDeleteThisChat));
				builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialogInterface, final int which) {
						// Nothing happens when selectedDialog is -1.
						if (owner.activity.selectedDialog != -1L) {
							// For a group the user first leaves the chat, and then the dialog is
							// deleted with 0. A bot is also blocked, and the dialog id cast to int
							// serves as the user id because a user dialog carries it in the low
							// half.
							if (isChat) {
								MessagesController.getInstance(owner.activity.currentAccount).deleteUserFromChat((int)(-(owner.activity.selectedDialog)), MessagesController.getInstance(owner.activity.currentAccount).getUser(UserConfig.getInstance(owner.activity.currentAccount).getClientUserId()), null);
							}
							MessagesController.getInstance(owner.activity.currentAccount).deleteDialog(owner.activity.selectedDialog, 0);
							if (isBot) {
								MessagesController.getInstance(owner.activity.currentAccount).blockUser((int)owner.activity.selectedDialog);
							}
							// On tablets this posts closeChats with the id, so
							// didReceivedNotification clears the open-dialog mark if it matches.
							if (AndroidUtilities.isTablet()) {
								NotificationCenter.getInstance(owner.activity.currentAccount).postNotificationName(NotificationCenter.closeChats, owner.activity.selectedDialog);
							}
						}
					}
				});
				builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
				owner.activity.showDialog(builder.create());
			}
		}
	}
}
