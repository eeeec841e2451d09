package talratia.radefffactory.online;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import talratia.radefffactory.FingerCards;
import talratia.radefffactory.R;
import talratia.radefffactory.ScoreActivity;
import talratia.radefffactory.ScoreCheck;

/**
 * Online two-player game screen. role, "host" or "guest", decides which row of views is the local
 * player's hand.
 */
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

    Runnable runnable, gatherRunnable;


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
        @Override
        public void onClick(View v) {
            // Game state is kept from the host's side, so the guest's exchange of the nine acts on
            // the cpu-named hand.
            if (role.equals("host")) {
                changeNinePlayer();
            }
            else {
                changeNineCpu();
            }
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

    /**
     * Point values depend only on the last two digits: 09=0, 10=10, 11=11, 12=2, 13=3, 14=4. A
     * code outside the list leaves mynow or cpunow at the previous trick's value. Example: 110 and
     * 312 add 10+2=12.
     */
    View.OnClickListener tocpuClick=new View.OnClickListener(){
    @Override
    public void onClick(View view){
        findViewById(R.id.include5_played).setVisibility(View.INVISIBLE);
        //MY POINTS
        if (played == 109) {mynow = 0;
        }else if (played == 110) {mynow = 10;
        }else if (played == 111) {mynow = 11;
        }else if (played == 112) {mynow = 2;
        }else if (played == 113) {mynow = 3;
        }else if (played == 114) {mynow = 4;
        }else if (played == 209) {mynow = 0;
        }else if (played == 210) {mynow = 10;
        }else if (played == 211) {mynow = 11;
        }else if (played == 212) {mynow = 2;
        }else if (played == 213) {mynow = 3;
        }else if (played == 214) {mynow = 4;
        }else if (played == 309) {mynow = 0;
        }else if (played == 310) {mynow = 10;
        }else if (played == 311) {mynow = 11;
        }else if (played == 312) {mynow = 2;
        }else if (played == 313) {mynow = 3;
        }else if (played == 314) {mynow = 4;
        }else if (played == 409) {mynow = 0;
        }else if (played == 410) {mynow = 10;
        }else if (played == 411) {mynow = 11;
        }else if (played == 412) {mynow = 2;
        }else if (played == 413) {mynow = 3;
        }else if (played == 414) {mynow = 4;}
        //CPU POINTS
        if (cpuplayed == 109) {cpunow = 0;
        }else if (cpuplayed == 110) {cpunow = 10;
        }else if (cpuplayed == 111) {cpunow = 11;
        }else if (cpuplayed == 112) {cpunow = 2;
        }else if (cpuplayed == 113) {cpunow = 3;
        }else if (cpuplayed == 114) {cpunow = 4;
        } else if (cpuplayed == 209) {cpunow = 0;
        }else if (cpuplayed == 210) {cpunow = 10;
        }else if (cpuplayed == 211) {cpunow = 11;
        }else if (cpuplayed == 212) {cpunow = 2;
        }else if (cpuplayed == 213) {cpunow = 3;
        }else if (cpuplayed == 214) {cpunow = 4;
        }else if (cpuplayed == 309) {cpunow = 0;
        }else if (cpuplayed == 310) {cpunow = 10;
        }else if (cpuplayed == 311) {cpunow = 11;
        }else if (cpuplayed == 312) {cpunow = 2;
        }else if (cpuplayed == 313) {cpunow = 3;
        }else if (cpuplayed == 314) {cpunow = 4;
        }else if (cpuplayed == 409) {cpunow = 0;
        }else if (cpuplayed == 410) {cpunow = 10;
        }else if (cpuplayed == 411) {cpunow = 11;
        }else if (cpuplayed == 412) {cpunow = 2;
        }else if (cpuplayed == 413) {cpunow = 3;
        }else if (cpuplayed == 414) {cpunow = 4;}
        //LAST HAND
        lasthand=2;
        // The cpu card is recorded before the player's, each followed by a comma, e.g. "110,312,".
        fingerCardsCpu+=cpuplayed+",";
        fingerCardsCpu+=played+",";
        // Both cards' points go to this one total, whichever side played which card.
        ccpoints+=mynow+cpunow;
        cpucurpoints.setText(""+(ccpoints));
        cpucard.setVisibility(View.INVISIBLE);
        mycard.setVisibility(View.INVISIBLE);
        tocpu.setVisibility(View.INVISIBLE);
        tv_plus.setVisibility(View.INVISIBLE);

        // Each round takes two stock cards: round k (0 to 4) puts cards[13+2k] into any empty slot
        // 7 to 12 and reshows its view, then puts cards[14+2k] into any empty slot 1 to 6. Every 0
        // slot in a group gets the same card, so exactly one slot per group is expected to be
        // empty.
        if(curdraw==0){
            if(cards[7]==0){
                cards[7]=cards[13];
                cpua.setVisibility(View.VISIBLE);
            }if(cards[8]==0){
                cards[8]=cards[13];
                cpub.setVisibility(View.VISIBLE);
            }if(cards[9]==0){
                cards[9]=cards[13];
                cpuc.setVisibility(View.VISIBLE);
            }if(cards[10]==0){
                cards[10]=cards[13];
                cpud.setVisibility(View.VISIBLE);
            }if(cards[11]==0){
                cards[11]=cards[13];
                cpue.setVisibility(View.VISIBLE);
            }if(cards[12]==0){
                cards[12]=cards[13];
                cpuf.setVisibility(View.VISIBLE);
            }if(cards[1]==0){
                cards[1]=cards[14];
            }if(cards[2]==0){
                cards[2]=cards[14];
            }if(cards[3]==0){
                cards[3]=cards[14];
            }if(cards[4]==0){
                cards[4]=cards[14];
            }if(cards[5]==0){
                cards[5]=cards[14];
            }if(cards[6]==0){
                cards[6]=cards[14];
            }
            curdraw+=1;
            // The shown count drops by two per round: 9, 7, 5, 3, 1.
            cardsleft.setText("9");
            drawncard();
        }else if(curdraw==1){
            if(cards[7]==0){
                cards[7]=cards[15];
                cpua.setVisibility(View.VISIBLE);
            }if(cards[8]==0){
                cards[8]=cards[15];
                cpub.setVisibility(View.VISIBLE);
            }if(cards[9]==0){
                cards[9]=cards[15];
                cpuc.setVisibility(View.VISIBLE);
            }if(cards[10]==0){
                cards[10]=cards[15];
                cpud.setVisibility(View.VISIBLE);
            }if(cards[11]==0){
                cards[11]=cards[15];
                cpue.setVisibility(View.VISIBLE);
            }if(cards[12]==0){
                cards[12]=cards[15];
                cpuf.setVisibility(View.VISIBLE);
            }if(cards[1]==0){
                cards[1]=cards[16];
            }if(cards[2]==0){
                cards[2]=cards[16];
            }if(cards[3]==0){
                cards[3]=cards[16];
            }if(cards[4]==0){
                cards[4]=cards[16];
            }if(cards[5]==0){
                cards[5]=cards[16];
            }if(cards[6]==0){
                cards[6]=cards[16];
            }
            curdraw+=1;
            cardsleft.setText("7");
            drawncard();
        }else if(curdraw==2){
            if(cards[7]==0){
                cards[7]=cards[17];
                cpua.setVisibility(View.VISIBLE);
            }if(cards[8]==0){
                cards[8]=cards[17];
                cpub.setVisibility(View.VISIBLE);
            }if(cards[9]==0){
                cards[9]=cards[17];
                cpuc.setVisibility(View.VISIBLE);
            }if(cards[10]==0){
                cards[10]=cards[17];
                cpud.setVisibility(View.VISIBLE);
            }if(cards[11]==0){
                cards[11]=cards[17];
                cpue.setVisibility(View.VISIBLE);
            }if(cards[12]==0){
                cards[12]=cards[17];
                cpuf.setVisibility(View.VISIBLE);
            }if(cards[1]==0){
                cards[1]=cards[18];
            }if(cards[2]==0){
                cards[2]=cards[18];
            }if(cards[3]==0){
                cards[3]=cards[18];
            }if(cards[4]==0){
                cards[4]=cards[18];
            }if(cards[5]==0){
                cards[5]=cards[18];
            }if(cards[6]==0){
                cards[6]=cards[18];
            }
            curdraw+=1;
            cardsleft.setText("5");
            drawncard();
        }else if(curdraw==3){
            if(cards[7]==0){
                cards[7]=cards[19];
                cpua.setVisibility(View.VISIBLE);
            }if(cards[8]==0){
                cards[8]=cards[19];
                cpub.setVisibility(View.VISIBLE);
            }if(cards[9]==0){
                cards[9]=cards[19];
                cpuc.setVisibility(View.VISIBLE);
            }if(cards[10]==0){
                cards[10]=cards[19];
                cpud.setVisibility(View.VISIBLE);
            }if(cards[11]==0){
                cards[11]=cards[19];
                cpue.setVisibility(View.VISIBLE);
            }if(cards[12]==0){
                cards[12]=cards[19];
                cpuf.setVisibility(View.VISIBLE);
            }if(cards[1]==0){
                cards[1]=cards[20];
            }if(cards[2]==0){
                cards[2]=cards[20];
            }if(cards[3]==0){
                cards[3]=cards[20];
            }if(cards[4]==0){
                cards[4]=cards[20];
            }if(cards[5]==0){
                cards[5]=cards[20];
            }if(cards[6]==0){
                cards[6]=cards[20];
            }
            curdraw+=1;
            cardsleft.setText("3");
            drawncard();
        }else if(curdraw==4){
            if(cards[7]==0){
                cards[7]=cards[21];
                cpua.setVisibility(View.VISIBLE);
            }if(cards[8]==0){
                cards[8]=cards[21];
                cpub.setVisibility(View.VISIBLE);
            }if(cards[9]==0){
                cards[9]=cards[21];
                cpuc.setVisibility(View.VISIBLE);
            }if(cards[10]==0){
                cards[10]=cards[21];
                cpud.setVisibility(View.VISIBLE);
            }if(cards[11]==0){
                cards[11]=cards[21];
                cpue.setVisibility(View.VISIBLE);
            }if(cards[12]==0){
                cards[12]=cards[21];
                cpuf.setVisibility(View.VISIBLE);
            }if(cards[1]==0){
                cards[1]=cards[22];
            }if(cards[2]==0){
                cards[2]=cards[22];
            }if(cards[3]==0){
                cards[3]=cards[22];
            }if(cards[4]==0){
                cards[4]=cards[22];
            }if(cards[5]==0){
                cards[5]=cards[22];
            }if(cards[6]==0){
                cards[6]=cards[22];
            }
            curdraw+=1;
            cardsleft.setText("1");
            drawncard();
            //koz
        }else
            if(curdraw==5){
            // Last round: cards[23] and then cards[0], which is drawn last of all. Afterwards the
            // koz view and the counter are hidden and closed is set.
            if(cards[7]==0){
                cards[7]=cards[23];
                cpua.setVisibility(View.VISIBLE);
            }if(cards[8]==0){
                cards[8]=cards[23];
                cpub.setVisibility(View.VISIBLE);
            }if(cards[9]==0){
                cards[9]=cards[23];
                cpuc.setVisibility(View.VISIBLE);
            }if(cards[10]==0){
                cards[10]=cards[23];
                cpud.setVisibility(View.VISIBLE);
            }if(cards[11]==0){
                cards[11]=cards[23];
                cpue.setVisibility(View.VISIBLE);
            }if(cards[12]==0){
                cards[12]=cards[23];
                cpuf.setVisibility(View.VISIBLE);
            }if(cards[1]==0){
                cards[1]=cards[0];
            }if(cards[2]==0){
                cards[2]=cards[0];
            }if(cards[3]==0){
                cards[3]=cards[0];
            }if(cards[4]==0){
                cards[4]=cards[0];
            }if(cards[5]==0){
                cards[5]=cards[0];
            }if(cards[6]==0){
                cards[6]=cards[0];
            }
            //we draw the closed card
            if (color == 1) {deck.setImageResource(R.drawable.kozclubs);
            } if (color == 2) {deck.setImageResource(R.drawable.kozdiamonds);
            } if (color == 3) {deck.setImageResource(R.drawable.kozhearts);
            } if (color == 4) {deck.setImageResource(R.drawable.kozspades);}
            curdraw += 1;
            cardsleft.setVisibility(View.INVISIBLE);
            drawncard();
            koz.setVisibility(View.INVISIBLE);
            closed=1;
        } turn=2;
        enableCpu();
        disablePlayer();
        deck.setEnabled(false);
        koz.setEnabled(false);
        // endGame must run before finishgame's visibility is read, since that visibility decides
        // whether both sides are locked.
        endGame();
        if(finishgame.getVisibility()==View.VISIBLE){disableCpu();disablePlayer();} else{
            // Only the guest gets deck and koz back; with the default empty role, or any other
            // value, they stay disabled.
            if(role.equals("guest")){
                deck.setEnabled(true);koz.setEnabled(true);
                }
            }
        }
    };

    // Takes the played hand: scores both cards, refills the hands from the deck and gives the turn to the player
    View.OnClickListener tomeClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The played-cards panel is hidden before scoring so it is gone whatever branch
            // follows.
            LinearLayout include5 = findViewById(R.id.include5_played);
            include5.setVisibility(View.INVISIBLE);

            // The score depends only on the last two digits of the code: 09→0, 10→10, 11→11, 12→2,
            // 13→3, 14→4, whatever the first digit. Any other value, such as 0, leaves mynow at
            // its value from the previous hand.
            if(played==109)
                mynow=0;
            else if(played==110)
                mynow=10;
            else if(played==111)
                mynow=11;
            else if(played==112)
                mynow=2;
            else if(played==113)
                mynow=3;
            else if(played==114)
                mynow=4;
            else if(played==209)
                mynow=0;
            else if(played==210)
                mynow=10;
            else if(played==211)
                mynow=11;
            else if(played==212)
                mynow=2;
            else if(played==213)
                mynow=3;
            else if(played==214)
                mynow=4;
            else if(played==309)
                mynow=0;
            else if(played==310)
                mynow=10;
            else if(played==311)
                mynow=11;
            else if(played==312)
                mynow=2;
            else if(played==313)
                mynow=3;
            else if(played==314)
                mynow=4;
            else if(played==409)
                mynow=0;
            else if(played==410)
                mynow=10;
            else if(played==411)
                mynow=11;
            else if(played==412)
                mynow=2;
            else if(played==413)
                mynow=3;
            else if(played==414)
                mynow=4;

            // Same table as above for the other card. An unmatched value likewise keeps the
            // previous cpunow.
            if(cpuplayed==109)
                cpunow=0;
            else if(cpuplayed==110)
                cpunow=10;
            else if(cpuplayed==111)
                cpunow=11;
            else if(cpuplayed==112)
                cpunow=2;
            else if(cpuplayed==113)
                cpunow=3;
            else if(cpuplayed==114)
                cpunow=4;
            else if(cpuplayed==209)
                cpunow=0;
            else if(cpuplayed==210)
                cpunow=10;
            else if(cpuplayed==211)
                cpunow=11;
            else if(cpuplayed==212)
                cpunow=2;
            else if(cpuplayed==213)
                cpunow=3;
            else if(cpuplayed==214)
                cpunow=4;
            else if(cpuplayed==309)
                cpunow=0;
            else if(cpuplayed==310)
                cpunow=10;
            else if(cpuplayed==311)
                cpunow=11;
            else if(cpuplayed==312)
                cpunow=2;
            else if(cpuplayed==313)
                cpunow=3;
            else if(cpuplayed==314)
                cpunow=4;
            else if(cpuplayed==409)
                cpunow=0;
            else if(cpuplayed==410)
                cpunow=10;
            else if(cpuplayed==411)
                cpunow=11;
            else if(cpuplayed==412)
                cpunow=2;
            else if(cpuplayed==413)
                cpunow=3;
            else if(cpuplayed==414)
                cpunow=4;
            // The player's card is recorded before the other card, so each pair in fingerCards
            // keeps that order.
            lasthand=1;
            fingerCards = fingerCards + played + ",";
            fingerCards = fingerCards + cpuplayed + ",";

            // Both cards count for this player, e.g. codes 110 and 211 add 10 + 11 = 21 to
            // mcpoints.
            mcpoints=mcpoints+mynow+cpunow;
            mycurpoints.setText(mcpoints+"");

            cpucard.setVisibility(View.INVISIBLE);
            mycard.setVisibility(View.INVISIBLE);
            tome.setVisibility(View.INVISIBLE);
            tv_plus.setVisibility(View.INVISIBLE);

            // Each refill hands slots 7-12 the card at 14+2*curdraw and slots 1-6 the card at
            // 13+2*curdraw. For example, curdraw 2 uses 18 and 17. Every slot still 0 gets that
            // same card, so at most one slot per hand should be empty here.
            if(curdraw==0)
            {
                if(cards[7]==0)
                {
                    // Only the slot that was emptied gets its back image shown again.
                    cards[7]=cards[14];
                    cpua.setVisibility(View.VISIBLE);
                }
                if(cards[8]==0)
                {
                    cards[8]=cards[14];
                    cpub.setVisibility(View.VISIBLE);
                }
                if(cards[9]==0)
                {
                    cards[9]=cards[14];
                    cpuc.setVisibility(View.VISIBLE);
                }
                if(cards[10]==0)
                {
                    cards[10]=cards[14];
                    cpud.setVisibility(View.VISIBLE);
                }
                if(cards[11]==0)
                {
                    cards[11]=cards[14];
                    cpue.setVisibility(View.VISIBLE);
                }
                if(cards[12]==0)
                {
                    cards[12]=cards[14];
                    cpuf.setVisibility(View.VISIBLE);
                }
                if(cards[1]==0)
                {
                    cards[1]=cards[13];
                }
                if(cards[2]==0)
                {
                    cards[2]=cards[13];
                }
                if(cards[3]==0)
                {
                    cards[3]=cards[13];
                }
                if(cards[4]==0)
                {
                    cards[4]=cards[13];
                }
                if(cards[5]==0)
                {
                    cards[5]=cards[13];
                }
                if(cards[6]==0)
                {
                    cards[6]=cards[13];
                }
                curdraw++;
                // After this step 9 cards remain, and each later step shows 11-2*curdraw: 7, 5, 3,
                // 1.
                cardsleft.setText("9");
                drawncard();
            }
            else if(curdraw==1)
            {
                if(cards[7]==0)
                {
                    cards[7]=cards[16];
                    cpua.setVisibility(View.VISIBLE);
                }
                if(cards[8]==0)
                {
                    cards[8]=cards[16];
                    cpub.setVisibility(View.VISIBLE);
                }
                if(cards[9]==0)
                {
                    cards[9]=cards[16];
                    cpuc.setVisibility(View.VISIBLE);
                }
                if(cards[10]==0)
                {
                    cards[10]=cards[16];
                    cpud.setVisibility(View.VISIBLE);
                }
                if(cards[11]==0)
                {
                    cards[11]=cards[16];
                    cpue.setVisibility(View.VISIBLE);
                }
                if(cards[12]==0)
                {
                    cards[12]=cards[16];
                    cpuf.setVisibility(View.VISIBLE);
                }
                if(cards[1]==0)
                {
                    cards[1]=cards[15];
                }
                if(cards[2]==0)
                {
                    cards[2]=cards[15];
                }
                if(cards[3]==0)
                {
                    cards[3]=cards[15];
                }
                if(cards[4]==0)
                {
                    cards[4]=cards[15];
                }
                if(cards[5]==0)
                {
                    cards[5]=cards[15];
                }
                if(cards[6]==0)
                {
                    cards[6]=cards[15];
                }
                curdraw++;
                cardsleft.setText("7");
                drawncard();
            }
            else if(curdraw==2)
            {
                if(cards[7]==0)
                {
                    cards[7]=cards[18];
                    cpua.setVisibility(View.VISIBLE);
                }
                if(cards[8]==0)
                {
                    cards[8]=cards[18];
                    cpub.setVisibility(View.VISIBLE);
                }
                if(cards[9]==0)
                {
                    cards[9]=cards[18];
                    cpuc.setVisibility(View.VISIBLE);
                }
                if(cards[10]==0)
                {
                    cards[10]=cards[18];
                    cpud.setVisibility(View.VISIBLE);
                }
                if(cards[11]==0)
                {
                    cards[11]=cards[18];
                    cpue.setVisibility(View.VISIBLE);
                }
                if(cards[12]==0)
                {
                    cards[12]=cards[18];
                    cpuf.setVisibility(View.VISIBLE);
                }
                if(cards[1]==0)
                {
                    cards[1]=cards[17];
                }
                if(cards[2]==0)
                {
                    cards[2]=cards[17];
                }
                if(cards[3]==0)
                {
                    cards[3]=cards[17];
                }
                if(cards[4]==0)
                {
                    cards[4]=cards[17];
                }
                if(cards[5]==0)
                {
                    cards[5]=cards[17];
                }
                if(cards[6]==0)
                {
                    cards[6]=cards[17];
                }
                curdraw++;
                cardsleft.setText("5");
                drawncard();
            }
            else if(curdraw==3)
            {
                if(cards[7]==0)
                {
                    cards[7]=cards[20];
                    cpua.setVisibility(View.VISIBLE);
                }
                if(cards[8]==0)
                {
                    cards[8]=cards[20];
                    cpub.setVisibility(View.VISIBLE);
                }
                if(cards[9]==0)
                {
                    cards[9]=cards[20];
                    cpuc.setVisibility(View.VISIBLE);
                }
                if(cards[10]==0)
                {
                    cards[10]=cards[20];
                    cpud.setVisibility(View.VISIBLE);
                }
                if(cards[11]==0)
                {
                    cards[11]=cards[20];
                    cpue.setVisibility(View.VISIBLE);
                }
                if(cards[12]==0)
                {
                    cards[12]=cards[20];
                    cpuf.setVisibility(View.VISIBLE);
                }
                if(cards[1]==0)
                {
                    cards[1]=cards[19];
                }
                if(cards[2]==0)
                {
                    cards[2]=cards[19];
                }
                if(cards[3]==0)
                {
                    cards[3]=cards[19];
                }
                if(cards[4]==0)
                {
                    cards[4]=cards[19];
                }
                if(cards[5]==0)
                {
                    cards[5]=cards[19];
                }
                if(cards[6]==0)
                {
                    cards[6]=cards[19];
                }
                curdraw++;
                cardsleft.setText("3");
                drawncard();
            }
            else if(curdraw==4)
            {
                if(cards[7]==0)
                {
                    cards[7]=cards[22];
                    cpua.setVisibility(View.VISIBLE);
                }
                if(cards[8]==0)
                {
                    cards[8]=cards[22];
                    cpub.setVisibility(View.VISIBLE);
                }
                if(cards[9]==0)
                {
                    cards[9]=cards[22];
                    cpuc.setVisibility(View.VISIBLE);
                }
                if(cards[10]==0)
                {
                    cards[10]=cards[22];
                    cpud.setVisibility(View.VISIBLE);
                }
                if(cards[11]==0)
                {
                    cards[11]=cards[22];
                    cpue.setVisibility(View.VISIBLE);
                }
                if(cards[12]==0)
                {
                    cards[12]=cards[22];
                    cpuf.setVisibility(View.VISIBLE);
                }
                if(cards[1]==0)
                {
                    cards[1]=cards[21];
                }
                if(cards[2]==0)
                {
                    cards[2]=cards[21];
                }
                if(cards[3]==0)
                {
                    cards[3]=cards[21];
                }
                if(cards[4]==0)
                {
                    cards[4]=cards[21];
                }
                if(cards[5]==0)
                {
                    cards[5]=cards[21];
                }
                if(cards[6]==0)
                {
                    cards[6]=cards[21];
                }
                curdraw++;
                cardsleft.setText("1");
                drawncard();
            }
            else if(curdraw==5)
            {
                if(cards[7]==0)
                {
                    cards[7]=cards[0];
                    cpua.setVisibility(View.VISIBLE);
                }

                if(cards[8]==0)
                {
                    cards[8]=cards[0];
                    cpub.setVisibility(View.VISIBLE);
                }
                if(cards[9]==0)
                {
                    cards[9]=cards[0];
                    cpuc.setVisibility(View.VISIBLE);
                }
                if(cards[10]==0)
                {
                    cards[10]=cards[0];
                    cpud.setVisibility(View.VISIBLE);
                }
                if(cards[11]==0)
                {
                    cards[11]=cards[0];
                    cpue.setVisibility(View.VISIBLE);
                }
                if(cards[12]==0)
                {
                    cards[12]=cards[0];
                    cpuf.setVisibility(View.VISIBLE);
                }



                if(cards[1]==0)
                {
                    cards[1]=cards[23];
                }
                if(cards[2]==0)
                {
                    cards[2]=cards[23];
                }
                if(cards[3]==0)
                {
                    cards[3]=cards[23];
                }
                if(cards[4]==0)
                {
                    cards[4]=cards[23];
                }
                if(cards[5]==0)
                {
                    cards[5]=cards[23];
                }
                if(cards[6]==0)
                {
                    cards[6]=cards[23];
                }

                // The deck image changes only for color 1 to 4. Any other value keeps the current
                // image.
                if(color==1)
                    deck.setImageResource(R.drawable.kozclubs);
                if(color==2)
                    deck.setImageResource(R.drawable.kozdiamonds);
                if(color==3)
                    deck.setImageResource(R.drawable.kozhearts);
                if(color==4)
                    deck.setImageResource(R.drawable.kozspades);

                curdraw++;
                // The counter is hidden instead of showing 0.
                cardsleft.setVisibility(View.INVISIBLE);
                drawncard();
                // After the last draw koz is hidden and closed is set to 1, and curdraw becomes 6,
                // so no branch here runs again.
                koz.setVisibility(View.INVISIBLE);
                closed=1;
            }
            // The player always leads next and the other side is locked out, whatever the cards
            // were.
            turn = 1;
            enablePlayer();
            disableCpu();
            // Deck and koz are disabled first, so they stay off for a non-host and when the game
            // has finished. Only the host path turns them back on.
            deck.setEnabled(false);
            koz.setEnabled(false);
            // endGame runs after the points and refill are applied, so it sees this hand's totals.
            // Its result is read only through finishgame's visibility.
            endGame();
            if(finishgame.getVisibility()==View.VISIBLE)
            {
                // Both sides are locked, which overrides the enablePlayer call above.
                disableCpu();
                disablePlayer();
            }
            else
            {
                // Only the host gets deck and koz back, even after the last draw, when koz is
                // already hidden.
                if(role.equals("host"))
                {
                    deck.setEnabled(true);
                    koz.setEnabled(true);
                }

            }
        }
    };

    View.OnClickListener myaClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the host reports player-side clicks, so each device sends just the moves of its
            // own side. The message goes out before any local state changes.
            if(role.equals("host")){sendMessage("mya");}

            // SoundPool arguments: full left and right volume, priority 0, no loop, normal rate.
            if(sound == 1){pool.play(sound_card, 1, 1, 0, 0, 1);}

            cancelTimer();
            turn = 2;
            // An invisible cpucard means the cpu side has not played in this trick yet, so it is
            // enabled to answer.
            if (cpucard.getVisibility() == ImageView.INVISIBLE) {
                enableCpu();
            }
            disablePlayer();

            // With a card on the table, deck and koz stay disabled for the rest of this trick.
            deck.setEnabled(false);
            koz.setEnabled(false);
            mya.setVisibility(ImageView.INVISIBLE);
            mycard.setVisibility(ImageView.VISIBLE);
            // Read the card before clearing its slot, since the slot holds 0 afterwards.
            played = cards[1];
            cards[1] = 0;

            mycardassign();
            // Marriages are checked only once something has been drawn, unless marriageonfirsthand
            // allows them on the first hand. The king check also needs marriage set to 1.
            if(marriageonfirsthand==1||curdraw!=0){
                twentyfourtywithaqueen();
                if(marriage==1){twentyfourtywithaking();}
                playSoundMarriage();
            }

            //Decide whose hand?
            if (cpucard.getVisibility() == ImageView.VISIBLE) {
                // Both cards are visible, so the trick is complete.
                whosHandPlayer();
            } else if (closed == 1) {
                // The cpu side has not answered yet. When closed is set, topping picks the answer
                // here. Otherwise nothing more happens, and the cpu side, enabled above, waits for
                // its own click.
                if (topping == 1) {
                    cpuAnswerHigher();
                } else {
                    cpuAnswer();
                }
            }

            // Once the game is over, tome and tocpu are hidden along with it.
            if(finishgame.getVisibility()==Button.VISIBLE){tome.setVisibility(Button.INVISIBLE);tocpu.setVisibility(Button.INVISIBLE);}
        }
    };


    View.OnClickListener mybClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same steps as myaClick, for myb and cards[2].
            if(role.equals("host")){sendMessage("myb");}

            if(sound == 1){pool.play(sound_card, 1, 1, 0, 0, 1);}

            cancelTimer();
            turn = 2;
            if (cpucard.getVisibility() == ImageView.INVISIBLE) {
                enableCpu();
            }
            disablePlayer();

            deck.setEnabled(false);
            koz.setEnabled(false);
            myb.setVisibility(ImageView.INVISIBLE);
            mycard.setVisibility(ImageView.VISIBLE);
            played = cards[2];
            cards[2] = 0;

            mycardassign();
            if(marriageonfirsthand==1||curdraw!=0){
                twentyfourtywithaqueen();
                if(marriage==1){twentyfourtywithaking();}
                playSoundMarriage();
            }

            //Decide whose hand?
            if (cpucard.getVisibility() == ImageView.VISIBLE) {
                whosHandPlayer();
            } else if (closed == 1) {
                if (topping == 1) {
                    cpuAnswerHigher();
                } else {
                    cpuAnswer();
                }
            }

            if(finishgame.getVisibility()==Button.VISIBLE){tome.setVisibility(Button.INVISIBLE);tocpu.setVisibility(Button.INVISIBLE);}
        }
    };


    View.OnClickListener mycClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same steps as myaClick, for myc and cards[3].
            if(role.equals("host")){sendMessage("myc");}

            if(sound == 1){pool.play(sound_card, 1, 1, 0, 0, 1);}

            cancelTimer();
            turn = 2;
            if (cpucard.getVisibility() == ImageView.INVISIBLE) {
                enableCpu();
            }
            disablePlayer();

            deck.setEnabled(false);
            koz.setEnabled(false);
            myc.setVisibility(ImageView.INVISIBLE);
            mycard.setVisibility(ImageView.VISIBLE);
            played = cards[3];
            cards[3] = 0;

            mycardassign();
            if(marriageonfirsthand==1||curdraw!=0){
                twentyfourtywithaqueen();
                if(marriage==1){twentyfourtywithaking();}
                playSoundMarriage();
            }

            //Decide whose hand?
            if (cpucard.getVisibility() == ImageView.VISIBLE) {
                whosHandPlayer();
            } else if (closed == 1) {
                if (topping == 1) {
                    cpuAnswerHigher();
                } else {
                    cpuAnswer();
                }
            }

            if(finishgame.getVisibility()==Button.VISIBLE){tome.setVisibility(Button.INVISIBLE);tocpu.setVisibility(Button.INVISIBLE);}
        }
    };


    View.OnClickListener mydClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same steps as myaClick, for myd and cards[4].
            if(role.equals("host")){sendMessage("myd");}

            if(sound == 1){pool.play(sound_card, 1, 1, 0, 0, 1);}

            cancelTimer();
            turn = 2;
            if (cpucard.getVisibility() == ImageView.INVISIBLE) {
                enableCpu();
            }
            disablePlayer();

            deck.setEnabled(false);
            koz.setEnabled(false);
            myd.setVisibility(ImageView.INVISIBLE);
            mycard.setVisibility(ImageView.VISIBLE);
            played = cards[4];
            cards[4] = 0;

            mycardassign();
            if(marriageonfirsthand==1||curdraw!=0){
                twentyfourtywithaqueen();
                if(marriage==1){twentyfourtywithaking();}
                playSoundMarriage();
            }

            //Decide whose hand?
            if (cpucard.getVisibility() == ImageView.VISIBLE) {
                whosHandPlayer();
            } else if (closed == 1) {
                if (topping == 1) {
                    cpuAnswerHigher();
                } else {
                    cpuAnswer();
                }
            }

            if(finishgame.getVisibility()==Button.VISIBLE){tome.setVisibility(Button.INVISIBLE);tocpu.setVisibility(Button.INVISIBLE);}
        }
    };


    View.OnClickListener myeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same steps as myaClick, for mye and cards[5].
            if(role.equals("host")){sendMessage("mye");}

            if(sound == 1){pool.play(sound_card, 1, 1, 0, 0, 1);}

            cancelTimer();
            turn = 2;
            if (cpucard.getVisibility() == ImageView.INVISIBLE) {
                enableCpu();
            }
            disablePlayer();

            deck.setEnabled(false);
            koz.setEnabled(false);
            mye.setVisibility(ImageView.INVISIBLE);
            mycard.setVisibility(ImageView.VISIBLE);
            played = cards[5];
            cards[5] = 0;

            mycardassign();
            if(marriageonfirsthand==1||curdraw!=0){
                twentyfourtywithaqueen();
                if(marriage==1){twentyfourtywithaking();}
                playSoundMarriage();
            }

            //Decide whose hand?
            if (cpucard.getVisibility() == ImageView.VISIBLE) {
                whosHandPlayer();
            } else if (closed == 1) {
                if (topping == 1) {
                    cpuAnswerHigher();
                } else {
                    cpuAnswer();
                }
            }

            if(finishgame.getVisibility()==Button.VISIBLE){tome.setVisibility(Button.INVISIBLE);tocpu.setVisibility(Button.INVISIBLE);}
        }
    };


    View.OnClickListener myfClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same steps as myaClick, for myf and cards[6].
            if(role.equals("host")){sendMessage("myf");}

            if(sound == 1){pool.play(sound_card, 1, 1, 0, 0, 1);}

            cancelTimer();
            turn = 2;
            if (cpucard.getVisibility() == ImageView.INVISIBLE) {
                enableCpu();
            }
            disablePlayer();

            deck.setEnabled(false);
            koz.setEnabled(false);
            myf.setVisibility(ImageView.INVISIBLE);
            mycard.setVisibility(ImageView.VISIBLE);
            played = cards[6];
            cards[6] = 0;

            mycardassign();
            if(marriageonfirsthand==1||curdraw!=0){
                twentyfourtywithaqueen();
                if(marriage==1){twentyfourtywithaking();}
                playSoundMarriage();
            }

            //Decide whose hand?
            if (cpucard.getVisibility() == ImageView.VISIBLE) {
                whosHandPlayer();
            } else if (closed == 1) {
                if (topping == 1) {
                    cpuAnswerHigher();
                } else {
                    cpuAnswer();
                }
            }

            if(finishgame.getVisibility()==Button.VISIBLE){tome.setVisibility(Button.INVISIBLE);tocpu.setVisibility(Button.INVISIBLE);}
        }
    };


    View.OnClickListener cpuaClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the guest reports cpu-side clicks, mirroring the host check in the player
            // listeners.
            if(role.equals("guest")){sendMessage("cpua");}

            if (sound == 1) {
                pool.play(sound_card, 1, 1, 0, 0, 1);
            }

            cancelTimer();
            // Mirror of the player listeners. The player side is enabled only if it has not played
            // in this trick yet.
            turn=1;
            if (mycard.getVisibility() == ImageView.INVISIBLE) {
                enablePlayer();
            }
            disableCpu();

            deck.setEnabled(false);
            koz.setEnabled(false);
            cpua.setVisibility(ImageView.INVISIBLE);
            cpucard.setVisibility(ImageView.VISIBLE);
            // Read the card before clearing its slot.
            cpuplayed = cards[7];
            cards[7] = 0;

            cpucardassign();
            // Cpu versions of the marriage checks, under the same first-hand rule.
            if(marriageonfirsthand==1||curdraw!=0){
                twentyfourtywithaqueenCpu();
                if(marriage==1){twentyfourtywithakingCpu();}
                playSoundMarriage();
            }

            //Decide whose hand?
            if (mycard.getVisibility() == ImageView.VISIBLE) {
                // Both cards are visible, so the trick is complete.
                whosHandCpu();
            } else if (closed == 1) {
                // With closed set, topping decides how the player side answers.
                if (topping == 1) {
                    myAnswerHigher();
                } else {
                    myAnswer();
                }
            }

            if(finishgame.getVisibility()==Button.VISIBLE){tome.setVisibility(Button.INVISIBLE);tocpu.setVisibility(Button.INVISIBLE);}
        }
    };


    View.OnClickListener cpubClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same steps as cpuaClick, for cpub and cards[8].
            if(role.equals("guest")){sendMessage("cpub");}

            if (sound == 1) {
                pool.play(sound_card, 1, 1, 0, 0, 1);
            }

            cancelTimer();
            turn=1;
            if (mycard.getVisibility() == ImageView.INVISIBLE) {
                enablePlayer();
            }
            disableCpu();

            deck.setEnabled(false);
            koz.setEnabled(false);
            cpub.setVisibility(ImageView.INVISIBLE);
            cpucard.setVisibility(ImageView.VISIBLE);
            cpuplayed = cards[8];
            cards[8] = 0;

            cpucardassign();
            if(marriageonfirsthand==1||curdraw!=0){
                twentyfourtywithaqueenCpu();
                if(marriage==1){twentyfourtywithakingCpu();}
                playSoundMarriage();
            }

            //Decide whose hand?
            if (mycard.getVisibility() == ImageView.VISIBLE) {
                whosHandCpu();
            } else if (closed == 1) {
                if (topping == 1) {
                    myAnswerHigher();
                } else {
                    myAnswer();
                }
            }

            if(finishgame.getVisibility()==Button.VISIBLE){tome.setVisibility(Button.INVISIBLE);tocpu.setVisibility(Button.INVISIBLE);}
        }
    };


    boolean opponentDownloaded = false;



    //Cpu Click
    View.OnClickListener cpucClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //A guest forwards the move to the other player

            if (role.equals("guest")){
                // Only the guest forwards the move, and it does so before any local state changes.
                // The host handles the card without sending anything.
                sendMessage("cpuc");
            }

            if(sound == 1){
                pool.play(sound_card, 1, 1, 0, 0, 1);
            }

            cancelTimer();

            // After the opponent plays, the turn goes back to the player.
            turn = 1;

            // An invisible mycard means the player has not played yet, so the player must be able
            // to answer.
            if(mycard.getVisibility() == View.INVISIBLE){
                enablePlayer();
            }

            disableCpu();


            deck.setEnabled(false);
            koz.setEnabled(false);

            //Hide the played card, show it on the table and take its value
            cpuc.setVisibility(View.INVISIBLE);
            cpucard.setVisibility(View.VISIBLE);
            // Read the value before zeroing the slot, or cpuplayed would be 0.
            cpuplayed = cards[9];
            cards[9] = 0;

            cpucardassign();

            //Check for a marriage when one may be announced
            if(marriageonfirsthand == 1 || curdraw != 0){
                twentyfourtywithaqueenCpu();
                // The king check runs only if marriage is still 1 after the queen check.
                if(marriage == 1){
                    twentyfourtywithakingCpu();
                }
                playSoundMarriage();
            }

            //The player has already played, so decide the hand
            if(mycard.getVisibility() == View.VISIBLE){
                whosHandCpu();
            }
            //Otherwise, in a closed game the player has to answer
            else{
                // In an open game nothing more happens here. In a closed one, topping picks
                // between myAnswerHigher and myAnswer.
                if(closed == 1){
                    if(topping == 1){
                        myAnswerHigher();
                    }
                    else{
                        myAnswer();
                    }
                }
            }

            // Once finishgame is shown, tome and tocpu are hidden so the finished hand cannot be
            // taken again.
            if(finishgame.getVisibility() == View.VISIBLE){
                tome.setVisibility(View.INVISIBLE);
                tocpu.setVisibility(View.INVISIBLE);
            }

        }
    };



    /**
     * Same steps as cpucClick, for the card in slot 10.
     */
    View.OnClickListener cpudClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (role.equals("guest")){
                sendMessage("cpud");
            }

            if(sound == 1){
                pool.play(sound_card, 1, 1, 0, 0, 1);
            }

            cancelTimer();

            turn = 1;

            if(mycard.getVisibility() == View.INVISIBLE){
                enablePlayer();
            }

            disableCpu();

            deck.setEnabled(false);
            koz.setEnabled(false);


            cpud.setVisibility(View.INVISIBLE);
            cpucard.setVisibility(View.VISIBLE);
            cpuplayed = cards[10];
            cards[10] = 0;
            cpucardassign();
            if(marriageonfirsthand == 1 || curdraw != 0){

                twentyfourtywithaqueenCpu();
                if(marriage == 1){
                    twentyfourtywithakingCpu();
                }

                playSoundMarriage();

            }

            if(mycard.getVisibility() == View.VISIBLE){
                whosHandCpu();
            }
            else{
                if(closed == 1){
                    if(topping == 1){
                        myAnswerHigher();
                    }
                    else{
                        myAnswer();
                    }
                }
            }

            if(finishgame.getVisibility() == View.VISIBLE){
                tome.setVisibility(View.INVISIBLE);
                tocpu.setVisibility(View.INVISIBLE);
            }


        }
    };

    /**
     * Same steps as cpucClick, for the card in slot 11.
     */
    View.OnClickListener cpueClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (role.equals("guest")){
                sendMessage("cpue");
            }

            if(sound == 1){
                pool.play(sound_card, 1, 1, 0, 0, 1);
            }

            cancelTimer();

            turn = 1;

            if(mycard.getVisibility() == View.INVISIBLE){
                enablePlayer();
            }

            disableCpu();
            deck.setEnabled(false);
            koz.setEnabled(false);


            cpue.setVisibility(View.INVISIBLE);
            cpucard.setVisibility(View.VISIBLE);
            cpuplayed = cards[11];
            cards[11] = 0;
            cpucardassign();
            if(marriageonfirsthand == 1 || curdraw != 0){
                twentyfourtywithaqueenCpu();
                if(marriage == 1){
                    twentyfourtywithakingCpu();
                }

                playSoundMarriage();

            }

            if(mycard.getVisibility() == View.VISIBLE){
                whosHandCpu();
            }
            else{
                if(closed == 1){
                    if(topping == 1){
                        myAnswerHigher();
                    }
                    else{
                        myAnswer();
                    }
                }
            }

            if(finishgame.getVisibility() == View.VISIBLE){
                tome.setVisibility(View.INVISIBLE);
                tocpu.setVisibility(View.INVISIBLE);
            }


        }
    };

    /**
     * Same steps as cpucClick, for the card in slot 12.
     */
    View.OnClickListener cpufClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (role.equals("guest")){
                sendMessage("cpuf");
            }

            if(sound == 1){
                pool.play(sound_card, 1, 1, 0, 0, 1);
            }

            cancelTimer();

            turn = 1;

            if(mycard.getVisibility() == View.INVISIBLE){
                enablePlayer();
            }

            disableCpu();
            deck.setEnabled(false);
            koz.setEnabled(false);


            cpuf.setVisibility(View.INVISIBLE);
            cpucard.setVisibility(View.VISIBLE);
            cpuplayed = cards[12];
            cards[12] = 0;
            cpucardassign();
            if(marriageonfirsthand == 1 || curdraw != 0){
                twentyfourtywithaqueenCpu();
                if(marriage == 1){
                    twentyfourtywithakingCpu();
                }

                playSoundMarriage();

            }

            if(mycard.getVisibility() == View.VISIBLE){
                whosHandCpu();
            }
            else{
                if(closed == 1){
                    if(topping == 1){
                        myAnswerHigher();
                    }
                    else{
                        myAnswer();
                    }
                }
            }

            if(finishgame.getVisibility() == View.VISIBLE){
                tome.setVisibility(View.INVISIBLE);
                tocpu.setVisibility(View.INVISIBLE);
            }


        }
    };


    int errorTries = 0;


    String roomStatus = "", statusELO = "";


    @SuppressLint("StaticFieldLeak")
    private class DestroyRoom extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            NetworkHandler.deleteRoom(roomName);

            return null;
        }
    }


    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        settings = getSharedPreferences("PREFS", MODE_PRIVATE);
        editor = settings.edit();
        // Both stored totals are reset on every launch before initGame reads them back, so each
        // online session starts from 0 : 0.
        editor.putInt("my", 0);
        editor.putInt("cpu", 0);
        editor.apply();
        // The default of 2 selects the red theme. setTheme must run before super.onCreate and
        // setContentView to affect the inflated layout.
        back_choise = settings.getInt("backtable",2);
        if (back_choise == 0) {
            setTheme(R.style.AppTheme);
        }
        if (back_choise == 1) {
            setTheme(R.style.GrayTheme);
        }
        if (back_choise == 2) {
            setTheme(R.style.RedTheme);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myonline_multi);
        loadInterstitial(getString(R.string.interstitialId));
        // A Bulgarian locale selects both the Bulgarian font and the Bulgarian voice clips for
        // twenty and forty.
        String str_lang= Locale.getDefault().getLanguage();
        if (str_lang.equalsIgnoreCase("bg")) {
            tf = Typeface.createFromAsset(getAssets(), "font_bg.ttf");
        } else {
            tf = Typeface.createFromAsset(getAssets(), "font.ttf");
        }

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar_title = toolbar.findViewById(R.id.my_toolbar_title);
        toolbar_subtitle = toolbar.findViewById(R.id.my_toolbar_subtitle);
        toolbar_title.setTypeface(tf);
        //noinspection ConstantConditions
        toolbar_title.setText(getSupportActionBar().getTitle());
        toolbar_subtitle.setTypeface(tf);
        getSupportActionBar().setTitle(null);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        decklook = settings.getInt("frontdeck", 0);
        cardsbackcolor = settings.getInt("backdeck", 0);
        // marriages = 1, no marriage = 0
        marriage = settings.getInt("marriages", 1);
        // marriages from first turn = 1, only from second turn = 0
        marriageonfirsthand = settings.getInt("marriagesonfirsthand", 0);
        // animation is on = 1, off = 0
        animation = settings.getInt("animation", 1);
        // cards tinting is on = 1, off = 0
        tinting = settings.getInt("tinting", 0);
        // topping on = 1, off = 0
        topping = settings.getInt("topping", 1);
        //sound effects on = 1, off = 0
        sound = settings.getInt("sound", 1);
        soundlogin = settings.getInt("soundlogin", 1);
        // When sound is off, pool stays null and the sound IDs stay 0, so every playback must
        // check sound first.
        if (sound == 1) {
            // SoundPool.Builder exists from API 21; older devices fall back to the deprecated
            // constructor.
            if (Build.VERSION.SDK_INT >= 21) {
                SoundPool.Builder builder = new SoundPool.Builder();
                builder.setMaxStreams(5);
                this.pool = builder.build();
            }
            else {
                //noinspection deprecation
                this.pool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
            }
            this.sound_card = this.pool.load(this, R.raw.sound_card, 1);
            this.sound_deck = this.pool.load(this, R.raw.sound_deck, 1);
            this.sound_end = this.pool.load(this, R.raw.sound_war, 1);
            this.sound_dealing = this.pool.load(this, R.raw.sound_dealing, 1);

            if (str_lang.equalsIgnoreCase("bg")) {
                this.sound_twenty = this.pool.load(this, R.raw.sound_twenty_bg, 1);
                this.sound_fourty = this.pool.load(this, R.raw.sound_fourty_bg, 1);
            }
            else {
                this.sound_twenty = this.pool.load(this, R.raw.sound_twenty, 1);
                this.sound_fourty = this.pool.load(this, R.raw.sound_fourty, 1);
                }
            }
        if (soundlogin == 1) {
            if (Build.VERSION.SDK_INT >= 21) {
                SoundPool.Builder builder = new SoundPool.Builder();
                builder.setMaxStreams(5);
                this.poollogin = builder.build();
            }
            else {
                //noinspection deprecation
                this.poollogin = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
            }
            this.sonar = this.poollogin.load(this, R.raw.sonar, 1);
            this.disconnected = this.poollogin.load(this, R.raw.sound_disconnect, 1);
        }

        //find ids
        cpua = findViewById(R.id.button1);
        cpub = findViewById(R.id.button2);
        cpuc = findViewById(R.id.button3);
        cpud = findViewById(R.id.button4);
        cpue = findViewById(R.id.button5);
        cpuf = findViewById(R.id.button6);
        mya = findViewById(R.id.button7);
        myb = findViewById(R.id.button8);
        myc = findViewById(R.id.button9);
        myd = findViewById(R.id.button10);
        mye = findViewById(R.id.button11);
        myf = findViewById(R.id.button12);
        deck = findViewById(R.id.button13);
        koz = findViewById(R.id.button14);
        cpucard = findViewById(R.id.button15);
        mycard = findViewById(R.id.button16);
        tocpu = findViewById(R.id.button17);
        tome = findViewById(R.id.button18);
        finishgame = findViewById(R.id.bok);
        cpucurpoints = findViewById(R.id.textView2_score);
        mycurpoints = findViewById(R.id.textView1_score);
        cardsleft = findViewById(R.id.tv_cardsleft);
        tv_plus = findViewById(R.id.tv_plus);

        //add listeners
        cpua.setOnClickListener(cpuaClick);
        cpub.setOnClickListener(cpubClick);
        cpuc.setOnClickListener(cpucClick);
        cpud.setOnClickListener(cpudClick);
        cpue.setOnClickListener(cpueClick);
        cpuf.setOnClickListener(cpufClick);
        mya.setOnClickListener(myaClick);
        myb.setOnClickListener(mybClick);
        myc.setOnClickListener(mycClick);
        myd.setOnClickListener(mydClick);
        mye.setOnClickListener(myeClick);
        myf.setOnClickListener(myfClick);
        tocpu.setOnClickListener(tocpuClick);
        tome.setOnClickListener(tomeClick);
        finishgame.setOnClickListener(finishgameClick);
        mycurpoints.setOnClickListener(mycurpointsClick);
        cpucurpoints.setOnClickListener(cpucurpointsClick);
        deck.setOnClickListener(deckClick);
        koz.setOnClickListener(kozClick);

        cpucurpoints.setTypeface(tf);
        mycurpoints.setTypeface(tf);
        cardsleft.setTypeface(tf);
        tv_plus.setTypeface(tf);

        // A decklook outside 0 to 2 loads no card faces. A cardsbackcolor outside 0 to 2 keeps the
        // layout's own deck image.
        if (decklook == 0) {
            frontOfCardsResources();
        }
        if (decklook == 1) {
            frontOfCardsResources_a();
        }
        if (decklook == 2) {
            frontOfCardsResources_b();
        }
        if (cardsbackcolor == 0) {
            deck.setImageResource(R.drawable.cardback);
        }
        if (cardsbackcolor == 1) {
            deck.setImageResource(R.drawable.cardbacka);
        }
        if (cardsbackcolor == 2) {
            deck.setImageResource(R.drawable.cardbackb);
        }

        handler = new Handler();
        gatherRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                // This auto-collects the trick by clicking whichever collect button is showing,
                // but only while the finish button is hidden.
                if (tocpu.getVisibility() == View.VISIBLE && finishgame.getVisibility() == View.INVISIBLE) {
                    tocpu.performClick();
                }
                else if (tome.getVisibility() == View.VISIBLE && finishgame.getVisibility() == View.INVISIBLE) {
                    tome.performClick();
                }
            }
        };

        // The collect and finish buttons stay disabled until game play enables them.
        tome.setEnabled(false);
        tocpu.setEnabled(false);
        finishgame.setEnabled(false);

        tv_time = findViewById(R.id.tv_time);
        tv_time.setTypeface(tf);
        // This is the 20-second move limit. Integer division floors the remaining time, so 14999
        // ms displays as 14. When it runs out the first playable card is played.
        countDownTimer = new CountDownTimer(20*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                tv_time.setText("" + seconds);
            }

            @Override
            public void onFinish() {
                throwRandomCard();
            }
        };

        // This gives the opponent 30 seconds to return. When it expires the table is locked and
        // the room is removed.
        countDownTimerClose = new CountDownTimer(30*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // finished and didn't return
                if (handlerOnline != null) {
                    handlerOnline.removeCallbacksAndMessages(null);
                    handlerOnline = null;
                }
                toolbar_subtitle.setText(getString(R.string.online_left));
                // play sound
                if (soundlogin == 1) {
                    new Handler().postDelayed(new Runnable() {
                        @SuppressLint({"NewApi", "LocalSuppress"})
                        @Override
                        public void run() {
                            poollogin.play(disconnected, 1, 1, 0, 0, 1);
                        }
                    }, 1000);
                }

                disableCpu();
                disablePlayer();
                koz.setEnabled(false);
                deck.setEnabled(false);
                // Room deletion is a network call, so it runs in an AsyncTask instead of on the
                // main thread.
                new DestroyRoom().execute();
            }
        };

        turn = 1;
        lay_game = findViewById(R.id.lay_game);
        lay_game.setVisibility(View.INVISIBLE);
        toolbar_subtitle.setText(getString(R.string.online_waiting));
        disableCpu();
        disablePlayer();
        showWebImage();
        playerName = getSharedPreferences("PREFS", MODE_PRIVATE).getString("playerName","");
        Bundle extras = getIntent().getExtras();
        // Extras mean the room already exists and this player joins it as guest, so the game
        // starts at once. Otherwise this player hosts a room named after the player.
        if(extras !=null) {
            roomName = extras.getString("roomName");
            role = "guest";
            gameStarted = true;
            roleStuff();
            // play sound
            if (soundlogin == 1) {
                new Handler().postDelayed(new Runnable() {
                    @SuppressLint({"NewApi", "LocalSuppress"})
                    @Override
                    public void run() {
                        poollogin.play(sonar, 1, 1, 0, 0, 1);
                    }
                }, 1000);
            }
            hideWebImage();
        }
        else {
            roomName = playerName;
            role = "host";
        }
        // roomData is created only after roleStuff has run for a guest, so nothing reached from
        // roleStuff may use it.
        roomData = new ArrayList<>();
        // refresh the room
        handlerOnline = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                new RefreshRoom().execute();
            }
        };
        // The runnable starts one RefreshRoom and does not repost itself, so this posts only the
        // first refresh, one second after start.
        handlerOnline.postDelayed(runnable, moveTime);
    }


    private void roleStuff() {
        if (role.equals("host")) {
            initGame(1);
            startGame();
            turn = 1;
            enablePlayer();
            disableCpu();
            lay_game.setVisibility(View.VISIBLE);
        }
        if (role.equals("guest")) {
            // the guest plays from the other side of the table: swap listeners and views
            mya.setOnClickListener(cpuaClick);
            myb.setOnClickListener(cpubClick);
            myc.setOnClickListener(cpucClick);
            myd.setOnClickListener(cpudClick);
            mye.setOnClickListener(cpueClick);
            myf.setOnClickListener(cpufClick);
            cpua.setOnClickListener(myaClick);
            cpub.setOnClickListener(mybClick);
            cpuc.setOnClickListener(mycClick);
            cpud.setOnClickListener(mydClick);
            cpue.setOnClickListener(myeClick);
            cpuf.setOnClickListener(myfClick);
            tocpu.setOnClickListener(tomeClick);
            tome.setOnClickListener(tocpuClick);
            // From here on the cpu* and my* fields, mycard, cpucard, tocpu and tome name the
            // opposite views, so any later code using my* addresses the guest's own cards on the
            // other side of the table.
            cpua = findViewById(R.id.button7);
            cpub = findViewById(R.id.button8);
            cpuc = findViewById(R.id.button9);
            cpud = findViewById(R.id.button10);
            cpue = findViewById(R.id.button11);
            cpuf = findViewById(R.id.button12);
            mya = findViewById(R.id.button1);
            myb = findViewById(R.id.button2);
            myc = findViewById(R.id.button3);
            myd = findViewById(R.id.button4);
            mye = findViewById(R.id.button5);
            myf = findViewById(R.id.button6);
            cpucard = findViewById(R.id.button16);
            mycard = findViewById(R.id.button15);
            tocpu = findViewById(R.id.button18);
            tome = findViewById(R.id.button17);
        }
    }


    private void initGame(int firstTurn) {
        played = 0;
        cpuplayed = 0;
        ccpoints = 0;
        mcpoints = 0;
        mynow = 0;
        cpunow = 0;
        curdraw = 0;
        color = 0;
        towho = 0;
        closed = 0;
        cts = 0;
        mts = 0;
        fixEnd = 0;
        tempcard = 0;
        lasthand = 0;
        mytotalscore = 0;
        cputotalscore = 0;
        closedFromOpponent = false;
        // These overwrite the zeroes set just above, taking the totals from preferences.
        mytotalscore = settings.getInt("my", 0);
        cputotalscore = settings.getInt("cpu", 0);
        fingerCards = "";
        fingerCardsCpu = "";
        cardsleft.setText("11");
        mycurpoints.setText("" + mcpoints);
        cpucurpoints.setText("" + ccpoints);
        cardsleft.setVisibility(View.VISIBLE);
        finishgame.setVisibility(View.INVISIBLE);
        tocpu.setVisibility(View.INVISIBLE);
        tome.setVisibility(View.INVISIBLE);
        cpucard.setVisibility(View.INVISIBLE);
        mycard.setVisibility(View.INVISIBLE);
        tv_plus.setVisibility(View.INVISIBLE);
        koz.setVisibility(View.VISIBLE);
        deck.setVisibility(View.VISIBLE);
        mya.setVisibility(View.VISIBLE);
        myb.setVisibility(View.VISIBLE);
        myc.setVisibility(View.VISIBLE);
        myd.setVisibility(View.VISIBLE);
        mye.setVisibility(View.VISIBLE);
        myf.setVisibility(View.VISIBLE);
        cpua.setVisibility(View.VISIBLE);
        cpub.setVisibility(View.VISIBLE);
        cpuc.setVisibility(View.VISIBLE);
        cpud.setVisibility(View.VISIBLE);
        cpue.setVisibility(View.VISIBLE);
        cpuf.setVisibility(View.VISIBLE);
        if (cardsbackcolor == 0) {
            deck.setImageResource(R.drawable.cardback);
        }
        if (cardsbackcolor == 1) {
            deck.setImageResource(R.drawable.cardbacka);
        }
        if (cardsbackcolor == 2) {
            deck.setImageResource(R.drawable.cardbackb);
        }
        // These are enabled here but disabled again below for firstTurn 1 and 2.
        koz.setEnabled(true);
        deck.setEnabled(true);
        // The point counters are not swapped for the guest, so the guest's own score shows in
        // cpucurpoints and mycurpoints is hidden. The host sees only mycurpoints.
        if (role.equals("host")) {
            mycurpoints.setEnabled(true);
            cpucurpoints.setEnabled(false);
            cpucurpoints.setVisibility(View.INVISIBLE);
        } else {
            mycurpoints.setEnabled(false);
            cpucurpoints.setEnabled(true);
            mycurpoints.setVisibility(View.INVISIBLE);
        }
        cts = cputotalscore;
        mts = mytotalscore;
        // With firstTurn 1 the player moves first and with 2 the opponent does. Any other value
        // leaves turn and the enabled hands unchanged and keeps deck and koz enabled.
        if (firstTurn == 2) {
            turn = 2;
            enableCpu();
            disablePlayer();
            deck.setEnabled(false);
            koz.setEnabled(false);
        } else if (firstTurn == 1) {
            turn = 1;
            enablePlayer();
            disableCpu();
            deck.setEnabled(false);
            koz.setEnabled(false);
        }
    }



    /**
     * Shuffle cards and turn the trump card
     */
    private void startGame() {
        //Shuffle the cards
        if (role.equals("host")) {
            // Codes are suit times 100 plus rank. The hundreds digit 1–4 is clubs, diamonds,
            // hearts, spades; the last two digits 09–14 are nine, ten, ace, jack, queen, king,
            // matching the resource mapping below. The deck is rebuilt in sorted order each game,
            // so the shuffle always starts from all 24 cards.
            cards = new Integer[]{
                    109, 110, 111, 112, 113, 114,
                    209, 210, 211, 212, 213, 214,
                    309, 310, 311, 312, 313, 314,
                    409, 410, 411, 412, 413, 414,
            };
            // Arrays.asList on an Integer[] returns a list backed by that array, so shuffle
            // reorders cards itself. With an int[] it would be a one-element list and nothing
            // would move. toArray then copies the order back out.
            List<Integer> cardsList = Arrays.asList(cards);
            Collections.shuffle(cardsList);
            cards = cardsList.toArray(new Integer[cardsList.size()]);
            String msg = "";
            for (int i: cards) {
                msg += i + ",";
            }
            // The format is "deck" followed by every code in cards order, each ending in a comma,
            // e.g. "deck412,109,...,310,". The receiver gets the same index layout as the host.
            sendMessage("deck" + msg);
        }

        //Sort cards' values
        sorting();
        sortingCpu();

        //Change the kozr's image and set the color of it
        if (cards[0] == 109) {
            // cards[0] is the turned-up trump card. Its hundreds digit sets color, e.g. 412 gives
            // color 4. A value outside the 24 codes leaves both the image and color unchanged.
            koz.setImageResource(clubsnine);
            color = 1;
        }
        if (cards[0] == 110) {
            koz.setImageResource(clubsten);
            color = 1;
        }
        if (cards[0] == 111) {
            koz.setImageResource(clubsace);
            color = 1;
        }
        if (cards[0] == 112) {
            koz.setImageResource(clubsjack);
            color = 1;
        }
        if (cards[0] == 113) {
            koz.setImageResource(clubsqueen);
            color = 1;
        }
        if (cards[0] == 114) {
            koz.setImageResource(clubsking);
            color = 1;
        }
        if (cards[0] == 209) {
            koz.setImageResource(diamondsnine);
            color = 2;
        }
        if (cards[0] == 210) {
            koz.setImageResource(diamondsten);
            color = 2;
        }
        if (cards[0] == 211) {
            koz.setImageResource(diamondsace);
            color = 2;
        }
        if (cards[0] == 212) {
            koz.setImageResource(diamondsjack);
            color = 2;
        }
        if (cards[0] == 213) {
            koz.setImageResource(diamondsqueen);
            color = 2;
        }
        if (cards[0] == 214) {
            koz.setImageResource(diamondsking);
            color = 2;
        }
        if (cards[0] == 309) {
            koz.setImageResource(heartsnine);
            color = 3;
        }
        if (cards[0] == 310) {
            koz.setImageResource(heartsten);
            color = 3;
        }
        if (cards[0] == 311) {
            koz.setImageResource(heartsace);
            color = 3;
        }
        if (cards[0] == 312) {
            koz.setImageResource(heartsjack);
            color = 3;
        }
        if (cards[0] == 313) {
            koz.setImageResource(heartsqueen);
            color = 3;
        }
        if (cards[0] == 314) {
            koz.setImageResource(heartsking);
            color = 3;
        }
        if (cards[0] == 409) {
            koz.setImageResource(spadesnine);
            color = 4;
        }
        if (cards[0] == 410) {
            koz.setImageResource(spadesten);
            color = 4;
        }
        if (cards[0] == 411) {
            koz.setImageResource(spadesace);
            color = 4;
        }
        if (cards[0] == 412) {
            koz.setImageResource(spadesjack);
            color = 4;
        }
        if (cards[0] == 413) {
            koz.setImageResource(spadesqueen);
            color = 4;
        }
        if (cards[0] == 414) {
            koz.setImageResource(spadesking);
            color = 4;
        }

        // Dealing runs only after the trump card and color are set. The host and guest call
        // mirrored dealing routines, in this order.
        if (role.equals("host")) {
            //Deal cards
            assign();
            assignCpuMulti();
        } else {
            assignMulti();
            assignCpu();
        }

        // The dealing sound plays only when animation is also on, so it is never heard without
        // dealingAnimation.
        if (sound == 1 && animation == 1) {
            pool.play(sound_dealing, 1, 1, 0, 0, 1);
        }
        if (animation == 1) {
            dealingAnimation();
        }


        //Set the linear layout to be visible
        LinearLayout lay = findViewById(R.id.include1);
        // The table and the opponent's hand become visible only after dealing.
        lay.setVisibility(View.VISIBLE);

        //Show CPU's hand
        lay = findViewById(R.id.lay_cpuhand);
        lay.setVisibility(View.VISIBLE);

    }


    /**
     * Change nine player's side
     */
    private void changeNinePlayer() {
        //Check if changing nine is allowed
        if (curdraw != 0 && curdraw != 5 && closed == 0) {
            // A swap is allowed only when curdraw is neither 0 nor 5 and closed is 0. It looks for
            // the nine of the trump suit in cards[1..6] and exchanges it with cards[0]. If the
            // trump card is itself that nine, or the nine is not in slots 1–6, nothing changes and
            // no toast is shown. The suit is found from the hundreds range of cards[0].
            if (cards[0] < 200) { //if the card is clubs
                if (cards[1] == 109) {
                    // The toast gets the old trump card before it is overwritten, so it names the
                    // card moving into the hand.
                    changeNineToast(cards[0]);
                    cards[1] = cards[0];
                    cards[0] = 109;
                    if (role.equals("host")) {
                        // Only the host sends changedPlayer. The guest announces swaps of slots
                        // 7–12 with changedCpu instead, so each swap is sent by one side only.
                        sendMessage("changedPlayer");
                    }
                } else if (cards[2] == 109) {
                    changeNineToast(cards[0]);
                    cards[2] = cards[0];
                    cards[0] = 109;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[3] == 109) {
                    changeNineToast(cards[0]);
                    cards[3] = cards[0];
                    cards[0] = 109;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[4] == 109) {
                    changeNineToast(cards[0]);
                    cards[4] = cards[0];
                    cards[0] = 109;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[5] == 109) {
                    changeNineToast(cards[0]);
                    cards[5] = cards[0];
                    cards[0] = 109;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[6] == 109) {
                    changeNineToast(cards[0]);
                    cards[6] = cards[0];
                    cards[0] = 109;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                }
            }


            // These suit tests are separate ifs, not else-if. After a swap cards[0] is the nine of
            // the same suit, so every later suit test stays false and at most one swap happens per
            // call.
            if (cards[0] > 200 && cards[0] < 300) { //if the card is diamonds
                if (cards[1] == 209) {
                    changeNineToast(cards[0]);
                    cards[1] = cards[0];
                    cards[0] = 209;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[2] == 209) {
                    changeNineToast(cards[0]);
                    cards[2] = cards[0];
                    cards[0] = 209;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[3] == 209) {
                    changeNineToast(cards[0]);
                    cards[3] = cards[0];
                    cards[0] = 209;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[4] == 209) {
                    changeNineToast(cards[0]);
                    cards[4] = cards[0];
                    cards[0] = 209;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[5] == 209) {
                    changeNineToast(cards[0]);
                    cards[5] = cards[0];
                    cards[0] = 209;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[6] == 209) {
                    changeNineToast(cards[0]);
                    cards[6] = cards[0];
                    cards[0] = 209;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                }
            }

            if (cards[0] > 300 && cards[0] < 400) { //if the card is hearts
                if (cards[1] == 309) {
                    changeNineToast(cards[0]);
                    cards[1] = cards[0];
                    cards[0] = 309;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[2] == 309) {
                    changeNineToast(cards[0]);
                    cards[2] = cards[0];
                    cards[0] = 309;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[3] == 309) {
                    changeNineToast(cards[0]);
                    cards[3] = cards[0];
                    cards[0] = 309;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[4] == 309) {
                    changeNineToast(cards[0]);
                    cards[4] = cards[0];
                    cards[0] = 309;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[5] == 309) {
                    changeNineToast(cards[0]);
                    cards[5] = cards[0];
                    cards[0] = 309;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[6] == 309) {
                    changeNineToast(cards[0]);
                    cards[6] = cards[0];
                    cards[0] = 309;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                }
            }

            if (cards[0] > 400) { //if the card is spades
                if (cards[1] == 409) {
                    changeNineToast(cards[0]);
                    cards[1] = cards[0];
                    cards[0] = 409;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[2] == 409) {
                    changeNineToast(cards[0]);
                    cards[2] = cards[0];
                    cards[0] = 409;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[3] == 409) {
                    changeNineToast(cards[0]);
                    cards[3] = cards[0];
                    cards[0] = 409;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[4] == 409) {
                    changeNineToast(cards[0]);
                    cards[4] = cards[0];
                    cards[0] = 409;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[5] == 409) {
                    changeNineToast(cards[0]);
                    cards[5] = cards[0];
                    cards[0] = 409;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[6] == 409) {
                    changeNineToast(cards[0]);
                    cards[6] = cards[0];
                    cards[0] = 409;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                }
            }
        } else {
            // A refused swap still falls through to the image refresh and redraw below.
            showToastWithText(getString(R.string.text_not));
        }

        // The trump image is repainted only when the trump slot now holds a nine. Otherwise the
        // image is left as it is.
        if (cards[0] == 109) {
            koz.setImageResource(clubsnine);
        }
        if (cards[0] == 209) {
            koz.setImageResource(diamondsnine);
        }
        if (cards[0] == 309) {
            koz.setImageResource(heartsnine);
        }
        if (cards[0] == 409) {
            koz.setImageResource(spadesnine);
        }

        // The host redraws its hand after every attempt, refused or not.
        if (role.equals("host")) {
            assign();
        }
    }


    private void changeNineToast(int koz){
        // This parameter hides the koz field. Example: 412 becomes "412", then "12", then "J". For
        // 309 and 310 the text "09" and "10" is shown unchanged.
        String toastKoz = String.valueOf(koz);
        toastKoz = toastKoz.substring(1);
        switch (toastKoz) {
            case "11": toastKoz = "A";
                break;
            case "12": toastKoz = "J";
                break;
            case "13": toastKoz = "Q";
                break;
            case "14": toastKoz = "K";
                break;
        }
        showToastWithText(getString(R.string.text_trump) + " (" + toastKoz + ")");
        // The deck sound plays only for a successful swap, because this method is called only
        // then.
        if (sound == 1) {
            pool.play(sound_deck, 1, 1, 0, 0, 1);
        }
    }


    /**
     * Change nine cpu's side
     */
    private void changeNineCpu() {
        //Check if changing nine is allowed
        if (curdraw != 0 && curdraw != 5 && closed == 0) {
            // This is the same rule as for the player's side, applied to cards[7..12].
            if (cards[0] < 200) { //if the card is clubs
                if (cards[7] == 109) {
                    changeNineToast(cards[0]);
                    cards[7] = cards[0];
                    cards[0] = 109;
                    // Only the guest sends changedCpu. The host announces swaps of slots 1–6 with
                    // changedPlayer instead.
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[8] == 109) {
                    changeNineToast(cards[0]);
                    cards[8] = cards[0];
                    cards[0] = 109;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[9] == 109) {
                    changeNineToast(cards[0]);
                    cards[9] = cards[0];
                    cards[0] = 109;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[10] == 109) {
                    changeNineToast(cards[0]);
                    cards[10] = cards[0];
                    cards[0] = 109;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[11] == 109) {
                    changeNineToast(cards[0]);
                    cards[11] = cards[0];
                    cards[0] = 109;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[12] == 109) {
                    changeNineToast(cards[0]);
                    cards[12] = cards[0];
                    cards[0] = 109;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                }
            }


            // These are separate ifs, as on the player's side. After a swap cards[0] keeps its
            // suit, so no second swap can follow.
            if (cards[0] > 200 && cards[0] < 300) { //if the card is diamonds
                if (cards[7] == 209) {
                    changeNineToast(cards[0]);
                    cards[7] = cards[0];
                    cards[0] = 209;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[8] == 209) {
                    changeNineToast(cards[0]);
                    cards[8] = cards[0];
                    cards[0] = 209;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[9] == 209) {
                    changeNineToast(cards[0]);
                    cards[9] = cards[0];
                    cards[0] = 209;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[10] == 209) {
                    changeNineToast(cards[0]);
                    cards[10] = cards[0];
                    cards[0] = 209;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[11] == 209) {
                    changeNineToast(cards[0]);
                    cards[11] = cards[0];
                    cards[0] = 209;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[12] == 209) {
                    changeNineToast(cards[0]);
                    cards[12] = cards[0];
                    cards[0] = 209;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                }
            }

            if (cards[0] > 300 && cards[0] < 400) { //if the card is hearts
                if (cards[7] == 309) {
                    changeNineToast(cards[0]);
                    cards[7] = cards[0];
                    cards[0] = 309;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[8] == 309) {
                    changeNineToast(cards[0]);
                    cards[8] = cards[0];
                    cards[0] = 309;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[9] == 309) {
                    changeNineToast(cards[0]);
                    cards[9] = cards[0];
                    cards[0] = 309;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[10] == 309) {
                    changeNineToast(cards[0]);
                    cards[10] = cards[0];
                    cards[0] = 309;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[11] == 309) {
                    changeNineToast(cards[0]);
                    cards[11] = cards[0];
                    cards[0] = 309;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[12] == 309) {
                    changeNineToast(cards[0]);
                    cards[12] = cards[0];
                    cards[0] = 309;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                }
            }

            if (cards[0] > 400) { //if the card is spades
                if (cards[7] == 409) {
                    changeNineToast(cards[0]);
                    cards[7] = cards[0];
                    cards[0] = 409;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[8] == 409) {
                    changeNineToast(cards[0]);
                    cards[8] = cards[0];
                    cards[0] = 409;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[9] == 409) {
                    changeNineToast(cards[0]);
                    cards[9] = cards[0];
                    cards[0] = 409;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[10] == 409) {
                    changeNineToast(cards[0]);
                    cards[10] = cards[0];
                    cards[0] = 409;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[11] == 409) {
                    changeNineToast(cards[0]);
                    cards[11] = cards[0];
                    cards[0] = 409;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[12] == 409) {
                    changeNineToast(cards[0]);
                    cards[12] = cards[0];
                    cards[0] = 409;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                }
            }
        } else {
            // A refused swap still reaches the image refresh and, on the guest, the redraw.
            showToastWithText(getString(R.string.text_not));
        }

        // The trump image is repainted only when the trump slot now holds a nine.
        if (cards[0] == 109) {
            koz.setImageResource(clubsnine);
        }
        if (cards[0] == 209) {
            koz.setImageResource(diamondsnine);
        }
        if (cards[0] == 309) {
            koz.setImageResource(heartsnine);
        }
        if (cards[0] == 409) {
            koz.setImageResource(spadesnine);
        }

        // The guest redraws after every attempt, refused or not.
        if (role.equals("guest")) {
            assignCpu();
        }
    }


    //CHECKS IF ITS ME WHO TURN OR CPU
    private void whosHandCpu() {

        // Card codes are suit*100 + rank, with suit 1 to 4 and rank 9 to 14, so 213 is rank 13 of
        // suit 2. The played card sets the suit: its player keeps the hand unless cpuplayed is a
        // higher card of the same suit or a card of the trump suit held in color.
        if (played == 109) {
            // All other ranks of suit 1 are above 9, so any same-suit answer takes the hand.
            if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114) {
                towho = 2;
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                // Reached for any cpuplayed outside the 24 codes, such as 0, so an unknown answer
                // leaves the hand with the played card.
                towho = 1;
            }
        }
        // 12 is above only 9 here, so the only same-suit card that loses to it is 109, which falls
        // through to the last branch.
        if (played == 112) {
            // 112 itself is left out of the list, so an equal code is never treated as higher.
            if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 113 || cpuplayed == 114) {
                towho = 2;
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // 13 is above 9 and 12, so only 14, 10 and 11 of the same suit take the hand from it.
        if (played == 113) {
            if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 114) {
                towho = 2;
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // 14 is beaten in its own suit only by 10 and 11. Example: played 114 and cpuplayed 110
        // give towho 2, whatever the trump.
        if (played == 114) {
            if (cpuplayed == 110 || cpuplayed == 111) {
                towho = 2;
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }

        // 10 is beaten in its own suit only by 11.
        if (played == 110) {
            if (cpuplayed == 111) {
                towho = 2;
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // 11 is the top rank, so no other card of its own suit takes the hand from it. Only a card
        // of the trump suit can.
        if (played == 111) {
            if (cpuplayed == 111) {
                towho = 2;
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // The same ladder repeats for suit 2. The trump test for suit 1 now sits in the first
        // off-suit branch, and suit 2 never goes through a trump test here.
        if (played == 209) {
            if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                // When played is itself a trump card, every off-suit answer fails its own color
                // test and ends in towho 1. This is how a trump lead holds against any other suit.
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 112: only 209 of suit 2 is below 12.
        if (played == 212) {
            if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 213 || cpuplayed == 214) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 113: 210, 211 and 214 are the higher cards of suit 2.
        if (played == 213) {
            if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 214) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 114: only 10 and 11 of suit 2 are higher.
        if (played == 214) {
            if (cpuplayed == 210 || cpuplayed == 211) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 110: only 211 is higher.
        if (played == 210) {
            if (cpuplayed == 211) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        if (played == 211) {
            if (cpuplayed == 211) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Suit 3 follows the same ladder, with trump tests for suits 1, 2 and 4.
        if (played == 309) {
            if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                // Example: color 1, played 313 and cpuplayed 109 give towho 2, because the lowest
                // trump still beats a non-trump card.
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 112: only 309 of suit 3 is below 12.
        if (played == 312) {
            if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 313 || cpuplayed == 314) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 113: 310, 311 and 314 are the higher cards of suit 3.
        if (played == 313) {
            if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 314) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 114: only 10 and 11 of suit 3 are higher.
        if (played == 314) {
            if (cpuplayed == 310 || cpuplayed == 311) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 110: only 311 is higher.
        if (played == 310) {
            if (cpuplayed == 311) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        if (played == 311) {
            if (cpuplayed == 311) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Suit 4 follows the same ladder, with trump tests for suits 1, 2 and 3.
        if (played == 409) {
            if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 112: only 409 of suit 4 is below 12.
        if (played == 412) {
            if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 413 || cpuplayed == 414) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 113: 410, 411 and 414 are the higher cards of suit 4.
        if (played == 413) {
            if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 414) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 114: only 10 and 11 of suit 4 are higher.
        if (played == 414) {
            if (cpuplayed == 410 || cpuplayed == 411) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 110: only 411 is higher.
        if (played == 410) {
            if (cpuplayed == 411) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        if (played == 411) {
            if (cpuplayed == 411) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // If played matched none of the codes, towho keeps its earlier value and the buttons
        // follow that. If towho is 0, neither button is touched.
        if (towho == 1) {
            tome.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden button's space in the layout, so the
            // visible one does not shift.
            tocpu.setVisibility(View.INVISIBLE);
        }
        // These two checks exclude each other, so exactly one of the two buttons ends up visible
        // once towho is 1 or 2.
        if (towho == 2) {
            tocpu.setVisibility(View.VISIBLE);
            tome.setVisibility(View.INVISIBLE);
        }
    }



// Cards are coded as suit*100 + rank and color holds the trump suit.
// Sets towho to 2 when the played card takes cpuplayed, otherwise to 1, and shows the matching button.
private void whosHandPlayer(){
    // Within one suit the codes rank 109 < 112 < 113 < 114 < 110 < 111, so the larger number does
    // not always win. For example, 110 takes 114 although 110 < 114. Each block below lists only
    // the same-suit codes that outrank cpuplayed. Any change to this order has to be made in all
    // four suit groups.
    if(cpuplayed==109){
        // A higher card of the same suit wins whatever color is, since both cards are trump or
        // neither is. Because of this the same-suit test comes before any trump check.
        if(played==110||played==111||played==112||played==113||played==114){
            towho=2;
        }
        else
        if(played==210||played==211||played==212||played==213||played==214||played==209){
            // A card of another suit wins only when its suit is the trump suit. For example, with
            // cpuplayed 109 and played 209, color 2 gives towho 2 and color 3 gives towho 1.
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            // Reached when played is a lower card of cpuplayed's suit, or a code outside the 24
            // listed, such as 0. Either way cpuplayed keeps the trick.
            towho=1;
        }
    }
    // 112 is outranked by every other card of suit 1 except 109.
    if(cpuplayed==112){
        if(played==110||played==111||played==113||played==114){
            towho=2;
        }
        else
        if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    // 113 is outranked by 114, 110 and 111 only.
    if(cpuplayed==113){
        if(played==110||played==111||played==114){
            towho=2;
        }
        else
        if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    // 114 is outranked by 110 and 111 only.
    if(cpuplayed==114){
        if(played==110||played==111){
            towho=2;
        }
        else
        if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    // Only 111 outranks 110. So 110 beats 109, 112, 113 and 114 even though three of those are
    // larger numbers.
    if(cpuplayed==110){
        if(played==111){
            towho=2;
        }
        else
        if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==111){
        if(played==111){
            towho=2;
        }
        else
        if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    // The suit 2 blocks follow the suit 1 layout. The led suit is now 2, so the trump checks cover
    // suits 1, 3 and 4.
    if(cpuplayed==209){
        if(played==210||played==211||played==212||played==213||played==214){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==212){
        if(played==210||played==211||played==213||played==214){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==213){
        if(played==210||played==211||played==214){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==214){
        if(played==210||played==211){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==210){
        if(played==211){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==211){
        if(played==211){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }

    // The suit 3 blocks use the same rank order, with trump checks for suits 1, 2 and 4.
    if(cpuplayed==309){
        if(played==310||played==311||played==312||played==313||played==314){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==312){
        if(played==310||played==311||played==313||played==314){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==313){
        if(played==310||played==311||played==314){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==314){
        if(played==310||played==311){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==310){
        if(played==311){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==311){
        if(played==311){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    // The suit 4 blocks use the same rank order, with trump checks for suits 1, 2 and 3.
    if(cpuplayed==409){
        if(played==410||played==411||played==412||played==413||played==414){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==412){
        if(played==410||played==411||played==413||played==414){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==413){
        if(played==410||played==411||played==414){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==414){
        if(played==410||played==411){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==410){
        if(played==411){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==411){
        if(played==411){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }






    // The blocks above are separate ifs rather than else-ifs. Only one can match, because
    // cpuplayed holds a single value, and every path inside a matched block assigns towho. If
    // cpuplayed matches no block, towho keeps the result of the previous call and the buttons show
    // that again.
    if(towho==2)
    {
        // Both buttons are set each time so only one of them is visible. Otherwise the button from
        // the last trick could stay on screen.
        tome.setVisibility(View.VISIBLE);
        tocpu.setVisibility(View.INVISIBLE);
    }
    else if(towho==1)
    {
        tocpu.setVisibility(View.VISIBLE);
        tome.setVisibility(View.INVISIBLE);
    }
}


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

                String ELO = settings.getString("playerELO", RatingCalculator.initELO);
                String ELOToday = settings.getString("playerELOToday", RatingCalculator.initELO);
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

                String ELO = settings.getString("playerELO", RatingCalculator.initELO);
                String ELOToday = settings.getString("playerELOToday", RatingCalculator.initELO);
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
                SharedPreferences.Editor prefsEditor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                prefsEditor.putBoolean("penaltyELO", true);
                prefsEditor.apply();
            } else {
                SharedPreferences.Editor prefsEditor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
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


    @SuppressLint("StaticFieldLeak")
    private class AddPlayerELO extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... voids) {

            String playerELOValue = settings.getString("playerELO", RatingCalculator.initELO);
            String playerELOTodayValue = settings.getString("playerELOToday", RatingCalculator.initELO);

            statusELO = NetworkHandler.addPlayerELO(playerName, playerELOValue, playerELOTodayValue);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            SharedPreferences sp = getSharedPreferences("PREFS", MODE_PRIVATE);
            SharedPreferences.Editor ed = sp.edit();
            ed.putString("statusELO", statusELO);
            ed.apply();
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


    /*
     * Decides which of the player's card views can be tapped when answering the opponent's played card:
     * first a higher card of the same suit, then any card of that suit, then a higher trump, then any trump,
     * and finally any card.
     */
    public void myAnswerHigher() {

        // Step 1 only disables views and never enables one, so a view that was already disabled
        // before the call stays disabled here. The view states on entry therefore count.
        if (cpuplayed < 200) {


            // For a first-band lead, a card above 200 is another suit, so it is disabled even if
            // isHigherCard would accept it.
            if (cards[1] > 200 || !isHigherCard(cards[1], cpuplayed)) {
                mya.setEnabled(false);
            }
            if (cards[2] > 200 || !isHigherCard(cards[2], cpuplayed)) {
                myb.setEnabled(false);
            }
            if (cards[3] > 200 || !isHigherCard(cards[3], cpuplayed)) {
                myc.setEnabled(false);
            }
            if (cards[4] > 200 || !isHigherCard(cards[4], cpuplayed)) {
                myd.setEnabled(false);
            }
            if (cards[5] > 200 || !isHigherCard(cards[5], cpuplayed)) {
                mye.setEnabled(false);
            }
            if (cards[6] > 200 || !isHigherCard(cards[6], cpuplayed)) {
                myf.setEnabled(false);
            }

        } else if (cpuplayed > 200 && cpuplayed < 300) {

            // Both bounds are needed in the middle bands. For example, with cpuplayed 212, both
            // 109 and 312 must be excluded.
            if (cards[1] < 200 || cards[1] > 300 || !isHigherCard(cards[1], cpuplayed)) {
                mya.setEnabled(false);
            }
            if (cards[2] < 200 || cards[2] > 300 || !isHigherCard(cards[2], cpuplayed)) {
                myb.setEnabled(false);
            }
            if (cards[3] < 200 || cards[3] > 300 || !isHigherCard(cards[3], cpuplayed)) {
                myc.setEnabled(false);
            }
            if (cards[4] < 200 || cards[4] > 300 || !isHigherCard(cards[4], cpuplayed)) {
                myd.setEnabled(false);
            }
            if (cards[5] < 200 || cards[5] > 300 || !isHigherCard(cards[5], cpuplayed)) {
                mye.setEnabled(false);
            }
            if (cards[6] < 200 || cards[6] > 300 || !isHigherCard(cards[6], cpuplayed)) {
                myf.setEnabled(false);
            }

        } else if (cpuplayed > 300 && cpuplayed < 400) {

            if (cards[1] < 300 || cards[1] > 400 || !isHigherCard(cards[1], cpuplayed)) {
                mya.setEnabled(false);
            }
            if (cards[2] < 300 || cards[2] > 400 || !isHigherCard(cards[2], cpuplayed)) {
                myb.setEnabled(false);
            }
            if (cards[3] < 300 || cards[3] > 400 || !isHigherCard(cards[3], cpuplayed)) {
                myc.setEnabled(false);
            }
            if (cards[4] < 300 || cards[4] > 400 || !isHigherCard(cards[4], cpuplayed)) {
                myd.setEnabled(false);
            }
            if (cards[5] < 300 || cards[5] > 400 || !isHigherCard(cards[5], cpuplayed)) {
                mye.setEnabled(false);
            }
            if (cards[6] < 300 || cards[6] > 400 || !isHigherCard(cards[6], cpuplayed)) {
                myf.setEnabled(false);
            }


        } else if (cpuplayed > 400) {

            if (cards[1] < 400 || !isHigherCard(cards[1], cpuplayed)) {
                mya.setEnabled(false);
            }
            if (cards[2] < 400 || !isHigherCard(cards[2], cpuplayed)) {
                myb.setEnabled(false);
            }
            if (cards[3] < 400 || !isHigherCard(cards[3], cpuplayed)) {
                myc.setEnabled(false);
            }
            if (cards[4] < 400 || !isHigherCard(cards[4], cpuplayed)) {
                myd.setEnabled(false);
            }
            if (cards[5] < 400 || !isHigherCard(cards[5], cpuplayed)) {
                mye.setEnabled(false);
            }
            if (cards[6] < 400 || !isHigherCard(cards[6], cpuplayed)) {
                myf.setEnabled(false);
            }


        }

        // A hidden view is a slot with no card to play. It is disabled after every step so the
        // all-disabled test that follows counts only cards still in hand.
        if (mya.getVisibility() == View.INVISIBLE) {
            mya.setEnabled(false);
        }
        if (myb.getVisibility() == View.INVISIBLE) {
            myb.setEnabled(false);
        }
        if (myc.getVisibility() == View.INVISIBLE) {
            myc.setEnabled(false);
        }
        if (myd.getVisibility() == View.INVISIBLE) {
            myd.setEnabled(false);
        }
        if (mye.getVisibility() == View.INVISIBLE) {
            mye.setEnabled(false);
        }
        if (myf.getVisibility() == View.INVISIBLE) {
            myf.setEnabled(false);
        }


        // Step 2: no higher card of the led suit, so allow any card of that suit. The views are
        // enabled first because step 1 left them disabled, and this step can only narrow the set.
        if (!mya.isEnabled() && !myb.isEnabled() && !myc.isEnabled() &&
                !myd.isEnabled() && !mye.isEnabled() && !myf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {
            mya.setEnabled(true);
            myb.setEnabled(true);
            myc.setEnabled(true);
            myd.setEnabled(true);
            mye.setEnabled(true);
            myf.setEnabled(true);

            // The same band tests as step 1, without the rank comparison.
            if (cpuplayed < 200) {

                if (cards[1] > 200) {
                    mya.setEnabled(false);
                }
                if (cards[2] > 200) {
                    myb.setEnabled(false);
                }
                if (cards[3] > 200) {
                    myc.setEnabled(false);
                }
                if (cards[4] > 200) {
                    myd.setEnabled(false);
                }
                if (cards[5] > 200) {
                    mye.setEnabled(false);
                }
                if (cards[6] > 200) {
                    myf.setEnabled(false);
                }
            } else if (cpuplayed > 200 && cpuplayed < 300) {

                if (cards[1] < 200 || cards[1] > 300) {
                    mya.setEnabled(false);
                }
                if (cards[2] < 200 || cards[2] > 300) {
                    myb.setEnabled(false);
                }
                if (cards[3] < 200 || cards[3] > 300) {
                    myc.setEnabled(false);
                }
                if (cards[4] < 200 || cards[4] > 300) {
                    myd.setEnabled(false);
                }
                if (cards[5] < 200 || cards[5] > 300) {
                    mye.setEnabled(false);
                }
                if (cards[6] < 200 || cards[6] > 300) {
                    myf.setEnabled(false);
                }
            } else if (cpuplayed > 300 && cpuplayed < 400) {

                if (cards[1] < 300 || cards[1] > 400) {
                    mya.setEnabled(false);
                }
                if (cards[2] < 300 || cards[2] > 400) {
                    myb.setEnabled(false);
                }
                if (cards[3] < 300 || cards[3] > 400) {
                    myc.setEnabled(false);
                }
                if (cards[4] < 300 || cards[4] > 400) {
                    myd.setEnabled(false);
                }
                if (cards[5] < 300 || cards[5] > 400) {
                    mye.setEnabled(false);
                }
                if (cards[6] < 300 || cards[6] > 400) {
                    myf.setEnabled(false);
                }


            } else if (cpuplayed > 400) {

                if (cards[1] < 400) {
                    mya.setEnabled(false);
                }
                if (cards[2] < 400) {
                    myb.setEnabled(false);
                }
                if (cards[3] < 400) {
                    myc.setEnabled(false);
                }
                if (cards[4] < 400) {
                    myd.setEnabled(false);
                }
                if (cards[5] < 400) {
                    mye.setEnabled(false);
                }
                if (cards[6] < 400) {
                    myf.setEnabled(false);
                }


            }


        }


        if (mya.getVisibility() == View.INVISIBLE) {
            mya.setEnabled(false);
        }
        if (myb.getVisibility() == View.INVISIBLE) {
            myb.setEnabled(false);
        }
        if (myc.getVisibility() == View.INVISIBLE) {
            myc.setEnabled(false);
        }
        if (myd.getVisibility() == View.INVISIBLE) {
            myd.setEnabled(false);
        }
        if (mye.getVisibility() == View.INVISIBLE) {
            mye.setEnabled(false);
        }
        if (myf.getVisibility() == View.INVISIBLE) {
            myf.setEnabled(false);
        }


        // Step 3: the player holds nothing of the led suit. Unlike step 2, this step starts from
        // all disabled and enables only higher cards of the trump band.
        if (!mya.isEnabled() && !myb.isEnabled() && !myc.isEnabled() &&
                !myd.isEnabled() && !mye.isEnabled() && !myf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {

            // color selects the trump band. When the trump suit is the led suit, steps 1 and 2
            // have already found no cards of that band, so this step enables nothing.
            if (color == 1) {

                // The != 0 guard is only needed in the first band, because 0 is below 200 and
                // would otherwise pass as a first-band card. The other bands' lower bounds already
                // exclude it.
                if (cards[1] < 200 && cards[1] != 0 && isHigherCard(cards[1], cpuplayed)) {
                    mya.setEnabled(true);
                }
                if (cards[2] < 200 && cards[2] != 0 && isHigherCard(cards[2], cpuplayed)) {
                    myb.setEnabled(true);
                }
                if (cards[3] < 200 && cards[3] != 0 && isHigherCard(cards[3], cpuplayed)) {
                    myc.setEnabled(true);
                }
                if (cards[4] < 200 && cards[4] != 0 && isHigherCard(cards[4], cpuplayed)) {
                    myd.setEnabled(true);
                }
                if (cards[5] < 200 && cards[5] != 0 && isHigherCard(cards[5], cpuplayed)) {
                    mye.setEnabled(true);
                }
                if (cards[6] < 200 && cards[6] != 0 && isHigherCard(cards[6], cpuplayed)) {
                    myf.setEnabled(true);
                }

            } else if (color == 2) {

                if (cards[1] > 200 && cards[1] < 300 && isHigherCard(cards[1], cpuplayed)) {
                    mya.setEnabled(true);
                }
                if (cards[2] > 200 && cards[2] < 300 && isHigherCard(cards[2], cpuplayed)) {
                    myb.setEnabled(true);
                }
                if (cards[3] > 200 && cards[3] < 300 && isHigherCard(cards[3], cpuplayed)) {
                    myc.setEnabled(true);
                }
                if (cards[4] > 200 && cards[4] < 300 && isHigherCard(cards[4], cpuplayed)) {
                    myd.setEnabled(true);
                }
                if (cards[5] > 200 && cards[5] < 300 && isHigherCard(cards[5], cpuplayed)) {
                    mye.setEnabled(true);
                }
                if (cards[6] > 200 && cards[6] < 300 && isHigherCard(cards[6], cpuplayed)) {
                    myf.setEnabled(true);
                }

            } else if (color == 3) {

                if (cards[1] > 300 && cards[1] < 400 && isHigherCard(cards[1], cpuplayed)) {
                    mya.setEnabled(true);
                }
                if (cards[2] > 300 && cards[2] < 400 && isHigherCard(cards[2], cpuplayed)) {
                    myb.setEnabled(true);
                }
                if (cards[3] > 300 && cards[3] < 400 && isHigherCard(cards[3], cpuplayed)) {
                    myc.setEnabled(true);
                }
                if (cards[4] > 300 && cards[4] < 400 && isHigherCard(cards[4], cpuplayed)) {
                    myd.setEnabled(true);
                }
                if (cards[5] > 300 && cards[5] < 400 && isHigherCard(cards[5], cpuplayed)) {
                    mye.setEnabled(true);
                }
                if (cards[6] > 300 && cards[6] < 400 && isHigherCard(cards[6], cpuplayed)) {
                    myf.setEnabled(true);
                }

            } else if (color == 4) {

                if (cards[1] > 400 && isHigherCard(cards[1], cpuplayed)) {
                    mya.setEnabled(true);
                }
                if (cards[2] > 400 && isHigherCard(cards[2], cpuplayed)) {
                    myb.setEnabled(true);
                }
                if (cards[3] > 400 && isHigherCard(cards[3], cpuplayed)) {
                    myc.setEnabled(true);
                }
                if (cards[4] > 400 && isHigherCard(cards[4], cpuplayed)) {
                    myd.setEnabled(true);
                }
                if (cards[5] > 400 && isHigherCard(cards[5], cpuplayed)) {
                    mye.setEnabled(true);
                }
                if (cards[6] > 400 && isHigherCard(cards[6], cpuplayed)) {
                    myf.setEnabled(true);
                }

            }

        }


        if (mya.getVisibility() == View.INVISIBLE) {
            mya.setEnabled(false);
        }
        if (myb.getVisibility() == View.INVISIBLE) {
            myb.setEnabled(false);
        }
        if (myc.getVisibility() == View.INVISIBLE) {
            myc.setEnabled(false);
        }
        if (myd.getVisibility() == View.INVISIBLE) {
            myd.setEnabled(false);
        }
        if (mye.getVisibility() == View.INVISIBLE) {
            mye.setEnabled(false);
        }
        if (myf.getVisibility() == View.INVISIBLE) {
            myf.setEnabled(false);
        }


        // Step 4: no higher trump, so allow any trump card.
        if (!mya.isEnabled() && !myb.isEnabled() && !myc.isEnabled() &&
                !myd.isEnabled() && !mye.isEnabled() && !myf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {

            if (color == 1) {

                // The same zero guard as in step 3. It keeps an empty value from being offered as
                // a first-band trump.
                if (cards[1] < 200 && cards[1] != 0) {
                    mya.setEnabled(true);
                }
                if (cards[2] < 200 && cards[2] != 0) {
                    myb.setEnabled(true);
                }
                if (cards[3] < 200 && cards[3] != 0) {
                    myc.setEnabled(true);
                }
                if (cards[4] < 200 && cards[4] != 0) {
                    myd.setEnabled(true);
                }
                if (cards[5] < 200 && cards[5] != 0) {
                    mye.setEnabled(true);
                }
                if (cards[6] < 200 && cards[6] != 0) {
                    myf.setEnabled(true);
                }

            } else if (color == 2) {

                if (cards[1] > 200 && cards[1] < 300) {
                    mya.setEnabled(true);
                }
                if (cards[2] > 200 && cards[2] < 300) {
                    myb.setEnabled(true);
                }
                if (cards[3] > 200 && cards[3] < 300) {
                    myc.setEnabled(true);
                }
                if (cards[4] > 200 && cards[4] < 300) {
                    myd.setEnabled(true);
                }
                if (cards[5] > 200 && cards[5] < 300) {
                    mye.setEnabled(true);
                }
                if (cards[6] > 200 && cards[6] < 300) {
                    myf.setEnabled(true);
                }

            } else if (color == 3) {

                if (cards[1] > 300 && cards[1] < 400) {
                    mya.setEnabled(true);
                }
                if (cards[2] > 300 && cards[2] < 400) {
                    myb.setEnabled(true);
                }
                if (cards[3] > 300 && cards[3] < 400) {
                    myc.setEnabled(true);
                }
                if (cards[4] > 300 && cards[4] < 400) {
                    myd.setEnabled(true);
                }
                if (cards[5] > 300 && cards[5] < 400) {
                    mye.setEnabled(true);
                }
                if (cards[6] > 300 && cards[6] < 400) {
                    myf.setEnabled(true);
                }

            } else if (color == 4) {

                if (cards[1] > 400) {
                    mya.setEnabled(true);
                }
                if (cards[2] > 400) {
                    myb.setEnabled(true);
                }
                if (cards[3] > 400) {
                    myc.setEnabled(true);
                }
                if (cards[4] > 400) {
                    myd.setEnabled(true);
                }
                if (cards[5] > 400) {
                    mye.setEnabled(true);
                }
                if (cards[6] > 400) {
                    myf.setEnabled(true);
                }

            }

        }


        // Hidden views are cleared again so that step 5 only runs when no visible card matched any
        // rule.
        if (mya.getVisibility() == View.INVISIBLE) {
            mya.setEnabled(false);
        }
        if (myb.getVisibility() == View.INVISIBLE) {
            myb.setEnabled(false);
        }
        if (myc.getVisibility() == View.INVISIBLE) {
            myc.setEnabled(false);
        }
        if (myd.getVisibility() == View.INVISIBLE) {
            myd.setEnabled(false);
        }
        if (mye.getVisibility() == View.INVISIBLE) {
            mye.setEnabled(false);
        }
        if (myf.getVisibility() == View.INVISIBLE) {
            myf.setEnabled(false);
        }


        // Step 5: no card of the led suit and no trump, so every card still in hand is enabled,
        // and the player may discard any of them.
        if (!mya.isEnabled() && !myb.isEnabled() && !myc.isEnabled() &&
                !myd.isEnabled() && !mye.isEnabled() && !myf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {
            mya.setEnabled(mya.getVisibility() == View.VISIBLE);
            myb.setEnabled(myb.getVisibility() == View.VISIBLE);
            myc.setEnabled(myc.getVisibility() == View.VISIBLE);
            myd.setEnabled(myd.getVisibility() == View.VISIBLE);
            mye.setEnabled(mye.getVisibility() == View.VISIBLE);
            myf.setEnabled(myf.getVisibility() == View.VISIBLE);
        }

    }

    // Enables only the cards that may answer the opponent's card; falls back to trumps, then to any card
    private void myAnswer(){
        // Slots cards[1]..cards[6] map to mya..myf. This stage only disables, so a slot that is
        // not ruled out keeps whatever enabled state it already had.
        if (cpuplayed<200){
            if (cards[1]>200){mya.setEnabled(false);}
            if (cards[2]>200){myb.setEnabled(false);}
            if (cards[3]>200){myc.setEnabled(false);}
            if (cards[4]>200){myd.setEnabled(false);}
            if (cards[5]>200){mye.setEnabled(false);}
            if (cards[6]>200){myf.setEnabled(false);}
        }else{
            if (cpuplayed>200 && cpuplayed<300){
                if (cards[1]<200 || cards[1]>300){mya.setEnabled(false);}
                if (cards[2]<200 || cards[2]>300){myb.setEnabled(false);}
                if (cards[3]<200 || cards[3]>300){myc.setEnabled(false);}
                if (cards[4]<200 || cards[4]>300){myd.setEnabled(false);}
                if (cards[5]<200 || cards[5]>300){mye.setEnabled(false);}
                if (cards[6]<200 || cards[6]>300){myf.setEnabled(false);}
            }else {
                if (cpuplayed>300 && cpuplayed<400){
                    if (cards[1]<300 || cards[1]>400){mya.setEnabled(false);}
                    if (cards[2]<300 || cards[2]>400){myb.setEnabled(false);}
                    if (cards[3]<300 || cards[3]>400){myc.setEnabled(false);}
                    if (cards[4]<300 || cards[4]>400){myd.setEnabled(false);}
                    if (cards[5]<300 || cards[5]>400){mye.setEnabled(false);}
                    if (cards[6]<300 || cards[6]>400){myf.setEnabled(false);}
                }else{
                    if (cpuplayed>400){
                        if (cards[1]<400){mya.setEnabled(false);}
                        if (cards[2]<400){myb.setEnabled(false);}
                        if (cards[3]<400){myc.setEnabled(false);}
                        if (cards[4]<400){myd.setEnabled(false);}
                        if (cards[5]<400){mye.setEnabled(false);}
                        if (cards[6]<400){myf.setEnabled(false);}
                    }
                }
            }
        }
        // A hidden slot stays disabled even when its value is in the led suit.
        if (mya.getVisibility()==View.INVISIBLE){mya.setEnabled(false);}
        if (myb.getVisibility()==View.INVISIBLE){myb.setEnabled(false);}
        if (myc.getVisibility()==View.INVISIBLE){myc.setEnabled(false);}
        if (myd.getVisibility()==View.INVISIBLE){myd.setEnabled(false);}
        if (mye.getVisibility()==View.INVISIBLE){mye.setEnabled(false);}
        if (myf.getVisibility()==View.INVISIBLE){myf.setEnabled(false);}

        // Reached only when no slot can follow suit and finishgame is still hidden.
        if (mya.isEnabled()==false && myb.isEnabled()==false &&
                myc.isEnabled()==false && myd.isEnabled()==false &&
                mye.isEnabled()==false && myf.isEnabled()==false &&
                finishgame.getVisibility()==View.INVISIBLE){
            if (color==1){
                // A value of 0 is below 200, so it is excluded here by hand; the other suits'
                // ranges already leave 0 out.
                if (cards[1]<200 && cards[1]!=0){mya.setEnabled(true);}
                if (cards[2]<200 && cards[2]!=0){myb.setEnabled(true);}
                if (cards[3]<200 && cards[3]!=0){myc.setEnabled(true);}
                if (cards[4]<200 && cards[4]!=0){myd.setEnabled(true);}
                if (cards[5]<200 && cards[5]!=0){mye.setEnabled(true);}
                if (cards[6]<200 && cards[6]!=0){myf.setEnabled(true);}
            }else {
                if (color==2){
                    if (cards[1]>200 && cards[1]<300){mya.setEnabled(true);}
                    if (cards[2]>200 && cards[2]<300){myb.setEnabled(true);}
                    if (cards[3]>200 && cards[3]<300){myc.setEnabled(true);}
                    if (cards[4]>200 && cards[4]<300){myd.setEnabled(true);}
                    if (cards[5]>200 && cards[5]<300){mye.setEnabled(true);}
                    if (cards[6]>200 && cards[6]<300){myf.setEnabled(true);}
                }else {
                    if (color==3){
                        if (cards[1]>300 && cards[1]<400){mya.setEnabled(true);}
                        if (cards[2]>300 && cards[2]<400){myb.setEnabled(true);}
                        if (cards[3]>300 && cards[3]<400){myc.setEnabled(true);}
                        if (cards[4]>300 && cards[4]<400){myd.setEnabled(true);}
                        if (cards[5]>300 && cards[5]<400){mye.setEnabled(true);}
                        if (cards[6]>300 && cards[6]<400){myf.setEnabled(true);}
                    }else {
                        if (color==4){
                            if (cards[1]>400){mya.setEnabled(true);}
                            if (cards[2]>400){myb.setEnabled(true);}
                            if (cards[3]>400){myc.setEnabled(true);}
                            if (cards[4]>400){myd.setEnabled(true);}
                            if (cards[5]>400){mye.setEnabled(true);}
                            if (cards[6]>400){myf.setEnabled(true);}
                        }
                    }
                }
            }
        }
        // The fallback above enables by value alone, so hidden slots are disabled again.
        if (mya.getVisibility()==View.INVISIBLE){mya.setEnabled(false);}
        if (myb.getVisibility()==View.INVISIBLE){myb.setEnabled(false);}
        if (myc.getVisibility()==View.INVISIBLE){myc.setEnabled(false);}
        if (myd.getVisibility()==View.INVISIBLE){myd.setEnabled(false);}
        if (mye.getVisibility()==View.INVISIBLE){mye.setEnabled(false);}
        if (myf.getVisibility()==View.INVISIBLE){myf.setEnabled(false);}
        // When neither the led suit nor the color suit is playable, every slot still in hand is
        // enabled so a play is still possible.
        if (mya.isEnabled()==false && myb.isEnabled()==false &&
                myc.isEnabled()==false && myd.isEnabled()==false &&
                mye.isEnabled()==false && myf.isEnabled()==false &&
                finishgame.getVisibility()==View.INVISIBLE) {
            mya.setEnabled(mya.getVisibility() == View.VISIBLE);
            myb.setEnabled(myb.getVisibility() == View.VISIBLE);
            myc.setEnabled(myc.getVisibility() == View.VISIBLE);
            myd.setEnabled(myd.getVisibility() == View.VISIBLE);
            mye.setEnabled(mye.getVisibility() == View.VISIBLE);
            myf.setEnabled(myf.getVisibility() == View.VISIBLE);
        }
    }


    // Enables only the CPU cards that may answer the played card: a higher card of the same suit,
    // then any card of the same suit, then a higher trump, then any trump, then any card.
    // Invisible cards stay disabled.
    private void cpuAnswerHigher() {
        // The first step only ever disables. A card that was already disabled when the method was
        // called stays disabled. Suit 1 is any value below 200, so an empty slot of 0 also falls
        // in it when played is below 200.
        if (played < 200) {
            if (cards[7] > 200 || !isHigherCard(cards[7], played))
                cpua.setEnabled(false);
            if (cards[8] > 200 || !isHigherCard(cards[8], played))
                cpub.setEnabled(false);
            if (cards[9] > 200 || !isHigherCard(cards[9], played))
                cpuc.setEnabled(false);
            if (cards[10] > 200 || !isHigherCard(cards[10], played))
                cpud.setEnabled(false);
            if (cards[11] > 200 || !isHigherCard(cards[11], played))
                cpue.setEnabled(false);
            if (cards[12] > 200 || !isHigherCard(cards[12], played))
                cpuf.setEnabled(false);
        } else if (played > 200 && played < 300) {
            if (cards[7] < 200 || cards[7] > 300 || !isHigherCard(cards[7], played))
                cpua.setEnabled(false);
            if (cards[8] < 200 || cards[8] > 300 || !isHigherCard(cards[8], played))
                cpub.setEnabled(false);
            if (cards[9] < 200 || cards[9] > 300 || !isHigherCard(cards[9], played))
                cpuc.setEnabled(false);
            if (cards[10] < 200 || cards[10] > 300 || !isHigherCard(cards[10], played))
                cpud.setEnabled(false);
            if (cards[11] < 200 || cards[11] > 300 || !isHigherCard(cards[11], played))
                cpue.setEnabled(false);
            if (cards[12] < 200 || cards[12] > 300 || !isHigherCard(cards[12], played))
                cpuf.setEnabled(false);
        } else if (played > 300 && played < 400) {
            if (cards[7] < 300 || cards[7] > 400 || !isHigherCard(cards[7], played))
                cpua.setEnabled(false);
            if (cards[8] < 300 || cards[8] > 400 || !isHigherCard(cards[8], played))
                cpub.setEnabled(false);
            if (cards[9] < 300 || cards[9] > 400 || !isHigherCard(cards[9], played))
                cpuc.setEnabled(false);
            if (cards[10] < 300 || cards[10] > 400 || !isHigherCard(cards[10], played))
                cpud.setEnabled(false);
            if (cards[11] < 300 || cards[11] > 400 || !isHigherCard(cards[11], played))
                cpue.setEnabled(false);
            if (cards[12] < 300 || cards[12] > 400 || !isHigherCard(cards[12], played))
                cpuf.setEnabled(false);
        } else if (played > 400) {
            if (cards[7] < 400 || !isHigherCard(cards[7], played))
                cpua.setEnabled(false);
            if (cards[8] < 400 || !isHigherCard(cards[8], played))
                cpub.setEnabled(false);
            if (cards[9] < 400 || !isHigherCard(cards[9], played))
                cpuc.setEnabled(false);
            if (cards[10] < 400 || !isHigherCard(cards[10], played))
                cpud.setEnabled(false);
            if (cards[11] < 400 || !isHigherCard(cards[11], played))
                cpue.setEnabled(false);
            if (cards[12] < 400 || !isHigherCard(cards[12], played))
                cpuf.setEnabled(false);
        }
        // Hidden cards must be disabled before the all-disabled test that follows. Otherwise a
        // hidden card left enabled would make that test fail and skip the fallback, leaving only
        // an unplayable card to choose.
        if (cpua.getVisibility() == View.INVISIBLE)
            cpua.setEnabled(false);
        if (cpub.getVisibility() == View.INVISIBLE)
            cpub.setEnabled(false);
        if (cpuc.getVisibility() == View.INVISIBLE)
            cpuc.setEnabled(false);
        if (cpud.getVisibility() == View.INVISIBLE)
            cpud.setEnabled(false);
        if (cpue.getVisibility() == View.INVISIBLE)
            cpue.setEnabled(false);
        if (cpuf.getVisibility() == View.INVISIBLE)
            cpuf.setEnabled(false);

        // Each fallback runs only when the step before left all six cards disabled. It also needs
        // finishgame to be hidden, so once it is shown nothing gets re-enabled and every card may
        // stay disabled.
        if (!cpua.isEnabled() && !cpub.isEnabled() && !cpuc.isEnabled() && !cpud.isEnabled()
                && !cpue.isEnabled() && !cpuf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {
            // Everything is re-enabled first so that this step no longer depends on the caller's
            // enabled state. The suit filter below then disables every card that is not of the led
            // suit.
            cpua.setEnabled(true);
            cpub.setEnabled(true);
            cpuc.setEnabled(true);
            cpud.setEnabled(true);
            cpue.setEnabled(true);
            cpuf.setEnabled(true);
            if (played < 200) {
                if (cards[7] > 200)
                    cpua.setEnabled(false);
                if (cards[8] > 200)
                    cpub.setEnabled(false);
                if (cards[9] > 200)
                    cpuc.setEnabled(false);
                if (cards[10] > 200)
                    cpud.setEnabled(false);
                if (cards[11] > 200)
                    cpue.setEnabled(false);
                if (cards[12] > 200)
                    cpuf.setEnabled(false);
            } else if (played > 200 && played < 300) {
                if (cards[7] < 200 || cards[7] > 300)
                    cpua.setEnabled(false);
                if (cards[8] < 200 || cards[8] > 300)
                    cpub.setEnabled(false);
                if (cards[9] < 200 || cards[9] > 300)
                    cpuc.setEnabled(false);
                if (cards[10] < 200 || cards[10] > 300)
                    cpud.setEnabled(false);
                if (cards[11] < 200 || cards[11] > 300)
                    cpue.setEnabled(false);
                if (cards[12] < 200 || cards[12] > 300)
                    cpuf.setEnabled(false);
            } else if (played > 300 && played < 400) {
                if (cards[7] < 300 || cards[7] > 400)
                    cpua.setEnabled(false);
                if (cards[8] < 300 || cards[8] > 400)
                    cpub.setEnabled(false);
                if (cards[9] < 300 || cards[9] > 400)
                    cpuc.setEnabled(false);
                if (cards[10] < 300 || cards[10] > 400)
                    cpud.setEnabled(false);
                if (cards[11] < 300 || cards[11] > 400)
                    cpue.setEnabled(false);
                if (cards[12] < 300 || cards[12] > 400)
                    cpuf.setEnabled(false);
            } else if (played > 400) {
                if (cards[7] < 400)
                    cpua.setEnabled(false);
                if (cards[8] < 400)
                    cpub.setEnabled(false);
                if (cards[9] < 400)
                    cpuc.setEnabled(false);
                if (cards[10] < 400)
                    cpud.setEnabled(false);
                if (cards[11] < 400)
                    cpue.setEnabled(false);
                if (cards[12] < 400)
                    cpuf.setEnabled(false);
            }
        }
        // This sweep is needed again because the line above re-enabled all six cards, hidden ones
        // included.
        if (cpua.getVisibility() == View.INVISIBLE)
            cpua.setEnabled(false);
        if (cpub.getVisibility() == View.INVISIBLE)
            cpub.setEnabled(false);
        if (cpuc.getVisibility() == View.INVISIBLE)
            cpuc.setEnabled(false);
        if (cpud.getVisibility() == View.INVISIBLE)
            cpud.setEnabled(false);
        if (cpue.getVisibility() == View.INVISIBLE)
            cpue.setEnabled(false);
        if (cpuf.getVisibility() == View.INVISIBLE)
            cpuf.setEnabled(false);

        // If no card of the led suit is left, the choice narrows to trumps that pass isHigherCard
        // against the played card. Unlike the earlier steps, this one enables cards rather than
        // disabling them. It starts from the all-disabled state the test guarantees.
        if (!cpua.isEnabled() && !cpub.isEnabled() && !cpuc.isEnabled() && !cpud.isEnabled()
                && !cpue.isEnabled() && !cpuf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {
            if (color == 1) {
                // A value of 0 would pass the below-200 test for suit 1, so the != 0 check keeps
                // empty slots out. Suits 2 to 4 need no such check because their lower bounds
                // already exclude 0.
                if (cards[7] < 200 && cards[7] != 0 && isHigherCard(cards[7], played))
                    cpua.setEnabled(true);
                if (cards[8] < 200 && cards[8] != 0 && isHigherCard(cards[8], played))
                    cpub.setEnabled(true);
                if (cards[9] < 200 && cards[9] != 0 && isHigherCard(cards[9], played))
                    cpuc.setEnabled(true);
                if (cards[10] < 200 && cards[10] != 0 && isHigherCard(cards[10], played))
                    cpud.setEnabled(true);
                if (cards[11] < 200 && cards[11] != 0 && isHigherCard(cards[11], played))
                    cpue.setEnabled(true);
                if (cards[12] < 200 && cards[12] != 0 && isHigherCard(cards[12], played))
                    cpuf.setEnabled(true);
            } else if (color == 2) {
                if (cards[7] > 200 && cards[7] < 300 && isHigherCard(cards[7], played))
                    cpua.setEnabled(true);
                if (cards[8] > 200 && cards[8] < 300 && isHigherCard(cards[8], played))
                    cpub.setEnabled(true);
                if (cards[9] > 200 && cards[9] < 300 && isHigherCard(cards[9], played))
                    cpuc.setEnabled(true);
                if (cards[10] > 200 && cards[10] < 300 && isHigherCard(cards[10], played))
                    cpud.setEnabled(true);
                if (cards[11] > 200 && cards[11] < 300 && isHigherCard(cards[11], played))
                    cpue.setEnabled(true);
                if (cards[12] > 200 && cards[12] < 300 && isHigherCard(cards[12], played))
                    cpuf.setEnabled(true);
            } else if (color == 3) {
                if (cards[7] > 300 && cards[7] < 400 && isHigherCard(cards[7], played))
                    cpua.setEnabled(true);
                if (cards[8] > 300 && cards[8] < 400 && isHigherCard(cards[8], played))
                    cpub.setEnabled(true);
                if (cards[9] > 300 && cards[9] < 400 && isHigherCard(cards[9], played))
                    cpuc.setEnabled(true);
                if (cards[10] > 300 && cards[10] < 400 && isHigherCard(cards[10], played))
                    cpud.setEnabled(true);
                if (cards[11] > 300 && cards[11] < 400 && isHigherCard(cards[11], played))
                    cpue.setEnabled(true);
                if (cards[12] > 300 && cards[12] < 400 && isHigherCard(cards[12], played))
                    cpuf.setEnabled(true);
            } else if (color == 4) {
                if (cards[7] > 400 && isHigherCard(cards[7], played))
                    cpua.setEnabled(true);
                if (cards[8] > 400 && isHigherCard(cards[8], played))
                    cpub.setEnabled(true);
                if (cards[9] > 400 && isHigherCard(cards[9], played))
                    cpuc.setEnabled(true);
                if (cards[10] > 400 && isHigherCard(cards[10], played))
                    cpud.setEnabled(true);
                if (cards[11] > 400 && isHigherCard(cards[11], played))
                    cpue.setEnabled(true);
                if (cards[12] > 400 && isHigherCard(cards[12], played))
                    cpuf.setEnabled(true);
            }
        }
        // The trump step can enable a card whose slot is hidden. This sweep stops such a card from
        // counting as a legal answer in the next all-disabled test.
        if (cpua.getVisibility() == View.INVISIBLE)
            cpua.setEnabled(false);
        if (cpub.getVisibility() == View.INVISIBLE)
            cpub.setEnabled(false);
        if (cpuc.getVisibility() == View.INVISIBLE)
            cpuc.setEnabled(false);
        if (cpud.getVisibility() == View.INVISIBLE)
            cpud.setEnabled(false);
        if (cpue.getVisibility() == View.INVISIBLE)
            cpue.setEnabled(false);
        if (cpuf.getVisibility() == View.INVISIBLE)
            cpuf.setEnabled(false);

        // If no trump passes isHigherCard, any trump is allowed. For example, with trump suit 3
        // and hand values 112, 309 and 410, only 309 is enabled.
        if (!cpua.isEnabled() && !cpub.isEnabled() && !cpuc.isEnabled() && !cpud.isEnabled()
                && !cpue.isEnabled() && !cpuf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {
            if (color == 1) {
                if (cards[7] < 200 && cards[7] != 0)
                    cpua.setEnabled(true);
                if (cards[8] < 200 && cards[8] != 0)
                    cpub.setEnabled(true);
                if (cards[9] < 200 && cards[9] != 0)
                    cpuc.setEnabled(true);
                if (cards[10] < 200 && cards[10] != 0)
                    cpud.setEnabled(true);
                if (cards[11] < 200 && cards[11] != 0)
                    cpue.setEnabled(true);
                if (cards[12] < 200 && cards[12] != 0)
                    cpuf.setEnabled(true);
            } else if (color == 2) {
                if (cards[7] > 200 && cards[7] < 300)
                    cpua.setEnabled(true);
                if (cards[8] > 200 && cards[8] < 300)
                    cpub.setEnabled(true);
                if (cards[9] > 200 && cards[9] < 300)
                    cpuc.setEnabled(true);
                if (cards[10] > 200 && cards[10] < 300)
                    cpud.setEnabled(true);
                if (cards[11] > 200 && cards[11] < 300)
                    cpue.setEnabled(true);
                if (cards[12] > 200 && cards[12] < 300)
                    cpuf.setEnabled(true);
            } else if (color == 3) {
                if (cards[7] > 300 && cards[7] < 400)
                    cpua.setEnabled(true);
                if (cards[8] > 300 && cards[8] < 400)
                    cpub.setEnabled(true);
                if (cards[9] > 300 && cards[9] < 400)
                    cpuc.setEnabled(true);
                if (cards[10] > 300 && cards[10] < 400)
                    cpud.setEnabled(true);
                if (cards[11] > 300 && cards[11] < 400)
                    cpue.setEnabled(true);
                if (cards[12] > 300 && cards[12] < 400)
                    cpuf.setEnabled(true);
            } else if (color == 4) {
                if (cards[7] > 400)
                    cpua.setEnabled(true);
                if (cards[8] > 400)
                    cpub.setEnabled(true);
                if (cards[9] > 400)
                    cpuc.setEnabled(true);
                if (cards[10] > 400)
                    cpud.setEnabled(true);
                if (cards[11] > 400)
                    cpue.setEnabled(true);
                if (cards[12] > 400)
                    cpuf.setEnabled(true);
            }
        }
        // This sweep repeats for the same reason as the one after the trump step, before the last
        // fallback is tested.
        if (cpua.getVisibility() == View.INVISIBLE)
            cpua.setEnabled(false);
        if (cpub.getVisibility() == View.INVISIBLE)
            cpub.setEnabled(false);
        if (cpuc.getVisibility() == View.INVISIBLE)
            cpuc.setEnabled(false);
        if (cpud.getVisibility() == View.INVISIBLE)
            cpud.setEnabled(false);
        if (cpue.getVisibility() == View.INVISIBLE)
            cpue.setEnabled(false);
        if (cpuf.getVisibility() == View.INVISIBLE)
            cpuf.setEnabled(false);

        // This is the last resort: with no card of the led suit and no trump, every card still in
        // hand is enabled; a hidden slot stays disabled. The finishgame test still applies, so
        // this step is skipped while finishgame is visible.
        if (!cpua.isEnabled() && !cpub.isEnabled() && !cpuc.isEnabled() && !cpud.isEnabled()
                && !cpue.isEnabled() && !cpuf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {
            cpua.setEnabled(cpua.getVisibility() == View.VISIBLE);
            cpub.setEnabled(cpub.getVisibility() == View.VISIBLE);
            cpuc.setEnabled(cpuc.getVisibility() == View.VISIBLE);
            cpud.setEnabled(cpud.getVisibility() == View.VISIBLE);
            cpue.setEnabled(cpue.getVisibility() == View.VISIBLE);
            cpuf.setEnabled(cpuf.getVisibility() == View.VISIBLE);
        }
    }



    /**
     * Narrows the opponent-hand views (cpua to cpuf, backed by cards[7] to cards[12]) to legal
     * replies: the led suit first, then the trump suit, then any card. The first pass only
     * disables, so a view disabled on entry stays disabled unless a later step enables it. Both
     * later steps apply only while finishgame is hidden.
     */
    private void cpuAnswer() {
        // played holds the led card's code and its hundreds digit picks the suit: 312 falls
        // between 300 and 400, so only opponent cards coded 301 to 399 stay enabled. A played
        // value of 0 lands in this first branch. Exactly 200, 300 or 400 matches no branch, and no
        // code in the deck is a multiple of 100.
        if (played < 200) {
            if (cards[7] > 200)
                cpua.setEnabled(false);

            if (cards[8] > 200)
                cpub.setEnabled(false);


            if (cards[9] > 200)
                cpuc.setEnabled(false);

            if (cards[10] > 200)
                cpud.setEnabled(false);

            if (cards[11] > 200)
                cpue.setEnabled(false);

            if (cards[12] > 200)
                cpuf.setEnabled(false);
        } else if (played > 200 & played < 300) {
            if (cards[7] < 200 || cards[7] > 300)
                cpua.setEnabled(false);

            if (cards[8] < 200 || cards[8] > 300)
                cpub.setEnabled(false);


            if (cards[9] < 200 || cards[9] > 300)
                cpuc.setEnabled(false);

            if (cards[10] < 200 || cards[10] > 300)
                cpud.setEnabled(false);

            if (cards[11] < 200 || cards[11] > 300)
                cpue.setEnabled(false);

            if (cards[12] < 200 || cards[12] > 300)
                cpuf.setEnabled(false);
        } else if (played > 300 & played < 400) {
            if (cards[7] < 300 || cards[7] > 400)
                cpua.setEnabled(false);

            if (cards[8] < 300 || cards[8] > 400)
                cpub.setEnabled(false);


            if (cards[9] < 300 || cards[9] > 400)
                cpuc.setEnabled(false);

            if (cards[10] < 300 || cards[10] > 400)
                cpud.setEnabled(false);

            if (cards[11] < 300 || cards[11] > 400)
                cpue.setEnabled(false);

            if (cards[12] < 300 || cards[12] > 400)
                cpuf.setEnabled(false);
        } else if (played > 400) {
            if (cards[7] < 400)
                cpua.setEnabled(false);

            if (cards[8] < 400)
                cpub.setEnabled(false);


            if (cards[9] < 400)
                cpuc.setEnabled(false);

            if (cards[10] < 400)
                cpud.setEnabled(false);

            if (cards[11] < 400)
                cpue.setEnabled(false);

            if (cards[12] < 400)
                cpuf.setEnabled(false);
        }
        // Hidden views are disabled before the all-disabled test, so a hidden card of the led suit
        // does not count as a playable reply.
        if (cpua.getVisibility() == View.INVISIBLE)
            cpua.setEnabled(false);
        if (cpub.getVisibility() == View.INVISIBLE)
            cpub.setEnabled(false);
        if (cpuc.getVisibility() == View.INVISIBLE)
            cpuc.setEnabled(false);
        if (cpud.getVisibility() == View.INVISIBLE)
            cpud.setEnabled(false);
        if (cpue.getVisibility() == View.INVISIBLE)
            cpue.setEnabled(false);
        if (cpuf.getVisibility() == View.INVISIBLE)
            cpuf.setEnabled(false);
        // no card of the led suit: allow the trump suit
        if (!cpua.isEnabled() && !cpub.isEnabled() && !cpuc.isEnabled() && !cpud.isEnabled() && !cpue.isEnabled() && !cpuf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {
            if (color == 1) {
                // A slot holding 0 also passes the < 200 test, so the != 0 check keeps it from
                // being enabled. The other suits' ranges already exclude 0.
                if (cards[7] < 200 && cards[7] != 0)
                    cpua.setEnabled(true);
                if (cards[8] < 200 && cards[8] != 0)
                    cpub.setEnabled(true);
                if (cards[9] < 200 && cards[9] != 0)
                    cpuc.setEnabled(true);
                if (cards[10] < 200 && cards[10] != 0)
                    cpud.setEnabled(true);
                if (cards[11] < 200 && cards[11] != 0)
                    cpue.setEnabled(true);
                if (cards[12] < 200 && cards[12] != 0)
                    cpuf.setEnabled(true);

            } else if (color == 2) {
                if (cards[7] > 200 && cards[7] < 300)
                    cpua.setEnabled(true);
                if (cards[8] > 200 && cards[8] < 300)
                    cpub.setEnabled(true);
                if (cards[9] > 200 && cards[9] < 300)
                    cpuc.setEnabled(true);
                if (cards[10] > 200 && cards[10] < 300)
                    cpud.setEnabled(true);
                if (cards[11] > 200 && cards[11] < 300)
                    cpue.setEnabled(true);
                if (cards[12] > 200 && cards[12] < 300)
                    cpuf.setEnabled(true);
            } else if (color == 3) {
                if (cards[7] > 300 && cards[7] < 400)
                    cpua.setEnabled(true);
                if (cards[8] > 300 && cards[8] < 400)
                    cpub.setEnabled(true);
                if (cards[9] > 300 && cards[9] < 400)
                    cpuc.setEnabled(true);
                if (cards[10] > 300 && cards[10] < 400)
                    cpud.setEnabled(true);
                if (cards[11] > 300 && cards[11] < 400)
                    cpue.setEnabled(true);
                if (cards[12] > 300 && cards[12] < 400)
                    cpuf.setEnabled(true);
            } else if (color == 4) {
                if (cards[7] > 400)
                    cpua.setEnabled(true);
                if (cards[8] > 400)
                    cpub.setEnabled(true);
                if (cards[9] > 400)
                    cpuc.setEnabled(true);
                if (cards[10] > 400)
                    cpud.setEnabled(true);
                if (cards[11] > 400)
                    cpue.setEnabled(true);
                if (cards[12] > 400)
                    cpuf.setEnabled(true);
            }
        }
        // This second pass is needed because the trump step enables by card code alone and can
        // re-enable a hidden card.
        if (cpua.getVisibility() == View.INVISIBLE)
            cpua.setEnabled(false);
        if (cpub.getVisibility() == View.INVISIBLE)
            cpub.setEnabled(false);
        if (cpuc.getVisibility() == View.INVISIBLE)
            cpuc.setEnabled(false);
        if (cpud.getVisibility() == View.INVISIBLE)
            cpud.setEnabled(false);
        if (cpue.getVisibility() == View.INVISIBLE)
            cpue.setEnabled(false);
        if (cpuf.getVisibility() == View.INVISIBLE)
            cpuf.setEnabled(false);
        // neither led suit nor trump: any card still in hand may be played
        if (!cpua.isEnabled() && !cpub.isEnabled() && !cpuc.isEnabled() && !cpud.isEnabled() && !cpue.isEnabled() && !cpuf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {
            cpua.setEnabled(cpua.getVisibility() == View.VISIBLE);
            cpub.setEnabled(cpub.getVisibility() == View.VISIBLE);
            cpuc.setEnabled(cpuc.getVisibility() == View.VISIBLE);
            cpud.setEnabled(cpud.getVisibility() == View.VISIBLE);
            cpue.setEnabled(cpue.getVisibility() == View.VISIBLE);
            cpuf.setEnabled(cpuf.getVisibility() == View.VISIBLE);
        }
    }


    /**
     * Dims only the local player's hand: the host's is my*, the guest's is cpu*. A black overlay
     * with alpha 100 of 255 shades disabled cards, and alpha 0 removes it.
     */
    public void disabledCards() {
        if (finishgame.getVisibility() == View.INVISIBLE) {
            if (role.equals("host")) {
                if (mya.isEnabled())
                    mya.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    mya.setColorFilter(Color.argb(100, 0, 0, 0));

                if (myb.isEnabled())
                    myb.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    myb.setColorFilter(Color.argb(100, 0, 0, 0));

                if (myc.isEnabled())
                    myc.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    myc.setColorFilter(Color.argb(100, 0, 0, 0));

                if (myd.isEnabled())
                    myd.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    myd.setColorFilter(Color.argb(100, 0, 0, 0));

                if (mye.isEnabled())
                    mye.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    mye.setColorFilter(Color.argb(100, 0, 0, 0));

                if (myf.isEnabled())
                    myf.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    myf.setColorFilter(Color.argb(100, 0, 0, 0));
            }
            if (role.equals("guest")) {
                if (cpua.isEnabled())
                    cpua.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    cpua.setColorFilter(Color.argb(100, 0, 0, 0));

                if (cpub.isEnabled())
                    cpub.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    cpub.setColorFilter(Color.argb(100, 0, 0, 0));

                if (cpuc.isEnabled())
                    cpuc.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    cpuc.setColorFilter(Color.argb(100, 0, 0, 0));

                if (cpud.isEnabled())
                    cpud.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    cpud.setColorFilter(Color.argb(100, 0, 0, 0));

                if (cpue.isEnabled())
                    cpue.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    cpue.setColorFilter(Color.argb(100, 0, 0, 0));

                if (cpuf.isEnabled())
                    cpuf.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    cpuf.setColorFilter(Color.argb(100, 0, 0, 0));
            }
        } else {

            // Once finishgame is visible, both hands lose their shading whatever the role.
            mya.setColorFilter(Color.argb(0, 0, 0, 0));
            myb.setColorFilter(Color.argb(0, 0, 0, 0));
            myc.setColorFilter(Color.argb(0, 0, 0, 0));
            myd.setColorFilter(Color.argb(0, 0, 0, 0));
            mye.setColorFilter(Color.argb(0, 0, 0, 0));
            myf.setColorFilter(Color.argb(0, 0, 0, 0));

            cpua.setColorFilter(Color.argb(0, 0, 0, 0));
            cpub.setColorFilter(Color.argb(0, 0, 0, 0));
            cpuc.setColorFilter(Color.argb(0, 0, 0, 0));
            cpud.setColorFilter(Color.argb(0, 0, 0, 0));
            cpue.setColorFilter(Color.argb(0, 0, 0, 0));
            cpuf.setColorFilter(Color.argb(0, 0, 0, 0));
        }
    }


    /**
     * Reorders slots 1 to 6 in place. Each code becomes a key through getSortIndex, the keys are
     * sorted ascending and mapped back through getSortCard, so the order follows those keys, not
     * the raw codes. Exactly six entries are expected, since the loop reads sortIndexes.get(0) to
     * sortIndexes.get(5).
     */
    public void sorting() {
        // subList(1, 7) covers indices 1 to 6. Copying into an ArrayList detaches it from the
        // array the loop below overwrites.
        List<Integer> hand = new ArrayList<>(Arrays.asList(cards).subList(1, 6 + 1));
        List<Integer> sortIndexes = new ArrayList<>();
        for (int i = 0; i < hand.size(); i++)
            sortIndexes.add(getSortIndex(hand.get(i)));
        Collections.sort(sortIndexes);
        for (int i = 0; i < 6; i++) {
            cards[i + 1] = getSortCard(sortIndexes.get(i));
        }
    }


    public void sortingCpu() {
        // subList(7, 13) covers indices 7 to 12, the second hand.
        List<Integer> hand = new ArrayList<>(Arrays.asList(cards).subList(6 + 1, 6 * 2 + 1));
        List<Integer> sortIndexes = new ArrayList<>();
        for (int i = 0; i < hand.size(); i++)
            sortIndexes.add(getSortIndex(hand.get(i)));
        Collections.sort(sortIndexes);
        for (int i = 0; i < 6; i++) {
            cards[i + 7] = getSortCard(sortIndexes.get(i));
        }
    }


    /**
     * Both hands are sorted before the assign calls, so those calls see the reordered slots. The
     * role selects which pair of assign methods runs.
     */
    private void drawncard() {
        sorting();
        sortingCpu();
        if (role.equals("host")) {
            assign();
            assignCpuMulti();
        } else {
            assignMulti();
            assignCpu();
        }
        // All twelve card views are shown after assignment, for either role.
        mya.setVisibility(View.VISIBLE);
        myb.setVisibility(View.VISIBLE);
        myc.setVisibility(View.VISIBLE);
        myd.setVisibility(View.VISIBLE);
        mye.setVisibility(View.VISIBLE);
        myf.setVisibility(View.VISIBLE);

        cpua.setVisibility(View.VISIBLE);
        cpub.setVisibility(View.VISIBLE);
        cpuc.setVisibility(View.VISIBLE);
        cpud.setVisibility(View.VISIBLE);
        cpue.setVisibility(View.VISIBLE);
        cpuf.setVisibility(View.VISIBLE);
    }


    /**
     * Shows cards[1] through cards[6] on mya through myf, one slot per view in that order.
     * cards[0] is not read here. Each slot is tested against all 24 codes with separate ifs rather
     * than else-if, so all 144 comparisons run on every call. A slot holding a value outside the
     * 24 codes leaves its view's current image unchanged.
     */
    private void assign() {
        // Comparing an Integer element with an int literal unboxes it, so the match is by value
        // and not by identity. A null in any of slots 1 to 6 throws NullPointerException at its
        // first test. By then, the views for earlier slots have already been updated.
        if (cards[1] == 109) {
            mya.setImageResource(clubsnine);
        }
        if (cards[1] == 110) {
            mya.setImageResource(clubsten);
        }
        // Rank 11 maps to the ace, and 12, 13 and 14 map to jack, queen and king. So the numeric
        // order of the codes is not the order of the image fields by name. Keep this mapping the
        // same in all six blocks.
        if (cards[1] == 111) {
            mya.setImageResource(clubsace);
        }
        if (cards[1] == 112) {
            mya.setImageResource(clubsjack);
        }
        if (cards[1] == 113) {
            mya.setImageResource(clubsqueen);
        }
        if (cards[1] == 114) {
            mya.setImageResource(clubsking);
        }
        if (cards[1] == 209) {
            mya.setImageResource(diamondsnine);
        }
        if (cards[1] == 210) {
            mya.setImageResource(diamondsten);
        }
        if (cards[1] == 211) {
            mya.setImageResource(diamondsace);
        }
        if (cards[1] == 212) {
            mya.setImageResource(diamondsjack);
        }
        if (cards[1] == 213) {
            mya.setImageResource(diamondsqueen);
        }
        if (cards[1] == 214) {
            mya.setImageResource(diamondsking);
        }
        if (cards[1] == 309) {
            mya.setImageResource(heartsnine);
        }
        if (cards[1] == 310) {
            mya.setImageResource(heartsten);
        }
        if (cards[1] == 311) {
            mya.setImageResource(heartsace);
        }
        if (cards[1] == 312) {
            mya.setImageResource(heartsjack);
        }
        if (cards[1] == 313) {
            mya.setImageResource(heartsqueen);
        }
        if (cards[1] == 314) {
            mya.setImageResource(heartsking);
        }
        if (cards[1] == 409) {
            mya.setImageResource(spadesnine);
        }
        if (cards[1] == 410) {
            mya.setImageResource(spadesten);
        }
        if (cards[1] == 411) {
            mya.setImageResource(spadesace);
        }
        if (cards[1] == 412) {
            mya.setImageResource(spadesjack);
        }
        if (cards[1] == 413) {
            mya.setImageResource(spadesqueen);
        }
        if (cards[1] == 414) {
            mya.setImageResource(spadesking);
        }
        // Slot 2 onto myb, with the same code-to-image table as slot 1. Changing which image a
        // code shows means changing all six blocks alike.
        if (cards[2] == 109) {
            myb.setImageResource(clubsnine);
        }
        if (cards[2] == 110) {
            myb.setImageResource(clubsten);
        }
        if (cards[2] == 111) {
            myb.setImageResource(clubsace);
        }
        if (cards[2] == 112) {
            myb.setImageResource(clubsjack);
        }
        if (cards[2] == 113) {
            myb.setImageResource(clubsqueen);
        }
        if (cards[2] == 114) {
            myb.setImageResource(clubsking);
        }
        if (cards[2] == 209) {
            myb.setImageResource(diamondsnine);
        }
        if (cards[2] == 210) {
            myb.setImageResource(diamondsten);
        }
        if (cards[2] == 211) {
            myb.setImageResource(diamondsace);
        }
        if (cards[2] == 212) {
            myb.setImageResource(diamondsjack);
        }
        if (cards[2] == 213) {
            myb.setImageResource(diamondsqueen);
        }
        if (cards[2] == 214) {
            myb.setImageResource(diamondsking);
        }
        if (cards[2] == 309) {
            myb.setImageResource(heartsnine);
        }
        if (cards[2] == 310) {
            myb.setImageResource(heartsten);
        }
        if (cards[2] == 311) {
            myb.setImageResource(heartsace);
        }
        if (cards[2] == 312) {
            myb.setImageResource(heartsjack);
        }
        if (cards[2] == 313) {
            myb.setImageResource(heartsqueen);
        }
        if (cards[2] == 314) {
            myb.setImageResource(heartsking);
        }
        if (cards[2] == 409) {
            myb.setImageResource(spadesnine);
        }
        if (cards[2] == 410) {
            myb.setImageResource(spadesten);
        }
        if (cards[2] == 411) {
            myb.setImageResource(spadesace);
        }
        if (cards[2] == 412) {
            myb.setImageResource(spadesjack);
        }
        if (cards[2] == 413) {
            myb.setImageResource(spadesqueen);
        }
        if (cards[2] == 414) {
            myb.setImageResource(spadesking);
        }
        // Slot 3 onto myc, same table as slot 1.
        if (cards[3] == 109) {
            myc.setImageResource(clubsnine);
        }
        if (cards[3] == 110) {
            myc.setImageResource(clubsten);
        }
        if (cards[3] == 111) {
            myc.setImageResource(clubsace);
        }
        if (cards[3] == 112) {
            myc.setImageResource(clubsjack);
        }
        if (cards[3] == 113) {
            myc.setImageResource(clubsqueen);
        }
        if (cards[3] == 114) {
            myc.setImageResource(clubsking);
        }
        if (cards[3] == 209) {
            myc.setImageResource(diamondsnine);
        }
        if (cards[3] == 210) {
            myc.setImageResource(diamondsten);
        }
        if (cards[3] == 211) {
            myc.setImageResource(diamondsace);
        }
        if (cards[3] == 212) {
            myc.setImageResource(diamondsjack);
        }
        if (cards[3] == 213) {
            myc.setImageResource(diamondsqueen);
        }
        if (cards[3] == 214) {
            myc.setImageResource(diamondsking);
        }
        if (cards[3] == 309) {
            myc.setImageResource(heartsnine);
        }
        if (cards[3] == 310) {
            myc.setImageResource(heartsten);
        }
        if (cards[3] == 311) {
            myc.setImageResource(heartsace);
        }
        if (cards[3] == 312) {
            myc.setImageResource(heartsjack);
        }
        if (cards[3] == 313) {
            myc.setImageResource(heartsqueen);
        }
        if (cards[3] == 314) {
            myc.setImageResource(heartsking);
        }
        if (cards[3] == 409) {
            myc.setImageResource(spadesnine);
        }
        if (cards[3] == 410) {
            myc.setImageResource(spadesten);
        }
        if (cards[3] == 411) {
            myc.setImageResource(spadesace);
        }
        if (cards[3] == 412) {
            myc.setImageResource(spadesjack);
        }
        if (cards[3] == 413) {
            myc.setImageResource(spadesqueen);
        }
        if (cards[3] == 414) {
            myc.setImageResource(spadesking);
        }
        // Slot 4 onto myd, same table as slot 1.
        if (cards[4] == 109) {
            myd.setImageResource(clubsnine);
        }
        if (cards[4] == 110) {
            myd.setImageResource(clubsten);
        }
        if (cards[4] == 111) {
            myd.setImageResource(clubsace);
        }
        if (cards[4] == 112) {
            myd.setImageResource(clubsjack);
        }
        if (cards[4] == 113) {
            myd.setImageResource(clubsqueen);
        }
        if (cards[4] == 114) {
            myd.setImageResource(clubsking);
        }
        if (cards[4] == 209) {
            myd.setImageResource(diamondsnine);
        }
        if (cards[4] == 210) {
            myd.setImageResource(diamondsten);
        }
        if (cards[4] == 211) {
            myd.setImageResource(diamondsace);
        }
        if (cards[4] == 212) {
            myd.setImageResource(diamondsjack);
        }
        if (cards[4] == 213) {
            myd.setImageResource(diamondsqueen);
        }
        if (cards[4] == 214) {
            myd.setImageResource(diamondsking);
        }
        if (cards[4] == 309) {
            myd.setImageResource(heartsnine);
        }
        if (cards[4] == 310) {
            myd.setImageResource(heartsten);
        }
        if (cards[4] == 311) {
            myd.setImageResource(heartsace);
        }
        if (cards[4] == 312) {
            myd.setImageResource(heartsjack);
        }
        if (cards[4] == 313) {
            myd.setImageResource(heartsqueen);
        }
        if (cards[4] == 314) {
            myd.setImageResource(heartsking);
        }
        if (cards[4] == 409) {
            myd.setImageResource(spadesnine);
        }
        if (cards[4] == 410) {
            myd.setImageResource(spadesten);
        }
        if (cards[4] == 411) {
            myd.setImageResource(spadesace);
        }
        if (cards[4] == 412) {
            myd.setImageResource(spadesjack);
        }
        if (cards[4] == 413) {
            myd.setImageResource(spadesqueen);
        }
        if (cards[4] == 414) {
            myd.setImageResource(spadesking);
        }
        // Slot 5 onto mye, same table as slot 1.
        if (cards[5] == 109) {
            mye.setImageResource(clubsnine);
        }
        if (cards[5] == 110) {
            mye.setImageResource(clubsten);
        }
        if (cards[5] == 111) {
            mye.setImageResource(clubsace);
        }
        if (cards[5] == 112) {
            mye.setImageResource(clubsjack);
        }
        if (cards[5] == 113) {
            mye.setImageResource(clubsqueen);
        }
        if (cards[5] == 114) {
            mye.setImageResource(clubsking);
        }
        if (cards[5] == 209) {
            mye.setImageResource(diamondsnine);
        }
        if (cards[5] == 210) {
            mye.setImageResource(diamondsten);
        }
        if (cards[5] == 211) {
            mye.setImageResource(diamondsace);
        }
        if (cards[5] == 212) {
            mye.setImageResource(diamondsjack);
        }
        if (cards[5] == 213) {
            mye.setImageResource(diamondsqueen);
        }
        if (cards[5] == 214) {
            mye.setImageResource(diamondsking);
        }
        if (cards[5] == 309) {
            mye.setImageResource(heartsnine);
        }
        if (cards[5] == 310) {
            mye.setImageResource(heartsten);
        }
        if (cards[5] == 311) {
            mye.setImageResource(heartsace);
        }
        if (cards[5] == 312) {
            mye.setImageResource(heartsjack);
        }
        if (cards[5] == 313) {
            mye.setImageResource(heartsqueen);
        }
        if (cards[5] == 314) {
            mye.setImageResource(heartsking);
        }
        if (cards[5] == 409) {
            mye.setImageResource(spadesnine);
        }
        if (cards[5] == 410) {
            mye.setImageResource(spadesten);
        }
        if (cards[5] == 411) {
            mye.setImageResource(spadesace);
        }
        if (cards[5] == 412) {
            mye.setImageResource(spadesjack);
        }
        if (cards[5] == 413) {
            mye.setImageResource(spadesqueen);
        }
        if (cards[5] == 414) {
            mye.setImageResource(spadesking);
        }
        // Slot 6 onto myf, same table as slot 1. This is the highest index read, so cards must
        // hold at least 7 elements. The 24-element array satisfies that.
        if (cards[6] == 109) {
            myf.setImageResource(clubsnine);
        }
        if (cards[6] == 110) {
            myf.setImageResource(clubsten);
        }
        if (cards[6] == 111) {
            myf.setImageResource(clubsace);
        }
        if (cards[6] == 112) {
            myf.setImageResource(clubsjack);
        }
        if (cards[6] == 113) {
            myf.setImageResource(clubsqueen);
        }
        if (cards[6] == 114) {
            myf.setImageResource(clubsking);
        }
        if (cards[6] == 209) {
            myf.setImageResource(diamondsnine);
        }
        if (cards[6] == 210) {
            myf.setImageResource(diamondsten);
        }
        if (cards[6] == 211) {
            myf.setImageResource(diamondsace);
        }
        if (cards[6] == 212) {
            myf.setImageResource(diamondsjack);
        }
        if (cards[6] == 213) {
            myf.setImageResource(diamondsqueen);
        }
        if (cards[6] == 214) {
            myf.setImageResource(diamondsking);
        }
        if (cards[6] == 309) {
            myf.setImageResource(heartsnine);
        }
        if (cards[6] == 310) {
            myf.setImageResource(heartsten);
        }
        if (cards[6] == 311) {
            myf.setImageResource(heartsace);
        }
        if (cards[6] == 312) {
            myf.setImageResource(heartsjack);
        }
        if (cards[6] == 313) {
            myf.setImageResource(heartsqueen);
        }
        if (cards[6] == 314) {
            myf.setImageResource(heartsking);
        }
        if (cards[6] == 409) {
            myf.setImageResource(spadesnine);
        }
        if (cards[6] == 410) {
            myf.setImageResource(spadesten);
        }
        if (cards[6] == 411) {
            myf.setImageResource(spadesace);
        }
        if (cards[6] == 412) {
            myf.setImageResource(spadesjack);
        }
        if (cards[6] == 413) {
            myf.setImageResource(spadesqueen);
        }
        if (cards[6] == 414) {
            myf.setImageResource(spadesking);
        }

    }


    /**
     * Shows the faces of the codes in cards[7] to cards[12] on cpua to cpuf, one slot per view. A
     * value outside the 24 codes, such as 0, matches no branch and leaves that view's current
     * image in place. The checks are separate ifs, but the codes are distinct, so at most one
     * fires per slot.
     */
    private void assignCpu() {

        // Slot 7 feeds cpua. The same 24 checks repeat below for slots 8 to 12, feeding cpub to
        // cpuf in order.
        if (cards[7] == 109) {
            cpua.setImageResource(clubsnine);
        }
        if (cards[7] == 110) {
            cpua.setImageResource(clubsten);
        }
        if (cards[7] == 111) {
            cpua.setImageResource(clubsace);
        }
        if (cards[7] == 112) {
            cpua.setImageResource(clubsjack);
        }
        if (cards[7] == 113) {
            cpua.setImageResource(clubsqueen);
        }
        if (cards[7] == 114) {
            cpua.setImageResource(clubsking);
        }
        if (cards[7] == 209) {
            cpua.setImageResource(diamondsnine);
        }
        if (cards[7] == 210) {
            cpua.setImageResource(diamondsten);
        }
        if (cards[7] == 211) {
            cpua.setImageResource(diamondsace);
        }
        if (cards[7] == 212) {
            cpua.setImageResource(diamondsjack);
        }
        if (cards[7] == 213) {
            cpua.setImageResource(diamondsqueen);
        }
        if (cards[7] == 214) {
            cpua.setImageResource(diamondsking);
        }
        if (cards[7] == 309) {
            cpua.setImageResource(heartsnine);
        }
        if (cards[7] == 310) {
            cpua.setImageResource(heartsten);
        }
        if (cards[7] == 311) {
            cpua.setImageResource(heartsace);
        }
        if (cards[7] == 312) {
            cpua.setImageResource(heartsjack);
        }
        if (cards[7] == 313) {
            cpua.setImageResource(heartsqueen);
        }
        if (cards[7] == 314) {
            cpua.setImageResource(heartsking);
        }
        if (cards[7] == 409) {
            cpua.setImageResource(spadesnine);
        }
        if (cards[7] == 410) {
            cpua.setImageResource(spadesten);
        }
        if (cards[7] == 411) {
            cpua.setImageResource(spadesace);
        }
        if (cards[7] == 412) {
            cpua.setImageResource(spadesjack);
        }
        if (cards[7] == 413) {
            cpua.setImageResource(spadesqueen);
        }
        if (cards[7] == 414) {
            cpua.setImageResource(spadesking);
        }

        if (cards[8] == 109) {
            cpub.setImageResource(clubsnine);
        }
        if (cards[8] == 110) {
            cpub.setImageResource(clubsten);
        }
        if (cards[8] == 111) {
            cpub.setImageResource(clubsace);
        }
        if (cards[8] == 112) {
            cpub.setImageResource(clubsjack);
        }
        if (cards[8] == 113) {
            cpub.setImageResource(clubsqueen);
        }
        if (cards[8] == 114) {
            cpub.setImageResource(clubsking);
        }
        if (cards[8] == 209) {
            cpub.setImageResource(diamondsnine);
        }
        if (cards[8] == 210) {
            cpub.setImageResource(diamondsten);
        }
        if (cards[8] == 211) {
            cpub.setImageResource(diamondsace);
        }
        if (cards[8] == 212) {
            cpub.setImageResource(diamondsjack);
        }
        if (cards[8] == 213) {
            cpub.setImageResource(diamondsqueen);
        }
        if (cards[8] == 214) {
            cpub.setImageResource(diamondsking);
        }
        if (cards[8] == 309) {
            cpub.setImageResource(heartsnine);
        }
        if (cards[8] == 310) {
            cpub.setImageResource(heartsten);
        }
        if (cards[8] == 311) {
            cpub.setImageResource(heartsace);
        }
        if (cards[8] == 312) {
            cpub.setImageResource(heartsjack);
        }
        if (cards[8] == 313) {
            cpub.setImageResource(heartsqueen);
        }
        if (cards[8] == 314) {
            cpub.setImageResource(heartsking);
        }
        if (cards[8] == 409) {
            cpub.setImageResource(spadesnine);
        }
        if (cards[8] == 410) {
            cpub.setImageResource(spadesten);
        }
        if (cards[8] == 411) {
            cpub.setImageResource(spadesace);
        }
        if (cards[8] == 412) {
            cpub.setImageResource(spadesjack);
        }
        if (cards[8] == 413) {
            cpub.setImageResource(spadesqueen);
        }
        if (cards[8] == 414) {
            cpub.setImageResource(spadesking);
        }

        if (cards[9] == 109) {
            cpuc.setImageResource(clubsnine);
        }
        if (cards[9] == 110) {
            cpuc.setImageResource(clubsten);
        }
        if (cards[9] == 111) {
            cpuc.setImageResource(clubsace);
        }
        if (cards[9] == 112) {
            cpuc.setImageResource(clubsjack);
        }
        if (cards[9] == 113) {
            cpuc.setImageResource(clubsqueen);
        }
        if (cards[9] == 114) {
            cpuc.setImageResource(clubsking);
        }
        if (cards[9] == 209) {
            cpuc.setImageResource(diamondsnine);
        }
        if (cards[9] == 210) {
            cpuc.setImageResource(diamondsten);
        }
        if (cards[9] == 211) {
            cpuc.setImageResource(diamondsace);
        }
        if (cards[9] == 212) {
            cpuc.setImageResource(diamondsjack);
        }
        if (cards[9] == 213) {
            cpuc.setImageResource(diamondsqueen);
        }
        if (cards[9] == 214) {
            cpuc.setImageResource(diamondsking);
        }
        if (cards[9] == 309) {
            cpuc.setImageResource(heartsnine);
        }
        if (cards[9] == 310) {
            cpuc.setImageResource(heartsten);
        }
        if (cards[9] == 311) {
            cpuc.setImageResource(heartsace);
        }
        if (cards[9] == 312) {
            cpuc.setImageResource(heartsjack);
        }
        if (cards[9] == 313) {
            cpuc.setImageResource(heartsqueen);
        }
        if (cards[9] == 314) {
            cpuc.setImageResource(heartsking);
        }
        if (cards[9] == 409) {
            cpuc.setImageResource(spadesnine);
        }
        if (cards[9] == 410) {
            cpuc.setImageResource(spadesten);
        }
        if (cards[9] == 411) {
            cpuc.setImageResource(spadesace);
        }
        if (cards[9] == 412) {
            cpuc.setImageResource(spadesjack);
        }
        if (cards[9] == 413) {
            cpuc.setImageResource(spadesqueen);
        }
        if (cards[9] == 414) {
            cpuc.setImageResource(spadesking);
        }

        if (cards[10] == 109) {
            cpud.setImageResource(clubsnine);
        }
        if (cards[10] == 110) {
            cpud.setImageResource(clubsten);
        }
        if (cards[10] == 111) {
            cpud.setImageResource(clubsace);
        }
        if (cards[10] == 112) {
            cpud.setImageResource(clubsjack);
        }
        if (cards[10] == 113) {
            cpud.setImageResource(clubsqueen);
        }
        if (cards[10] == 114) {
            cpud.setImageResource(clubsking);
        }
        if (cards[10] == 209) {
            cpud.setImageResource(diamondsnine);
        }
        if (cards[10] == 210) {
            cpud.setImageResource(diamondsten);
        }
        if (cards[10] == 211) {
            cpud.setImageResource(diamondsace);
        }
        if (cards[10] == 212) {
            cpud.setImageResource(diamondsjack);
        }
        if (cards[10] == 213) {
            cpud.setImageResource(diamondsqueen);
        }
        if (cards[10] == 214) {
            cpud.setImageResource(diamondsking);
        }
        if (cards[10] == 309) {
            cpud.setImageResource(heartsnine);
        }
        if (cards[10] == 310) {
            cpud.setImageResource(heartsten);
        }
        if (cards[10] == 311) {
            cpud.setImageResource(heartsace);
        }
        if (cards[10] == 312) {
            cpud.setImageResource(heartsjack);
        }
        if (cards[10] == 313) {
            cpud.setImageResource(heartsqueen);
        }
        if (cards[10] == 314) {
            cpud.setImageResource(heartsking);
        }
        if (cards[10] == 409) {
            cpud.setImageResource(spadesnine);
        }
        if (cards[10] == 410) {
            cpud.setImageResource(spadesten);
        }
        if (cards[10] == 411) {
            cpud.setImageResource(spadesace);
        }
        if (cards[10] == 412) {
            cpud.setImageResource(spadesjack);
        }
        if (cards[10] == 413) {
            cpud.setImageResource(spadesqueen);
        }
        if (cards[10] == 414) {
            cpud.setImageResource(spadesking);
        }

        if (cards[11] == 109) {
            cpue.setImageResource(clubsnine);
        }
        if (cards[11] == 110) {
            cpue.setImageResource(clubsten);
        }
        if (cards[11] == 111) {
            cpue.setImageResource(clubsace);
        }
        if (cards[11] == 112) {
            cpue.setImageResource(clubsjack);
        }
        if (cards[11] == 113) {
            cpue.setImageResource(clubsqueen);
        }
        if (cards[11] == 114) {
            cpue.setImageResource(clubsking);
        }
        if (cards[11] == 209) {
            cpue.setImageResource(diamondsnine);
        }
        if (cards[11] == 210) {
            cpue.setImageResource(diamondsten);
        }
        if (cards[11] == 211) {
            cpue.setImageResource(diamondsace);
        }
        if (cards[11] == 212) {
            cpue.setImageResource(diamondsjack);
        }
        if (cards[11] == 213) {
            cpue.setImageResource(diamondsqueen);
        }
        if (cards[11] == 214) {
            cpue.setImageResource(diamondsking);
        }
        if (cards[11] == 309) {
            cpue.setImageResource(heartsnine);
        }
        if (cards[11] == 310) {
            cpue.setImageResource(heartsten);
        }
        if (cards[11] == 311) {
            cpue.setImageResource(heartsace);
        }
        if (cards[11] == 312) {
            cpue.setImageResource(heartsjack);
        }
        if (cards[11] == 313) {
            cpue.setImageResource(heartsqueen);
        }
        if (cards[11] == 314) {
            cpue.setImageResource(heartsking);
        }
        if (cards[11] == 409) {
            cpue.setImageResource(spadesnine);
        }
        if (cards[11] == 410) {
            cpue.setImageResource(spadesten);
        }
        if (cards[11] == 411) {
            cpue.setImageResource(spadesace);
        }
        if (cards[11] == 412) {
            cpue.setImageResource(spadesjack);
        }
        if (cards[11] == 413) {
            cpue.setImageResource(spadesqueen);
        }
        if (cards[11] == 414) {
            cpue.setImageResource(spadesking);
        }

        if (cards[12] == 109) {
            cpuf.setImageResource(clubsnine);
        }
        if (cards[12] == 110) {
            cpuf.setImageResource(clubsten);
        }
        if (cards[12] == 111) {
            cpuf.setImageResource(clubsace);
        }
        if (cards[12] == 112) {
            cpuf.setImageResource(clubsjack);
        }
        if (cards[12] == 113) {
            cpuf.setImageResource(clubsqueen);
        }
        if (cards[12] == 114) {
            cpuf.setImageResource(clubsking);
        }
        if (cards[12] == 209) {
            cpuf.setImageResource(diamondsnine);
        }
        if (cards[12] == 210) {
            cpuf.setImageResource(diamondsten);
        }
        if (cards[12] == 211) {
            cpuf.setImageResource(diamondsace);
        }
        if (cards[12] == 212) {
            cpuf.setImageResource(diamondsjack);
        }
        if (cards[12] == 213) {
            cpuf.setImageResource(diamondsqueen);
        }
        if (cards[12] == 214) {
            cpuf.setImageResource(diamondsking);
        }
        if (cards[12] == 309) {
            cpuf.setImageResource(heartsnine);
        }
        if (cards[12] == 310) {
            cpuf.setImageResource(heartsten);
        }
        if (cards[12] == 311) {
            cpuf.setImageResource(heartsace);
        }
        if (cards[12] == 312) {
            cpuf.setImageResource(heartsjack);
        }
        if (cards[12] == 313) {
            cpuf.setImageResource(heartsqueen);
        }
        if (cards[12] == 314) {
            cpuf.setImageResource(heartsking);
        }
        if (cards[12] == 409) {
            cpuf.setImageResource(spadesnine);
        }
        if (cards[12] == 410) {
            cpuf.setImageResource(spadesten);
        }
        if (cards[12] == 411) {
            cpuf.setImageResource(spadesace);
        }
        if (cards[12] == 412) {
            cpuf.setImageResource(spadesjack);
        }
        if (cards[12] == 413) {
            cpuf.setImageResource(spadesqueen);
        }
        if (cards[12] == 414) {
            cpuf.setImageResource(spadesking);
        }
    }


    /**
     * Covers mya to myf with the back chosen by cardsbackcolor. mycard is not touched, so a played
     * card stays visible.
     */
    private void assignMulti() {

        if (cardsbackcolor == 0) {
            mya.setImageResource(R.drawable.cardback);
            myb.setImageResource(R.drawable.cardback);
            myc.setImageResource(R.drawable.cardback);
            myd.setImageResource(R.drawable.cardback);
            mye.setImageResource(R.drawable.cardback);
            myf.setImageResource(R.drawable.cardback);
        }
        if (cardsbackcolor == 1) {
            mya.setImageResource(R.drawable.cardbacka);
            myb.setImageResource(R.drawable.cardbacka);
            myc.setImageResource(R.drawable.cardbacka);
            myd.setImageResource(R.drawable.cardbacka);
            mye.setImageResource(R.drawable.cardbacka);
            myf.setImageResource(R.drawable.cardbacka);
        }
        if (cardsbackcolor == 2) {
            mya.setImageResource(R.drawable.cardbackb);
            myb.setImageResource(R.drawable.cardbackb);
            myc.setImageResource(R.drawable.cardbackb);
            myd.setImageResource(R.drawable.cardbackb);
            mye.setImageResource(R.drawable.cardbackb);
            myf.setImageResource(R.drawable.cardbackb);
        }

    }


    /**
     * Writes the same six views as assignCpu. Whichever of the two runs last decides whether faces
     * or backs are shown.
     */
    private void assignCpuMulti() {

        if (cardsbackcolor == 0) {
            cpua.setImageResource(R.drawable.cardback);
            cpub.setImageResource(R.drawable.cardback);
            cpuc.setImageResource(R.drawable.cardback);
            cpud.setImageResource(R.drawable.cardback);
            cpue.setImageResource(R.drawable.cardback);
            cpuf.setImageResource(R.drawable.cardback);
        }
        if (cardsbackcolor == 1) {
            cpua.setImageResource(R.drawable.cardbacka);
            cpub.setImageResource(R.drawable.cardbacka);
            cpuc.setImageResource(R.drawable.cardbacka);
            cpud.setImageResource(R.drawable.cardbacka);
            cpue.setImageResource(R.drawable.cardbacka);
            cpuf.setImageResource(R.drawable.cardbacka);
        }
        if (cardsbackcolor == 2) {
            cpua.setImageResource(R.drawable.cardbackb);
            cpub.setImageResource(R.drawable.cardbackb);
            cpuc.setImageResource(R.drawable.cardbackb);
            cpud.setImageResource(R.drawable.cardbackb);
            cpue.setImageResource(R.drawable.cardbackb);
            cpuf.setImageResource(R.drawable.cardbackb);
        }
    }


    /**
     * Shows the face of the played code on mycard. include5_played is made visible even when
     * played matches no code, and in that case mycard keeps its previous image.
     */
    private void mycardassign() {
        if (played == 109) {
            mycard.setImageResource(clubsnine);
        }
        if (played == 110) {
            mycard.setImageResource(clubsten);
        }
        if (played == 111) {
            mycard.setImageResource(clubsace);
        }
        if (played == 112) {
            mycard.setImageResource(clubsjack);
        }
        if (played == 113) {
            mycard.setImageResource(clubsqueen);
        }
        if (played == 114) {
            mycard.setImageResource(clubsking);
        }
        if (played == 209) {
            mycard.setImageResource(diamondsnine);
        }
        if (played == 210) {
            mycard.setImageResource(diamondsten);
        }
        if (played == 211) {
            mycard.setImageResource(diamondsace);
        }
        if (played == 212) {
            mycard.setImageResource(diamondsjack);
        }
        if (played == 213) {
            mycard.setImageResource(diamondsqueen);
        }
        if (played == 214) {
            mycard.setImageResource(diamondsking);
        }
        if (played == 309) {
            mycard.setImageResource(heartsnine);
        }
        if (played == 310) {
            mycard.setImageResource(heartsten);
        }
        if (played == 311) {
            mycard.setImageResource(heartsace);
        }
        if (played == 312) {
            mycard.setImageResource(heartsjack);
        }
        if (played == 313) {
            mycard.setImageResource(heartsqueen);
        }
        if (played == 314) {
            mycard.setImageResource(heartsking);
        }
        if (played == 409) {
            mycard.setImageResource(spadesnine);
        }
        if (played == 410) {
            mycard.setImageResource(spadesten);
        }
        if (played == 411) {
            mycard.setImageResource(spadesace);
        }
        if (played == 412) {
            mycard.setImageResource(spadesjack);
        }
        if (played == 413) {
            mycard.setImageResource(spadesqueen);
        }
        if (played == 414) {
            mycard.setImageResource(spadesking);
        }

        // This runs after the face is set, so the played layout never appears with a stale face
        // when played holds a valid code.
        LinearLayout lay = findViewById(R.id.include5_played);
        lay.setVisibility(View.VISIBLE);

        // Only slots 1 to 12 are tested, and only when every one of them holds 0 are include1 and
        // lay_cpuhand hidden. INVISIBLE keeps their space in the layout, so the views around them
        // do not shift.
        if (((cards[1] == 0) && (cards[2] == 0) && (cards[3] == 0) && (cards[4] == 0) && (cards[5] == 0) && (cards[6] == 0)
                && (cards[7] == 0) && (cards[8] == 0) && (cards[9] == 0) && (cards[10] == 0) && (cards[11] == 0) && (cards[12] == 0))) {
            // The lay variable is reused for other ids. Each findViewById result is cast to
            // LinearLayout, so these ids must name LinearLayout views or a ClassCastException is
            // thrown.
            lay = findViewById(R.id.include1);
            lay.setVisibility(View.INVISIBLE);
            lay = findViewById(R.id.lay_cpuhand);
            lay.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Shows the face of cpuplayed on cpucard, then reveals the played area. Once every hand slot
     * is empty, it also hides the hand layouts.
     */
    private void cpucardassign() {
        if (cpuplayed == 109) {
            cpucard.setImageResource(clubsnine);
        }
        if (cpuplayed == 110) {
            cpucard.setImageResource(clubsten);
        }
        if (cpuplayed == 111) {
            cpucard.setImageResource(clubsace);
        }
        if (cpuplayed == 112) {
            cpucard.setImageResource(clubsjack);
        }
        if (cpuplayed == 113) {
            cpucard.setImageResource(clubsqueen);
        }
        if (cpuplayed == 114) {
            cpucard.setImageResource(clubsking);
        }


        if (cpuplayed == 209) {
            cpucard.setImageResource(diamondsnine);
        }
        if (cpuplayed == 210) {
            cpucard.setImageResource(diamondsten);
        }
        if (cpuplayed == 211) {
            cpucard.setImageResource(diamondsace);
        }
        if (cpuplayed == 212) {
            cpucard.setImageResource(diamondsjack);
        }
        if (cpuplayed == 213) {
            cpucard.setImageResource(diamondsqueen);
        }
        if (cpuplayed == 214) {
            cpucard.setImageResource(diamondsking);
        }


        if (cpuplayed == 309) {
            cpucard.setImageResource(heartsnine);
        }
        if (cpuplayed == 310) {
            cpucard.setImageResource(heartsten);
        }
        if (cpuplayed == 311) {
            cpucard.setImageResource(heartsace);
        }
        if (cpuplayed == 312) {
            cpucard.setImageResource(heartsjack);
        }
        if (cpuplayed == 313) {
            cpucard.setImageResource(heartsqueen);
        }
        if (cpuplayed == 314) {
            cpucard.setImageResource(heartsking);
        }


        if (cpuplayed == 409) {
            cpucard.setImageResource(spadesnine);
        }
        if (cpuplayed == 410) {
            cpucard.setImageResource(spadesten);
        }
        if (cpuplayed == 411) {
            cpucard.setImageResource(spadesace);
        }
        if (cpuplayed == 412) {
            cpucard.setImageResource(spadesjack);
        }
        if (cpuplayed == 413) {
            cpucard.setImageResource(spadesqueen);
        }
        if (cpuplayed == 414) {
            cpucard.setImageResource(spadesking);
        }
        // This runs whether or not cpuplayed matched a code, so an unknown code still reveals the
        // played area with the old image.
        LinearLayout lay_played = findViewById(R.id.include5_played);
        lay_played.setVisibility(View.VISIBLE);

        // Both hands are empty: hide the hand layouts
        if (cards[1] == 0 && cards[2] == 0 && cards[3] == 0 && cards[4] == 0
            && cards[5] == 0 && cards[6] == 0 && cards[7] == 0 && cards[8] == 0
            && cards[9] == 0 && cards[10] == 0 && cards[11] == 0 && cards[12] == 0) {
            // Only slots 1..12 are tested, so a nonzero cards[0] does not keep the hands visible.
            LinearLayout lay_fc = findViewById(R.id.include1);
            lay_fc.setVisibility(View.INVISIBLE);
            LinearLayout lay_cpuhand = findViewById(R.id.lay_cpuhand);
            lay_cpuhand.setVisibility(View.INVISIBLE);
        }

    }


    // Queen led with the king of the same suit still in hand: 40 in the color suit, 20 otherwise
    private void twentyfourtywithaqueen() {
        // An invisible cpucard means the cpu has not answered yet, so the player is leading. A
        // queen played as a reply never scores here.
        if (cpucard.getVisibility() == View.INVISIBLE) {
            // The 40 tests come before the 20 tests, and the chain is else-if, so one call awards
            // at most one bonus. Example: with played 313 and color 3 only the +40 branch runs,
            // never the +20 one as well.
            if (played == 113 && color == 1) {
                // The played queen is no longer searched for; only its king must still be in the
                // player's slots 1..6. Example: played 113, cards[4] == 114, color 1 gives
                // mcpoints + 40.
                if (cards[1] == 114 || cards[2] == 114 || cards[3] == 114 ||
                        cards[4] == 114 || cards[5] == 114 || cards[6] == 114) {
                    mcpoints = mcpoints + 40;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 213 && color == 2) {
                if (cards[1] == 214 || cards[2] == 214 || cards[3] == 214 ||
                        cards[4] == 214 || cards[5] == 214 || cards[6] == 214) {
                    mcpoints = mcpoints + 40;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 313 && color == 3) {
                if (cards[1] == 314 || cards[2] == 314 || cards[3] == 314 ||
                        cards[4] == 314 || cards[5] == 314 || cards[6] == 314) {
                    mcpoints = mcpoints + 40;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 413 && color == 4) {
                if (cards[1] == 414 || cards[2] == 414 || cards[3] == 414 ||
                        cards[4] == 414 || cards[5] == 414 || cards[6] == 414) {
                    mcpoints = mcpoints + 40;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 113 && color != 1) {
                if (cards[1] == 114 || cards[2] == 114 || cards[3] == 114 ||
                        cards[4] == 114 || cards[5] == 114 || cards[6] == 114) {
                    // The bonus goes straight into mcpoints; a second call for the same lead would
                    // add it again.
                    mcpoints = mcpoints + 20;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 213 && color != 2) {
                if (cards[1] == 214 || cards[2] == 214 || cards[3] == 214 ||
                        cards[4] == 214 || cards[5] == 214 || cards[6] == 214) {
                    mcpoints = mcpoints + 20;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 313 && color != 3) {
                if (cards[1] == 314 || cards[2] == 314 || cards[3] == 314 ||
                        cards[4] == 314 || cards[5] == 314 || cards[6] == 314) {
                    mcpoints = mcpoints + 20;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 413 && color != 4) {
                if (cards[1] == 414 || cards[2] == 414 || cards[3] == 414 ||
                        cards[4] == 414 || cards[5] == 414 || cards[6] == 414) {
                    mcpoints = mcpoints + 20;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    // King led with the queen of the same suit still in hand: 40 in the color suit, 20 otherwise
    private void twentyfourtywithaking() {
        // Mirror of twentyfourtywithaqueen() with the roles swapped: a led king scores if its
        // queen (code minus 1) is still in slots 1..6. Example: played 414, cards[6] == 413, color
        // 4 gives +40; with color 2 it gives +20.
        if (cpucard.getVisibility() == View.INVISIBLE) {
            if (played == 114 && color == 1) {
                if (cards[1] == 113 || cards[2] == 113 || cards[3] == 113 ||
                        cards[4] == 113 || cards[5] == 113 || cards[6] == 113) {
                    mcpoints = mcpoints + 40;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 214 && color == 2) {
                if (cards[1] == 213 || cards[2] == 213 || cards[3] == 213 ||
                        cards[4] == 213 || cards[5] == 213 || cards[6] == 213) {
                    mcpoints = mcpoints + 40;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 314 && color == 3) {
                if (cards[1] == 313 || cards[2] == 313 || cards[3] == 313 ||
                        cards[4] == 313 || cards[5] == 313 || cards[6] == 313) {
                    mcpoints = mcpoints + 40;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 414 && color == 4) {
                if (cards[1] == 413 || cards[2] == 413 || cards[3] == 413 ||
                        cards[4] == 413 || cards[5] == 413 || cards[6] == 413) {
                    mcpoints = mcpoints + 40;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 114 && color != 1) {
                if (cards[1] == 113 || cards[2] == 113 || cards[3] == 113 ||
                        cards[4] == 113 || cards[5] == 113 || cards[6] == 113) {
                    mcpoints = mcpoints + 20;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 214 && color != 2) {
                if (cards[1] == 213 || cards[2] == 213 || cards[3] == 213 ||
                        cards[4] == 213 || cards[5] == 213 || cards[6] == 213) {
                    mcpoints = mcpoints + 20;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 314 && color != 3) {
                if (cards[1] == 313 || cards[2] == 313 || cards[3] == 313 ||
                        cards[4] == 313 || cards[5] == 313 || cards[6] == 313) {
                    mcpoints = mcpoints + 20;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 414 && color != 4) {
                if (cards[1] == 413 || cards[2] == 413 || cards[3] == 413 ||
                        cards[4] == 413 || cards[5] == 413 || cards[6] == 413) {
                    mcpoints = mcpoints + 20;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Cpu side of the queen announcement. It reads slots 7..12 and adds to ccpoints instead of
     * mcpoints.
     */
    private void twentyfourtywithaqueenCpu() {
        // An invisible mycard means the player has not answered yet, so the cpu is leading. A cpu
        // queen played as a reply never scores.
        if (mycard.getVisibility() == View.INVISIBLE) {
            if (cpuplayed == 113 && color == 1) {
                // The cpu's hand is slots 7..12. Example: cpuplayed 313, cards[9] == 314, color 1
                // gives ccpoints + 20.
                if (cards[7] == 114 || cards[8] == 114 || cards[9] == 114 ||
                        cards[10] == 114 || cards[11] == 114 || cards[12] == 114) {
                    ccpoints = ccpoints + 40;
                    cpucurpoints.setText(ccpoints + "");

                    // The green background tells the player the bonus went to the cpu.
                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 213 && color == 2) {
                if (cards[7] == 214 || cards[8] == 214 || cards[9] == 214 ||
                        cards[10] == 214 || cards[11] == 214 || cards[12] == 214) {
                    ccpoints = ccpoints + 40;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 313 && color == 3) {
                if (cards[7] == 314 || cards[8] == 314 || cards[9] == 314 ||
                        cards[10] == 314 || cards[11] == 314 || cards[12] == 314) {
                    ccpoints = ccpoints + 40;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 413 && color == 4) {
                if (cards[7] == 414 || cards[8] == 414 || cards[9] == 414 ||
                        cards[10] == 414 || cards[11] == 414 || cards[12] == 414) {
                    ccpoints = ccpoints + 40;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 113 && color != 1) {
                if (cards[7] == 114 || cards[8] == 114 || cards[9] == 114 ||
                        cards[10] == 114 || cards[11] == 114 || cards[12] == 114) {
                    ccpoints = ccpoints + 20;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 213 && color != 2) {
                if (cards[7] == 214 || cards[8] == 214 || cards[9] == 214 ||
                        cards[10] == 214 || cards[11] == 214 || cards[12] == 214) {
                    ccpoints = ccpoints + 20;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 313 && color != 3) {
                if (cards[7] == 314 || cards[8] == 314 || cards[9] == 314 ||
                        cards[10] == 314 || cards[11] == 314 || cards[12] == 314) {
                    ccpoints = ccpoints + 20;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 413 && color != 4) {
                if (cards[7] == 414 || cards[8] == 414 || cards[9] == 414 ||
                        cards[10] == 414 || cards[11] == 414 || cards[12] == 414) {
                    ccpoints = ccpoints + 20;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Cpu side of the king announcement. A led king scores if its queen is still in slots 7..12,
     * with 40 for the color suit and 20 otherwise.
     */
    private void twentyfourtywithakingCpu() {
        // Same leading test as twentyfourtywithaqueenCpu(): it applies only while mycard is still
        // hidden.
        if (mycard.getVisibility() == View.INVISIBLE) {
            if (cpuplayed == 114 && color == 1) {
                // Example: cpuplayed 114, cards[12] == 113, color 1 gives ccpoints + 40.
                if (cards[7] == 113 || cards[8] == 113 || cards[9] == 113 ||
                        cards[10] == 113 || cards[11] == 113 || cards[12] == 113) {
                    ccpoints = ccpoints + 40;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 214 && color == 2) {
                if (cards[7] == 213 || cards[8] == 213 || cards[9] == 213 ||
                        cards[10] == 213 || cards[11] == 213 || cards[12] == 213) {
                    ccpoints = ccpoints + 40;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 314 && color == 3) {
                if (cards[7] == 313 || cards[8] == 313 || cards[9] == 313 ||
                        cards[10] == 313 || cards[11] == 313 || cards[12] == 313) {
                    ccpoints = ccpoints + 40;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 414 && color == 4) {
                if (cards[7] == 413 || cards[8] == 413 || cards[9] == 413 ||
                        cards[10] == 413 || cards[11] == 413 || cards[12] == 413) {
                    ccpoints = ccpoints + 40;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 114 && color != 1) {
                if (cards[7] == 113 || cards[8] == 113 || cards[9] == 113 ||
                        cards[10] == 113 || cards[11] == 113 || cards[12] == 113) {
                    ccpoints = ccpoints + 20;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 214 && color != 2) {
                if (cards[7] == 213 || cards[8] == 213 || cards[9] == 213 ||
                        cards[10] == 213 || cards[11] == 213 || cards[12] == 213) {
                    ccpoints = ccpoints + 20;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 314 && color != 3) {
                if (cards[7] == 313 || cards[8] == 313 || cards[9] == 313 ||
                        cards[10] == 313 || cards[11] == 313 || cards[12] == 313) {
                    ccpoints = ccpoints + 20;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 414 && color != 4) {
                if (cards[7] == 413 || cards[8] == 413 || cards[9] == 413 ||
                        cards[10] == 413 || cards[11] == 413 || cards[12] == 413) {
                    ccpoints = ccpoints + 20;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Restarts the one-second wait before gatherRunnable runs, but only while a collect button is
     * showing. When neither is visible, nothing is cancelled and nothing is posted.
     */
    private void waittogather() {
        if (tocpu.getVisibility() == View.VISIBLE || tome.getVisibility() == View.VISIBLE) {
            // Passing null removes every pending callback and message on handler, not just
            // gatherRunnable. Repeated calls therefore leave a single post one second after the last
            // call instead of several.
            handler.removeCallbacksAndMessages(null);
            // The delay is measured from this call, so gatherRunnable fires 1000 ms after the most
            // recent restart.
            handler.postDelayed(gatherRunnable, 1000);
        }
    }


    /*Front of cards*/
    private void frontOfCardsResources() {
        // Copies each face id into its field so cpucardassign() can pick one by code. The ace and
        // jack fields are filled here by name, independent of the rank numbers 11 and 12.
        clubsnine = R.drawable.clubsnine;
        clubsten = R.drawable.clubsten;
        clubsjack = R.drawable.clubsjack;
        clubsqueen = R.drawable.clubsqueen;
        clubsking = R.drawable.clubsking;
        clubsace = R.drawable.clubsace;

        diamondsnine = R.drawable.diamondsnine;
        diamondsten = R.drawable.diamondsten;
        diamondsjack = R.drawable.diamondsjack;
        diamondsqueen = R.drawable.diamondsqueen;
        diamondsking = R.drawable.diamondsking;
        diamondsace = R.drawable.diamondsace;

        heartsnine = R.drawable.heartsnine;
        heartsten = R.drawable.heartsten;
        heartsjack = R.drawable.heartsjack;
        heartsqueen = R.drawable.heartsqueen;
        heartsking = R.drawable.heartsking;
        heartsace = R.drawable.heartsace;

        spadesnine = R.drawable.spadesnine;
        spadesten = R.drawable.spadesten;
        spadesjack = R.drawable.spadesjack;
        spadesqueen = R.drawable.spadesqueen;
        spadesking = R.drawable.spadesking;
        spadesace = R.drawable.spadesace;
    }


    private void frontOfCardsResources_a()
    {
        clubsnine = R.drawable.clubsninea;
        clubsten = R.drawable.clubstena;
        clubsjack = R.drawable.clubsjacka;
        clubsqueen = R.drawable.clubsqueena;
        clubsking = R.drawable.clubskinga;
        clubsace = R.drawable.clubsacea;
        diamondsnine = R.drawable.diamondsninea;
        diamondsten = R.drawable.diamondstena;
        diamondsjack = R.drawable.diamondsjacka;
        diamondsqueen = R.drawable.diamondsqueena;
        diamondsking = R.drawable.diamondskinga;
        diamondsace = R.drawable.diamondsacea;
        heartsnine = R.drawable.heartsninea;
        heartsten = R.drawable.heartstena;
        heartsjack = R.drawable.heartsjacka;
        heartsqueen = R.drawable.heartsqueena;
        heartsking = R.drawable.heartskinga;
        heartsace = R.drawable.heartsacea;
        spadesnine = R.drawable.spadesninea;
        spadesten = R.drawable.spadestena;
        spadesjack = R.drawable.spadesjacka;
        spadesqueen = R.drawable.spadesqueena;
        spadesking = R.drawable.spadeskinga;
        spadesace = R.drawable.spadesacea;
    }


    private void frontOfCardsResources_b()
    {
        clubsnine = R.drawable.clubsnineb;
        clubsten = R.drawable.clubstenb;
        clubsjack = R.drawable.clubsjackb;
        clubsqueen = R.drawable.clubsqueenb;
        clubsking = R.drawable.clubskingb;
        clubsace = R.drawable.clubsaceb;
        diamondsnine = R.drawable.diamondsnineb;
        diamondsten = R.drawable.diamondstenb;
        diamondsjack = R.drawable.diamondsjackb;
        diamondsqueen = R.drawable.diamondsqueenb;
        diamondsking = R.drawable.diamondskingb;
        diamondsace = R.drawable.diamondsaceb;
        heartsnine = R.drawable.heartsnineb;
        heartsten = R.drawable.heartstenb;
        heartsjack = R.drawable.heartsjackb;
        heartsqueen = R.drawable.heartsqueenb;
        heartsking = R.drawable.heartskingb;
        heartsace = R.drawable.heartsaceb;
        spadesnine = R.drawable.spadesnineb;
        spadesten = R.drawable.spadestenb;
        spadesjack = R.drawable.spadesjackb;
        spadesqueen = R.drawable.spadesqueenb;
        spadesking = R.drawable.spadeskingb;
        spadesace = R.drawable.spadesaceb;
    }


    private void dealingAnimation()
    {
        Animation animationA = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dealinga);
        Animation animationB = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dealingb);
        Animation animationC = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dealingc);
        Animation animationD = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dealingd);
        Animation animationE = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dealinge);
        Animation animationF = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dealingf);

        cpua.startAnimation(animationA);
        cpub.startAnimation(animationB);
        cpuc.startAnimation(animationC);
        cpud.startAnimation(animationD);
        cpue.startAnimation(animationE);
        cpuf.startAnimation(animationF);

        mya.startAnimation(animationA);
        myb.startAnimation(animationB);
        myc.startAnimation(animationC);
        myd.startAnimation(animationD);
        mye.startAnimation(animationE);
        myf.startAnimation(animationF);

        Animation animationKoz = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dealingkoz);
        koz.startAnimation(animationKoz);
    }


    private void playSoundMarriage()
    {
        if(tv_plus.getVisibility() == View.VISIBLE && tv_plus.getText().toString().equalsIgnoreCase("+20") && cpucard.getVisibility() == View.INVISIBLE)
        {
            if(sound == 1)
            {
                pool.play(sound_twenty, 1, 1, 0, 0, 1);
            }

            endGame();
        }
        else
        if(tv_plus.getVisibility() == View.VISIBLE && tv_plus.getText().toString().equalsIgnoreCase("+40") && cpucard.getVisibility() == View.INVISIBLE)
        {
            if(sound == 1)
            {
                pool.play(sound_fourty, 1, 1, 0, 0, 1);
            }

            endGame();
        }

        if(tv_plus.getVisibility() == View.VISIBLE && tv_plus.getText().toString().equalsIgnoreCase("+20") && mycard.getVisibility() == View.INVISIBLE)
        {
            if(sound == 1)
            {
                pool.play(sound_twenty, 1, 1, 0, 0, 1);
            }

            endGame();
        }
        else
        if(tv_plus.getVisibility() == View.VISIBLE && tv_plus.getText().toString().equalsIgnoreCase("+40") && mycard.getVisibility() == View.INVISIBLE)
        {
            if(sound == 1)
            {
                pool.play(sound_fourty, 1, 1, 0, 0, 1);
            }

            endGame();
        }
    }


    private void throwRandomCard()
    {
        if(role.equals("host"))
        {
            if(mya.isEnabled() && mya.getVisibility() == View.VISIBLE)
            {
                mya.performClick();
            }
            else if(myb.isEnabled() && myb.getVisibility() == View.VISIBLE)
            {
                myb.performClick();
            }
            else if(myc.isEnabled() && myc.getVisibility() == View.VISIBLE)
            {
                myc.performClick();
            }
            else if(myd.isEnabled() && myd.getVisibility() == View.VISIBLE)
            {
                myd.performClick();
            }
            else if(mye.isEnabled() && mye.getVisibility() == View.VISIBLE)
            {
                mye.performClick();
            }
            else if(myf.isEnabled() && myf.getVisibility() == View.VISIBLE)
            {
                myf.performClick();
            }
        }
        else if(role.equals("guest"))
        {
            if(cpua.isEnabled() && cpua.getVisibility() == View.VISIBLE)
            {
                cpua.performClick();
            }
            else if(cpub.isEnabled() && cpub.getVisibility() == View.VISIBLE)
            {
                cpub.performClick();
            }
            else if(cpuc.isEnabled() && cpuc.getVisibility() == View.VISIBLE)
            {
                cpuc.performClick();
            }
            else if(cpud.isEnabled() && cpud.getVisibility() == View.VISIBLE)
            {
                cpud.performClick();
            }
            else if(cpue.isEnabled() && cpue.getVisibility() == View.VISIBLE)
            {
                cpue.performClick();
            }
            else if(cpuf.isEnabled() && cpuf.getVisibility() == View.VISIBLE)
            {
                cpuf.performClick();
            }
        }
    }


    private void startTimer()
    {
        countDownTimer.start();
        countDownTimerClose.cancel();
    }


    private void cancelTimer()
    {
        countDownTimer.cancel();

        tv_time.setText("20");
        countDownTimerClose.start();
    }


    private void enablePlayer()
    {
        if(role.equals("host"))
        {
            mya.setEnabled(true);
            myb.setEnabled(true);
            myc.setEnabled(true);
            myd.setEnabled(true);
            mye.setEnabled(true);
            myf.setEnabled(true);
        }

        if(role.equals("host"))
        {
            toolbar_title.setText(getString(R.string.online_your_turn));

            startTimer();
        }
        else
        {
            toolbar_title.setText(getString(R.string.online_opps_turn));

            cancelTimer();
        }
    }


    private void enableCpu()
    {
        if(role.equals("guest"))
        {
            cpua.setEnabled(true);
            cpub.setEnabled(true);
            cpuc.setEnabled(true);
            cpud.setEnabled(true);
            cpue.setEnabled(true);
            cpuf.setEnabled(true);
        }

        if(role.equals("guest"))
        {
            toolbar_title.setText(getString(R.string.online_your_turn));

            startTimer();
        }
        else
        {
            toolbar_title.setText(getString(R.string.online_opps_turn));

            cancelTimer();
        }
    }


    private void disablePlayer()
    {
        mya.setEnabled(false);
        myb.setEnabled(false);
        myc.setEnabled(false);
        myd.setEnabled(false);
        mye.setEnabled(false);
        myf.setEnabled(false);
    }


    private void disableCpu()
    {
        cpua.setEnabled(false);
        cpub.setEnabled(false);
        cpuc.setEnabled(false);
        cpud.setEnabled(false);
        cpue.setEnabled(false);
        cpuf.setEnabled(false);
    }


    private void showToastWithText(String text)
    {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast, findViewById(R.id.lay_toast));

        TextView tv_toast = layout.findViewById(R.id.tv_toast);
        tv_toast.setTypeface(tf);
        tv_toast.setText(text);

        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }


    private void showWebImage()
    {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.50f, Animation.RELATIVE_TO_SELF, 0.50f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);

        iv_web = findViewById(R.id.iv_web);
        iv_web.startAnimation(rotateAnimation);
        iv_web.setVisibility(View.VISIBLE);
    }


    private void hideWebImage()
    {
        iv_web.clearAnimation();
        iv_web.setVisibility(View.GONE);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_game, menu);
        return super.onCreateOptionsMenu(menu);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId())
        {
            case R.id.item_result:

                if(!role.equals(""))
                {
                    leavingTheGame = false;

                    Intent scoreCheckIntent = new Intent(getApplicationContext(), ScoreCheck.class);
                    scoreCheckIntent.putExtra("role", role);

                    if(handlerOnline != null)
                    {
                        scoreCheckIntent.putExtra("roomName", roomName);

                        if(gameStarted)
                        {
                            editor.putBoolean("penaltyELO", true);
                            editor.apply();
                        }
                        else
                        {
                            editor.putBoolean("penaltyELO", false);
                            editor.apply();
                        }
                    }
                    else
                    {
                        scoreCheckIntent.putExtra("roomName", "");
                    }

                    startActivity(scoreCheckIntent);
                }
                break;

            case R.id.item_hand:

                if(!role.equals(""))
                {
                    leavingTheGame = false;

                    // The guest's own tricks are kept as the cpu side's, as its points label shows
                    editor.putString("fingercards", role.equals("guest") ? fingerCardsCpu : fingerCards);
                    editor.apply();

                    Intent fingerCardsIntent = new Intent(getApplicationContext(), FingerCards.class);

                    if(handlerOnline != null)
                    {
                        fingerCardsIntent.putExtra("roomName", roomName);

                        if(gameStarted)
                        {
                            editor.putBoolean("penaltyELO", true);
                            editor.apply();
                        }
                        else
                        {
                            editor.putBoolean("penaltyELO", false);
                            editor.apply();
                        }
                    }
                    else
                    {
                        fingerCardsIntent.putExtra("roomName", "");
                    }

                    startActivity(fingerCardsIntent);
                }
                break;

            case android.R.id.home:

                if(handlerOnline != null && gameStarted)
                {
                    AlertDialog.Builder build = new AlertDialog.Builder(this);
                    build.setMessage(getString(R.string.text_quit)).setCancelable(true).setPositiveButton(getString(R.string.text_yes),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {

                                    if(handlerOnline != null && gameStarted)
                                    {
                                        SharedPreferences sp = getSharedPreferences("PREFS", MODE_PRIVATE);

                                        int elo_n = Integer.parseInt(sp.getString("playerELO", RatingCalculator.initELO));
                                        int elo_onlinetoday_n = Integer.parseInt(sp.getString("playerELOToday", RatingCalculator.initELO));

                                        elo_n = elo_n - RatingCalculator.penaltyELO;
                                        if(elo_n < 0)
                                        {
                                            elo_n = 0;
                                        }

                                        elo_onlinetoday_n = elo_onlinetoday_n - RatingCalculator.penaltyELO;
                                        if(elo_onlinetoday_n < 0)
                                        {
                                            elo_onlinetoday_n = 0;
                                        }

                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("playerELO", String.valueOf(elo_n));
                                        edit.putString("playerELOToday", String.valueOf(elo_onlinetoday_n));
                                        edit.apply();

                                        new AddPlayerELO().execute();
                                    }

                                    editor.putInt("my", 0);
                                    editor.putInt("cpu", 0);
                                    editor.apply();

                                    backPressed = true;

                                    displayInterstitial();

                                    finish();

                                }
                            }).setNegativeButton(getString(R.string.text_no),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {

                                    dialog.dismiss();

                                }
                            });
                    AlertDialog alert = build.create();
                    alert.show();
                }
                else
                {
                    editor.putInt("my", 0);
                    editor.putInt("cpu", 0);
                    editor.apply();

                    backPressed = true;

                    displayInterstitial();

                    finish();
                }
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }


    @Override
    public void onBackPressed()
    {
        if(handlerOnline != null && gameStarted)
        {
            AlertDialog.Builder build = new AlertDialog.Builder(this);
            build.setMessage(getString(R.string.text_quit)).setCancelable(true).setPositiveButton(getString(R.string.text_yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {

                            if(handlerOnline != null && gameStarted)
                            {
                                SharedPreferences sp = getSharedPreferences("PREFS", MODE_PRIVATE);

                                int elo_n = Integer.parseInt(sp.getString("playerELO", RatingCalculator.initELO));
                                int elo_onlinetoday_n = Integer.parseInt(sp.getString("playerELOToday", RatingCalculator.initELO));

                                elo_n = elo_n - RatingCalculator.penaltyELO;
                                if(elo_n < 0)
                                {
                                    elo_n = 0;
                                }

                                elo_onlinetoday_n = elo_onlinetoday_n - RatingCalculator.penaltyELO;
                                if(elo_onlinetoday_n < 0)
                                {
                                    elo_onlinetoday_n = 0;
                                }

                                SharedPreferences.Editor edit = sp.edit();
                                edit.putString("playerELO", String.valueOf(elo_n));
                                edit.putString("playerELOToday", String.valueOf(elo_onlinetoday_n));
                                edit.apply();

                                new AddPlayerELO().execute();
                            }

                            editor.putInt("my", 0);
                            editor.putInt("cpu", 0);
                            editor.apply();

                            backPressed = true;

                            displayInterstitial();

                            finish();

                        }
                    }).setNegativeButton(getString(R.string.text_no),
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {

                            dialog.dismiss();

                        }
                    });
            AlertDialog alert = build.create();
            alert.show();
        }
        else
        {
            editor.putInt("my", 0);
            editor.putInt("cpu", 0);
            editor.apply();

            backPressed = true;

            displayInterstitial();

            finish();
        }
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();

        cpua.setImageBitmap(null);
        cpub.setImageBitmap(null);
        cpuc.setImageBitmap(null);
        cpud.setImageBitmap(null);
        cpue.setImageBitmap(null);
        cpuf.setImageBitmap(null);
        mya.setImageBitmap(null);
        myb.setImageBitmap(null);
        myc.setImageBitmap(null);
        myd.setImageBitmap(null);
        mye.setImageBitmap(null);
        myf.setImageBitmap(null);
        koz.setImageBitmap(null);
        deck.setImageBitmap(null);
        cpucard.setImageBitmap(null);
        mycard.setImageBitmap(null);

        if(sound == 1)
        {
            pool.release();
        }

        if(soundlogin == 1)
        {
            poollogin.release();
        }

        if(handlerOnline != null)
        {
            handlerOnline.removeCallbacksAndMessages(null);

            new DestroyRoom().execute();
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == SCORE_SCREEN)
        {
            SharedPreferences sp = getSharedPreferences("PREFS", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("penaltyELO", false);
            editor.apply();

            leavingTheGame = true;

            if(resultCode == RESULT_OK)
            {
                if(role.equals("host"))
                {
                    initGame(turn);
                    startGame();
                }
                else
                {
                    toolbar_subtitle.setText(getText(R.string.text_transfer));
                }
            }

            if (resultCode == RESULT_CANCELED)
            {
                editor.putInt("my", 0);
                editor.putInt("cpu", 0);
                editor.apply();

                backPressed = true;

                displayInterstitial();

                finish();
            }
        }
    }


    private void sendMessage(String text) {

        disablePlayer();
        disableCpu();

        koz.setEnabled(false);
        deck.setEnabled(false);

        message = role + ":" + text;

        new SendMessage().execute();

        toolbar_subtitle.setText(getString(R.string.text_transfer));
    }


    private void processMessage(String message)
    {
        if (message.contains("deck") && role.equals("guest"))
        {
            message = message.replace("deck", "");
            String [] cardsOnline = message.split(",");

            if (cardsOnline.length > cards.length)
            {
                return;
            }

            Integer[] receivedCards = new Integer[cardsOnline.length];

            try
            {
                for (int i = 0; i < cardsOnline.length; i++)
                {
                    receivedCards[i] = Integer.parseInt(cardsOnline[i]);
                }
            }
            catch (NumberFormatException e)
            {
                return;
            }

            for (int i = 0; i < receivedCards.length; i++)
            {
                cards[i] = receivedCards[i];
            }

            initGame(turn);
            startGame();

            if (startOfTheGame)
            {
                startOfTheGame = false;
                disablePlayer();
                disableCpu();
            }

            lay_game.setVisibility(View.VISIBLE);
        }

        if (message.equals("mya") && role.equals("guest"))
        {
            mya.performClick();
            waittogather();
        }

        if (message.equals("myb") && role.equals("guest"))
        {
            myb.performClick();
            waittogather();
        }

        if (message.equals("myc") && role.equals("guest"))
        {
            myc.performClick();
            waittogather();
        }

        if (message.equals("myd") && role.equals("guest"))
        {
            myd.performClick();
            waittogather();
        }

        if (message.equals("mye") && role.equals("guest"))
        {
            mye.performClick();
            waittogather();
        }

        if (message.equals("myf") && role.equals("guest"))
        {
            myf.performClick();
            waittogather();
        }

        if (message.equals("cpua") && role.equals("host"))
        {
            cpua.performClick();
            waittogather();
        }

        if (message.equals("cpub") && role.equals("host"))
        {
            cpub.performClick();
            waittogather();
        }

        if (message.equals("cpuc") && role.equals("host"))
        {
            cpuc.performClick();
            waittogather();
        }

        if (message.equals("cpud") && role.equals("host"))
        {
            cpud.performClick();
            waittogather();
        }

        if (message.equals("cpue") && role.equals("host"))
        {
            cpue.performClick();
            waittogather();
        }

        if (message.equals("cpuf") && role.equals("host"))
        {
            cpuf.performClick();
            waittogather();
        }

        if (message.equals("changedPlayer") && role.equals("guest"))
        {
            changeNinePlayer();
        }

        if (message.equals("changedCpu") && role.equals("host"))
        {
            changeNineCpu();
        }

        if (message.equals("closed") && closed != 1)
        {
            closedFromOpponent = true;
            deck.performClick();
        }
    }


    @Override
    protected void onStart()
    {
        super.onStart();
        leavingTheGame = true;
    }


    @Override
    protected void onRestart()
    {
        super.onRestart();

        appInBackground = false;
        AlarmHandler alarmHandler = new AlarmHandler(this);
        alarmHandler.cancelAlarm();
        editor.putBoolean("penaltyELO", false);
        editor.apply();

        if ((handlerOnline == null) && leavingTheGame)
        {
            toolbar_subtitle.setText(getString(R.string.online_left));

            if (soundlogin == 1)
            {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        poollogin.play(disconnected, 1F, 1F, 0, 0, 1F);
                    }
                }, 1000);
            }
        }
    }


    @Override
    protected void onStop()
    {
        super.onStop();

        appInBackground = true;

        if (backPressed)
        {
            if (handlerOnline != null)
            {
                toolbar_subtitle.setText(getString(R.string.online_left));

                if (soundlogin == 1)
                {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            poollogin.play(disconnected, 1F, 1F, 0, 0, 1F);
                        }
                    }, 1000);
                }

                disableCpu();
                disablePlayer();
                koz.setEnabled(false);
                deck.setEnabled(false);

                cancelTimer();
                countDownTimerClose.cancel();

                handlerOnline.removeCallbacksAndMessages(null);

                DestroyRoom destroyRoom = new DestroyRoom();
                destroyRoom.execute();
            }
        }
        else
        {
            if (leavingTheGame && handlerOnline != null)
            {
                SharedPreferences preferences = getSharedPreferences("PREFS", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("deleteRoom", roomName);

                if (gameStarted)
                {
                    editor.putBoolean("penaltyELO", true);
                }
                else
                {
                    editor.putBoolean("penaltyELO", false);
                }

                editor.apply();

                AlarmHandler alarmHandler = new AlarmHandler(this);
                alarmHandler.createAlarm();
            }
        }
    }


    public void loadInterstitial(String interstitialID)
    {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, interstitialID, adRequest,
                new InterstitialAdLoadCallback()
                {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd)
                    {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError)
                    {
                        mInterstitialAd = null;
                    }
                });
    }


    public void displayInterstitial()
    {
        if (mInterstitialAd != null)
        {
            mInterstitialAd.show(this);
        }
    }


    public int getSortCard(int index)
    {
        if (index == 1)
        {
            return 109;
        }

        if (index == 2)
        {
            return 112;
        }

        if (index == 3)
        {
            return 113;
        }

        if (index == 4)
        {
            return 114;
        }

        if (index == 5)
        {
            return 110;
        }

        if (index == 6)
        {
            return 111;
        }

        if (index == 7)
        {
            return 209;
        }

        if (index == 8)
        {
            return 212;
        }

        if (index == 9)
        {
            return 213;
        }

        if (index == 10)
        {
            return 214;
        }

        if (index == 11)
        {
            return 210;
        }

        if (index == 12)
        {
            return 211;
        }

        if (index == 13)
        {
            return 309;
        }

        if (index == 14)
        {
            return 312;
        }

        if (index == 15)
        {
            return 313;
        }

        if (index == 16)
        {
            return 314;
        }

        if (index == 17)
        {
            return 310;
        }

        if (index == 18)
        {
            return 311;
        }

        if (index == 19)
        {
            return 409;
        }

        if (index == 20)
        {
            return 412;
        }

        if (index == 21)
        {
            return 413;
        }

        if (index == 22)
        {
            return 414;
        }

        if (index == 23)
        {
            return 410;
        }

        if (index == 24)
        {
            return 411;
        }

        return 0;
    }


    public int getSortIndex(int card)
    {
        if (card == 109)
        {
            return 1;
        }

        if (card == 112)
        {
            return 2;
        }

        if (card == 113)
        {
            return 3;
        }

        if (card == 114)
        {
            return 4;
        }

        if (card == 110)
        {
            return 5;
        }

        if (card == 111)
        {
            return 6;
        }

        if (card == 209)
        {
            return 7;
        }

        if (card == 212)
        {
            return 8;
        }

        if (card == 213)
        {
            return 9;
        }

        if (card == 214)
        {
            return 10;
        }

        if (card == 210)
        {
            return 11;
        }

        if (card == 211)
        {
            return 12;
        }

        if (card == 309)
        {
            return 13;
        }

        if (card == 312)
        {
            return 14;
        }

        if (card == 313)
        {
            return 15;
        }

        if (card == 314)
        {
            return 16;
        }

        if (card == 310)
        {
            return 17;
        }

        if (card == 311)
        {
            return 18;
        }

        if (card == 409)
        {
            return 19;
        }

        if (card == 412)
        {
            return 20;
        }

        if (card == 413)
        {
            return 21;
        }

        if (card == 414)
        {
            return 22;
        }

        if (card == 410)
        {
            return 23;
        }

        if (card == 411)
        {
            return 24;
        }

        return 0;
    }


    private class SendMessage extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... voids)
        {
            currentStatus = NetworkHandler.sendMessage(roomName, message);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);

            switch (currentStatus)
            {
                case "SUCCESS":
                {
                    currentMessageNumber++;

                    if (message.contains("changed") || message.contains("closed") || message.contains("deck"))
                    {
                        if (turn == 1)
                        {
                            enablePlayer();

                            if (role.equals("host"))
                            {
                                koz.setEnabled(true);
                                deck.setEnabled(true);
                            }
                        }

                        if (turn == 2)
                        {
                            enableCpu();

                            if (role.equals("guest"))
                            {
                                koz.setEnabled(true);
                                deck.setEnabled(true);
                            }
                        }
                    }
                    else
                    {
                        waittogather();
                    }

                    if (opponent != null)
                    {
                        toolbar_subtitle.setText(getString(R.string.online_connected) + opponent);
                    }

                    break;
                }
                case "ERROR":
                {
                    SendMessage sendMessage = new SendMessage();
                    sendMessage.execute();
                    break;
                }
            }
        }
    }


    private class RefreshRoom extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... voids)
        {
            if (!finishAllActions)
            {
                if (errorTries == 5)
                {
                    roomStatus = "ERROR_GONE";
                }
                else
                {
                    errorTries++;
                    roomStatus = NetworkHandler.downloadRoomData(roomName);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);

            if (roomStatus.equals("ERROR_GONE"))
            {
                if (handlerOnline != null)
                {
                    handlerOnline.removeCallbacksAndMessages(null);
                    handlerOnline = null;
                }

                toolbar_subtitle.setText(getString(R.string.online_left));

                if (soundlogin == 1)
                {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            poollogin.play(disconnected, 1F, 1F, 0, 0, 1F);
                        }
                    }, 1000);
                }

                disableCpu();
                disablePlayer();
                koz.setEnabled(false);
                deck.setEnabled(false);
                cancelTimer();

                countDownTimerClose.cancel();
            }
            else
            {
                if (roomStatus.equals("ERROR"))
                {
                    toolbar_subtitle.setText(getString(R.string.text_transfer));
                    RefreshRoom refreshRoom = new RefreshRoom();
                    refreshRoom.execute();
                }
                else
                {
                    errorTries = 0;

                    String[] data = roomStatus.isEmpty() ? new String[0] : roomStatus.split("\n");
                    roomData = new ArrayList<>();
                    roomData.addAll(Arrays.asList(data));

                    if (roomData.size() != 0)
                    {
                        if (!gameStarted)
                        {
                            if (roomData.size() == 1)
                            {
                                Log.d("roomData", "Host: " + roomData.get(0));
                            }

                            if (roomData.size() == 2)
                            {
                                Log.d("roomData", "Host: " + roomData.get(0));
                                Log.d("roomData", "Guest: " + roomData.get(1));

                                gameStarted = true;
                                roleStuff();

                                if (soundlogin == 1)
                                {
                                    poollogin.play(sonar, 1F, 1F, 0, 0, 1F);
                                }

                                hideWebImage();
                            }
                        }
                        else
                        {
                            Log.d("gameStarted", "true");

                            if (role.equals("host"))
                            {
                                opponent = roomData.get(1);
                            }
                            else
                            {
                                opponent = roomData.get(0);
                            }

                            if (opponent != null && finishgame.getVisibility() == View.INVISIBLE)
                            {
                                toolbar_subtitle.setText(getString(R.string.online_connected) + opponent);
                            }

                            if (!opponentDownloaded)
                            {
                                DownloadPlayerELO downloadPlayerELO = new DownloadPlayerELO();
                                downloadPlayerELO.execute();
                            }

                            // The first two lines are the host and guest names, moves follow
                            if (roomData.size() >= currentMessageNumber+1)
                            {
                                finishAllActions = true;
                                Log.d("currentMessage", roomData.get(currentMessageNumber));

                                if (role.equals("host"))
                                {
                                    if (roomData.get(currentMessageNumber).contains("guest:"))
                                    {
                                        processMessage(roomData.get(currentMessageNumber).replace("guest:", ""));
                                        currentMessageNumber++;
                                    }
                                }
                                else
                                {
                                    if (roomData.get(currentMessageNumber).contains("host:"))
                                    {
                                        processMessage(roomData.get(currentMessageNumber).replace("host:", ""));
                                        currentMessageNumber++;
                                    }
                                }
                            }
                            else
                            {
                                finishAllActions = false;
                            }
                        }

                        if (handlerOnline != null)
                        {
                            handlerOnline.postDelayed(runnable, moveTime);
                        }
                    }
                    else
                    {
                        if (handlerOnline != null)
                        {
                            handlerOnline.removeCallbacksAndMessages(null);
                            handlerOnline = null;
                        }

                        toolbar_subtitle.setText(getString(R.string.online_left));

                        if (soundlogin == 1)
                        {
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    poollogin.play(disconnected, 1F, 1F, 0, 0, 1F);
                                }
                            }, 1000);
                        }

                        disableCpu();
                        disablePlayer();
                        koz.setEnabled(false);
                        deck.setEnabled(false);
                        cancelTimer();

                        countDownTimerClose.cancel();
                    }
                }
            }

            if (tinting == 1)
            {
                disabledCards();
            }
        }
    }


    private class DownloadPlayerELO extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... voids)
        {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR) - 2000;

            String date = "";
            if (day < 10)
            {
                date += "0" + day;
            }
            else
            {
                date += day;
            }
            date += "_";
            if (month < 10)
            {
                date += "0" + month;
            }
            else
            {
                date += month;
            }
            date += "_" + year;
            opponentsELO = NetworkHandler.downloadPlayersELODay("today_" + date);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);

            if (opponentsELO.size() > 0)
            {
                String opponentELO = "";
                for (String e : opponentsELO)
                {
                    if (e.contains("[PLAYER]" + opponent + "[ELO]"))
                    {
                        opponentELO = e.substring(e.indexOf("[ELO]") + 5);
                    }
                }

                opponentELO = opponentELO.equals("") ? RatingCalculator.initELO : opponentELO;
                ImageView iv_rating = findViewById(R.id.iv_rating);
                iv_rating.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        showToastWithText(getString(R.string.toast_rating));
                    }
                });
                iv_rating.setImageResource(RatingCalculator.showRating(opponentELO));
                opponentDownloaded = true;
            }
            else
            {
                ImageView iv_rating = findViewById(R.id.iv_rating);
                iv_rating.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        showToastWithText(getString(R.string.toast_rating));
                    }
                });
                iv_rating.setImageResource(RatingCalculator.showRating(RatingCalculator.initELO));
            }

            SharedPreferences preferences = getSharedPreferences("PREFS", MODE_PRIVATE);
            String yourELOToday = preferences.getString("playerELOToday", RatingCalculator.initELO);

            ImageView iv_rating_my = findViewById(R.id.iv_rating_my);
            iv_rating_my.setImageResource(RatingCalculator.showRating(yourELOToday));

            iv_rating_my.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    showToastWithText(getString(R.string.toast_rating_my));
                }
            });
        }
    }

}
