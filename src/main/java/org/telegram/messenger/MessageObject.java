/*
 * A message: its id, the id of the dialog it belongs to and its text, set by the constructor and
 * read through getters.
 */
package org.telegram.messenger;

public class MessageObject {
	public int id;
	public long dialogId;
	public CharSequence messageText;

	public MessageObject(int id, long dialogId, CharSequence messageText) {
		this.id = id;
		this.dialogId = dialogId;
		this.messageText = messageText;
	}

	public int getId() {
		return id;
	}

	public long getDialogId() {
		return dialogId;
	}
}
