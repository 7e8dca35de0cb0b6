/*
 * Button handler in a PlayerFragment that confirms its player by passing the player, its page
 * position and the layout mode to the owning selection's selectPlayer.
 */
package com.ralralix;

import android.view.View;

final class ConfirmPlayerListener implements View.OnClickListener {
    final PlayerFragment fragment;

    ConfirmPlayerListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.selection.selectPlayer(fragment.player, fragment.position, fragment.layoutMode);
    }
}
