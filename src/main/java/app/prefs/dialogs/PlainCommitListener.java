/*
 * Click listener bound to one owner and editor that passes them, with the clicked dialog, to
 * commitAndDismiss, making the same call CommitListener makes.
 */
package app.prefs.dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class PlainCommitListener implements DialogInterface.OnClickListener {
    final SettingsDialogs owner;

    private final SharedPreferences.Editor editor;

    PlainCommitListener(SettingsDialogs owner, SharedPreferences.Editor editor) {
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.commitAndDismiss(editor, dialog);
    }
}
