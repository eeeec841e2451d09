/*
 * Shows the online ranking for the current UTC day, with the stored player's name and today's ELO
 * in the header, and after loading counts down to the next UTC midnight in the toolbar subtitle.
 * onCreate applies the saved theme, loads an interstitial and styles the views. It also builds the
 * day key and the midnight target and prepares the countdown runnable before it starts
 * RefreshPlayers. That task downloads the day's lines on a worker thread. Then, on the UI thread,
 * it starts the countdown and parses, sorts and numbers the lines into playersListDisplay for the
 * list and the search box. onStop clears the handler, onRestart posts the countdown again, and the
 * tab buttons switch to the yesterday or all-time screens.
 */
package talratia.radefffactory.online;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.lifecycle.Lifecycle;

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
import java.util.concurrent.TimeUnit;

import talratia.radefffactory.R;

public class OnlineMyPlayersTodayActivity extends AppCompatActivity {

    ListView lv_players;
    PlayersAdapter playersAdapter;
    Button b_today, b_yesterday, b_all;

    List<String> playersListELO;
    List<PlayerItem> playersListDisplay;

    Typeface font;

    String playerName = "";
    String playerELO = "";
    /**
     * Today's rating, read from "playerELOToday"; the header shows this value rather than
     * playerELO.
     */
    String playerELOToday = "";
    TextView tv_name, tv_elo;
    ImageView iv_elo;

    TextView toolbar_title, toolbar_subtitle;
    Toolbar toolbar;

    /**
     * Day key in the form dd_MM_yy built from the UTC calendar and sent with the "today_" prefix
     * when downloading.
     */
    String date;
    /**
     * Start of the next UTC day; each countdown tick measures the time left until this instant.
     */
    Calendar tomorrow;
    /**
     * Created in onCreate on the UI thread, so the runnable it posts runs there and may update
     * views.
     */
    Handler handler;
    Runnable runnable;

    private InterstitialAd mInterstitialAd;

    int back_choise = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences prefs = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        back_choise = prefs.getInt("backtable", 2);

        // The theme is chosen before super.onCreate and setContentView so the inflated views use
        // it: 0, 1 and 2 each pick one style, and other values keep the starting theme.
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

        toolbar_subtitle.setText(getString(R.string.text_rating_today));

        toolbar_title.setText(getSupportActionBar().getTitle());
        getSupportActionBar().setTitle(null);

        b_today = findViewById(R.id.b_today);
        b_yesterday = findViewById(R.id.b_yesterday);
        b_all = findViewById(R.id.b_all);

        b_today.setTypeface(font);
        b_yesterday.setTypeface(font);
        b_all.setTypeface(font);

        // This is the today screen, so its own button does nothing and the other two are drawn
        // disabled.
        b_all.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextDisabled));
        b_yesterday.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTextDisabled));

        b_today.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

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

                startActivity(new Intent(getApplicationContext(), OnlineMyPlayersActivity.class));
                finish();
            }
        });

        prefs = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        playerName = prefs.getString("playerName", "");
        playerELO = prefs.getString("playerELO", RatingCalculator.initELO);
        // Without a stored value, today's ELO falls back to RatingCalculator.initELO, which then
        // also picks the icon.
        playerELOToday = prefs.getString("playerELOToday", RatingCalculator.initELO);

        tv_name = findViewById(R.id.tv_name);
        tv_elo = findViewById(R.id.tv_elo);

        tv_name.setTypeface(font);
        tv_elo.setTypeface(font);

        iv_elo = findViewById(R.id.iv_elo);

        tv_name.setText(playerName);
        tv_elo.setText(getString(R.string.text_elo) + playerELOToday);
        iv_elo.setImageResource(RatingCalculator.showRating(playerELOToday));

        lv_players = findViewById(R.id.lv_players);

        TimeZone tzUtc = TimeZone.getTimeZone("UTC");
        Calendar calendar = Calendar.getInstance(tzUtc);

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Day and month are padded to two digits and the year is reduced by 2000, so day 7 becomes
        // "07" and month 3 becomes "03".
        String dayText = (day < 10) ? "0" + day : "" + day;
        int month = calendar.get(Calendar.MONTH) + 1;
        String monthText = (month < 10) ? "0" + month : "" + month;
        int year = calendar.get(Calendar.YEAR) - 2000;

        // date and tomorrow are computed once here, so on a screen left open past UTC midnight the
        // list stays the one for this key and the countdown reads 00:00:00.
        date = dayText + "_" + monthText + "_" + year;

        // Adding one day and zeroing hour, minute and second gives the start of the next UTC day.
        tomorrow = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        tomorrow.add(Calendar.DATE, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);

        handler = new Handler();

        runnable = new Runnable() {

            @Override
            public void run() {

                // The remaining time is recomputed from the clock on each tick instead of being
                // decremented, so a late tick does not make the display drift.
                long timeInMillis = tomorrow.getTimeInMillis() - System.currentTimeMillis();
                toolbar_subtitle.setText(getString(R.string.text_time_left) + getDurationBreakdown(timeInMillis));
                // The runnable reposts itself every second until removeCallbacks or
                // removeCallbacksAndMessages takes it off the queue.
                handler.postDelayed(runnable, 1000);
            }
        };

        new RefreshPlayers().execute();
    }

    private class RefreshPlayers extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... unused) {

            // Asks for the list named "today_" followed by the day key.
            playersListELO = NetworkHandler.downloadPlayersELODay("today_" + date);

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

            toolbar_subtitle.setText(getString(R.string.text_rating_today));
            // The countdown starts only once the download finishes, and it replaces the rating
            // subtitle about one second later. While stopped, onRestart starts it instead, and
            // one that onRestart already started is not doubled.
            handler.removeCallbacks(runnable);
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                handler.postDelayed(runnable, 1000);
            }

            // An empty result shows the toast_no_players message instead of a network error, and
            // playersListDisplay keeps its previous value.
            if (playersListELO.size() > 0) {

                List<PlayerItem> playersList = new ArrayList<>();

                for (String line : playersListELO) {

                    if (line.contains("[PLAYER]") && line.contains("[ELO]")) {
                        // Example: "[PLAYER]Ann[ELO]1520" gives "[PLAYER]Ann" before "[ELO]",
                        // which becomes "Ann" once the marker is removed; the ELO is everything
                        // after the five characters of "[ELO]", here "1520".
                        String name = line.substring(0, line.indexOf("[ELO]"));
                        name = name.replace("[PLAYER]", "");
                        String elo = line.substring(line.indexOf("[ELO]") + 5);
                        playersList.add(new PlayerItem(name, RatingCalculator.showRating(elo), elo));
                    }
                }

                // Collections.sort is stable, so reversing first puts players with equal ELO in
                // the opposite of download order: A 1500, B 1600, C 1500 ends as B, C, A.
                Collections.reverse(playersList);

                Collections.sort(playersList, new Comparator<PlayerItem>() {
                    public int compare(PlayerItem o1, PlayerItem o2) {

                        // Orders from highest to lowest ELO; each ELO must be a decimal integer
                        // string, because Integer.parseInt throws on anything else.
                        return Integer.parseInt(o2.getElo()) - Integer.parseInt(o1.getElo());
                    }
                });

                playersListDisplay = new ArrayList<>();

                // There is no cap here: every player in the day's list is numbered from 1 and
                // shown.
                for (int i = 0; i < playersList.size(); i++) {
                    playersListDisplay.add(new PlayerItem((i + 1) + ". " + playersList.get(i).getName(), playersList.get(i).getRating(), getString(R.string.text_elo) + playersList.get(i).getElo()));
                }

                playersAdapter = new PlayersAdapter(OnlineMyPlayersTodayActivity.this, R.layout.item_player, playersListDisplay);
                lv_players.setAdapter(playersAdapter);

                // Rank comes from the full sorted list; if the name occurs more than once, the
                // last match sets the header text.
                for (int i = 0; i < playersList.size(); i++) {
                    if (playersList.get(i).getName().equals(playerName)) {
                        tv_name.setText((i + 1) + ". " + playerName);
                    }
                }

            } else {
                Toast.makeText(OnlineMyPlayersTodayActivity.this, getString(R.string.toast_no_players), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Formats a duration as HH:mm:ss; zero or negative input yields "00:00:00".
     */
    public static String getDurationBreakdown(long millis) {

        if (millis <= 0) {
            return "00:00:00";
        } else {

            // Whole days are split off first and never printed, so 90,000,000 ms (one day and one
            // hour) shows as "01:00:00"; since the target lies at most one day after onCreate,
            // days is zero in practice.
            long days = TimeUnit.MILLISECONDS.toDays(millis);
            millis -= TimeUnit.DAYS.toMillis(days);
            long hours = TimeUnit.MILLISECONDS.toHours(millis);
            millis -= TimeUnit.HOURS.toMillis(hours);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
            millis -= TimeUnit.MINUTES.toMillis(minutes);
            // Example: 3,723,500 ms splits into 1 h, 2 min and 3 s, and the leftover 500 ms is
            // dropped, giving "01:02:03"; hours of 10 or more print without padding.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);

            String hoursText = (hours < 10) ? "0" + hours : "" + hours;
            String minutesText = (minutes < 10) ? "0" + minutes : "" + minutes;
            String secondsText = (seconds < 10) ? "0" + seconds : "" + seconds;

            StringBuilder sb = new StringBuilder(64);
            sb.append(hoursText);
            sb.append(":");
            sb.append(minutesText);
            sb.append(":");
            sb.append(secondsText);

            return (sb.toString());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_players, menu);

        MenuItem searchItem = menu.findItem(R.id.item_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                List<PlayerItem> list = new ArrayList<>();

                // the list is not there yet while loading or after an empty download
                if (playersListDisplay != null) {
                    for (PlayerItem item : playersListDisplay) {

                        // Case-insensitive match on the displayed names, which carry the rank
                        // prefix, so a query like "3." also finds the third entry; an empty query
                        // keeps every entry.
                        if (item.getName().toLowerCase().contains(newText.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                // A new adapter replaces the list's adapter on each change, and the playersAdapter
                // field then points to it.
                playersAdapter = new PlayersAdapter(OnlineMyPlayersTodayActivity.this, R.layout.item_player, list);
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

    @Override
    protected void onStop() {
        super.onStop();

        toolbar_subtitle.setText(getString(R.string.text_rating_today));
        // A null token removes every pending callback and message on this handler, including the
        // countdown, so nothing touches the subtitle while stopped.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Restarts the countdown about one second after the screen comes back, since onStop
        // removed it.
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Starts loading one interstitial; the callbacks store it on success or clear the field on
     * failure, which is what displayInterstitial checks.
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

            mInterstitialAd.show(OnlineMyPlayersTodayActivity.this);
        }
    }
}
