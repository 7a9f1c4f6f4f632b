package org.telegram.messenger;

import org.telegram.tgnet.TLRPC$Chat;
import org.telegram.tgnet.TLRPC$TL_channel;

public class ChatObject {
	public static boolean isChannel(TLRPC$Chat chat) {
		return chat instanceof TLRPC$TL_channel;
	}
}
