/*
 * Dialog button handler bound to a CareerScreen; its click callback takes no action and leaves the
 * screen untouched.
 */
package com.ralralix;

import android.content.DialogInterface;

final class CareerCancelListener implements android.content.DialogInterface.OnClickListener {
    final CareerScreen screen;

    CareerCancelListener(CareerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
