/*
 * Plain data holders for users, chats, secret chats, dialogs, sticker sets, invites and recent
 * link rows, all extending TLObject. The RecentMeUrl subclasses mark what kind of link a row is,
 * and the dialog list click handler branches on their runtime type.
 */
package org.telegram.tgnet;

public class TLRPC {
	public static class Chat extends TLObject {
		public int id;
		public String title;
		public String username;
		public boolean megagroup;
		/**
		 * Set when a group has moved to a channel; message search hits in such a group open
		 * channel_id instead.
		 */
		public InputChannel migrated_to;
	}

	public static class ChatInvite extends TLObject {
		public Chat chat;
		public boolean channel;
		public boolean megagroup;
		public String title;
	}

	public static class EncryptedChat extends TLObject {
		public int id;
		public int user_id;
	}

	public static class InputChannel extends TLObject {
		public int channel_id;
	}

	public static class InputStickerSet extends TLObject {
		public long id;
		public long access_hash;
	}

	public static class RecentMeUrl extends TLObject {
		public String url;
	}

	public static class StickerSet extends TLObject {
		public long id;
		public long access_hash;
		public String title;
		public int count;
	}

	public static class StickerSetCovered extends TLObject {
		public StickerSet set;
	}

	public static class TL_channel extends Chat {
	}

	public static class TL_dialog extends TLObject {
		/**
		 * A user id, a negated chat id, or a secret chat id shifted into the high 32 bits.
		 */
		public long id;
		public int top_message;
		/**
		 * In seconds; orders unpinned dialogs newest first.
		 */
		public int last_message_date;
		public boolean pinned;
		public int unread_count;
		public boolean unread_mark;
		public int unread_mentions_count;
	}

	public static class TL_inputStickerSetID extends InputStickerSet {
	}

	public static class TL_recentMeUrlChat extends RecentMeUrl {
		public int chat_id;
	}

	public static class TL_recentMeUrlChatInvite extends RecentMeUrl {
		public ChatInvite chat_invite;
	}

	public static class TL_recentMeUrlStickerSet extends RecentMeUrl {
		public StickerSetCovered set;
	}

	public static class TL_recentMeUrlUnknown extends RecentMeUrl {
	}

	public static class TL_recentMeUrlUser extends RecentMeUrl {
		public int user_id;
	}

	public static class User extends TLObject {
		public int id;
		public String first_name;
		public boolean bot;
	}
}
