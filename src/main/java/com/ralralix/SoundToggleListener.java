package com.ralralix;

import android.view.View;

// Nasluchiwacz przycisku dzwieku, przekazuje ustawienie dzwieku do aplikacji i odswieza ikone
final class SoundToggleListener implements View.OnClickListener {
    final StartScreen screen;

    SoundToggleListener(StartScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        int oldSetting = screen.app.getSoundSetting();
        screen.app.setSoundSetting((oldSetting + 1) % 2);
        // The icon is redrawn after the write so it shows what the app reports now.
        screen.updateSoundIcon();
    }
}
