package org.telegram.ui;

import android.app.Activity;
import android.content.*;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import org.telegram.messenger.*;
import org.telegram.ui.ActionBar.*;
import org.telegram.ui.Adapters.DialogsAdapter;
import org.telegram.ui.Adapters.DialogsSearchAdapter;
import org.telegram.ui.Components.RecyclerListView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The dialog list; "onlySelect" or "multiSelect" selects dialogs for the caller's delegate. */
public class PoshActivitySel extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {
	public interface PoshActivitySelDelegate {
		void didSelectDialogs(PoshActivitySel fragment, ArrayList<Long> dids, boolean param);
	}

	public RecyclerListView listView;
	public DialogsAdapter dialogsAdapter;
	public DialogsSearchAdapter dialogsSearchAdapter;
	public Button floatingButton;
	public PoshActivitySelDelegate delegate;
	public boolean onlySelect;
	public boolean multiSelect;
	public ArrayList<Long> selectedDialogIds = new ArrayList<>();
	public long openedDialogId;
	public long selectedDialog;
	public float touchPositionDP;

	public PoshActivitySel(Bundle args) {
		super(args);
		onlySelect = args.getBoolean("onlySelect");
		multiSelect = args.getBoolean("multiSelect");
	}

	public View createView(Context context) {
		actionBar = new ActionBar(context);
		actionBar.setTitle(context.getString(R.string.AppName));
		dialogsAdapter = new DialogsAdapter(currentAccount, selectedDialogIds);
		dialogsSearchAdapter = new DialogsSearchAdapter(currentAccount);
		listView = new RecyclerListView(context);
		listView.setAdapter(dialogsAdapter);
		listView.setOnItemClickListener(new PoshActivitySel$8(this));
		listView.setOnItemLongClickListener(new PoshActivitySel$9(this, context));
		listView.setOnTouchListener((v, event) -> {
			touchPositionDP = event.getX() / v.getResources().getDisplayMetrics().density;
			return false;
		});
		actionBar.searchListener = query -> {
			if (query == null) {
				listView.setAdapter(dialogsAdapter);
			} else {
				dialogsSearchAdapter.search(query);
				listView.setAdapter(dialogsSearchAdapter);
			}
		};
		floatingButton = new Button(context);
		floatingButton.setText(R.string.Done);
		floatingButton.setOnClickListener(v -> {
			if (delegate != null) {
				delegate.didSelectDialogs(this, selectedDialogIds, false);
			}
		});
		hideFloatingButton(!multiSelect);
		NotificationCenter.getInstance(currentAccount).addObserver(this);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(actionBar);
		layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		layout.addView(floatingButton);
		return layout;
	}

	public void didReceivedNotification(int id, Object... args) {
		if (id == NotificationCenter.dialogsNeedReload) {
			dialogsAdapter.notifyDataSetChanged();
			if (listView.getAdapter() == dialogsSearchAdapter) {
				dialogsSearchAdapter.search(dialogsSearchAdapter.getLastSearchString());
			}
		} else if (id == NotificationCenter.closeChats && args[0].equals(openedDialogId)) {
			openedDialogId = 0;
			dialogsAdapter.setOpenedDialogId(0);
			updateVisibleRows(0);
		}
	}

	SharedPreferences prefs() {
		return ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Activity.MODE_PRIVATE);
	}

	AlertDialog.Builder alert(CharSequence title, CharSequence message, DialogInterface.OnClickListener onOk) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.OK, onOk);
		builder.setNegativeButton(R.string.Cancel, null);
		return builder;
	}

	private void askText(int title, String text, Consumer<String> done) {
		EditText field = new EditText(getParentActivity());
		field.setText(text);
		showDialog(alert(getParentActivity().getString(title), null, (dialog, which) -> done.accept(field.getText().toString())).setView(field).create());
	}

	public void updateVisibleRows(int mask) {
		dialogsAdapter.notifyDataSetChanged();
	}

	public void updateSelectedCount() {
		int count = selectedDialogIds.size();
		Activity activity = getParentActivity();
		actionBar.setTitle(count == 0 ? activity.getString(R.string.AppName) : activity.getString(R.string.Selected, count));
		hideFloatingButton(count == 0 && !multiSelect);
	}

	public void hideFloatingButton(boolean hide) {
		floatingButton.setVisibility(hide ? View.GONE : View.VISIBLE);
	}

	public boolean isTouchedAvatarAndAct(View view, long did) {
		showDialog(alert(MessagesController.getInstance(currentAccount).getDialogName(did), "id " + did, null).create());
		return true;
	}

	public void didSelectResult(long did, boolean useAlert, boolean param) {
		if (useAlert) {
			String name = MessagesController.getInstance(currentAccount).getDialogName(did);
			showDialog(alert(name, null, (dialog, which) -> didSelectResult(did, false, param)).create());
		} else {
			delegate.didSelectDialogs(this, new ArrayList<>(List.of(did)), param);
		}
	}

	public void CheckSecurityLogin(boolean islock, Bundle args) {
		if (!islock) {
			presentFragment(new ChatActivity(args));
			return;
		}
		askText(R.string.Passcode, "", code -> {
			if (code.equals(prefs().getString("passcode", null))) {
				presentFragment(new ChatActivity(args));
			} else {
				Toast.makeText(getParentActivity(), R.string.WrongPasscode, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void CheckSecurity(boolean isSecurity) {
		String key = "specific_c" + selectedDialog;
		if (isSecurity) {
			prefs().edit().remove(key).apply();
		} else if (prefs().contains("passcode")) {
			prefs().edit().putBoolean(key, true).apply();
		} else {
			askText(R.string.Passcode, "", code -> {
				if (!code.isEmpty()) {
					prefs().edit().putString("passcode", code).putBoolean(key, true).apply();
				}
			});
		}
	}

	public void CheckFav(boolean isFav) {
		prefs().edit().putBoolean("fav_" + selectedDialog, !isFav).apply();
	}

	public void CheckHidden(boolean isHidden) {
		prefs().edit().putBoolean("hidden_" + selectedDialog, !isHidden).apply();
	}

	public void addtoCategory(long did, Context context) {
		String key = "category_" + did;
		askText(R.string.AddToCategory, prefs().getString(key, ""), name -> prefs().edit().putString(key, name).apply());
	}
}
