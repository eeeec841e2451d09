/*
 * Shows the running match score between rounds of an online game and decides whether the match is
 * over. The scores and the target come from the "PREFS" preferences. If neither side has reached
 * the target, the screen closes itself after five seconds with RESULT_OK. Otherwise it shows the
 * result and waits for quit, back or the home arrow; each of these zeroes both stored scores and
 * closes with RESULT_CANCELED. The backPressed flag marks these deliberate closes, so onStop
 * stores the room name and schedules an alarm only when the user left some other way, and
 * onRestart cancels that alarm.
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

public class Score extends AppCompatActivity {

    TextView cpu;
    TextView player;
    TextView title;
    TextView cpunum;
    TextView playernum;
    Button quit;
    int mynum = 0;
    int hisnum = 0;
    int playToPoints = 11;
    Typeface tf;
    String role;

    /**
     * Background theme index read from "backtable": 0, 1 and 2 each pick a theme, and any other
     * value keeps the theme the activity would use otherwise.
     */
    int back_choise = 0;

    /**
     * Set before every finish() this screen makes, so that onStop does not treat the close as
     * leaving the game.
     */
    boolean backPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        back_choise = prefs.getInt("backtable", 0);

        // Themes must be applied before super.onCreate and setContentView, or the inflated views
        // would keep the default theme.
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
        setContentView(R.layout.score);

        playToPoints = prefs.getInt("playtopoints", 11);

        if(Locale.getDefault().getLanguage().equalsIgnoreCase("bg")) {
            tf = Typeface.createFromAsset(getAssets(), "font_bg.ttf");
        }
        else tf = Typeface.createFromAsset(getAssets(), "font.ttf");

        Toolbar mToolBar = findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView title_bar = mToolBar.findViewById(R.id.my_toolbar_title);
        title_bar.setTypeface(tf);
        title_bar.setText(getSupportActionBar().getTitle());

        getSupportActionBar().setTitle(null);

        quit = findViewById(R.id.quit);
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

        // For a guest the two labels are swapped, while the numbers under them still come from
        // "my" and "cpu" unchanged.
        if (role.equals("guest")) {
            player.setText(getString(R.string.text_cpu));
            cpu.setText(getString(R.string.text_you));

        }

        title.setText(getString(R.string.text_gameto) + playToPoints);

        mynum = prefs.getInt("my", 0);
        hisnum = prefs.getInt("cpu", 0);

        playernum.setText("" + mynum);
        cpunum.setText("" + hisnum);

        // Example with a target of 11: my 11 and cpu 7 shows the win text, my 9 and cpu 11 shows
        // the loss, and my 10 and cpu 10 starts the five-second timer. The own score is checked
        // first, so if both reach the target the result is a win.
        if (mynum >= playToPoints) {
            title.setText(R.string.text_win);
            quit.setVisibility(View.VISIBLE);
        } else {
            if (hisnum >= playToPoints) {
                title.setText(R.string.text_lose);
                quit.setVisibility(View.VISIBLE);
            } else {
                // Match not over yet: return to the game automatically
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK);
                        backPressed = true;
                        finish();
                    }
                }, 5000);
            }
        }

        // Quit stays INVISIBLE until the match has ended, so it can only be pressed then;
        // resetting both scores lets the next match start from zero.
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                editor.putInt("my", 0);
                editor.putInt("cpu", 0);
                editor.apply();

                setResult(RESULT_CANCELED);
                backPressed = true;
                finish();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Same end-of-match test as in onCreate; during a match the arrow only shows the
                // loading message, and the timer closes the screen instead.
                if ((mynum >= playToPoints) || (hisnum >= playToPoints)) {
                    SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                    editor.putInt("my", 0);
                    editor.putInt("cpu", 0);
                    editor.apply();
                    setResult(RESULT_CANCELED);
                    backPressed = true;
                    finish();
                } else Toast.makeText(this, R.string.text_loading , Toast.LENGTH_SHORT).show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the home arrow: while neither side has reached the target, back is refused and
        // the timer decides when the screen closes.
        if ((mynum < playToPoints) && (hisnum < playToPoints) ) {
            Toast.makeText(this, R.string.text_loading , Toast.LENGTH_SHORT).show();
        } else {
            SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
            editor.putInt("my", 0);
            editor.putInt("cpu", 0);
            editor.apply();
            setResult(RESULT_CANCELED);
            backPressed = true;
            finish();
        }
    }

    @Override
    protected void onRestart()  {
        super.onRestart();
        // Returning to this screen cancels the alarm that onStop may have scheduled when the user
        // left without a deliberate close.
        AlarmHandler alarmHandler = new AlarmHandler(this);
        alarmHandler.cancelAlarm();
    }

    @Override
    protected void onStop()  {
        super.onStop();
        // Left the screen without finishing: schedule deletion of the online room
        if (!backPressed) {
            String roomName = getIntent().getStringExtra("roomName");
            SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
            editor.putString("deleteRoom", roomName);
            editor.apply();

            AlarmHandler alarmHandler = new AlarmHandler(this);
            alarmHandler.createAlarm();
        }
    }

}
