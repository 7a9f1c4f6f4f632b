/*
 * Alert showing a sticker set's title and sticker count. The set is looked up by id in the
 * fragment account's stickerSets and must already be there, since its title is read directly.
 */
package org.telegram.ui.Components;

import android.app.AlertDialog;
import android.content.Context;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

public class StickersAlert extends AlertDialog {
	public StickersAlert(Context context, BaseFragment fragment, TLRPC.InputStickerSet inputStickerSet, Object stickerSet, Object delegate) {
		super(context);
		TLRPC.StickerSet set = MessagesController.getInstance(fragment.currentAccount).stickerSets.get(inputStickerSet.id);
		setTitle(set.title);
		setMessage(context.getString(R.string.Stickers, set.count));
		setButton(BUTTON_POSITIVE, context.getString(R.string.OK), (OnClickListener) null);
	}
}
