package org.telegram.ui;

import android.content.DialogInterface;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;

/**
 * Menu action handler for dialogs described by the isChat and isBot flags instead of a chat
 * object. The which indexes match the other handler, except that 7 deletes instead of leaving.
 */
class PoshActivitySel$9$3 implements DialogInterface.OnClickListener
{
    final PoshActivitySel$9 owner;
    final boolean pinned;
    final TLRPC.TL_dialog dialog;
    final boolean hasUnread;
    final boolean isFav;
    final boolean isSecurity;
    final boolean isHidden;
    final boolean isChat;
    final boolean isBot;
    
    PoshActivitySel$9$3(final PoshActivitySel$9 parent, final boolean pinned, final boolean isFav, final boolean hasUnread, final TLRPC.TL_dialog dialog, final boolean isSecurity, final boolean isHidden, final boolean isChat, final boolean isBot) {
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
            // Always uses the plain clear-history text, whatever the dialog type.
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
            String s;
            if (this.isChat) {
                s = "AreYouSureDeleteAndExit";
            }
            else {
                s = "AreYouSureDeleteThisChat";
            }
            builder.setMessage(LocaleController.getString(s, this.isChat ? R.string.AreYouSureDeleteAndExit : R.string.AreYouSureDeleteThisChat));
            builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialogInterface, final int which) {
                    // Nothing is done when selectedDialog is -1.
                    if (owner.activity.selectedDialog != -1L) {
                        if (isChat) {
                            // Chat dialog ids are negative, so negating gives the chat id. The
                            // current user leaves the chat before the dialog is deleted.
                            MessagesController.getInstance(owner.activity.currentAccount).deleteUserFromChat((int)(-(owner.activity.selectedDialog)), MessagesController.getInstance(owner.activity.currentAccount).getUser(UserConfig.getInstance(owner.activity.currentAccount).getClientUserId()), null);
                        }
                        MessagesController.getInstance(owner.activity.currentAccount).deleteDialog(owner.activity.selectedDialog, 0);
                        if (isBot) {
                            // For a bot, the cast keeps the low 32 bits, which is the user id. The
                            // bot is blocked after its dialog is deleted.
                            MessagesController.getInstance(owner.activity.currentAccount).blockUser((int)owner.activity.selectedDialog);
                        }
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
