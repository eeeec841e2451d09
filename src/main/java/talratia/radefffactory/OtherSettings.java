/*
 * Shows four on/off switches for login sound, sound, animation and tinting. Each switch is backed
 * by a 0/1 int in the "PREFS" shared preferences. onCreate reads the stored table choice to pick a
 * theme before the layout is built, then loads the four flags and sets each switch. It attaches
 * the listeners only after that, so the initial setChecked calls write nothing back. Each listener
 * flips its own int field and calls saveData, which rewrites all four keys. Leaving by back or the
 * toolbar's up arrow saves again and opens MenuActivity in place of this screen.
 */
package talratia.radefffactory;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

public class OtherSettings extends AppCompatActivity {


    SwitchCompat cbsoundlogin, cbsound, cbanimation, cbtinting;
    TextView cbsoundlogin_desc, cbsound_desc, cbanimation_desc, cbtinting_desc;
    Typeface tf;

    //defaults
    int soundlogin = 1;
    int sound = 1;
    int animation = 1;
    int tinting = 0;
    /**
     * back_choise picks the theme: 0 default, 1 gray, 2 red. Any other stored value sets no theme
     * here, so the theme declared for the activity applies.
     */
    int back_choise = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme only takes effect before super.onCreate and setContentView, so the table choice
        // is read first; a missing key counts as 2, the red theme.
        SharedPreferences p = getSharedPreferences("PREFS", MODE_PRIVATE);

        //cards table
        back_choise = p.getInt("backtable", 2);
        //theme follows the chosen table
        if (back_choise == 0)
            setTheme(R.style.SplashTheme);
        if (back_choise == 1)
            setTheme(R.style.GraySplashTheme);
        if (back_choise == 2)
            setTheme(R.style.RedSplashTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other);

        // Missing keys fall back to on for both sounds and for animation, and to off for tinting.
        soundlogin = p.getInt("soundlogin", 1);
        sound = p.getInt("sound", 1);
        animation = p.getInt("animation", 1);
        tinting = p.getInt("tinting", 0);

        //font depends on the language
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("bg")) {
            tf = Typeface.createFromAsset(getAssets(), "font_bg.ttf");
        } else {
            tf = Typeface.createFromAsset(getAssets(), "font.ttf");
        }
        // toolbar
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar; the up arrow enabled here arrives in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // move the title into the toolbar's own title view
        TextView mTitle = toolbar.findViewById(R.id.my_toolbar_title);
        mTitle.setTypeface(tf);
        mTitle.setText(getSupportActionBar().getTitle());
        // Clearing the action bar title keeps the text from appearing twice, once in the custom
        // view and once in the default title slot.
        getSupportActionBar().setTitle(null);

        cbsoundlogin = findViewById(R.id.cbsoundlogin);
        cbsoundlogin.setTypeface(tf);
        cbsound = findViewById(R.id.cbsound);
        cbsound.setTypeface(tf);
        cbanimation = findViewById(R.id.cbanimation);
        cbanimation.setTypeface(tf);
        cbtinting = findViewById(R.id.cbtinting);
        cbtinting.setTypeface(tf);

        cbsoundlogin_desc = findViewById(R.id.cbsoundlogin_desc);
        cbsoundlogin_desc.setTypeface(tf);
        cbsound_desc = findViewById(R.id.cbsound_desc);
        cbsound_desc.setTypeface(tf);
        cbanimation_desc = findViewById(R.id.cbanimation_desc);
        cbanimation_desc.setTypeface(tf);
        cbtinting_desc = findViewById(R.id.cbtinting_desc);
        cbtinting_desc.setTypeface(tf);

        // No listener is attached yet, so these calls neither flip the fields nor trigger
        // saveData; a stored value other than 0 or 1 leaves the switch as the layout set it.
        if (soundlogin == 0)
            cbsoundlogin.setChecked(false);
        else if (soundlogin == 1)
            cbsoundlogin.setChecked(true);

        if (sound == 0)
            cbsound.setChecked(false);
        else if (sound == 1)
            cbsound.setChecked(true);

        if (animation == 0)
            cbanimation.setChecked(false);
        else if (animation == 1)
            cbanimation.setChecked(true);

        if (tinting == 0)
            cbtinting.setChecked(false);
        else if (tinting == 1)
            cbtinting.setChecked(true);

        cbsoundlogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The listener ignores isChecked and flips the field from its own last value: a
                // switch going from off to on finds soundlogin 0 and sets it to 1. setChecked with
                // the state the switch already has does not fire the listener again, so nothing
                // loops. The other three switches repeat this pattern.
                if (soundlogin == 0) {
                    soundlogin = 1;
                    cbsoundlogin.setChecked(true);
                } else if (soundlogin == 1) {
                    soundlogin = 0;
                    cbsoundlogin.setChecked(false);
                }
                saveData();
            }
        });

        cbsound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (sound == 0) {
                    sound = 1;
                    cbsound.setChecked(true);
                } else if (sound == 1) {
                    sound = 0;
                    cbsound.setChecked(false);
                }
                saveData();
            }
        });

        cbanimation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (animation == 0) {
                    animation = 1;
                    cbanimation.setChecked(true);
                } else if (animation == 1) {
                    animation = 0;
                    cbanimation.setChecked(false);
                }
                saveData();
            }
        });

        cbtinting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (tinting == 0) {
                    tinting = 1;
                    cbtinting.setChecked(true);
                } else if (tinting == 1) {
                    tinting = 0;
                    cbtinting.setChecked(false);
                }
                saveData();
            }
        });

    }

    /**
     * Writes all four flags every time, whichever one changed; apply updates memory at once and
     * writes to disk in the background.
     */
    private void saveData() {
        SharedPreferences p = getSharedPreferences("PREFS", MODE_PRIVATE);
        SharedPreferences.Editor edit = p.edit();// shared preferences
        edit.putInt("soundlogin", soundlogin);
        edit.putInt("sound", sound);
        edit.putInt("animation", animation);
        edit.putInt("tinting", tinting);
        edit.apply();
    }

    @Override
    public void onBackPressed() {
        // Saves, starts MenuActivity and finishes, so the menu replaces this screen rather than it
        // simply being popped.
        saveData();
        startActivity(new Intent(getApplicationContext(), MenuActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow behaves exactly like back; other items go to the default handling.
                saveData();
                startActivity(new Intent(getApplicationContext(), MenuActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
