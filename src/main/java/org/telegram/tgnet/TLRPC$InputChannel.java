package org.telegram.tgnet;

public class TLRPC$InputChannel extends TLObject {
	public int channel_id;
}
