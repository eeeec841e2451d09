/*
 * Shows the same score layout as ScoreActivity, but as a read-only view. Theme, font, labels and
 * the win or lose title come from "PREFS" and the intent in the same way. There is no timer, the
 * quit button stays hidden and the stored totals are never changed. Back and the up arrow just
 * finish. Any other stop may schedule a room-deletion alarm and always closes the screen, and
 * onRestart cancels such an alarm.
 */
package talratia.radefffactory;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import talratia.radefffactory.online.AlarmHandler;

public class ScoreCheck extends AppCompatActivity {

    TextView title, player, cpu, playernum, cpunum;
    Button quit;
    String role;
    Typeface tf;
    int mynum = 0, hisnum = 0;
    int playToPoints = 11;
    int back_choise = 0;
    boolean backPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences p = getSharedPreferences("PREFS", MODE_PRIVATE);
        back_choise = p.getInt("backtable", 2);
        //theme follows the chosen table
        if (back_choise == 0)
            setTheme(R.style.AppTheme);
        if (back_choise == 1)
            setTheme(R.style.GrayTheme);
        if (back_choise == 2)
            setTheme(R.style.RedTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score);

        playToPoints = p.getInt("playtopoints", 11);

        //font depends on the language
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("bg")) {
            tf = Typeface.createFromAsset(getAssets(), "font_bg.ttf");
        } else {
            tf = Typeface.createFromAsset(getAssets(), "font.ttf");
        }
        // toolbar
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // move the title into the toolbar's own title view
        TextView mTitle = toolbar.findViewById(R.id.my_toolbar_title);
        mTitle.setTypeface(tf);
        mTitle.setText(getSupportActionBar().getTitle());
        getSupportActionBar().setTitle(null);

        quit = findViewById(R.id.quit);
        // Nothing in this class makes quit visible again.
        quit.setVisibility(View.INVISIBLE);
        title = findViewById(R.id.title);
        player = findViewById(R.id.totalscoreplayer);
        cpu = findViewById(R.id.totalscorecpu);
        playernum = findViewById(R.id.totalscoreplayernum);
        cpunum = findViewById(R.id.totalscorecpunum);
        player.setTypeface(tf);
        cpu.setTypeface(tf);
        playernum.setTypeface(tf);
        cpunum.setTypeface(tf);
        quit.setTypeface(tf);
        title.setTypeface(tf);

        role = getIntent().getStringExtra("role");
        // equals is called on the role extra, so the intent must carry it; a guest sees the labels
        // swapped, so "my" holds the other side's total.
        if (role.equals("guest")) {
            player.setText(getString(R.string.text_cpu));
            cpu.setText(getString(R.string.text_you));
        }
        title.setText(getString(R.string.text_gameto) + playToPoints);
        mynum = p.getInt("my", 0);
        hisnum = p.getInt("cpu", 0);
        playernum.setText("" + mynum);
        cpunum.setText("" + hisnum);
        // No branch starts a timer, so an undecided match keeps the title built above, for a
        // target of 11 the game-to text followed by 11, until the user leaves.
        if (mynum >= playToPoints) {
            title.setText(role.equals("guest") ? R.string.text_lose : R.string.text_win);
        } else if (hisnum >= playToPoints) {
            title.setText(role.equals("guest") ? R.string.text_win : R.string.text_lose);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The flag is set before finish so the onStop that follows skips the deletion alarm.
            backPressed = true;
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back only closes the view; the stored totals are left as they are.
        backPressed = true;
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        new AlarmHandler(this).cancelAlarm();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The alarm is scheduled only for a non-empty room name, and finish runs in either case,
        // so the screen does not stay open after being left this way.
        if (!backPressed) {
            String roomname = getIntent().getStringExtra("roomName");
            if (!roomname.equals("")) {
                SharedPreferences.Editor edit = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                edit.putString("deleteRoom", roomname);
                edit.apply();

                AlarmHandler alarmHandler = new AlarmHandler(this);
                alarmHandler.createAlarm();
            }
            finish();
        }
    }
}
