package talratia.radefffactory.online;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity holding the player's six card views; this method ties mya..myf to cards[1]..cards[6]
 * and never reads cards[0].
 */
public class OnlineMyMultiActivity extends AppCompatActivity {
    Button finishgame;
    ImageView mya,myb,myc,myd,mye,myf;

    /**
     * Each value is a suit band in the hundreds (1xx to 4xx) plus a rank from 9 to 14. The method
     * tests suits only by range, so no valid value equals 200, 300 or 400, and a new card code
     * must stay inside its band.
     */
    Integer cards[] = {109, 110, 111, 112, 113, 114, 209, 210, 211, 212, 213, 214, 309, 310, 311, 312, 313, 314, 409, 410, 411, 412, 413, 414};

    /**
     * The opponent's card, using the same encoding. 0 falls in the below-200 branches, so it is
     * treated like a first-band card.
     */
    int cpuplayed = 0;

    /**
     * The trump band, 1 to 4, matching the ranges tested below. Any other value, including the
     * default 0, skips both trump steps, so the answer falls through to the last step.
     */
    int color = 0;

    /*
     * Decides which of the player's card views can be tapped when answering the opponent's played card:
     * first a higher card of the same suit, then any card of that suit, then a higher trump, then any trump,
     * and finally any card.
     */
    public void myAnswerHigher() {

        // Step 1 only disables views and never enables one, so a view that was already disabled
        // before the call stays disabled here. The view states on entry therefore count.
        if (cpuplayed < 200) {


            // For a first-band lead, a card above 200 is another suit, so it is disabled even if
            // isHigherCard would accept it.
            if (cards[1] > 200 || !isHigherCard(cards[1], cpuplayed)) {
                mya.setEnabled(false);
            }
            if (cards[2] > 200 || !isHigherCard(cards[2], cpuplayed)) {
                myb.setEnabled(false);
            }
            if (cards[3] > 200 || !isHigherCard(cards[3], cpuplayed)) {
                myc.setEnabled(false);
            }
            if (cards[4] > 200 || !isHigherCard(cards[4], cpuplayed)) {
                myd.setEnabled(false);
            }
            if (cards[5] > 200 || !isHigherCard(cards[5], cpuplayed)) {
                mye.setEnabled(false);
            }
            if (cards[6] > 200 || !isHigherCard(cards[6], cpuplayed)) {
                myf.setEnabled(false);
            }

        } else if (cpuplayed > 200 && cpuplayed < 300) {

            // Both bounds are needed in the middle bands. For example, with cpuplayed 212, both
            // 109 and 312 must be excluded.
            if (cards[1] < 200 || cards[1] > 300 || !isHigherCard(cards[1], cpuplayed)) {
                mya.setEnabled(false);
            }
            if (cards[2] < 200 || cards[2] > 300 || !isHigherCard(cards[2], cpuplayed)) {
                myb.setEnabled(false);
            }
            if (cards[3] < 200 || cards[3] > 300 || !isHigherCard(cards[3], cpuplayed)) {
                myc.setEnabled(false);
            }
            if (cards[4] < 200 || cards[4] > 300 || !isHigherCard(cards[4], cpuplayed)) {
                myd.setEnabled(false);
            }
            if (cards[5] < 200 || cards[5] > 300 || !isHigherCard(cards[5], cpuplayed)) {
                mye.setEnabled(false);
            }
            if (cards[6] < 200 || cards[6] > 300 || !isHigherCard(cards[6], cpuplayed)) {
                myf.setEnabled(false);
            }

        } else if (cpuplayed > 300 && cpuplayed < 400) {

            if (cards[1] < 300 || cards[1] > 400 || !isHigherCard(cards[1], cpuplayed)) {
                mya.setEnabled(false);
            }
            if (cards[2] < 300 || cards[2] > 400 || !isHigherCard(cards[2], cpuplayed)) {
                myb.setEnabled(false);
            }
            if (cards[3] < 300 || cards[3] > 400 || !isHigherCard(cards[3], cpuplayed)) {
                myc.setEnabled(false);
            }
            if (cards[4] < 300 || cards[4] > 400 || !isHigherCard(cards[4], cpuplayed)) {
                myd.setEnabled(false);
            }
            if (cards[5] < 300 || cards[5] > 400 || !isHigherCard(cards[5], cpuplayed)) {
                mye.setEnabled(false);
            }
            if (cards[6] < 300 || cards[6] > 400 || !isHigherCard(cards[6], cpuplayed)) {
                myf.setEnabled(false);
            }


        } else if (cpuplayed > 400) {

            if (cards[1] < 400 || !isHigherCard(cards[1], cpuplayed)) {
                mya.setEnabled(false);
            }
            if (cards[2] < 400 || !isHigherCard(cards[2], cpuplayed)) {
                myb.setEnabled(false);
            }
            if (cards[3] < 400 || !isHigherCard(cards[3], cpuplayed)) {
                myc.setEnabled(false);
            }
            if (cards[4] < 400 || !isHigherCard(cards[4], cpuplayed)) {
                myd.setEnabled(false);
            }
            if (cards[5] < 400 || !isHigherCard(cards[5], cpuplayed)) {
                mye.setEnabled(false);
            }
            if (cards[6] < 400 || !isHigherCard(cards[6], cpuplayed)) {
                myf.setEnabled(false);
            }


        }

        // A hidden view is a slot with no card to play. It is disabled after every step so the
        // all-disabled test that follows counts only cards still in hand.
        if (mya.getVisibility() == View.INVISIBLE) {
            mya.setEnabled(false);
        }
        if (myb.getVisibility() == View.INVISIBLE) {
            myb.setEnabled(false);
        }
        if (myc.getVisibility() == View.INVISIBLE) {
            myc.setEnabled(false);
        }
        if (myd.getVisibility() == View.INVISIBLE) {
            myd.setEnabled(false);
        }
        if (mye.getVisibility() == View.INVISIBLE) {
            mye.setEnabled(false);
        }
        if (myf.getVisibility() == View.INVISIBLE) {
            myf.setEnabled(false);
        }


        // Step 2: no higher card of the led suit, so allow any card of that suit. The views are
        // enabled first because step 1 left them disabled, and this step can only narrow the set.
        if (!mya.isEnabled() && !myb.isEnabled() && !myc.isEnabled() &&
                !myd.isEnabled() && !mye.isEnabled() && !myf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {
            mya.setEnabled(true);
            myb.setEnabled(true);
            myc.setEnabled(true);
            myd.setEnabled(true);
            mye.setEnabled(true);
            myf.setEnabled(true);

            // The same band tests as step 1, without the rank comparison.
            if (cpuplayed < 200) {

                if (cards[1] > 200) {
                    mya.setEnabled(false);
                }
                if (cards[2] > 200) {
                    myb.setEnabled(false);
                }
                if (cards[3] > 200) {
                    myc.setEnabled(false);
                }
                if (cards[4] > 200) {
                    myd.setEnabled(false);
                }
                if (cards[5] > 200) {
                    mye.setEnabled(false);
                }
                if (cards[6] > 200) {
                    myf.setEnabled(false);
                }
            } else if (cpuplayed > 200 && cpuplayed < 300) {

                if (cards[1] < 200 || cards[1] > 300) {
                    mya.setEnabled(false);
                }
                if (cards[2] < 200 || cards[2] > 300) {
                    myb.setEnabled(false);
                }
                if (cards[3] < 200 || cards[3] > 300) {
                    myc.setEnabled(false);
                }
                if (cards[4] < 200 || cards[4] > 300) {
                    myd.setEnabled(false);
                }
                if (cards[5] < 200 || cards[5] > 300) {
                    mye.setEnabled(false);
                }
                if (cards[6] < 200 || cards[6] > 300) {
                    myf.setEnabled(false);
                }
            } else if (cpuplayed > 300 && cpuplayed < 400) {

                if (cards[1] < 300 || cards[1] > 400) {
                    mya.setEnabled(false);
                }
                if (cards[2] < 300 || cards[2] > 400) {
                    myb.setEnabled(false);
                }
                if (cards[3] < 300 || cards[3] > 400) {
                    myc.setEnabled(false);
                }
                if (cards[4] < 300 || cards[4] > 400) {
                    myd.setEnabled(false);
                }
                if (cards[5] < 300 || cards[5] > 400) {
                    mye.setEnabled(false);
                }
                if (cards[6] < 300 || cards[6] > 400) {
                    myf.setEnabled(false);
                }


            } else if (cpuplayed > 400) {

                if (cards[1] < 400) {
                    mya.setEnabled(false);
                }
                if (cards[2] < 400) {
                    myb.setEnabled(false);
                }
                if (cards[3] < 400) {
                    myc.setEnabled(false);
                }
                if (cards[4] < 400) {
                    myd.setEnabled(false);
                }
                if (cards[5] < 400) {
                    mye.setEnabled(false);
                }
                if (cards[6] < 400) {
                    myf.setEnabled(false);
                }


            }


        }


        if (mya.getVisibility() == View.INVISIBLE) {
            mya.setEnabled(false);
        }
        if (myb.getVisibility() == View.INVISIBLE) {
            myb.setEnabled(false);
        }
        if (myc.getVisibility() == View.INVISIBLE) {
            myc.setEnabled(false);
        }
        if (myd.getVisibility() == View.INVISIBLE) {
            myd.setEnabled(false);
        }
        if (mye.getVisibility() == View.INVISIBLE) {
            mye.setEnabled(false);
        }
        if (myf.getVisibility() == View.INVISIBLE) {
            myf.setEnabled(false);
        }


        // Step 3: the player holds nothing of the led suit. Unlike step 2, this step starts from
        // all disabled and enables only higher cards of the trump band.
        if (!mya.isEnabled() && !myb.isEnabled() && !myc.isEnabled() &&
                !myd.isEnabled() && !mye.isEnabled() && !myf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {

            // color selects the trump band. When the trump suit is the led suit, steps 1 and 2
            // have already found no cards of that band, so this step enables nothing.
            if (color == 1) {

                // The != 0 guard is only needed in the first band, because 0 is below 200 and
                // would otherwise pass as a first-band card. The other bands' lower bounds already
                // exclude it.
                if (cards[1] < 200 && cards[1] != 0 && isHigherCard(cards[1], cpuplayed)) {
                    mya.setEnabled(true);
                }
                if (cards[2] < 200 && cards[2] != 0 && isHigherCard(cards[2], cpuplayed)) {
                    myb.setEnabled(true);
                }
                if (cards[3] < 200 && cards[3] != 0 && isHigherCard(cards[3], cpuplayed)) {
                    myc.setEnabled(true);
                }
                if (cards[4] < 200 && cards[4] != 0 && isHigherCard(cards[4], cpuplayed)) {
                    myd.setEnabled(true);
                }
                if (cards[5] < 200 && cards[5] != 0 && isHigherCard(cards[5], cpuplayed)) {
                    mye.setEnabled(true);
                }
                if (cards[6] < 200 && cards[6] != 0 && isHigherCard(cards[6], cpuplayed)) {
                    myf.setEnabled(true);
                }

            } else if (color == 2) {

                if (cards[1] > 200 && cards[1] < 300 && isHigherCard(cards[1], cpuplayed)) {
                    mya.setEnabled(true);
                }
                if (cards[2] > 200 && cards[2] < 300 && isHigherCard(cards[2], cpuplayed)) {
                    myb.setEnabled(true);
                }
                if (cards[3] > 200 && cards[3] < 300 && isHigherCard(cards[3], cpuplayed)) {
                    myc.setEnabled(true);
                }
                if (cards[4] > 200 && cards[4] < 300 && isHigherCard(cards[4], cpuplayed)) {
                    myd.setEnabled(true);
                }
                if (cards[5] > 200 && cards[5] < 300 && isHigherCard(cards[5], cpuplayed)) {
                    mye.setEnabled(true);
                }
                if (cards[6] > 200 && cards[6] < 300 && isHigherCard(cards[6], cpuplayed)) {
                    myf.setEnabled(true);
                }

            } else if (color == 3) {

                if (cards[1] > 300 && cards[1] < 400 && isHigherCard(cards[1], cpuplayed)) {
                    mya.setEnabled(true);
                }
                if (cards[2] > 300 && cards[2] < 400 && isHigherCard(cards[2], cpuplayed)) {
                    myb.setEnabled(true);
                }
                if (cards[3] > 300 && cards[3] < 400 && isHigherCard(cards[3], cpuplayed)) {
                    myc.setEnabled(true);
                }
                if (cards[4] > 300 && cards[4] < 400 && isHigherCard(cards[4], cpuplayed)) {
                    myd.setEnabled(true);
                }
                if (cards[5] > 300 && cards[5] < 400 && isHigherCard(cards[5], cpuplayed)) {
                    mye.setEnabled(true);
                }
                if (cards[6] > 300 && cards[6] < 400 && isHigherCard(cards[6], cpuplayed)) {
                    myf.setEnabled(true);
                }

            } else if (color == 4) {

                if (cards[1] > 400 && isHigherCard(cards[1], cpuplayed)) {
                    mya.setEnabled(true);
                }
                if (cards[2] > 400 && isHigherCard(cards[2], cpuplayed)) {
                    myb.setEnabled(true);
                }
                if (cards[3] > 400 && isHigherCard(cards[3], cpuplayed)) {
                    myc.setEnabled(true);
                }
                if (cards[4] > 400 && isHigherCard(cards[4], cpuplayed)) {
                    myd.setEnabled(true);
                }
                if (cards[5] > 400 && isHigherCard(cards[5], cpuplayed)) {
                    mye.setEnabled(true);
                }
                if (cards[6] > 400 && isHigherCard(cards[6], cpuplayed)) {
                    myf.setEnabled(true);
                }

            }

        }


        if (mya.getVisibility() == View.INVISIBLE) {
            mya.setEnabled(false);
        }
        if (myb.getVisibility() == View.INVISIBLE) {
            myb.setEnabled(false);
        }
        if (myc.getVisibility() == View.INVISIBLE) {
            myc.setEnabled(false);
        }
        if (myd.getVisibility() == View.INVISIBLE) {
            myd.setEnabled(false);
        }
        if (mye.getVisibility() == View.INVISIBLE) {
            mye.setEnabled(false);
        }
        if (myf.getVisibility() == View.INVISIBLE) {
            myf.setEnabled(false);
        }


        // Step 4: no higher trump, so allow any trump card.
        if (!mya.isEnabled() && !myb.isEnabled() && !myc.isEnabled() &&
                !myd.isEnabled() && !mye.isEnabled() && !myf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {

            if (color == 1) {

                // The same zero guard as in step 3. It keeps an empty value from being offered as
                // a first-band trump.
                if (cards[1] < 200 && cards[1] != 0) {
                    mya.setEnabled(true);
                }
                if (cards[2] < 200 && cards[2] != 0) {
                    myb.setEnabled(true);
                }
                if (cards[3] < 200 && cards[3] != 0) {
                    myc.setEnabled(true);
                }
                if (cards[4] < 200 && cards[4] != 0) {
                    myd.setEnabled(true);
                }
                if (cards[5] < 200 && cards[5] != 0) {
                    mye.setEnabled(true);
                }
                if (cards[6] < 200 && cards[6] != 0) {
                    myf.setEnabled(true);
                }

            } else if (color == 2) {

                if (cards[1] > 200 && cards[1] < 300) {
                    mya.setEnabled(true);
                }
                if (cards[2] > 200 && cards[2] < 300) {
                    myb.setEnabled(true);
                }
                if (cards[3] > 200 && cards[3] < 300) {
                    myc.setEnabled(true);
                }
                if (cards[4] > 200 && cards[4] < 300) {
                    myd.setEnabled(true);
                }
                if (cards[5] > 200 && cards[5] < 300) {
                    mye.setEnabled(true);
                }
                if (cards[6] > 200 && cards[6] < 300) {
                    myf.setEnabled(true);
                }

            } else if (color == 3) {

                if (cards[1] > 300 && cards[1] < 400) {
                    mya.setEnabled(true);
                }
                if (cards[2] > 300 && cards[2] < 400) {
                    myb.setEnabled(true);
                }
                if (cards[3] > 300 && cards[3] < 400) {
                    myc.setEnabled(true);
                }
                if (cards[4] > 300 && cards[4] < 400) {
                    myd.setEnabled(true);
                }
                if (cards[5] > 300 && cards[5] < 400) {
                    mye.setEnabled(true);
                }
                if (cards[6] > 300 && cards[6] < 400) {
                    myf.setEnabled(true);
                }

            } else if (color == 4) {

                if (cards[1] > 400) {
                    mya.setEnabled(true);
                }
                if (cards[2] > 400) {
                    myb.setEnabled(true);
                }
                if (cards[3] > 400) {
                    myc.setEnabled(true);
                }
                if (cards[4] > 400) {
                    myd.setEnabled(true);
                }
                if (cards[5] > 400) {
                    mye.setEnabled(true);
                }
                if (cards[6] > 400) {
                    myf.setEnabled(true);
                }

            }

        }


        // Hidden views are cleared again so that step 5 only runs when no visible card matched any
        // rule.
        if (mya.getVisibility() == View.INVISIBLE) {
            mya.setEnabled(false);
        }
        if (myb.getVisibility() == View.INVISIBLE) {
            myb.setEnabled(false);
        }
        if (myc.getVisibility() == View.INVISIBLE) {
            myc.setEnabled(false);
        }
        if (myd.getVisibility() == View.INVISIBLE) {
            myd.setEnabled(false);
        }
        if (mye.getVisibility() == View.INVISIBLE) {
            mye.setEnabled(false);
        }
        if (myf.getVisibility() == View.INVISIBLE) {
            myf.setEnabled(false);
        }


        // Step 5: no card of the led suit and no trump, so every view is enabled, and the player
        // may discard any card.
        if (!mya.isEnabled() && !myb.isEnabled() && !myc.isEnabled() &&
                !myd.isEnabled() && !mye.isEnabled() && !myf.isEnabled() && finishgame.getVisibility() == View.INVISIBLE) {
            mya.setEnabled(true);
            myb.setEnabled(true);
            myc.setEnabled(true);
            myd.setEnabled(true);
            mye.setEnabled(true);
            myf.setEnabled(true);
        }

    }
}
