/*
 * Fills the screen with the preferences declared in the settings XML resource; PreferenceActivity
 * saves each change under its preference key.
 */
package com.ralralix.settings;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.ralralix.R;

// The settings screen: its preferences go to the default SharedPreferences, where MyApp and GameScreen read them
public class Main extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
