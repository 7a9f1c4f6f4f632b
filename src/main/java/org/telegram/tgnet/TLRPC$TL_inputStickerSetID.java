package org.telegram.tgnet;

public class TLRPC$TL_inputStickerSetID extends TLRPC$InputStickerSet {
}
