package com.ralralix;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
	@Test
	public void starts() {
		StartScreen screen = Robolectric.buildActivity(StartScreen.class).setup().get();
		assertNotNull(screen.findViewById(R.id.button_quick_match));
	}
}
