/*
 * Click handler for the start screen that opens the settings activity and asks for no result back.
 */
package com.ralralix;

import android.content.Intent;
import android.view.View;

import com.ralralix.settings.Main;

final class StartSettingsListener implements View.OnClickListener
{
    final StartScreen screen;

    StartSettingsListener(StartScreen start)
    {
        screen = start;
    }

    @Override
    public final void onClick(View button)
    {
        // Main is the class imported from the settings package, not one in com.ralralix.
        Intent intent = new Intent(screen, Main.class);
        screen.startActivity(intent);
    }
}
