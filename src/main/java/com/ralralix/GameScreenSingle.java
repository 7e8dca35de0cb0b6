/*
 * Plays one match against the computer. onCreate builds the Match from the two players in the
 * launching intent before the parent's onCreate runs. The overridden a methods keep the objects
 * they create, so the third a can hand them, together with the match, to GameResources and
 * MatchLoader. When the scene reports the end, onMatchFinished returns the match for tournament or
 * career games, and onDestroy unloads it.
 */
package com.ralralix;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ralralix.game.GameResources;
import com.ralralix.game.MatchLoader;
import com.ralralix.game.MatchScene;
import com.ralralix.util.GameScreen;
import com.ralralix.util.Match;
import com.ralralix.util.Player;

/**
 * The match screen: player1 (the local player) against the computer as player2.
 */
public class GameScreenSingle extends GameScreen {
	org.andengine.b.a_2 game;
	private org.andengine.b.a.a_2 camera;
	private Match match;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The match must exist before the stand-in's onCreate builds the scene.
		Player player1 = getIntent().getParcelableExtra("player1");
		Player player2 = getIntent().getParcelableExtra("player2");
		match = new Match(player1, player2);
		// Starting at 0:0 rather than the unplayed -1:-1 lets addGoals count from the first goal.
		match.setScore(0, 0);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected org.andengine.b.a.a_2 a() {
		// Created with 0, 0, 854 and 480 and kept in camera, so the third a can pass it to
		// GameResources.
		camera = new org.andengine.b.a.a_2(0, 0, 854, 480);
		return camera;
	}

	@Override
	protected org.andengine.b.a_2 a(org.andengine.b.a.a_2 camera) {
		game = super.a(camera);
		return game;
	}

	@Override
	protected void a(org.andengine.ui.c callback) {
		GameResources res = GameResources.getInstance();
		res.gameScreen = this;
		res.engine = game;
		res.vertexBufferManager = new org.andengine.opengl.d.e();
		res.camera = camera;
		MatchScene.setMatch(match);
		MatchLoader.getInstance().loadMatch(match, MyApp.getInstance().getSoundSetting(), callback);
	}

	// Back pauses the match and asks whether to go on or leave
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			game.pause();
			// The dialog can't be cancelled, so the pause ends only through one of its two
			// buttons; returning true keeps the default back handling from closing the activity.
			new AlertDialog.Builder(this)
					.setCancelable(false)
					.setPositiveButton(R.string.game_continue, new GameContinueListener(this))
					.setNegativeButton(R.string.game_leave, new GameExitListener(this))
					.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A tournament or career match goes back in its scheduled home/away order: when self was
	 * away, players and scores are swapped back.
	 */
	@Override
	public void onMatchFinished() {
		// Without this extra no result is set, and the caller gets RESULT_CANCELED.
		if (getIntent().getBooleanExtra("isTournamentMatch", false)) {
			Match result = match;
			if (!getIntent().getBooleanExtra("selfIsHome", true)) {
				// Example: X was scheduled at home against self; played as self 2 : 1 X, the match
				// goes back as X against self, 1 : 2.
				result = new Match(match.getPlayer2(), match.getPlayer1());
				result.setScore(match.getScore2(), match.getScore1());
			}
			setResult(RESULT_OK, new Intent().putExtra("match", result));
		}
	}

	@Override
	protected void onDestroy() {
		MatchLoader.getInstance().unloadMatch();
		super.onDestroy();
	}
}
