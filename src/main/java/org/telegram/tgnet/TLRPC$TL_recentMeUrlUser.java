package org.telegram.tgnet;

public class TLRPC$TL_recentMeUrlUser extends TLRPC$RecentMeUrl {
	public int user_id;
}
