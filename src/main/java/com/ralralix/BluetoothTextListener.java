package com.ralralix;

import android.view.View;

// Nasluchiwacz klikniecia, wysyla tekst z pola wiadomosci i czysci pole
final class BluetoothTextListener implements View.OnClickListener {
    final BluetoothScreen screen;

    BluetoothTextListener(BluetoothScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // The text is read anew on each click; the listener keeps no state.
        screen.bluetooth.send(screen.messageInput.getText().toString());
        screen.messageInput.setText("");
    }
}
