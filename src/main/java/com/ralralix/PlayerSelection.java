/*
 * Lets the user pick a player from a pager that holds one fragment per player, leaving out any
 * player passed as firstSelectedPlayer. The pick goes back to the caller with RESULT_OK. showPage
 * and selectPlayer are package-visible for the page code.
 */
package com.ralralix;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.ralralix.util.Player;

import java.util.ArrayList;
import java.util.List;

// Ekran wyboru gracza: jedna strona na gracza, wynik wraca jako "newSelectedPlayer"
public class PlayerSelection extends FragmentActivity {
    int playerCount;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_selection);

        Intent intent = getIntent();
        // The caller's request code doubles as the page layout mode and defaults to 0.
        int layoutMode = intent.getIntExtra("requestCode", 0);
        // The player already chosen as player 1 of a quick match is not offered again.
        Player firstSelectedPlayer = intent.getParcelableExtra("firstSelectedPlayer");
        List<Player> players = new ArrayList<Player>();
        for (Player player : MyApp.getPlayers()) {
            // Without the extra, firstSelectedPlayer is null, equals(null) is false, and every
            // player is kept.
            if (!player.equals(firstSelectedPlayer)) {
                players.add(player);
            }
        }

        pager = (ViewPager) findViewById(R.id.player_pager);
        pager.setAdapter(new PlayerPagerAdapter(this, getSupportFragmentManager(), players, layoutMode));
    }

    /**
     * Example with 23 players: -1 gives 22 % 23 = 22, 23 gives 46 % 23 = 0, and 5 stays 5.
     */
    void showPage(int position) {
        // The listeners pass -1 and playerCount at the ends: past the last shows the first,
        // before the first shows the last.
        pager.setCurrentItem((position + playerCount) % playerCount);
    }

    void selectPlayer(Player player, int position, int layoutMode) {
        Intent result = new Intent();
        // Only the player goes back; position and layoutMode are not part of the result.
        result.putExtra("newSelectedPlayer", player);
        setResult(RESULT_OK, result);
        finish();
    }
}
