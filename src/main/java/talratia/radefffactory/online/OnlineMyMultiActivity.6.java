package talratia.radefffactory.online;
import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import talratia.radefffactory.R;

public class OnlineMyMultiActivity extends AppCompatActivity {

    TextView toolbar_title;
    TextView toolbar_subtitle;

    int back_choise = 0;
    SharedPreferences settings;
    SharedPreferences.Editor editor;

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
    int soundlogin = 1;
    int sound = 1;
    private SoundPool pool;
    private SoundPool poollogin;
    private int sound_card;
    private int sound_deck;
    private int sound_end;
    private int sound_dealing;
    private int sound_twenty;
    private int sound_fourty;
    private int sonar;
    private int disconnected;
    int animation = 1;
    int tinting = 0;
    int topping = 1;
    int decklook = 0;
    int cardsbackcolor = 0;
    int turn = 1;

    RelativeLayout lay_game;

    //define global variables
    ImageView cpua, cpub, cpuc, cpud, cpue, cpuf, koz, deck, cpucard, mycard;
    ImageView mya, myb, myc, myd, mye, myf;
    TextView cpucurpoints, mycurpoints, cardsleft, tv_plus;
    Button tome, tocpu, finishgame;

    //timers
    CountDownTimer countDownTimer;
    CountDownTimer countDownTimerClose;
    TextView tv_time;
    Handler handler;
    Runnable theThing;

    Typeface tf;
    Handler handlerOnline;
    Runnable runnable;
    int moveTime = 1*1000;
    String playerName = "";
    String roomName = "";
    String role = "";
    boolean gameStarted = false;
    boolean closedFromOpponent = false;
    List<String> roomData;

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
        settings = getSharedPreferences("PREFS", 0);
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
        theThing = new Runnable()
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
        // ms displays as 14. When it runs out a random card is played.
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
        SharedPreferences settingsOnline = this.getSharedPreferences("PREFS", 0);
        playerName = settingsOnline.getString("playerName","");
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

    private void initGame(int i) {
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
        // These are enabled here but disabled again below for i == 1 and i == 2.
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
        // With i == 1 the player moves first and with i == 2 the opponent does. Any other value
        // leaves turn and the enabled hands unchanged and keeps deck and koz enabled.
        if (i == 2) {
            turn = 2;
            enableCpu();
            disablePlayer();
            deck.setEnabled(false);
            koz.setEnabled(false);
        } else if (i == 1) {
            turn = 1;
            enablePlayer();
            disableCpu();
            deck.setEnabled(false);
            koz.setEnabled(false);
        }
    }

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
}
