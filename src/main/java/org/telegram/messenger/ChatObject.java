/*
 * A chat counts as a channel only when it is a TL_channel, so null gives false.
 */
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class ChatObject {
	public static boolean isChannel(TLRPC.Chat chat) {
		return chat instanceof TLRPC.TL_channel;
	}
}
