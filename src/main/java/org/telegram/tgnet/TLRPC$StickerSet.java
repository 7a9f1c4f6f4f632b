package org.telegram.tgnet;

public class TLRPC$StickerSet extends TLObject {
	public long id;
	public long access_hash;
	public String title;
	public int count;
}
