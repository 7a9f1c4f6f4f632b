package org.telegram.tgnet;

public class TLRPC$RecentMeUrl extends TLObject {
	public String url;
}
