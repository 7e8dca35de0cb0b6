/*
 * Starts the career screen's next tournament match in GameScreenSingle, always passing the
 * screen's own player as player1, and waits for the result under request code 1.
 */
package com.ralralix;

import android.content.Intent;
import android.view.View;

final class CareerPlayListener implements View.OnClickListener {
    final CareerScreen screen;

    CareerPlayListener(CareerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        Intent gameScreenIntent = new Intent(screen, GameScreenSingle.class);

        // When the own player is listed second, the two sides are swapped, and selfIsHome records
        // which of the match's original slots the own player held.
        if (screen.nextMatch.getPlayer1().equals(screen.selfPlayer)) {
            gameScreenIntent.putExtra("player1", screen.nextMatch.getPlayer1());
            gameScreenIntent.putExtra("player2", screen.nextMatch.getPlayer2());
            gameScreenIntent.putExtra("selfIsHome", true);
        }
        else {
            gameScreenIntent.putExtra("player1", screen.nextMatch.getPlayer2());
            gameScreenIntent.putExtra("player2", screen.nextMatch.getPlayer1());
            gameScreenIntent.putExtra("selfIsHome", false);
        }
        gameScreenIntent.putExtra("isTournamentMatch", true);
        screen.startActivityForResult(gameScreenIntent, 1);
    }
}
