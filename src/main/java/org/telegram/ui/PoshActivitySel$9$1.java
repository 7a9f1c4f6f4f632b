package org.telegram.ui;

import android.content.DialogInterface;

class PoshActivitySel$9$1 implements DialogInterface.OnClickListener {
    final PoshActivitySel$9 owner;

    PoshActivitySel$9$1(PoshActivitySel$9 parent) {
        this.owner = parent;
    }

    /**
     * Clears whichever list the search adapter currently shows: recent searches if displayed,
     * otherwise recent hashtags.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        if (owner.activity.dialogsSearchAdapter.isRecentSearchDisplayed()) {
            owner.activity.dialogsSearchAdapter.clearRecentSearch();
        } else {
            owner.activity.dialogsSearchAdapter.clearRecentHashtags();
        }
    }
}
