/*
 * Click handler for the start screen that opens the career screen as a new activity, asking for no
 * result back.
 */
package com.ralralix;

import android.content.Intent;
import android.view.View;

final class StartCareerListener implements View.OnClickListener
{
    final StartScreen screen;

    StartCareerListener(StartScreen start)
    {
        screen = start;
    }

    @Override
    public final void onClick(View button)
    {
        Intent intent = new Intent(screen, CareerScreen.class);
        screen.startActivity(intent);
    }
}
