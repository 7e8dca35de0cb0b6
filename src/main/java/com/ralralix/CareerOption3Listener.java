package com.ralralix;

import android.content.DialogInterface;

final class CareerOption3Listener implements android.content.DialogInterface.OnClickListener {
    final CareerScreen screen;

    CareerOption3Listener(CareerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // Passes option 3 to CareerScreen; the dialog and button index are ignored.
        CareerScreen.access$1300(screen, 3);
    }
}
