package org.telegram.tgnet;

public class TLRPC$ChatInvite extends TLObject {
	public TLRPC$Chat chat;
	public boolean channel;
	public boolean megagroup;
	public String title;
}
