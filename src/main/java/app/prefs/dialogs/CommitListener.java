/*
 * Dialog button listener that holds a settings owner and a preferences editor, and on any click
 * hands both, with the clicked dialog, to the owner's commitAndDismiss.
 */
package app.prefs.dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Commit handler
 */
final class CommitListener implements DialogInterface.OnClickListener {
    final SettingsDialogs owner;

    private final SharedPreferences.Editor editor;

    CommitListener(SettingsDialogs owner, SharedPreferences.Editor editor) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.commitAndDismiss(editor, dialog);
    }
}
