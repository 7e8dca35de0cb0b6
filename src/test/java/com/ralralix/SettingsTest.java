/*
 * Tests that preferences edited in the settings screen reach the game. It also tests that the
 * start screen's prompt dialog appears only after enough starts and days have passed, and that
 * every button restarts the count. The prompt state lives in the settings_dialogs preferences,
 * which the tests edit directly to skip the waiting.
 */
package com.ralralix;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.ralralix.settings.Main;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Four days in milliseconds: 4 x 24 x 60 x 60 x 1000 = 345,600,000.
	 */
	private static final long DAYS_4 = 4L * 24 * 60 * 60 * 1000;
	/**
	 * The latest start screen, kept so a test can read the intent its dialog started.
	 */
	private StartScreen screen;

	@Test
	public void changedSettingsReachTheMatch() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		ListPreference end = (ListPreference) main.findPreference("setting_game_end");
		EditTextPreference goals = (EditTextPreference) main.findPreference("setting_game_goals");
		ListPreference sound = (ListPreference) main.findPreference("setting_sound");
		assertNotNull(main.findPreference("setting_game_time"));
		// The game screen is built but not set up. Its getSetting still sees the values changed
		// below, with no new screen needed.
		GameScreenSingle game = Robolectric.buildActivity(GameScreenSingle.class).get();
		assertEquals("time", end.getValue());
		assertEquals("120", game.getSetting("setting_game_time", "0"));
		end.setValue("goals");
		goals.setText("3");
		sound.setValue("0");
		assertEquals("goals", game.getSetting("setting_game_end", game.loadString(9)));
		assertEquals("3", game.getSetting("setting_game_goals", game.loadString(8)));
		// Sound value "0" comes through as the app's sound setting.
		assertEquals(0, MyApp.getInstance().getSoundSetting());
	}

	@Test
	public void promptWaitsForStartsAndDays() {
		for (int i = 0; i < 5; i++) {
			// Five starts alone are not enough to show the prompt.
			assertNull(start());
		}
		prefs().edit().putLong("first_launch", System.currentTimeMillis() - DAYS_4).commit();
		// With the first launch moved four days back, the sixth start brings the prompt.
		assertNotNull(start());
	}

	@Test
	public void promptButtonsActOnTheNextStart() {
		long before = System.currentTimeMillis();
		for (int button : new int[] {BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL}) {
			// Each button starts from empty prompt state.
			prefs().edit().clear().commit();
			due().getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			Intent store = shadowOf(screen).getNextStartedActivity();
			// Only the positive button opens a view intent for the app's details page, and the
			// others start nothing.
			if (button == BUTTON_POSITIVE) {
				assertEquals(Intent.ACTION_VIEW, store.getAction());
				assertEquals("market://details?id=com.ralralix", store.getDataString());
			} else {
				assertNull(store);
			}
			// Whatever the button, the very next start shows no prompt.
			assertNull(start());
		}
		// later: counting restarted at that time and the prompt comes again
		assertEquals(1, prefs().getInt("launch_count", 0));
		assertTrue(prefs().getLong("first_launch", 0) >= before);
		assertNotNull(due());
	}

	private AlertDialog due() {
		// Four counted starts and a first launch four days back make the next start due.
		prefs().edit().putInt("launch_count", 4).putLong("first_launch", System.currentTimeMillis() - DAYS_4).commit();
		return start();
	}

	private AlertDialog start() {
		// The reset comes first so that a null result means this start showed no dialog, rather
		// than an older dialog being found.
		ShadowAlertDialog.reset();
		screen = Robolectric.buildActivity(StartScreen.class).setup().get();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("settings_dialogs", Context.MODE_PRIVATE);
	}
}
