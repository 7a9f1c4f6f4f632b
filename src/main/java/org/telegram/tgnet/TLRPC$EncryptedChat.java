package org.telegram.tgnet;

public class TLRPC$EncryptedChat extends TLObject {
	public int id;
	public int user_id;
}
