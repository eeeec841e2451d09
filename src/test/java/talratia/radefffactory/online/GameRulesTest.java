/*
 * Checks the sixty-six rules on the live game screen by setting its public fields and clicking its
 * views, as a player would. Each test builds a host or guest screen with game(), lays hands out
 * with deal(), and drives the trick with play() and the tome/tocpu take buttons. Results are read
 * back from the score fields, the shown texts, which views are enabled, the toasts and the played
 * sounds. Card codes keep the suit in the hundreds digit, so with color 4 every 4xx card is a
 * trump. The last tests end a deal with lastTrick() and look at the match score, the stored
 * ratings and the upload to the test FTP root.
 */
package talratia.radefffactory.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import talratia.radefffactory.R;

/**
 * The rules of sixty-six as the online game plays them, on the real game screen of the host
 * (opened without extras) and of the guest (opened with the room it joined). Slots 1-6 of cards
 * are the host's hand, 7-12 the guest's, 0 the trump card, 13-23 the stock.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    /**
     * Local FTP server for the game's rating upload; uploaded() looks for the written files under
     * its root.
     */
    @Rule public FtpTestServer ftp = new FtpTestServer();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences the game reads, so the player name written here decides which side the
     * screen believes it is.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("PREFS", 0);

    /**
     * Builds a fully set-up game screen; the guest is told it joined "ann", the host gets no
     * extras and so plays its own room.
     */
    private OnlineMyMultiActivity game(boolean guest) {
        prefs.edit().putString("playerName", guest ? "bob" : "ann").apply();
        Intent intent = new Intent(app, OnlineMyMultiActivity.class);
        if (guest) intent.putExtra("roomName", "ann");
        OnlineMyMultiActivity game = Robolectric.buildActivity(OnlineMyMultiActivity.class, intent).setup().get();
        // Starts past the first draw, since a marriage, the trump exchange and closing are all
        // refused when curdraw is 0.
        game.curdraw = 1;
        return game;
    }

    /**
     * Array index matches the slot in cards: 0 is the trump card view koz, 1-6 the host's hand
     * views, 7-12 the guest's.
     */
    private static ImageView[] views(OnlineMyMultiActivity g) {
        return new ImageView[]{g.koz, g.mya, g.myb, g.myc, g.myd, g.mye, g.myf, g.cpua, g.cpub, g.cpuc, g.cpud, g.cpue, g.cpuf};
    }

    // The host's hand, then the guest's; 0 is an empty slot with its view hidden. Nothing is on the table.
    private static void deal(OnlineMyMultiActivity g, int... hands) {
        // Exactly twelve values are expected, hands[i - 1] going to slot i; a hidden view also
        // counts as not playable in playable().
        for (int i = 1; i <= 12; i++) {
            g.cards[i] = hands[i - 1];
            views(g)[i].setVisibility(hands[i - 1] == 0 ? View.INVISIBLE : View.VISIBLE);
        }
        // Hides both table cards and the bonus label, so the next play starts a fresh trick.
        g.mycard.setVisibility(View.INVISIBLE);
        g.cpucard.setVisibility(View.INVISIBLE);
        g.tv_plus.setVisibility(View.INVISIBLE);
    }

    // Clicks the card's view in whichever hand holds it
    private static void play(OnlineMyMultiActivity g, int card) {
        // indexOf searches slots 1-12 and the +1 turns that list position back into the slot, e.g.
        // card 214 in slot 7 is list position 6.
        views(g)[hand(g, 1, 13).indexOf(card) + 1].performClick();
    }

    private static List<Integer> hand(OnlineMyMultiActivity g, int from, int to) {
        // A subList of the array-backed list, so it shows the cards as they are when called; `to`
        // is exclusive, so (1, 7) is the host's hand.
        return Arrays.asList(g.cards).subList(from, to);
    }

    // The cards of slots from..from+5 that may be played now
    private static String playable(OnlineMyMultiActivity g, int from) {
        StringBuilder s = new StringBuilder();
        // Pass 1 for the host's hand or 7 for the guest's; the result is the space-separated codes
        // in slot order, e.g. "210 212".
        for (int i = from; i < from + 6; i++) {
            if (views(g)[i].isEnabled() && views(g)[i].getVisibility() == View.VISIBLE) s.append(g.cards[i]).append(' ');
        }
        return s.toString().trim();
    }

    private static String toast() {
        // The game shows its own toast layout, so the text is read from that layout's tv_toast
        // view and not from the toast message.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    private static boolean sounded(OnlineMyMultiActivity g, int sound) throws Exception {
        // The sound pool is private, so it is reached by reflection; its shadow remembers which
        // raw resources were played.
        Field pool = OnlineMyMultiActivity.class.getDeclaredField("pool");
        pool.setAccessible(true);
        return shadowOf((SoundPool) pool.get(g)).wasResourcePlayed(sound);
    }

    // The last trick of a deal, two nines worth nothing, taken by the host or the guest
    private static void lastTrick(OnlineMyMultiActivity g, int curdraw, int host, int guest, boolean hostTakes) {
        // Empties both hands, so this trick is the deal's last, then sets the draw state and the
        // points both sides had before it.
        deal(g, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        g.curdraw = curdraw;
        g.closed = 1;
        g.mcpoints = host;
        g.ccpoints = guest;
        // Two nines, which add nothing, so the final scores are exactly the host and guest values
        // passed in.
        g.played = 109;
        g.cpuplayed = 209;
        (hostTakes ? g.tome : g.tocpu).performClick();
    }

    /**
     * Each row is played twice: host leads and guest answers, then the hands are swapped so the
     * guest leads the same cards, and the take button shown must belong to the leader only when it
     * keeps the trick.
     */
    @Test
    public void trickGoesToTheHigherCardOfTheLedSuitOrToATrump() {
        OnlineMyMultiActivity g = game(false);
        g.color = 4;
        // lead, answer, 1 when the leader keeps the trick
        int[][] tricks = {
                {114, 110, 0}, // the ten is above the king though its code is lower
                {110, 114, 1},
                {109, 112, 0},
                {111, 211, 1}, // another suit that is not trump never wins
                {311, 409, 0}, // the lowest trump beats an ace
                {412, 409, 1},
                {413, 111, 1},
        };
        for (int[] t : tricks) {
            String trick = Arrays.toString(t);
            deal(g, t[0], 0, 0, 0, 0, 0, t[1], 0, 0, 0, 0, 0);
            play(g, t[0]);
            play(g, t[1]);
            assertEquals(trick, t[2] == 1, g.tome.getVisibility() == View.VISIBLE);
            assertEquals(trick, t[2] == 0, g.tocpu.getVisibility() == View.VISIBLE);
            // Swapped hands: the lead card now sits in slot 7, so the guest leads it and the host
            // answers.
            deal(g, t[1], 0, 0, 0, 0, 0, t[0], 0, 0, 0, 0, 0);
            play(g, t[0]);
            play(g, t[1]);
            assertEquals(trick, t[2] == 1, g.tocpu.getVisibility() == View.VISIBLE);
            assertEquals(trick, t[2] == 0, g.tome.getVisibility() == View.VISIBLE);
        }
    }

    /**
     * Plays three tricks from a fresh deal with a known stock, checking the score, who draws
     * first, the cards-left count and the turn after each.
     */
    @Test
    public void theTakerScoresBothCardsAndDrawsFirstAndTheLastDrawGivesAwayTheTrumpCard() {
        OnlineMyMultiActivity g = game(false);
        // curdraw 0 is the first trick; after each take it counts the draws made.
        g.curdraw = 0;
        g.color = 1;
        // Slot 0 holds the trump card, which is the last card handed out from the stock.
        g.cards[0] = 109;
        Integer[] stock = {110, 111, 112, 113, 114, 209, 212, 213, 314, 413, 414};
        // Stock slots 13-23; the taker draws 110, the other 111, then 112 and 113 go out in the
        // same way.
        System.arraycopy(stock, 0, g.cards, 13, 11);
        deal(g, 210, 309, 310, 311, 312, 313, 214, 211, 409, 410, 411, 412);

        // 210 is the host's and 214 the guest's; the ten beats the king of its suit, so the host
        // takes 10 + 4 = 14.
        play(g, 210);
        play(g, 214);
        g.tome.performClick();
        assertEquals(14, g.mcpoints);
        assertEquals("14", g.mycurpoints.getText().toString());
        assertEquals("210,214,", g.fingerCards);
        assertTrue(hand(g, 1, 7).contains(110));
        assertTrue(hand(g, 7, 13).contains(111));
        assertEquals("9", g.cardsleft.getText().toString());
        assertEquals(1, g.turn);

        // The guest leads its ace 211; the host's 309 is neither of the led suit nor a trump, so
        // the guest takes 11 + 0 = 11 and draws 112 first.
        play(g, 211);
        play(g, 309);
        g.tocpu.performClick();
        assertEquals(11, g.ccpoints);
        assertEquals("11", g.cpucurpoints.getText().toString());
        assertEquals("211,309,", g.fingerCardsCpu);
        assertTrue(hand(g, 7, 13).contains(112));
        assertTrue(hand(g, 1, 7).contains(113));
        assertEquals("7", g.cardsleft.getText().toString());
        assertEquals(2, g.turn);

        // Marks the next draw as the last: the taker gets the last stock card and the other player
        // the trump card.
        g.curdraw = 5;
        // 110 is a trump with color 1 and beats the guest's 409, so the host takes 10 more for 24
        // and draws 414, while 109 goes to the guest.
        play(g, 409);
        play(g, 110);
        g.tome.performClick();
        assertEquals(24, g.mcpoints);
        assertTrue(hand(g, 1, 7).contains(414));
        assertTrue(hand(g, 7, 13).contains(109));
        assertEquals(View.INVISIBLE, g.cardsleft.getVisibility());
        assertEquals(View.INVISIBLE, g.koz.getVisibility());
        assertEquals(1, g.closed);
        // After the last draw the stock counts as closed and curdraw 6 marks it drawn out, which
        // the deal scoring reads later.
        assertEquals(6, g.curdraw);
    }

    /**
     * Table rows give what the host may answer to the guest's lead under each mix of closed and
     * topping, judged by which hand views stay enabled.
     */
    @Test
    public void onceTheStockIsClosedTheAnswerFollowsSuitHigherIfItCanElseTrumps() {
        OnlineMyMultiActivity g = game(false);
        g.color = 1;
        // closed, topping, the guest's lead, the host's hand, the cards the host may answer with
        Object[][] answers = {
                {1, 1, 213, new int[]{210, 212, 109, 311}, "210"},
                {1, 1, 211, new int[]{210, 212, 109, 311}, "210 212"},
                {1, 1, 409, new int[]{210, 212, 109, 311}, "109"},
                {1, 1, 409, new int[]{210, 212, 311, 0}, "210 212 311"},
                {1, 0, 213, new int[]{210, 212, 109, 311}, "210 212"},
                {0, 1, 213, new int[]{210, 212, 109, 311}, "210 212 109 311"},
        };
        // In the rows, 210 counts above the queen 213 while 212 does not; the 211 ace cannot be
        // topped, so any card of its suit may go.
        for (Object[] a : answers) {
            int[] h = (int[]) a[3];
            g.closed = (int) a[0];
            g.topping = (int) a[1];
            // Slots 5 and 6 are empty and hidden, so playable() lists only the four cards dealt.
            deal(g, h[0], h[1], h[2], h[3], 0, 0, (int) a[2], 0, 0, 0, 0, 0);
            play(g, (int) a[2]);
            assertEquals(Arrays.deepToString(a), a[4], playable(g, 1));
        }

        // The same rule on the guest's screen, where the guest answers the host's lead from slots
        // 7-12.
        OnlineMyMultiActivity guest = game(true);
        guest.color = 1;
        guest.closed = 1;
        deal(guest, 213, 0, 0, 0, 0, 0, 210, 212, 109, 311, 0, 0);
        play(guest, 213);
        assertEquals("210", playable(guest, 7));

        // with neither the led suit nor a trump any card still in hand may go, and no played one
        g.closed = 1;
        // With only 310 and 311 in hand, neither of the led suit nor a trump, both remain playable
        // whether topping is on or off.
        for (int topping = 0; topping < 2; topping++) {
            g.topping = guest.topping = topping;
            deal(g, 310, 311, 0, 0, 0, 0, 213, 0, 0, 0, 0, 0);
            play(g, 213);
            deal(guest, 213, 0, 0, 0, 0, 0, 310, 311, 0, 0, 0, 0);
            play(guest, 213);
            // Slots 3-6 are empty on the host's screen and slots 9-12 on the guest's; none of them
            // may be left enabled.
            for (int i = 3; i <= 6; i++) {
                assertFalse("topping " + topping, views(g)[i].isEnabled() || views(guest)[i + 6].isEnabled());
            }
            assertEquals("310 311", playable(g, 1));
            assertEquals("310 311", playable(guest, 7));
        }
    }

    /**
     * A marriage scores when its queen or king is led with the partner still in hand; in the trump
     * suit it is 40, else 20, and mcpoints carries over between the deals here.
     */
    @Test
    public void aLedMarriageScoresTwentyOrFortyInTrumpsWithItsSound() throws Exception {
        OnlineMyMultiActivity g = game(false);
        g.color = 3;
        // Color 3 makes suit 1 plain, so leading 113 while holding 114 gives 20.
        deal(g, 113, 114, 0, 0, 0, 0, 209, 0, 0, 0, 0, 0);
        play(g, 113);
        assertEquals(20, g.mcpoints);
        assertEquals("20", g.mycurpoints.getText().toString());
        assertEquals("+20", g.tv_plus.getText().toString());
        assertTrue(sounded(g, R.raw.sound_twenty));

        // Suit 3 is trump, so leading the king 314 with 313 in hand adds 40: 20 + 40 = 60.
        deal(g, 313, 314, 0, 0, 0, 0, 209, 0, 0, 0, 0, 0);
        play(g, 314);
        assertEquals(60, g.mcpoints);
        assertEquals("+40", g.tv_plus.getText().toString());
        assertTrue(sounded(g, R.raw.sound_fourty));

        // The guest's marriage goes to ccpoints, on the guest's own score label.
        deal(g, 109, 0, 0, 0, 0, 0, 213, 214, 0, 0, 0, 0);
        play(g, 213);
        assertEquals(20, g.ccpoints);
        assertEquals("20", g.cpucurpoints.getText().toString());

        // none when the marriage card answers, nor on the first trick
        deal(g, 113, 114, 0, 0, 0, 0, 209, 0, 0, 0, 0, 0);
        // The guest leads here and the host only answers with 113, so no marriage is counted.
        play(g, 209);
        play(g, 113);
        // Back to the first trick, where even a led marriage is refused; mcpoints stays at 60.
        g.curdraw = 0;
        deal(g, 113, 114, 0, 0, 0, 0, 209, 0, 0, 0, 0, 0);
        play(g, 113);
        assertEquals(60, g.mcpoints);
    }

    /**
     * Clicking the trump card swaps it with the trump nine in hand; the toast names the card
     * taken, A for 311 and J for 112.
     */
    @Test
    public void theTrumpNineIsExchangedWhileTheStockIsOpenButNotOnTheFirstOrLastDraw() {
        OnlineMyMultiActivity g = game(false);
        g.curdraw = 2;
        g.cards[0] = 311;
        deal(g, 110, 210, 309, 410, 0, 0, 111, 211, 0, 0, 0, 0);
        // The trump suit follows the trump card 311, so the host's 309 in slot 3 is its nine.
        g.koz.performClick();
        assertEquals(309, (int) g.cards[0]);
        assertEquals(311, (int) g.cards[3]);
        assertEquals(app.getString(R.string.text_trump) + " (A)", toast());

        // Each pair is curdraw and closed: the first draw, the last draw and a closed stock all
        // refuse the swap and leave both slots as set.
        for (int[] when : new int[][]{{0, 0}, {5, 0}, {3, 1}}) {
            g.cards[0] = 314;
            g.cards[3] = 309;
            g.curdraw = when[0];
            g.closed = when[1];
            g.koz.performClick();
            assertEquals(314, (int) g.cards[0]);
            assertEquals(309, (int) g.cards[3]);
            assertEquals(app.getString(R.string.text_not), toast());
        }

        // The guest swaps from its own hand: 109 in slot 8 goes out and the trump card 112 comes
        // into slot 8.
        OnlineMyMultiActivity guest = game(true);
        guest.curdraw = 2;
        guest.cards[0] = 112;
        deal(guest, 0, 0, 0, 0, 0, 0, 213, 109, 0, 0, 0, 0);
        guest.koz.performClick();
        assertEquals(109, (int) guest.cards[0]);
        assertEquals(112, (int) guest.cards[8]);
        assertEquals(app.getString(R.string.text_trump) + " (J)", toast());
    }

    /**
     * Closing is refused on the first and last draw; otherwise it sets closed and records in
     * curdraw who closed, after which takes draw nothing.
     */
    @Test
    public void closingTheStockMarksTheCloserAndStopsTheDrawing() {
        OnlineMyMultiActivity g = game(false);
        for (int refused : new int[]{0, 5}) {
            g.curdraw = refused;
            g.deck.performClick();
            assertEquals(0, g.closed);
            assertEquals(app.getString(R.string.text_not), toast());
        }
        // turn 1 marks the host as closing, stored as curdraw 10; the guest closing with turn 2
        // gives 9.
        g.curdraw = 2;
        g.turn = 1;
        g.deck.performClick();
        assertEquals(1, g.closed);
        assertEquals(10, g.curdraw);
        assertEquals(app.getString(R.string.text_closed), toast());

        // 110 takes 114 for 10 + 4 = 14, and with the stock closed the two played slots stay 0
        // instead of being refilled.
        deal(g, 110, 210, 0, 0, 0, 0, 114, 214, 0, 0, 0, 0);
        play(g, 110);
        play(g, 114);
        g.tome.performClick();
        assertEquals(14, g.mcpoints);
        assertEquals(Arrays.asList(0, 210, 0, 0, 0, 0, 0, 214, 0, 0, 0, 0), hand(g, 1, 13));

        OnlineMyMultiActivity guest = game(true);
        guest.curdraw = 3;
        guest.turn = 2;
        guest.deck.performClick();
        assertEquals(9, guest.curdraw);
    }

    /**
     * Expected game points for the end of a deal, depending on who reached 66, how many points the
     * loser had, who closed and who took the last trick.
     */
    @Test
    public void dealScoringByTheOpponentsPointsByTheCloserAndByTheLastTrick() {
        // curdraw (6 stock drawn out, 10 closed by the host, 9 by the guest), host's and guest's
        // points, 1 when the host takes the last trick, then the game points won by host and guest
        int[][] deals = {
                {6, 70, 40, 1, 1, 0},
                {6, 70, 20, 1, 2, 0},
                {6, 70, 0, 1, 3, 0},
                {6, 45, 66, 0, 0, 1},
                {6, 60, 50, 1, 1, 0},
                {6, 60, 50, 0, 0, 1},
                {10, 60, 50, 1, 0, 3},
                {10, 70, 40, 1, 1, 0},
                {10, 50, 66, 0, 0, 3},
                {9, 66, 40, 1, 3, 0},
                {9, 50, 60, 0, 3, 0},
                {9, 20, 70, 0, 0, 2},
        };
        // A new screen for each row keeps the match totals from one row out of the next.
        for (int[] d : deals) {
            OnlineMyMultiActivity g = game(false);
            // Rows show the outcomes: 70 against 40 gives 1, against 20 gives 2, against 0 gives
            // 3; with neither at 66 the last trick decides; a closer below 66 gives the other side
            // 3.
            lastTrick(g, d[0], d[1], d[2], d[3] == 1);
            assertEquals(Arrays.toString(d), d[4], g.mytotalscore);
            assertEquals(Arrays.toString(d), d[5], g.cputotalscore);
            assertEquals(View.VISIBLE, g.finishgame.getVisibility());
        }
    }

    /**
     * The host starts at 9 to 4 and wins 2 by 70 to 20, so 11 game points close the match and the
     * rating work and upload run.
     */
    @Test
    public void theDealMovesBothRatingsUploadsThemAndTheMatchEndsAtElevenGamePoints() throws Exception {
        OnlineMyMultiActivity host = game(false);
        // mts and cts are set along with the shown totals, so the match is seen to start from 9 to
        // 4.
        host.mytotalscore = host.mts = 9;
        host.cputotalscore = host.cts = 4;
        lastTrick(host, 6, 70, 20, true);
        assertEquals(11, prefs.getInt("my", 0));
        assertEquals(4, prefs.getInt("cpu", 0));
        // The winner's stored penalty flag is written as false; the loser's, on the guest screen
        // below, as true.
        assertFalse(prefs.getBoolean("penaltyELO", true));
        assertEquals("1050", prefs.getString("playerELO", ""));
        assertEquals("1050", prefs.getString("playerELOToday", ""));
        uploaded("[PLAYER]ann[ELO]1050.txt");

        // Puts the rating back to 1000 and clears the upload status, so the guest's upload below
        // is awaited afresh.
        prefs.edit().putString("playerELO", "1000").putString("playerELOToday", "1000").putString("statusELO", "").apply();
        OnlineMyMultiActivity guest = game(true);
        // Same last trick seen from the guest's screen, so bob loses and drops 50 to 950.
        lastTrick(guest, 6, 70, 20, true);
        assertTrue(prefs.getBoolean("penaltyELO", false));
        assertEquals("950", prefs.getString("playerELO", ""));
        uploaded("[PLAYER]bob[ELO]950.txt");
    }

    // Waits for the game's upload to report success, then finds the rating in both folders
    private void uploaded(String entry) throws Exception {
        // The upload runs off the main thread; idling the main looper lets its result be handled,
        // for at most 500 rounds of 20 ms.
        for (int i = 0; i < 500 && !prefs.getString("statusELO", "").equals("SUCCESS"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("SUCCESS", prefs.getString("statusELO", ""));
        // One rating entry in the elo folder and the same entry in the folder for the current day.
        assertTrue(new File(ftp.root(), "elo/" + entry).exists());
        assertTrue(new File(ftp.root(), NetworkHandler.todayFolder() + "/" + entry).exists());
    }
}
