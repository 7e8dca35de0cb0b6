/*
 * Single shared holder for game-wide objects: the screen, engine, camera and the textures,
 * regions, sounds and fonts used by a match. getInstance creates the instance on first call.
 * Fields start null and are read and written directly. MatchLoader fills the match assets in
 * loadMatch and releases them in unloadMatch.
 */
package com.ralralix.game;

import com.ralralix.util.GameScreen;

public final class GameResources {

	private static GameResources instance;

	public static GameResources getInstance() {
		if (instance == null) instance = new GameResources();
		return instance;
	}

	public GameScreen gameScreen;
	public org.andengine.b.a_2 engine;
	public org.andengine.opengl.d.e vertexBufferManager;
	public org.andengine.b.a.a_2 camera;

	public org.andengine.opengl.c.a_2 fieldCenterTexture, fieldTileTexture, fieldLeftTexture, fieldRightTexture, ballTexture;
	public org.andengine.opengl.c.c.d fieldCenterRegion, fieldTileRegion, ballRegion;
	public org.andengine.opengl.c.c.f homeTeamRegion, awayTeamRegion;
	public org.andengine.opengl.c.c.d fieldLeftRegion, fieldRightRegion;
	public org.andengine.opengl.c.a_2 homeTeamTexture, awayTeamTexture, controlUpTexture, controlLeftTexture, controlRightTexture;
	public org.andengine.opengl.c.c.d controlUpRegion, controlLeftRegion, controlRightRegion;

	/**
	 * loadMatch leaves all of these null when sound is off, so every use must check for null
	 * first.
	 */
	public org.andengine.a.c.a_2	whistleSound, jumpSound, kickSound, applauseSound, booSound;
	public org.andengine.a.b.a_2 crowdSound;

	public org.andengine.opengl.a.a_2	smallFont, largeFont;
	public org.andengine.opengl.c.a_2 smallFontTexture, largeFontTexture;

}
