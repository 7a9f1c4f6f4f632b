package org.telegram.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.tools.b.e;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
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

    PoshActivitySel$8(PoshActivitySel poshactiv) {
        this.activity = poshactiv;
    }

    public void onItemClick(View view, int position) {
    	
    	final PoshActivitySel poshactiv = activity;
        // Every later branch needs the list, its adapter and the host activity, so the handler
        // returns early if any of them is gone.
        if (poshactiv.listView == null || poshactiv.listView.getAdapter() == null || poshactiv.getParentActivity() == null) {
            return;
        }
        boolean isGlobalSearch = false;
        long dialog_id = 0;
        int message_id = 0;
        RecyclerView.Adapter adapter = poshactiv.listView.getAdapter();
        // The adapter in use decides what a row holds. Rows in dialogsAdapter are TLObjects, while
        // search rows can also be a MessageObject or a String.
        if (adapter == poshactiv.dialogsAdapter) {
            TLObject object = poshactiv.dialogsAdapter.getItem(position);
            if (object instanceof TLRPC.User) {
                dialog_id = (long) ((TLRPC.User) object).id;
            } else if (object instanceof TLRPC.TL_dialog) {
                dialog_id = ((TLRPC.TL_dialog) object).id;
            } else if (object instanceof TLRPC.TL_recentMeUrlChat) {
                // Chat dialog ids are negated chat ids, so chat 1234 gives dialog -1234.
                dialog_id = (long) (-((TLRPC.TL_recentMeUrlChat) object).chat_id);
            } else if (object instanceof TLRPC.TL_recentMeUrlUser) {
                dialog_id = (long) ((TLRPC.TL_recentMeUrlUser) object).user_id;
            } else if (object instanceof TLRPC.TL_recentMeUrlChatInvite) {
                TLRPC.TL_recentMeUrlChatInvite chatInviteRecent = (TLRPC.TL_recentMeUrlChatInvite) object;
                TLRPC.ChatInvite chatInvite = chatInviteRecent.chat_invite;
                // Group-type invites show the join alert: a plain chat or a megagroup, known or
                // not. A channel invite with a known chat opens that chat. A channel invite
                // without a chat does nothing.
                if ((chatInvite.chat == null && (!chatInvite.channel || chatInvite.megagroup)) || (chatInvite.chat != null && (!ChatObject.isChannel(chatInvite.chat) || chatInvite.chat.megagroup))) {
                    String hash = chatInviteRecent.url;
                    // 47 is '/'. The hash is the text after the first slash, so "joinchat/AbC"
                    // gives "AbC". A slash at index 0, or no slash, keeps the whole url.
                    int index = hash.indexOf(47);
                    if (index > 0) {
                        hash = hash.substring(index + 1);
                    }
                    poshactiv.showDialog(new JoinGroupAlert(poshactiv.getParentActivity(), chatInviteRecent.chat_invite, hash, poshactiv));
                    return;
                } else if (chatInviteRecent.chat_invite.chat != null) {
                    dialog_id = (long) (-chatInviteRecent.chat_invite.chat.id);
                } else {
                    return;
                }
            } else if (object instanceof TLRPC.TL_recentMeUrlStickerSet) {
                TLRPC.StickerSet stickerSet = ((TLRPC.TL_recentMeUrlStickerSet) object).set.set;
                TLRPC.TL_inputStickerSetID inputStickerSet = new TLRPC.TL_inputStickerSetID();
                inputStickerSet.id = stickerSet.id;
                inputStickerSet.access_hash = stickerSet.access_hash;
                poshactiv.showDialog(new StickersAlert(poshactiv.getParentActivity(), poshactiv, inputStickerSet, null, null));
                return;
            } else if (object instanceof TLRPC.TL_recentMeUrlUnknown) {
                return;
            }
        } else if (adapter == poshactiv.dialogsSearchAdapter) {
            Object obj = poshactiv.dialogsSearchAdapter.getItem(position);
            isGlobalSearch = poshactiv.dialogsSearchAdapter.isGlobalSearch(position);
            TLRPC.Chat chat;
            if (obj instanceof TLRPC.User) {
                TLRPC.User user = (TLRPC.User) obj;
                dialog_id = (long) user.id;
                if (!poshactiv.onlySelect) {
                    poshactiv.dialogsSearchAdapter.putRecentSearch(dialog_id, user);
                }
            } else if (obj instanceof TLRPC.Chat) {
                chat = (TLRPC.Chat) obj;
                // Positive chat ids become negative dialog ids. Other ids go through
                // makeBroadcastId instead.
                if (chat.id > 0) {
                    dialog_id = (long) (-chat.id);
                } else {
                    dialog_id = (long) AndroidUtilities.makeBroadcastId(chat.id);
                }
                if (!poshactiv.onlySelect) {
                    poshactiv.dialogsSearchAdapter.putRecentSearch(dialog_id, chat);
                }
            } else if (obj instanceof TLRPC.EncryptedChat) {
                TLRPC.EncryptedChat chat2 = (TLRPC.EncryptedChat) obj;
                // The secret chat id goes in the high 32 bits and the low half stays zero, so id 5
                // gives 21474836480. The lower_part == 0 check further down relies on this.
                dialog_id = ((long) chat2.id) << 32;
                if (!poshactiv.onlySelect) {
                    poshactiv.dialogsSearchAdapter.putRecentSearch(dialog_id, chat2);
                }
            } else if (obj instanceof MessageObject) {
                MessageObject messageObject = (MessageObject) obj;
                dialog_id = messageObject.getDialogId();
                message_id = messageObject.getId();
                // Hashtags are taken from the last search string, not from the message text.
                poshactiv.dialogsSearchAdapter.addHashtagsFromMessage(poshactiv.dialogsSearchAdapter.getLastSearchString());
            } else if (obj instanceof String) {
                // dialog_id stays 0 for a String row, so only the search field is refilled.
                poshactiv.actionBar.openSearchField((String) obj);
            }
        }
        // Unknown or ignored rows leave dialog_id at 0 and end here.
        if (dialog_id != 0) {
            if (poshactiv.onlySelect) {
                // Once any dialog is selected, further taps toggle selection instead of returning
                // a result.
                if (poshactiv.dialogsAdapter.hasSelectedDialogs()) {
                    poshactiv.dialogsAdapter.addOrRemoveSelectedDialog(dialog_id, view);
                    poshactiv.updateSelectedCount();
                    return;
                }
                poshactiv.didSelectResult(dialog_id, true, false);
            } else if (poshactiv.multiSelect) {
                if (poshactiv.selectedDialogIds.contains(Long.valueOf(dialog_id))) {
                    poshactiv.selectedDialogIds.remove(Long.valueOf(dialog_id));
                } else {
                    poshactiv.selectedDialogIds.add(Long.valueOf(dialog_id));
                }
                poshactiv.dialogsAdapter.notifyDataSetChanged();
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
                        TLRPC.Chat chat3 = MessagesController.getInstance(activity.currentAccount).getChat(Integer.valueOf(-lower_part));
                        if (!(chat3 == null || chat3.migrated_to == null)) {
                            args.putInt("migrated_to", lower_part);
                            lower_part = -chat3.migrated_to.channel_id;
                        }
                    }
                    args.putInt("chat_id", -lower_part);
                }
                if (message_id != 0) {
                    args.putInt("message_id", message_id);
                } else if (!(isGlobalSearch || poshactiv.actionBar == null)) {
                    poshactiv.actionBar.closeSearchField();
                }
                if (AndroidUtilities.isTablet()) {
                    // On tablets, tapping the already open dialog in the list is a no-op. From
                    // search it goes ahead.
                    if (poshactiv.openedDialogId == dialog_id && adapter != poshactiv.dialogsSearchAdapter) {
                        return;
                    }
                    if (poshactiv.dialogsAdapter != null) {
                        poshactiv.openedDialogId = dialog_id;
                        poshactiv.dialogsAdapter.setOpenedDialogId(dialog_id);
                        poshactiv.updateVisibleRows(512);
                    }
                }
                boolean islock = false;
                // A tap near the avatar edge goes to isTouchedAvatarAndAct: under 65dp, or over
                // 335dp in RTL. If that returns true, the chat is not opened from here.
                if (LocaleController.isRTL ? poshactiv.touchPositionDP > 335.0f && poshactiv.isTouchedAvatarAndAct(view, dialog_id) : poshactiv.touchPositionDP < 65.0f && poshactiv.isTouchedAvatarAndAct(view, dialog_id)) {
                    return;
                }
				long did = dialog_id;
				SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Activity.MODE_PRIVATE);
				// locked dialogs ask for the passcode before the chat is opened
				if(e.c(String.valueOf(did))){
						islock = true;		 
				}
				preferences.contains("specific_c" + did);
				// The built args and the lock flag are passed to CheckSecurityLogin, rather than
				// presenting the chat here.
				activity.CheckSecurityLogin(islock, args);
            }
        }

    }
}
