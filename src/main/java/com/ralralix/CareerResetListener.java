/*
 * Button handler that resets the career through CareerScreen.resetCareer and only then calls
 * refresh, so refresh sees the reset state.
 */
package com.ralralix;

import android.view.View;

final class CareerResetListener implements View.OnClickListener {
    final CareerScreen screen;

    CareerResetListener(CareerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        CareerScreen.resetCareer(screen);
        screen.refresh();
    }
}
