/*
 * Shows the players' ranking for the previous UTC day. The header holds the saved player name and
 * yesterday's ELO. onCreate builds a DD_MM_YY key for that day and starts RefreshPlayers, which
 * downloads the day's list on a worker thread. Back on the UI thread it parses, sorts and numbers
 * the list into playersListDisplay. The search box in the menu filters that list by name and swaps
 * in a new adapter, while the Today and All buttons replace this screen with the matching
 * activity. An interstitial ad is loaded at start and shown, if it has arrived, when the user
 * leaves with back or up.
 */
package talratia.radefffactory.online;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import talratia.radefffactory.R;

public class OnlineMyPlayersYesterdayActivity extends AppCompatActivity {

    /**
     * Raw lines from the download, each expected as [PLAYER]name[ELO]value; written on the worker
     * thread and read only in onPostExecute.
     */
    List<String> playersListELO;
    /**
     * Full ranked list with "N. " prefixes and ELO labels; it stays null until a non-empty
     * download is processed, which the search filter checks.
     */
    List<PlayerItem> playersListDisplay;
    PlayersAdapter playersAdapter;
    ListView lv_players;
    TextView tv_name, tv_elo, toolbar_title, toolbar_subtitle;
    ImageView iv_elo;
    /**
     * date holds the previous UTC day as DD_MM_YY and is set before RefreshPlayers runs.
     */
    String playerName = "", playerELO = "", playerELOYesterday = "", date;
    Button b_today, b_yesterday, b_all;
    Typeface font;
    /**
     * Theme index read from "backtable"; 0, 1 and 2 each pick a splash theme, and any other value
     * keeps the manifest theme.
     */
    int back_choise = 0;

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views
        // take its colours; a missing key falls back to 2, the red theme.
        SharedPreferences sp= getSharedPreferences("PREFS", MODE_PRIVATE);
        back_choise = sp.getInt("backtable",2);
        if (back_choise == 0) setTheme(R.style.SplashTheme);
        if (back_choise == 1) setTheme(R.style.GraySplashTheme);
        if (back_choise == 2) setTheme(R.style.RedSplashTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myonline_players);

        // InterstitialAd
        loadInterstitial(getString(R.string.interstitialId));

        // A Bulgarian locale uses a separate font asset; every other language gets font.ttf.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("bg")) {
            font = Typeface.createFromAsset(getAssets(), "font_bg.ttf");
        } else {
            font = Typeface.createFromAsset(getAssets(), "font.ttf");
        }

        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar_title = myToolbar.findViewById(R.id.my_toolbar_title);
        toolbar_subtitle = myToolbar.findViewById(R.id.my_toolbar_subtitle);
        toolbar_title.setTypeface(font);
        toolbar_subtitle.setTypeface(font);
        toolbar_subtitle.setText(getString(R.string.text_rating_yesterday));
        // The action bar title is copied into the custom toolbar TextView and then cleared, so it
        // shows once, in the custom font.
        toolbar_title.setText(getSupportActionBar().getTitle());
        getSupportActionBar().setTitle(null);

        b_today = findViewById(R.id.b_today);
        b_yesterday = findViewById(R.id.b_yesterday);
        b_all = findViewById(R.id.b_all);
        b_today.setTypeface(font);
        b_yesterday.setTypeface(font);
        b_all.setTypeface(font);

        // Today and All are greyed out to mark Yesterday as the current tab; Yesterday keeps its
        // normal colour.
        b_today.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextDisabled));
        b_all.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextDisabled));


        b_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab switches start the other ranking screen and finish this one, so the back
                // stack keeps only one of them.
                startActivity(new Intent(getApplicationContext(), OnlineMyPlayersTodayActivity.class));
                finish();
            }
        });
        b_yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        b_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), OnlineMyPlayersActivity.class));
                finish();
            }
        });

        SharedPreferences sharedPreferences = getSharedPreferences("PREFS", MODE_PRIVATE);
        playerName = sharedPreferences.getString("playerName", "");
        // Missing ELO values fall back to RatingCalculator.initELO; the header shows yesterday's
        // value, not the current one.
        playerELO = sharedPreferences.getString("playerELO", RatingCalculator.initELO);
        playerELOYesterday = sharedPreferences.getString("playerELOYesterday", RatingCalculator.initELO);

        tv_name = findViewById(R.id.tv_name);
        tv_elo = findViewById(R.id.tv_elo);
        tv_name.setTypeface(font);
        tv_elo.setTypeface(font);
        iv_elo = findViewById(R.id.iv_elo);
        tv_name.setText(playerName);
        tv_elo.setText(getString(R.string.text_elo) + playerELOYesterday);
        // showRating turns the ELO string into a drawable resource id for the rating badge.
        iv_elo.setImageResource(RatingCalculator.showRating(playerELOYesterday));

        lv_players = findViewById(R.id.lv_players);

        // get yesterday's (UTC) date
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Calendar.add normalizes across boundaries, so on the first day of a month this yields
        // the last day of the previous month, and on the first day of the year the last day of the
        // previous year.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        String day, month, year;
        int day_i, month_i, year_i;
        day_i = cal.get(Calendar.DAY_OF_MONTH);
        // MONTH is zero-based, hence + 1, and 2000 is taken off the year; day 7 with month index 2
        // therefore gives "07" and "03", and the year keeps only its last two digits.
        month_i = cal.get(Calendar.MONTH) + 1;
        year_i = cal.get(Calendar.YEAR) - 2000;
        day = (day_i < 10) ? ("0" + day_i) : ("" + day_i);
        month = (month_i < 10) ? ("0" + month_i) : ("" + month_i);
        year = "" + year_i;
        // The parts join with underscores into DD_MM_YY, which RefreshPlayers prefixes with
        // "today_" to name the list it downloads.
        date = day + "_" + month + "_" + year;
        new RefreshPlayers().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_players, menu);
        MenuItem searchItem = menu.findItem(R.id.item_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Nothing to filter until the list has been loaded
                if (playersListDisplay == null) {
                    // Returning true marks the change as handled even though nothing is filtered.
                    return true;
                }
                List<PlayerItem> newListDisplay = new ArrayList<>();
                // Filtering always starts from the full list, so deleting characters brings
                // matches back, and each player keeps the rank from the full ranking. Because
                // names here carry the "N. " prefix, a query such as "1." also matches by rank.
                for (PlayerItem tempPlayerItem : playersListDisplay) {
                    String name = tempPlayerItem.getName().toLowerCase();
                    if (name.contains(newText.toLowerCase())) {
                        newListDisplay.add(tempPlayerItem);
                    }
                }
                // A new adapter is built for each keystroke rather than updating the existing one.
                playersAdapter = new PlayersAdapter(OnlineMyPlayersYesterdayActivity.this, R.layout.item_player, newListDisplay);
                lv_players.setAdapter(playersAdapter);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The ad, if loaded, is shown before finish, on up and back alike.
            displayInterstitial();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        displayInterstitial();
        finish();
    }

    // AdMob
    public void loadInterstitial(String interstitialId) {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous; a displayInterstitial call before onAdLoaded finds the field
        // null and shows nothing.
        InterstitialAd.load(this,
                interstitialId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    // AdMob
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }

    private class RefreshPlayers extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute and onPostExecute run on the UI thread, so the subtitle shows a loading
            // text during the download and goes back to the yesterday label afterwards.
            toolbar_subtitle.setText(getString(R.string.text_loading));
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a worker thread and only stores the result, leaving all view work to
            // onPostExecute.
            playersListELO = NetworkHandler.downloadPlayersELODay("today_" + date);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            toolbar_subtitle.setText(getString(R.string.text_rating_yesterday));

            if (playersListELO.size() > 0) {
                List<PlayerItem> playersListELOSorted = new ArrayList();
                String tempPlayerName, tempPlayerELO;
                for (String line : playersListELO) {
                    if (line.contains("[PLAYER]") && line.contains("[ELO]")) {
                        // For "[PLAYER]abc[ELO]1500" the part before [ELO] is "[PLAYER]abc",
                        // stripped to "abc", and the text after the five characters of "[ELO]" is
                        // "1500". Lines missing either tag are skipped.
                        tempPlayerName = line.substring(0, line.indexOf("[ELO]")).replace("[PLAYER]", "");
                        tempPlayerELO = line.substring(line.indexOf("[ELO]") + 5);
                        playersListELOSorted.add(new PlayerItem(tempPlayerName, RatingCalculator.showRating(tempPlayerELO), tempPlayerELO));
                    }
                }

                // Collections.sort is stable, so reversing first makes players with equal ELO
                // appear in the opposite of download order.
                Collections.reverse(playersListELOSorted);

                Collections.sort(playersListELOSorted, new Comparator<PlayerItem>() {
                    @Override
                    public int compare(PlayerItem o1, PlayerItem o2) {
                        // Sorts in descending numeric order, so 1600 comes before 1500; both
                        // values are parsed on every comparison, so each ELO must be an integer
                        // string.
                        return Integer.parseInt(o2.getElo()) - Integer.parseInt(o1.getElo());
                    }
                });

                playersListDisplay = new ArrayList<>();
                for (int i = 0; i < playersListELOSorted.size(); i++) {
                    // Display items get a 1-based rank prefix, so the first sorted entry becomes
                    // "1. name", and the ELO is prefixed with the text_elo label.
                    playersListDisplay.add(new PlayerItem((i + 1) + ". " + playersListELOSorted.get(i).getName(), playersListELOSorted.get(i).getRating(), getString(R.string.text_elo) + playersListELOSorted.get(i).getElo()));
                }

                playersAdapter = new PlayersAdapter(OnlineMyPlayersYesterdayActivity.this, R.layout.item_player, playersListDisplay);
                lv_players.setAdapter(playersAdapter);

                // Show own rank
                for (int i = 0; i < playersListELOSorted.size(); i++) {
                    // Exact match on the unprefixed name; if the name is absent the header keeps
                    // the plain name, and if it appears more than once the last rank wins.
                    if (playersListELOSorted.get(i).getName().equals(playerName)) {
                        tv_name.setText((i + 1) + ". " + playerName);
                    }
                }
            } else {
                // An empty download leaves playersListDisplay null, so the search box keeps
                // returning without filtering.
                Toast.makeText(OnlineMyPlayersYesterdayActivity.this, getString(R.string.toast_no_players), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
