/*
 * Runs a single-player career. onCreate reads the chosen player, the level and the count of beaten
 * opponents from the default preferences, and save writes them back after every change. refresh
 * derives the next Match from that state, shows it, and hides the play button when none is due.
 * Results arrive in onActivityResult: request 4 brings a newly selected player and then asks for a
 * level, and request 1 brings a played match, which raises beaten only when it is the scheduled
 * match and self won it.
 */
package com.ralralix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralralix.util.Match;
import com.ralralix.util.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * Career: the chosen player meets the eight players of one level in MyApp.getPlayers() order, one
 * after another; a win moves on to the next one. Player, level and progress are kept in the
 * default SharedPreferences.
 */
public class CareerScreen extends Activity {
    private SharedPreferences preferences;
    private TextView statusText;
    private View playButton;

    /**
     * Null until a player is chosen; like every Player it is compared by id only.
     */
    Player selfPlayer;
    // 0 while no level is chosen, else 1 to 3.
    private int level;
    // How many of the level's opponents are beaten.
    private int beaten;

    /**
     * The match scheduled by the last refresh, or null; a returned match is checked against it.
     */
    Match nextMatch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        setContentView(R.layout.career);

        statusText = (TextView) findViewById(R.id.career_status);
        findViewById(R.id.button_select).setOnClickListener(new CareerSelectListener(this));
        playButton = findViewById(R.id.button_play);
        playButton.setOnClickListener(new CareerPlayListener(this));
        findViewById(R.id.button_reset).setOnClickListener(new CareerResetListener(this));

        // The player is stored as its index in MyApp.getPlayers(); -1 is none.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        int index = preferences.getInt("career_player", -1);
        // The stored index must still fit MyApp.getPlayers(), or the array access throws.
        selfPlayer = (index >= 0) ? MyApp.getPlayers()[index] : null;
        level = preferences.getInt("career_level", 0);
        beaten = preferences.getInt("career_beaten", 0);

        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                // A new player starts a new career; the level is asked for at once.
                selfPlayer = data.getParcelableExtra("newSelectedPlayer");
                // The old level and progress are dropped before the level dialog shows, so
                // cancelling that dialog leaves the player with level 0.
                level = 0;
                beaten = 0;
                save();
                refresh();
                new AlertDialog.Builder(this)
                        .setTitle(R.string.career_level_title)
                        .setPositiveButton(R.string.career_level_1, new CareerOption1Listener(this))
                        .setNeutralButton(R.string.career_level_2, new CareerOption2Listener(this))
                        .setNegativeButton(R.string.career_level_3, new CareerOption3Listener(this))
                        .show();
            }
        }
        else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Match match = data.getParcelableExtra("match");
                // The match comes back in the scheduled order, self as player1; only a win counts.
                if ((match != null) && (match.hasResult()) && (match.equals(nextMatch))
                        && (match.getScore1() > match.getScore2())) {
                    // Match.equals compares only the two players in order, never the score; a draw
                    // or a loss leaves beaten as it is, and the same opponent is scheduled again.
                    beaten++;
                    save();
                }
                refresh();
            }
        }
    }

    /**
     * option becomes the level, and refresh reads players from 8 * (option - 1) on, so it must be
     * 1 to 3 with at least 24 players.
     */
    private void chooseLevel(int option) {
        level = option;
        beaten = 0;
        save();
        refresh();
    }

    private void resetCareer() {
        selfPlayer = null;
        level = 0;
        beaten = 0;
        save();
    }

    /**
     * A null selfPlayer equals no entry, so it is stored as -1.
     */
    private void save() {
        int index = -1;
        Player[] players = MyApp.getPlayers();
        for (int i = 0; i < players.length; i++) {
            if (players[i].equals(selfPlayer)) {
                index = i;
            }
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("career_player", index);
        editor.putInt("career_level", level);
        editor.putInt("career_beaten", beaten);
        MyApp.commitPreferences(editor);
    }

    /**
     * Finds the next match from the state and redraws; when the level is won a dialog says so.
     */
    void refresh() {
        // Cleared first, so the play button hides whenever no match is scheduled below.
        nextMatch = null;
        if ((selfPlayer == null) || (level == 0)) {
            statusText.setText(selfPlayer == null ? getString(R.string.career_no_player)
                    : getString(R.string.career_no_level, selfPlayer.getName()));
        }
        else {
            // Level n is the n-th eight of all players, self left out.
            List<Player> opponents = new ArrayList<Player>();
            Player[] players = MyApp.getPlayers();
            // Example: level 2 reads indices 8 to 15; if self is one of them, seven opponents
            // remain, otherwise eight.
            for (int i = 8 * (level - 1); i < 8 * level; i++) {
                if (!players[i].equals(selfPlayer)) {
                    opponents.add(players[i]);
                }
            }

            // beaten indexes the opponents list, so opponents are met in array order.
            if (beaten < opponents.size()) {
                nextMatch = new Match(selfPlayer, opponents.get(beaten));
                statusText.setText(getString(R.string.career_next, selfPlayer.getName(), level,
                        nextMatch.getPlayer2().getName()));
            }
            else {
                statusText.setText(getString(R.string.career_done, selfPlayer.getName(), level));
                // Any refresh made in this state shows the dialog again, including the one in
                // onCreate.
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.career_done, selfPlayer.getName(), level))
                        .setPositiveButton(android.R.string.ok, new CareerCancelListener(this))
                        .show();
            }
        }

        playButton.setVisibility(nextMatch != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Package-visible wrappers around the private methods, taking the screen explicitly.
     */
    static void resetCareer(CareerScreen screen) {
        screen.resetCareer();
    }

    static void chooseLevel(CareerScreen screen, int option) {
        screen.chooseLevel(option);
    }
}
