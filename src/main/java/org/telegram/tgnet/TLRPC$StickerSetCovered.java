package org.telegram.tgnet;

public class TLRPC$StickerSetCovered extends TLObject {
	public TLRPC$StickerSet set;
}
