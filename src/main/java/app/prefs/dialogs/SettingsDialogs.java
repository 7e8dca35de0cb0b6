/*
 * Keeps a launch counter and the first-launch time in a private preferences file and decides from
 * them whether to show a rate prompt. On each launch a caller runs load, then update, then save,
 * and may then call showDialogIfNeeded. The prompt is due once at least five launches are counted
 * and three days have passed since the first one. Each of the three buttons writes its choice
 * through one shared editor, commits it and dismisses the dialog.
 */
package app.prefs.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.ralralix.R;

/**
 * Asks the user to rate the app once enough launches and days have passed since the first launch.
 */
public class SettingsDialogs {
    private static final String PREFS_NAME = "settings_dialogs";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_DECLINED = "declined";

    private static final int LAUNCHES_UNTIL_PROMPT = 5;
    private static final long DAYS_UNTIL_PROMPT = 3;
    /**
     * The 24L makes this a long, so DAYS_UNTIL_PROMPT * DAY_MILLIS and its sum with a millisecond
     * time stay in long arithmetic; the wait comes to 259,200,000 ms.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final Activity activity;
    private final String packageName;
    private final SharedPreferences preferences;

    private int launchCount;
    private long firstLaunch;
    private boolean declined;

    public SettingsDialogs(Activity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
        preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void load() {
        launchCount = preferences.getInt(KEY_LAUNCH_COUNT, 0);
        // 0 means no first launch has been recorded yet; update tests for exactly that value.
        firstLaunch = preferences.getLong(KEY_FIRST_LAUNCH, 0);
        declined = preferences.getBoolean(KEY_DECLINED, false);
    }

    // counts this launch; the first launch time is set once
    public void update() {
        launchCount++;
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
        }
    }

    /**
     * declined is never written here; only the "rate" and "no thanks" handlers store it.
     */
    public void save() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_LAUNCH_COUNT, launchCount);
        editor.putLong(KEY_FIRST_LAUNCH, firstLaunch);
        editor.commit();
    }

    /**
     * Shows the prompt when it is due and returns it; otherwise returns null.
     */
    public AlertDialog showDialogIfNeeded() {
        // Example: first launch at time T, sixth launch at T + 2 days; the count passes, but now <
        // T + 3 days, so null is returned.
        long now = System.currentTimeMillis();
        if (declined || launchCount < LAUNCHES_UNTIL_PROMPT
                || now < firstLaunch + DAYS_UNTIL_PROMPT * DAY_MILLIS) {
            return null;
        }
        // One editor serves all three listeners, and only the pressed button's changes are
        // committed, since each handler dismisses the dialog.
        SharedPreferences.Editor editor = preferences.edit();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_yes, new ContextCommitListener(this, editor, activity))
                .setNeutralButton(R.string.rate_later, new TimedCommitListener(this, editor, now))
                .setNegativeButton(R.string.rate_no, new CommitListener(this, editor))
                .create();
        dialog.show();
        return dialog;
    }

    // "no thanks": never ask again
    void commitAndDismiss(SharedPreferences.Editor editor, DialogInterface dialog) {
        editor.putBoolean(KEY_DECLINED, true);
        editor.commit();
        dialog.dismiss();
    }

    // "rate": opens the store page and never asks again
    void commitContext(SharedPreferences.Editor editor, DialogInterface dialog, Context context) {
        // The store page opens before the flag is written; if no activity handles the market URI,
        // startActivity throws ActivityNotFoundException and nothing is stored.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        editor.putBoolean(KEY_DECLINED, true);
        editor.commit();
        dialog.dismiss();
    }

    // "later": counting starts again from the given time
    void commitTimed(SharedPreferences.Editor editor, DialogInterface dialog, long time) {
        // Only the stored values change; the object's fields take them up on the next load.
        editor.putInt(KEY_LAUNCH_COUNT, 0);
        editor.putLong(KEY_FIRST_LAUNCH, time);
        editor.commit();
        dialog.dismiss();
    }
}
