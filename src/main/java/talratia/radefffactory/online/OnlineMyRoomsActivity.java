/*
 * Lists the open online rooms and lets the player create or join one, polling the server every two
 * seconds while the screen is in front. onResume first deletes any room under the player's name,
 * then posts a Runnable that starts RefreshRooms. Each refresh downloads the rooms and the ELO
 * lines, redraws the list only when the room names changed, and posts the next run. onPause and
 * onDestroy clear the Handler queue, and onPause also cancels a refresh in flight so it cannot
 * post again. AddRoom and JoinRoom report through the shared currentStatus string, and SUCCESS
 * opens OnlineMyMultiActivity.
 */
package talratia.radefffactory.online;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import talratia.radefffactory.R;

public class OnlineMyRoomsActivity extends AppCompatActivity {

    /**
     * Rooms as last shown, kept to compare with each new download; only RefreshRooms changes it,
     * and it does so in place.
     */
    List<RoomItem> roomsList;
    /**
     * Written by RefreshRooms on the worker thread and read in its onPostExecute, as is
     * playersListELO.
     */
    List<String> roomsListString;
    List<String> playersListELO;

    RoomsAdapter roomsAdapter;
    ListView lv_rooms;
    TextView tv_name;
    ImageView iv_elo;
    Typeface font;

    /**
     * Created anew in each onResume together with runnable; onPause and onDestroy clear its queue.
     */
    Handler handler;
    Runnable runnable;
    RefreshRooms refreshRooms;

    Button b_back, b_create;

    /**
     * currentStatus is shared by AddRoom and JoinRoom: each writes it in the background and
     * switches on it in onPostExecute.
     */
    String currentStatus = "", playerName = "", playerELO = "", playerELOToday = "", roomName = "";

    int back_choise = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate so the inflated views use it; the
        // default 2 selects RedTheme, and other values keep the manifest theme.
        SharedPreferences sp= getSharedPreferences("PREFS", MODE_PRIVATE);
        back_choise = sp.getInt("backtable",2);
        if (back_choise == 0) setTheme(R.style.AppTheme);
        if (back_choise == 1) setTheme(R.style.GrayTheme);
        if (back_choise == 2) setTheme(R.style.RedTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myonline_rooms);

        if (Locale.getDefault().getLanguage().equalsIgnoreCase("bg")) {
            font = Typeface.createFromAsset(getAssets(), "font_bg.ttf");
        } else {
            font = Typeface.createFromAsset(getAssets(), "font.ttf");
        }

        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView toolbar_title = myToolbar.findViewById(R.id.my_toolbar_title);
        TextView toolbar_subtitle = myToolbar.findViewById(R.id.my_toolbar_subtitle);
        toolbar_title.setTypeface(font);
        toolbar_subtitle.setTypeface(font);
        toolbar_title.setText(getSupportActionBar().getTitle());
        // The subtitle keeps the refreshing text; nothing later in this class changes it.
        toolbar_subtitle.setText(getString(R.string.text_refreshing));
        getSupportActionBar().setTitle(null);

        SharedPreferences sharedPreferences = getSharedPreferences("PREFS", MODE_PRIVATE);
        playerName = sharedPreferences.getString("playerName", "");
        playerELO = sharedPreferences.getString("playerELO", RatingCalculator.initELO);
        playerELOToday = sharedPreferences.getString("playerELOToday", RatingCalculator.initELO);

        tv_name = findViewById(R.id.tv_name);
        tv_name.setTypeface(font);
        iv_elo = findViewById(R.id.iv_elo);
        tv_name.setText(playerName);
        // The header badge comes first from today's ELO; each onResume replaces it with one from
        // the overall playerELO.
        iv_elo.setImageResource(RatingCalculator.showRating(playerELOToday));

        lv_rooms = findViewById(R.id.lv_rooms);
        b_create = findViewById(R.id.b_create);
        b_create.setTypeface(font);
        // Clearing the transformation method turns off the button's all-caps styling, so the text
        // shows as written.
        b_create.setTransformationMethod(null);
        b_back = findViewById(R.id.b_back);
        b_back.setTypeface(font);
        b_back.setTransformationMethod(null);

        roomsList = new ArrayList<>();

        b_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before the task starts; without a connection only a
                // toast appears.
                if (ConnectionDetector.isNetworkAvailable(getApplicationContext())) {
                    new AddRoom().execute();
                } else {
                    Toast.makeText(OnlineMyRoomsActivity.this, getString(R.string.toast_no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });

        lv_rooms.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ConnectionDetector.isNetworkAvailable(getApplicationContext())) {
                    // The name drops its [ROOM] tag. position indexes roomsList, which holds the
                    // same rooms in the same order as the adapter because both are rebuilt in the
                    // same refresh.
                    roomName = roomsList.get(position).getName().replace("[ROOM]", "");
                    new JoinRoom().execute();

                } else {
                    Toast.makeText(OnlineMyRoomsActivity.this, getString(R.string.toast_no_internet), Toast.LENGTH_SHORT).show();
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

    // Compares the room names of both lists in order
    private boolean isListsTheSame(List<RoomItem> list1, List<RoomItem> list2) {
        // Order counts: [A, B] against [B, A] differs, so a reorder also triggers a redraw, and
        // lists of different sizes differ at once.
        if (list1.size() == list2.size()) {
            for (int i = 0; i < list1.size(); i++) {
                if (!list1.get(i).getName().equals(list2.get(i).getName())) return false;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Delete all handler callbacks - so it doesn't go into background and memory leak
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Delete all handler callbacks - so it is not going into background and memory leak
        handler.removeCallbacksAndMessages(null);
        // A refresh still downloading would post the next poll; onResume starts a new one
        if (refreshRooms != null) refreshRooms.cancel(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from OnlineMyMultiActivity, so the player's
        // own room is removed each time; Create stays disabled until the delete returns.
        new DeleteRoom().execute();
        SharedPreferences sharedPreferences = getSharedPreferences("PREFS", MODE_PRIVATE);
        playerELO = sharedPreferences.getString("playerELO", RatingCalculator.initELO);
        iv_elo.setImageResource(RatingCalculator.showRating(playerELO));
        // A fresh Handler and Runnable are made per resume, and the first refresh runs after 2000
        // ms, not at once.
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                // A new task is needed each time because an AsyncTask can execute only once; the
                // field lets onPause cancel the latest one.
                refreshRooms = new RefreshRooms();
                refreshRooms.execute();
            }
        };
        handler.postDelayed(runnable, 2000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    private class JoinRoom extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Disabling Create while joining stops that button from starting a second request;
            // list taps stay enabled.
            b_create.setText(getString(R.string.button_joining));
            b_create.setEnabled(false);
        }

        @Override
        protected Void doInBackground(Void... params) {
            currentStatus = NetworkHandler.joinRoom(roomName, playerName);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // ERROR_GONE, SUCCESS and ERROR each restore the Create button. ERROR_GONE shows the
            // room error toast and ERROR the network one, and SUCCESS passes roomName on to
            // OnlineMyMultiActivity.
            switch (currentStatus) {
                case "ERROR_GONE":
                    b_create.setText(getString(R.string.button_create));
                    b_create.setEnabled(true);
                    Toast.makeText(OnlineMyRoomsActivity.this, getString(R.string.toast_room_error), Toast.LENGTH_SHORT).show();
                    break;

                case "SUCCESS":
                    b_create.setText(getString(R.string.button_create));
                    b_create.setEnabled(true);
                    Intent intent = new Intent(getApplicationContext(), OnlineMyMultiActivity.class);
                    intent.putExtra("roomName", roomName);
                    startActivity(intent);
                    break;

                case "ERROR":
                    b_create.setText(getString(R.string.button_create));
                    b_create.setEnabled(true);
                    Toast.makeText(OnlineMyRoomsActivity.this, getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    private class DeleteRoom extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Create is disabled until the delete request returns, whatever its result.
            b_create.setEnabled(false);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The server's answer is not read; only the round trip matters for re-enabling the
            // button.
            NetworkHandler.deleteRoom(playerName);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            b_create.setEnabled(true);
        }
    }

    private class AddRoom extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            b_create.setText(getString(R.string.button_creating));
            b_create.setEnabled(false);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The new room is keyed by playerName, the same name DeleteRoom removes on the next
            // resume.
            currentStatus = NetworkHandler.addRoom(playerName);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            switch (currentStatus) {
                case "SUCCESS":
                    b_create.setText(getString(R.string.button_create));
                    b_create.setEnabled(true);
                    // Unlike JoinRoom, no roomName extra is attached here.
                    startActivity(new Intent(getApplicationContext(), OnlineMyMultiActivity.class));
                    break;

                case "ERROR":
                    b_create.setText(getString(R.string.button_create));
                    b_create.setEnabled(true);
                    Toast.makeText(OnlineMyRoomsActivity.this, getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    private class RefreshRooms extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Both downloads run one after the other on the worker thread before any view is
            // touched.
            roomsListString = NetworkHandler.downloadRooms();
            playersListELO = NetworkHandler.downloadPlayersELO();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            List<RoomItem> tempRoomsList = new ArrayList<>();
            for (String room : roomsListString) {
                tempRoomsList.add(new RoomItem(room));
            }

            // An unchanged room list skips the rebuild, so setAdapter does not reset the list and
            // its scroll position every two seconds.
            if (!isListsTheSame(tempRoomsList, roomsList)) {
                // clear and addAll keep the same list object, which the item click listener reads
                // by position.
                roomsList.clear();
                roomsList.addAll(tempRoomsList);

                List<RoomRatingItem> decodedRoomsList = new ArrayList<>();
                for (RoomItem roomItem : roomsList) {
                    String name = roomItem.getName().replace("[ROOM]", "");
                    String elo = RatingCalculator.initELO;
                    // Each room starts at initELO, and scanning every line means the last matching
                    // line wins. For "[PLAYER]abc[ELO]1500" and room abc, removing the tag prefix
                    // leaves "1500".
                    for (String line : playersListELO) {
                        if (line.contains("[PLAYER]" + name + "[ELO]")) {
                            elo = line.replace("[PLAYER]" + name + "[ELO]", "");
                        }
                    }
                    // The rating is the drawable resource id showRating picks for that ELO, shown
                    // beside the room.
                    int rating = RatingCalculator.showRating(elo);
                    decodedRoomsList.add(new RoomRatingItem(name, rating));
                }

                roomsAdapter = new RoomsAdapter(OnlineMyRoomsActivity.this, R.layout.item_room, decodedRoomsList);

                lv_rooms.setAdapter(roomsAdapter);
                // Logged only when the list was actually rebuilt.
                Log.d("ROOMS", "REFRESHED");
            }

            // The next poll is posted even when nothing changed, which keeps the 2-second loop
            // going. A refresh cancelled by onPause never gets here.
            handler.postDelayed(runnable, 2000);
        }
    }
}
