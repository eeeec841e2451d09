/*
 * Shows a saved hand of up to sixteen cards as face-up images, on a screen styled by choices kept
 * in the shared preferences file "PREFS". onCreate sets the theme and toolbar font, turns the
 * comma-separated "fingercards" string into integer card codes, pads that list to sixteen entries,
 * and loads one of three sets of card-face drawables into the per-card resource fields. It then
 * gives each of the sixteen image views the drawable that matches its slot's code. The backPressed
 * flag links the navigation handlers to onStop: leaving any other way stores the "roomName" extra
 * under "deleteRoom" and calls AlarmHandler.createAlarm, and onRestart calls cancelAlarm.
 */
package talratia.radefffactory;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import talratia.radefffactory.online.AlarmHandler;

/**
 * A read-only hand viewer: it takes no input apart from navigation, and it finishes itself whether
 * the user leaves with back or up, or the screen is simply stopped.
 */
public class FingerCards extends AppCompatActivity {
    /**
     * Image views, one per hand slot: cardView1 shows handsList index 0 and cardView16 shows index
     * 15. onCreate hides all of them first, so a slot stays hidden unless its code matches one of
     * the twenty-four card codes.
     */
    ImageView cardView1;
    ImageView cardView2;
    ImageView cardView3;
    ImageView cardView4;
    ImageView cardView5;
    ImageView cardView6;
    ImageView cardView7;
    ImageView cardView8;
    ImageView cardView9;
    ImageView cardView10;
    ImageView cardView11;
    ImageView cardView12;
    ImageView cardView13;
    ImageView cardView14;
    ImageView cardView15;
    ImageView cardView16;

    /**
     * Integer card codes in stored order. After onCreate pads it, it holds at least sixteen
     * entries, so get(0) through get(15) never go out of range. Zeros mark empty slots, and
     * entries past index 15 are kept but never shown.
     */
    List<Integer> handsList;
    /**
     * Raw comma-split pieces of the stored string. It is assigned only when that string is
     * non-empty, so with no saved hand it stays null. Nothing reads it after the parse loop.
     */
    String[] handsArray;
    /**
     * Stored hand exactly as saved, for example "109,312,414" for three cards. It starts empty and
     * is replaced in onCreate by the "fingercards" preference, which also defaults to empty.
     */
    String fingerCards = "";
    /**
     * Selects the card-face drawable set: 0 uses the plain names, 1 the names ending in "a", 2 the
     * names ending in "b". With any other value the resource fields below are never assigned.
     */
    int decklook = 0;
    /**
     * Theme index read from the "backtable" preference: 0 gives AppTheme, 1 gives GrayTheme, 2
     * gives RedTheme. Any other value applies none of these, so the activity keeps the theme it
     * was declared with.
     */
    int back_choise = 0;

    /**
     * Drawable resource ids for the twenty-four card faces, filled by whichever
     * frontOfCardsResources method decklook selects. As int fields they hold 0 until then. In
     * onCreate the hundreds digit of a code picks the suit (1 clubs, 2 diamonds, 3 hearts, 4
     * spades) and the last two digits pick the rank (9 nine, 10 ten, 11 ace, 12 jack, 13 queen, 14
     * king).
     */
    int clubsnine;
    int clubsten;
    int clubsjack;
    int clubsqueen;
    int clubsking;
    int clubsace;
    int diamondsnine;
    int diamondsten;
    int diamondsjack;
    int diamondsqueen;
    int diamondsking;
    int diamondsace;
    int heartsnine;
    int heartsten;
    int heartsjack;
    int heartsqueen;
    int heartsking;
    int heartsace;
    int spadesnine;
    int spadesten;
    int spadesjack;
    int spadesqueen;
    int spadesking;
    int spadesace;

    /**
     * Set to true only by the up button and by the back key, just before finish(). onStop reads it
     * to tell a deliberate exit from the screen being covered or sent to the background; when it
     * is false, onStop schedules the alarm.
     */
    boolean backPressed = false;
    /**
     * Typeface for the toolbar title, loaded from assets in onCreate according to the device
     * language.
     */
    Typeface tf;

    /**
     * Builds the whole screen in one pass: theme, toolbar, parsing, padding, choice of face set,
     * then sixteen slot blocks. The face set must be loaded before the slot blocks run, because
     * each block copies a resource field into its view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opens the same "PREFS" file that onStop later writes "deleteRoom" into. Here only reads
        // happen: theme index, stored hand and deck look.
        SharedPreferences prefs = getSharedPreferences("PREFS", MODE_PRIVATE);

        // With no saved "backtable" key the default of 2 applies, so a fresh install gets
        // RedTheme.
        back_choise = prefs.getInt("backtable", 2);
        // setTheme is called before super.onCreate and setContentView so the layout is inflated
        // with the chosen theme. If it ran after inflation, the existing views would keep the old
        // styling.
        if (back_choise == 0) setTheme(R.style.AppTheme);
        if (back_choise == 1) setTheme(R.style.GrayTheme);
        if (back_choise == 2) setTheme(R.style.RedTheme);

        // Runs only after setTheme, as the lines above require.
        super.onCreate(savedInstanceState);
        // The layout must contain my_toolbar, my_toolbar_title and button1 through button16. If
        // any of these ids is missing, findViewById returns null and the calls that follow fail.
        setContentView(R.layout.fingercards);

        // The language check ignores case, so any locale whose language code is "bg", whatever its
        // region, gets font_bg.ttf. Every other language uses font.ttf.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("bg")) {
            tf = Typeface.createFromAsset(getAssets(), "font_bg.ttf");
        } else {
            tf = Typeface.createFromAsset(getAssets(), "font.ttf");
        }

        // Makes the layout's toolbar the support action bar. This is why getSupportActionBar()
        // returns non-null on the next lines.
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow; tapping it arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A TextView inside the toolbar replaces the built-in title, so the custom typeface can be
        // applied to it.
        TextView title = toolbar.findViewById(R.id.my_toolbar_title);
        title.setTypeface(tf);
        // Copies the action bar's current title into the custom view before the next line clears
        // it. Swapping these two lines would leave the custom title empty.
        title.setText(getSupportActionBar().getTitle());
        // Clearing the built-in title keeps the text from appearing twice, once in the default
        // style and once in the custom font.
        getSupportActionBar().setTitle(null);

        // An empty string means no saved hand; the guard below then skips parsing and every slot
        // ends up as a padded zero.
        fingerCards = prefs.getString("fingercards", "");

        // Binds the sixteen slot views in order: buttonN maps to cardViewN, which shows handsList
        // index N-1.
        cardView1 = findViewById(R.id.button1);
        cardView2 = findViewById(R.id.button2);
        cardView3 = findViewById(R.id.button3);
        cardView4 = findViewById(R.id.button4);
        cardView5 = findViewById(R.id.button5);
        cardView6 = findViewById(R.id.button6);
        cardView7 = findViewById(R.id.button7);
        cardView8 = findViewById(R.id.button8);
        cardView9 = findViewById(R.id.button9);
        cardView10 = findViewById(R.id.button10);
        cardView11 = findViewById(R.id.button11);
        cardView12 = findViewById(R.id.button12);
        cardView13 = findViewById(R.id.button13);
        cardView14 = findViewById(R.id.button14);
        cardView15 = findViewById(R.id.button15);
        cardView16 = findViewById(R.id.button16);

        // All sixteen views start INVISIBLE, not GONE, so empty slots still take their layout
        // space and the visible cards stay in fixed positions. Each slot block below only ever
        // sets VISIBLE, never hides a view again.
        cardView1.setVisibility(View.INVISIBLE);
        cardView2.setVisibility(View.INVISIBLE);
        cardView3.setVisibility(View.INVISIBLE);
        cardView4.setVisibility(View.INVISIBLE);
        cardView5.setVisibility(View.INVISIBLE);
        cardView6.setVisibility(View.INVISIBLE);
        cardView7.setVisibility(View.INVISIBLE);
        cardView8.setVisibility(View.INVISIBLE);
        cardView9.setVisibility(View.INVISIBLE);
        cardView10.setVisibility(View.INVISIBLE);
        cardView11.setVisibility(View.INVISIBLE);
        cardView12.setVisibility(View.INVISIBLE);
        cardView13.setVisibility(View.INVISIBLE);
        cardView14.setVisibility(View.INVISIBLE);
        cardView15.setVisibility(View.INVISIBLE);
        cardView16.setVisibility(View.INVISIBLE);

        // A fresh list is created on every onCreate, so a recreated activity does not add to an
        // earlier parse.
        handsList = new ArrayList<>();

        // The guard matters because "".split(",") returns an array holding one empty string, and
        // Integer.parseInt("") throws NumberFormatException.
        if (!fingerCards.equals("")) {
            // String.split drops trailing empty pieces, so "109,110," yields two codes. Leading or
            // doubled commas ("109,,110") produce an empty piece, which parseInt rejects with
            // NumberFormatException.
            handsArray = fingerCards.split(",");
            for (String cardCode : handsArray) {
                // Each piece must be a plain decimal integer; surrounding spaces or other
                // characters make parseInt throw NumberFormatException. Values that match no card
                // code, such as 0 or 999, parse fine and simply leave their slot hidden.
                handsList.add(Integer.parseInt(cardCode));
            }
        }

        // Pads the list to exactly sixteen so the slot blocks can read indices 0 to 15. Example: 5
        // stored codes make i run from 5 to 15, adding 11 zeros. With 16 or more stored codes the
        // loop does not run.
        for (int i = handsList.size(); i < 16; i++) {
            handsList.add(0);
        }

        // With no saved "frontdeck" key, the default 0 selects the plain drawable set.
        decklook = prefs.getInt("frontdeck", 0);
        // The three checks are separate ifs, but a single int can equal only one of 0, 1 or 2, so
        // at most one loader runs. It must run before the slot blocks below, which read the fields
        // it sets.
        if (decklook == 0) {
            frontOfCardsResources();
        }
        // Look 1 loads the drawables whose names end in "a".
        if (decklook == 1) {
            frontOfCardsResources_a();
        }
        // Look 2 loads the drawables whose names end in "b".
        if (decklook == 2) {
            frontOfCardsResources_b();
        }

        // Slot 1 (index 0). Each of the twenty-four ifs compares the code with one card value; the
        // values are distinct, so at most one branch sets the image and makes the view visible.
        // Example: stored string "113,410" gives index 0 = 113, so hundreds 1 means clubs and 13
        // means queen, and cardView1 shows clubsqueen. A padded 0 matches nothing, so the view
        // stays hidden.
        if (handsList.get(0) == 109) {
            cardView1.setImageResource(clubsnine);
            cardView1.setVisibility(View.VISIBLE);
        }
        // Ten uses units 10, so 110 is the ten of clubs.
        if (handsList.get(0) == 110) {
            cardView1.setImageResource(clubsten);
            cardView1.setVisibility(View.VISIBLE);

        }
        // Rank 11 is the ace, not the jack: 111 maps to clubsace. The jack uses 12, the queen 13
        // and the king 14.
        if (handsList.get(0) == 111) {
            cardView1.setImageResource(clubsace);
            cardView1.setVisibility(View.VISIBLE);

        }
        // 112 is the clubs jack. This order (nine, ten, ace, jack, queen, king) repeats for every
        // suit and slot.
        if (handsList.get(0) == 112) {
            cardView1.setImageResource(clubsjack);
            cardView1.setVisibility(View.VISIBLE);

        }
        if (handsList.get(0) == 113) {
            cardView1.setImageResource(clubsqueen);
            cardView1.setVisibility(View.VISIBLE);

        }
        // 114 is the top clubs code. Codes 115 to 199 match nothing and leave the slot hidden.
        if (handsList.get(0) == 114) {
            cardView1.setImageResource(clubsking);
            cardView1.setVisibility(View.VISIBLE);

        }
        // Hundreds digit 2 switches to the diamonds fields; ranks keep the same units, so 209 is
        // the diamonds nine.
        if (handsList.get(0) == 209) {
            cardView1.setImageResource(diamondsnine);
            cardView1.setVisibility(View.VISIBLE);

        }
        if (handsList.get(0) == 210) {
            cardView1.setImageResource(diamondsten);
            cardView1.setVisibility(View.VISIBLE);

        }
        // 211 maps to diamondsace, following the same rank-11-is-ace rule as clubs.
        if (handsList.get(0) == 211) {
            cardView1.setImageResource(diamondsace);
            cardView1.setVisibility(View.VISIBLE);

        }
        if (handsList.get(0) == 212) {
            cardView1.setImageResource(diamondsjack);
            cardView1.setVisibility(View.VISIBLE);

        }
        if (handsList.get(0) == 213) {
            cardView1.setImageResource(diamondsqueen);
            cardView1.setVisibility(View.VISIBLE);

        }
        if (handsList.get(0) == 214) {
            cardView1.setImageResource(diamondsking);
            cardView1.setVisibility(View.VISIBLE);

        }
        // Hundreds digit 3 selects hearts: 309 is the hearts nine, and the hearts codes end at
        // 314, the king.
        if (handsList.get(0) == 309) {
            cardView1.setImageResource(heartsnine);
            cardView1.setVisibility(View.VISIBLE);

        }
        if (handsList.get(0) == 310) {
            cardView1.setImageResource(heartsten);
            cardView1.setVisibility(View.VISIBLE);

        }
        // 311 shows heartsace.
        if (handsList.get(0) == 311) {
            cardView1.setImageResource(heartsace);
            cardView1.setVisibility(View.VISIBLE);

        }
        if (handsList.get(0) == 312) {
            cardView1.setImageResource(heartsjack);
            cardView1.setVisibility(View.VISIBLE);

        }
        if (handsList.get(0) == 313) {
            cardView1.setImageResource(heartsqueen);
            cardView1.setVisibility(View.VISIBLE);

        }
        if (handsList.get(0) == 314) {
            cardView1.setImageResource(heartsking);
            cardView1.setVisibility(View.VISIBLE);

        }
        // Hundreds digit 4 selects spades, the last suit; 409 through 414 cover nine to king. No
        // code above 414 is recognised.
        if (handsList.get(0) == 409) {
            cardView1.setImageResource(spadesnine);
            cardView1.setVisibility(View.VISIBLE);

        }
        if (handsList.get(0) == 410) {
            cardView1.setImageResource(spadesten);
            cardView1.setVisibility(View.VISIBLE);

        }
        // 411 shows spadesace.
        if (handsList.get(0) == 411) {
            cardView1.setImageResource(spadesace);
            cardView1.setVisibility(View.VISIBLE);

        }
        if (handsList.get(0) == 412) {
            cardView1.setImageResource(spadesjack);
            cardView1.setVisibility(View.VISIBLE);

        }
        if (handsList.get(0) == 413) {
            cardView1.setImageResource(spadesqueen);
            cardView1.setVisibility(View.VISIBLE);

        }
        // Last check for slot 1. If index 0 held none of the twenty-four codes, cardView1 keeps
        // the INVISIBLE state set earlier.
        if (handsList.get(0) == 414) {
            cardView1.setImageResource(spadesking);
            cardView1.setVisibility(View.VISIBLE);

        }

        // Slot 2 (index 1) runs the same twenty-four comparisons on cardView2. Example: stored
        // string "109,214" gives index 1 = 214, suit 2 diamonds and rank 14 king, so cardView2
        // shows diamondsking. A one-card string pads index 1 with 0 and this view stays hidden.
        if (handsList.get(1) == 109) {
            cardView2.setImageResource(clubsnine);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 110) {
            cardView2.setImageResource(clubsten);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 111) {
            cardView2.setImageResource(clubsace);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 112) {
            cardView2.setImageResource(clubsjack);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 113) {
            cardView2.setImageResource(clubsqueen);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 114) {
            cardView2.setImageResource(clubsking);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 209) {
            cardView2.setImageResource(diamondsnine);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 210) {
            cardView2.setImageResource(diamondsten);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 211) {
            cardView2.setImageResource(diamondsace);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 212) {
            cardView2.setImageResource(diamondsjack);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 213) {
            cardView2.setImageResource(diamondsqueen);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 214) {
            cardView2.setImageResource(diamondsking);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 309) {
            cardView2.setImageResource(heartsnine);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 310) {
            cardView2.setImageResource(heartsten);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 311) {
            cardView2.setImageResource(heartsace);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 312) {
            cardView2.setImageResource(heartsjack);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 313) {
            cardView2.setImageResource(heartsqueen);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 314) {
            cardView2.setImageResource(heartsking);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 409) {
            cardView2.setImageResource(spadesnine);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 410) {
            cardView2.setImageResource(spadesten);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 411) {
            cardView2.setImageResource(spadesace);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 412) {
            cardView2.setImageResource(spadesjack);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 413) {
            cardView2.setImageResource(spadesqueen);
            cardView2.setVisibility(View.VISIBLE);

        }
        if (handsList.get(1) == 414) {
            cardView2.setImageResource(spadesking);
            cardView2.setVisibility(View.VISIBLE);

        }

        // Slot 3 (index 2) drives cardView3. Example: "110,213,409" gives index 2 = 409, so spades
        // and nine, and spadesnine is shown. The resource id is whatever the selected face set put
        // into spadesnine, so the same code shows a different picture for each deck look.
        if (handsList.get(2) == 109) {
            cardView3.setImageResource(clubsnine);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 110) {
            cardView3.setImageResource(clubsten);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 111) {
            cardView3.setImageResource(clubsace);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 112) {
            cardView3.setImageResource(clubsjack);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 113) {
            cardView3.setImageResource(clubsqueen);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 114) {
            cardView3.setImageResource(clubsking);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 209) {
            cardView3.setImageResource(diamondsnine);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 210) {
            cardView3.setImageResource(diamondsten);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 211) {
            cardView3.setImageResource(diamondsace);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 212) {
            cardView3.setImageResource(diamondsjack);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 213) {
            cardView3.setImageResource(diamondsqueen);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 214) {
            cardView3.setImageResource(diamondsking);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 309) {
            cardView3.setImageResource(heartsnine);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 310) {
            cardView3.setImageResource(heartsten);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 311) {
            cardView3.setImageResource(heartsace);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 312) {
            cardView3.setImageResource(heartsjack);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 313) {
            cardView3.setImageResource(heartsqueen);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 314) {
            cardView3.setImageResource(heartsking);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 409) {
            cardView3.setImageResource(spadesnine);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 410) {
            cardView3.setImageResource(spadesten);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 411) {
            cardView3.setImageResource(spadesace);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 412) {
            cardView3.setImageResource(spadesjack);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 413) {
            cardView3.setImageResource(spadesqueen);
            cardView3.setVisibility(View.VISIBLE);

        }
        if (handsList.get(2) == 414) {
            cardView3.setImageResource(spadesking);
            cardView3.setVisibility(View.VISIBLE);

        }

        // Slot 4 (index 3) drives cardView4. Example: with look 1 and index 3 = 312, hearts and
        // jack, cardView4 gets heartsjack, which frontOfCardsResources_a set to
        // R.drawable.heartsjacka.
        if (handsList.get(3) == 109) {
            cardView4.setImageResource(clubsnine);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 110) {
            cardView4.setImageResource(clubsten);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 111) {
            cardView4.setImageResource(clubsace);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 112) {
            cardView4.setImageResource(clubsjack);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 113) {
            cardView4.setImageResource(clubsqueen);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 114) {
            cardView4.setImageResource(clubsking);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 209) {
            cardView4.setImageResource(diamondsnine);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 210) {
            cardView4.setImageResource(diamondsten);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 211) {
            cardView4.setImageResource(diamondsace);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 212) {
            cardView4.setImageResource(diamondsjack);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 213) {
            cardView4.setImageResource(diamondsqueen);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 214) {
            cardView4.setImageResource(diamondsking);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 309) {
            cardView4.setImageResource(heartsnine);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 310) {
            cardView4.setImageResource(heartsten);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 311) {
            cardView4.setImageResource(heartsace);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 312) {
            cardView4.setImageResource(heartsjack);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 313) {
            cardView4.setImageResource(heartsqueen);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 314) {
            cardView4.setImageResource(heartsking);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 409) {
            cardView4.setImageResource(spadesnine);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 410) {
            cardView4.setImageResource(spadesten);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 411) {
            cardView4.setImageResource(spadesace);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 412) {
            cardView4.setImageResource(spadesjack);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 413) {
            cardView4.setImageResource(spadesqueen);
            cardView4.setVisibility(View.VISIBLE);

        }
        if (handsList.get(3) == 414) {
            cardView4.setImageResource(spadesking);
            cardView4.setVisibility(View.VISIBLE);

        }

        // Slot 5 (index 4) drives cardView5. Example: index 4 = 111 means clubs and 11, the ace,
        // so clubsace is shown. Duplicate codes in different slots are allowed; each slot is
        // decoded on its own, so the same card can appear twice.
        if (handsList.get(4) == 109) {
            cardView5.setImageResource(clubsnine);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 110) {
            cardView5.setImageResource(clubsten);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 111) {
            cardView5.setImageResource(clubsace);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 112) {
            cardView5.setImageResource(clubsjack);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 113) {
            cardView5.setImageResource(clubsqueen);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 114) {
            cardView5.setImageResource(clubsking);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 209) {
            cardView5.setImageResource(diamondsnine);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 210) {
            cardView5.setImageResource(diamondsten);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 211) {
            cardView5.setImageResource(diamondsace);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 212) {
            cardView5.setImageResource(diamondsjack);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 213) {
            cardView5.setImageResource(diamondsqueen);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 214) {
            cardView5.setImageResource(diamondsking);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 309) {
            cardView5.setImageResource(heartsnine);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 310) {
            cardView5.setImageResource(heartsten);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 311) {
            cardView5.setImageResource(heartsace);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 312) {
            cardView5.setImageResource(heartsjack);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 313) {
            cardView5.setImageResource(heartsqueen);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 314) {
            cardView5.setImageResource(heartsking);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 409) {
            cardView5.setImageResource(spadesnine);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 410) {
            cardView5.setImageResource(spadesten);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 411) {
            cardView5.setImageResource(spadesace);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 412) {
            cardView5.setImageResource(spadesjack);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 413) {
            cardView5.setImageResource(spadesqueen);
            cardView5.setVisibility(View.VISIBLE);

        }
        if (handsList.get(4) == 414) {
            cardView5.setImageResource(spadesking);
            cardView5.setVisibility(View.VISIBLE);

        }

        // Slot 6 (index 5) drives cardView6. Example: a stored string of five codes leaves index 5
        // as a padding zero, no comparison matches, and cardView6 stays INVISIBLE while keeping
        // its layout space.
        if (handsList.get(5) == 109) {
            cardView6.setImageResource(clubsnine);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 110) {
            cardView6.setImageResource(clubsten);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 111) {
            cardView6.setImageResource(clubsace);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 112) {
            cardView6.setImageResource(clubsjack);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 113) {
            cardView6.setImageResource(clubsqueen);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 114) {
            cardView6.setImageResource(clubsking);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 209) {
            cardView6.setImageResource(diamondsnine);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 210) {
            cardView6.setImageResource(diamondsten);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 211) {
            cardView6.setImageResource(diamondsace);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 212) {
            cardView6.setImageResource(diamondsjack);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 213) {
            cardView6.setImageResource(diamondsqueen);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 214) {
            cardView6.setImageResource(diamondsking);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 309) {
            cardView6.setImageResource(heartsnine);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 310) {
            cardView6.setImageResource(heartsten);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 311) {
            cardView6.setImageResource(heartsace);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 312) {
            cardView6.setImageResource(heartsjack);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 313) {
            cardView6.setImageResource(heartsqueen);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 314) {
            cardView6.setImageResource(heartsking);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 409) {
            cardView6.setImageResource(spadesnine);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 410) {
            cardView6.setImageResource(spadesten);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 411) {
            cardView6.setImageResource(spadesace);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 412) {
            cardView6.setImageResource(spadesjack);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 413) {
            cardView6.setImageResource(spadesqueen);
            cardView6.setVisibility(View.VISIBLE);

        }
        if (handsList.get(5) == 414) {
            cardView6.setImageResource(spadesking);
            cardView6.setVisibility(View.VISIBLE);

        }

        // Slot 7 (index 6) drives cardView7. Example: index 6 = 313 means hearts and 13, the
        // queen, so heartsqueen is shown.
        if (handsList.get(6) == 109) {
            cardView7.setImageResource(clubsnine);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 110) {
            cardView7.setImageResource(clubsten);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 111) {
            cardView7.setImageResource(clubsace);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 112) {
            cardView7.setImageResource(clubsjack);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 113) {
            cardView7.setImageResource(clubsqueen);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 114) {
            cardView7.setImageResource(clubsking);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 209) {
            cardView7.setImageResource(diamondsnine);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 210) {
            cardView7.setImageResource(diamondsten);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 211) {
            cardView7.setImageResource(diamondsace);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 212) {
            cardView7.setImageResource(diamondsjack);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 213) {
            cardView7.setImageResource(diamondsqueen);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 214) {
            cardView7.setImageResource(diamondsking);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 309) {
            cardView7.setImageResource(heartsnine);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 310) {
            cardView7.setImageResource(heartsten);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 311) {
            cardView7.setImageResource(heartsace);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 312) {
            cardView7.setImageResource(heartsjack);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 313) {
            cardView7.setImageResource(heartsqueen);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 314) {
            cardView7.setImageResource(heartsking);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 409) {
            cardView7.setImageResource(spadesnine);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 410) {
            cardView7.setImageResource(spadesten);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 411) {
            cardView7.setImageResource(spadesace);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 412) {
            cardView7.setImageResource(spadesjack);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 413) {
            cardView7.setImageResource(spadesqueen);
            cardView7.setVisibility(View.VISIBLE);

        }
        if (handsList.get(6) == 414) {
            cardView7.setImageResource(spadesking);
            cardView7.setVisibility(View.VISIBLE);

        }

        // Slot 8 (index 7) drives cardView8. Example: index 7 = 210 means diamonds and 10, so
        // diamondsten is shown. A code such as 208 has a valid suit digit but no rank match, and
        // leaves the slot hidden.
        if (handsList.get(7) == 109) {
            cardView8.setImageResource(clubsnine);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 110) {
            cardView8.setImageResource(clubsten);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 111) {
            cardView8.setImageResource(clubsace);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 112) {
            cardView8.setImageResource(clubsjack);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 113) {
            cardView8.setImageResource(clubsqueen);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 114) {
            cardView8.setImageResource(clubsking);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 209) {
            cardView8.setImageResource(diamondsnine);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 210) {
            cardView8.setImageResource(diamondsten);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 211) {
            cardView8.setImageResource(diamondsace);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 212) {
            cardView8.setImageResource(diamondsjack);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 213) {
            cardView8.setImageResource(diamondsqueen);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 214) {
            cardView8.setImageResource(diamondsking);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 309) {
            cardView8.setImageResource(heartsnine);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 310) {
            cardView8.setImageResource(heartsten);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 311) {
            cardView8.setImageResource(heartsace);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 312) {
            cardView8.setImageResource(heartsjack);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 313) {
            cardView8.setImageResource(heartsqueen);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 314) {
            cardView8.setImageResource(heartsking);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 409) {
            cardView8.setImageResource(spadesnine);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 410) {
            cardView8.setImageResource(spadesten);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 411) {
            cardView8.setImageResource(spadesace);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 412) {
            cardView8.setImageResource(spadesjack);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 413) {
            cardView8.setImageResource(spadesqueen);
            cardView8.setVisibility(View.VISIBLE);

        }
        if (handsList.get(7) == 414) {
            cardView8.setImageResource(spadesking);
            cardView8.setVisibility(View.VISIBLE);

        }

        // Slot 9 (index 8) drives cardView9. Example: index 8 = 412 means spades and 12, the jack,
        // so spadesjack is shown.
        if (handsList.get(8) == 109) {
            cardView9.setImageResource(clubsnine);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 110) {
            cardView9.setImageResource(clubsten);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 111) {
            cardView9.setImageResource(clubsace);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 112) {
            cardView9.setImageResource(clubsjack);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 113) {
            cardView9.setImageResource(clubsqueen);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 114) {
            cardView9.setImageResource(clubsking);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 209) {
            cardView9.setImageResource(diamondsnine);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 210) {
            cardView9.setImageResource(diamondsten);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 211) {
            cardView9.setImageResource(diamondsace);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 212) {
            cardView9.setImageResource(diamondsjack);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 213) {
            cardView9.setImageResource(diamondsqueen);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 214) {
            cardView9.setImageResource(diamondsking);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 309) {
            cardView9.setImageResource(heartsnine);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 310) {
            cardView9.setImageResource(heartsten);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 311) {
            cardView9.setImageResource(heartsace);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 312) {
            cardView9.setImageResource(heartsjack);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 313) {
            cardView9.setImageResource(heartsqueen);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 314) {
            cardView9.setImageResource(heartsking);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 409) {
            cardView9.setImageResource(spadesnine);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 410) {
            cardView9.setImageResource(spadesten);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 411) {
            cardView9.setImageResource(spadesace);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 412) {
            cardView9.setImageResource(spadesjack);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 413) {
            cardView9.setImageResource(spadesqueen);
            cardView9.setVisibility(View.VISIBLE);

        }
        if (handsList.get(8) == 414) {
            cardView9.setImageResource(spadesking);
            cardView9.setVisibility(View.VISIBLE);

        }

        // Slot 10 (index 9) drives cardView10. Example: index 9 = 114 means clubs and 14, the
        // king, so clubsking is shown.
        if (handsList.get(9) == 109) {
            cardView10.setImageResource(clubsnine);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 110) {
            cardView10.setImageResource(clubsten);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 111) {
            cardView10.setImageResource(clubsace);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 112) {
            cardView10.setImageResource(clubsjack);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 113) {
            cardView10.setImageResource(clubsqueen);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 114) {
            cardView10.setImageResource(clubsking);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 209) {
            cardView10.setImageResource(diamondsnine);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 210) {
            cardView10.setImageResource(diamondsten);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 211) {
            cardView10.setImageResource(diamondsace);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 212) {
            cardView10.setImageResource(diamondsjack);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 213) {
            cardView10.setImageResource(diamondsqueen);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 214) {
            cardView10.setImageResource(diamondsking);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 309) {
            cardView10.setImageResource(heartsnine);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 310) {
            cardView10.setImageResource(heartsten);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 311) {
            cardView10.setImageResource(heartsace);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 312) {
            cardView10.setImageResource(heartsjack);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 313) {
            cardView10.setImageResource(heartsqueen);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 314) {
            cardView10.setImageResource(heartsking);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 409) {
            cardView10.setImageResource(spadesnine);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 410) {
            cardView10.setImageResource(spadesten);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 411) {
            cardView10.setImageResource(spadesace);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 412) {
            cardView10.setImageResource(spadesjack);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 413) {
            cardView10.setImageResource(spadesqueen);
            cardView10.setVisibility(View.VISIBLE);

        }
        if (handsList.get(9) == 414) {
            cardView10.setImageResource(spadesking);
            cardView10.setVisibility(View.VISIBLE);

        }

        // Slot 11 (index 10) drives cardView11. Example: index 10 = 311 means hearts and 11, the
        // ace, so heartsace is shown.
        if (handsList.get(10) == 109) {
            cardView11.setImageResource(clubsnine);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 110) {
            cardView11.setImageResource(clubsten);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 111) {
            cardView11.setImageResource(clubsace);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 112) {
            cardView11.setImageResource(clubsjack);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 113) {
            cardView11.setImageResource(clubsqueen);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 114) {
            cardView11.setImageResource(clubsking);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 209) {
            cardView11.setImageResource(diamondsnine);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 210) {
            cardView11.setImageResource(diamondsten);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 211) {
            cardView11.setImageResource(diamondsace);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 212) {
            cardView11.setImageResource(diamondsjack);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 213) {
            cardView11.setImageResource(diamondsqueen);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 214) {
            cardView11.setImageResource(diamondsking);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 309) {
            cardView11.setImageResource(heartsnine);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 310) {
            cardView11.setImageResource(heartsten);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 311) {
            cardView11.setImageResource(heartsace);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 312) {
            cardView11.setImageResource(heartsjack);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 313) {
            cardView11.setImageResource(heartsqueen);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 314) {
            cardView11.setImageResource(heartsking);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 409) {
            cardView11.setImageResource(spadesnine);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 410) {
            cardView11.setImageResource(spadesten);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 411) {
            cardView11.setImageResource(spadesace);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 412) {
            cardView11.setImageResource(spadesjack);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 413) {
            cardView11.setImageResource(spadesqueen);
            cardView11.setVisibility(View.VISIBLE);

        }
        if (handsList.get(10) == 414) {
            cardView11.setImageResource(spadesking);
            cardView11.setVisibility(View.VISIBLE);

        }

        // Slot 12 (index 11) drives cardView12. Example: index 11 = 213 means diamonds and 13, the
        // queen, so diamondsqueen is shown.
        if (handsList.get(11) == 109) {
            cardView12.setImageResource(clubsnine);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 110) {
            cardView12.setImageResource(clubsten);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 111) {
            cardView12.setImageResource(clubsace);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 112) {
            cardView12.setImageResource(clubsjack);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 113) {
            cardView12.setImageResource(clubsqueen);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 114) {
            cardView12.setImageResource(clubsking);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 209) {
            cardView12.setImageResource(diamondsnine);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 210) {
            cardView12.setImageResource(diamondsten);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 211) {
            cardView12.setImageResource(diamondsace);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 212) {
            cardView12.setImageResource(diamondsjack);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 213) {
            cardView12.setImageResource(diamondsqueen);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 214) {
            cardView12.setImageResource(diamondsking);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 309) {
            cardView12.setImageResource(heartsnine);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 310) {
            cardView12.setImageResource(heartsten);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 311) {
            cardView12.setImageResource(heartsace);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 312) {
            cardView12.setImageResource(heartsjack);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 313) {
            cardView12.setImageResource(heartsqueen);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 314) {
            cardView12.setImageResource(heartsking);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 409) {
            cardView12.setImageResource(spadesnine);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 410) {
            cardView12.setImageResource(spadesten);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 411) {
            cardView12.setImageResource(spadesace);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 412) {
            cardView12.setImageResource(spadesjack);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 413) {
            cardView12.setImageResource(spadesqueen);
            cardView12.setVisibility(View.VISIBLE);

        }
        if (handsList.get(11) == 414) {
            cardView12.setImageResource(spadesking);
            cardView12.setVisibility(View.VISIBLE);

        }

        // Slot 13 (index 12) drives cardView13. Example: index 12 = 410 means spades and 10, so
        // spadesten is shown.
        if (handsList.get(12) == 109) {
            cardView13.setImageResource(clubsnine);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 110) {
            cardView13.setImageResource(clubsten);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 111) {
            cardView13.setImageResource(clubsace);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 112) {
            cardView13.setImageResource(clubsjack);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 113) {
            cardView13.setImageResource(clubsqueen);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 114) {
            cardView13.setImageResource(clubsking);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 209) {
            cardView13.setImageResource(diamondsnine);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 210) {
            cardView13.setImageResource(diamondsten);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 211) {
            cardView13.setImageResource(diamondsace);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 212) {
            cardView13.setImageResource(diamondsjack);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 213) {
            cardView13.setImageResource(diamondsqueen);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 214) {
            cardView13.setImageResource(diamondsking);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 309) {
            cardView13.setImageResource(heartsnine);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 310) {
            cardView13.setImageResource(heartsten);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 311) {
            cardView13.setImageResource(heartsace);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 312) {
            cardView13.setImageResource(heartsjack);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 313) {
            cardView13.setImageResource(heartsqueen);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 314) {
            cardView13.setImageResource(heartsking);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 409) {
            cardView13.setImageResource(spadesnine);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 410) {
            cardView13.setImageResource(spadesten);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 411) {
            cardView13.setImageResource(spadesace);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 412) {
            cardView13.setImageResource(spadesjack);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 413) {
            cardView13.setImageResource(spadesqueen);
            cardView13.setVisibility(View.VISIBLE);

        }
        if (handsList.get(12) == 414) {
            cardView13.setImageResource(spadesking);
            cardView13.setVisibility(View.VISIBLE);

        }

        // Slot 14 (index 13) drives cardView14. Example: index 13 = 112 means clubs and 12, the
        // jack, so clubsjack is shown.
        if (handsList.get(13) == 109) {
            cardView14.setImageResource(clubsnine);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 110) {
            cardView14.setImageResource(clubsten);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 111) {
            cardView14.setImageResource(clubsace);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 112) {
            cardView14.setImageResource(clubsjack);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 113) {
            cardView14.setImageResource(clubsqueen);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 114) {
            cardView14.setImageResource(clubsking);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 209) {
            cardView14.setImageResource(diamondsnine);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 210) {
            cardView14.setImageResource(diamondsten);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 211) {
            cardView14.setImageResource(diamondsace);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 212) {
            cardView14.setImageResource(diamondsjack);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 213) {
            cardView14.setImageResource(diamondsqueen);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 214) {
            cardView14.setImageResource(diamondsking);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 309) {
            cardView14.setImageResource(heartsnine);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 310) {
            cardView14.setImageResource(heartsten);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 311) {
            cardView14.setImageResource(heartsace);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 312) {
            cardView14.setImageResource(heartsjack);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 313) {
            cardView14.setImageResource(heartsqueen);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 314) {
            cardView14.setImageResource(heartsking);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 409) {
            cardView14.setImageResource(spadesnine);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 410) {
            cardView14.setImageResource(spadesten);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 411) {
            cardView14.setImageResource(spadesace);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 412) {
            cardView14.setImageResource(spadesjack);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 413) {
            cardView14.setImageResource(spadesqueen);
            cardView14.setVisibility(View.VISIBLE);

        }
        if (handsList.get(13) == 414) {
            cardView14.setImageResource(spadesking);
            cardView14.setVisibility(View.VISIBLE);

        }

        // Slot 15 (index 14) drives cardView15. Example: index 14 = 309 means hearts and 9, so
        // heartsnine is shown.
        if (handsList.get(14) == 109) {
            cardView15.setImageResource(clubsnine);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 110) {
            cardView15.setImageResource(clubsten);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 111) {
            cardView15.setImageResource(clubsace);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 112) {
            cardView15.setImageResource(clubsjack);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 113) {
            cardView15.setImageResource(clubsqueen);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 114) {
            cardView15.setImageResource(clubsking);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 209) {
            cardView15.setImageResource(diamondsnine);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 210) {
            cardView15.setImageResource(diamondsten);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 211) {
            cardView15.setImageResource(diamondsace);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 212) {
            cardView15.setImageResource(diamondsjack);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 213) {
            cardView15.setImageResource(diamondsqueen);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 214) {
            cardView15.setImageResource(diamondsking);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 309) {
            cardView15.setImageResource(heartsnine);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 310) {
            cardView15.setImageResource(heartsten);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 311) {
            cardView15.setImageResource(heartsace);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 312) {
            cardView15.setImageResource(heartsjack);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 313) {
            cardView15.setImageResource(heartsqueen);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 314) {
            cardView15.setImageResource(heartsking);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 409) {
            cardView15.setImageResource(spadesnine);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 410) {
            cardView15.setImageResource(spadesten);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 411) {
            cardView15.setImageResource(spadesace);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 412) {
            cardView15.setImageResource(spadesjack);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 413) {
            cardView15.setImageResource(spadesqueen);
            cardView15.setVisibility(View.VISIBLE);

        }
        if (handsList.get(14) == 414) {
            cardView15.setImageResource(spadesking);
            cardView15.setVisibility(View.VISIBLE);

        }

        // Slot 16 (index 15) is the last one read. Example: a 17-code string fills indices 0 to
        // 16, but the seventeenth code at index 16 has no view and is never shown. Here index 15 =
        // 414 means spades and 14, so cardView16 shows spadesking.
        if (handsList.get(15) == 109) {
            cardView16.setImageResource(clubsnine);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 110) {
            cardView16.setImageResource(clubsten);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 111) {
            cardView16.setImageResource(clubsace);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 112) {
            cardView16.setImageResource(clubsjack);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 113) {
            cardView16.setImageResource(clubsqueen);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 114) {
            cardView16.setImageResource(clubsking);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 209) {
            cardView16.setImageResource(diamondsnine);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 210) {
            cardView16.setImageResource(diamondsten);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 211) {
            cardView16.setImageResource(diamondsace);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 212) {
            cardView16.setImageResource(diamondsjack);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 213) {
            cardView16.setImageResource(diamondsqueen);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 214) {
            cardView16.setImageResource(diamondsking);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 309) {
            cardView16.setImageResource(heartsnine);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 310) {
            cardView16.setImageResource(heartsten);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 311) {
            cardView16.setImageResource(heartsace);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 312) {
            cardView16.setImageResource(heartsjack);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 313) {
            cardView16.setImageResource(heartsqueen);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 314) {
            cardView16.setImageResource(heartsking);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 409) {
            cardView16.setImageResource(spadesnine);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 410) {
            cardView16.setImageResource(spadesten);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 411) {
            cardView16.setImageResource(spadesace);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 412) {
            cardView16.setImageResource(spadesjack);
            cardView16.setVisibility(View.VISIBLE);

        }
        if (handsList.get(15) == 413) {
            cardView16.setImageResource(spadesqueen);
            cardView16.setVisibility(View.VISIBLE);

        }
        // Final comparison in onCreate. After it, every slot with a recognised code is visible
        // with its face, and every other slot remains invisible.
        if (handsList.get(15) == 414) {
            cardView16.setImageResource(spadesking);
            cardView16.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Fills all twenty-four card fields with the plain-named drawables for deck look 0. It only
     * assigns fields, so it has to run before the slot blocks read them; views already set keep
     * their old images until set again.
     */
    public void frontOfCardsResources() {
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

    /**
     * Fills all twenty-four card fields with the drawables ending in "a" for deck look 1, keeping
     * the suit and rank pairing of frontOfCardsResources so any code shows the same card from a
     * different set.
     */
    public void frontOfCardsResources_a() {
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

    /**
     * Fills all twenty-four card fields with the drawables ending in "b" for deck look 2, with the
     * same suit and rank pairing as the other two loaders.
     */
    public void frontOfCardsResources_b() {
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

    /**
     * Clears the image of every slot view when the activity is destroyed. The views are bound in
     * onCreate, so this relies on onCreate having finished.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // setImageBitmap(null) removes the view's current drawable, including one set by resource
        // id, so the views stop holding the card images.
        cardView1.setImageBitmap(null);
        cardView2.setImageBitmap(null);
        cardView3.setImageBitmap(null);
        cardView4.setImageBitmap(null);
        cardView5.setImageBitmap(null);
        cardView6.setImageBitmap(null);
        cardView7.setImageBitmap(null);
        cardView8.setImageBitmap(null);
        cardView9.setImageBitmap(null);
        cardView10.setImageBitmap(null);
        cardView11.setImageBitmap(null);
        cardView12.setImageBitmap(null);
        cardView13.setImageBitmap(null);
        cardView14.setImageBitmap(null);
        cardView15.setImageBitmap(null);
        cardView16.setImageBitmap(null);
    }

    /**
     * Handles toolbar items; only the up button is handled here, and every other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // The up arrow enabled in onCreate arrives with this id. It counts as a deliberate
            // exit, just like the back key.
            case android.R.id.home:
                // The flag is set before finish() so that the onStop that follows sees true and
                // skips the room and alarm step.
                backPressed = true;
                finish();
                return true;


            // Other item ids fall through to AppCompatActivity's default handling.
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Overrides the back key without calling super, so the activity closes only through the
     * finish() below, after the flag is set.
     */
    @Override
    public void onBackPressed() {
        // Must happen before finish(): onStop checks this flag to decide whether the exit was
        // deliberate.
        backPressed = true;
        finish();
    }

    /**
     * Runs when the stopped activity becomes visible again. It creates an AlarmHandler for this
     * activity and calls cancelAlarm, which pairs with the createAlarm call in onStop.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // A new AlarmHandler is built on each call; it receives this activity as its only
        // argument.
        AlarmHandler alarmHandler = new AlarmHandler(FingerCards.this);
        alarmHandler.cancelAlarm();
    }

    /**
     * Decides what stopping means. A stop after back or up does nothing more, while any other stop
     * records the room and schedules the alarm before closing the screen.
     */
    @Override
    protected void onStop()  {
        super.onStop();

        // True only after the back key or the up arrow, so this branch covers cases such as the
        // app going to the background or another screen covering this one.
        if (!backPressed) {
            // Reads the room name from the Intent that started this activity; its value decides
            // whether anything is stored.
            String name = getIntent().getStringExtra("roomName");
            // An empty room name skips the preference write and the alarm, but the finish() below
            // still runs.
            if (!name.equals("")) {
                // Writes to the same "PREFS" file that onCreate reads its settings from, under a
                // separate key.
                SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                // Stores the room name under "deleteRoom"; apply() writes asynchronously, so the
                // call returns without waiting for the disk.
                editor.putString("deleteRoom", name);
                editor.apply();

                // Schedules the alarm only when a room name was stored, using a fresh AlarmHandler
                // for this activity; onRestart cancels it with cancelAlarm.
                AlarmHandler alarmHandler = new AlarmHandler(FingerCards.this);
                alarmHandler.createAlarm();
            }
            // Finishes the activity for any stop that did not come from back or up, with or
            // without a room name, so the screen is not kept in the back stack.
            finish();
        }
    }
}
