package com.ralralix;

import android.support.v4.app.Fragment;

import com.ralralix.util.Player;

public class PlayerFragment extends Fragment {
	PlayerSelection selection;
	Player player;
	int position;
	int layoutMode;
	static PlayerFragment newInstance(int position, int count, Player player, int layoutMode) { return new PlayerFragment(); }
}
