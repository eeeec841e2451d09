package talratia.radefffactory.online;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;

public class OnlineMyMultiActivity extends AppCompatActivity {
    ImageView cpua, cpub, cpuc, cpud, cpue, cpuf;
    Button finishgame;
    /**
     * Each card is encoded as suit times 100 plus rank, so 213 is suit 2, rank 13. Suits run 1 to
     * 4 and ranks 9 to 14. Slots 7 to 12 are the CPU hand shown by cpua to cpuf, in that order.
     */
    Integer[] cards = {109, 110, 111, 112, 113, 114, 209, 210, 211, 212, 213,
            214, 309, 310, 311, 312, 313, 314, 409, 410, 411, 412, 413, 414};
    /**
     * The card being answered, in the same encoding; its hundreds digit picks the suit branch
     * below.
     */
    int played = 0;
    /**
     * The trump suit, 1 to 4, matching the hundreds digit of the card values.
     */
    int color = 0;

    // Enables only the CPU cards that may answer the played card: a higher card of the same suit,
    // then any card of the same suit, then a higher trump, then any trump, then any card.
    // Invisible cards stay disabled.
    private void cpuAnswerHigher() {
        // The first step only ever disables. A card that was already disabled when the method was
        // called stays disabled. Suit 1 is any value below 200, so an empty slot of 0 also falls
        // in it when played is below 200.
        if (played < 200) {
            if (cards[7] > 200 || !isHigherCard(cards[7], played))
                cpua.setEnabled(false);
            if (cards[8] > 200 || !isHigherCard(cards[8], played))
                cpub.setEnabled(false);
            if (cards[9] > 200 || !isHigherCard(cards[9], played))
                cpuc.setEnabled(false);
            if (cards[10] > 200 || !isHigherCard(cards[10], played))
                cpud.setEnabled(false);
            if (cards[11] > 200 || !isHigherCard(cards[11], played))
                cpue.setEnabled(false);
            if (cards[12] > 200 || !isHigherCard(cards[12], played))
                cpuf.setEnabled(false);
        } else if (played > 200 && played < 300) {
            if (cards[7] < 200 || cards[7] > 300 || !isHigherCard(cards[7], played))
                cpua.setEnabled(false);
            if (cards[8] < 200 || cards[8] > 300 || !isHigherCard(cards[8], played))
                cpub.setEnabled(false);
            if (cards[9] < 200 || cards[9] > 300 || !isHigherCard(cards[9], played))
                cpuc.setEnabled(false);
            if (cards[10] < 200 || cards[10] > 300 || !isHigherCard(cards[10], played))
                cpud.setEnabled(false);
            if (cards[11] < 200 || cards[11] > 300 || !isHigherCard(cards[11], played))
                cpue.setEnabled(false);
            if (cards[12] < 200 || cards[12] > 300 || !isHigherCard(cards[12], played))
                cpuf.setEnabled(false);
        } else if (played > 300 && played < 400) {
            if (cards[7] < 300 || cards[7] > 400 || !isHigherCard(cards[7], played))
                cpua.setEnabled(false);
            if (cards[8] < 300 || cards[8] > 400 || !isHigherCard(cards[8], played))
                cpub.setEnabled(false);
            if (cards[9] < 300 || cards[9] > 400 || !isHigherCard(cards[9], played))
                cpuc.setEnabled(false);
            if (cards[10] < 300 || cards[10] > 400 || !isHigherCard(cards[10], played))
                cpud.setEnabled(false);
            if (cards[11] < 300 || cards[11] > 400 || !isHigherCard(cards[11], played))
                cpue.setEnabled(false);
            if (cards[12] < 300 || cards[12] > 400 || !isHigherCard(cards[12], played))
                cpuf.setEnabled(false);
        } else if (played > 400) {
            if (cards[7] < 400 || !isHigherCard(cards[7], played))
                cpua.setEnabled(false);
            if (cards[8] < 400 || !isHigherCard(cards[8], played))
                cpub.setEnabled(false);
            if (cards[9] < 400 || !isHigherCard(cards[9], played))
                cpuc.setEnabled(false);
            if (cards[10] < 400 || !isHigherCard(cards[10], played))
                cpud.setEnabled(false);
            if (cards[11] < 400 || !isHigherCard(cards[11], played))
                cpue.setEnabled(false);
            if (cards[12] < 400 || !isHigherCard(cards[12], played))
                cpuf.setEnabled(false);
        }
        // Hidden cards must be disabled before the all-disabled test that follows. Otherwise a
        // hidden card left enabled would make that test fail and skip the fallback, leaving only
        // an unplayable card to choose.
        if (cpua.getVisibility() == View.INVISIBLE)
            cpua.setEnabled(false);
        if (cpub.getVisibility() == View.INVISIBLE)
            cpub.setEnabled(false);
        if (cpuc.getVisibility() == View.INVISIBLE)
            cpuc.setEnabled(false);
        if (cpud.getVisibility() == View.INVISIBLE)
            cpud.setEnabled(false);
        if (cpue.getVisibility() == View.INVISIBLE)
            cpue.setEnabled(false);
        if (cpuf.getVisibility() == View.INVISIBLE)
            cpuf.setEnabled(false);

        // Each fallback runs only when the step before left all six cards disabled. It also needs
        // finishgame to be hidden, so once it is shown nothing gets re-enabled and every card may
        // stay disabled.
        if (!cpua.isEnabled() && !cpub.isEnabled() && !cpuc.isEnabled() && !cpud.isEnabled()
                && !cpue.isEnabled() && !cpuf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {
            // Everything is re-enabled first so that this step no longer depends on the caller's
            // enabled state. The suit filter below then disables every card that is not of the led
            // suit.
            cpua.setEnabled(true);
            cpub.setEnabled(true);
            cpuc.setEnabled(true);
            cpud.setEnabled(true);
            cpue.setEnabled(true);
            cpuf.setEnabled(true);
            if (played < 200) {
                if (cards[7] > 200)
                    cpua.setEnabled(false);
                if (cards[8] > 200)
                    cpub.setEnabled(false);
                if (cards[9] > 200)
                    cpuc.setEnabled(false);
                if (cards[10] > 200)
                    cpud.setEnabled(false);
                if (cards[11] > 200)
                    cpue.setEnabled(false);
                if (cards[12] > 200)
                    cpuf.setEnabled(false);
            } else if (played > 200 && played < 300) {
                if (cards[7] < 200 || cards[7] > 300)
                    cpua.setEnabled(false);
                if (cards[8] < 200 || cards[8] > 300)
                    cpub.setEnabled(false);
                if (cards[9] < 200 || cards[9] > 300)
                    cpuc.setEnabled(false);
                if (cards[10] < 200 || cards[10] > 300)
                    cpud.setEnabled(false);
                if (cards[11] < 200 || cards[11] > 300)
                    cpue.setEnabled(false);
                if (cards[12] < 200 || cards[12] > 300)
                    cpuf.setEnabled(false);
            } else if (played > 300 && played < 400) {
                if (cards[7] < 300 || cards[7] > 400)
                    cpua.setEnabled(false);
                if (cards[8] < 300 || cards[8] > 400)
                    cpub.setEnabled(false);
                if (cards[9] < 300 || cards[9] > 400)
                    cpuc.setEnabled(false);
                if (cards[10] < 300 || cards[10] > 400)
                    cpud.setEnabled(false);
                if (cards[11] < 300 || cards[11] > 400)
                    cpue.setEnabled(false);
                if (cards[12] < 300 || cards[12] > 400)
                    cpuf.setEnabled(false);
            } else if (played > 400) {
                if (cards[7] < 400)
                    cpua.setEnabled(false);
                if (cards[8] < 400)
                    cpub.setEnabled(false);
                if (cards[9] < 400)
                    cpuc.setEnabled(false);
                if (cards[10] < 400)
                    cpud.setEnabled(false);
                if (cards[11] < 400)
                    cpue.setEnabled(false);
                if (cards[12] < 400)
                    cpuf.setEnabled(false);
            }
        }
        // This sweep is needed again because the line above re-enabled all six cards, hidden ones
        // included.
        if (cpua.getVisibility() == View.INVISIBLE)
            cpua.setEnabled(false);
        if (cpub.getVisibility() == View.INVISIBLE)
            cpub.setEnabled(false);
        if (cpuc.getVisibility() == View.INVISIBLE)
            cpuc.setEnabled(false);
        if (cpud.getVisibility() == View.INVISIBLE)
            cpud.setEnabled(false);
        if (cpue.getVisibility() == View.INVISIBLE)
            cpue.setEnabled(false);
        if (cpuf.getVisibility() == View.INVISIBLE)
            cpuf.setEnabled(false);

        // If no card of the led suit is left, the choice narrows to trumps that pass isHigherCard
        // against the played card. Unlike the earlier steps, this one enables cards rather than
        // disabling them. It starts from the all-disabled state the test guarantees.
        if (!cpua.isEnabled() && !cpub.isEnabled() && !cpuc.isEnabled() && !cpud.isEnabled()
                && !cpue.isEnabled() && !cpuf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {
            if (color == 1) {
                // A value of 0 would pass the below-200 test for suit 1, so the != 0 check keeps
                // empty slots out. Suits 2 to 4 need no such check because their lower bounds
                // already exclude 0.
                if (cards[7] < 200 && cards[7] != 0 && isHigherCard(cards[7], played))
                    cpua.setEnabled(true);
                if (cards[8] < 200 && cards[8] != 0 && isHigherCard(cards[8], played))
                    cpub.setEnabled(true);
                if (cards[9] < 200 && cards[9] != 0 && isHigherCard(cards[9], played))
                    cpuc.setEnabled(true);
                if (cards[10] < 200 && cards[10] != 0 && isHigherCard(cards[10], played))
                    cpud.setEnabled(true);
                if (cards[11] < 200 && cards[11] != 0 && isHigherCard(cards[11], played))
                    cpue.setEnabled(true);
                if (cards[12] < 200 && cards[12] != 0 && isHigherCard(cards[12], played))
                    cpuf.setEnabled(true);
            } else if (color == 2) {
                if (cards[7] > 200 && cards[7] < 300 && isHigherCard(cards[7], played))
                    cpua.setEnabled(true);
                if (cards[8] > 200 && cards[8] < 300 && isHigherCard(cards[8], played))
                    cpub.setEnabled(true);
                if (cards[9] > 200 && cards[9] < 300 && isHigherCard(cards[9], played))
                    cpuc.setEnabled(true);
                if (cards[10] > 200 && cards[10] < 300 && isHigherCard(cards[10], played))
                    cpud.setEnabled(true);
                if (cards[11] > 200 && cards[11] < 300 && isHigherCard(cards[11], played))
                    cpue.setEnabled(true);
                if (cards[12] > 200 && cards[12] < 300 && isHigherCard(cards[12], played))
                    cpuf.setEnabled(true);
            } else if (color == 3) {
                if (cards[7] > 300 && cards[7] < 400 && isHigherCard(cards[7], played))
                    cpua.setEnabled(true);
                if (cards[8] > 300 && cards[8] < 400 && isHigherCard(cards[8], played))
                    cpub.setEnabled(true);
                if (cards[9] > 300 && cards[9] < 400 && isHigherCard(cards[9], played))
                    cpuc.setEnabled(true);
                if (cards[10] > 300 && cards[10] < 400 && isHigherCard(cards[10], played))
                    cpud.setEnabled(true);
                if (cards[11] > 300 && cards[11] < 400 && isHigherCard(cards[11], played))
                    cpue.setEnabled(true);
                if (cards[12] > 300 && cards[12] < 400 && isHigherCard(cards[12], played))
                    cpuf.setEnabled(true);
            } else if (color == 4) {
                if (cards[7] > 400 && isHigherCard(cards[7], played))
                    cpua.setEnabled(true);
                if (cards[8] > 400 && isHigherCard(cards[8], played))
                    cpub.setEnabled(true);
                if (cards[9] > 400 && isHigherCard(cards[9], played))
                    cpuc.setEnabled(true);
                if (cards[10] > 400 && isHigherCard(cards[10], played))
                    cpud.setEnabled(true);
                if (cards[11] > 400 && isHigherCard(cards[11], played))
                    cpue.setEnabled(true);
                if (cards[12] > 400 && isHigherCard(cards[12], played))
                    cpuf.setEnabled(true);
            }
        }
        // The trump step can enable a card whose slot is hidden. This sweep stops such a card from
        // counting as a legal answer in the next all-disabled test.
        if (cpua.getVisibility() == View.INVISIBLE)
            cpua.setEnabled(false);
        if (cpub.getVisibility() == View.INVISIBLE)
            cpub.setEnabled(false);
        if (cpuc.getVisibility() == View.INVISIBLE)
            cpuc.setEnabled(false);
        if (cpud.getVisibility() == View.INVISIBLE)
            cpud.setEnabled(false);
        if (cpue.getVisibility() == View.INVISIBLE)
            cpue.setEnabled(false);
        if (cpuf.getVisibility() == View.INVISIBLE)
            cpuf.setEnabled(false);

        // If no trump passes isHigherCard, any trump is allowed. For example, with trump suit 3
        // and hand values 112, 309 and 410, only 309 is enabled.
        if (!cpua.isEnabled() && !cpub.isEnabled() && !cpuc.isEnabled() && !cpud.isEnabled()
                && !cpue.isEnabled() && !cpuf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {
            if (color == 1) {
                if (cards[7] < 200 && cards[7] != 0)
                    cpua.setEnabled(true);
                if (cards[8] < 200 && cards[8] != 0)
                    cpub.setEnabled(true);
                if (cards[9] < 200 && cards[9] != 0)
                    cpuc.setEnabled(true);
                if (cards[10] < 200 && cards[10] != 0)
                    cpud.setEnabled(true);
                if (cards[11] < 200 && cards[11] != 0)
                    cpue.setEnabled(true);
                if (cards[12] < 200 && cards[12] != 0)
                    cpuf.setEnabled(true);
            } else if (color == 2) {
                if (cards[7] > 200 && cards[7] < 300)
                    cpua.setEnabled(true);
                if (cards[8] > 200 && cards[8] < 300)
                    cpub.setEnabled(true);
                if (cards[9] > 200 && cards[9] < 300)
                    cpuc.setEnabled(true);
                if (cards[10] > 200 && cards[10] < 300)
                    cpud.setEnabled(true);
                if (cards[11] > 200 && cards[11] < 300)
                    cpue.setEnabled(true);
                if (cards[12] > 200 && cards[12] < 300)
                    cpuf.setEnabled(true);
            } else if (color == 3) {
                if (cards[7] > 300 && cards[7] < 400)
                    cpua.setEnabled(true);
                if (cards[8] > 300 && cards[8] < 400)
                    cpub.setEnabled(true);
                if (cards[9] > 300 && cards[9] < 400)
                    cpuc.setEnabled(true);
                if (cards[10] > 300 && cards[10] < 400)
                    cpud.setEnabled(true);
                if (cards[11] > 300 && cards[11] < 400)
                    cpue.setEnabled(true);
                if (cards[12] > 300 && cards[12] < 400)
                    cpuf.setEnabled(true);
            } else if (color == 4) {
                if (cards[7] > 400)
                    cpua.setEnabled(true);
                if (cards[8] > 400)
                    cpub.setEnabled(true);
                if (cards[9] > 400)
                    cpuc.setEnabled(true);
                if (cards[10] > 400)
                    cpud.setEnabled(true);
                if (cards[11] > 400)
                    cpue.setEnabled(true);
                if (cards[12] > 400)
                    cpuf.setEnabled(true);
            }
        }
        // This sweep repeats for the same reason as the one after the trump step, before the last
        // fallback is tested.
        if (cpua.getVisibility() == View.INVISIBLE)
            cpua.setEnabled(false);
        if (cpub.getVisibility() == View.INVISIBLE)
            cpub.setEnabled(false);
        if (cpuc.getVisibility() == View.INVISIBLE)
            cpuc.setEnabled(false);
        if (cpud.getVisibility() == View.INVISIBLE)
            cpud.setEnabled(false);
        if (cpue.getVisibility() == View.INVISIBLE)
            cpue.setEnabled(false);
        if (cpuf.getVisibility() == View.INVISIBLE)
            cpuf.setEnabled(false);

        // This is the last resort: with no card of the led suit and no trump, every card is
        // enabled. The sweep above has already run, so a hidden card is enabled here too. The
        // finishgame test still applies, so this step is skipped while finishgame is visible.
        if (!cpua.isEnabled() && !cpub.isEnabled() && !cpuc.isEnabled() && !cpud.isEnabled()
                && !cpue.isEnabled() && !cpuf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {
            cpua.setEnabled(true);
            cpub.setEnabled(true);
            cpuc.setEnabled(true);
            cpud.setEnabled(true);
            cpue.setEnabled(true);
            cpuf.setEnabled(true);
        }
    }
}
