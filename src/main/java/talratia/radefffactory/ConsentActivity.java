/*
 * Asks the user once which kind of ads to allow and records the answer under the "consent" key of
 * the private "PREFS" preferences, then hands over to the splash screen. A stored value other than
 * "none" means the choice was already made, so the screen starts Splash at once. Each of the two
 * buttons writes its own value and then moves on the same way.
 */
package talratia.radefffactory;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ConsentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent);

        SharedPreferences prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        String consent = prefs.getString("consent", "none");

        // The default "none" stands for no answer yet; any other stored string, whichever button
        // wrote it, sends the user straight on.
        if (!consent.equals("none")){
            Intent intent = new Intent(getApplicationContext(), Splash.class);
            startActivity(intent);
            finish();
        }

        TextView t = findViewById(R.id.textView);
        t.setText(fromHtmlCompat(getString(R.string.text_consent)));
        // Without LinkMovementMethod the links in the HTML consent text would show but would not
        // respond to taps.
        t.setMovementMethod(LinkMovementMethod.getInstance());

        Button b_yes = findViewById(R.id.b_yes);
        b_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                editor.putString("consent", "personalized");
                editor.apply();
                Intent intent = new Intent(getApplicationContext(), Splash.class);
                startActivity(intent);
                finish();
            }
        });

        Button b_no = findViewById(R.id.b_no);
        b_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                editor.putString("consent", "non-personalized");
                editor.apply();
                Intent intent = new Intent(getApplicationContext(), Splash.class);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Picks the HTML parser by platform level: API 24 and up use the two-argument form in legacy
     * mode, and older devices only have the one-argument form.
     */
    private Spanned fromHtmlCompat(String s){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
        } else{
            return Html.fromHtml(s);
        }

    }
}
