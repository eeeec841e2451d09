package talratia.radefffactory.online;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.util.List;

import talratia.radefffactory.FingerCards;
import talratia.radefffactory.R;
import talratia.radefffactory.ScoreActivity;

public class OnlineMyMultiActivity extends AppCompatActivity {

    /**
     * Request code for the score screen; it must match the code checked when its result returns.
     */
    private static final int SCORE_SCREEN = 1010;
    int back_choise = 0;
    ImageView mya, myb, myc, myd, mye, myf, cpua, cpub, cpuc, cpuf, cpud;
    ImageView cpue, mycard, cpucard, koz, deck;

    int clubsace, clubsking, clubsqueen, clubsjack, clubsten, clubsnine;
    int diamondsace, diamondsking, diamondsqueen, diamondsjack, diamondsten, diamondsnine;
    int heartsace, heartsking, heartsqueen, heartsjack, heartsten, heartsnine;
    int spadesace, spadesking, spadesqueen, spadesjack, spadesten, spadesnine;

    Typeface tf;
    ImageView iv_web;
    RelativeLayout lay_game;
    Button finishgame,tome,tocpu;
    TextView tv_time;
    TextView cpucurpoints;
    TextView mycurpoints;
    TextView cardsleft;
    TextView toolbar_title, toolbar_subtitle, tv_plus;

    /**
     * Four groups of six codes, 24 cards in all.
     */
    Integer[] cards = new Integer[]{109, 110, 111, 112, 113, 114, 209, 210, 211, 212, 213, 214, 309, 310, 311, 312, 313, 314, 409, 410, 411, 412, 413, 414};
    String fingerCards = "";
    String fingerCardsCpu = "";
    int played = 0;
    int cpuplayed = 0;

    int ccpoints = 0;
    int mcpoints = 0;

    int mynow = 0;
    int cpunow = 0;
    int curdraw = 0;
    int color = 0;
    int towho = 0;
    int closed = 0;
    int mytotalscore = 0;
    int cputotalscore = 0;
    int cts = 0;
    int mts = 0;
    int fixEnd = 0;
    int tempcard = 0;
    int lasthand = 0;
    int marriage = 1;
    int marriageonfirsthand = 0;

    SharedPreferences settings;
    SharedPreferences.Editor editor;

    int soundlogin = 1;
    int sound = 1;
    int animation = 1;
    int tinting = 0;
    int topping = 1;
    int decklook = 0;
    int cardsbackcolor = 0;
    int turn = 1;
    private SoundPool pool, poollogin;
    private int sound_card, sound_deck, sound_fourty, sound_twenty, sound_end, sound_dealing;

    boolean startOfTheGame = true;
    int moveTime = 1000;
    Handler handlerOnline;
    Handler handler;
    CountDownTimer countDownTimer, countDownTimerClose;
    Runnable runnable, theThing;

        //online game variables
    String opponent;
    private int sonar;
    private int disconnected;
    String currentStatus = "", playerName = "", roomName = "", role = "", message = "";
    List<String> roomData, opponentsELO;
    boolean gameStarted = false;
    int currentMessageNumber = 2;
    boolean finishAllActions = false, closedFromOpponent = false, leavingTheGame = true, backPressed = false, appInBackground = false;
    private InterstitialAd mInterstitialAd;

    // Handle my current points
    View.OnClickListener mycurpointsClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Cleared before the card list screen opens, so this navigation is marked as not
            // leaving the game.
            leavingTheGame = false;
            editor.putString("fingercards", fingerCards);
            editor.apply();
            Intent intenthomescreen = new Intent(getApplicationContext(), FingerCards.class);
            if (handlerOnline != null) {
                intenthomescreen.putExtra("roomName", roomName);
                // The ELO penalty flag is written only in an online game (handlerOnline set). It
                // is true once the game has started. Offline the stored flag is left as it was and
                // an empty room name is passed.
                if (gameStarted) {
                    editor.putBoolean("penaltyELO", true);
                    editor.apply();
                } else{
                    editor.putBoolean("penaltyELO", false);
                    editor.apply();
                }
            } else {
                intenthomescreen.putExtra("roomName", "");
            }
            startActivity(intenthomescreen);
        }
    };
    // Handle cpu current points
    View.OnClickListener cpucurpointsClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Same as the player's handler, but it shows the opponent's collected cards.
            leavingTheGame = false;
            editor.putString("fingercards", fingerCardsCpu);
            editor.apply();
            Intent intenthomescreen = new Intent(getApplicationContext(), FingerCards.class);
            if (handlerOnline != null) {
                intenthomescreen.putExtra("roomName", roomName);
                if (gameStarted) {
                    editor.putBoolean("penaltyELO", true);
                    editor.apply();
                } else{
                    editor.putBoolean("penaltyELO", false);
                    editor.apply();
                }
            } else {
                intenthomescreen.putExtra("roomName", "");
            }
            startActivity(intenthomescreen);
        }
    };
    // Handle the deck
    View.OnClickListener deckClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Closing is refused when curdraw is 0, 5 or 6 and above; only 1 to 4 let the deck be
            // closed.
            if ((curdraw == 0) || (curdraw == 5) || (curdraw >= 6)) {
                showToastWithText(getString(R.string.text_not));
            } else {
                closed = 1;
                // The curdraw value after closing depends on whose turn it is: 10 for turn 1, 9
                // for turn 2.
                if (turn == 1) curdraw = 10;
                if (turn == 2) curdraw = 9;
                deck.setImageResource(R.drawable.cardbackclosed);
                showToastWithText(getString(R.string.text_closed));
                if (sound == 1) {
                    pool.play(sound_deck, 1, 1, 0, 0, 1f);
                }
                // A close that came from the opponent is not sent back, so each close is announced
                // only once.
                if (!closedFromOpponent) {
                    sendMessage("closed");
                    closedFromOpponent = false;
                }
            }
        }
    };
    View.OnClickListener kozClick = new View.OnClickListener() {
        public void onClick(View v) {
            // The host swaps the nine through the player path, and the guest through the cpu path.
            if (role.equals("host")) changeNinePlayer();
            else changeNineCpu();
        }
    };
    // Finish game button
    View.OnClickListener finishgameClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Taps while the app is in the background are ignored, so the score screen is never
            // started then.
            if(!appInBackground) {
                leavingTheGame = false;
                Intent intenthomescreen = new Intent(getApplicationContext(), ScoreActivity.class);
                intenthomescreen.putExtra("role", role);
                intenthomescreen.putExtra("roomName", roomName);
                // The result comes back under SCORE_SCREEN.
                startActivityForResult(intenthomescreen, SCORE_SCREEN);
            }
        }
    };

}
