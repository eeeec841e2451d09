/*
 * Shows the online menu. It applies the saved theme and font, reads the player's name and ratings
 * from the "PREFS" shared preferences, shows a rating image and wires four buttons. Quick play
 * chains background tasks: RefreshRooms downloads the room list, then JoinRoom joins the first
 * room or AddRoom creates one, and on success the multiplayer screen opens. The players button
 * runs AddPlayerELO before opening the today's-players screen. The tasks pass results through the
 * activity fields currentStatus, roomName and roomsListString, written in doInBackground and read
 * in onPostExecute, rather than through AsyncTask results.
 */
package talratia.radefffactory.online;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import talratia.radefffactory.R;

public class OnlineMyMenuActivity extends AppCompatActivity {

    Typeface font;
    Button b_quick, b_rooms, b_players, b_back;
    TextView tv_name;
    ImageView iv_elo;

    /**
     * Filled by RefreshRooms in the background. Each entry carries a "[ROOM]" marker that is
     * stripped before the name is used for joining.
     */
    List<String> roomsListString;

    /**
     * Status string from the last NetworkHandler call. Each onPostExecute switches only on
     * "SUCCESS", "ERROR" and, in JoinRoom, "ERROR_GONE". Any other value matches no case, so the
     * buttons stay disabled and keep the loading text.
     */
    String currentStatus = "";
    String playerName = "";
    String playerELO = "";
    String playerELOToday = "";
    String roomName = "";

    /**
     * Theme index read from "backtable": 0 is AppTheme, 1 is GrayTheme, and 2 (the default when
     * nothing is stored) is RedTheme. Any other value sets no theme.
     */
    int back_choise = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences settings = getSharedPreferences("PREFS", MODE_PRIVATE);
        back_choise = settings.getInt("backtable", 2);

        // The theme has to be set before setContentView so that the layout is inflated with its
        // styles.
        if (back_choise == 0)
            setTheme(R.style.AppTheme);
        if (back_choise == 1)
            setTheme(R.style.GrayTheme);
        if (back_choise == 2)
            setTheme(R.style.RedTheme);

        setContentView(R.layout.activity_myonline_menu);

        // The Bulgarian locale gets its own font asset, and every other language uses font.ttf.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("bg")) {
            font = Typeface.createFromAsset(getAssets(), "font_bg.ttf");
        } else
            font = Typeface.createFromAsset(getAssets(), "font.ttf");

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView title = toolbar.findViewById(R.id.my_toolbar_title);
        title.setTypeface(font);
        // The action bar title is copied into the custom toolbar TextView and then cleared, so it
        // is not drawn twice.
        title.setText(getSupportActionBar().getTitle());
        getSupportActionBar().setTitle(null);

        SharedPreferences prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        playerName = prefs.getString("playerName", "");
        playerELO = prefs.getString("playerELO", RatingCalculator.initELO);
        playerELOToday = prefs.getString("playerELOToday", RatingCalculator.initELO);

        // This runs before the views are filled, because it may reset playerELOToday to the
        // initial rating when a new UTC day has begun.
        applyNewScore();

        tv_name = findViewById(R.id.tv_name);
        tv_name.setTypeface(font);
        iv_elo = findViewById(R.id.iv_elo);

        tv_name.setText(playerName);

        // The rating image reflects today's rating, not the overall playerELO.
        iv_elo.setImageResource(RatingCalculator.showRating(playerELOToday));

        b_quick = findViewById(R.id.b_quick);
        b_quick.setTypeface(font);
        // A null transformation method turns off the button's all-caps styling, so the label
        // appears exactly as written.
        b_quick.setTransformationMethod(null);

        b_rooms = findViewById(R.id.b_rooms);
        b_rooms.setTypeface(font);
        b_rooms.setTransformationMethod(null);

        b_players = findViewById(R.id.b_players);
        b_players.setTypeface(font);
        b_players.setTransformationMethod(null);

        b_back = findViewById(R.id.b_back);
        b_back.setTypeface(font);
        b_back.setTransformationMethod(null);

        b_quick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quick-play chain starts only with a network connection. Without one, the
                // user just gets a toast and stays on the menu.
                if (ConnectionDetector.isNetworkAvailable(getApplicationContext()))
                    new RefreshRooms().execute();
                else
                    Toast.makeText(OnlineMyMenuActivity.this, getString(R.string.toast_no_internet), Toast.LENGTH_SHORT).show();
            }
        });

        b_rooms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConnectionDetector.isNetworkAvailable(getApplicationContext())) {
                    startActivity(new Intent(getApplicationContext(), OnlineMyRoomsActivity.class));
                } else {
                    Toast.makeText(OnlineMyMenuActivity.this, getString(R.string.toast_no_internet), Toast.LENGTH_SHORT).show();
                    // Unlike quick play, a missing network here closes the menu after the toast.
                    finish();
                }
            }
        });

        b_players.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConnectionDetector.isNetworkAvailable(getApplicationContext())) {
                    new AddPlayerELO().execute();
                } else {
                    Toast.makeText(OnlineMyMenuActivity.this, getString(R.string.toast_no_internet), Toast.LENGTH_SHORT).show();
                    finish();
                }

            }
        });

        b_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Rolls the daily rating over when the UTC day changes. It compares today's UTC midnight with
     * the stored "currentDayMillis". Example: if stored midnight is exactly 86,400,000 ms earlier,
     * the second branch runs, the old today value becomes "playerELOYesterday" and today resets to
     * initELO. If the gap is two days or more, yesterday is reset to initELO too. On the same day,
     * or when the stored value is later, nothing is reset.
     */
    private void applyNewScore() {
        SharedPreferences prefs = getSharedPreferences("PREFS", Context.MODE_PRIVATE);

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Setting hour, minute, second and millisecond to zero on a UTC calendar gives the start
        // of the current UTC day, so every call on one day yields the same value.
        long currentDayMillis = calendar.getTimeInMillis();

        // The default is today's midnight, so on a first run both values are equal and the else
        // branch runs.
        long prefCurrentDayMillis = prefs.getLong("currentDayMillis", currentDayMillis);

        // 1000 * 60 * 60 * 24 is 86,400,000, which fits in an int, so the comparison does not
        // overflow.
        if (currentDayMillis > prefCurrentDayMillis && currentDayMillis - prefCurrentDayMillis > 1000 * 60 * 60 * 24) {
            prefs.getString("playerELOToday", RatingCalculator.initELO);

            playerELOToday = RatingCalculator.initELO;

            SharedPreferences.Editor editorp = prefs.edit();
            editorp.putLong("currentDayMillis", currentDayMillis);
            editorp.putString("playerELOToday", playerELOToday);
            editorp.putString("playerELOYesterday", RatingCalculator.initELO);
            editorp.apply();
        } else if (currentDayMillis > prefCurrentDayMillis && currentDayMillis - prefCurrentDayMillis <= 1000 * 60 * 60 * 24) {
            String playerELOYesterday = prefs.getString("playerELOToday", RatingCalculator.initELO);

            playerELOToday = RatingCalculator.initELO;

            SharedPreferences.Editor editorp = prefs.edit();
            editorp.putLong("currentDayMillis", currentDayMillis);
            editorp.putString("playerELOToday", playerELOToday);
            editorp.putString("playerELOYesterday", playerELOYesterday);
            editorp.apply();
        } else {

            SharedPreferences.Editor editorp = prefs.edit();
            // Writing the stored value back also saves today's midnight on a first run, which
            // later calls then compare against.
            editorp.putLong("currentDayMillis", prefCurrentDayMillis);
            editorp.apply();

            // Reloads the saved daily rating, because no reset happened.
            playerELOToday = prefs.getString("playerELOToday", RatingCalculator.initELO);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a game. It asks the server to delete the
        // room under the player's name, and DeleteRoom keeps quick play disabled until that
        // finishes.
        new DeleteRoom().execute();

        // Runs the day rollover again so that a menu left open past UTC midnight still resets the
        // daily rating.
        applyNewScore();

        SharedPreferences prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        playerELO = prefs.getString("playerELO", RatingCalculator.initELO);
        playerELOToday = prefs.getString("playerELOToday", RatingCalculator.initELO);
        iv_elo.setImageResource(RatingCalculator.showRating(playerELOToday));

        // A pending penalty subtracts RatingCalculator.penaltyELO from both the total and the
        // daily rating, clamping each at 0. Example: a rating smaller than the penalty becomes 0.
        // The flag is cleared in the same apply, so each penalty is taken once.
        boolean penalty = prefs.getBoolean("penaltyELO", false);
        if (penalty) {
            // The stored ratings must be decimal integer strings for parseInt to succeed.
            int elo = Integer.parseInt(playerELO);
            elo -= RatingCalculator.penaltyELO;
            if (elo < 0)
                elo = 0;
            playerELO = String.valueOf(elo);

            int elotd = Integer.parseInt(playerELOToday);
            elotd -= RatingCalculator.penaltyELO;
            if (elotd < 0)
                elotd = 0;
            playerELOToday = String.valueOf(elotd);

            iv_elo.setImageResource(RatingCalculator.showRating(playerELOToday));

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("playerELO", playerELO);
            editor.putString("playerELOToday", playerELOToday);
            editor.putBoolean("penaltyELO", false);
            editor.apply();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the menu, as the back button does.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Deletes the player's room in the background. Quick play is disabled for the duration so that
     * a new search cannot overlap the deletion.
     */
    private class DeleteRoom extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            NetworkHandler.deleteRoom(playerName);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            b_quick.setEnabled(false);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            b_quick.setEnabled(true);
        }

    }

    /**
     * Creates a room under the player's name. On success it opens the multiplayer screen without a
     * "roomName" extra, while JoinRoom passes one.
     */
    private class AddRoom extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            currentStatus = NetworkHandler.addRoom(playerName);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The quick button shows the loading text, and all three action buttons are disabled
            // until onPostExecute restores them.
            b_quick.setText(getString(R.string.button_loading));
            b_quick.setEnabled(false);
            b_rooms.setEnabled(false);
            b_players.setEnabled(false);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            switch (currentStatus) {
                case "SUCCESS":
                    b_quick.setText(getString(R.string.button_quick));
                    b_quick.setEnabled(true);
                    b_rooms.setEnabled(true);
                    b_players.setEnabled(true);

                    startActivity(new Intent(getApplicationContext(), OnlineMyMultiActivity.class));
                    break;

                case "ERROR":
                    b_quick.setText(getString(R.string.button_quick));
                    b_quick.setEnabled(true);
                    b_rooms.setEnabled(true);
                    b_players.setEnabled(true);

                    Toast.makeText(OnlineMyMenuActivity.this, getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    }

    /**
     * Joins the room stored in roomName. The result decides between opening the game, falling back
     * to creating a room, or showing a network error.
     */
    private class JoinRoom extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            currentStatus = NetworkHandler.joinRoom(roomName, playerName);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            b_quick.setText(getString(R.string.button_loading));
            b_quick.setEnabled(false);
            b_rooms.setEnabled(false);
            b_players.setEnabled(false);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            switch (currentStatus) {
                // "ERROR_GONE" falls back to creating a room. The buttons are not re-enabled here,
                // because AddRoom's onPreExecute disables them again and its onPostExecute
                // restores them.
                case "ERROR_GONE":
                    new AddRoom().execute();
                    break;

                case "SUCCESS":
                    b_quick.setText(getString(R.string.button_quick));
                    b_quick.setEnabled(true);
                    b_rooms.setEnabled(true);
                    b_players.setEnabled(true);

                    Intent intent = new Intent(getApplicationContext(), OnlineMyMultiActivity.class);
                    // Tells the multiplayer screen which existing room was joined.
                    intent.putExtra("roomName", roomName);
                    startActivity(intent);

                    break;

                case "ERROR":
                    b_quick.setText(getString(R.string.button_quick));
                    b_quick.setEnabled(true);
                    b_rooms.setEnabled(true);
                    b_players.setEnabled(true);

                    Toast.makeText(OnlineMyMenuActivity.this, getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Downloads the current room list. This is the first step of quick play.
     */
    private class RefreshRooms extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            roomsListString = NetworkHandler.downloadRooms();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            b_quick.setText(getString(R.string.button_loading));
            b_quick.setEnabled(false);
            b_rooms.setEnabled(false);
            b_players.setEnabled(false);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Only the first listed room is tried. An empty list leads straight to creating a new
            // room.
            if (roomsListString.size() > 0) {
                roomName = roomsListString.get(0).replace("[ROOM]", "");
                new JoinRoom().execute();
            } else {
                new AddRoom().execute();
            }
        }
    }

    /**
     * Sends rating data before opening the today's-players list. The stored "statusELO" chooses
     * the payload: "ERROR" sends the name and both ratings, while anything else, including the
     * default "SUCCESS", sends empty strings. The preferences are read on the background thread.
     */
    private class AddPlayerELO extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {

            SharedPreferences prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
            String statuselo = prefs.getString("statusELO", "SUCCESS");

            if (statuselo.equals("ERROR")) {
                currentStatus = NetworkHandler.addPlayerELO(playerName, playerELO, playerELOToday);
            } else {
                currentStatus = NetworkHandler.addPlayerELO("", "", "");
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Only the players button shows the loading text, but all three buttons are disabled.
            b_players.setText(getString(R.string.button_loading));
            b_quick.setEnabled(false);
            b_rooms.setEnabled(false);
            b_players.setEnabled(false);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            switch (currentStatus) {
                case "SUCCESS":

                    SharedPreferences prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    // A successful call stores "SUCCESS", so later runs send empty strings until
                    // "statusELO" holds "ERROR" again.
                    editor.putString("statusELO", "SUCCESS");
                    editor.apply();

                    b_players.setText(getString(R.string.button_players));
                    b_quick.setEnabled(true);
                    b_rooms.setEnabled(true);
                    b_players.setEnabled(true);

                    startActivity(new Intent(getApplicationContext(), OnlineMyPlayersTodayActivity.class));
                    break;

                case "ERROR":
                    b_players.setText(getString(R.string.button_players));
                    b_quick.setEnabled(true);
                    b_rooms.setEnabled(true);
                    b_players.setEnabled(true);

                    Toast.makeText(OnlineMyMenuActivity.this, getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    }


}
