package org.telegram.tgnet;

public class TLRPC$User extends TLObject {
	public int id;
	public String first_name;
	public boolean bot;
}
