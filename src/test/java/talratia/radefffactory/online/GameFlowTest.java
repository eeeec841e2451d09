/*
 * Robolectric tests of the online two-player game against a real FTP server held in a temporary
 * folder. The host's and guest's activities run in one process, share the "PREFS" preferences, and
 * talk through the room file rooms/[ROOM]ann.txt. That file holds the host's line, the guest's
 * line, then "host:..." and "guest:..." messages. until() advances the main looper while
 * background server calls finish, and assertions read the server's folder directly.
 */
package talratia.radefffactory.online;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import talratia.radefffactory.FingerCards;
import talratia.radefffactory.R;
import talratia.radefffactory.ScoreCheck;
import talratia.radefffactory.ScoreActivity;

@RunWith(RobolectricTestRunner.class)
public class GameFlowTest {
    /**
     * A fresh server with an empty folder for each test; NetworkHandler's settings are restored
     * afterwards.
     */
    @Rule public FtpTestServer ftp = new FtpTestServer();

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", 0);
    }

    // Runs the main looper in steps of 100 ms, each once the server calls queued before have run
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 600 rounds of 100 ms, which is 60 s of looper time; the final assert fails the
        // test if the condition never holds. The latch runs on AsyncTask's serial executor, so it
        // counts down only after every task queued there before it.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            CountDownLatch queued = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(queued::countDown);
            queued.await(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Reads the room file straight from the server folder; a missing file gives "", so conditions
     * see an empty room.
     */
    private String room() {
        try {
            return Files.readString(new File(ftp.root(), "rooms/[ROOM]ann.txt").toPath());
        } catch (Exception e) {
            return "";
        }
    }

    private static String subtitle(OnlineMyMultiActivity game) {
        return ((TextView) game.findViewById(R.id.my_toolbar_subtitle)).getText().toString();
    }

    // The lobby creates the host's room and starts the game without extras
    private ActivityController<OnlineMyMultiActivity> host() {
        // commit writes synchronously, so the activity sees the name when it is created. addRoom
        // leaves the file as "ann\n".
        prefs().edit().putString("playerName", "ann").commit();
        NetworkHandler.addRoom("ann");
        // Built without a roomName extra; per the lobby comment above, that makes this activity
        // the host.
        return Robolectric.buildActivity(OnlineMyMultiActivity.class).setup();
    }

    // The guest joins from the rooms list, which passes the room's name
    private ActivityController<OnlineMyMultiActivity> guest() {
        prefs().edit().putString("playerName", "bob").commit();
        NetworkHandler.joinRoom("ann", "bob");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineMyMultiActivity.class);
        return Robolectric.buildActivity(OnlineMyMultiActivity.class, intent.putExtra("roomName", "ann")).setup();
    }

    @Test
    public void hostWaitsThenDealsAndGuestGetsTheSameDeck() throws Exception {
        OnlineMyMultiActivity host = host().get();
        // While waiting for a guest, the host shows the web image and keeps the table hidden.
        assertEquals(View.VISIBLE, host.findViewById(R.id.iv_web).getVisibility());
        assertEquals(View.INVISIBLE, host.findViewById(R.id.lay_game).getVisibility());
        until(() -> room().equals("ann\n"));
        OnlineMyMultiActivity guest = guest().get();
        // Once a guest line appears, the host writes a "host:deck" line; the guest loads it, so
        // both card arrays and the button14 image match.
        until(() -> room().contains("host:deck"));
        assertEquals(View.GONE, host.findViewById(R.id.iv_web).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.lay_game).getVisibility());
        until(() -> guest.findViewById(R.id.lay_game).getVisibility() == View.VISIBLE);
        assertArrayEquals(host.cards, guest.cards);
        assertEquals(shadowOf(((ImageView) host.findViewById(R.id.button14)).getDrawable()).getCreatedFromResId(),
                shadowOf(((ImageView) guest.findViewById(R.id.button14)).getDrawable()).getCreatedFromResId());
        // The guest's subtitle names the host it is connected to.
        assertEquals(host.getString(R.string.online_connected) + "ann", subtitle(guest));
    }

    private static boolean shown(OnlineMyMultiActivity game, int id) {
        return game.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void moveTimerPlaysACardAndAnOpponentGoneFor30sEndsTheGame() throws Exception {
        OnlineMyMultiActivity host = host().get();
        // The guest is added straight on the server with no guest activity, so nobody answers the
        // host.
        NetworkHandler.joinRoom("ann", "bob");
        until(() -> host.findViewById(R.id.button7).isEnabled());
        // After 19 s the card is still in hand; later the move timer plays it alone, appending a
        // line ending "host:mya".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertTrue(shown(host, R.id.button7));
        until(() -> room().endsWith("host:mya\n"));
        assertFalse(shown(host, R.id.button7));
        // With no answer from the opponent, the host shows "left" and the room file disappears.
        until(() -> subtitle(host).equals(host.getString(R.string.online_left)));
        until(() -> !new File(ftp.root(), "rooms/[ROOM]ann.txt").exists());
    }

    @Test
    public void aVanishedRoomEndsTheGame() throws Exception {
        OnlineMyMultiActivity host = host().get();
        OnlineMyMultiActivity guest = guest().get();
        until(() -> shown(guest, R.id.lay_game));
        // Deleting the room mid-game makes both sides show "left", and the host's hand is
        // disabled.
        NetworkHandler.deleteRoom("ann");
        until(() -> subtitle(guest).equals(guest.getString(R.string.online_left)));
        until(() -> subtitle(host).equals(host.getString(R.string.online_left)));
        assertFalse(host.findViewById(R.id.button7).isEnabled());

        // a server that answers a gone room with no data at all
        OnlineMyMultiActivity next = runningGame().get();
        // An empty room file is still read successfully, as "" rather than as missing, so the game
        // must end on empty data too.
        Files.write(new File(ftp.root(), "rooms/[ROOM]ann.txt").toPath(), new byte[0]);
        until(() -> subtitle(next).equals(next.getString(R.string.online_left)));
    }

    /**
     * The six cards of a player's hand.
     */
    private static final int[] HAND = {R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11, R.id.button12};

    // Clicks the first playable card of the side whose turn it is
    private static boolean playACard(OnlineMyMultiActivity... games) {
        // Stops at the first enabled, visible card on either side; false when no card can be
        // played.
        for (OnlineMyMultiActivity game : games) {
            for (int id : HAND) {
                View card = game.findViewById(id);
                if (card.isEnabled() && card.getVisibility() == View.VISIBLE) {
                    card.performClick();
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aDealEndsWithTheScoreScreenThenTheHostDealsAgainAndElevenEndsTheMatch() throws Exception {
        OnlineMyMultiActivity host = host().get();
        OnlineMyMultiActivity guest = guest().get();
        until(() -> shown(guest, R.id.lay_game));
        // The "&& false" makes the playing branch always false, so each round plays one card as a
        // side effect until both sides show bok.
        until(() -> shown(host, R.id.bok) && shown(guest, R.id.bok) || playACard(host, guest) && false);
        // The deal's totals as stored in the preferences; at least one point must have been
        // scored.
        int my = prefs().getInt("my", 0), cpu = prefs().getInt("cpu", 0);
        assertTrue(my + cpu > 0);
        // both sides open the score screen 5 s after the deal (started activities are kept app-wide)
        Map<String, Intent> started = new HashMap<>();
        until(() -> {
            // Started activities are recorded app-wide, so the host's shadow also yields the
            // guest's score intent; the "role" extra tells the two apart.
            ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult();
            if (next != null) started.put(next.intent.getStringExtra("role"), next.intent);
            return started.size() == 2;
        });
        // One elo entry per player, because each upload replaces that player's older entry.
        assertEquals(2, new File(ftp.root(), "elo").list().length);
        Intent hostScore = started.get("host"), guestScore = started.get("guest");
        assertEquals(ScoreActivity.class.getName(), hostScore.getComponent().getClassName());
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, hostScore).setup().get();
        assertEquals(my + "", text(score, R.id.totalscoreplayernum));
        assertEquals(cpu + "", text(score, R.id.totalscorecpunum));
        // After 5 s the score screen closes on its own with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(score.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(score).getResultCode());
        shadowOf(guest).receiveResult(guestScore, Activity.RESULT_OK, null);
        shadowOf(host).receiveResult(hostScore, Activity.RESULT_OK, null);
        // After both sides receive OK, the host deals again: two "host:deck" lines split into 3
        // parts, the decks match, and the guest's bok is hidden.
        until(() -> room().split("host:deck").length == 3 && Arrays.equals(host.cards, guest.cards) && !shown(guest, R.id.bok));
        assertEquals(my, host.mytotalscore);
        assertEquals(cpu, guest.cputotalscore);

        // at 11 the host wins, the guest loses, and Quit leaves the game
        prefs().edit().putInt("my", 11).putInt("cpu", 4).commit();
        // At 11 to 4 the host's screen shows a win and the guest's a loss; Quit returns
        // RESULT_CANCELED, resets "my" to 0, and the guest leaves the game.
        score = Robolectric.buildActivity(ScoreActivity.class, hostScore).setup().get();
        assertEquals(score.getString(R.string.text_win), text(score, R.id.title));
        score = Robolectric.buildActivity(ScoreActivity.class, guestScore).setup().get();
        assertEquals(score.getString(R.string.text_lose), text(score, R.id.title));
        score.findViewById(R.id.quit).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(score).getResultCode());
        assertEquals(0, prefs().getInt("my", -1));
        shadowOf(guest).receiveResult(guestScore, Activity.RESULT_CANCELED, null);
        assertTrue(guest.isFinishing());
    }

    /**
     * Counts the visible views named button1 to button16, looked up by name.
     */
    private static int cardsShown(Activity screen) {
        int shown = 0;
        for (int i = 1; i <= 16; i++) {
            if (screen.findViewById(screen.getResources().getIdentifier("button" + i, "id", screen.getPackageName())).getVisibility() == View.VISIBLE) shown++;
        }
        return shown;
    }

    @Test
    public void aPlayedCardCrossesToTheOtherSideAndTheGameMenuShowsScoreAndCardsWon() throws Exception {
        OnlineMyMultiActivity host = host().get();
        OnlineMyMultiActivity guest = guest().get();
        until(() -> shown(guest, R.id.lay_game) && host.findViewById(R.id.button7).isEnabled());
        // The host moves first, so the guest's button1 is disabled.
        assertFalse(guest.findViewById(R.id.button1).isEnabled());
        host.findViewById(R.id.button7).performClick();
        // The host's card reaches the guest: button1 hides, button15 shows on the table, and the
        // guest's hand becomes playable.
        until(() -> !shown(guest, R.id.button1) && shown(guest, R.id.button15) && guest.findViewById(R.id.button7).isEnabled());
        assertTrue(room().endsWith("host:mya\n"));
        guest.findViewById(R.id.button7).performClick();
        until(() -> !shown(host, R.id.button1) && shown(host, R.id.button15));
        assertTrue(room().endsWith("guest:cpua\n"));
        // the trick is gathered by itself on both sides
        until(() -> !shown(host, R.id.button15) && !shown(host, R.id.button16) && !shown(guest, R.id.button15) && !shown(guest, R.id.button16));
        // The two-card trick goes to one side: 2 when the host's won cards are not empty,
        // otherwise 0, and the guest holds the rest.
        int hostWon = host.fingerCards.isEmpty() ? 0 : 2;
        Object[][] sides = {{host, R.id.textView1_score, hostWon}, {guest, R.id.textView2_score, 2 - hostWon}};
        for (Object[] side : sides) {
            OnlineMyMultiActivity game = (OnlineMyMultiActivity) side[0];
            // Clicking a score label stores "fingercards" and opens FingerCards, which shows that
            // side's won cards.
            game.findViewById((int) side[1]).performClick();
            Intent label = shadowOf(game).getNextStartedActivity();
            String wonCards = prefs().getString("fingercards", null);
            assertEquals(side[2], cardsShown(Robolectric.buildActivity(FingerCards.class, label).setup().get()));
            // The value is removed so the hand menu item must store the same text again.
            prefs().edit().remove("fingercards").commit();
            shadowOf(game).clickMenuItem(R.id.item_hand);
            assertEquals(FingerCards.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
            assertEquals(wonCards, prefs().getString("fingercards", null));
        }
        // With 11 to 5 stored, the guest's result check shows a loss and sets penaltyELO.
        prefs().edit().putInt("my", 11).putInt("cpu", 5).commit();
        shadowOf(guest).clickMenuItem(R.id.item_result);
        ScoreCheck check = Robolectric.buildActivity(ScoreCheck.class, shadowOf(guest).getNextStartedActivity()).setup().get();
        assertEquals("11", text(check, R.id.totalscoreplayernum));
        assertEquals(check.getString(R.string.text_lose), text(check, R.id.title));
        assertTrue(prefs().getBoolean("penaltyELO", false));
    }

    private boolean exists(String path) {
        return new File(ftp.root(), path).exists();
    }

    /**
     * Stores ratings of 1100 and 200 for today, then starts a host with the guest added on the
     * server and waits for the deal.
     */
    private ActivityController<OnlineMyMultiActivity> runningGame() throws Exception {
        prefs().edit().putString("playerELO", "1100").putString("playerELOToday", "200").commit();
        ActivityController<OnlineMyMultiActivity> game = host();
        NetworkHandler.joinRoom("ann", "bob");
        until(() -> room().contains("host:deck"));
        return game;
    }

    /**
     * Same UTC "today_dd_MM_yy" name as NetworkHandler.todayFolder: %td and %tm are two-digit day
     * and month, and %ty is the two-digit year.
     */
    private static String today() {
        return String.format("today_%1$td_%1$tm_%1$ty", java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")));
    }

    // Opens the game menu's result screen over the table and comes back from it
    private static void openAndCloseTheResult(ActivityController<OnlineMyMultiActivity> controller) {
        // Opens the result screen, then drives the lifecycle back to resume as if returning from
        // it, so the checks after it run on a table that has been left once.
        shadowOf(controller.get()).clickMenuItem(R.id.item_result);
        controller.pause().stop().restart().start().resume();
    }

    @Test
    public void leavingARunningGameAsksThenTakes250OnceAndStayingCostsNothing() throws Exception {
        ActivityController<OnlineMyMultiActivity> controller = runningGame();
        OnlineMyMultiActivity game = controller.get();
        openAndCloseTheResult(controller);
        game.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative answer keeps the game open.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isFinishing());
        game.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
        // Leaving costs 250: 1100 becomes 850, and today's 200 is expected as "0", not -50.
        assertEquals("850", prefs().getString("playerELO", ""));
        assertEquals("0", prefs().getString("playerELOToday", ""));
        controller.pause().stop();
        // After stopping, the new ratings reach elo/ and today's folder, and the room is deleted.
        until(() -> exists("elo/[PLAYER]ann[ELO]850.txt") && exists(today() + "/[PLAYER]ann[ELO]0.txt") && !exists("rooms/[ROOM]ann.txt"));
        // Opening the online menu again takes nothing more; the rating stays 850.
        Robolectric.buildActivity(OnlineMyMenuActivity.class).setup();
        assertEquals("850", prefs().getString("playerELO", ""));

        // the opponent leaves while this player stays at the table
        ActivityController<OnlineMyMultiActivity> stays = runningGame();
        openAndCloseTheResult(stays);
        // Once the opponent's room is gone, leaving costs nothing: 1100 and 200 stay.
        NetworkHandler.deleteRoom("ann");
        until(() -> subtitle(stays.get()).equals(stays.get().getString(R.string.online_left)));
        stays.get().onBackPressed();
        stays.pause().stop();
        Robolectric.buildActivity(OnlineMyMenuActivity.class).setup();
        assertEquals("1100", prefs().getString("playerELO", ""));
        assertEquals("200", prefs().getString("playerELOToday", ""));
    }

    @Test
    public void goingToTheBackgroundArmsThePenaltyAlarmAndComingBackCancelsIt() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        ActivityController<OnlineMyMultiActivity> controller = runningGame();
        // Going to the background stores the room under "deleteRoom", arms penaltyELO, and
        // schedules an alarm about 5000 ms ahead, within 100 ms.
        controller.pause().stop();
        assertEquals("ann", prefs().getString("deleteRoom", ""));
        assertTrue(prefs().getBoolean("penaltyELO", false));
        assertEquals(5000, alarms.peekNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis(), 100);
        // Coming back cancels the alarm.
        controller.restart().start().resume();
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        controller.pause().stop();
        // When the alarm fires, the room is deleted, 850 and 0 are uploaded, the flag clears, and
        // a "left" toast shows.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        until(() -> !exists("rooms/[ROOM]ann.txt") && exists("elo/[PLAYER]ann[ELO]850.txt"));
        assertEquals("0", prefs().getString("playerELOToday", ""));
        assertFalse(prefs().getBoolean("penaltyELO", true));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.online_left), ShadowToast.getTextOfLatestToast());
    }
}
