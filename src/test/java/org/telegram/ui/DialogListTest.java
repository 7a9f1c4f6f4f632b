/*
 * Robolectric tests drive the first fragment of LaunchActivity, a PoshActivitySel list, over the
 * account ServerStandIn.signIn builds before each test. Helpers find rows by the start of their
 * text, tap or long-press them, pick long-press menu items and press dialog buttons. Tests then
 * assert on the fragment stack, the latest alert or toast, the list texts and the
 * MessagesController data. signIn sets a, f and m afresh for each test; select swaps f for a
 * selection-mode fragment whose delegate fills got.
 */
package org.telegram.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.telegram.messenger.*;
import org.telegram.tgnet.*;

import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogListTest {
	LaunchActivity a;
	PoshActivitySel f;
	MessagesController m;
	/**
	 * Collects every id list the delegate installed by select receives, in call order.
	 */
	ArrayList<Long> got = new ArrayList<>();

	@Before
	public void signIn() {
		ServerStandIn.signIn();
		m = MessagesController.getInstance(0);
		a = Robolectric.setupActivity(LaunchActivity.class);
		f = (PoshActivitySel) a.fragments.get(0);
	}

	/**
	 * Asks whatever adapter the list has now, dialogs or search, for a fresh view, and expects it
	 * to be a TextView.
	 */
	String text(int row) {
		return ((TextView) f.listView.getAdapter().getView(row, null, f.listView)).getText().toString();
	}

	/**
	 * Scans from row 0 and returns the first row whose text starts with the prefix, so a matching
	 * row must exist; "Devs" does not match "Old devs".
	 */
	int row(String start) {
		int i = 0;
		while (!text(i).startsWith(start)) i++;
		return i;
	}

	/**
	 * Action 0 is ACTION_DOWN at x dp scaled by display density, so the list sees where the row
	 * was touched before the click; at density 1.5, x = 20 gives 30 px.
	 */
	void tap(String start, float x) {
		f.listView.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, x * a.getResources().getDisplayMetrics().density, 1, 0));
		f.listView.performItemClick(null, row(start), 0);
	}

	/**
	 * 200 dp lands on the row body in left-to-right layout; 20 dp hits the avatar.
	 */
	void tap(String start) {
		tap(start, 200);
	}

	/**
	 * Reads the top fragment's view as a TextView, so it shows the chat opened last.
	 */
	String chat() {
		return ((TextView) a.fragments.get(a.fragments.size() - 1).fragmentView).getText().toString();
	}

	ShadowAlertDialog alert() {
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
	}

	/**
	 * -1 is BUTTON_POSITIVE and -2 BUTTON_NEGATIVE; idling the main looper lets posted work finish
	 * before the asserts.
	 */
	void ok(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Expects the latest dialog's custom view to be an EditText.
	 */
	void answer(String text) {
		((EditText) alert().getView()).setText(text);
		ok(-1);
	}

	void longPress(String start) {
		f.listView.getOnItemLongClickListener().onItemLongClick(f.listView, null, row(start), 0);
	}

	/**
	 * Item indexes follow the menu order asserted in menuLabelsFollowDialogState: 0 pin, 1
	 * favourites, 2 read state, 3 lock, 4 hide, 5 category, 6 clear history, 7 leave or delete.
	 */
	void menu(String start, int item) {
		longPress(start);
		alert().clickOnItem(item);
	}

	void select(String mode) {
		Bundle args = new Bundle();
		args.putBoolean(mode, true);
		f = new PoshActivitySel(args);
		f.delegate = (fragment, dids, param) -> got.addAll(dids);
		a.presentFragment(f);
	}

	@Test
	public void tapOpensUserGroupChannelAndSecretChat() {
		for (String name : new String[]{"Alice", "Family", "News", "Bob"}) {
			tap(name);
			assertEquals(name, chat());
		}
		// Index 0 is the list and each tap pushes one chat, so index 4 is Bob's secret chat,
		// dialog 7L << 32.
		assertEquals(7, a.fragments.get(4).arguments.getInt("enc_id"));
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void tabletMarksOpenedDialogAndLeavingClearsIt() {
		tap("News");
		tap("News");
		// On a tablet, tapping the dialog already open adds no second chat.
		assertEquals(2, a.fragments.size());
		assertNotNull(f.listView.getAdapter().getView(row("News"), null, f.listView).getBackground());
		menu("News", 7);
		ok(-1);
		assertEquals(0, f.openedDialogId);
	}

	@Test
	public void lockAsksPasscodeBeforeOpening() {
		menu("Alice", 3);
		answer("1234");
		tap("Alice");
		answer("9");
		assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast());
		tap("Alice");
		answer("1234");
		menu("Alice", 3);
		tap("Alice");
		// The list plus two opened chats: after the second Lock, Alice opens without a passcode.
		assertEquals(3, a.fragments.size());
	}

	@Test
	public void avatarTapShowsProfile() {
		tap("Alice", 20);
		assertEquals("id 2", alert().getMessage());
		// Only the alert appears; no chat is pushed.
		assertEquals(1, a.fragments.size());
	}

	@Test
	@Config(qualifiers = "ar")
	public void rtlAvatarIsOnTheRight() {
		tap("Alice", 20);
		tap("News", 350);
		assertEquals("id -20", alert().getMessage());
		// In RTL, 20 dp opens Alice and 350 dp hits News' avatar, so only one chat is pushed.
		assertEquals(2, a.fragments.size());
	}

	@Test
	public void onlySelectHandsDialogsToDelegate() {
		select("onlySelect");
		tap("Alice");
		ok(-1);
		longPress("Alice");
		tap("News");
		assertEquals("2 selected", f.actionBar.titleView.getText().toString());
		f.floatingButton.performClick();
		// Tap plus confirm hands [2]; the long press then starts a selection that News joins,
		// handing [2, -20].
		assertEquals(List.of(2L, 2L, -20L), got);
	}

	@Test
	public void multiSelectTogglesDialogs() {
		select("multiSelect");
		tap("Alice");
		tap("News");
		tap("Alice");
		assertTrue(text(row("News")).endsWith("✓"));
		f.floatingButton.performClick();
		// Tapping Alice twice removes her again, so only News is handed over.
		assertEquals(List.of(-20L), got);
	}

	@Test
	public void linkRowsOpenJoinOrShow() {
		tap("t.me/bookclub");
		tap("t.me/carol");
		assertEquals("Carol", chat());
		tap("addstickers");
		assertEquals("12 stickers", alert().getMessage());
		tap("t.me/gone");
		// The unknown link shows no new alert, so the sticker alert stays the latest.
		assertEquals("Cats", alert().getTitle());
		tap("joinchat");
		assertEquals("AbC", alert().getMessage());
		ok(-1);
		assertEquals("Hikers", chat());
		// Joining puts the new chat, id -51, at the top of the dialogs.
		assertEquals(-51, m.dialogs.get(0).id);
		TLRPC.ChatInvite invite = ((TLRPC.TL_recentMeUrlChatInvite) m.hintDialogs.get(2)).chat_invite;
		invite.chat = m.getChat(20);
		tap("joinchat");
		assertEquals("News", chat());
		invite.chat = m.getChat(10);
		m.hintDialogs.get(2).url = "/AbC";
		tap("/AbC");
		// Without "joinchat/" the whole url shows in the alert.
		assertEquals("/AbC", alert().getMessage());
	}

	@Test
	public void searchOpensResultsAndKeepsRecent() {
		f.actionBar.openSearchField("ali");
		tap("Alice");
		assertSame(f.dialogsAdapter, f.listView.getAdapter());
		f.actionBar.openSearchField("book");
		tap("Book club");
		assertSame(f.dialogsSearchAdapter, f.listView.getAdapter());
		f.actionBar.openSearchField("");
		assertEquals("Book club", text(0));
		assertEquals("Alice", text(1));
		f.actionBar.openSearchField("moved");
		tap("Old devs");
		// "We moved" is the last message of chat 40, which migrated to Devs; 106 is that dialog's
		// top_message, 100 + 6.
		assertEquals("Devs #106", chat());
		assertEquals(-40, a.fragments.get(3).arguments.getInt("migrated_to"));
		f.actionBar.openSearchField("noon #lunch");
		tap("Alice: See");
		f.actionBar.openSearchField("#");
		tap("#lunch");
		assertEquals("#lunch", f.actionBar.searchField.getText().toString());
	}

	@Test
	public void menuLabelsFollowDialogState() {
		longPress("News");
		assertEquals("[Pin, Add to favourites, Mark as unread, Lock, Hide, Add to category, Clear history, Leave]", Arrays.toString(alert().getItems()));
		longPress("Alice");
		assertEquals("Mark as read", alert().getItems()[2]);
		longPress("Family");
		assertEquals("Delete and exit", alert().getItems()[7]);
	}

	@Test
	public void pinMovesDialogToTopAndToggles() {
		menu("Old devs", 0);
		assertEquals(-40, m.dialogs.get(0).id);
		assertEquals(View.VISIBLE, f.floatingButton.getVisibility());
		menu("Old devs", 0);
		assertEquals(2, m.dialogs.get(0).id);
	}

	@Test
	public void favouriteAndHideToggleTheirLabels() {
		menu("Bob", 1);
		menu("Bob", 4);
		longPress("Bob");
		assertEquals("Remove from favourites", alert().getItems()[1]);
		assertEquals("Unhide", alert().getItems()[4]);
	}

	@Test
	public void readStateToggles() {
		menu("Alice", 2);
		assertEquals("Alice", text(0));
		// Alice starts with two unread mentions and the latest date, so she is row 0.
		assertEquals(0, m.dialogs.get(0).unread_mentions_count);
		menu("Alice", 2);
		assertEquals("Alice  ●", text(0));
	}

	@Test
	public void categoryIsKept() {
		menu("News", 5);
		answer("Work");
		menu("News", 5);
		assertEquals("Work", ((EditText) alert().getView()).getText().toString());
	}

	@Test
	public void clearHistoryAsksByChatType() {
		menu("Devs", 6);
		assertEquals("Delete all messages in this group?", alert().getMessage());
		menu("News", 6);
		ok(-2);
		assertNotNull(m.dialogMessage.get(-20L));
		menu("News", 6);
		ok(-1);
		assertNull(m.dialogMessage.get(-20L));
		assertNotNull(m.dialogs_dict.get(-20L));
	}

	@Test
	public void leaveAndDeleteRemoveDialogs() {
		for (String name : new String[]{"News", "Devs", "Family", "HelperBot", "Alice"}) {
			menu(name, 7);
			ok(-1);
		}
		assertEquals(2, m.dialogs.size());
		// Of seven dialogs only the secret chat and Old devs remain, and only the bot is blocked.
		assertEquals(List.of(4), m.blockedUsers);
	}

	@Test
	public void searchHistoryClears() {
		f.actionBar.openSearchField("ali");
		tap("Alice");
		f.actionBar.openSearchField("");
		longPress("Alice");
		ok(-2);
		longPress("Alice");
		ok(-1);
		assertEquals(0, f.listView.getAdapter().getCount());
	}
}
