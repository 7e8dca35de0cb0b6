/*
 * Supplies a view pager with one PlayerFragment per player in the given list, creating each
 * fragment on demand from its position.
 */
package com.ralralix;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralralix.util.Player;

import java.util.List;

/* Klasa View Pager Adapter */
final class PlayerPagerAdapter extends FragmentStatePagerAdapter {
    final PlayerSelection selection;
    private List<Player> players;
    private int layoutMode;

    public PlayerPagerAdapter(PlayerSelection selection, FragmentManager fm, List<Player> players, int layoutMode) {
        super(fm);
        this.selection = selection;

        this.players = players;

        // The list size is written into selection.playerCount, which getCount returns and each
        // fragment receives as the total, so the list must not be null.
        selection.playerCount = this.players.size();
        this.layoutMode = layoutMode;
    }

    @Override
    public final Fragment getItem(int position) {
        // The position indexes straight into players, so playerCount has to stay equal to the list
        // size.
        return PlayerFragment.newInstance(position, selection.playerCount, players.get(position), layoutMode);
    }

    @Override
    public final int getCount() {
        return selection.playerCount;
    }
}
