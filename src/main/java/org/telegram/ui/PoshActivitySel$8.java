package org.telegram.ui;

import android.os.Bundle;
import android.view.View;

import com.tools.b.e;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.JoinGroupAlert;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.StickersAlert;

/**
 * Click handler for the dialog list. It turns the tapped row into a dialog id and then selects it,
 * toggles it or hands it on to be opened.
 */
class PoshActivitySel$8 implements RecyclerListView.OnItemClickListener {
    final PoshActivitySel activity;

    PoshActivitySel$8(PoshActivitySel activity) {
        this.activity = activity;
    }

    public void onItemClick(View view, int position) {
        // Every later branch needs the list, its adapter and the host activity, so the handler
        // returns early if any of them is gone.
        if (activity.listView == null || activity.listView.getAdapter() == null || activity.getParentActivity() == null) {
            return;
        }
        boolean isGlobalSearch = false;
        long dialog_id = 0;
        int message_id = 0;
        RecyclerView.Adapter adapter = activity.listView.getAdapter();
        // The adapter in use decides what a row holds. Rows in dialogsAdapter are TLObjects, while
        // search rows can also be a MessageObject or a String.
        if (adapter == activity.dialogsAdapter) {
            TLObject object = activity.dialogsAdapter.getItem(position);
            if (object instanceof TLRPC.User) {
                dialog_id = ((TLRPC.User) object).id;
            } else if (object instanceof TLRPC.TL_dialog) {
                dialog_id = ((TLRPC.TL_dialog) object).id;
            } else if (object instanceof TLRPC.TL_recentMeUrlChat) {
                // Chat dialog ids are negated chat ids, so chat 1234 gives dialog -1234.
                dialog_id = -((TLRPC.TL_recentMeUrlChat) object).chat_id;
            } else if (object instanceof TLRPC.TL_recentMeUrlUser) {
                dialog_id = ((TLRPC.TL_recentMeUrlUser) object).user_id;
            } else if (object instanceof TLRPC.TL_recentMeUrlChatInvite) {
                TLRPC.TL_recentMeUrlChatInvite chatInviteRecent = (TLRPC.TL_recentMeUrlChatInvite) object;
                TLRPC.ChatInvite chatInvite = chatInviteRecent.chat_invite;
                // Group-type invites show the join alert: a plain chat or a megagroup, known or
                // not. A channel invite with a known chat opens that chat. A channel invite
                // without a chat does nothing.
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
            isGlobalSearch = activity.dialogsSearchAdapter.isGlobalSearch(position);
            TLRPC.Chat chat;
            if (obj instanceof TLRPC.User) {
                TLRPC.User user = (TLRPC.User) obj;
                dialog_id = user.id;
                if (!activity.onlySelect) {
                    activity.dialogsSearchAdapter.putRecentSearch(dialog_id, user);
                }
            } else if (obj instanceof TLRPC.Chat) {
                chat = (TLRPC.Chat) obj;
                // Positive chat ids become negative dialog ids. Other ids go through
                // makeBroadcastId instead.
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
                // The secret chat id goes in the high 32 bits and the low half stays zero, so id 5
                // gives 21474836480. The lower_part == 0 check further down relies on this.
                dialog_id = ((long) encryptedChat.id) << 32;
                if (!activity.onlySelect) {
                    activity.dialogsSearchAdapter.putRecentSearch(dialog_id, encryptedChat);
                }
            } else if (obj instanceof MessageObject) {
                MessageObject messageObject = (MessageObject) obj;
                dialog_id = messageObject.getDialogId();
                message_id = messageObject.getId();
                // Hashtags are taken from the last search string, not from the message text.
                activity.dialogsSearchAdapter.addHashtagsFromMessage(activity.dialogsSearchAdapter.getLastSearchString());
            } else if (obj instanceof String) {
                // dialog_id stays 0 for a String row, so only the search field is refilled.
                activity.actionBar.openSearchField((String) obj);
            }
        }
        // Unknown or ignored rows leave dialog_id at 0 and end here.
        if (dialog_id != 0) {
            if (activity.onlySelect) {
                // Once any dialog is selected, further taps toggle selection instead of returning
                // a result.
                if (activity.dialogsAdapter.hasSelectedDialogs()) {
                    activity.dialogsAdapter.addOrRemoveSelectedDialog(dialog_id, view);
                    activity.updateSelectedCount();
                    return;
                }
                activity.didSelectResult(dialog_id, true, false);
            } else if (activity.multiSelect) {
                if (activity.selectedDialogIds.contains(dialog_id)) {
                    activity.selectedDialogIds.remove(dialog_id);
                } else {
                    activity.selectedDialogIds.add(dialog_id);
                }
                activity.dialogsAdapter.notifyDataSetChanged();
            } else {
                Bundle args = new Bundle();
                // The 64-bit id is split into its low and high 32-bit halves. The check order
                // matters: zero low half means a secret chat, high half 1 means chat_id, positive
                // means a user, negative means a chat.
                int lower_part = (int) dialog_id;
                int high_id = (int) (dialog_id >> 32);
                if (lower_part == 0) {
                    args.putInt("enc_id", high_id);
                } else if (high_id == 1) {
                    args.putInt("chat_id", lower_part);
                } else if (lower_part > 0) {
                    args.putInt("user_id", lower_part);
                } else if (lower_part < 0) {
                    // Only for message search hits, a migrated group opens its target channel. The
                    // original id is passed as migrated_to.
                    if (message_id != 0) {
                        TLRPC.Chat chat = MessagesController.getInstance(activity.currentAccount).getChat(-lower_part);
                        if (!(chat == null || chat.migrated_to == null)) {
                            args.putInt("migrated_to", lower_part);
                            lower_part = -chat.migrated_to.channel_id;
                        }
                    }
                    args.putInt("chat_id", -lower_part);
                }
                if (message_id != 0) {
                    args.putInt("message_id", message_id);
                } else if (!(isGlobalSearch || activity.actionBar == null)) {
                    activity.actionBar.closeSearchField();
                }
                if (AndroidUtilities.isTablet()) {
                    // On tablets, tapping the already open dialog in the list is a no-op. From
                    // search it goes ahead.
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
                // A tap near the avatar edge goes to isTouchedAvatarAndAct: under 65dp, or over
                // 335dp in RTL. If that returns true, the chat is not opened from here.
                if (LocaleController.isRTL ? activity.touchPositionDP > 335.0f && activity.isTouchedAvatarAndAct(view, dialog_id) : activity.touchPositionDP < 65.0f && activity.isTouchedAvatarAndAct(view, dialog_id)) {
                    return;
                }
				// locked dialogs ask for the passcode before the chat is opened
				if(e.c(String.valueOf(dialog_id))){
						islock = true;		 
				}
				// The built args and the lock flag are passed to CheckSecurityLogin, rather than
				// presenting the chat here.
				activity.CheckSecurityLogin(islock, args);
            }
        }

    }
}
