package com.ralralix;

import android.app.Activity;

import com.ralralix.util.Match;
import com.ralralix.util.Player;

public class CareerScreen extends Activity {
	Player selfPlayer;
	Match nextMatch;
	void refresh() { }
	static void access$1100(CareerScreen screen) { }
	static void access$1300(CareerScreen screen, int option) { }
}
