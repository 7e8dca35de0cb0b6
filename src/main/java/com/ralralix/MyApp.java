/*
 * Application subclass that keeps a static reference to itself and to the default
 * SharedPreferences, so other code can reach user settings through getInstance. It also offers an
 * API-aware way to commit an editor, a sound setting stored as a string, and a lazily built table
 * of 24 Player objects shared by all callers.
 */
package com.ralralix;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.ralralix.util.Player;

public class MyApp extends Application {

	private static MyApp instance;
	private SharedPreferences preferences;

	@Override
	public void onCreate() {
		// instance stays null until the platform calls onCreate, so getInstance returns null
		// before then.
		instance = this;
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
	}

	@SuppressLint("NewApi")
	public static void commitPreferences(SharedPreferences.Editor editor) {
		if (editor != null) {
			// apply() exists only from API level 9. Older devices fall back to the blocking
			// commit(), while newer ones queue the write to disk asynchronously.
			if (Build.VERSION.SDK_INT < 9) {
				editor.commit();
			} else
				editor.apply();
		}
	}

	private static Player[] players;

	public static Player[] getPlayers() {
		if (players == null) {
			// Built on the first call and cached, so every caller shares the same array and sees
			// any change made to its entries. The first constructor arguments run from 1 to 24,
			// each used exactly once.
			players = new Player[24];
			players[0] = new Player(4, 0.35f, 0.35f, 0.35f);
			players[1] = new Player(6, 0.75f, 0.15f, 0.25f);
			players[2] = new Player(12, 0.85f, 0.15f, 0.25f);
			players[3] = new Player(7, 0.55f, 0.45f, 0.35f);
			players[4] = new Player(9, 0.45f, 0.55f, 0.45f);
			players[5] = new Player(24, 0.85f, 0.35f, 0.45f);
			players[6] = new Player(22, 0.55f, 0.55f, 0.55f);
			players[7] = new Player(10, 0.65f, 0.45f, 0.55f);
			players[8] = new Player(20, 0.75f, 0.55f, 0.45f);
			players[9] = new Player(8, 0.75f, 0.45f, 0.55f);
			players[10] = new Player(17, 0.55f, 0.45f, 0.75f);
			players[11] = new Player(19, 0.65f, 0.55f, 0.55f);
			players[12] = new Player(11, 0.55f, 0.75f, 0.45f);
			players[13] = new Player(15, 0.75f, 0.55f, 0.55f);
			players[14] = new Player(14, 0.65f, 0.65f, 0.65f);
			players[15] = new Player(23, 0.65f, 0.55f, 0.75f);
			players[16] = new Player(13, 0.75f, 0.65f, 0.65f);
			players[17] = new Player(18, 0.75f, 0.65f, 0.75f);
			players[18] = new Player(3, 0.65f, 0.75f, 0.75f);
			players[19] = new Player(16, 0.85f, 0.65f, 0.75f);
			players[20] = new Player(21, 0.75f, 0.75f, 0.75f);
			players[21] = new Player(2, 0.85f, 0.75f, 0.75f);
			players[22] = new Player(5, 0.75f, 0.85f, 0.85f);
			players[23] = new Player(1, 0.85f, 0.85f, 0.85f);
		}
		return players;
	}

	/* USER PREFERENCES */
	public static MyApp getInstance() {
		return instance;
	}

	public final int getSoundSetting() {
		int setting;
		if (preferences != null) {
			// The setting is stored as a string: "2" parses to 2, while a non-numeric value or any
			// other exception falls back to 1, the same result as when preferences is still null.
			try {
				setting = Integer.parseInt(preferences.getString("setting_sound",
						getString(R.string.setting_sound_default)));
			} catch (Exception e) {
				setting = 1;
			}
		} else {
			setting = 1;
		}
		return setting;
	}

	public final void setSoundSetting(int sound) {
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			// Stores the argument as it is, so getSoundSetting returns what was set.
			editor.putString("setting_sound", String.valueOf(sound));
			// Unlike commitPreferences, this writes synchronously on every API level.
			editor.commit();
		}
	}
}
