/*
 * Dialog button listener that fixes a long value when built and, on click, passes it with the
 * editor and dialog to the owner's commitTimed. The same value is sent on every click.
 */
package app.prefs.dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Commit handler that also passes a time value
 */
final class TimedCommitListener implements DialogInterface.OnClickListener {
    final SettingsDialogs owner;

    private final long time;

    private final SharedPreferences.Editor editor;

    TimedCommitListener(SettingsDialogs owner, SharedPreferences.Editor editor, long millis) {
        this.owner = owner;
        this.editor = editor;
        this.time = millis;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.commitTimed(editor, dialog, time);
    }
}
