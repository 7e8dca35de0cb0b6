/*
 * Dialog button listener that stores an owner, a preferences editor and a Context, and on click
 * calls the owner's commitContext with them. This is the same call ContextCommitListener makes,
 * and the button index is ignored.
 */
package app.prefs.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Save handler with context caller
 */
final class ContextSaveListener implements DialogInterface.OnClickListener {
    final SettingsDialogs owner;

    private final Context context;

    private final SharedPreferences.Editor editor;

    ContextSaveListener(SettingsDialogs owner, SharedPreferences.Editor editor, Context context) {
        this.owner = owner;
        this.editor = editor;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.commitContext(editor, dialog, context);
    }
}
