package org.telegram.tgnet;

public class TLRPC$Chat extends TLObject {
	public int id;
	public String title;
	public String username;
	public boolean megagroup;
	public TLRPC$InputChannel migrated_to;
}
