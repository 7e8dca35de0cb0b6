package com.ralralix;

import android.view.View;

// Nasluchiwacz klikniecia, odczytuje tekst z pola wiadomosci (tekst nie jest dalej uzywany)
final class BluetoothTextListener implements View.OnClickListener {
    final BluetoothScreen screen;

    BluetoothTextListener(BluetoothScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // The text is read anew on each click; the listener keeps no state.
        screen.messageInput.getText().toString();
    }
}
