package talratia.radefffactory.online;
import android.view.View;
import android.widget.Button;
import androidx.appcompat.app.AppCompatActivity;

// Works out, from the two cards played in the hand and the trump color, which player takes the hand,
// and shows the matching button.
public class OnlineMyMultiActivity extends AppCompatActivity {

    //MAIN COLOR, DECLARE COLOR
    int color = 0;
    //PLAYED NUMBERS
    int played = 0, cpuplayed = 0;
    //1 ITS ME, 2 ITS CPU
    int towho = 0;

    /**
     * Only one of the two is left visible, and only when towho is 1 or 2; tome is for towho 1,
     * tocpu for towho 2.
     */
    Button tocpu, tome;

    //CHECKS IF ITS ME WHO TURN OR CPU
    private void whosHandCpu() {

        // Card codes are suit*100 + rank, with suit 1 to 4 and rank 9 to 14, so 213 is rank 13 of
        // suit 2. The played card sets the suit: its player keeps the hand unless cpuplayed is a
        // higher card of the same suit or a card of the trump suit held in color.
        if (played == 109) {
            // All other ranks of suit 1 are above 9, so any same-suit answer takes the hand.
            if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114) {
                towho = 2;
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                // Reached for any cpuplayed outside the 24 codes, such as 0, so an unknown answer
                // leaves the hand with the played card.
                towho = 1;
            }
        }
        // 12 is above only 9 here, so the only same-suit card that loses to it is 109, which falls
        // through to the last branch.
        if (played == 112) {
            // 112 itself is left out of the list, so an equal code is never treated as higher.
            if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 113 || cpuplayed == 114) {
                towho = 2;
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // 13 is above 9 and 12, so only 14, 10 and 11 of the same suit take the hand from it.
        if (played == 113) {
            if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 114) {
                towho = 2;
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // 14 is beaten in its own suit only by 10 and 11. Example: played 114 and cpuplayed 110
        // give towho 2, whatever the trump.
        if (played == 114) {
            if (cpuplayed == 110 || cpuplayed == 111) {
                towho = 2;
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }

        // 10 is beaten in its own suit only by 11.
        if (played == 110) {
            if (cpuplayed == 111) {
                towho = 2;
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // 11 is the top rank, so no other card of its own suit takes the hand from it. Only a card
        // of the trump suit can.
        if (played == 111) {
            if (cpuplayed == 111) {
                towho = 2;
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // The same ladder repeats for suit 2. The trump test for suit 1 now sits in the first
        // off-suit branch, and suit 2 never goes through a trump test here.
        if (played == 209) {
            if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                // When played is itself a trump card, every off-suit answer fails its own color
                // test and ends in towho 1. This is how a trump lead holds against any other suit.
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 112: only 209 of suit 2 is below 12.
        if (played == 212) {
            if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 213 || cpuplayed == 214) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 113: 210, 211 and 214 are the higher cards of suit 2.
        if (played == 213) {
            if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 214) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 114: only 10 and 11 of suit 2 are higher.
        if (played == 214) {
            if (cpuplayed == 210 || cpuplayed == 211) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 110: only 211 is higher.
        if (played == 210) {
            if (cpuplayed == 211) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        if (played == 211) {
            if (cpuplayed == 211) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Suit 3 follows the same ladder, with trump tests for suits 1, 2 and 4.
        if (played == 309) {
            if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                // Example: color 1, played 313 and cpuplayed 109 give towho 2, because the lowest
                // trump still beats a non-trump card.
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 112: only 309 of suit 3 is below 12.
        if (played == 312) {
            if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 313 || cpuplayed == 314) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 113: 310, 311 and 314 are the higher cards of suit 3.
        if (played == 313) {
            if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 314) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 114: only 10 and 11 of suit 3 are higher.
        if (played == 314) {
            if (cpuplayed == 310 || cpuplayed == 311) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 110: only 311 is higher.
        if (played == 310) {
            if (cpuplayed == 311) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        if (played == 311) {
            if (cpuplayed == 311) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414 || cpuplayed == 409) {
                if (color == 4) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Suit 4 follows the same ladder, with trump tests for suits 1, 2 and 3.
        if (played == 409) {
            if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 412 || cpuplayed == 413 || cpuplayed == 414) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 112: only 409 of suit 4 is below 12.
        if (played == 412) {
            if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 413 || cpuplayed == 414) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 113: 410, 411 and 414 are the higher cards of suit 4.
        if (played == 413) {
            if (cpuplayed == 410 || cpuplayed == 411 || cpuplayed == 414) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 114: only 10 and 11 of suit 4 are higher.
        if (played == 414) {
            if (cpuplayed == 410 || cpuplayed == 411) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // Same position as 110: only 411 is higher.
        if (played == 410) {
            if (cpuplayed == 411) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        if (played == 411) {
            if (cpuplayed == 411) {
                towho = 2;
            } else if (cpuplayed == 110 || cpuplayed == 111 || cpuplayed == 112 || cpuplayed == 113 || cpuplayed == 114 || cpuplayed == 109) {
                if (color == 1) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 210 || cpuplayed == 211 || cpuplayed == 212 || cpuplayed == 213 || cpuplayed == 214 || cpuplayed == 209) {
                if (color == 2) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else if (cpuplayed == 310 || cpuplayed == 311 || cpuplayed == 312 || cpuplayed == 313 || cpuplayed == 314 || cpuplayed == 309) {
                if (color == 3) {
                    towho = 2;
                } else {
                    towho = 1;
                }
            } else {
                towho = 1;
            }
        }
        // If played matched none of the codes, towho keeps its earlier value and the buttons
        // follow that. If towho is 0, neither button is touched.
        if (towho == 1) {
            tome.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden button's space in the layout, so the
            // visible one does not shift.
            tocpu.setVisibility(View.INVISIBLE);
        }
        // These two checks exclude each other, so exactly one of the two buttons ends up visible
        // once towho is 1 or 2.
        if (towho == 2) {
            tocpu.setVisibility(View.VISIBLE);
            tome.setVisibility(View.INVISIBLE);
        }
    }
}
