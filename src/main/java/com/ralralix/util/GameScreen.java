/*
 * Base activity for match screens that adds the lookups the match scene needs. getSetting reads a
 * string from the default preferences, where the settings screen stores it, and loadString turns a
 * numeric id into a string resource. Subclasses supply onMatchFinished to pass the result on.
 */
package com.ralralix.util;

import android.preference.PreferenceManager;

import com.ralralix.R;

/**
 * The game activity the match scene talks to: settings, texts and the end of the match.
 */
public abstract class GameScreen extends org.andengine.ui.a.a {

	public String getSetting(String key, String defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(this).getString(key, defaultValue);
	}

	// returns the text for the given id, unknown ids give an empty string
	public String loadString(int id) {
		int resource;
		// Ids 7 to 9 give default setting values rather than messages; for example, loadString(7)
		// returns the text of setting_game_time_default.
		switch (id) {
		case 1:
			resource = R.string.game_tie;
			break;
		case 2:
			resource = R.string.game_goal;
			break;
		case 3:
			resource = R.string.game_miss;
			break;
		case 4:
			resource = R.string.game_exit;
			break;
		case 5:
			resource = R.string.game_lose;
			break;
		case 6:
			resource = R.string.game_win;
			break;
		case 7:
			resource = R.string.setting_game_time_default;
			break;
		case 8:
			resource = R.string.setting_game_goals_default;
			break;
		case 9:
			resource = R.string.setting_game_end_default;
			break;
		case 10:
			resource = R.string.game_intro;
			break;
		default:
			return "";
		}
		return getString(resource);
	}

	/** Called by the scene once the result shows. */
	public abstract void onMatchFinished();
}
