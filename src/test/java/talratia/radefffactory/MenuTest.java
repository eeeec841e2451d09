/*
 * Robolectric tests for the main menu and the screens it opens: the theme taken from the stored
 * table, the rating dialog on the fiftieth opening, the options menu, the offline-app button,
 * help, look and settings, and the network check before playing online. Every test works on the
 * app's "PREFS" preferences. A test drives one activity, reads the intent it started from its
 * shadow, and builds the next activity from that intent, so extras carry over.
 */
package talratia.radefffactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import talratia.radefffactory.online.OnlineMyLoginActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Package of the separate offline game; it builds the store URI and the fake installed app
     * below.
     */
    private static final String OFFLINE = "talratia.radefffactory";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("PREFS", 0);

    /**
     * Each call builds a fresh MenuActivity through create, start and resume, so each call counts
     * as one more opening for the rating counter.
     */
    private static MenuActivity menu() {
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    /**
     * Checks that the next activity started by from is cls, then builds cls with that same intent
     * so its extras reach it.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Resolves colorPrimary from the activity's theme; value.data is the colour int that the tests
     * compare with colour resources.
     */
    private static int primary(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * Clicks a button on the latest dialog, then idles the main looper so that work posted by the
     * click runs before anything is asserted.
     */
    private static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuThemeFollowsTheTableAndTheFiftiethOpeningAsksForARating() {
        // With no table stored, the menu is expected in red.
        assertEquals(app.getColor(R.color.tableRed), primary(menu()));
        // Starting at 48, the next opening (the 49th) shows no dialog and the one after (the 50th)
        // shows it.
        prefs.edit().putInt("backtable", 1).putInt("rateDialog", 48).apply();
        assertEquals(app.getColor(R.color.tableGray), primary(menu()));
        assertNull(ShadowDialog.getLatestDialog());

        MenuActivity fiftieth = menu();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(fiftieth).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), store.getData());
        // Another opening after rating shows no new dialog, so the latest dialog is the dismissed
        // one.
        menu();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateDialogFallsBackToTheWebStoreWithoutAStoreApp() {
        shadowOf(app).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // 49 stored, so this single opening is the fiftieth.
        prefs.edit().putInt("rateDialog", 49).apply();
        MenuActivity menu = menu();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(web, shadowOf(menu).getNextStartedActivity().getData());
    }

    @Test
    public void optionsMenuResetsConsentFromTheSplashAndOpensThePrivacyPage() {
        MenuActivity menu = menu();
        // The policy page opens as an https ACTION_VIEW and leaves the menu open; the consent item
        // finishes the menu and returns to Splash.
        shadowOf(menu).clickMenuItem(R.id.item_policy);
        Intent policy = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https", policy.getData().getScheme());
        assertFalse(menu.isFinishing());
        shadowOf(menu).clickMenuItem(R.id.item_consent);
        assertTrue(menu.isFinishing());
        follow(menu, Splash.class);
    }

    @Test
    public void offlineButtonLaunchesTheOfflineAppOrOffersItsStorePage() {
        MenuActivity menu = menu();
        // Without the offline app installed, the button asks first, and the positive answer opens
        // its store page.
        menu.findViewById(R.id.b_offline).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Uri.parse("market://details?id=" + OFFLINE), shadowOf(menu).getNextStartedActivity().getData());
        assertFalse(menu.isFinishing());

        // Fakes the installed offline app with a launcher activity; the same button then starts
        // that activity directly and finishes the menu.
        PackageInfo info = new PackageInfo();
        info.packageName = OFFLINE;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(OFFLINE, OFFLINE + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        menu.findViewById(R.id.b_offline).performClick();
        assertEquals(main, shadowOf(menu).getNextStartedActivity().getComponent());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void helpOpensFromTheMenuAndUpOrBackReturn() {
        MenuActivity menu = menu();
        menu.findViewById(R.id.b_help).performClick();
        HelpActivity help = follow(menu, HelpActivity.class);
        assertTrue(help.findViewById(R.id.tv_help).isShown());
        // Up and Back both close help, and the menu below stays alive.
        shadowOf(help).clickMenuItem(android.R.id.home);
        assertTrue(help.isFinishing());
        menu.findViewById(R.id.b_help).performClick();
        help = follow(menu, HelpActivity.class);
        help.onBackPressed();
        assertTrue(help.isFinishing());
        assertFalse(menu.isFinishing());
    }

    /**
     * Within group, only the switch with id checked may be on.
     */
    private static void assertOneOfThree(Activity activity, int checked, int... group) {
        for (int id : group) {
            assertEquals(id == checked, ((SwitchCompat) activity.findViewById(id)).isChecked());
        }
    }

    @Test
    public void lookStoresEachPickAsOneOfThreeAndReturnsInTheChosenTheme() {
        MenuActivity menu = menu();
        menu.findViewById(R.id.b_ui).performClick();
        assertTrue(menu.isFinishing());
        FrontDeck look = follow(menu, FrontDeck.class);
        // Before any pick, the third table switch is on, matching the default table 2.
        assertOneOfThree(look, R.id.cb_backb, R.id.cb_back, R.id.cb_backa, R.id.cb_backb);

        // Within each group a later click replaces the earlier one: deckb then decka leaves decka.
        // The stored values are frontdeck 1, backdeck 2 and backtable 0.
        look.findViewById(R.id.lay_deckb).performClick();
        look.findViewById(R.id.lay_decka).performClick();
        look.findViewById(R.id.lay_backdeckb).performClick();
        look.findViewById(R.id.lay_back).performClick();
        assertOneOfThree(look, R.id.cb_decka, R.id.cb_deck, R.id.cb_decka, R.id.cb_deckb);
        assertOneOfThree(look, R.id.cb_backdeckb, R.id.cb_backdeck, R.id.cb_backdecka, R.id.cb_backdeckb);
        assertOneOfThree(look, R.id.cb_back, R.id.cb_back, R.id.cb_backa, R.id.cb_backb);
        assertEquals(1, prefs.getInt("frontdeck", -1));
        assertEquals(2, prefs.getInt("backdeck", -1));
        assertEquals(0, prefs.getInt("backtable", -1));

        // Leaving the look screen starts the menu, now green for table 0; a second pass picks
        // backa and leaves by Up into a gray menu.
        look.onBackPressed();
        assertTrue(look.isFinishing());
        assertEquals(app.getColor(R.color.tableGreen), primary(follow(look, MenuActivity.class)));
        look = Robolectric.buildActivity(FrontDeck.class).setup().get();
        look.findViewById(R.id.lay_backa).performClick();
        shadowOf(look).clickMenuItem(android.R.id.home);
        assertEquals(app.getColor(R.color.tableGray), primary(follow(look, MenuActivity.class)));
    }

    @Test
    public void settingsShowAndFlipTheStoredSwitches() {
        String[] keys = {"soundlogin", "sound", "animation", "tinting"};
        int[] ids = {R.id.cbsoundlogin, R.id.cbsound, R.id.cbanimation, R.id.cbtinting};
        // Each switch is stored as 0 or 1, and every toggle writes at once. After step i, keys
        // 0..i are flipped and the rest are unchanged. For example, at i=1: soundlogin 1, sound 0,
        // animation 0, tinting 1.
        int[] stored = {0, 1, 0, 1};
        for (int i = 0; i < 4; i++) prefs.edit().putInt(keys[i], stored[i]).apply();
        MenuActivity menu = menu();
        menu.findViewById(R.id.b_settings).performClick();
        assertTrue(menu.isFinishing());
        OtherSettings settings = follow(menu, OtherSettings.class);
        for (int i = 0; i < 4; i++) {
            SwitchCompat flip = settings.findViewById(ids[i]);
            assertEquals(stored[i] == 1, flip.isChecked());
            flip.toggle();
            assertEquals(stored[i] == 0, flip.isChecked());
            for (int j = 0; j < 4; j++) assertEquals(j <= i ? 1 - stored[j] : stored[j], prefs.getInt(keys[j], -1));
        }
        // Back and Up each start the menu again.
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        follow(settings, MenuActivity.class);
        settings = Robolectric.buildActivity(OtherSettings.class).setup().get();
        shadowOf(settings).clickMenuItem(android.R.id.home);
        follow(settings, MenuActivity.class);
    }

    @Test
    public void playOnlineNeedsANetwork() {
        MenuActivity menu = menu();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored; with null, the button shows the
        // no-internet toast and starts nothing.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        menu.findViewById(R.id.b_new).performClick();
        assertEquals(app.getString(R.string.toast_no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());

        // Once the network is back, the login screen starts and the menu stays.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        menu.findViewById(R.id.b_new).performClick();
        assertEquals(OnlineMyLoginActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertFalse(menu.isFinishing());
    }
}
