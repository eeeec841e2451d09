/*
 * Drives the online screens around a match, from the main menu and the login through the online
 * menu and the rooms list to the start of a game, against a local FTP server. The server state is
 * the files under the rule's root: registered names in players/, open rooms in rooms/ with the
 * host's name on the first line and the guest's on the second, and ratings in elo/ file names.
 * Network work finishes on other threads, so every check of a result waits by polling with
 * waitFor, idling the main looper between tries so that posted results are handled. Started
 * screens are read from the Robolectric shadows and then built by hand for the next step.
 */
package talratia.radefffactory.online;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import talratia.radefffactory.MenuActivity;
import talratia.radefffactory.R;

@RunWith(RobolectricTestRunner.class)
public class LobbyTest {
    /**
     * Local FTP server that every screen here talks to; ftp.down() makes later requests fail.
     */
    @Rule public FtpTestServer ftp = new FtpTestServer();

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", 0);

    // Writes a file on the server
    private File seed(String path, String text) throws Exception {
        // The path is relative to the server root, and missing folders are made first.
        File file = new File(ftp.root(), path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
        return file;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 500 rounds of 20 ms, about ten seconds, and the final assert fails the
        // test if the condition still does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Intent started(Activity activity, Class<?> screen) throws InterruptedException {
        // Waits because the screen is often started from the result of a network task; the intent
        // is then removed, so a later call sees only newer starts.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void toast(Activity activity, int text) throws InterruptedException {
        // Compares with the resource text, since only the plain toast text is read here.
        waitFor(() -> activity.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static int badge(View view) {
        // The resource id the image's drawable was created from, used to tell the rating badges
        // apart.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private OnlineMyLoginActivity login(String typed) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineMyLoginActivity.class);
        OnlineMyLoginActivity login = Robolectric.buildActivity(OnlineMyLoginActivity.class, intent).setup().get();
        // The button is enabled once the startup check is done; the screen instead finishes when
        // it cannot go on, so both end the wait.
        waitFor(() -> login.b_login.isEnabled() || login.isFinishing());
        if (typed != null) {
            ((EditText) login.findViewById(R.id.et_name)).setText(typed);
            login.findViewById(R.id.b_login).performClick();
        }
        return login;
    }

    private OnlineMyMenuActivity menu(String name, String eloToday) throws InterruptedException {
        // commit writes at once, so the menu created next reads these values.
        prefs.edit().putString("playerName", name).putString("playerELOToday", eloToday).commit();
        OnlineMyMenuActivity menu = Robolectric.buildActivity(OnlineMyMenuActivity.class).setup().get();
        waitFor(() -> menu.b_quick.isEnabled());
        return menu;
    }

    /**
     * Surrounding spaces in the typed name are dropped, and a new name is written to the server as
     * an empty players file.
     */
    @Test
    public void mainMenuOpensLoginThatRegistersANewName() throws Exception {
        seed("players/bob.txt", "");
        MenuActivity main = Robolectric.buildActivity(MenuActivity.class).setup().get();
        main.findViewById(R.id.b_new).performClick();
        Intent intent = started(main, OnlineMyLoginActivity.class);
        OnlineMyLoginActivity login = Robolectric.buildActivity(OnlineMyLoginActivity.class, intent).setup().get();
        waitFor(() -> login.b_login.isEnabled());
        ((EditText) login.findViewById(R.id.et_name)).setText("  ann ");
        login.findViewById(R.id.b_login).performClick();
        started(login, OnlineMyMenuActivity.class);
        // The login screen leaves the back stack once the menu is opened.
        assertTrue(login.isFinishing());
        assertEquals("ann", prefs.getString("playerName", ""));
        assertTrue(new File(ftp.root(), "players/ann.txt").exists());
    }

    @Test
    public void loginChecksTypedNames() throws Exception {
        seed("players/bob.txt", "");
        // An empty name is rejected before any network work, so the toast is checked at once
        // without waiting.
        OnlineMyLoginActivity login = login("");
        assertEquals(login.getString(R.string.toast_empty), ShadowToast.getTextOfLatestToast());
        // A two-letter name, one with the room file pattern and a 21-letter name all get the same
        // toast_short.
        for (String name : List.of("ab", "[ROOM]ab.txt", "abcdefghijklmnopqrstu")) {
            ShadowToast.reset();
            ((EditText) login.findViewById(R.id.et_name)).setText(name);
            login.findViewById(R.id.b_login).performClick();
            assertEquals(login.getString(R.string.toast_short), ShadowToast.getTextOfLatestToast());
        }
        ((EditText) login.findViewById(R.id.et_name)).setText("Иван");
        login.findViewById(R.id.b_login).performClick();
        assertEquals(login.getString(R.string.toast_english), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_name)).setText("bob");
        // A name already in players/ is refused, which needs the server list and so a wait.
        login.findViewById(R.id.b_login).performClick();
        toast(login, R.string.toast_taken);
        // With the server down the registration fails: the button stays usable, no screen opens
        // and no file is written.
        ftp.down();
        ((EditText) login.findViewById(R.id.et_name)).setText("cid");
        login.findViewById(R.id.b_login).performClick();
        toast(login, R.string.toast_network_error);
        assertTrue(login.b_login.isEnabled() && !login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(List.of("bob.txt"), List.of(new File(ftp.root(), "players").list()));
    }

    /**
     * With a saved name the login screen skips typing: it goes to the menu, signs out or gives up,
     * depending on the server and the network.
     */
    @Test
    public void loginWithTheSavedNameOrWithoutNetworkOrServer() throws Exception {
        seed("players/bob.txt", "");
        prefs.edit().putString("playerName", "bob").commit();
        started(login(null), OnlineMyMenuActivity.class);

        // A saved name missing from the server signs the player out, clears the name and puts both
        // ratings back to "1000".
        prefs.edit().putString("playerName", "gone").putString("playerELO", "1500").putString("playerELOToday", "1200").commit();
        OnlineMyLoginActivity login = login(null);
        toast(login, R.string.toast_signed_out);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", prefs.getString("playerName", "x"));
        assertEquals("1000", prefs.getString("playerELO", ""));
        assertEquals("1000", prefs.getString("playerELOToday", ""));

        ftp.down();
        login = login(null);
        toast(login, R.string.toast_network_error);
        assertTrue(login.isFinishing());

        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Without an active network the screen refuses at once, so this toast is checked without
        // waiting.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        login = login(null);
        assertEquals(login.getString(R.string.toast_no_internet), ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
    }

    /**
     * The saved name leads straight to the menu, which shows it with the badge for a day rating of
     * 2500.
     */
    @Test
    public void menuShowsThePlayerAndQuickPlayJoinsTheWaitingRoom() throws Exception {
        seed("players/ann.txt", "");
        // cid's room already has a guest line, so only bob's one-line room can be joined.
        seed("rooms/[ROOM]cid.txt", "cid\ndan\n");
        File room = seed("rooms/[ROOM]bob.txt", "bob\n");
        prefs.edit().putString("playerName", "ann").putString("playerELOToday", "2500").commit();
        Intent intent = started(login(null), OnlineMyMenuActivity.class);
        OnlineMyMenuActivity menu = Robolectric.buildActivity(OnlineMyMenuActivity.class, intent).setup().get();
        assertEquals("ann", ((TextView) menu.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(R.drawable.ic_stars2, badge(menu.findViewById(R.id.iv_elo)));
        waitFor(() -> menu.b_quick.isEnabled());
        menu.findViewById(R.id.b_quick).performClick();
        assertEquals("bob", started(menu, OnlineMyMultiActivity.class).getStringExtra("roomName"));
        // Joining appends the guest's name as the second line of the room file.
        assertEquals("bob\nann\n", Files.readString(room.toPath()));
    }

    /**
     * No waiting room means quick play opens the game as host, with no extras, in a new own room
     * file.
     */
    @Test
    public void quickPlayCreatesARoomWhenNoneWaitsOrTheRoomIsGone() throws Exception {
        OnlineMyMenuActivity menu = menu("ann", "1000");
        menu.findViewById(R.id.b_quick).performClick();
        assertNull(started(menu, OnlineMyMultiActivity.class).getExtras());
        File own = new File(ftp.root(), "rooms/[ROOM]ann.txt");
        assertEquals("ann\n", Files.readString(own.toPath()));

        // bob's room is listed, then gone before the join: the tasks run in turn on this thread
        own.delete();
        File room = seed("rooms/[ROOM]bob.txt", "bob\n");
        // AsyncTask work now runs on the calling thread while its results still wait for the main
        // looper, so the listing is done during the click and the join only once waiting begins.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        menu.findViewById(R.id.b_quick).performClick();
        // Removed after bob's room was listed but before the join, so the join fails and the
        // player hosts again in its own room.
        room.delete();
        assertNull(started(menu, OnlineMyMultiActivity.class).getExtras());
        assertEquals("ann\n", Files.readString(own.toPath()));
        assertFalse(room.exists());
    }

    /**
     * Ratings roll over by UTC day: today's moves to yesterday and resets to "1000"; a stored
     * penalty is taken once.
     */
    @Test
    public void menuDayRolloverAndPenaltyTakenOnce() throws Exception {
        Calendar midnight = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long today = midnight.getTimeInMillis(), day = 24 * 60 * 60 * 1000L;
        // The stored day is yesterday's midnight, so opening the menu counts as a new day.
        prefs.edit().putLong("currentDayMillis", today - day).putString("playerELOYesterday", "900").commit();
        OnlineMyMenuActivity menu = menu("ann", "2100");
        assertEquals(R.drawable.ic_stars1, badge(menu.findViewById(R.id.iv_elo)));
        assertEquals("2100", prefs.getString("playerELOYesterday", ""));
        assertEquals("1000", prefs.getString("playerELOToday", ""));
        assertEquals(today, prefs.getLong("currentDayMillis", 0));

        // Two days back: the day in between had no games, so yesterday's rating is the reset value
        // "1000" too.
        prefs.edit().putLong("currentDayMillis", today - 2 * day).commit();
        menu("ann", "2100");
        assertEquals("1000", prefs.getString("playerELOYesterday", ""));
        assertEquals("1000", prefs.getString("playerELOToday", ""));

        // The penalty takes 250 off, 1100 to 850; the day's 200 would go below zero and is stored
        // as "0".
        prefs.edit().putString("playerELO", "1100").putBoolean("penaltyELO", true).commit();
        menu("ann", "200");
        assertEquals("850", prefs.getString("playerELO", ""));
        assertEquals("0", prefs.getString("playerELOToday", ""));
        assertFalse(prefs.getBoolean("penaltyELO", true));
        // The flag was cleared, so a second opening takes nothing more and the stored day stays
        // today.
        menu("ann", "0");
        assertEquals("850", prefs.getString("playerELO", ""));
        assertEquals(today, prefs.getLong("currentDayMillis", 0));
    }

    @Test
    public void roomsListRefreshesAndOpensTheGame() throws Exception {
        seed("rooms/[ROOM]bob.txt", "bob\n");
        seed("rooms/[ROOM]eve.txt", "eve\nfay\n");
        // bobby's file has a higher rating; bob's badge must still come from the 2500 file.
        seed("elo/[PLAYER]bob[ELO]2500.txt", "");
        seed("elo/[PLAYER]bobby[ELO]4500.txt", "");
        OnlineMyMenuActivity menu = menu("ann", "1000");
        menu.findViewById(R.id.b_rooms).performClick();
        ActivityController<OnlineMyRoomsActivity> screen = Robolectric.buildActivity(OnlineMyRoomsActivity.class, started(menu, OnlineMyRoomsActivity.class)).setup();
        OnlineMyRoomsActivity rooms = screen.get();
        ListView list = rooms.findViewById(R.id.lv_rooms);
        // The list stays empty until the first refresh, which comes after the screen's two-second
        // poll.
        assertNull(list.getAdapter());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> list.getAdapter() != null);
        View row = list.getAdapter().getView(0, null, list);
        // eve's room has two lines and so is full, which leaves bob's room as the only row.
        assertEquals("bob is waiting", ((TextView) row.findViewById(R.id.text)).getText().toString());
        assertEquals(R.drawable.ic_stars2, badge(row.findViewById(R.id.rating)));

        // paused while a refresh downloads, it polls no more until it is back
        CountDownLatch hold = new CountDownLatch(1), done = new CountDownLatch(1);
        // Blocks the serial executor, so the refresh started by the next poll waits in the queue
        // behind it.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try { hold.await(); } catch (InterruptedException ignored) { }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Pauses while that refresh is still waiting, then lets it run.
        screen.pause();
        hold.countDown();
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // The task queued after the refresh signals only once the refresh's background work is
        // done.
        done.await();
        shadowOf(Looper.getMainLooper()).idle();
        // Once its result is handled on the main thread, no further poll may be posted while
        // paused.
        assertFalse(rooms.handler.hasCallbacks(rooms.runnable));
        // Resuming starts the polling again, which picks up the room seeded next.
        screen.resume();

        seed("rooms/[ROOM]cid.txt", "cid\n");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> list.getAdapter().getCount() == 2);
        Map<String, Integer> badges = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            RoomRatingItem item = (RoomRatingItem) list.getAdapter().getItem(i);
            badges.put(item.getName(), item.getRating());
        }
        // Compared as a map because row order is not fixed; cid has no rating file and shows
        // ic_stars1.
        assertEquals(Map.of("bob", R.drawable.ic_stars2, "cid", R.drawable.ic_stars1), badges);

        // cid's room goes meanwhile: tapping it gives the toast; tapping bob's joins it as guest
        int bob = ((RoomRatingItem) list.getAdapter().getItem(0)).getName().equals("bob") ? 0 : 1;
        // Waits until the list is usable before the room behind the first tap is removed.
        waitFor(() -> rooms.b_create.isEnabled());
        new File(ftp.root(), "rooms/[ROOM]cid.txt").delete();
        // The tapped room is gone on the server, so the join fails with a toast and no game opens.
        list.performItemClick(list.getAdapter().getView(1 - bob, null, list), 1 - bob, 1 - bob);
        toast(rooms, R.string.toast_room_error);
        assertNull(shadowOf(rooms).getNextStartedActivity());
        // bob's room is joined as guest, with the room name passed on and ann added as its second
        // line.
        list.performItemClick(list.getAdapter().getView(bob, null, list), bob, bob);
        assertEquals("bob", started(rooms, OnlineMyMultiActivity.class).getStringExtra("roomName"));
        assertEquals("bob\nann\n", Files.readString(new File(ftp.root(), "rooms/[ROOM]bob.txt").toPath()));

        // Creating a room opens the game as host, with no extras, and writes the own room file
        // with the name alone.
        rooms.findViewById(R.id.b_create).performClick();
        assertNull(started(rooms, OnlineMyMultiActivity.class).getExtras());
        assertEquals("ann\n", Files.readString(new File(ftp.root(), "rooms/[ROOM]ann.txt").toPath()));
    }
}
