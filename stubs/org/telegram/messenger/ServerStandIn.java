/*
 * Builds one fixed account for user 1: users 1 to 5, chats 10 to 50 with 20 and 30 as channels,
 * seven dialogs including secret chat 7L << 32, and five link hints.
 */
package org.telegram.messenger;

import org.telegram.tgnet.*;

/**
 * Stand-in for the messenger server, which is not rebuilt here: it signs user 1 in and puts the server's
 * first answers into a new MessagesController. The tests use it as their data.
 */
public class ServerStandIn {
	public static void signIn() {
		UserConfig.getInstance(0).clientUserId = 1;
		MessagesController m = MessagesController.Instance[0] = new MessagesController(0);
		String[] names = {"Me", "Alice", "Bob", "HelperBot", "Carol", "Family", "News", "Devs", "Old devs", "Book club"};
		for (int i = 0; i < 5; i++) {
			TLRPC.User user = new TLRPC.User();
			user.id = i + 1;
			user.first_name = names[i];
			user.bot = i == 3;
			m.users.put(user.id, user);
			TLRPC.Chat chat = i == 1 || i == 2 ? new TLRPC.TL_channel() : new TLRPC.Chat();
			chat.id = 10 * i + 10;
			chat.title = names[i + 5];
			m.chats.put(chat.id, chat);
		}
		m.chats.get(30).megagroup = true;
		m.chats.get(30).username = "devs";
		m.chats.get(40).migrated_to = new TLRPC.InputChannel();
		m.chats.get(40).migrated_to.channel_id = 30;
		TLRPC.EncryptedChat secret = new TLRPC.EncryptedChat();
		secret.id = 7;
		secret.user_id = 3;
		m.encryptedChats.put(7, secret);
		long[] ids = {2, 4, 7L << 32, -10, -20, -30, -40};
		String[] texts = {"See you at noon #lunch", "Send /start", "Secret hello", "Dinner", "Breaking news", "Release", "We moved"};
		for (int i = 0; i < 7; i++) {
			TLRPC.TL_dialog dialog = new TLRPC.TL_dialog();
			dialog.id = ids[i];
			dialog.top_message = 100 + i;
			dialog.last_message_date = 1000 - i;
			dialog.unread_count = dialog.unread_mentions_count = i == 0 ? 2 : 0;
			m.putDialog(dialog, new MessageObject(100 + i, ids[i], texts[i]));
		}
		TLRPC.TL_recentMeUrlChat chatUrl = new TLRPC.TL_recentMeUrlChat();
		chatUrl.chat_id = 50;
		TLRPC.TL_recentMeUrlUser userUrl = new TLRPC.TL_recentMeUrlUser();
		userUrl.user_id = 5;
		TLRPC.TL_recentMeUrlChatInvite inviteUrl = new TLRPC.TL_recentMeUrlChatInvite();
		inviteUrl.chat_invite = new TLRPC.ChatInvite();
		inviteUrl.chat_invite.title = "Hikers";
		TLRPC.TL_recentMeUrlStickerSet stickerUrl = new TLRPC.TL_recentMeUrlStickerSet();
		stickerUrl.set = new TLRPC.StickerSetCovered();
		TLRPC.StickerSet set = stickerUrl.set.set = new TLRPC.StickerSet();
		set.id = 99;
		set.title = "Cats";
		set.count = 12;
		m.stickerSets.put(99L, set);
		TLRPC.RecentMeUrl[] urls = {chatUrl, userUrl, inviteUrl, stickerUrl, new TLRPC.TL_recentMeUrlUnknown()};
		String[] links = {"t.me/bookclub", "t.me/carol", "joinchat/AbC", "addstickers/Cats", "t.me/gone"};
		for (int i = 0; i < 5; i++) {
			urls[i].url = links[i];
			m.hintDialogs.add(urls[i]);
		}
	}
}
