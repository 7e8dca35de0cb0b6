/*
 * Button handler that asks the fragment's PlayerSelection to show the page before its own
 * position; for example, position 0 requests page -1, and the index is not clamped here.
 */
package com.ralralix;

import android.view.View;

// Przejscie do poprzedniej pozycji na liscie graczy
final class PreviousPageListener implements View.OnClickListener {
    final PlayerFragment fragment;

    PreviousPageListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.selection.showPage(fragment.position - 1);
    }
}
