/*
 * Click handler for the start screen that opens player selection and waits for its result under
 * request code 1.
 */
package com.ralralix;

import android.content.Intent;
import android.view.View;

final class StartPlayerSelectListener implements View.OnClickListener
{
    final StartScreen screen;

    StartPlayerSelectListener(StartScreen start)
    {
        screen = start;
    }

    @Override
    public final void onClick(View button)
    {
        Intent intent = new Intent(screen, PlayerSelection.class);
        // Code 1 differs from the 3 used by StartPlayerSelectAltListener for this same activity.
        screen.startActivityForResult(intent, 1);
    }
}
