/*
 * Fills the shared GameResources with one match's textures, regions, fonts and sounds, then
 * creates a MatchScene and hands it to the caller's callback. loadMatch reads res.gameScreen and
 * res.engine, so both must already be set, and takes the two team image names from pMatch's
 * players. unloadMatch calls the camera with null, releases textures and fonts, and disposes the
 * scene, checking each for null first. The singleton keeps only the scene from its most recent
 * load.
 */
package com.ralralix.game;

import com.ralralix.util.Match;

import org.andengine.c.c_2;

public final class MatchLoader {

	private static MatchLoader instance;

	public static MatchLoader getInstance() {
		if (instance == null) instance = new MatchLoader();
		return instance;
	}

	/**
	 * Holds the scene from the latest loadMatch; unloadMatch disposes only this one and then
	 * clears it.
	 */
	private BaseScene matchScene;

	/**
	 * pSoundEnabled must be exactly 1 for sounds to load, and pOnCreateSceneCallback receives the
	 * new scene as the last step.
	 */
	public final void loadMatch(final Match pMatch, final int pSoundEnabled, final org.andengine.ui.c pOnCreateSceneCallback) {
		final GameResources res = GameResources.getInstance();
		String homeImage, awayImage;
		homeImage = pMatch.getPlayer1().getImageName();
		awayImage = pMatch.getPlayer2().getImageName();
		// An IOException from any image is rethrown unchecked, so a missing file stops the load
		// before fonts, sounds or the scene exist, while textures assigned earlier stay in their
		// fields.
		try {
			// Each texture is built from a path under gfx/ and has f() called on it before its
			// region is taken; the team images use e.b, giving the f-typed region fields, and all
			// others use e.a.
			res.homeTeamTexture = new org.andengine.opengl.c.b.a_2(res.gameScreen.h(), res.gameScreen.getAssets(), "gfx/" + homeImage, org.andengine.opengl.c.f.b);
			res.homeTeamTexture.f();
			res.homeTeamRegion = org.andengine.opengl.c.c.e.b(res.homeTeamTexture);
			res.awayTeamTexture = new org.andengine.opengl.c.b.a_2(res.gameScreen.h(), res.gameScreen.getAssets(), "gfx/" + awayImage, org.andengine.opengl.c.f.b);
			res.awayTeamTexture.f();
			res.awayTeamRegion = org.andengine.opengl.c.c.e.b(res.awayTeamTexture);
			res.ballTexture = new org.andengine.opengl.c.b.a_2(res.gameScreen.h(), res.gameScreen.getAssets(), "gfx/ball.png", org.andengine.opengl.c.f.b);
			res.ballTexture.f();
			res.ballRegion = org.andengine.opengl.c.c.e.a(res.ballTexture);
			// The last constructor argument varies: c.f.b for teams, ball and controls, c.f.d for
			// the tile, and c.f.f for the field edges and center.
			res.fieldTileTexture = new org.andengine.opengl.c.b.a_2(res.gameScreen.h(), res.gameScreen.getAssets(), "gfx/field_tile.png", org.andengine.opengl.c.f.d);
			res.fieldTileTexture.f();
			res.fieldTileRegion = org.andengine.opengl.c.c.e.a(res.fieldTileTexture);
			res.fieldLeftTexture = new org.andengine.opengl.c.b.a_2(res.gameScreen.h(), res.gameScreen.getAssets(), "gfx/field_left.png", org.andengine.opengl.c.f.f);
			res.fieldLeftTexture.f();
			res.fieldLeftRegion = org.andengine.opengl.c.c.e.a(res.fieldLeftTexture);
			res.fieldRightTexture = new org.andengine.opengl.c.b.a_2(res.gameScreen.h(), res.gameScreen.getAssets(), "gfx/field_right.png", org.andengine.opengl.c.f.f);
			res.fieldRightTexture.f();
			res.fieldRightRegion = org.andengine.opengl.c.c.e.a(res.fieldRightTexture);
			res.fieldCenterTexture = new org.andengine.opengl.c.b.a_2(res.gameScreen.h(), res.gameScreen.getAssets(), "gfx/field_center.png", org.andengine.opengl.c.f.f);
			res.fieldCenterTexture.f();
			res.fieldCenterRegion = org.andengine.opengl.c.c.e.a(res.fieldCenterTexture);
			res.controlLeftTexture = new org.andengine.opengl.c.b.a_2(res.gameScreen.h(), res.gameScreen.getAssets(), "gfx/control_left.png", org.andengine.opengl.c.f.b);
			res.controlLeftTexture.f();
			res.controlLeftRegion = org.andengine.opengl.c.c.e.a(res.controlLeftTexture);
			res.controlRightTexture = new org.andengine.opengl.c.b.a_2(res.gameScreen.h(), res.gameScreen.getAssets(), "gfx/control_right.png", org.andengine.opengl.c.f.b);
			res.controlRightTexture.f();
			res.controlRightRegion = org.andengine.opengl.c.c.e.a(res.controlRightTexture);
			res.controlUpTexture = new org.andengine.opengl.c.b.a_2(res.gameScreen.h(), res.gameScreen.getAssets(), "gfx/control_up.png", org.andengine.opengl.c.f.b);
			res.controlUpTexture.f();
			res.controlUpRegion = org.andengine.opengl.c.c.e.a(res.controlUpTexture);
		} catch (final java.io.IOException e) {
			throw new RuntimeException(e);
		}
		org.andengine.opengl.a.b.a("font/");
		// Both fonts come from font1.ttf, sized 36 and 64 with extra floats 2 and 3; each gets its
		// own texture and has c() called on it.
		res.smallFontTexture = new org.andengine.opengl.c.a.a.a_2(res.gameScreen.h(), org.andengine.opengl.c.f.f);
		res.smallFont = org.andengine.opengl.a.b.a(res.gameScreen.i(), res.smallFontTexture, res.gameScreen.getAssets(), "font1.ttf", 36f, 2f);
		res.smallFont.c();
		res.largeFontTexture = new org.andengine.opengl.c.a.a.a_2(res.gameScreen.h(), org.andengine.opengl.c.f.f);
		res.largeFont = org.andengine.opengl.a.b.a(res.gameScreen.i(), res.largeFontTexture, res.gameScreen.getAssets(), "font1.ttf", 64f, 3f);
		res.largeFont.c();

		try {
			// Only the exact value 1 loads sound; 0, 2 or any other value takes the else branch
			// and sets every sound field to null.
			if (pSoundEnabled == 1) {
				// The looping crowd track is loaded through engine.i() and has a(true) called on
				// it, while the short effects are loaded through engine.h().
				res.crowdSound = org.andengine.a.b.b.a(res.engine.i(), res.gameScreen, "mfx/crowd.ogg");
				res.crowdSound.a(true);
				res.whistleSound = org.andengine.a.c.b.a(res.engine.h(), res.gameScreen, "mfx/whistle.ogg");
				res.jumpSound = org.andengine.a.c.b.a(res.engine.h(), res.gameScreen, "mfx/jump.ogg");
				res.applauseSound = org.andengine.a.c.b.a(res.engine.h(), res.gameScreen, "mfx/applause.ogg");
				res.booSound = org.andengine.a.c.b.a(res.engine.h(), res.gameScreen, "mfx/boo.ogg");
				res.kickSound = org.andengine.a.c.b.a(res.engine.h(), res.gameScreen, "mfx/kick.ogg");
			} else {
				res.crowdSound = null;
				res.whistleSound = null;
				res.jumpSound = null;
				res.applauseSound = null;
				res.booSound = null;
				res.kickSound = null;
			}
		} catch (final java.io.IOException e) {}

		// Created last, once every resource field above has been assigned.
		matchScene = new MatchScene();
		pOnCreateSceneCallback.a(matchScene);
	}

	/**
	 * Every step checks for null, so it can run after a partial load or a second time; texture
	 * fields keep their references after g(), while the font fields and the scene are set to null.
	 */
	public final void unloadMatch() {
		final GameResources res = GameResources.getInstance();
		if (res.camera != null) res.camera.a((c_2) null);
		// The texture fields are collected into an array only to apply the same null check and g()
		// to each.
		final org.andengine.opengl.c.a_2[] textures = {
				res.homeTeamTexture, res.awayTeamTexture, res.ballTexture, res.fieldTileTexture,
				res.fieldLeftTexture, res.fieldRightTexture, res.fieldCenterTexture,
				res.controlLeftTexture, res.controlRightTexture, res.controlUpTexture
		};
		for (org.andengine.opengl.c.a_2 texture: textures) {
			if (texture != null) texture.g();
		}
		if (res.smallFontTexture != null) {
			res.smallFontTexture.g();
			res.smallFontTexture = null;
		}
		if (res.smallFont != null) {
			res.smallFont.d();
			res.smallFont = null;
		}
		if (res.largeFontTexture != null) {
			res.largeFontTexture.g();
			res.largeFontTexture = null;
		}
		if (res.largeFont != null) {
			res.largeFont.d();
			res.largeFont = null;
		}
		// Disposed after the textures and fonts are released, then cleared so a repeat call skips
		// this step.
		if (matchScene != null) {
			matchScene.disposeScene();
			matchScene = null;
		}
	}
}
