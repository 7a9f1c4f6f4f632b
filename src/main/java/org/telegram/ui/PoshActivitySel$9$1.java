package org.telegram.ui;

import android.content.DialogInterface;

class PoshActivitySel$9$1 implements DialogInterface.OnClickListener {
    final PoshActivitySel$9 owner;

    PoshActivitySel$9$1(PoshActivitySel$9 poshActivity) {
        this.owner = poshActivity;
    }

    /**
     * Clears whichever list the search adapter currently shows: recent searches if displayed,
     * otherwise recent hashtags.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        if (owner.this$0.dialogsSearchAdapter.isRecentSearchDisplayed()) {
            owner.this$0.dialogsSearchAdapter.clearRecentSearch();
        } else {
            owner.this$0.dialogsSearchAdapter.clearRecentHashtags();
        }
    }
}
