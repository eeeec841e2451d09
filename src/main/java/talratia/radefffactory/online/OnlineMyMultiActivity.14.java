package talratia.radefffactory.online;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Online two-player game screen. role, "host" or "guest", decides which row of views is the local
 * player's hand.
 */
public class OnlineMyMultiActivity extends AppCompatActivity {
    ImageView mya, myb, myc, myd, mye, myf;
    ImageView cpua, cpub, cpuc, cpud, cpue, cpuf;
    /**
     * The hundreds digit is the suit, 1 to 4, matching the 200/300/400 limits in cpuAnswer, and
     * the last two digits run 09 to 14. Slots 1 to 6 and 7 to 12 hold the two six-card hands.
     */
    Integer[] cards = new Integer[]{109, 110, 111, 112, 113, 114, 209, 210, 211, 212, 213, 214, 309, 310, 311, 312, 313, 314, 409, 410, 411, 412, 413, 414};
    int played = 0;
    /**
     * Trump suit, using the same 1 to 4 numbering as the hundreds digit of a card code.
     */
    int color = 0;
    String role = "";
    Button finishgame;


    /**
     * Narrows the opponent-hand views (cpua to cpuf, backed by cards[7] to cards[12]) to legal
     * replies: the led suit first, then the trump suit, then any card. The first pass only
     * disables, so a view disabled on entry stays disabled unless a later step enables it. Both
     * later steps apply only while finishgame is hidden.
     */
    private void cpuAnswer() {
        // played holds the led card's code and its hundreds digit picks the suit: 312 falls
        // between 300 and 400, so only opponent cards coded 301 to 399 stay enabled. A played
        // value of 0 lands in this first branch. Exactly 200, 300 or 400 matches no branch, and no
        // code in the deck is a multiple of 100.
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
        } else if (played > 200 & played < 300) {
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
        } else if (played > 300 & played < 400) {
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
        // Hidden views are disabled before the all-disabled test, so a hidden card of the led suit
        // does not count as a playable reply.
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
        // no card of the led suit: allow the trump suit
        if (!cpua.isEnabled() && !cpub.isEnabled() && !cpuc.isEnabled() && !cpud.isEnabled() && !cpue.isEnabled() && !cpuf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {
            if (color == 1) {
                // A slot holding 0 also passes the < 200 test, so the != 0 check keeps it from
                // being enabled. The other suits' ranges already exclude 0.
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
        // This second pass is needed because the trump step enables by card code alone and can
        // re-enable a hidden card.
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
        // neither led suit nor trump: any card may be played
        if (!cpua.isEnabled() && !cpub.isEnabled() && !cpuc.isEnabled() && !cpud.isEnabled() && !cpue.isEnabled() && !cpuf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {
            cpua.setEnabled(true);
            cpub.setEnabled(true);
            cpuc.setEnabled(true);
            cpud.setEnabled(true);
            cpue.setEnabled(true);
            cpuf.setEnabled(true);
        }
    }

    /**
     * Dims only the local player's hand: the host's is my*, the guest's is cpu*. A black overlay
     * with alpha 100 of 255 shades disabled cards, and alpha 0 removes it.
     */
    public void disabledCards() {
        if (finishgame.getVisibility() == View.INVISIBLE) {
            if (role.equals("host")) {
                if (mya.isEnabled())
                    mya.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    mya.setColorFilter(Color.argb(100, 0, 0, 0));

                if (myb.isEnabled())
                    myb.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    myb.setColorFilter(Color.argb(100, 0, 0, 0));

                if (myc.isEnabled())
                    myc.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    myc.setColorFilter(Color.argb(100, 0, 0, 0));

                if (myd.isEnabled())
                    myd.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    myd.setColorFilter(Color.argb(100, 0, 0, 0));

                if (mye.isEnabled())
                    mye.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    mye.setColorFilter(Color.argb(100, 0, 0, 0));

                if (myf.isEnabled())
                    myf.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    myf.setColorFilter(Color.argb(100, 0, 0, 0));
            }
            if (role.equals("guest")) {
                if (cpua.isEnabled())
                    cpua.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    cpua.setColorFilter(Color.argb(100, 0, 0, 0));

                if (cpub.isEnabled())
                    cpub.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    cpub.setColorFilter(Color.argb(100, 0, 0, 0));

                if (cpuc.isEnabled())
                    cpuc.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    cpuc.setColorFilter(Color.argb(100, 0, 0, 0));

                if (cpud.isEnabled())
                    cpud.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    cpud.setColorFilter(Color.argb(100, 0, 0, 0));

                if (cpue.isEnabled())
                    cpue.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    cpue.setColorFilter(Color.argb(100, 0, 0, 0));

                if (cpuf.isEnabled())
                    cpuf.setColorFilter(Color.argb(0, 0, 0, 0));
                else
                    cpuf.setColorFilter(Color.argb(100, 0, 0, 0));
            }
        } else {

            // Once finishgame is visible, both hands lose their shading whatever the role.
            mya.setColorFilter(Color.argb(0, 0, 0, 0));
            myb.setColorFilter(Color.argb(0, 0, 0, 0));
            myc.setColorFilter(Color.argb(0, 0, 0, 0));
            myd.setColorFilter(Color.argb(0, 0, 0, 0));
            mye.setColorFilter(Color.argb(0, 0, 0, 0));
            myf.setColorFilter(Color.argb(0, 0, 0, 0));

            cpua.setColorFilter(Color.argb(0, 0, 0, 0));
            cpub.setColorFilter(Color.argb(0, 0, 0, 0));
            cpuc.setColorFilter(Color.argb(0, 0, 0, 0));
            cpud.setColorFilter(Color.argb(0, 0, 0, 0));
            cpue.setColorFilter(Color.argb(0, 0, 0, 0));
            cpuf.setColorFilter(Color.argb(0, 0, 0, 0));
        }
    }

    /**
     * Reorders slots 1 to 6 in place. Each code becomes a key through getSortIndex, the keys are
     * sorted ascending and mapped back through getSortCard, so the order follows those keys, not
     * the raw codes. Exactly six entries are expected, since the loop reads c.get(0) to c.get(5).
     */
    public void sorting() {
        // subList(1, 7) covers indices 1 to 6. Copying into an ArrayList detaches it from the
        // array the loop below overwrites.
        List<Integer> d = new ArrayList<>(Arrays.asList(cards).subList(1, 6 + 1));
        List<Integer> c = new ArrayList<>();
        for (int i = 0; i < d.size(); i++)
            c.add(getSortIndex(d.get(i)));
        Collections.sort(c);
        for (int i = 0; i < 6; i++) {
            cards[i + 1] = getSortCard(c.get(i));
        }
    }

    public void sortingCpu() {
        // subList(7, 13) covers indices 7 to 12, the second hand.
        List<Integer> d = new ArrayList<>(Arrays.asList(cards).subList(6 + 1, 6 * 2 + 1));
        List<Integer> c = new ArrayList<>();
        for (int i = 0; i < d.size(); i++)
            c.add(getSortIndex(d.get(i)));
        Collections.sort(c);
        for (int i = 0; i < 6; i++) {
            cards[i + 7] = getSortCard(c.get(i));
        }
    }

    /**
     * Both hands are sorted before the assign calls, so those calls see the reordered slots. The
     * role selects which pair of assign methods runs.
     */
    private void drawncard() {
        sorting();
        sortingCpu();
        if (role.equals("host")) {
            assign();
            assignCpuMulti();
        } else {
            assignMulti();
            assignCpu();
        }
        // All twelve card views are shown after assignment, for either role.
        mya.setVisibility(View.VISIBLE);
        myb.setVisibility(View.VISIBLE);
        myc.setVisibility(View.VISIBLE);
        myd.setVisibility(View.VISIBLE);
        mye.setVisibility(View.VISIBLE);
        myf.setVisibility(View.VISIBLE);

        cpua.setVisibility(View.VISIBLE);
        cpub.setVisibility(View.VISIBLE);
        cpuc.setVisibility(View.VISIBLE);
        cpud.setVisibility(View.VISIBLE);
        cpue.setVisibility(View.VISIBLE);
        cpuf.setVisibility(View.VISIBLE);
    }
}
