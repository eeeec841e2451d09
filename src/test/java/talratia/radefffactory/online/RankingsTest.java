/*
 * Drives the online menu and the three ranking screens under Robolectric against an FtpTestServer
 * whose folders are seeded with empty files named "[PLAYER]name[ELO]value". Player state is set
 * through the "PREFS" shared preferences before a screen opens. Downloads finish off the main
 * thread, so open polls the main looper until the toolbar subtitle stops showing the loading text.
 * switchTo clicks a tab button and opens the intent the finishing screen started. Rows are read
 * back from the ListView adapter as "name | rating | badge id", so ranks, values and star
 * drawables are all checked together.
 */
package talratia.radefffactory.online;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import talratia.radefffactory.R;

@RunWith(RobolectricTestRunner.class)
public class RankingsTest {
    @Rule public FtpTestServer ftp = new FtpTestServer();

    /**
     * The screens read and write this file; the menu test, for one, expects statusELO to change in
     * it.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", 0);

    // The day folder, daysBack UTC days before today
    private static String day(int daysBack) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.add(Calendar.DATE, -daysBack);
        // For example, daysBack 1 gives the folder for yesterday's UTC date, in the same
        // day-month-year form the handler uses.
        return String.format("today_%1$td_%1$tm_%1$ty", calendar);
    }

    private void seed(String folder, String... entries) throws Exception {
        // Only the file names carry data, so each entry is an empty .txt file; mkdirs lets seeding
        // create a folder that is not there yet.
        new File(ftp.root(), folder).mkdirs();
        for (String entry : entries) {
            new File(ftp.root(), folder + "/" + entry + ".txt").createNewFile();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about ten seconds. Each round idles the main looper so posted
        // download results can run, and the final assert fails the test if the condition never
        // held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        // Checks the intent targets the expected screen before building it, so a wrong navigation
        // fails here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitFor(() -> !activity.getString(R.string.text_loading).equals(text(activity, R.id.my_toolbar_subtitle)));
        return activity;
    }

    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static <T extends Activity> T switchTo(Activity from, int button, Class<T> screen) throws InterruptedException {
        from.findViewById(button).performClick();
        // Switching tabs finishes the screen it leaves.
        assertTrue(from.isFinishing());
        return open(screen, shadowOf(from).getNextStartedActivity());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // Each row as "name | rating text | badge"
    private static List<String> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.lv_players);
        List<String> rows = new ArrayList<>();
        // Until a download sets an adapter there are no rows, so a null adapter gives an empty
        // list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            PlayerItem item = (PlayerItem) list.getAdapter().getItem(i);
            rows.add(item.getName() + " | " + item.getElo() + " | " + item.getRating());
        }
        return rows;
    }

    private static void search(Activity activity, String query) {
        Toolbar toolbar = activity.findViewById(R.id.my_toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.item_search).getActionView()).setQuery(query, false);
    }

    @Test
    public void playersButtonUploadsTheFailedRatingAndOpensTodaysRanking() throws Exception {
        seed(day(0), "[PLAYER]bob[ELO]900", "[PLAYER]cid[ELO]12000", "[PLAYER]ann[ELO]1000");
        seed(day(1), "[PLAYER]dan[ELO]3000");
        // A statusELO of "ERROR" marks an earlier failed upload. The Players button retries it:
        // statusELO becomes SUCCESS, and ann's 1300 lands in elo/, while her day entry shows 2100
        // instead of the seeded 1000.
        prefs.edit().putString("playerName", "ann").putString("playerELO", "1300").putString("playerELOToday", "2100")
                .putString("statusELO", "ERROR").commit();
        OnlineMyMenuActivity menu = Robolectric.buildActivity(OnlineMyMenuActivity.class).setup().get();
        menu.findViewById(R.id.b_players).performClick();
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        assertEquals("SUCCESS", prefs.getString("statusELO", ""));
        assertTrue(new File(ftp.root(), "elo/[PLAYER]ann[ELO]1300.txt").exists());

        OnlineMyPlayersTodayActivity today = open(OnlineMyPlayersTodayActivity.class, shadowOf(menu).getNextStartedActivity());
        // Badges follow the rating: 12000 gets ic_stars5, 2100 ic_stars2 and 900 ic_stars1. dan,
        // seeded only in yesterday's folder, is absent.
        assertEquals(List.of("1. cid | Rating: 12000 | " + R.drawable.ic_stars5, "2. ann | Rating: 2100 | " + R.drawable.ic_stars2,
                "3. bob | Rating: 900 | " + R.drawable.ic_stars1), rows(today));
        // The header shows the player's own rank and rating apart from the list.
        assertEquals("2. ann", text(today, R.id.tv_name));
        assertEquals("Rating: 2100", text(today, R.id.tv_elo));
        // Searching "B" matches "bob" regardless of case, and the filtered row keeps its full-list
        // rank 3.
        search(today, "B");
        assertEquals(List.of("3. bob | Rating: 900 | " + R.drawable.ic_stars1), rows(today));

        // Seconds to the next UTC midnight, read after one second of looper time so the countdown
        // has ticked. substring(12) skips "Day ends in ", and the shown HH:MM:SS may differ by
        // under 5 s.
        Calendar midnight = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        midnight.add(Calendar.DATE, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long left = (midnight.getTimeInMillis() - System.currentTimeMillis()) / 1000;
        String countdown = text(today, R.id.my_toolbar_subtitle);
        assertTrue(countdown, countdown.matches("Day ends in \\d\\d:\\d\\d:\\d\\d"));
        String[] parts = countdown.substring(12).split(":");
        long shown = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
        assertTrue(countdown, Math.abs(left - shown) < 5);

        // Back finishes the screen without starting another.
        today.onBackPressed();
        assertTrue(today.isFinishing());
        assertNull(shadowOf(today).getNextStartedActivity());

        // left while the list still downloads: the countdown waits until the screen is back
        CountDownLatch hold = new CountDownLatch(1);
        // Occupies the serial executor so the screen's download, queued behind it, completes only
        // after the screen has been paused and stopped.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try { hold.await(); } catch (InterruptedException ignored) { }
        });
        ActivityController<OnlineMyPlayersTodayActivity> stopped = Robolectric.buildActivity(OnlineMyPlayersTodayActivity.class).setup().pause().stop();
        hold.countDown();
        waitFor(() -> rows(stopped.get()).size() == 3);
        // Results that arrive while stopped fill the list but post no countdown tick; one starts
        // only after the screen resumes.
        assertFalse(stopped.get().handler.hasCallbacks(stopped.get().runnable));
        stopped.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(stopped.get(), R.id.my_toolbar_subtitle).startsWith("Day ends in"));
    }

    @Test
    public void yesterdayAndAllTimeThroughTheSwitch() throws Exception {
        seed(day(0), "[PLAYER]bob[ELO]5000");
        seed(day(1), "[PLAYER]cid[ELO]1100", "[PLAYER]ann[ELO]4000", "[PLAYER]dan[ELO]12000");
        seed(day(2), "[PLAYER]eve[ELO]1000");
        // 1000 all-time entries rated 2000 to 2999, plus ann at 1999, who therefore ranks last.
        String[] all = new String[1001];
        for (int i = 0; i < 1000; i++) {
            all[i] = "[PLAYER]p" + i + "[ELO]" + (2000 + i);
        }
        all[1000] = "[PLAYER]ann[ELO]1999";
        seed("elo", all);
        prefs.edit().putString("playerName", "ann").putString("playerELO", "1999").putString("playerELOYesterday", "4000").commit();

        OnlineMyPlayersYesterdayActivity yesterday = switchTo(open(OnlineMyPlayersTodayActivity.class), R.id.b_yesterday,
                OnlineMyPlayersYesterdayActivity.class);
        assertEquals(List.of("1. dan | Rating: 12000 | " + R.drawable.ic_stars5, "2. ann | Rating: 4000 | " + R.drawable.ic_stars4,
                "3. cid | Rating: 1100 | " + R.drawable.ic_stars1), rows(yesterday));
        assertEquals("2. ann", text(yesterday, R.id.tv_name));
        assertEquals("Rating: 4000", text(yesterday, R.id.tv_elo));
        search(yesterday, "C");
        assertEquals(1, rows(yesterday).size());

        OnlineMyPlayersActivity allTime = switchTo(yesterday, R.id.b_all, OnlineMyPlayersActivity.class);
        List<String> rows = rows(allTime);
        // The all-time list shows 1000 of the 1001 entries. ann, at rank 1001, appears only in the
        // header.
        assertEquals(1000, rows.size());
        assertEquals("1. p999 | Rating: 2999 | " + R.drawable.ic_stars2, rows.get(0));
        assertEquals("1000. p0 | Rating: 2000 | " + R.drawable.ic_stars2, rows.get(999));
        assertEquals("1001. ann", text(allTime, R.id.tv_name));
        assertEquals("Rating: 1999", text(allTime, R.id.tv_elo));
        search(allTime, "p99");
        // "p99" matches p99 and p990 to p999, which makes 11 rows.
        assertEquals(11, rows(allTime).size());

        // Walks every remaining tab switch so each button's intent is checked.
        OnlineMyPlayersTodayActivity today = switchTo(allTime, R.id.b_today, OnlineMyPlayersTodayActivity.class);
        allTime = switchTo(today, R.id.b_all, OnlineMyPlayersActivity.class);
        switchTo(switchTo(allTime, R.id.b_yesterday, OnlineMyPlayersYesterdayActivity.class), R.id.b_today, OnlineMyPlayersTodayActivity.class);
    }

    @Test
    public void emptyRankingsGiveTheirToasts() throws Exception {
        // Without a day folder, the today and yesterday screens toast that there are no players,
        // and a search on the empty list stays empty.
        for (Class<? extends Activity> screen : List.of(OnlineMyPlayersTodayActivity.class, OnlineMyPlayersYesterdayActivity.class)) {
            ShadowToast.reset();
            Activity activity = open(screen);
            assertEquals(activity.getString(R.string.toast_no_players), ShadowToast.getTextOfLatestToast());
            search(activity, "a");
            assertTrue(rows(activity).isEmpty());
        }
        // With the server down, the all-time screen toasts a network error instead.
        ftp.down();
        open(OnlineMyPlayersActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_network_error), ShadowToast.getTextOfLatestToast());
    }
}
