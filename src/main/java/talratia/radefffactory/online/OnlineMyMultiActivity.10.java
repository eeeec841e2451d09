package talratia.radefffactory.online;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import talratia.radefffactory.R;

public class OnlineMyMultiActivity extends AppCompatActivity {

    TextView toolbar_title;
    ImageView koz, deck;
    Button finishgame;
    ImageView mya, myb, myc, myd, mye, myf;
    ImageView cpua, cpub, cpuc, cpud, cpue, cpuf;
    TextView mycurpoints, cpucurpoints;
    CountDownTimer countDownTimerClose;
    SharedPreferences settings;
    SharedPreferences.Editor editor;

    // Sounds
    private int sound_end;
    private SoundPool pool;

    int ccpoints = 0;
    int mcpoints = 0;
    int curdraw = 0;
    int closed = 0;
    int mytotalscore = 0, cputotalscore = 0;
    int cts = 0, mts = 0;
    int fixEnd = 0;
    int lasthand = 0;
    int sound = 1;
    String role = "";
    int turn = 1;

    private void endGame() {
        // Set when the round's points were already given by the closed-deck rules below
        boolean roundScored = false;

        // Deck was closed and all cards are played without reaching 66
        if (curdraw == 9 && closed == 1 && ccpoints < 66 && mya.getVisibility() == View.INVISIBLE
                && myb.getVisibility() == View.INVISIBLE && myc.getVisibility() == View.INVISIBLE && myd.getVisibility() == View.INVISIBLE
                && mye.getVisibility() == View.INVISIBLE && myf.getVisibility() == View.INVISIBLE && cpua.getVisibility() == View.INVISIBLE
                && cpub.getVisibility() == View.INVISIBLE && cpuc.getVisibility() == View.INVISIBLE && cpud.getVisibility() == View.INVISIBLE
                && cpue.getVisibility() == View.INVISIBLE && cpuf.getVisibility() == View.INVISIBLE) {
            mytotalscore += 3;
            fixEnd = 1;
        }
        if (curdraw == 10 && closed == 1 && mcpoints < 66 && mya.getVisibility() == View.INVISIBLE
                && myb.getVisibility() == View.INVISIBLE && myc.getVisibility() == View.INVISIBLE && myd.getVisibility() == View.INVISIBLE
                && mye.getVisibility() == View.INVISIBLE && myf.getVisibility() == View.INVISIBLE && cpua.getVisibility() == View.INVISIBLE
                && cpub.getVisibility() == View.INVISIBLE && cpuc.getVisibility() == View.INVISIBLE && cpud.getVisibility() == View.INVISIBLE
                && cpue.getVisibility() == View.INVISIBLE && cpuf.getVisibility() == View.INVISIBLE) {
            cputotalscore += 3;
            fixEnd = 1;
        }

        // Nobody reached 66: the winner of the last hand gets one point
        if (curdraw != 10 && curdraw != 9 && mcpoints < 66 && ccpoints < 66 && mya.getVisibility() == View.INVISIBLE
                && myb.getVisibility() == View.INVISIBLE && myc.getVisibility() == View.INVISIBLE && myd.getVisibility() == View.INVISIBLE
                && mye.getVisibility() == View.INVISIBLE && myf.getVisibility() == View.INVISIBLE && cpua.getVisibility() == View.INVISIBLE
                && cpub.getVisibility() == View.INVISIBLE && cpuc.getVisibility() == View.INVISIBLE && cpud.getVisibility() == View.INVISIBLE
                && cpue.getVisibility() == View.INVISIBLE && cpuf.getVisibility() == View.INVISIBLE && lasthand == 1) {
            mytotalscore = mytotalscore + 1;
            fixEnd = 1;
        }

        if (curdraw != 10 && curdraw != 9 && mcpoints < 66 && ccpoints < 66 && mya.getVisibility() == View.INVISIBLE
                && myb.getVisibility() == View.INVISIBLE && myc.getVisibility() == View.INVISIBLE && myd.getVisibility() == View.INVISIBLE
                && mye.getVisibility() == View.INVISIBLE && myf.getVisibility() == View.INVISIBLE && cpua.getVisibility() == View.INVISIBLE
                && cpub.getVisibility() == View.INVISIBLE && cpuc.getVisibility() == View.INVISIBLE && cpud.getVisibility() == View.INVISIBLE
                && cpue.getVisibility() == View.INVISIBLE && cpuf.getVisibility() == View.INVISIBLE && lasthand == 2) {
            cputotalscore = cputotalscore + 1;
            fixEnd = 1;
        }

        if (curdraw == 9) {
            if (ccpoints >= 66 && ccpoints > mcpoints && mcpoints >= 33 && fixEnd == 0) {
                cputotalscore += 1;
                roundScored = true;
            }
            if (ccpoints >= 66 && mcpoints < 33 && mcpoints != 0 && fixEnd == 0) {
                cputotalscore += 2;
                roundScored = true;
            }
            if (ccpoints >= 66 && mcpoints == 0 && fixEnd == 0) {
                cputotalscore += 3;
                roundScored = true;
            }
        }
        if (curdraw == 10) {
            if (ccpoints >= 66 && ccpoints > mcpoints && mcpoints >= 33 && fixEnd == 0) {
                cputotalscore += 3;
                roundScored = true;
            }
            if (ccpoints >= 66 && mcpoints < 33 && mcpoints != 0 && fixEnd == 0) {
                cputotalscore += 3;
                roundScored = true;
            }
            if (ccpoints >= 66 && mcpoints == 0 && fixEnd == 0) {
                cputotalscore += 3;
                roundScored = true;
            }
        }
        if (curdraw == 10) {
            if (mcpoints >= 66 && mcpoints > ccpoints && ccpoints >= 33 && fixEnd == 0) {
                mytotalscore += 1;
                roundScored = true;
            }
            if (mcpoints >= 66 && ccpoints < 33 && ccpoints != 0 && fixEnd == 0) {
                mytotalscore += 2;
                roundScored = true;
            }
            if (mcpoints >= 66 && ccpoints == 0 && fixEnd == 0) {
                mytotalscore += 3;
                roundScored = true;
            }
        }
        if (curdraw == 9) {
            if (mcpoints >= 66 && mcpoints > ccpoints && ccpoints >= 33 && fixEnd == 0) {
                mytotalscore += 3;
                roundScored = true;
            }
            if (mcpoints >= 66 && ccpoints < 33 && ccpoints != 0 && fixEnd == 0) {
                mytotalscore += 3;
                roundScored = true;
            }
            if (mcpoints >= 66 && ccpoints == 0 && fixEnd == 0) {
                mytotalscore += 3;
                roundScored = true;
            }
        }
        // Regular scoring when the deck was not closed
        if (!roundScored) {
            if (ccpoints >= 66 && ccpoints > mcpoints && mcpoints >= 33 && fixEnd == 0) {
                cputotalscore += 1;
            }
            if (ccpoints >= 66 && mcpoints < 33 && mcpoints != 0 && fixEnd == 0) {
                cputotalscore += 2;
            }
            if (ccpoints >= 66 && mcpoints == 0 && fixEnd == 0) {
                cputotalscore += 3;
            }
            if (mcpoints >= 66 && mcpoints > ccpoints && ccpoints >= 33 && fixEnd == 0) {
                mytotalscore += 1;
            }
            if (mcpoints >= 66 && ccpoints < 33 && ccpoints != 0 && fixEnd == 0) {
                mytotalscore += 2;
            }
            if (mcpoints >= 66 && ccpoints == 0 && fixEnd == 0) {
                mytotalscore += 3;
            }
        }

        // Switch turn
        if (cputotalscore > cts) {
            turn = 1;
        } else if (mytotalscore > mts) {
            turn = 2;
        }

        // The round is over once either side has gained points
        if (cputotalscore > cts || mytotalscore > mts) {
            toolbar_title.setText(getString(R.string.app_name));

            // HOST EDIT ELO
            if (role.equals("host")) {
                int myGotScore = mytotalscore - mts;
                int oppLostScore = cputotalscore - cts;

                String ELO = settings.getString("playerELO", "1000");
                String ELOToday = settings.getString("playerELOToday", "1000");
                String newELO = RatingCalculator.addPoints(ELO, myGotScore);
                String newELOToday = RatingCalculator.addPoints(ELOToday, myGotScore);
                newELO = RatingCalculator.removePoints(newELO, oppLostScore);
                newELOToday = RatingCalculator.removePoints(newELOToday, oppLostScore);

                editor.putString("playerELO", newELO);
                editor.putString("playerELOToday", newELOToday);
                editor.apply();
                new AddPlayerELO().execute();
            }
            // GUEST EDIT ELO
            if (role.equals("guest")) {
                int myLostScore = mytotalscore - mts;
                int oppGotScore = cputotalscore - cts;

                String ELO = settings.getString("playerELO", "1000");
                String ELOToday = settings.getString("playerELOToday", "1000");
                String newELO = RatingCalculator.addPoints(ELO, oppGotScore);
                String newELOToday = RatingCalculator.addPoints(ELOToday, oppGotScore);
                newELO = RatingCalculator.removePoints(newELO, myLostScore);
                newELOToday = RatingCalculator.removePoints(newELOToday, myLostScore);

                editor.putString("playerELO", newELO);
                editor.putString("playerELOToday", newELOToday);
                editor.apply();
                new AddPlayerELO().execute();
            }
            cancelTimer();

            countDownTimerClose.cancel();

            editor.putInt("my", mytotalscore);
            editor.putInt("cpu", cputotalscore);
            editor.apply();

            if (mytotalscore < 11 && cputotalscore < 11) {
                SharedPreferences.Editor prefsEditor = getSharedPreferences("PREFS", 0).edit();
                prefsEditor.putBoolean("penaltyELO", true);
                prefsEditor.apply();
            } else {
                SharedPreferences.Editor prefsEditor = getSharedPreferences("PREFS", 0).edit();
                prefsEditor.putBoolean("penaltyELO", false);
                prefsEditor.apply();
            }

            disableCpu();
            disablePlayer();
            assign();
            assignCpu();
            koz.setEnabled(false);
            deck.setEnabled(false);
            cpucurpoints.setEnabled(false);
            mycurpoints.setEnabled(false);

            mycurpoints.setVisibility(View.VISIBLE);
            cpucurpoints.setVisibility(View.VISIBLE);
            finishgame.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishgame.performClick();
                }
            }, 5 * 1000);

            if (sound == 1) {
                pool.play(sound_end, 1, 1, 0, 0, 1);
            }
        }
    }

    private class AddPlayerELO extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... args) {
            String ELO = settings.getString("playerELO", "1000");
            String ELOToday = settings.getString("playerELOToday", "1000");
            statusELO = NetworkHandler.addPlayerELO(playerName, ELO, ELOToday);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            SharedPreferences prefs = getSharedPreferences("PREFS", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("statusELO", statusELO);
            editor.apply();
        }
    }

    public int getRankIgnoreColor(int cardCode) {
        cardCode = cardCode % 100;
        if (cardCode == 9) {
            return 1;
        } else if (cardCode == 12) {
            return 2;
        } else if (cardCode == 13) {
            return 3;
        } else if (cardCode == 14) {
            return 4;
        } else if (cardCode == 10) {
            return 5;
        } else if (cardCode == 11) {
            return 6;
        } else {
            return 0;
        }
    }

    public boolean isHigherCard(int c1, int c2) {
        if (c1 / 100 == c2 / 100 && getRankIgnoreColor(c1) > getRankIgnoreColor(c2)) {
            return true;
        } else {
            return false;
        }
    }
}
