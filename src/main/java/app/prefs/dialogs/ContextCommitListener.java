/*
 * Dialog button listener carrying a settings owner, a preferences editor and a Context fixed at
 * construction. A click forwards editor, dialog and that stored context to the owner's
 * commitContext, ignoring which button was pressed.
 */
package app.prefs.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Commit handler with context caller
 */
final class ContextCommitListener implements DialogInterface.OnClickListener {
    final SettingsDialogs owner;

    private final Context context;

    private final SharedPreferences.Editor editor;

    ContextCommitListener(SettingsDialogs owner, SharedPreferences.Editor editor, Context context) {
        this.owner = owner;
        this.editor = editor;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.commitContext(editor, dialog, context);
    }
}
