/*
 * Checks that each start menu button opens its screen with the right request code, and that the
 * sound button toggles both the stored setting and its icon. The field initializer builds a fresh
 * screen for every test, and the view tree is printed first for reading on the console.
 */
package com.ralralix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
	private final StartScreen screen = Robolectric.buildActivity(StartScreen.class).setup().get();

	// Prints the view tree: the README's start command shows what the screen holds.
	private static void print(View view, String indent) {
		// Each printed line holds the class, the resource entry name when the view has an id, and
		// the text of text views. Children are indented two more spaces per level.
		System.out.println(indent + view.getClass().getSimpleName()
				+ (view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "")
				+ (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
		// The loop runs only for view groups, so a leaf prints a single line.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		print(screen.findViewById(android.R.id.content), "");
		ShadowActivity shadow = shadowOf(screen);
		screen.findViewById(R.id.button_quick_match).performClick();
		ShadowActivity.IntentForResult quick = shadow.getNextStartedActivityForResult();
		assertEquals(PlayerSelection.class.getName(), quick.intent.getComponent().getClassName());
		assertEquals(1, quick.requestCode);
		// The request code also travels as an extra, 1 for quick match.
		assertEquals(1, quick.intent.getIntExtra("requestCode", 0));
		screen.findViewById(R.id.button_tournament).performClick();
		ShadowActivity.IntentForResult tournament = shadow.getNextStartedActivityForResult();
		assertEquals(PlayerSelection.class.getName(), tournament.intent.getComponent().getClassName());
		assertEquals(3, tournament.requestCode);
		screen.findViewById(R.id.button_career).performClick();
		// Career opens without asking for a result.
		assertEquals(CareerScreen.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		screen.findViewById(R.id.settings).performClick();
		Intent settings = shadow.getNextStartedActivity();
		assertEquals(com.ralralix.settings.Main.class.getName(), settings.getComponent().getClassName());
		// Building the settings screen from that intent checks that it starts without failing.
		Robolectric.buildActivity(com.ralralix.settings.Main.class, settings).setup();
	}

	@Test
	public void soundButtonFlipsSettingAndIcon() {
		ImageView sound = screen.findViewById(R.id.sound_mode);
		// getCreatedFromResId tells which drawable resource the icon was loaded from.
		assertEquals(R.drawable.volume_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
		sound.performClick();
		// Each click flips the stored string between "0" and "1" and swaps the icon to match.
		assertEquals("0", PreferenceManager.getDefaultSharedPreferences(screen).getString("setting_sound", null));
		assertEquals(R.drawable.volume_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
		sound.performClick();
		assertEquals("1", PreferenceManager.getDefaultSharedPreferences(screen).getString("setting_sound", null));
		assertEquals(R.drawable.volume_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
		// The app object's setter and getter agree for both values.
		screen.app.setSoundSetting(0);
		assertEquals(0, screen.app.getSoundSetting());
		screen.app.setSoundSetting(1);
		assertEquals(1, screen.app.getSoundSetting());
	}
}
