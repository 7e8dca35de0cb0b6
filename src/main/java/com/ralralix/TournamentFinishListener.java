/*
 * Click handler that closes the tournament screen activity when its button is pressed.
 */
package com.ralralix;

import android.view.View;

final class TournamentFinishListener
	implements View.OnClickListener
{
	final TournamentScreen screen;
	
	TournamentFinishListener(TournamentScreen screen)
	{
		this.screen = screen;
	}

    @Override
    public final void onClick(View button)
    {
        screen.finish();
    }
}
