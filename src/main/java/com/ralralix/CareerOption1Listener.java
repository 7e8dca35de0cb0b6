/*
 * Dialog button handler that calls CareerScreen.chooseLevel with level 1 for its screen, ignoring
 * which dialog and button fired.
 */
package com.ralralix;

import android.content.DialogInterface;

final class CareerOption1Listener implements android.content.DialogInterface.OnClickListener {
    final CareerScreen screen;

    CareerOption1Listener(CareerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CareerScreen.chooseLevel(screen, 1);
    }
}
