package com.ralralix;

import android.support.v4.app.FragmentActivity;

import com.ralralix.util.Player;

public class PlayerSelection extends FragmentActivity {
	int playerCount;
	void showPage(int position) { }
	void selectPlayer(Player player, int position, int layoutMode) { }
}
