/*
 * Lets the player pick one of three options in each of three groups (front deck, deck back and
 * backtable) and keeps the choices in the "PREFS" shared preferences under "frontdeck", "backdeck"
 * and "backtable". onCreate loads the stored indices, applies the font and wires each row so that
 * a tap sets its group's index to 0, 1 or 2 and then calls checkBoxes. checkBoxes redraws the
 * switches so that, for indices 0 to 2, exactly one per group is on, then calls saveData, so every
 * tap is persisted at once. Leaving by back or by the toolbar up arrow saves again and returns to
 * MenuActivity, closing this screen.
 */
package talratia.radefffactory;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

public class FrontDeck extends AppCompatActivity {
	Typeface tf;
	
	LinearLayout lay_deck, lay_decka, lay_deckb, lay_backdeck, lay_backdecka, lay_backdeckb, lay_back, lay_backa, lay_backb;
	SwitchCompat cb_deck, cb_decka, cb_deckb, cb_backdeck, cb_backdecka, cb_backdeckb, cb_back, cb_backa, cb_backb;
	/**
	 * Each index is 0, 1 or 2 and mirrors the prefs keys frontdeck, backdeck and backtable; these
	 * defaults are replaced in onCreate.
	 */
	int deck_choise=0, deck_back=0, back_choise=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The theme has to be chosen from the stored backtable value before super.onCreate and
		// setContentView, because it only affects views inflated afterward; with nothing stored,
		// the default 2 selects RedSplashTheme, and a value outside 0 to 2 calls no setTheme.
		SharedPreferences settings = this.getSharedPreferences("PREFS", MODE_PRIVATE);
		back_choise = settings.getInt("backtable", 2);
		
		if (back_choise==0) this.setTheme(R.style.SplashTheme);			
		if (back_choise==1) this.setTheme(R.style.GraySplashTheme);
		if (back_choise==2) this.setTheme(R.style.RedSplashTheme);

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.frontdeck);
		// Reads all three indices after inflation; backtable is read again with the same default,
		// so back_choise still matches the value that picked the theme.
		SharedPreferences settings2 = this.getSharedPreferences("PREFS", MODE_PRIVATE);
		deck_choise = settings2.getInt("frontdeck", 0);
		deck_back = settings2.getInt("backdeck", 0);
		back_choise = settings2.getInt("backtable", 2);
		
		// A Bulgarian locale gets its own font asset; the same Typeface is then applied to the
		// toolbar title and to all nine switches.
		if (Locale.getDefault().getLanguage().equalsIgnoreCase("bg")) tf = Typeface.createFromAsset(getAssets(), "font_bg.ttf"); else tf = Typeface.createFromAsset(getAssets(), "font.ttf");
		
		Toolbar toolbar2 = findViewById(R.id.my_toolbar);
		this.setSupportActionBar(toolbar2);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The action bar title is copied into the custom toolbar TextView so it can use the font,
		// and the built-in title is cleared so it is not shown twice.
		TextView toolbarText2 = toolbar2.findViewById(R.id.my_toolbar_title);
		toolbarText2.setTypeface(tf);
		toolbarText2.setText(this.getSupportActionBar().getTitle());
		this.getSupportActionBar().setTitle(null);

		lay_deck = findViewById(R.id.lay_deck);
		lay_decka = findViewById(R.id.lay_decka);
		lay_deckb = findViewById(R.id.lay_deckb);
		
		lay_backdeck = findViewById(R.id.lay_backdeck);
		lay_backdecka = findViewById(R.id.lay_backdecka);
		lay_backdeckb = findViewById(R.id.lay_backdeckb);
		
		lay_back = findViewById(R.id.lay_back);
		lay_backa = findViewById(R.id.lay_backa);
		lay_backb = findViewById(R.id.lay_backb);
		
		cb_deck = findViewById(R.id.cb_deck);
		cb_decka = findViewById(R.id.cb_decka);
		cb_deckb = findViewById(R.id.cb_deckb);
		
		cb_backdeck = findViewById(R.id.cb_backdeck);
		cb_backdecka = findViewById(R.id.cb_backdecka);
		cb_backdeckb = findViewById(R.id.cb_backdeckb);
		
		cb_back = findViewById(R.id.cb_back);
		cb_backa = findViewById(R.id.cb_backa);
		cb_backb = findViewById(R.id.cb_backb);
		
		cb_deck.setTypeface(tf);
		cb_decka.setTypeface(tf);
		cb_deckb.setTypeface(tf);
		
		cb_backdeck.setTypeface(tf);
		cb_backdecka.setTypeface(tf);
		cb_backdeckb.setTypeface(tf);
		
		cb_back.setTypeface(tf);
		cb_backa.setTypeface(tf);
		cb_backb.setTypeface(tf);
		
		// Syncs the switches to the loaded indices; because checkBoxes ends in saveData, just
		// opening the screen also writes the current values back.
		checkBoxes();
		
		// Each row sets one group's index and redraws; the three rows of a group differ only in
		// whether they assign 0, 1 or 2.
		lay_deck.setOnClickListener(new View.OnClickListener() {

		        @Override
		        public void onClick(View v) {
		        	deck_choise = 0;
		        	checkBoxes();
				}
		    });
		lay_decka.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	deck_choise = 1;
	        	checkBoxes();
			}
		});
		lay_deckb.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	deck_choise = 2;
	        	checkBoxes();
			}
		});

		lay_backdeck.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	deck_back = 0;
	        	checkBoxes();
			}
		});
		lay_backdecka.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	deck_back = 1;
	        	checkBoxes();
			}
		});
		lay_backdeckb.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	deck_back = 2;
	        	checkBoxes();
			}
		});

		lay_back.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	back_choise = 0;
	        	checkBoxes();
			}
		});
		lay_backa.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	back_choise = 1;
	        	checkBoxes();
			}
		});
		lay_backb.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	back_choise = 2;
	        	checkBoxes();
			}
		});
		
	}

	/**
	 * Example: with deck_choise 1 only the second block matches, turning cb_decka on and the other
	 * two off. An index outside 0 to 2 matches no block, so that group's switches keep their
	 * previous state, and the value is still saved unchanged.
	 */
	private void checkBoxes(){
		
		if (deck_choise==0) {
			cb_deck.setChecked(true);
			cb_decka.setChecked(false);
			cb_deckb.setChecked(false);
		}
		if (deck_choise==1) {
			cb_deck.setChecked(false);
			cb_decka.setChecked(true);
			cb_deckb.setChecked(false);
		}
		if (deck_choise==2) {
			cb_deck.setChecked(false);
			cb_decka.setChecked(false);
			cb_deckb.setChecked(true);
		}
		
		if (deck_back==0) {
			cb_backdeck.setChecked(true);
			cb_backdecka.setChecked(false);
			cb_backdeckb.setChecked(false);
		}
		if (deck_back==1) {
			cb_backdeck.setChecked(false);
			cb_backdecka.setChecked(true);
			cb_backdeckb.setChecked(false);
		}
		if (deck_back==2) {
			cb_backdeck.setChecked(false);
			cb_backdecka.setChecked(false);
			cb_backdeckb.setChecked(true);
		}
		
		if (back_choise==0) {
			cb_back.setChecked(true);
			cb_backa.setChecked(false);
			cb_backb.setChecked(false);
		}
		if (back_choise==1) {
			cb_back.setChecked(false);
			cb_backa.setChecked(true);
			cb_backb.setChecked(false);
		}
		if (back_choise==2) {
			cb_back.setChecked(false);
			cb_backa.setChecked(false);
			cb_backb.setChecked(true);
		}
		
		saveData();
	}
	
	/**
	 * apply writes to disk asynchronously, but the new values are visible at once to later reads
	 * of the same prefs in this process, so MenuActivity, started right after, reads the new
	 * backtable when picking its theme.
	 */
	private void saveData(){
		SharedPreferences settings = getSharedPreferences("PREFS", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("frontdeck", deck_choise);
		editor.putInt("backdeck", deck_back);
		editor.putInt("backtable", back_choise);
		editor.apply();
	}
	
	@Override
	public void onBackPressed(){
		// Saves again, then starts MenuActivity and finishes this screen; MenuActivity finished
		// itself when opening this one, so a fresh instance is needed and it applies the chosen
		// theme.
		saveData();
        Intent back = new Intent(getApplicationContext(), MenuActivity.class);
        startActivity(back);
        finish();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow enabled in onCreate takes the same save-and-return path as back; any other
		// item goes to the superclass.
		switch (item.getItemId()) {
			case android.R.id.home:
				saveData();
				Intent back = new Intent(getApplicationContext(), MenuActivity.class);
				startActivity(back);
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
}
