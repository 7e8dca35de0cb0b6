/*
 * Runs one match of a two-sided ball game on a Box2D world scaled at 32 px per unit. setMatch must
 * supply the static Match before initialize reads the game-end settings and player stats and shows
 * the intro. The first tap in a_ then builds the HUD, walls, player and ball bodies, control
 * buttons and a PhysicsUpdateHandler. controlPlayer1 turns ControlFlags into forces and
 * controlAiPlayer2 turns AiState decisions into forces, both through applyPlayerForce, while
 * beginContact and endContact track landings, stomps, goals and kicks in the shared static
 * MatchState. updateTimer checks the time or goal limit and calls endMatch, which calls e() on the
 * field objects and shows the result until a further tap finishes the screen.
 */
package com.ralralix.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.ralralix.util.Match;

import org.andengine.c.c_2;
import org.andengine.c.f.b_2;

/**
 * Diese Klasse implementiert das Spiel.
 *
 *  Umrechnung der Positionsdaten für die Box2D Physikengine:
 *  Pixel <--> Physikeinheiten (hier 32 zu 1)
 *  1M = 32px
 */
public final class MatchScene extends BaseScene implements ContactListener, org.andengine.c.c.c
{
	/**
	 * Pixels per physics unit: positions are divided by it when bodies are placed, and world
	 * centres are multiplied by it for the AI; e.g. the ball spawn x of 1792 px becomes 56 units.
	 */
	private static final float PIXEL_TO_METER = 32.0F;

	// Diese Eigenschaft enthält die Einstellungen der Spieler und den Spielstand
	private static volatile Match match;
	// Umrisse der Spielerfiguren, einmalig berechnet
	private static volatile Vector2[] shapeVertices;

	// Ebenen und Texte für die Anzeige von Spielzeit, Spielstand und Meldungen
	private org.andengine.b.a.a.a_2 hudLayer, introLayer;
	private b_2 timeText, messageText, scoreText, resultText, introText;

	private String timeLabel;

	// Physikwelt für alle vorhandenen Körper
	private org.andengine.d.a.a.e physicsWorld;

	private org.andengine.c.c.a.d backgroundSprite;
	private org.andengine.c.e.a_2 leftGoalSprite, rightGoalSprite, centerLineSprite;
	// Spielerobjekte und der Ball
	private org.andengine.c.e.b player1Sprite, player2Sprite;
	private org.andengine.c.e.a_2 ballSprite;
	/**
	 * These are null until the first tap in a_ creates them, yet controlAiPlayer2,
	 * applyPlayerForce, resetBodies and the reset helpers dereference them, so those calls are
	 * only valid once the match has started.
	 */
	volatile Body player1Body, player2Body, ballBody;

	// Hilfsvariable für die Spielzeit und das Spielende
	private long matchStartTime;
	/**
	 * Used in goal mode only: the match ends once either score reaches this value while the scores
	 * differ; it is -1 in time mode.
	 */
	private int goalLimit;
	/**
	 * Seconds of play in time mode, or -1 in goal mode; initialize sets exactly one of the two
	 * limits to -1, and isGoalMode tests this field alone.
	 */
	private int timeLimit;
	// 4 = Intro, 1 = Spiel läuft, 3 = Zeit abgelaufen bei Gleichstand, 2 = Spielende
	private volatile int matchState;

	// Flags für den Spielablauf, die mehrere Methoden betreffen
	private volatile boolean goalScored;
	/**
	 * 0 when unset, 1 after the ball struck the left wall at or above the 307.2 threshold in
	 * beginContact, 2 for the right wall; it is cleared via resetWallHitSide.
	 */
	private volatile int wallHitSide;
	volatile int updateCount;

	// Merker, welche Kollisionsobjekte beteiligt sind
	private volatile Fixture fixtureA, fixtureB;
	// Angezeigte Meldung: 1 = Tor, 2 = Ball an der Wand über dem Tor
	volatile int statusMessage;
	volatile long statusTime;

	/**
	 * Must run before initialize, which reads both players' stats from this static field, and
	 * before the match ends, since the scores are read from it.
	 */
	public static void setMatch(final Match match)
	{
		MatchScene.match = match;
	}

	@Override
	public void initialize()
	{
		// Spielende nach Zeit oder nach Anzahl der Tore
		if (screen.getSetting("setting_game_end", screen.loadString(9)).equals("time"))
		{
			// Time mode: goalLimit -1 disables the goal check, and an unparsable time setting
			// falls back to 120 seconds.
			goalLimit = -1;
			try
			{
				timeLimit = Integer.parseInt(screen.getSetting("setting_game_time", screen.loadString(7)));
			}
			catch (Exception e)
			{
				timeLimit = 120;
			}
		}
		else
		{
			// Goal mode: an unparsable goal setting falls back to 5, and timeLimit -1 selects the
			// counting-up clock in updateTimer.
			try
			{
				goalLimit = Integer.parseInt(screen.getSetting("setting_game_goals", screen.loadString(8)));
			}
			catch (Exception e)
			{
				goalLimit = 5;
			}
			timeLimit = -1;
		}
		// State 4 only waits for the first tap; no physics world, body or HUD text exists until a_
		// handles it.
		matchState = 4;

		backgroundSprite = new org.andengine.c.c.a.d(resources.fieldTileRegion, vertexBufferManager);
		this.a(backgroundSprite);

		leftGoalSprite = new org.andengine.c.e.a_2(256f, 256f, resources.fieldLeftRegion, vertexBufferManager);
		leftGoalSprite.f();

		rightGoalSprite = new org.andengine.c.e.a_2(3328f, 256f, resources.fieldRightRegion, vertexBufferManager);
		rightGoalSprite.f();

		centerLineSprite = new org.andengine.c.e.a_2(1792f, 256f, resources.fieldCenterRegion, vertexBufferManager);
		centerLineSprite.f();

		// Player stats are copied into the static MatchState so that applyPlayerForce reads plain
		// fields on every step.
		MatchState.player1Speed = match.getPlayer1().getSpeed();
		MatchState.player1Jump = match.getPlayer1().getJump();
		MatchState.player1Acceleration = match.getPlayer1().getAcceleration();
		MatchState.player2Speed = match.getPlayer2().getSpeed();
		MatchState.player2Jump = match.getPlayer2().getJump();
		MatchState.player2Acceleration = match.getPlayer2().getAcceleration();

		TextStrings.goalText = screen.loadString(2);
		TextStrings.missText = screen.loadString(3);
		TextStrings.exitText = screen.loadString(4);
		TextStrings.loseText = screen.loadString(5);
		TextStrings.winText = screen.loadString(6);
		TextStrings.introText = screen.loadString(10);

		// Intro-Text anzeigen, bis der Benutzer das Spiel antippt und startet
		this.introLayer = new org.andengine.b.a.a.a_2();
		introText = new b_2(resources.smallFont, TextStrings.placeholder(5), new org.andengine.c.f.c(org.andengine.e.a.a.a_2.CENTER), vertexBufferManager);
		introText.r();
		alignText(introText, TextStrings.introText, 427.0F, 170.0F, 2, 1);
		introLayer.b(introText);
		camera.a(this.introLayer);
		// a_ calls a(null) when the match starts and endMatch calls a(this) again, so this pairing
		// brackets the intro and the result screen, which are the states in which a tap is acted
		// on.
		a((org.andengine.c.c.c) this);

		org.andengine.a.b.a_2 music = resources.crowdSound;
		if (music != null && !music.a()) music.e();
	}

	/**
	 * Maps ControlFlags to player 1 forces: flag 1 pushes left and takes precedence over flag 2,
	 * which pushes right, and flag 4 adds an upward force of 280000 either with a direction or
	 * alone. With no flag set, no force is applied and the body keeps moving under physics.
	 */
	synchronized void controlPlayer1()
	{
		if(ControlFlags.hasFlags(1))
			if(ControlFlags.hasFlags(4))
				applyPlayerForce(1, -1900, 280000);
			else applyPlayerForce(1, -1900, 0);
		else if(ControlFlags.hasFlags(2))
			if(ControlFlags.hasFlags(4))
				applyPlayerForce(1, 1900, 280000);
			else applyPlayerForce(1, 1900, 0);
		else if(ControlFlags.hasFlags(4))
			applyPlayerForce(1, 0, 280000);
	}

	/**
	 * Drives player 2. While airborne it keeps pushing in its facing direction, and
	 * applyPlayerForce drops any jump force anyway; on the ground it re-decides from fresh
	 * positions on every call.
	 */
	synchronized void controlAiPlayer2()
	{
		if(MatchState.player2Airborne) // in der Luft in Blickrichtung weiterlaufen
			if(MatchState.player2FacingLeft)
				applyPlayerForce(2, -1900, 0);
			else applyPlayerForce(2, 1900, 0);
		else
		{
			// Am Boden neue Entscheidungen treffen
			AiState.ballX = ballBody.getWorldCenter().x * PIXEL_TO_METER;
			// Positions are converted from units to pixels so the pixel thresholds below (160,
			// 170, 90) apply; only player 1's x is needed.
			AiState.ballY = ballBody.getWorldCenter().y * PIXEL_TO_METER;
			AiState.aiX = player2Body.getWorldCenter().x * PIXEL_TO_METER;
			AiState.aiY = player2Body.getWorldCenter().y * PIXEL_TO_METER;
			AiState.playerX = player1Body.getWorldCenter().x * PIXEL_TO_METER;
			// Entscheidung: über den Gegner springen
			AiState.jumpOverLeft = AiState.playerX < AiState.aiX && AiState.playerX > AiState.aiX - 160.0F && AiState.playerX > AiState.ballX;
			// The AI jumps over player 1 when he stands within 160 px on the side it is heading
			// and the ball lies beyond him; e.g. AI at 2000, player at 1900 and ball at 1800 make
			// jumpOverLeft true.
			AiState.jumpOverRight = AiState.playerX > AiState.aiX && AiState.playerX < AiState.aiX + 160.0F && AiState.playerX < AiState.ballX;
			// Entscheidung: Hochspringen
			AiState.jumpForBall = Math.abs(AiState.ballX - AiState.aiX) < 170.0F && AiState.ballY < AiState.aiY && ballBody.getLinearVelocity().y < 0;
			// Entscheidung: auf den Ball warten
			AiState.waitForBall = Math.abs(AiState.ballX - AiState.aiX) < 90.0F && AiState.ballY > AiState.aiY && ballBody.getLinearVelocity().y < 0;
			// jumpForBall needs the ball within 170 px, lower than the AI's centre and falling;
			// waitForBall needs it within 90 px, higher and falling. The AI pushes toward the
			// ball's x. In the right branch either jumpForBall or jumpOverRight triggers a jump,
			// in the left branch only jumpOverLeft does, and waitForBall only cancels the leftward
			// push.
			if(AiState.ballX > AiState.aiX) applyPlayerForce(2, 1900, AiState.jumpForBall || AiState.jumpOverRight ? 280000 : 0);
			else applyPlayerForce(2, AiState.waitForBall ? 0 : - 1900, AiState.jumpOverLeft ? 280000 : 0);
		}
	}

	/**
	 * Shared helper for every effect sound: a null sound is skipped, and e() is called only when
	 * j() is true and a() is false.
	 */
	private static void playIfIdle(final org.andengine.a.c.a_2 sound)
	{
		if (sound != null && sound.j() && !sound.a()) sound.e();
	}

	// Bewegt einen Spieler und begrenzt seine Geschwindigkeit
	private synchronized void applyPlayerForce(final int player, float forceX, float forceY)
	{
		// A player value other than 1 or 2 skips both branches, and the facing update at the end
		// does nothing for it either.
		if (player == 1)
		{
			if (MatchState.player1Airborne)
			{
				// In the air, horizontal force is scaled by 1.4 and the jump force is dropped, so
				// a player can jump again only after beginContact registers ground contact.
				forceX *= 1.4F;
				forceY = 0.0F;
			}
			forceX *= MatchState.player1Acceleration;
			// Vertical force is jump × acceleration × forceY; e.g. acceleration 1.0 and jump 1.0
			// give 280000 upward, while a zero forceY gives none.
			final float jumpForce = MatchState.player1Acceleration * forceY;
			player1Body.applyForce(MatchState.player1Force.set(forceX, MatchState.player1Jump * jumpForce), player1Body.getWorldCenter(), true);
			// Any positive jump force sets Airborne at once, before the body has left the ground,
			// which also blocks a repeated jump on the next call.
			if (jumpForce > 0.0F)
			{
				MatchState.player1Airborne = true;
				playIfIdle(resources.jumpSound);
			}
			// Horizontal cap: 14 units per second times the speed stat, times 1.1333333 in the
			// air; e.g. speed 1.0 gives 14 on the ground and about 15.87 airborne.
			MatchState.player1MaxSpeed = 14.0F * MatchState.player1Speed;
			if (MatchState.player1Airborne) MatchState.player1MaxSpeed = MatchState.player1MaxSpeed * 1.1333333F;
			synchronized (MatchState.player1Velocity)
			{
				// The body's velocity is clamped to ±max in x and to jump × 14.5 upward, then
				// written back; downward speed is not clamped, so falls are not slowed.
				MatchState.player1Velocity = player1Body.getLinearVelocity();
				if (MatchState.player1Velocity.x > MatchState.player1MaxSpeed)
					MatchState.player1Velocity.set(MatchState.player1MaxSpeed, MatchState.player1Velocity.y);
				else if (MatchState.player1Velocity.x < -MatchState.player1MaxSpeed)
					MatchState.player1Velocity.set(-MatchState.player1MaxSpeed, MatchState.player1Velocity.y);
				if (MatchState.player1Velocity.y > MatchState.player1Jump * 14.5F)
					MatchState.player1Velocity.set(MatchState.player1Velocity.x, MatchState.player1Jump * 14.5F);
				player1Body.setLinearVelocity(MatchState.player1Velocity);
			}
		}
		else if (player == 2)
		{
			// Same steps as for player 1, using the player 2 stats and state fields.
			if (MatchState.player2Airborne)
			{
				forceX *= 1.4F;
				forceY = 0.0F;
			}
			forceX *= MatchState.player2Acceleration;
			final float jumpForce = MatchState.player2Acceleration * forceY;
			player2Body.applyForce(MatchState.player2Force.set(forceX, MatchState.player2Jump * jumpForce), player2Body.getWorldCenter(), true);
			if (jumpForce > 0.0F)
			{
				MatchState.player2Airborne = true;
				playIfIdle(resources.jumpSound);
			}
			MatchState.player2MaxSpeed = 14.0F * MatchState.player2Speed;
			if (MatchState.player2Airborne) MatchState.player2MaxSpeed = MatchState.player2MaxSpeed * 1.1333333F;
			synchronized (MatchState.player2Velocity)
			{
				MatchState.player2Velocity = player2Body.getLinearVelocity();
				if (MatchState.player2Velocity.x > MatchState.player2MaxSpeed)
					MatchState.player2Velocity.set(MatchState.player2MaxSpeed, MatchState.player2Velocity.y);
				else if (MatchState.player2Velocity.x < -MatchState.player2MaxSpeed)
					MatchState.player2Velocity.set(-MatchState.player2MaxSpeed, MatchState.player2Velocity.y);
				if (MatchState.player2Velocity.y > MatchState.player2Jump * 14.5F)
					MatchState.player2Velocity.set(MatchState.player2Velocity.x, MatchState.player2Jump * 14.5F);
				player2Body.setLinearVelocity(MatchState.player2Velocity);
			}
		}
		// forceX already includes the air factor and the acceleration. Only magnitudes above 1
		// turn the sprite, so a pure jump or a waiting AI keeps its facing; negative x turns it
		// left (1), positive x right (2).
		if (forceX > 1.0F) setPlayerFrame(player, 2);
		else if (forceX < -1.0F) setPlayerFrame(player, 1);
	}

	final void updateTimer()
	{
		long seconds;
		// Goal mode counts up from matchStartTime; time mode counts down from timeLimit, e.g. a
		// limit of 120 after 130 s gives -10, which triggers the end checks below.
		final boolean goalMode = isGoalMode();
		if (goalMode) // Spielart Tore: Spielzeit auf
			seconds = (System.currentTimeMillis() - matchStartTime) / 1000;
		else // Spielart Spielzeit: Spielzeit ab
			seconds = timeLimit - (System.currentTimeMillis() - matchStartTime) / 1000;
		// Each name is padded to at least 3 characters and each score to two digits, e.g. 'Ann 03'
		// over 'Bob 01'; once state 2 shows the result, the HUD is no longer rewritten.
		if (matchState != 2)
			alignText(scoreText, String.format("%1$3s %3$02d\n%2$3s %4$02d", match.getPlayer1().getName(), match.getPlayer2().getName(), match.getScore1(), match.getScore2()),
					  838.0F, 496.0F, 3, 1);
		// Seconds go negative only in time mode after the limit. A draw shows loadString(1) and
		// sets state 3; a later call that finds the scores unequal shows 00:00 and ends the match.
		if (seconds >= 0)
			timeLabel = String.format("%1$02d:%2$02d", (int) seconds / 60, seconds % 60);
		else if (match.getScore1() == match.getScore2())
		{
			timeLabel = screen.loadString(1);
			matchState = 3;
		}
		else
		{
			timeLabel = String.format("%1$02d:%2$02d", 0, 0);
			endMatch();
		}
		if (matchState != 2) alignText(timeText, timeLabel, 16.0F, 496.0F, 1, 1);
		// In goal mode the match ends as soon as either score reaches goalLimit; equal scores are
		// skipped by the outer check.
		if (goalMode && match.getScore1() != match.getScore2())
		{
			if ((match.getScore1() >= goalLimit || match.getScore2() >= goalLimit)) endMatch();
		}
	}

	@Override
	public void disposeScene()
	{
		// The world exists only after the first tap, and nulling it makes a repeated dispose skip
		// this block.
		if (physicsWorld != null)
		{
			b(physicsWorld);
			physicsWorld.a();
			physicsWorld = null;
		}
		// Sprites and buttons that were never created are null and skipped; ControlButtons is
		// static, so the buttons disposed are the ones this scene created last.
		final org.andengine.c.e.a_2[] sprites = {player1Sprite, player2Sprite, ballSprite, leftGoalSprite, centerLineSprite, rightGoalSprite, ControlButtons.leftButton, ControlButtons.rightButton, ControlButtons.actionButton};
		for (org.andengine.c.e.a_2 sprite : sprites)
		{
			if (sprite != null)
			{
				sprite.s();
				sprite.w();
			}
		}
		// Failures from the scene's own s() and w() are printed and swallowed, so disposal does
		// not throw.
		try
		{
			s();
			w();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// Definiere Positionen von Spielfigur, Gegner , Ball
	private static float[] getSpawnPosition(final int entityId)
	{
		// Pixel start positions: id 1 is player 1, 2 is player 2 and 3 is the ball. The players
		// stand 190 px left and right of the ball's x of 1792, which is also the centre of the
		// 3584 px ground; any other id gives (0, 0).
		switch (entityId)
		{
		    case 1:
		        return new float[]{1602, 256};
		    case 2:
		        return new float[]{1982, 256};
		    case 3:
		        return new float[]{1792, 435.2f};
		    default:
		        return new float[2];
		}
	}

	// Definiere Positionen von Spielfigur, Gegner , Ball, beim Anstoss
	private static float[] getKickoffPosition(final int entityId, final int forPlayer)
	{
		// Kickoff positions: the players go to opposite ends at x 244 and 3340. Only the ball
		// depends on forPlayer: it is placed at 427 for player 1 and at 3157 otherwise, 330 px
		// inside each side wall.
		switch (entityId)
		{
		    case 1:
		        return new float[]{244, 256};
		    case 2:
		        return new float[]{3340, 256};
		    case 3:
		        return new float[]{forPlayer == 1 ? 427 : 3157, 435.2f};
		    default:
		        return new float[2];
		}
	}

	// Setze Bewegungsenergie zurück
	final void resetBodies()
	{
		// Zeroes all motion and restores the default facing, frame 0 right for player 1 and frame
		// 1 left for player 2, keeping the FacingLeft flags in step for setPlayerFrame. The
		// Airborne and Stomped flags are left untouched.
		player1Body.setLinearVelocity(0, 0);
		player1Sprite.a(0);
		MatchState.player1FacingLeft = false;
		player2Body.setLinearVelocity(0, 0);
		player2Sprite.a(1);
		MatchState.player2FacingLeft = true;
		ballBody.setLinearVelocity(0, 0);
		ballBody.setAngularVelocity(0);
	}

	static void clearStatusMessage(final MatchScene scene)
	{
		// 0 makes updateStatusText clear the message line.
		scene.statusMessage = 0;
	}

	// Setzt Spieler und Ball auf die Startpositionen zurück
	static void resetPositions(final MatchScene scene)
	{
		scene.resetBodies();

		// Spawn pixels are converted to units before the transform, e.g. the ball lands at 1792/32
		// = 56 and 435.2/32 = 13.6, with angle 0.
		float[] positions = MatchScene.getSpawnPosition(1);
		scene.player1Body.setTransform(positions[0] / PIXEL_TO_METER, positions[1] / PIXEL_TO_METER, 0);

		positions = MatchScene.getSpawnPosition(2);
		scene.player2Body.setTransform(positions[0] / PIXEL_TO_METER, positions[1] / PIXEL_TO_METER, 0);

		positions = MatchScene.getSpawnPosition(3);
		scene.ballBody.setTransform(positions[0] / PIXEL_TO_METER, positions[1] / PIXEL_TO_METER, 0);

		playIfIdle(scene.resources.whistleSound);
	}

	// Setzt Spieler und Ball auf die Anstoßpositionen zurück
	static void resetForKickoff(final MatchScene scene, final int forPlayer)
	{
		scene.resetBodies();

		// forPlayer affects only the ball; e.g. forPlayer 1 places it at 427/32 ≈ 13.34 units.
		float[] positions = MatchScene.getKickoffPosition(1, forPlayer);
		scene.player1Body.setTransform(positions[0] / PIXEL_TO_METER, positions[1] / PIXEL_TO_METER, 0);

		positions = MatchScene.getKickoffPosition(2, forPlayer);
		scene.player2Body.setTransform(positions[0] / PIXEL_TO_METER, positions[1] / PIXEL_TO_METER, 0);

		positions = MatchScene.getKickoffPosition(3, forPlayer);
		scene.ballBody.setTransform(positions[0] / PIXEL_TO_METER, positions[1] / PIXEL_TO_METER, 0);

		playIfIdle(scene.resources.whistleSound);
	}

	// Definiere Spielerkörper mit vorberechnetem Umriss
	private static Body createPlayerBody(final org.andengine.d.a.a.e physicsWorld, final c_2 sprite,
										 final BodyType type, final FixtureDef fixtureDef)
	{
		final float width = sprite.l() / PIXEL_TO_METER,
					height = sprite.n() / PIXEL_TO_METER;
		// The six outline vertices are fractions of the first sprite's size, computed once and
		// cached in a static field. Both players and every later match reuse that outline, even if
		// a later sprite has a different size.
		if (shapeVertices == null) // Passe Hitbox anhand der Skizze an
			shapeVertices = new Vector2[]{new Vector2(width * -0.44792f, height * -0.02344f),
										  new Vector2(width * 0.01562f, height * -0.49219f),
										  new Vector2(width * 0.47396f, height * -0.02344f),
										  new Vector2(width * 0.39062f, height * 0.32031f),
										  new Vector2(width * -0.01562f, height * 0.48828f),
										  new Vector2(width * -0.45833f, height * 0.29297f)};

		// Dem Körper die Eigenschaften des Sprites verabreichen und platzieren
		final BodyDef def = new BodyDef();
		def.type = type;
		final float[] coordinates = sprite.t();
		def.position.x = coordinates[0] / PIXEL_TO_METER;
		def.position.y = coordinates[1] / PIXEL_TO_METER;
		final Body player = physicsWorld.a(def);
		// Umrisslinie anlegen, die Hitbox-Eigenschaften belegen und die Shape entsorgen
		final PolygonShape figure = new PolygonShape();
		figure.set(shapeVertices);
		// The caller's FixtureDef is modified to carry this shape.
		fixtureDef.shape = figure;
		player.createFixture(fixtureDef);
		// Box2D copies the shape into the fixture, so the native shape is released right after
		// createFixture; createBallBody does the same.
		figure.dispose();
		return player;
	}

	private boolean isGoalMode()
	{
		return timeLimit == -1;
	}

	final void updateStatusText()
	{
		// Bei Endanzeige abbrechen
		if (matchState == 2) return;
		String message = "";
		// 1 shows the goal text and 2 the wall-hit text; any other value, including 0 after
		// clearStatusMessage, writes an empty message.
		if (statusMessage == 1) message = TextStrings.goalText;
		else if (statusMessage == 2) message = TextStrings.missText;
		alignText(messageText, message, 427.0F, 496.0F, 2, 1);
	}

	private void endMatch()
	{
		// Alle Spielobjekte verstecken und das Ergebnis anzeigen
		if (matchState == 2) return;
		// The guard turns calls repeated by updateTimer after the end into no-ops; state 2 also
		// stops updateTimer and updateStatusText from writing the HUD.
		matchState = 2;
		if (match.getScore1() <= match.getScore2())
		{
			match.getScore2();
			match.getScore1();
		}
		if (screen != null) screen.onMatchFinished();
		player1Sprite.e();
		player2Sprite.e();
		ballSprite.e();
		leftGoalSprite.e();
		centerLineSprite.e();
		rightGoalSprite.e();
		ControlButtons.leftButton.e();
		ControlButtons.rightButton.e();
		ControlButtons.actionButton.e();
		timeText.e();
		scoreText.e();
		// Player 1's result counts as a win only with strictly more goals; equal scores show the
		// losing text and play the boo sound.
		synchronized(messageText)
		{
			// Spielergebnis anzeigen
			if(match.getScore1() > match.getScore2())
			{
				playIfIdle(resources.applauseSound);
				showResult(true);
			}
			else
			{
				playIfIdle(resources.booSound);
				showResult(false);
			}
		}
		// The exit text takes the spot the intro text used, and it stays until a tap in state 2
		// reaches a_.
		alignText(resultText, TextStrings.exitText, 427.0F, 170.0F, 2, 1);
		a((org.andengine.c.c.c) this);
		g();
	}

	private void showResult(final boolean wonMatch)
	{
		alignText(messageText, wonMatch ? TextStrings.winText : TextStrings.loseText, 427.0F, 341.0F, 2, 3);
	}

	// Dreht die Spielfigur in Laufrichtung: 1 = links, 2 = rechts
	private void setPlayerFrame(int side, int direction)
    {
        // Frames 0 and 1 are the right- and left-facing images, and 2 and 3 are the stomped ones
        // set in beginContact. The frame only changes when the requested direction differs from
        // the stored facing, so a stomped frame stays until the player turns.
        if (side == 1)
        {
            if (MatchState.player1FacingLeft && direction == 2)
            {
                player1Sprite.a(0);
                MatchState.player1FacingLeft = false;
            }
            else if (!MatchState.player1FacingLeft && direction == 1)
            {
                player1Sprite.a(1);
                MatchState.player1FacingLeft = true;
            }
        }
        else if (side == 2)
        {
            if (MatchState.player2FacingLeft && direction == 2)
            {
                player2Sprite.a(0);
                MatchState.player2FacingLeft = false;
            }
            else if (!MatchState.player2FacingLeft && direction == 1)
            {
                player2Sprite.a(1);
                MatchState.player2FacingLeft = true;
            }
        }
    }

	/**
	 * The first tap in state 4 builds the whole match once and switches to state 1. A tap in state
	 * 2 for which touchEvent.f() holds finishes the screen, and taps in states 1 and 3 do nothing.
	 * Every tap is reported as handled.
	 */
	@Override
	public boolean a_(final org.andengine.input.a.a_2 touchEvent)
	{
		// Erste Berührung startet das Spiel, nach Spielende schließt sie die Szene
		if (matchState == 4)
		{
			matchState = 1;
			a((org.andengine.c.c.c) null);
			// Intro-Text entfernen
			camera.a((org.andengine.b.a.a.a_2) null);
			introLayer.e();
			if (introText != null)
			{
				introText.s();
				introText.w();
			}
			introLayer.s();
			introLayer.w();
			introLayer = null;

			// Set before updateTimer below, so the clock starts at zero.
			matchStartTime = System.currentTimeMillis();
			// Erzeuge die Statusanzeige
			hudLayer = new org.andengine.b.a.a.a_2();
			timeText = new b_2(resources.smallFont,
										  TextStrings.placeholder(2), new org.andengine.c.f.c(org.andengine.e.a.a.a_2.LEFT), vertexBufferManager);
			messageText = new b_2(resources.largeFont,
												  TextStrings.placeholder(3), new org.andengine.c.f.c(
					org.andengine.e.a.a.a_2.CENTER), vertexBufferManager);
			scoreText = new b_2(resources.smallFont,
											  TextStrings.placeholder(1), new org.andengine.c.f.c(
					org.andengine.e.a.a.a_2.RIGHT), vertexBufferManager);
			resultText = new b_2(resources.smallFont,
												  TextStrings.placeholder(4), new org.andengine.c.f.c(
					org.andengine.e.a.a.a_2.CENTER), vertexBufferManager);
			// updateTimer and updateStatusText write into the texts created just above, so they
			// must follow these constructors.
			updateTimer();
			updateStatusText();
			alignText(resultText, "", 427.0F, 170.0F, 2, 1);
			hudLayer.b(timeText);
			hudLayer.b(messageText);
			hudLayer.b(scoreText);
			hudLayer.b(resultText);
			camera.a(hudLayer);

			// Physikwelt mit Schwerkraft anlegen
			physicsWorld = new org.andengine.d.a.a.a_2(new Vector2(0, -28));
			physicsWorld.b();
			a(physicsWorld);
			physicsWorld.a(this);

			// Boden und Seitenwände
			final org.andengine.c.b.a_2 groundWall = new org.andengine.c.b.a_2(1792, 103, 3584, 50, vertexBufferManager),
					leftWall = new org.andengine.c.b.a_2(97, 1024, 50, 2048, vertexBufferManager),
					rightWall = new org.andengine.c.b.a_2(3487, 1024, 50, 2048, vertexBufferManager);

			final Body groundBody = org.andengine.d.a.a.d.a(physicsWorld, groundWall, BodyType.StaticBody, FixtureDefs.getWallFixture());
			// These user-data strings are what collidesBetween compares in beginContact and
			// endContact; changing one stops the matching landings, goals or kicks from being
			// detected.
			groundBody.setUserData("body_type_wall_ground");
			groundWall.e();
			groundWall.a(groundBody);
			final Body leftBody = org.andengine.d.a.a.d.a(physicsWorld, leftWall, BodyType.StaticBody, FixtureDefs.getWallFixture());
			leftBody.setUserData("body_type_wall_left");
			leftWall.e();
			leftWall.a(leftBody);
			final Body rightBody = org.andengine.d.a.a.d.a(physicsWorld, rightWall, BodyType.StaticBody, FixtureDefs.getWallFixture());
			rightBody.setUserData("body_type_wall_right");
			rightWall.e();
			rightWall.a(rightBody);

			b(groundWall);
			b(leftWall);
			b(rightWall);
			b(leftGoalSprite);
			b(rightGoalSprite);
			b(centerLineSprite);

			// Setup the first player sprite
			float[] positions = MatchScene.getSpawnPosition(1);
			player1Sprite = new org.andengine.c.e.b(positions[0], positions[1], resources.homeTeamRegion, vertexBufferManager);
			player1Body = MatchScene
					.createPlayerBody(physicsWorld, player1Sprite, BodyType.DynamicBody, FixtureDefs.getPlayerFixture());
			// Fixed rotation keeps the polygon upright, and bullet mode gives fast bodies
			// continuous collision so they don't pass through walls between steps.
			player1Body.setFixedRotation(true);
			player1Body.setUserData("body_type_player_1");
			player1Body.setBullet(true);
			physicsWorld.a(new org.andengine.d.a.a.b(player1Sprite, player1Body, false));
			player1Sprite.a(player1Body);
			// Frame 0 faces right, matching player1FacingLeft = false below; player 2 starts with
			// frame 1, facing left.
			player1Sprite.a(0);
			player1Sprite.f();
			MatchState.player1FacingLeft = false;

			// Setup the second player sprite
			positions = MatchScene.getSpawnPosition(2);
			player2Sprite = new org.andengine.c.e.b(positions[0], positions[1], resources.awayTeamRegion, vertexBufferManager);
			player2Body = MatchScene
					.createPlayerBody(physicsWorld, player2Sprite, BodyType.DynamicBody, FixtureDefs.getPlayerFixture());
			player2Body.setFixedRotation(true);
			player2Body.setUserData("body_type_player_2");
			player2Body.setBullet(true);
			physicsWorld.a(new org.andengine.d.a.a.b(player2Sprite, player2Body, false));
			player2Sprite.a(player2Body);
			player2Sprite.a(1);
			player2Sprite.f();
			MatchState.player2FacingLeft = true;

			// Setup the soccer ball sprite
			positions = MatchScene.getSpawnPosition(3);
			ballSprite = new org.andengine.c.e.a_2(positions[0], positions[1], resources.ballRegion, vertexBufferManager);
			ballBody = MatchScene
					.createBallBody(physicsWorld, ballSprite, BodyType.DynamicBody, FixtureDefs.getBallFixture());
			ballBody.setUserData("body_type_ball");
			// Linear damping of 0.35 gradually slows the ball; unlike the players, the ball is
			// free to rotate.
			ballBody.setLinearDamping(0.35F);
			ballBody.setBullet(true);
			physicsWorld.a(new org.andengine.d.a.a.b(ballSprite, ballBody, true));
			ballSprite.a(ballBody);

			b(player1Sprite);
			b(player2Sprite);
			b(ballSprite);
			// Bereite die Buttons vor
			final float buttonWidth = resources.controlLeftRegion.b(),
					actionButtonWidth = resources.controlUpRegion.b(), buttonHeight = resources.controlLeftRegion.c();
			// Buttons are placed by half their size from the bottom-left: the left button at half
			// a width, the right button at 12 + 1.5 widths, and the action button at 854 minus
			// half its width.
			ControlButtons.leftButton = new LeftButton(this, buttonWidth * 0.5f,
																			buttonHeight * 0.5f, resources.controlLeftRegion, vertexBufferManager);
			hudLayer.a((org.andengine.c.c.d) ControlButtons.leftButton);
			hudLayer.b(ControlButtons.leftButton);
			ControlButtons.rightButton = new RightButton(this, 12.0F + 1.5F * buttonWidth, buttonHeight * 0.5f,
																   resources.controlRightRegion, vertexBufferManager);
			hudLayer.a((org.andengine.c.c.d) ControlButtons.rightButton);
			hudLayer.b(ControlButtons.rightButton);
			ControlButtons.actionButton = new ActionButton(this, 854.0F - actionButtonWidth / 2.0F, buttonHeight / 2.0F, resources.controlUpRegion, vertexBufferManager);
			hudLayer.a((org.andengine.c.c.d) ControlButtons.actionButton);
			hudLayer.b(ControlButtons.actionButton);
			hudLayer.a(new ResetButtonsListener(this));
			a(new PhysicsUpdateHandler(this));
			camera.b();
			camera.a();
			camera.a(ballSprite);
			playIfIdle(resources.whistleSound);
		}
		else if (matchState == 2 && screen != null && touchEvent.f()) screen.finish();
		return true;
	}

	/**
	 * Static wrappers let other classes in the package clear the flags through the synchronized
	 * setters; resetWallHitSide does the same for the wall side.
	 */
	static void resetGoalState(final MatchScene scene)
	{
		scene.setGoalScored(false);
	}

	private synchronized void setGoalScored(final boolean scored)
	{
		goalScored = scored;
	}

	synchronized boolean isGoalScored()
	{
		return goalScored;
	}

	static void resetWallHitSide(final MatchScene scene)
	{
		scene.setWallHitSide(0);
	}

	private synchronized void setWallHitSide(final int side)
	{
		wallHitSide = side;
	}

	synchronized int getWallHitSide()
	{
		return wallHitSide;
	}

	// Prüft, ob die beiden Fixtures zu den angegebenen Körpern gehören, in beliebiger Reihenfolge
	synchronized private boolean collidesBetween(final Fixture fixtureA, final Fixture fixtureB, final String bodyType1, final String bodyType2)
	{
		// Matches the two user-data strings in either order; a body without user data never
		// matches.
		return fixtureA.getBody().getUserData() != null && fixtureB.getBody().getUserData() != null && (
				fixtureA.getBody().getUserData().equals(bodyType1) && fixtureB.getBody().getUserData().equals(bodyType2) || fixtureA
						.getBody().getUserData()
						.equals(bodyType2) && fixtureB
													 .getBody().getUserData().equals(bodyType1));
	}

	@Override
	public final void beginContact(final Contact contact)
	{
		// The fixtures are stored in fields and overwritten by each contact callback.
		fixtureA = contact.getFixtureA();
		fixtureB = contact.getFixtureB();
		// The chain is else-if, so one contact triggers at most one case. Only contact with the
		// ground clears Airborne, so a player resting on the other player or on the ball still
		// counts as airborne and cannot jump.
		if(collidesBetween(fixtureA, fixtureB, "body_type_player_1", "body_type_wall_ground")) MatchState.player1Airborne = false;
		else if(collidesBetween(fixtureA, fixtureB, "body_type_player_2", "body_type_wall_ground")) MatchState.player2Airborne = false;
		else if(collidesBetween(fixtureA, fixtureB, "body_type_player_1", "body_type_player_2"))
		{
			// Der untere Spieler zeigt das gedrückte Bild
			if ((player1Sprite.k() > (player2Sprite.k() + player2Sprite.n() / 2)))
			{
				// Player 2 counts as the lower one when player1Sprite.k() exceeds
				// player2Sprite.k() by more than half of player2Sprite.n(). The stomped frame is 3
				// when facing left and 2 otherwise, and endContact restores 1 or 0.
				player2Sprite.a(MatchState.player2FacingLeft ? 3 : 2);
				MatchState.player2Stomped = true;
			}
			else if ((player2Sprite.k() > player1Sprite.k() + player1Sprite.n() / 2))
			{
				player1Sprite.a(MatchState.player1FacingLeft ? 3 : 2);
				MatchState.player1Stomped = true;
			}
		}
		else if(collidesBetween(fixtureA, fixtureB, "body_type_ball", "body_type_wall_left"))
		{
			// Unterhalb der Torlatte zählt der Treffer als Tor
			if(ballSprite.k() < 307.2F)
			{
				// Only a wall contact with ballSprite.k() below 307.2 scores; at 307.2 or above
				// the contact counts as a hit above the goal instead.
				match.addGoals(0, 1);
				setGoalScored(true);
				setStatusMessage(1);
			}
			else
			{
				// Above the threshold nothing is scored; the wall side is recorded for
				// getWallHitSide and the miss text is shown.
				setWallHitSide(1);
				setStatusMessage(2);
			}
		}
		else if(collidesBetween(fixtureA, fixtureB, "body_type_ball", "body_type_wall_right"))
		{
			if(ballSprite.k() < 307.2F)
			{
				match.addGoals(1, 0);
				setGoalScored(true);
				setStatusMessage(1);
			}
			else
			{
				setWallHitSide(2);
				setStatusMessage(2);
			}
		}
	}

	private void setStatusMessage(int message)
	{
		statusMessage = message;
		// Each new message, goal or miss, replaces the previous one and resets statusTime to
		// Long.MAX_VALUE.
		statusTime = Long.MAX_VALUE;
	}

	@Override
	public final void endContact(final Contact contact)
	{
		fixtureA = contact.getFixtureA();
		fixtureB = contact.getFixtureB();
		// When the players separate, any stomped player gets back the normal frame for his facing
		// and the method returns, so the ball checks below don't run for this contact.
		if (collidesBetween(fixtureA, fixtureB, "body_type_player_1", "body_type_player_2"))
		{
			if (MatchState.player1Stomped)
			{
				player1Sprite.a((MatchState.player1FacingLeft ? 1 : 0));
				MatchState.player1Stomped = false;
			}

			if (MatchState.player2Stomped)
			{
                player2Sprite.a((MatchState.player2FacingLeft ? 1 : 0));
                MatchState.player2Stomped = false;
            }

			return;
		}

		if (collidesBetween(fixtureA, fixtureB, "body_type_ball", "body_type_player_1"))
		{
			// Parting from a grounded player sets PhysicsVectors.forceVector upward: 2800 when the
			// ball centre is below 6.65 units (212.8 px), otherwise 980. An airborne player leaves
			// it unchanged, and the kick sound plays either way.
			if(!MatchState.player1Airborne)
				PhysicsVectors.forceVector.set(0.0F, ballBody.getWorldCenter().y < 6.65f ? 2800.0F : 980.0F);
			playIfIdle(resources.kickSound);
		}
		else if(collidesBetween(fixtureA, fixtureB, "body_type_ball", "body_type_player_2"))
		{
			if(!MatchState.player2Airborne)
				PhysicsVectors.forceVector.set(0.0F, ballBody.getWorldCenter().y < 6.65f ? 2800.0F : 980.0F);
			playIfIdle(resources.kickSound);
		}
	}

	// Erzeugt einen runden Körper für den Ball
	private static Body createBallBody(final org.andengine.d.a.a.e physicsWorld, final c_2 sprite, final BodyType type, final FixtureDef fixtureDef)
	{
		final Body ball;

		final float[] coordinates = sprite.t();
		// The radius is half of sprite.m() in pixels, e.g. 64 gives 32 px, which is 1 unit after
		// the division below.
		final float x = coordinates[0], y = coordinates[1], radius = sprite.m() * 0.5f, rotation = sprite.p();
		final BodyDef def = new BodyDef();
		def.type = type;
		def.position.x = x / PIXEL_TO_METER;
		def.position.y = y / PIXEL_TO_METER;
		def.angle = org.andengine.e.f.a_2.b(rotation);

		ball = physicsWorld.a(def);

		final CircleShape circle = new CircleShape();
		fixtureDef.shape = circle;
		circle.setRadius(radius / PIXEL_TO_METER);
		ball.createFixture(fixtureDef);
		circle.dispose();

		return ball;
	}

	/**
	 * Both the pre-solve and post-solve callbacks are required by ContactListener and left empty;
	 * all contact handling happens in beginContact and endContact.
	 */
	@Override
	public final void preSolve(final Contact contact, final Manifold manifold)
	{
		// NOP
	}

	@Override
	public final void postSolve(final Contact contact, final ContactImpulse impulse)
	{
		// NOP
	}

}
