package org.telegram.tgnet;

public class TLRPC$TL_recentMeUrlChatInvite extends TLRPC$RecentMeUrl {
	public TLRPC$ChatInvite chat_invite;
}
