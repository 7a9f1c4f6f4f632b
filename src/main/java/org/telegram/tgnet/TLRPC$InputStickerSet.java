package org.telegram.tgnet;

public class TLRPC$InputStickerSet extends TLObject {
	public long id;
	public long access_hash;
}
