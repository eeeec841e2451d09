/*
 * Checks the first-run path: the consent screen stores the choice and opens Splash, Splash opens
 * the menu after its delay, and a later consent screen skips straight to Splash.
 */
package talratia.radefffactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void consentOnceThenSplashOpensTheMenu() {
        // With no consent stored, the consent screen stays open.
        ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class).setup().get();
        assertTrue(!consent.isFinishing());
        // The "no" button stores "non-personalized" under "consent" and starts Splash.
        consent.findViewById(R.id.b_no).performClick();
        assertEquals("non-personalized", consent.getSharedPreferences("PREFS", 0).getString("consent", ""));
        Intent splashIntent = shadowOf(consent).getNextStartedActivity();
        assertEquals(Splash.class.getName(), splashIntent.getComponent().getClassName());

        Splash splash = Robolectric.buildActivity(Splash.class, splashIntent).setup().get();
        // Two seconds of looper time let the splash delay pass, so it starts the menu and
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent menuIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menuIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, menuIntent).setup().get();
        assertTrue(menu.findViewById(R.id.b_new).isShown());

        // With consent already stored, a new consent screen finishes at once and goes to Splash.
        ConsentActivity again = Robolectric.buildActivity(ConsentActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(Splash.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
