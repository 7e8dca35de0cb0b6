package com.ralralix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.prefs.dialogs.SettingsDialogs;
import com.ralralix.util.Player;

// Klasa Activity odpowiedzialna za ekran startowy programu, wyswietla ona menu glowne
public class StartScreen extends Activity {
    private Player player1;
    private Player player2;
    MyApp app;
    private ImageView soundButton;
    private AlertDialog dialog;

    /**
     * Built at field init with this; clicks reach it only after onCreate has set soundButton,
     * which updateSoundIcon uses.
     */
    private View.OnClickListener soundClickListener = new SoundToggleListener(this);

    // metoda onCreate() jest wywolywana zawsze przy tworzeniu i uruchomieniu danej activity czyli w tym przypadku screena startowego
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Volume keys change the music stream, not the ringer, while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // ustawienie ekranu startowego do wyswietlenia
        setContentView(R.layout.main);

        app = MyApp.getInstance();
        findViewById(R.id.button_quick_match).setOnClickListener(new StartPlayerSelectListener(this));
        findViewById(R.id.button_tournament).setOnClickListener(new StartPlayerSelectAltListener(this));
        findViewById(R.id.button_career).setOnClickListener(new StartCareerListener(this));
        soundButton = (ImageView) findViewById(R.id.sound_mode);
        soundButton.setOnClickListener(soundClickListener);
        findViewById(R.id.settings).setOnClickListener(new StartSettingsListener(this));

        // The order is load, update, save, then show, so the dialog sees the updated, stored
        // settings.
        SettingsDialogs settingsDialogs = new SettingsDialogs(this, "com.ralralix");
        settingsDialogs.load();
        settingsDialogs.update();
        settingsDialogs.save();
        // Kept in the field so onDestroy can close it; it may be null when no dialog is shown.
        dialog = settingsDialogs.showDialogIfNeeded();
    }

    // metoda onDestroy() jest wywolywana przy zniszczeniu danej activity
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // zamkniecie okna dialogu, jezeli jest jeszcze wyswietlane
        // A dialog still showing when the activity is destroyed would leak its window.
        if ((dialog != null) && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    final void updateSoundIcon() {
        // Zero shows the muted icon; every other value shows sound on.
        if (app.getSoundSetting() == 0) {
            soundButton.setImageResource(R.drawable.volume_off);
        }
        else {
            soundButton.setImageResource(R.drawable.volume_on);
        }
    }

    // metoda onResume() jest wywolywana przy wznowieniu activity
    @Override
    protected void onResume() {
        super.onResume();
        updateSoundIcon();
    }

    // obsluga wywolania activity i oczekiwania na jego wynik
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The request code travels inside the intent so the started activity can read which step
        // it serves.
        intent.putExtra("requestCode", requestCode);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // jesli rezultat wywolanej activity nie jest poprawny, to co do tej pory bylo zrealizowane w trakcie timczasowym jest zerowane
        if (requestCode == 1) {
            // obsluga rezultatu wybrania pierwszego gracza
            if (resultCode == RESULT_OK) {
                // Request 1 is the first player. Choosing it at once opens a second selection with
                // request code 2 and passes the first choice along.
                player1 = data.getParcelableExtra("newSelectedPlayer");
                Intent setupPlayerSelectionIntent2 = new Intent(this, PlayerSelection.class);
                setupPlayerSelectionIntent2.putExtra("firstSelectedPlayer", player1); // wyslanie wczesniej wybranego gracza
                startActivityForResult(setupPlayerSelectionIntent2, 2);
            }
            else {
                // Any cancelled step clears both players so a half-made pair is never reused.
                player1 = null;
                player2 = null;
            }
        }
        else if (requestCode == 2) {
            // obsluga rezultatu wybrania drugiego gracza
            if (resultCode == RESULT_OK) {
                // Request 2 is the second player; the game starts only when both players are set.
                player2 = data.getParcelableExtra("newSelectedPlayer");

                if ((player1 != null) && (player2 != null)) {
                    // przejscie do ekranu gry, z wybranymi piłkarzami
                    Intent gameScreenIntent = new Intent(this, GameScreenSingle.class);

                    gameScreenIntent.putExtra("player1", player1);
                    gameScreenIntent.putExtra("player2", player2);
                    startActivity(gameScreenIntent);
                }
            }
            else {
                player1 = null;
                player2 = null;
            }
        }
        else if (requestCode == 3) {
            // obsluga rezultatu wybrania gracza dla tournament mode
            if (resultCode == RESULT_OK) {
                // Request 3 is the single player for tournament mode.
                player1 = data.getParcelableExtra("newSelectedPlayer");

                if (player1 != null) {
                    Intent intent = new Intent(this, TournamentScreen.class);
                    intent.putExtra("playerSelf", player1);
                    startActivity(intent);
                }
            }
            else {
                player1 = null;
                player2 = null;
            }
        }
    }
}
