/*
 * Launches a single game for the tournament screen's next match, flagged as a tournament match,
 * and orders the two players so that the screen's own player, when it is in the match, goes out as
 * player1. The selfIsHome extra records whether that player was listed first in the match.
 */
package com.ralralix;

import android.content.Intent;
import android.view.View;

final class TournamentMatchListener implements View.OnClickListener
{
	final TournamentScreen screen;
	
	TournamentMatchListener(TournamentScreen screen)
	{
		this.screen = screen;
	}

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(screen, GameScreenSingle.class);
        // Only player1 is compared, so if neither player equals selfPlayer the else branch still
        // swaps them.
        if (screen.nextMatch.getPlayer1().equals(screen.selfPlayer))
        {
            intent.putExtra("player1", screen.nextMatch.getPlayer1());
            intent.putExtra("player2", screen.nextMatch.getPlayer2());
            intent.putExtra("selfIsHome", true);
        } else
        {
            intent.putExtra("player1", screen.nextMatch.getPlayer2());
            intent.putExtra("player2", screen.nextMatch.getPlayer1());
            intent.putExtra("selfIsHome", false);
        }
        intent.putExtra("isTournamentMatch", true);
        // The game's result comes back to the tournament screen under request code 1.
        screen.startActivityForResult(intent, 1);
    }
}
