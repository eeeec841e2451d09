/*
 * Shows the two sides' match totals and then either returns to the caller or ends the match.
 * onCreate reads the target and both stored totals from "PREFS", swaps the side labels for a guest
 * and decides the outcome. Once either total reaches the target, it shows win or lose and a quit
 * button; otherwise it finishes itself after five seconds with RESULT_OK. Back, up and quit can
 * leave only a decided match; they zero the totals and finish with RESULT_CANCELED. backPressed
 * marks those exits and the timed one, so onStop schedules a room-deletion alarm only for any
 * other stop, and onRestart cancels it.
 */
package talratia.radefffactory;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import talratia.radefffactory.online.AlarmHandler;

public class ScoreActivity extends AppCompatActivity {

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
        // A missing table choice counts as 2, and the theme has to be set before super.onCreate to
        // take effect.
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
        // Hidden until onCreate finds the match decided, so the quit button can only be used after
        // a win or loss.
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
        // equals is called on the role extra, so the intent must carry it; for "guest", the left
        // label names the opponent and the right one the player.
        if (role.equals("guest")) {
            player.setText(getString(R.string.text_cpu));
            cpu.setText(getString(R.string.text_you));
        }

        title.setText(getString(R.string.text_gameto) + playToPoints);
        mynum = p.getInt("my", 0);
        hisnum = p.getInt("cpu", 0);
        // Concatenating with "" passes a String; setText with a bare int would be read as a string
        // resource id.
        playernum.setText("" + mynum);
        cpunum.setText("" + hisnum);
        // mynum (the host's total, the opponent's for a guest) is tested first, so if both sides are
        // at or over the target the host wins. Example: target 11, my 11 and cpu 12: the host wins.
        if (mynum >= playToPoints) {
            title.setText(role.equals("guest") ? R.string.text_lose : R.string.text_win);
            quit.setVisibility(View.VISIBLE);
        } else if (hisnum >= playToPoints) {
            title.setText(role.equals("guest") ? R.string.text_win : R.string.text_lose);
            quit.setVisibility(View.VISIBLE);
        } else {
            // RESULT_OK here and RESULT_CANCELED below let the caller tell a timed return from a
            // finished match.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK);
                    backPressed = true;
                    finish();
                }
            }, 5000);
        }

        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor edit = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                // Zeroing both totals makes the next match start from 0 to 0.
                edit.putInt("my", 0);
                edit.putInt("cpu", 0);
                edit.apply();
                setResult(RESULT_CANCELED);
                backPressed = true;
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // While neither side has reached the target, up only shows the loading toast and
            // leaves the exit to the five-second timer.
            if (mynum < playToPoints && hisnum < playToPoints) {
                Toast.makeText(this, R.string.text_loading, Toast.LENGTH_SHORT).show();
            } else {
                SharedPreferences.Editor edit = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                edit.putInt("my", 0);
                edit.putInt("cpu", 0);
                edit.apply();
                setResult(RESULT_CANCELED);
                backPressed = true;
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Same rule as the up arrow: an undecided match cannot be left by hand.
        if (mynum < playToPoints && hisnum < playToPoints) {
            Toast.makeText(this, R.string.text_loading, Toast.LENGTH_SHORT).show();
        } else {
            SharedPreferences.Editor edit = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
            edit.putInt("my", 0);
            edit.putInt("cpu", 0);
            edit.apply();
            setResult(RESULT_CANCELED);
            backPressed = true;
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to the screen cancels any deletion alarm that onStop scheduled.
        new AlarmHandler(this).cancelAlarm();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a stop with none of the four flagged exits stores the room name under deleteRoom
        // and schedules the alarm.
        if (!backPressed) {
            String roomname = getIntent().getStringExtra("roomName");
            SharedPreferences.Editor edit = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
            edit.putString("deleteRoom", roomname);
            edit.apply();

            AlarmHandler alarmHandler = new AlarmHandler(this);
            alarmHandler.createAlarm();
        }
    }

}
