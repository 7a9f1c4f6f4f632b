package org.telegram.tgnet;

public class TLRPC$TL_dialog extends TLObject {
	public long id;
	public int top_message;
	public int last_message_date;
	public boolean pinned;
	public int unread_count;
	public boolean unread_mark;
	public int unread_mentions_count;
}
