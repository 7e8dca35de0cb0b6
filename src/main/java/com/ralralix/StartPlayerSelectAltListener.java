/*
 * Click handler for the start screen that opens player selection and waits for its result under
 * request code 3.
 */
package com.ralralix;

import android.content.Intent;
import android.view.View;

final class StartPlayerSelectAltListener implements View.OnClickListener
{
    final StartScreen screen;

    StartPlayerSelectAltListener(StartScreen start)
    {
        screen = start;
    }

    @Override
    public final void onClick(View button)
    {
        Intent intent = new Intent(screen, PlayerSelection.class);
        // Code 3 differs from the 1 used by StartPlayerSelectListener for this same activity.
        screen.startActivityForResult(intent, 3);
    }
}
