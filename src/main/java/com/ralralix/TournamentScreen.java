/*
 * Shows a tournament bracket for the player chosen on the start screen and moves it forward round
 * by round. A Tournament is built from all app players plus the own player. refreshBracket redraws
 * up to four round rows from its matches, gives random scores to other players' matches and finds
 * the own player's next pending match. The start button plays that match, and its result comes
 * back through onActivityResult under request code 1, which redraws the bracket. When no own match
 * is pending, the finish button takes the start button's place.
 */
package com.ralralix;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.ralralix.util.Match;
import com.ralralix.util.Player;
import com.ralralix.util.ResizableImageView;

import java.util.Random;

/**
 * Activity odpowiedzialny za ekran turnieju.
 */

public class TournamentScreen extends SherlockActivity {
    private Tournament tournament;
    /**
     * The own player, read from the playerSelf extra; any match with an equal player is treated as
     * the user's own match.
     */
    Player selfPlayer;
    /**
     * Four row containers, one per round, which refreshBracket fills; roundCaptions holds the
     * matching heading views at the same indices.
     */
    private LinearLayout roundLayouts[];
    private View roundCaptions[];
    private Button startButton;
    private Button finishButton;

    /**
     * The own player's pending match found by the last refreshBracket, or null when none remains;
     * the field is package-visible.
     */
    Match nextMatch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        setContentView(R.layout.tournament);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // StartScreen puts the player returned for its request 3 under this key.
        selfPlayer = getIntent().getParcelableExtra("playerSelf");

        tournament = new Tournament(MyApp.getPlayers(), selfPlayer);

        // Index i must line up with the round index that refreshBracket passes to getRoundMatches
        // and updateRound.
        roundLayouts = new LinearLayout[4];
        roundLayouts[0] = (LinearLayout) findViewById(R.id.round_1);
        roundLayouts[1] = (LinearLayout) findViewById(R.id.round_2);
        roundLayouts[2] = (LinearLayout) findViewById(R.id.round_3);
        roundLayouts[3] = (LinearLayout) findViewById(R.id.round_4);

        roundCaptions = new View[4];
        roundCaptions[0] = findViewById(R.id.round_1_caption);
        roundCaptions[1] = findViewById(R.id.round_2_caption);
        roundCaptions[2] = findViewById(R.id.round_3_caption);
        roundCaptions[3] = findViewById(R.id.round_4_caption);

        startButton = (Button) findViewById(R.id.button_start);
        startButton.setOnClickListener(new TournamentMatchListener(this));
        finishButton = (Button) findViewById(R.id.button_finish);
        finishButton.setOnClickListener(new TournamentFinishListener(this));

        // First draw with no played match to carry over; this pass already scores pending matches
        // of other players that have both sides.
        refreshBracket(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply to request 1 is used, and the returned match must have both
        // players and a result, otherwise the bracket stays unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Match match = data.getParcelableExtra("match");
                if ((match != null) && (match.hasPlayers()) && (match.hasResult())) {
                    refreshBracket(match);
                }
            }
        }
    }

    /**
     * Rebuilds every round row from scratch and moves the tournament forward in the same pass.
     * lastMatch is the own match just played, or null. For each round the row is cleared, every
     * match with players is drawn and its pending score is settled, and then updateRound runs for
     * that round before the next round is read.
     */
    private void refreshBracket(Match lastMatch) {
        Player player1;
        Player player2;
        int score1;
        int score2;
        Random random = new Random();
        Match match;

        // Holds the pending own match found in this pass; it is copied into the field only after
        // all rounds are done.
        Match nextMatch = null;
        for (int i = 0; i < roundLayouts.length; i++) {
            roundLayouts[i].removeAllViews();

            boolean roundHasMatches = false;
            Match[] matches = tournament.getRoundMatches(i);

            // 4dp converted to pixels for this display; at density 2.0 this gives 8px, so score
            // boxes get 16px side margins and 8px top and bottom margins.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                    getResources().getDisplayMetrics());

            for (int j = 0; j < matches.length; j++) {
                match = matches[j];
                // Null slots and matches without both players are skipped, and a round with none
                // left is hidden below.
                if ((match != null) && (match.hasPlayers())) {
                    roundHasMatches = true;

                    player1 = match.getPlayer1();
                    player2 = match.getPlayer2();

                    LinearLayout oneMatchLayout = new LinearLayout(this);
                    // Zero width with weight 1 gives every match column an equal share of the
                    // round row.
                    LayoutParams oneMatchLayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                    oneMatchLayout.setOrientation(LinearLayout.VERTICAL);
                    oneMatchLayout.setLayoutParams(oneMatchLayoutParams);

                    ImageView flag1 = new ResizableImageView(this);
                    flag1.setAdjustViewBounds(true);
                    flag1.setScaleType(ScaleType.CENTER_CROP);
                    flag1.setImageResource(player1.getFlagResource());
                    flag1.setLayoutParams(new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    oneMatchLayout.addView(flag1);

                    TextView scoreView = new TextView(this);
                    scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    scoreView.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams scoreViewLayoutParams =
                            new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    scoreViewLayoutParams.setMargins(margin * 2, margin, margin * 2, margin);
                    scoreView.setTextColor(Color.WHITE);
                    scoreView.setPadding(margin, margin / 2, margin, margin / 2);
                    scoreView.setLayoutParams(scoreViewLayoutParams);

                    // Matches with the own player get a blue score background and never receive a
                    // random score here.
                    if ((player1.equals(selfPlayer)) || (player2.equals(selfPlayer))) {
                        scoreView.setBackgroundColor(getResources().getColor(R.color.blue_dark_50));

                        if (match.isPending()) {
                            // The played match is found by equals; its score is copied once and
                            // lastMatch is cleared so no later match takes it. Any other pending
                            // own match becomes the next one to play.
                            if ((lastMatch != null) && (match.equals(lastMatch))) {
                                // przeniesienie wyniku rozegranego meczu
                                match.setScore(lastMatch.getScore1(), lastMatch.getScore2());
                                lastMatch = null;
                            }
                            else {
                                nextMatch = match;
                            }
                        }
                    }
                    else {
                        scoreView.setBackgroundColor(getResources().getColor(R.color.grey_dark_50));

                        if (match.isPending()) {
                            // losowy wynik bez remisu dla meczow innych graczy
                            do {
                                score1 = random.nextInt(6);
                                score2 = random.nextInt(6);
                            } while (score1 == score2);
                            match.setScore(score1, score2);
                        }
                    }

                    // A match with no result, such as the own next match, shows -:- instead of a
                    // score.
                    scoreView.setText(match.hasResult() ? match.getScoreText() : "-:-");

                    oneMatchLayout.addView(scoreView);

                    ImageView flag2 = new ResizableImageView(this);
                    flag2.setAdjustViewBounds(true);
                    flag2.setScaleType(ScaleType.CENTER_CROP);
                    flag2.setImageResource(player2.getFlagResource());
                    flag2.setLayoutParams(new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    oneMatchLayout.addView(flag2);

                    roundLayouts[i].addView(oneMatchLayout);
                }
            }

            if (roundHasMatches) {
                roundCaptions[i].setVisibility(View.VISIBLE);
                roundLayouts[i].setVisibility(View.VISIBLE);
            }
            else {
                roundCaptions[i].setVisibility(View.GONE);
                roundLayouts[i].setVisibility(View.GONE);
            }

            // Runs only after every match in round i has its score set, and before the matches of
            // round i+1 are fetched.
            tournament.updateRound(i);
        }

        // With no pending own match there is nothing left to play, so only the finish button is
        // shown.
        if (nextMatch == null) {
            this.nextMatch = null;
            startButton.setVisibility(View.GONE);
            finishButton.setVisibility(View.VISIBLE);
        }
        else {
            this.nextMatch = nextMatch;
            startButton.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item, including the up arrow enabled in onCreate, simply closes the
        // screen.
        finish();
        return true;
    }
}
