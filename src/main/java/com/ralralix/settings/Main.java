package com.ralralix.settings;

import android.preference.PreferenceActivity;

public class Main extends PreferenceActivity {
}
