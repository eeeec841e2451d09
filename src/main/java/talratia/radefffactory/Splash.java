/*
 * Shows a splash text in a locale-dependent font for two seconds while the Mobile Ads SDK is
 * initialised, then opens MenuActivity and finishes so that back does not return here.
 */
package talratia.radefffactory;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

public class Splash extends AppCompatActivity {

    TextView textView;
    Typeface tf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // Initialisation starts here, before the menu opens, so it can proceed during the
        // two-second wait.
        MobileAds.initialize(this);

        // Bulgarian locales get a separate font asset; every other language uses font.ttf.
        if(Locale.getDefault().getLanguage().equalsIgnoreCase("bg")) tf =Typeface.createFromAsset(getAssets(), "font_bg.ttf");
        else tf =Typeface.createFromAsset(getAssets(), "font.ttf");

        textView=findViewById(R.id.textView1);
        textView.setTypeface(tf);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(), MenuActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2000);

    }

}
