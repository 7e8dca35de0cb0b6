/*
 * Dialog button handler for GameScreenSingle. Both null checks let it run when no dialog object is
 * passed or when no game exists, and resume is skipped without a game.
 */
package com.ralralix;

import android.content.DialogInterface;

// Nasluchiwacz przycisku dialogu, zamyka dialog i kontynuuje gre
final class GameContinueListener implements android.content.DialogInterface.OnClickListener {
    final GameScreenSingle screen;

    GameContinueListener(GameScreenSingle screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (screen.game != null) {
            screen.game.resume();
        }
    }
}
