package org.telegram.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;

/**
 * Menu action handler for a dialog whose chat object is held in chat. The which index selects the
 * action: 0 pin, 1 favorite, 2 read state, 3 security, 4 hidden, 5 category, 6 clear history, 7
 * leave. The flags are captured when the menu is built, so they reflect the state at that moment.
 */
class PoshActivitySel$9$2 implements DialogInterface.OnClickListener
{
    final PoshActivitySel$9 owner;
	final boolean pinned;
    final TLRPC.TL_dialog dialog;
    final boolean hasUnread;
    final boolean isFav;
    final boolean isSecurity;
    final boolean isHidden;
    final TLRPC.Chat chat;
    
    PoshActivitySel$9$2(final PoshActivitySel$9 parent, final boolean pinned, final boolean isFav, final boolean hasUnread, final TLRPC.TL_dialog dialog, final boolean isSecurity, final boolean isHidden, final TLRPC.Chat chat) {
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
            // Pinning toggles the captured state. Only a successful pin, not an unpin, calls
            // hideFloatingButton(false) and scrolls the list to the top.
            if (MessagesController.getInstance(this.owner.activity.currentAccount).pinDialog(this.owner.activity.selectedDialog, !this.pinned, null, 0L) && !this.pinned) {
                this.owner.activity.hideFloatingButton(false);
                this.owner.activity.listView.smoothScrollToPosition(0);
            }
        }
        else if (which == 1) {
            this.owner.activity.CheckFav(this.isFav);
        }
        else if (which == 2) {
            // An unread dialog has its mentions and messages up to top_message marked read.
            // Otherwise it is marked unread.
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
            String string;
            // A null chat is treated like a channel. A megagroup without a username uses the plain
            // clear-history text, and one with a username uses the group text.
            if (this.chat == null) {
                string = "AreYouSureClearHistoryChannel";
            }
            else if (this.chat.megagroup) {
                if (TextUtils.isEmpty(this.chat.username)) {
                    string = "AreYouSureClearHistory";
                }
                else {
                    string = "AreYouSureClearHistoryGroup";
                }
            }
            else {
                string = "AreYouSureClearHistoryChannel";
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
            builder.setMessage(LocaleController.getString(string, messageRes));
            builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialogInterface, final int which) {
                    // Runs only when OK is pressed. Cancel has no listener and changes nothing.
                    MessagesController.getInstance(owner.activity.currentAccount).deleteDialog(owner.activity.selectedDialog, 1);
                }
            });
            builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            owner.activity.showDialog(builder.create());
        }
        else if (which == 7) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity.getParentActivity());
            builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
            String s;
            // A null chat falls into the channel text, the same as a non-megagroup.
            if (this.chat != null && this.chat.megagroup) {
                s = "MegaLeaveAlert";
            }
            else {
                s = "ChannelLeaveAlert";
            }
            builder.setMessage(LocaleController.getString(s, (chat != null && chat.megagroup) ? R.string.MegaLeaveAlert
                    : R.string.ChannelLeaveAlert));
            builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialogInterface, final int which) {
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
