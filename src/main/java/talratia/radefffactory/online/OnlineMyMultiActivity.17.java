package talratia.radefffactory.online;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import talratia.radefffactory.R;

/**
 * Holds one game between the player and the cpu. In cards, slots 1..6 are read as the player's
 * hand and slots 7..12 as the cpu's hand, and a slot holding 0 counts as empty. Slot 0 is never
 * read here.
 */
public class OnlineMyMultiActivity extends AppCompatActivity {

    // Card codes are suit * 100 + rank: suits 1 clubs, 2 diamonds, 3 hearts, 4 spades;
    // ranks 9 nine, 10 ten, 11 ace, 12 jack, 13 queen, 14 king.
    Integer[] cards = {109, 110, 111, 112, 113, 114, 209, 210, 211, 212, 213, 214, 309, 310, 311, 312, 313, 314, 409, 410, 411, 412, 413, 414};
    /**
     * Drawable ids for the card faces, filled by frontOfCardsResources(). They hold 0 until that
     * method runs, so it must run before cpucardassign().
     */
    int clubsnine;
    int clubsten;
    int clubsjack;
    int clubsqueen;
    int clubsking;
    int clubsace;
    int diamondsnine;
    int diamondsten;
    int diamondsjack;
    int diamondsqueen;
    int diamondsking;
    int diamondsace;
    int heartsnine;
    int heartsten;
    int heartsjack;
    int heartsqueen;
    int heartsking;
    int heartsace;
    int spadesnine;
    int spadesten;
    int spadesjack;
    int spadesqueen;
    int spadesking;
    int spadesace;
    ImageView mycard;
    ImageView cpucard;
    Handler handler;
    Runnable theThing;
    TextView mycurpoints;
    /**
     * Card codes of the cards on the table. The starting 0 matches no code, so cpucardassign()
     * leaves the image unchanged and no announcement branch fires.
     */
    int played = 0;
    int cpuplayed = 0;
    TextView cpucurpoints;
    /**
     * Running totals for the cpu (ccpoints) and the player (mcpoints). They are mirrored as text
     * in cpucurpoints and mycurpoints after every bonus.
     */
    int ccpoints = 0;
    int mcpoints = 0;
    /**
     * Suit number 1..4 whose queen and king score 40. While it is still 0, every matching queen
     * and king scores 20.
     */
    int color = 0;
    /**
     * Shows the last bonus: blue_inv for a player bonus, green_inv for a cpu bonus.
     */
    TextView tv_plus;
    /**
     * While either button is visible, waittogather() keeps restarting the one-second timer.
     */
    Button tome;
    Button tocpu;

    /**
     * Shows the face of cpuplayed on cpucard, then reveals the played area. Once every hand slot
     * is empty, it also hides the hand layouts.
     */
    private void cpucardassign() {
        if (cpuplayed == 109) {
            cpucard.setImageResource(clubsnine);
        }
        if (cpuplayed == 110) {
            cpucard.setImageResource(clubsten);
        }
        if (cpuplayed == 111) {
            cpucard.setImageResource(clubsace);
        }
        if (cpuplayed == 112) {
            cpucard.setImageResource(clubsjack);
        }
        if (cpuplayed == 113) {
            cpucard.setImageResource(clubsqueen);
        }
        if (cpuplayed == 114) {
            cpucard.setImageResource(clubsking);
        }


        if (cpuplayed == 209) {
            cpucard.setImageResource(diamondsnine);
        }
        if (cpuplayed == 210) {
            cpucard.setImageResource(diamondsten);
        }
        if (cpuplayed == 211) {
            cpucard.setImageResource(diamondsace);
        }
        if (cpuplayed == 212) {
            cpucard.setImageResource(diamondsjack);
        }
        if (cpuplayed == 213) {
            cpucard.setImageResource(diamondsqueen);
        }
        if (cpuplayed == 214) {
            cpucard.setImageResource(diamondsking);
        }


        if (cpuplayed == 309) {
            cpucard.setImageResource(heartsnine);
        }
        if (cpuplayed == 310) {
            cpucard.setImageResource(heartsten);
        }
        if (cpuplayed == 311) {
            cpucard.setImageResource(heartsace);
        }
        if (cpuplayed == 312) {
            cpucard.setImageResource(heartsjack);
        }
        if (cpuplayed == 313) {
            cpucard.setImageResource(heartsqueen);
        }
        if (cpuplayed == 314) {
            cpucard.setImageResource(heartsking);
        }


        if (cpuplayed == 409) {
            cpucard.setImageResource(spadesnine);
        }
        if (cpuplayed == 410) {
            cpucard.setImageResource(spadesten);
        }
        if (cpuplayed == 411) {
            cpucard.setImageResource(spadesace);
        }
        if (cpuplayed == 412) {
            cpucard.setImageResource(spadesjack);
        }
        if (cpuplayed == 413) {
            cpucard.setImageResource(spadesqueen);
        }
        if (cpuplayed == 414) {
            cpucard.setImageResource(spadesking);
        }
        // This runs whether or not cpuplayed matched a code, so an unknown code still reveals the
        // played area with the old image.
        LinearLayout lay_played = findViewById(R.id.include5_played);
        lay_played.setVisibility(View.VISIBLE);

        // Both hands are empty: hide the hand layouts
        if (cards[1] == 0 && cards[2] == 0 && cards[3] == 0 && cards[4] == 0
            && cards[5] == 0 && cards[6] == 0 && cards[7] == 0 && cards[8] == 0
            && cards[9] == 0 && cards[10] == 0 && cards[11] == 0 && cards[12] == 0) {
            // Only slots 1..12 are tested, so a nonzero cards[0] does not keep the hands visible.
            LinearLayout lay_fc = findViewById(R.id.include1);
            lay_fc.setVisibility(View.INVISIBLE);
            LinearLayout lay_cpuhand = findViewById(R.id.lay_cpuhand);
            lay_cpuhand.setVisibility(View.INVISIBLE);
        }

    }

    // Queen led with the king of the same suit still in hand: 40 in the color suit, 20 otherwise
    private void twentyfourtywithaqueen() {
        // An invisible cpucard means the cpu has not answered yet, so the player is leading. A
        // queen played as a reply never scores here.
        if (cpucard.getVisibility() == View.INVISIBLE) {
            // The 40 tests come before the 20 tests, and the chain is else-if, so one call awards
            // at most one bonus. Example: with played 313 and color 3 only the +40 branch runs,
            // never the +20 one as well.
            if (played == 113 && color == 1) {
                // The played queen is no longer searched for; only its king must still be in the
                // player's slots 1..6. Example: played 113, cards[4] == 114, color 1 gives
                // mcpoints + 40.
                if (cards[1] == 114 || cards[2] == 114 || cards[3] == 114 ||
                        cards[4] == 114 || cards[5] == 114 || cards[6] == 114) {
                    mcpoints = mcpoints + 40;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 213 && color == 2) {
                if (cards[1] == 214 || cards[2] == 214 || cards[3] == 214 ||
                        cards[4] == 214 || cards[5] == 214 || cards[6] == 214) {
                    mcpoints = mcpoints + 40;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 313 && color == 3) {
                if (cards[1] == 314 || cards[2] == 314 || cards[3] == 314 ||
                        cards[4] == 314 || cards[5] == 314 || cards[6] == 314) {
                    mcpoints = mcpoints + 40;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 413 && color == 4) {
                if (cards[1] == 414 || cards[2] == 414 || cards[3] == 414 ||
                        cards[4] == 414 || cards[5] == 414 || cards[6] == 414) {
                    mcpoints = mcpoints + 40;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 113 && color != 1) {
                if (cards[1] == 114 || cards[2] == 114 || cards[3] == 114 ||
                        cards[4] == 114 || cards[5] == 114 || cards[6] == 114) {
                    // The bonus goes straight into mcpoints; a second call for the same lead would
                    // add it again.
                    mcpoints = mcpoints + 20;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 213 && color != 2) {
                if (cards[1] == 214 || cards[2] == 214 || cards[3] == 214 ||
                        cards[4] == 214 || cards[5] == 214 || cards[6] == 214) {
                    mcpoints = mcpoints + 20;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 313 && color != 3) {
                if (cards[1] == 314 || cards[2] == 314 || cards[3] == 314 ||
                        cards[4] == 314 || cards[5] == 314 || cards[6] == 314) {
                    mcpoints = mcpoints + 20;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 413 && color != 4) {
                if (cards[1] == 414 || cards[2] == 414 || cards[3] == 414 ||
                        cards[4] == 414 || cards[5] == 414 || cards[6] == 414) {
                    mcpoints = mcpoints + 20;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // King led with the queen of the same suit still in hand: 40 in the color suit, 20 otherwise
    private void twentyfourtywithaking() {
        // Mirror of twentyfourtywithaqueen() with the roles swapped: a led king scores if its
        // queen (code minus 1) is still in slots 1..6. Example: played 414, cards[6] == 413, color
        // 4 gives +40; with color 2 it gives +20.
        if (cpucard.getVisibility() == View.INVISIBLE) {
            if (played == 114 && color == 1) {
                if (cards[1] == 113 || cards[2] == 113 || cards[3] == 113 ||
                        cards[4] == 113 || cards[5] == 113 || cards[6] == 113) {
                    mcpoints = mcpoints + 40;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 214 && color == 2) {
                if (cards[1] == 213 || cards[2] == 213 || cards[3] == 213 ||
                        cards[4] == 213 || cards[5] == 213 || cards[6] == 213) {
                    mcpoints = mcpoints + 40;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 314 && color == 3) {
                if (cards[1] == 313 || cards[2] == 313 || cards[3] == 313 ||
                        cards[4] == 313 || cards[5] == 313 || cards[6] == 313) {
                    mcpoints = mcpoints + 40;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 414 && color == 4) {
                if (cards[1] == 413 || cards[2] == 413 || cards[3] == 413 ||
                        cards[4] == 413 || cards[5] == 413 || cards[6] == 413) {
                    mcpoints = mcpoints + 40;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 114 && color != 1) {
                if (cards[1] == 113 || cards[2] == 113 || cards[3] == 113 ||
                        cards[4] == 113 || cards[5] == 113 || cards[6] == 113) {
                    mcpoints = mcpoints + 20;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 214 && color != 2) {
                if (cards[1] == 213 || cards[2] == 213 || cards[3] == 213 ||
                        cards[4] == 213 || cards[5] == 213 || cards[6] == 213) {
                    mcpoints = mcpoints + 20;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 314 && color != 3) {
                if (cards[1] == 313 || cards[2] == 313 || cards[3] == 313 ||
                        cards[4] == 313 || cards[5] == 313 || cards[6] == 313) {
                    mcpoints = mcpoints + 20;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (played == 414 && color != 4) {
                if (cards[1] == 413 || cards[2] == 413 || cards[3] == 413 ||
                        cards[4] == 413 || cards[5] == 413 || cards[6] == 413) {
                    mcpoints = mcpoints + 20;
                    mycurpoints.setText(mcpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.blue_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Cpu side of the queen announcement. It reads slots 7..12 and adds to ccpoints instead of
     * mcpoints.
     */
    private void twentyfourtywithaqueenCpu() {
        // An invisible mycard means the player has not answered yet, so the cpu is leading. A cpu
        // queen played as a reply never scores.
        if (mycard.getVisibility() == View.INVISIBLE) {
            if (cpuplayed == 113 && color == 1) {
                // The cpu's hand is slots 7..12. Example: cpuplayed 313, cards[9] == 314, color 1
                // gives ccpoints + 20.
                if (cards[7] == 114 || cards[8] == 114 || cards[9] == 114 ||
                        cards[10] == 114 || cards[11] == 114 || cards[12] == 114) {
                    ccpoints = ccpoints + 40;
                    cpucurpoints.setText(ccpoints + "");

                    // The green background tells the player the bonus went to the cpu.
                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 213 && color == 2) {
                if (cards[7] == 214 || cards[8] == 214 || cards[9] == 214 ||
                        cards[10] == 214 || cards[11] == 214 || cards[12] == 214) {
                    ccpoints = ccpoints + 40;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 313 && color == 3) {
                if (cards[7] == 314 || cards[8] == 314 || cards[9] == 314 ||
                        cards[10] == 314 || cards[11] == 314 || cards[12] == 314) {
                    ccpoints = ccpoints + 40;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 413 && color == 4) {
                if (cards[7] == 414 || cards[8] == 414 || cards[9] == 414 ||
                        cards[10] == 414 || cards[11] == 414 || cards[12] == 414) {
                    ccpoints = ccpoints + 40;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 113 && color != 1) {
                if (cards[7] == 114 || cards[8] == 114 || cards[9] == 114 ||
                        cards[10] == 114 || cards[11] == 114 || cards[12] == 114) {
                    ccpoints = ccpoints + 20;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 213 && color != 2) {
                if (cards[7] == 214 || cards[8] == 214 || cards[9] == 214 ||
                        cards[10] == 214 || cards[11] == 214 || cards[12] == 214) {
                    ccpoints = ccpoints + 20;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 313 && color != 3) {
                if (cards[7] == 314 || cards[8] == 314 || cards[9] == 314 ||
                        cards[10] == 314 || cards[11] == 314 || cards[12] == 314) {
                    ccpoints = ccpoints + 20;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 413 && color != 4) {
                if (cards[7] == 414 || cards[8] == 414 || cards[9] == 414 ||
                        cards[10] == 414 || cards[11] == 414 || cards[12] == 414) {
                    ccpoints = ccpoints + 20;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Cpu side of the king announcement. A led king scores if its queen is still in slots 7..12,
     * with 40 for the color suit and 20 otherwise.
     */
    private void twentyfourtywithakingCpu() {
        // Same leading test as twentyfourtywithaqueenCpu(): it applies only while mycard is still
        // hidden.
        if (mycard.getVisibility() == View.INVISIBLE) {
            if (cpuplayed == 114 && color == 1) {
                // Example: cpuplayed 114, cards[12] == 113, color 1 gives ccpoints + 40.
                if (cards[7] == 113 || cards[8] == 113 || cards[9] == 113 ||
                        cards[10] == 113 || cards[11] == 113 || cards[12] == 113) {
                    ccpoints = ccpoints + 40;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 214 && color == 2) {
                if (cards[7] == 213 || cards[8] == 213 || cards[9] == 213 ||
                        cards[10] == 213 || cards[11] == 213 || cards[12] == 213) {
                    ccpoints = ccpoints + 40;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 314 && color == 3) {
                if (cards[7] == 313 || cards[8] == 313 || cards[9] == 313 ||
                        cards[10] == 313 || cards[11] == 313 || cards[12] == 313) {
                    ccpoints = ccpoints + 40;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 414 && color == 4) {
                if (cards[7] == 413 || cards[8] == 413 || cards[9] == 413 ||
                        cards[10] == 413 || cards[11] == 413 || cards[12] == 413) {
                    ccpoints = ccpoints + 40;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+40");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 114 && color != 1) {
                if (cards[7] == 113 || cards[8] == 113 || cards[9] == 113 ||
                        cards[10] == 113 || cards[11] == 113 || cards[12] == 113) {
                    ccpoints = ccpoints + 20;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 214 && color != 2) {
                if (cards[7] == 213 || cards[8] == 213 || cards[9] == 213 ||
                        cards[10] == 213 || cards[11] == 213 || cards[12] == 213) {
                    ccpoints = ccpoints + 20;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 314 && color != 3) {
                if (cards[7] == 313 || cards[8] == 313 || cards[9] == 313 ||
                        cards[10] == 313 || cards[11] == 313 || cards[12] == 313) {
                    ccpoints = ccpoints + 20;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            } else if (cpuplayed == 414 && color != 4) {
                if (cards[7] == 413 || cards[8] == 413 || cards[9] == 413 ||
                        cards[10] == 413 || cards[11] == 413 || cards[12] == 413) {
                    ccpoints = ccpoints + 20;
                    cpucurpoints.setText(ccpoints + "");

                    tv_plus.setBackgroundResource(R.drawable.green_inv);
                    tv_plus.setText("+20");
                    tv_plus.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Restarts the one-second wait before theThing runs, but only while a collect button is
     * showing. When neither is visible, nothing is cancelled and nothing is posted.
     */
    private void waittogather() {
        if (tocpu.getVisibility() == View.VISIBLE || tome.getVisibility() == View.VISIBLE) {
            // Passing null removes every pending callback and message on handler, not just
            // theThing. Repeated calls therefore leave a single post one second after the last
            // call instead of several.
            handler.removeCallbacksAndMessages(null);
            // The delay is measured from this call, so theThing fires 1000 ms after the most
            // recent restart.
            handler.postDelayed(theThing, 1000);
        }
    }

    /*Front of cards*/
    private void frontOfCardsResources() {
        // Copies each face id into its field so cpucardassign() can pick one by code. The ace and
        // jack fields are filled here by name, independent of the rank numbers 11 and 12.
        clubsnine = R.drawable.clubsnine;
        clubsten = R.drawable.clubsten;
        clubsjack = R.drawable.clubsjack;
        clubsqueen = R.drawable.clubsqueen;
        clubsking = R.drawable.clubsking;
        clubsace = R.drawable.clubsace;

        diamondsnine = R.drawable.diamondsnine;
        diamondsten = R.drawable.diamondsten;
        diamondsjack = R.drawable.diamondsjack;
        diamondsqueen = R.drawable.diamondsqueen;
        diamondsking = R.drawable.diamondsking;
        diamondsace = R.drawable.diamondsace;

        heartsnine = R.drawable.heartsnine;
        heartsten = R.drawable.heartsten;
        heartsjack = R.drawable.heartsjack;
        heartsqueen = R.drawable.heartsqueen;
        heartsking = R.drawable.heartsking;
        heartsace = R.drawable.heartsace;

        spadesnine = R.drawable.spadesnine;
        spadesten = R.drawable.spadesten;
        spadesjack = R.drawable.spadesjack;
        spadesqueen = R.drawable.spadesqueen;
        spadesking = R.drawable.spadesking;
        spadesace = R.drawable.spadesace;
    }
}
