/*
 * Dialog button handler for GameScreenSingle that dismisses the dialog, when one is given, before
 * finishing the activity, so the dialog window does not outlive the screen.
 */
package com.ralralix;

import android.content.DialogInterface;

// Nasluchiwacz przycisku dialogu, zamyka dialog i konczy ekran gry
final class GameExitListener implements android.content.DialogInterface.OnClickListener {
    final GameScreenSingle screen;

    GameExitListener(GameScreenSingle screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        screen.finish();
    }
}
