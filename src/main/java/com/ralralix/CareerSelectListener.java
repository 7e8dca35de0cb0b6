/*
 * Button handler that opens PlayerSelection from the career screen with request code 4, which lets
 * the screen tell this result apart from its other requests.
 */
package com.ralralix;

import android.content.Intent;
import android.view.View;

final class CareerSelectListener implements View.OnClickListener {
    final CareerScreen screen;

    CareerSelectListener(CareerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(screen, PlayerSelection.class);
        screen.startActivityForResult(intent, 4);
    }
}
