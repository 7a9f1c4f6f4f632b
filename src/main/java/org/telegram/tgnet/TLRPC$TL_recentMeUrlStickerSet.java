package org.telegram.tgnet;

public class TLRPC$TL_recentMeUrlStickerSet extends TLRPC$RecentMeUrl {
	public TLRPC$StickerSetCovered set;
}
