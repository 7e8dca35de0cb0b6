package app.prefs.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public class SettingsDialogs {
	public SettingsDialogs(Activity activity, String packageName) { }
	public void load() { }
	public void update() { }
	public void save() { }
	public AlertDialog showDialogIfNeeded() { return null; }
	void commitAndDismiss(SharedPreferences.Editor editor, DialogInterface dialog) { }
	void commitContext(SharedPreferences.Editor editor, DialogInterface dialog, Context context) { }
	void commitTimed(SharedPreferences.Editor editor, DialogInterface dialog, long time) { }
}
