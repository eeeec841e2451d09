/*
 * Main menu: picks a theme from the stored backtable index, zeroes the "my" and "cpu" values in
 * PREFS, counts its own creations for a one-time rating prompt and wires five buttons. The buttons
 * open a separately installed package by its launch intent or offer its store page, start online
 * login only when a network is available, open help, or replace this screen with the deck or
 * settings screen. The options menu can reset the User Messaging Platform consent state and
 * restart from Splash, or open the privacy policy in a browser. FrontDeck and OtherSettings are
 * started with finish here, so returning from them needs a new start of this activity, as
 * FrontDeck does.
 */
package talratia.radefffactory;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Locale;

import talratia.radefffactory.online.ConnectionDetector;
import talratia.radefffactory.online.OnlineMyLoginActivity;

public class MenuActivity extends AppCompatActivity {
	Typeface tf;
	Button b_offline, b_new, b_help, b_ui, b_settings;

	/**
	 * Used only to pick the theme in onCreate.
	 */
	int back_choise=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// setTheme must run before super.onCreate and setContentView to affect the inflated
		// layout; the default 2 selects RedTheme, and a value outside 0 to 2 calls no setTheme.
		SharedPreferences settings = this.getSharedPreferences("PREFS", MODE_PRIVATE);
		back_choise = settings.getInt("backtable", 2);
		
		if (back_choise==0) this.setTheme(R.style.AppTheme);			
		if (back_choise==1) this.setTheme(R.style.GrayTheme);
		if (back_choise==2) this.setTheme(R.style.RedTheme);

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.menu);
		// Runs on every creation of this activity, including each return from FrontDeck, which
		// starts a new MenuActivity.
		rateTheGameDialog();
		SharedPreferences settings1 = this.getSharedPreferences("PREFS", MODE_PRIVATE);
		// Zeroes the "my" and "cpu" values each time the menu is created, before any button can be
		// used.
		SharedPreferences.Editor editor1 = settings1.edit();
		editor1.putInt("my", 0);
		editor1.putInt("cpu", 0);
		editor1.apply();
		
		if (Locale.getDefault().getLanguage().equalsIgnoreCase("bg")) {
			tf = Typeface.createFromAsset(getAssets(), "font_bg.ttf");
		} else {
			tf = Typeface.createFromAsset(getAssets(), "font.ttf");
		}
		
		Toolbar toolbar = findViewById(R.id.my_toolbar);
		this.setSupportActionBar(toolbar);
		TextView toolbarText = toolbar.findViewById(R.id.my_toolbar_title);
		toolbarText.setTypeface(tf);
		toolbarText.setText(this.getSupportActionBar().getTitle());
		this.getSupportActionBar().setTitle(null);
				
		b_offline = findViewById(R.id.b_offline);
		b_new = findViewById(R.id.b_new);
		b_help = findViewById(R.id.b_help);
		b_ui = findViewById(R.id.b_ui);
		b_settings = findViewById(R.id.b_settings);
		
		b_offline.setTypeface(tf);
		b_new.setTypeface(tf);
		b_help.setTypeface(tf);
		b_ui.setTypeface(tf);
		b_settings.setTypeface(tf);
		
		b_offline.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
				// Looks up the installed package by name; a null intent means it is not installed,
				// so instead of starting anything a dialog offers its store page.
				Intent intent = getPackageManager().getLaunchIntentForPackage("talratia.radefffactory");
				if (intent != null) {
					startActivity(intent);
					finish();
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(MenuActivity.this);
					builder.setMessage(R.string.dialog_download).setCancelable(true).setPositiveButton(R.string.dialog_go, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog, final int id) {
							dialog.dismiss();
							downloadNow();
						}
					}).setNegativeButton(R.string.dialog_not_now, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog, final int id) {
							dialog.dismiss();
						}
					});
					final AlertDialog alert = builder.create();
					alert.setCanceledOnTouchOutside(true);
					alert.show();
				}
			}
	    });
		
		b_new.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v){
			
			// Login starts only when ConnectionDetector reports a network; otherwise a short toast
			// is the only effect. This button does not finish the menu, unlike the deck and
			// settings buttons.
			if(ConnectionDetector.isNetworkAvailable(getApplicationContext())) {
				
				b_new.setText(getText(R.string.button_new));
				b_new.setEnabled(true);
				Intent login = new Intent(getApplicationContext(), OnlineMyLoginActivity.class);
				startActivity(login);

			} else {
				Toast.makeText(MenuActivity.this, R.string.toast_no_internet, Toast.LENGTH_SHORT).show();
			}
	        }
	    });
		
		
		b_help.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	Intent help = new Intent(getApplicationContext(), HelpActivity.class);
	        	startActivity(help);
			}
		});

		b_ui.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	// Finishes the menu, since FrontDeck starts a fresh MenuActivity when it exits and
	        	// would otherwise leave two copies on the stack.
	        	Intent ui = new Intent(getApplicationContext(), FrontDeck.class);
	        	startActivity(ui);
	        	finish();
			}
		});

		b_settings.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	Intent settings = new Intent(getApplicationContext(), OtherSettings.class);
	        	startActivity(settings);
	        	finish();
			}
		});
	}
	
	/**
	 * The counter is incremented and saved on every call, so the prompt appears only on the 50th
	 * creation of the menu; from the 51st on the equality no longer holds while the stored count
	 * keeps growing.
	 */
	private void rateTheGameDialog(){
		SharedPreferences settings2 = this.getSharedPreferences("PREFS", MODE_PRIVATE);
		int rateDialog = settings2.getInt("rateDialog", 0);
		rateDialog++;
		SharedPreferences.Editor editor2 = settings2.edit();
		editor2.putInt("rateDialog", rateDialog);
		editor2.apply();
		
		if (rateDialog==50) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(true);
			builder.setMessage(R.string.dialog_rate).setCancelable(true).setPositiveButton(R.string.dialog_rate_us, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					// Tries the market: URI first; if no app can handle it, the
					// ActivityNotFoundException falls back to the web store page for this app's
					// package.
					Uri uri = Uri.parse("market://details?id="+getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
					}
					dialog.dismiss();
				}
			}).setNegativeButton(R.string.dialog_not_now, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog, final int id) {
					dialog.dismiss();
				}
			});
			AlertDialog alert = builder.create();
			alert.setCanceledOnTouchOutside(true);
			alert.show();
		}
	}
	
	/**
	 * Same market-then-web fallback as the rating dialog, but for the fixed package name used by
	 * the offline button rather than this app's own.
	 */
	private void downloadNow(){
		Uri uri = Uri.parse("market://details?id=talratia.radefffactory");
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=talratia.radefffactory")));
		}
	}
	
	@Override  
	public boolean onCreateOptionsMenu(Menu menu) {  
		// Inflates the consent and policy items handled in onOptionsItemSelected, then returns the
		// superclass result.
		MenuInflater inflater = getMenuInflater();  
		inflater.inflate(R.menu.menu_menu, menu);  
		return super.onCreateOptionsMenu(menu);  
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.item_consent) {
			// reset() clears the stored consent state. The app then restarts from Splash,
			// and this menu is closed.
			ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(getApplicationContext());
			consentInformation.reset();
			startActivity(new Intent(getApplicationContext(), Splash.class));
			finish();
			return true;
		} else if (item.getItemId() == R.id.item_policy) {
			// Opens the policy page with ACTION_VIEW in whatever app handles it; the menu stays
			// open.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://maker.example/Documents/privacy.html")));
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
}
