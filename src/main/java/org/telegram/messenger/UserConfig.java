/*
 * Per-account settings holding the signed-in user's id; selectedAccount is the account each new
 * fragment takes when it is constructed.
 */
package org.telegram.messenger;

public class UserConfig {
	public static int selectedAccount;
	private static final UserConfig[] Instance = new UserConfig[3];
	public int clientUserId;

	public static UserConfig getInstance(int num) {
		if (Instance[num] == null) {
			Instance[num] = new UserConfig();
		}
		return Instance[num];
	}

	public int getClientUserId() {
		return clientUserId;
	}
}
