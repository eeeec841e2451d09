/*
 * Shows the all-time online ranking of players, along with the stored player's own name, ELO and
 * rating icon. onCreate applies the saved theme, loads an interstitial ad, styles the toolbar and
 * tab buttons, and fills the header from shared preferences before it starts RefreshPlayers. That
 * task downloads lines on a worker thread. Back on the UI thread it parses, orders and numbers
 * them into playersListDisplay, which is the list the search box later filters. The today and
 * yesterday buttons open their own screens and finish this one, while back and home show the ad,
 * if it has loaded, before finishing.
 */
package talratia.radefffactory.online;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import talratia.radefffactory.R;

public class OnlineMyPlayersActivity extends AppCompatActivity {

    ListView lv_players;
    PlayersAdapter playersAdapter;
    Button b_today, b_yesterday, b_all;

    /**
     * Raw lines from the download; only lines holding both the "[PLAYER]" and "[ELO]" markers are
     * used.
     */
    List<String> playersListELO;
    /**
     * Ranked entries shown in the list, each name prefixed with its rank; stays null until a
     * download with at least one line has finished.
     */
    List<PlayerItem> playersListDisplay;

    Typeface font;

    String playerName = "";
    String playerELO = "";
    TextView tv_name, tv_elo;
    ImageView iv_elo;

    TextView toolbar_title, toolbar_subtitle;
    Toolbar toolbar;

    private InterstitialAd mInterstitialAd;

    /**
     * Theme index read from the "backtable" preference: 0, 1 and 2 each pick one of three styles,
     * and any other value keeps the theme the activity starts with.
     */
    int back_choise = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences prefs = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        back_choise = prefs.getInt("backtable", 2);

        // The theme is set before super.onCreate and setContentView so the views inflated from the
        // layout use it.
        if (back_choise == 0) {
            setTheme(R.style.SplashTheme);
        }
        if (back_choise == 1) {
            setTheme(R.style.GraySplashTheme);
        }
        if (back_choise == 2) {
            setTheme(R.style.RedSplashTheme);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_myonline_players);

        loadInterstitial(getString(R.string.interstitialId));

        if (Locale.getDefault().getLanguage().equalsIgnoreCase("bg")) {
            font = Typeface.createFromAsset(getAssets(), "font_bg.ttf");
        } else {
            font = Typeface.createFromAsset(getAssets(), "font.ttf");
        }

        toolbar = findViewById(R.id.my_toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar_title = toolbar.findViewById(R.id.my_toolbar_title);
        toolbar_subtitle = toolbar.findViewById(R.id.my_toolbar_subtitle);

        toolbar_title.setTypeface(font);
        toolbar_subtitle.setTypeface(font);

        toolbar_subtitle.setText(getString(R.string.text_rating_all));

        // The action bar title is copied into the custom title view and then cleared, so it
        // appears only once, in the toolbar's own font.
        toolbar_title.setText(getSupportActionBar().getTitle());
        getSupportActionBar().setTitle(null);

        b_today = findViewById(R.id.b_today);
        b_yesterday = findViewById(R.id.b_yesterday);
        b_all = findViewById(R.id.b_all);

        b_today.setTypeface(font);
        b_yesterday.setTypeface(font);
        b_all.setTypeface(font);

        // This is the all-time screen, so the other two tabs are drawn in the disabled color and
        // the all button's listener does nothing.
        b_today.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextDisabled));
        b_yesterday.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextDisabled));

        b_today.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Each tab is its own activity; finishing this one keeps a single ranking screen
                // on the back stack.
                startActivity(new Intent(getApplicationContext(), OnlineMyPlayersTodayActivity.class));
                finish();
            }
        });

        b_yesterday.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(), OnlineMyPlayersYesterdayActivity.class));
                finish();
            }
        });

        b_all.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });

        prefs = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        playerName = prefs.getString("playerName", "");
        // Without a stored rating the header falls back to RatingCalculator.initELO, and
        // showRating turns that ELO string into the icon resource set below.
        playerELO = prefs.getString("playerELO", RatingCalculator.initELO);

        tv_name = findViewById(R.id.tv_name);
        tv_elo = findViewById(R.id.tv_elo);

        tv_name.setTypeface(font);
        tv_elo.setTypeface(font);

        iv_elo = findViewById(R.id.iv_elo);

        tv_name.setText(playerName);
        tv_elo.setText(getString(R.string.text_elo) + playerELO);
        iv_elo.setImageResource(RatingCalculator.showRating(playerELO));

        lv_players = findViewById(R.id.lv_players);

        new RefreshPlayers().execute();
    }

    private class RefreshPlayers extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... unused) {

            playersListELO = NetworkHandler.downloadPlayersELO();

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            toolbar_subtitle.setText(getString(R.string.text_loading));
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            toolbar_subtitle.setText(getString(R.string.text_rating_all));

            // An empty download builds no list, so playersListDisplay keeps its previous value and
            // only the network-error toast is shown.
            if (playersListELO.size() > 0) {

                List<PlayerItem> playersList = new ArrayList<>();

                for (String line : playersListELO) {

                    if (line.contains("[PLAYER]") && line.contains("[ELO]")) {
                        // Example: "[PLAYER]Ann[ELO]1520" gives the text before "[ELO]", which is
                        // "[PLAYER]Ann", and then "Ann" once the marker is removed; the ELO is
                        // everything after the five characters of "[ELO]", here "1520".
                        String name = line.substring(0, line.indexOf("[ELO]"));
                        name = name.replace("[PLAYER]", "");
                        String elo = line.substring(line.indexOf("[ELO]") + 5);
                        playersList.add(new PlayerItem(name, RatingCalculator.showRating(elo), elo));
                    }
                }

                // Collections.sort is stable, so reversing first orders players with equal ELO
                // opposite to download order: A 1500, B 1600, C 1500 becomes C, B, A and then B
                // 1600, C 1500, A 1500.
                Collections.reverse(playersList);

                Collections.sort(playersList, new Comparator<PlayerItem>() {
                    public int compare(PlayerItem o1, PlayerItem o2) {

                        // Orders from highest to lowest ELO; each ELO must be a decimal integer
                        // string, because Integer.parseInt throws on anything else.
                        return Integer.parseInt(o2.getElo()) - Integer.parseInt(o1.getElo());
                    }
                });

                playersListDisplay = new ArrayList<>();

                for (int i = 0; i < playersList.size(); i++) {
                    // Only the first 1000 ranked players are shown, each with its 1-based rank in
                    // front of the name, as in "1. Ann", and the ELO label in front of the value.
                    if (i < 1000) {
                        playersListDisplay.add(new PlayerItem((i + 1) + ". " + playersList.get(i).getName(), playersList.get(i).getRating(), getString(R.string.text_elo) + playersList.get(i).getElo()));
                    }
                }

                playersAdapter = new PlayersAdapter(OnlineMyPlayersActivity.this, R.layout.item_player, playersListDisplay);
                lv_players.setAdapter(playersAdapter);

                // The rank is looked up in the full sorted list, so the header can show a rank
                // above 1000 that the list itself does not contain; if the name occurs more than
                // once, the last match sets the text.
                for (int i = 0; i < playersList.size(); i++) {
                    if (playersList.get(i).getName().equals(playerName)) {
                        tv_name.setText((i + 1) + ". " + playerName);
                    }
                }

            } else {
                Toast.makeText(OnlineMyPlayersActivity.this, getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_players, menu);

        MenuItem searchItem = menu.findItem(R.id.item_search);
        // The search view is the menu item's action view, so filtering is only available once the
        // options menu has been created.
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling;
                // filtering already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // An empty query matches every entry, so clearing the search restores the full
                // ranked list.
                List<PlayerItem> list = new ArrayList<>();

                // the list is not there yet while loading or after a failed download
                if (playersListDisplay != null) {
                    for (PlayerItem item : playersListDisplay) {

                        // Matching is case-insensitive and runs on the displayed names, which
                        // include the rank prefix, so typing "12" also matches the "12. " entry;
                        // each match keeps its rank from the full list.
                        if (item.getName().toLowerCase().contains(newText.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                // A new adapter replaces the one on the list on every change, and the
                // playersAdapter field then points to it.
                playersAdapter = new PlayersAdapter(OnlineMyPlayersActivity.this, R.layout.item_player, list);
                lv_players.setAdapter(playersAdapter);

                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home shows the loaded ad and finishes, and the call still falls through to the
        // superclass handler.
        if (item.getItemId() == android.R.id.home) {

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

    /**
     * Starts loading one interstitial; the callbacks store it when it arrives or clear the field
     * on failure, so displayInterstitial can tell whether there is anything to show.
     */
    public void loadInterstitial(String adUnitId) {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Shows the ad only if loading has succeeded; otherwise the caller goes straight on to finish.
     */
    public void displayInterstitial() {

        if (mInterstitialAd != null) {

            mInterstitialAd.show(OnlineMyPlayersActivity.this);
        }
    }
}
