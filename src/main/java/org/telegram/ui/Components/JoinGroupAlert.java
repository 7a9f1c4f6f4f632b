/*
 * Confirmation dialog for an invite, titled from the invite with the hash as its message. Join
 * calls joinChat, which may create the chat and its dialog, then opens it in a ChatActivity keyed
 * by chat_id; Cancel only dismisses.
 */
package org.telegram.ui.Components;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ChatActivity;

public class JoinGroupAlert extends AlertDialog {
	public JoinGroupAlert(Context context, TLRPC.ChatInvite invite, String hash, BaseFragment fragment) {
		super(context);
		setTitle(invite.title);
		setMessage(hash);
		setButton(BUTTON_POSITIVE, context.getString(R.string.Join), (dialog, which) -> {
			TLRPC.Chat chat = MessagesController.getInstance(fragment.currentAccount).joinChat(invite);
			Bundle args = new Bundle();
			args.putInt("chat_id", chat.id);
			fragment.presentFragment(new ChatActivity(args));
		});
		setButton(BUTTON_NEGATIVE, context.getString(R.string.Cancel), (OnClickListener) null);
	}
}
