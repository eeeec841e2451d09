package talratia.radefffactory.online;

import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import talratia.radefffactory.R;

/*
 * Online multiplayer activity: starting a game, dealing the cards, and swapping a nine
 * for the trump card held by a player or the opponent.
 */
public class OnlineMyMultiActivity extends AppCompatActivity {

    /**
     * Shows the card in cards[0]. startGame sets it to the drawn trump card, and a successful nine
     * swap sets it to the nine.
     */
    ImageView koz;

    private SoundPool pool;
    private int sound_dealing;
    private int sound_deck;

    /**
     * Cards array.
     */
    Integer[] cards = {
            109, 110, 111, 112, 113, 114,
            209, 210, 211, 212, 213, 214,
            309, 310, 311, 312, 313, 314,
            409, 410, 411, 412, 413, 414
    };
    /**
     * A nine swap is refused while this is 0 or 5.
     */
    int curdraw = 0;
    /**
     * Values are 1 clubs, 2 diamonds, 3 hearts, 4 spades, taken from the hundreds digit of
     * cards[0]. It stays 0 until startGame finds a known code.
     */
    int color = 0; //color - trump's suit
    /**
     * Any value other than 0 blocks the nine swap.
     */
    int closed = 0;
    /**
     * A value of 1 enables sounds. The dealing sound also needs animation to be 1.
     */
    int sound = 1;
    /**
     * A value of 1 runs the dealing animation.
     */
    int animation = 1;
    /**
     * Only "host" shuffles and sends the deck in startGame. Any other value, including the empty
     * default, takes the other dealing path there. The swap messages need exactly "host" or
     * "guest".
     */
    String role = "";

    /**
     * Cards' Resources
     */
    int clubsnine, clubsten, clubsace, clubsjack, clubsqueen, clubsking;
    int diamondsnine, diamondsten, diamondsace, diamondsjack, diamondsqueen, diamondsking;
    int heartsnine, heartsten, heartsace, heartsjack, heartsqueen, heartsking;
    int spadesnine, spadesten, spadesace, spadesjack, spadesqueen, spadesking;


    /**
     * Shuffle cards and turn the trump card
     */
    private void startGame() {
        //Shuffle the cards
        if (role.equals("host")) {
            // Codes are suit times 100 plus rank. The hundreds digit 1–4 is clubs, diamonds,
            // hearts, spades; the last two digits 09–14 are nine, ten, ace, jack, queen, king,
            // matching the resource mapping below. The deck is rebuilt in sorted order each game,
            // so the shuffle always starts from all 24 cards.
            cards = new Integer[]{
                    109, 110, 111, 112, 113, 114,
                    209, 210, 211, 212, 213, 214,
                    309, 310, 311, 312, 313, 314,
                    409, 410, 411, 412, 413, 414,
            };
            // Arrays.asList on an Integer[] returns a list backed by that array, so shuffle
            // reorders cards itself. With an int[] it would be a one-element list and nothing
            // would move. toArray then copies the order back out.
            List<Integer> cardsList = Arrays.asList(cards);
            Collections.shuffle(cardsList);
            cards = cardsList.toArray(new Integer[cardsList.size()]);
            String msg = "";
            for (int i: cards) {
                msg += i + ",";
            }
            // The format is "deck" followed by every code in cards order, each ending in a comma,
            // e.g. "deck412,109,...,310,". The receiver gets the same index layout as the host.
            sendMessage("deck" + msg);
        }

        //Sort cards' values
        sorting();
        sortingCpu();

        //Change the kozr's image and set the color of it
        if (cards[0] == 109) {
            // cards[0] is the turned-up trump card. Its hundreds digit sets color, e.g. 412 gives
            // color 4. A value outside the 24 codes leaves both the image and color unchanged.
            koz.setImageResource(clubsnine);
            color = 1;
        }
        if (cards[0] == 110) {
            koz.setImageResource(clubsten);
            color = 1;
        }
        if (cards[0] == 111) {
            koz.setImageResource(clubsace);
            color = 1;
        }
        if (cards[0] == 112) {
            koz.setImageResource(clubsjack);
            color = 1;
        }
        if (cards[0] == 113) {
            koz.setImageResource(clubsqueen);
            color = 1;
        }
        if (cards[0] == 114) {
            koz.setImageResource(clubsking);
            color = 1;
        }
        if (cards[0] == 209) {
            koz.setImageResource(diamondsnine);
            color = 2;
        }
        if (cards[0] == 210) {
            koz.setImageResource(diamondsten);
            color = 2;
        }
        if (cards[0] == 211) {
            koz.setImageResource(diamondsace);
            color = 2;
        }
        if (cards[0] == 212) {
            koz.setImageResource(diamondsjack);
            color = 2;
        }
        if (cards[0] == 213) {
            koz.setImageResource(diamondsqueen);
            color = 2;
        }
        if (cards[0] == 214) {
            koz.setImageResource(diamondsking);
            color = 2;
        }
        if (cards[0] == 309) {
            koz.setImageResource(heartsnine);
            color = 3;
        }
        if (cards[0] == 310) {
            koz.setImageResource(heartsten);
            color = 3;
        }
        if (cards[0] == 311) {
            koz.setImageResource(heartsace);
            color = 3;
        }
        if (cards[0] == 312) {
            koz.setImageResource(heartsjack);
            color = 3;
        }
        if (cards[0] == 313) {
            koz.setImageResource(heartsqueen);
            color = 3;
        }
        if (cards[0] == 314) {
            koz.setImageResource(heartsking);
            color = 3;
        }
        if (cards[0] == 409) {
            koz.setImageResource(spadesnine);
            color = 4;
        }
        if (cards[0] == 410) {
            koz.setImageResource(spadesten);
            color = 4;
        }
        if (cards[0] == 411) {
            koz.setImageResource(spadesace);
            color = 4;
        }
        if (cards[0] == 412) {
            koz.setImageResource(spadesjack);
            color = 4;
        }
        if (cards[0] == 413) {
            koz.setImageResource(spadesqueen);
            color = 4;
        }
        if (cards[0] == 414) {
            koz.setImageResource(spadesking);
            color = 4;
        }

        // Dealing runs only after the trump card and color are set. The host and guest call
        // mirrored dealing routines, in this order.
        if (role.equals("host")) {
            //Deal cards
            assign();
            assignCpuMulti();
        } else {
            assignMulti();
            assignCpu();
        }

        // The dealing sound plays only when animation is also on, so it is never heard without
        // dealingAnimation.
        if (sound == 1 && animation == 1) {
            pool.play(sound_dealing, 1, 1, 0, 0, 1);
        }
        if (animation == 1) {
            dealingAnimation();
        }


        //Set the linear layout to be visible
        LinearLayout lay = (LinearLayout)findViewById(R.id.include1);
        // The table and the opponent's hand become visible only after dealing.
        lay.setVisibility(View.VISIBLE);

        //Show CPU's hand
        lay = (LinearLayout)findViewById(R.id.lay_cpuhand);
        lay.setVisibility(View.VISIBLE);

    }

    /**
     * Change nine player's side
     */
    private void changeNinePlayer() {
        //Check if changing nine is allowed
        if (curdraw != 0 && curdraw != 5 && closed == 0) {
            // A swap is allowed only when curdraw is neither 0 nor 5 and closed is 0. It looks for
            // the nine of the trump suit in cards[1..6] and exchanges it with cards[0]. If the
            // trump card is itself that nine, or the nine is not in slots 1–6, nothing changes and
            // no toast is shown. The suit is found from the hundreds range of cards[0].
            if (cards[0] < 200) { //if the card is clubs
                if (cards[1] == 109) {
                    // The toast gets the old trump card before it is overwritten, so it names the
                    // card moving into the hand.
                    changeNineToast(cards[0]);
                    cards[1] = cards[0];
                    cards[0] = 109;
                    if (role.equals("host")) {
                        // Only the host sends changedPlayer. The guest announces swaps of slots
                        // 7–12 with changedCpu instead, so each swap is sent by one side only.
                        sendMessage("changedPlayer");
                    }
                } else if (cards[2] == 109) {
                    changeNineToast(cards[0]);
                    cards[2] = cards[0];
                    cards[0] = 109;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[3] == 109) {
                    changeNineToast(cards[0]);
                    cards[3] = cards[0];
                    cards[0] = 109;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[4] == 109) {
                    changeNineToast(cards[0]);
                    cards[4] = cards[0];
                    cards[0] = 109;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[5] == 109) {
                    changeNineToast(cards[0]);
                    cards[5] = cards[0];
                    cards[0] = 109;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[6] == 109) {
                    changeNineToast(cards[0]);
                    cards[6] = cards[0];
                    cards[0] = 109;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                }
            }


            // These suit tests are separate ifs, not else-if. After a swap cards[0] is the nine of
            // the same suit, so every later suit test stays false and at most one swap happens per
            // call.
            if (cards[0] > 200 && cards[0] < 300) { //if the card is diamonds
                if (cards[1] == 209) {
                    changeNineToast(cards[0]);
                    cards[1] = cards[0];
                    cards[0] = 209;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[2] == 209) {
                    changeNineToast(cards[0]);
                    cards[2] = cards[0];
                    cards[0] = 209;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[3] == 209) {
                    changeNineToast(cards[0]);
                    cards[3] = cards[0];
                    cards[0] = 209;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[4] == 209) {
                    changeNineToast(cards[0]);
                    cards[4] = cards[0];
                    cards[0] = 209;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[5] == 209) {
                    changeNineToast(cards[0]);
                    cards[5] = cards[0];
                    cards[0] = 209;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[6] == 209) {
                    changeNineToast(cards[0]);
                    cards[6] = cards[0];
                    cards[0] = 209;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                }
            }

            if (cards[0] > 300 && cards[0] < 400) { //if the card is hearts
                if (cards[1] == 309) {
                    changeNineToast(cards[0]);
                    cards[1] = cards[0];
                    cards[0] = 309;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[2] == 309) {
                    changeNineToast(cards[0]);
                    cards[2] = cards[0];
                    cards[0] = 309;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[3] == 309) {
                    changeNineToast(cards[0]);
                    cards[3] = cards[0];
                    cards[0] = 309;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[4] == 309) {
                    changeNineToast(cards[0]);
                    cards[4] = cards[0];
                    cards[0] = 309;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[5] == 309) {
                    changeNineToast(cards[0]);
                    cards[5] = cards[0];
                    cards[0] = 309;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[6] == 309) {
                    changeNineToast(cards[0]);
                    cards[6] = cards[0];
                    cards[0] = 309;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                }
            }

            if (cards[0] > 400) { //if the card is spades
                if (cards[1] == 409) {
                    changeNineToast(cards[0]);
                    cards[1] = cards[0];
                    cards[0] = 409;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[2] == 409) {
                    changeNineToast(cards[0]);
                    cards[2] = cards[0];
                    cards[0] = 409;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[3] == 409) {
                    changeNineToast(cards[0]);
                    cards[3] = cards[0];
                    cards[0] = 409;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[4] == 409) {
                    changeNineToast(cards[0]);
                    cards[4] = cards[0];
                    cards[0] = 409;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[5] == 409) {
                    changeNineToast(cards[0]);
                    cards[5] = cards[0];
                    cards[0] = 409;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                } else if (cards[6] == 409) {
                    changeNineToast(cards[0]);
                    cards[6] = cards[0];
                    cards[0] = 409;
                    if (role.equals("host")) {
                        sendMessage("changedPlayer");
                    }
                }
            }
        } else {
            // A refused swap still falls through to the image refresh and redraw below.
            showToastWithText(getString(R.string.text_not));
        }

        // The trump image is repainted only when the trump slot now holds a nine. Otherwise the
        // image is left as it is.
        if (cards[0] == 109) {
            koz.setImageResource(clubsnine);
        }
        if (cards[0] == 209) {
            koz.setImageResource(diamondsnine);
        }
        if (cards[0] == 309) {
            koz.setImageResource(heartsnine);
        }
        if (cards[0] == 409) {
            koz.setImageResource(spadesnine);
        }

        // The host redraws its hand after every attempt, refused or not.
        if (role.equals("host")) {
            assign();
        }
    }

    private void changeNineToast(int koz){
        // This parameter hides the koz field. Example: 412 becomes "412", then "12", then "J". For
        // 309 and 310 the text "09" and "10" is shown unchanged.
        String toastKoz = String.valueOf(koz);
        toastKoz = toastKoz.substring(1);
        switch (toastKoz) {
            case "11": toastKoz = "A";
                break;
            case "12": toastKoz = "J";
                break;
            case "13": toastKoz = "Q";
                break;
            case "14": toastKoz = "K";
                break;
        }
        showToastWithText(getString(R.string.text_trump) + " (" + toastKoz + ")");
        // The deck sound plays only for a successful swap, because this method is called only
        // then.
        if (sound == 1) {
            pool.play(sound_deck, 1, 1, 0, 0, 1);
        }
    }

    /**
     * Change nine cpu's side
     */
    private void changeNineCpu() {
        //Check if changing nine is allowed
        if (curdraw != 0 && curdraw != 5 && closed == 0) {
            // This is the same rule as for the player's side, applied to cards[7..12].
            if (cards[0] < 200) { //if the card is clubs
                if (cards[7] == 109) {
                    changeNineToast(cards[0]);
                    cards[7] = cards[0];
                    cards[0] = 109;
                    // Only the guest sends changedCpu. The host announces swaps of slots 1–6 with
                    // changedPlayer instead.
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[8] == 109) {
                    changeNineToast(cards[0]);
                    cards[8] = cards[0];
                    cards[0] = 109;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[9] == 109) {
                    changeNineToast(cards[0]);
                    cards[9] = cards[0];
                    cards[0] = 109;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[10] == 109) {
                    changeNineToast(cards[0]);
                    cards[10] = cards[0];
                    cards[0] = 109;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[11] == 109) {
                    changeNineToast(cards[0]);
                    cards[11] = cards[0];
                    cards[0] = 109;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[12] == 109) {
                    changeNineToast(cards[0]);
                    cards[12] = cards[0];
                    cards[0] = 109;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                }
            }


            // These are separate ifs, as on the player's side. After a swap cards[0] keeps its
            // suit, so no second swap can follow.
            if (cards[0] > 200 && cards[0] < 300) { //if the card is diamonds
                if (cards[7] == 209) {
                    changeNineToast(cards[0]);
                    cards[7] = cards[0];
                    cards[0] = 209;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[8] == 209) {
                    changeNineToast(cards[0]);
                    cards[8] = cards[0];
                    cards[0] = 209;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[9] == 209) {
                    changeNineToast(cards[0]);
                    cards[9] = cards[0];
                    cards[0] = 209;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[10] == 209) {
                    changeNineToast(cards[0]);
                    cards[10] = cards[0];
                    cards[0] = 209;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[11] == 209) {
                    changeNineToast(cards[0]);
                    cards[11] = cards[0];
                    cards[0] = 209;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[12] == 209) {
                    changeNineToast(cards[0]);
                    cards[12] = cards[0];
                    cards[0] = 209;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                }
            }

            if (cards[0] > 300 && cards[0] < 400) { //if the card is hearts
                if (cards[7] == 309) {
                    changeNineToast(cards[0]);
                    cards[7] = cards[0];
                    cards[0] = 309;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[8] == 309) {
                    changeNineToast(cards[0]);
                    cards[8] = cards[0];
                    cards[0] = 309;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[9] == 309) {
                    changeNineToast(cards[0]);
                    cards[9] = cards[0];
                    cards[0] = 309;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[10] == 309) {
                    changeNineToast(cards[0]);
                    cards[10] = cards[0];
                    cards[0] = 309;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[11] == 309) {
                    changeNineToast(cards[0]);
                    cards[11] = cards[0];
                    cards[0] = 309;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[12] == 309) {
                    changeNineToast(cards[0]);
                    cards[12] = cards[0];
                    cards[0] = 309;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                }
            }

            if (cards[0] > 400) { //if the card is spades
                if (cards[7] == 409) {
                    changeNineToast(cards[0]);
                    cards[7] = cards[0];
                    cards[0] = 409;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[8] == 409) {
                    changeNineToast(cards[0]);
                    cards[8] = cards[0];
                    cards[0] = 409;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[9] == 409) {
                    changeNineToast(cards[0]);
                    cards[9] = cards[0];
                    cards[0] = 409;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[10] == 409) {
                    changeNineToast(cards[0]);
                    cards[10] = cards[0];
                    cards[0] = 409;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[11] == 409) {
                    changeNineToast(cards[0]);
                    cards[11] = cards[0];
                    cards[0] = 409;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                } else if (cards[12] == 409) {
                    changeNineToast(cards[0]);
                    cards[12] = cards[0];
                    cards[0] = 409;
                    if (role.equals("guest")) {
                        sendMessage("changedCpu");
                    }
                }
            }
        } else {
            // A refused swap still reaches the image refresh and, on the guest, the redraw.
            showToastWithText(getString(R.string.text_not));
        }

        // The trump image is repainted only when the trump slot now holds a nine.
        if (cards[0] == 109) {
            koz.setImageResource(clubsnine);
        }
        if (cards[0] == 209) {
            koz.setImageResource(diamondsnine);
        }
        if (cards[0] == 309) {
            koz.setImageResource(heartsnine);
        }
        if (cards[0] == 409) {
            koz.setImageResource(spadesnine);
        }

        // The guest redraws after every attempt, refused or not.
        if (role.equals("guest")) {
            assignCpu();
        }
    }

}
