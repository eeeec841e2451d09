/*
 * Screen where a player picks an online name, or is sent straight to the online menu when a saved
 * name still exists on the server. onCreate applies the stored theme and font. If a network is
 * present, it loads the saved name and ratings and starts RefreshPlayers to download the player
 * list. RefreshPlayers forwards a known player to OnlineMyMenuActivity or clears the stale saved
 * name; the login button stays disabled until it ends. A login tap cleans and checks the typed
 * name and hands it to AddPlayer, whose server status decides whether the name and ratings are
 * saved and the menu opened.
 */
package talratia.radefffactory.online;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import talratia.radefffactory.R;

public class OnlineMyLoginActivity extends AppCompatActivity {
    /**
     * Holds the server reply from addPlayer; AddPlayer.onPostExecute switches on it.
     */
    String currentStatus = "";
    /**
     * Loaded from PREFS in onCreate and replaced by the cleaned typed name on each login tap. It
     * is read again from PREFS when the server reports the name as taken.
     */
    String playerName = "";
    /**
     * The ratings are read once in onCreate, and AddPlayer writes them back to PREFS on success.
     */
    String playerELO = "";
    String playerELOToday = "";
    /**
     * Only RefreshPlayers sets this, when the saved name appears in the downloaded list.
     */
    boolean loggedIn = false;
    EditText et_name;
    Button b_login, b_back;
    List<String> playersList;
    Typeface font;
    int back_choise = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // get preferences
        SharedPreferences sharedPreferences = getSharedPreferences("PREFS", MODE_PRIVATE);

        back_choise = sharedPreferences.getInt("backtable", 2); // 2 stands for red table

        // set theme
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
        setContentView(R.layout.activity_myonline_login);

        // set font by language
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("bg")) {
            font = Typeface.createFromAsset(getAssets(), "font_bg.ttf");
        } else {
            font = Typeface.createFromAsset(getAssets(), "font.ttf");
        }

        // set toolbar
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // enable back button
        // The title is copied into the custom TextView so it uses the chosen font. The action
        // bar's own title is then cleared so it is not drawn twice.
        TextView text = toolbar.findViewById(R.id.my_toolbar_title);
        text.setTypeface(font);
        text.setText(getSupportActionBar().getTitle());
        getSupportActionBar().setTitle(null);

        playersList = new ArrayList<>();

        et_name = findViewById(R.id.et_name);
        et_name.setTypeface(font);
        b_login = findViewById(R.id.b_login);
        b_login.setTypeface(font);
        // A null transformation method shows the button text as written, without the default
        // all-caps styling.
        b_login.setTransformationMethod(null);
        b_back = findViewById(R.id.b_back);
        b_back.setTypeface(font);
        b_back.setTransformationMethod(null);

        et_name.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done counts as a login tap only while the button is enabled, so it cannot start
                // a login during loading or logging in. The key event is consumed either way.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (b_login.isEnabled()) {
                        b_login.performClick();
                    }
                    return true;
                }
                return false;
            }
        });

        // check for internet connection
        final boolean isInternetPresent = ConnectionDetector.isNetworkAvailable(getApplicationContext());

        if (!isInternetPresent) {
            Toast.makeText(this, getString(R.string.toast_no_internet), Toast.LENGTH_SHORT).show();
            // finish does not end onCreate, so the listeners below are still attached. No download
            // starts on this path.
            finish();
        } else {
            // Read preferences
            SharedPreferences sharedPreferencesInfo = getSharedPreferences("PREFS", MODE_PRIVATE);
            playerName = sharedPreferencesInfo.getString("playerName", "");
            playerELO = sharedPreferencesInfo.getString("playerELO", RatingCalculator.initELO);
            playerELOToday = sharedPreferencesInfo.getString("playerELOToday", RatingCalculator.initELO);

            // RefreshPlayers keeps the login button disabled until the list arrives.
            new RefreshPlayers().execute();
        }

        b_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isInternetPresent) {
                    hideKeyboard();

                    // Give name to player
                    playerName = et_name.getText().toString().trim();
                    playerName = playerName.replace("[ROOM]", "");
                    playerName = playerName.replace("[PLAYER]", "");
                    playerName = playerName.replace("[ELO]", "");
                    playerName = playerName.replace(".txt", "");
                    playerName = playerName.trim(); // to remove any white spaces left after the replacements
                    // The field is cleared whatever the outcome, so a rejected name must be typed
                    // again.
                    et_name.setText("");

                    if (!playerName.equals("")) {
                        // Names of 3 to 20 UTF-16 chars pass after cleaning. For example, "abc"
                        // passes, while "ab" or a 21-char name gets the short-name toast.
                        if (playerName.length() > 2 && playerName.length() < 21) {
                            // check that name has no Cyrillic letters
                            boolean englishName = true;
                            // A single Cyrillic char anywhere rejects the whole name. Letters from
                            // other non-Latin scripts are not checked.
                            for (int i = 0; i < playerName.length(); i++) {
                                if (Character.UnicodeBlock.of(playerName.charAt(i)).equals(Character.UnicodeBlock.CYRILLIC)) {
                                    englishName = false;
                                }
                            }

                            if (englishName) {
                                // AddPlayer sends the cleaned name now held in playerName.
                                new AddPlayer().execute();
                            } else {
                                Toast.makeText(OnlineMyLoginActivity.this, R.string.toast_english, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(OnlineMyLoginActivity.this, getString(R.string.toast_short), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(OnlineMyLoginActivity.this, getString(R.string.toast_empty), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(OnlineMyLoginActivity.this, getString(R.string.toast_no_internet), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

        b_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(et_name.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // There is no break, so after finishing, control still reaches the superclass call
                // below.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Refresh player list from server
    private class RefreshPlayers extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... param) {
            // This runs on a worker thread. The result replaces the empty list created in onCreate
            // and is read in onPostExecute.
            playersList = NetworkHandler.downloadPlayers();

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            b_login.setText(getString(R.string.button_loading));
            b_login.setEnabled(false);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // check if download completed
            if (playersList.size() == 0) {
                Toast.makeText(OnlineMyLoginActivity.this, getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                b_login.setText(getString(R.string.button_login));
                b_login.setEnabled(true);

                // log in automatically if name is valid
                if (!playerName.equals("")) {
                    // check if user exists
                    for (String player : playersList) {
                        // The match is exact and case-sensitive against each downloaded name.
                        if (player.equals(playerName)) {
                            loggedIn = true;
                        }
                    }

                    if (loggedIn) {
                        startActivity(new Intent(getApplicationContext(), OnlineMyMenuActivity.class));
                        finish();
                    } else {
                        // Reset preferences
                        SharedPreferences sharedPreferences = getSharedPreferences("PREFS", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("playerName", "");
                        editor.putString("playerELO", RatingCalculator.initELO);
                        editor.putString("playerELOToday", RatingCalculator.initELO);
                        editor.apply();

                        // signed out message
                        Toast.makeText(OnlineMyLoginActivity.this, R.string.toast_signed_out, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    // Add player name on server
    private class AddPlayer extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... param) {
            // playerName is the cleaned, checked name from the login tap.
            currentStatus = NetworkHandler.addPlayer(playerName);

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The button stays disabled until onPostExecute re-enables it on the branches that do
            // not open the menu. A status that matches no case leaves it disabled.
            b_login.setText(getString(R.string.button_logging));
            b_login.setEnabled(false);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            switch (currentStatus) {
                case "SUCCESS":
                    // Get reference to SharedPreferences and get Editor
                    SharedPreferences sharedPreferences = getSharedPreferences("PREFS", MODE_PRIVATE);

                    // Write playerName to preferences
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // The ratings saved here are the ones read in onCreate, not the reset values
                    // RefreshPlayers may have written.
                    editor.putString("playerName", playerName);

                    // Write playerELO & playerELOToday to preferences
                    editor.putString("playerELO", playerELO);
                    editor.putString("playerELOToday", playerELOToday);

                    editor.apply();

                    // Start online menu activity
                    startActivity(new Intent(getApplicationContext(), OnlineMyMenuActivity.class));
                    finish();
                    break;
                case "PLAYER_EXISTS":
                    // Read username from preferences
                    sharedPreferences = getSharedPreferences("PREFS", MODE_PRIVATE);
                    // The typed name is replaced by the saved one, which is empty when
                    // RefreshPlayers has just reset it. In that case the taken toast shows.
                    playerName = sharedPreferences.getString("playerName", "");

                    if (!playerName.equals("")) {
                        // Start online menu activity
                        startActivity(new Intent(getApplicationContext(), OnlineMyMenuActivity.class));
                        finish();
                    } else {
                        b_login.setText(getString(R.string.button_login));
                        b_login.setEnabled(true);
                        Toast.makeText(OnlineMyLoginActivity.this, getString(R.string.toast_taken), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "ERROR":
                    b_login.setText(getString(R.string.button_login));
                    b_login.setEnabled(true);
                    Toast.makeText(OnlineMyLoginActivity.this, getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
