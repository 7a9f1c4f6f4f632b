/*
 * Screen for one dialog that rebuilds the dialog id from its arguments and shows its name, plus
 * the message id when one is given.
 */
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.telegram.messenger.MessagesController;
import org.telegram.ui.ActionBar.BaseFragment;

public class ChatActivity extends BaseFragment {
	public ChatActivity(Bundle args) {
		super(args);
	}

	public View createView(Context context) {
		int encId = arguments.getInt("enc_id");
		int userId = arguments.getInt("user_id");
		int messageId = arguments.getInt("message_id");
		// enc_id wins, then user_id, then the negated chat_id, and missing keys read as 0: enc_id
		// 5 gives 5 << 32, chat_id 7 gives -7.
		long did = encId != 0 ? (long) encId << 32 : userId != 0 ? userId : -arguments.getInt("chat_id");
		TextView view = new TextView(context);
		view.setText(MessagesController.getInstance(currentAccount).getDialogName(did) + (messageId != 0 ? " #" + messageId : ""));
		return view;
	}
}
