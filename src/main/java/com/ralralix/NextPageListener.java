/*
 * Button handler that asks the fragment's PlayerSelection to show the page after its own position;
 * for example, position 2 requests page 3, and the index is not clamped here.
 */
package com.ralralix;

import android.view.View;

// Przejscie do nastepnej pozycji na liscie graczy
final class NextPageListener implements View.OnClickListener {
    final PlayerFragment fragment;

    NextPageListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.selection.showPage(fragment.position + 1);
    }
}
