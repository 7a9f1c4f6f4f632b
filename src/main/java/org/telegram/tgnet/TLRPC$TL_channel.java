package org.telegram.tgnet;

public class TLRPC$TL_channel extends TLRPC$Chat {
}
