package org.telegram.tgnet;

public class TLRPC$TL_recentMeUrlChat extends TLRPC$RecentMeUrl {
	public int chat_id;
}
