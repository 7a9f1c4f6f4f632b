/*
 * A horizontal bar with a title, a hidden search field and a Search button that shows and hides
 * the field. While the field is visible, each text change is passed to searchListener; closing
 * passes null, which the listener can treat as leaving search. searchListener must be set before
 * the field is opened, edited or closed, since it is called without a null check.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.*;

import org.telegram.messenger.R;

import java.util.function.Consumer;

/** The title, the search field while it is open, and a Search button that opens and closes it. */
public class ActionBar extends LinearLayout {
	public TextView titleView;
	public EditText searchField;
	public Consumer<String> searchListener;

	public ActionBar(Context context) {
		super(context);
		titleView = new TextView(context);
		addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		searchField = new EditText(context);
		searchField.setVisibility(GONE);
		searchField.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// Edits made while the field is hidden never reach the listener.
				if (searchField.getVisibility() == VISIBLE) {
					searchListener.accept(s.toString());
				}
			}
		});
		addView(searchField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button search = new Button(context);
		search.setText(R.string.Search);
		search.setOnClickListener(v -> {
			if (searchField.getVisibility() == VISIBLE) {
				closeSearchField();
			} else {
				openSearchField("");
			}
		});
		addView(search);
	}

	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	public void openSearchField(String text) {
		// Visibility is set before the text, so setText's change already reaches searchListener
		// with the given text.
		searchField.setVisibility(VISIBLE);
		searchField.setText(text);
		// Puts the cursor after the inserted text.
		searchField.setSelection(text.length());
	}

	public void closeSearchField() {
		searchField.setVisibility(GONE);
		searchListener.accept(null);
	}
}
