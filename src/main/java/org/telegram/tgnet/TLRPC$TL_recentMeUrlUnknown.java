package org.telegram.tgnet;

public class TLRPC$TL_recentMeUrlUnknown extends TLRPC$RecentMeUrl {
}
