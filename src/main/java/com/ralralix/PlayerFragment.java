/*
 * Builds one page of the player pager from the arguments set in newInstance: the player's flag,
 * name and three value bars, plus previous, next and choose buttons. The host activity must be a
 * PlayerSelection, because onAttach casts to it. The fields filled in onCreateView are
 * package-visible, and each button listener is given this fragment.
 */
package com.ralralix;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralralix.util.Player;

// Strona jednego gracza na ekranie wyboru: flaga, nazwa, parametry i przyciski
public class PlayerFragment extends Fragment {
    PlayerSelection selection;
    Player player;
    int position;
    int layoutMode;

    /**
     * The arguments go in a Bundle so the fragment keeps them when the system recreates it; count
     * is not stored.
     */
    static PlayerFragment newInstance(int position, int count, Player player, int layoutMode) {
        PlayerFragment fragment = new PlayerFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putParcelable("player", player);
        args.putInt("layoutMode", layoutMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host throws ClassCastException here.
        selection = (PlayerSelection) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Read here rather than in onCreate, so the fields are set again each time the view is
        // built.
        position = args.getInt("position");
        player = args.getParcelable("player");
        layoutMode = args.getInt("layoutMode");

        // Bar example: a speed of 0.75f gives Math.round(75.0f) = 75; a ProgressBar clamps values
        // outside its range.
        View view = inflater.inflate(R.layout.player_page, container, false);
        ((ImageView) view.findViewById(R.id.player_flag)).setImageResource(player.getFlagResource());
        ((TextView) view.findViewById(R.id.player_name)).setText(player.getName());
        // Values from 0 to 1 shown as percentages of the bars.
        ((ProgressBar) view.findViewById(R.id.player_speed)).setProgress(Math.round(player.getSpeed() * 100));
        ((ProgressBar) view.findViewById(R.id.player_jump)).setProgress(Math.round(player.getJump() * 100));
        ((ProgressBar) view.findViewById(R.id.player_acceleration)).setProgress(Math.round(player.getAcceleration() * 100));

        view.findViewById(R.id.button_previous).setOnClickListener(new PreviousPageListener(this));
        view.findViewById(R.id.button_next).setOnClickListener(new NextPageListener(this));
        view.findViewById(R.id.button_choose).setOnClickListener(new ConfirmPlayerListener(this));
        return view;
    }
}
