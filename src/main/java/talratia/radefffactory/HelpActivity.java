/*
 * Shows the help text on a screen whose theme and font match the rest of the app. The stored table
 * choice picks the theme before the layout is inflated, and the device language picks the font
 * asset. The action bar's title is moved into the toolbar's own text view. The Up arrow closes the
 * screen.
 */
package talratia.radefffactory;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

/**
 * Help screen: a short text on playing online. Opened from the main menu, which stays below it.
 */
public class HelpActivity extends AppCompatActivity {

    Typeface tf;
    /**
     * Stored table choice: 0, 1 and 2 pick a theme, and any other value keeps the manifest's
     * theme.
     */
    int back_choise = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences p = getSharedPreferences("PREFS", MODE_PRIVATE);
        // With nothing stored, 2 is used, so a first run gets the red theme.
        back_choise = p.getInt("backtable", 2);
        //theme follows the chosen table
        if (back_choise == 0)
            setTheme(R.style.AppTheme);
        if (back_choise == 1)
            setTheme(R.style.GrayTheme);
        if (back_choise == 2)
            setTheme(R.style.RedTheme);
        // The theme is set before super.onCreate and setContentView so that the inflated views
        // take its colours; set later, it would not reach them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        //font depends on the language
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("bg")) {
            // The language code is compared without regard to case, so "bg" and "BG" both load the
            // Bulgarian font.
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
        // The title is copied into the custom view and then cleared, so it is not drawn twice.
        mTitle.setText(getSupportActionBar().getTitle());
        getSupportActionBar().setTitle(null);

        TextView help = findViewById(R.id.tv_help);
        help.setTypeface(tf);
        help.setText(R.string.text_help);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing returns to the screen below instead of starting a new menu.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
