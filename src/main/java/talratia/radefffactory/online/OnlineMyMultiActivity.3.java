package talratia.radefffactory.online;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import talratia.radefffactory.R;

/**
 * Screen for one side of a two-player online game. It keeps the whole deal in one int array and
 * settles each played pair in tomeClick.
 */
public class OnlineMyMultiActivity extends AppCompatActivity {
    Button finishgame;
    /**
     * Holds 24 card codes: a first digit 1 to 4 and last two digits 09 to 14. The listener treats
     * 0 as an empty hand slot. Slots 1-6 and 7-12 are the two hands, and 7-12 are shown through
     * cpua..cpuf. Slots 13-22 are drawn in pairs, then 23 and 0 are drawn last.
     */
    Integer[] cards = {109, 110, 111, 112, 113, 114, 209, 210, 211, 212, 213, 214, 309, 310, 311, 312, 313, 314, 409, 410, 411, 412, 413, 414};
    /**
     * Every played card code is appended with a trailing comma, e.g. "312,410,".
     */
    String fingerCards = "";
    int played = 0, cpuplayed = 0;
    /**
     * curdraw counts refills already done, from 0 to 6. Once it reaches 6, later hands refill
     * nothing.
     */
    int mcpoints = 0, mynow = 0, cpunow = 0, curdraw = 0, color = 0, closed = 0, lasthand = 0, turn = 1;
    String role = "";
    ImageView cpucard, mycard, koz, deck;
    ImageView cpua, cpub, cpuc, cpud, cpue, cpuf;
    Button tome;
    TextView cardsleft, mycurpoints, tv_plus;
    // Takes the played hand: scores both cards, refills the hands from the deck and gives the turn to the player
    View.OnClickListener tomeClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The played-cards panel is hidden before scoring so it is gone whatever branch
            // follows.
            LinearLayout include5 = findViewById(R.id.include5_played);
            include5.setVisibility(View.INVISIBLE);

            // The score depends only on the last two digits of the code: 09→0, 10→10, 11→11, 12→2,
            // 13→3, 14→4, whatever the first digit. Any other value, such as 0, leaves mynow at
            // its value from the previous hand.
            if(played==109)
                mynow=0;
            else if(played==110)
                mynow=10;
            else if(played==111)
                mynow=11;
            else if(played==112)
                mynow=2;
            else if(played==113)
                mynow=3;
            else if(played==114)
                mynow=4;
            else if(played==209)
                mynow=0;
            else if(played==210)
                mynow=10;
            else if(played==211)
                mynow=11;
            else if(played==212)
                mynow=2;
            else if(played==213)
                mynow=3;
            else if(played==214)
                mynow=4;
            else if(played==309)
                mynow=0;
            else if(played==310)
                mynow=10;
            else if(played==311)
                mynow=11;
            else if(played==312)
                mynow=2;
            else if(played==313)
                mynow=3;
            else if(played==314)
                mynow=4;
            else if(played==409)
                mynow=0;
            else if(played==410)
                mynow=10;
            else if(played==411)
                mynow=11;
            else if(played==412)
                mynow=2;
            else if(played==413)
                mynow=3;
            else if(played==414)
                mynow=4;

            // Same table as above for the other card. An unmatched value likewise keeps the
            // previous cpunow.
            if(cpuplayed==109)
                cpunow=0;
            else if(cpuplayed==110)
                cpunow=10;
            else if(cpuplayed==111)
                cpunow=11;
            else if(cpuplayed==112)
                cpunow=2;
            else if(cpuplayed==113)
                cpunow=3;
            else if(cpuplayed==114)
                cpunow=4;
            else if(cpuplayed==209)
                cpunow=0;
            else if(cpuplayed==210)
                cpunow=10;
            else if(cpuplayed==211)
                cpunow=11;
            else if(cpuplayed==212)
                cpunow=2;
            else if(cpuplayed==213)
                cpunow=3;
            else if(cpuplayed==214)
                cpunow=4;
            else if(cpuplayed==309)
                cpunow=0;
            else if(cpuplayed==310)
                cpunow=10;
            else if(cpuplayed==311)
                cpunow=11;
            else if(cpuplayed==312)
                cpunow=2;
            else if(cpuplayed==313)
                cpunow=3;
            else if(cpuplayed==314)
                cpunow=4;
            else if(cpuplayed==409)
                cpunow=0;
            else if(cpuplayed==410)
                cpunow=10;
            else if(cpuplayed==411)
                cpunow=11;
            else if(cpuplayed==412)
                cpunow=2;
            else if(cpuplayed==413)
                cpunow=3;
            else if(cpuplayed==414)
                cpunow=4;
            // The player's card is recorded before the other card, so each pair in fingerCards
            // keeps that order.
            lasthand=1;
            String playedText = String.valueOf(played);
            fingerCards = fingerCards + playedText + ",";
            String cpuPlayedText = String.valueOf(cpuplayed);
            fingerCards = fingerCards + cpuPlayedText + ",";

            // Both cards count for this player, e.g. codes 110 and 211 add 10 + 11 = 21 to
            // mcpoints.
            OnlineMyMultiActivity.this.mcpoints=OnlineMyMultiActivity.this.mcpoints+mynow+cpunow;
            String points = mcpoints+"";
            mycurpoints.setText(points);

            cpucard.setVisibility(View.INVISIBLE);
            mycard.setVisibility(View.INVISIBLE);
            tome.setVisibility(View.INVISIBLE);
            tv_plus.setVisibility(View.INVISIBLE);

            // Each refill hands slots 7-12 the card at 14+2*curdraw and slots 1-6 the card at
            // 13+2*curdraw. For example, curdraw 2 uses 18 and 17. Every slot still 0 gets that
            // same card, so at most one slot per hand should be empty here.
            if(curdraw==0)
            {
                if(cards[7]==0)
                {
                    // Only the slot that was emptied gets its back image shown again.
                    cards[7]=cards[14];
                    cpua.setVisibility(View.VISIBLE);
                }
                if(cards[8]==0)
                {
                    cards[8]=cards[14];
                    cpub.setVisibility(View.VISIBLE);
                }
                if(cards[9]==0)
                {
                    cards[9]=cards[14];
                    cpuc.setVisibility(View.VISIBLE);
                }
                if(cards[10]==0)
                {
                    cards[10]=cards[14];
                    cpud.setVisibility(View.VISIBLE);
                }
                if(cards[11]==0)
                {
                    cards[11]=cards[14];
                    cpue.setVisibility(View.VISIBLE);
                }
                if(cards[12]==0)
                {
                    cards[12]=cards[14];
                    cpuf.setVisibility(View.VISIBLE);
                }
                if(cards[1]==0)
                {
                    cards[1]=cards[13];
                }
                if(cards[2]==0)
                {
                    cards[2]=cards[13];
                }
                if(cards[3]==0)
                {
                    cards[3]=cards[13];
                }
                if(cards[4]==0)
                {
                    cards[4]=cards[13];
                }
                if(cards[5]==0)
                {
                    cards[5]=cards[13];
                }
                if(cards[6]==0)
                {
                    cards[6]=cards[13];
                }
                curdraw++;
                // After this step 9 cards remain, and each later step shows 11-2*curdraw: 7, 5, 3,
                // 1.
                cardsleft.setText("9");
                drawncard();
            }
            else if(curdraw==1)
            {
                if(cards[7]==0)
                {
                    cards[7]=cards[16];
                    cpua.setVisibility(View.VISIBLE);
                }
                if(cards[8]==0)
                {
                    cards[8]=cards[16];
                    cpub.setVisibility(View.VISIBLE);
                }
                if(cards[9]==0)
                {
                    cards[9]=cards[16];
                    cpuc.setVisibility(View.VISIBLE);
                }
                if(cards[10]==0)
                {
                    cards[10]=cards[16];
                    cpud.setVisibility(View.VISIBLE);
                }
                if(cards[11]==0)
                {
                    cards[11]=cards[16];
                    cpue.setVisibility(View.VISIBLE);
                }
                if(cards[12]==0)
                {
                    cards[12]=cards[16];
                    cpuf.setVisibility(View.VISIBLE);
                }
                if(cards[1]==0)
                {
                    cards[1]=cards[15];
                }
                if(cards[2]==0)
                {
                    cards[2]=cards[15];
                }
                if(cards[3]==0)
                {
                    cards[3]=cards[15];
                }
                if(cards[4]==0)
                {
                    cards[4]=cards[15];
                }
                if(cards[5]==0)
                {
                    cards[5]=cards[15];
                }
                if(cards[6]==0)
                {
                    cards[6]=cards[15];
                }
                curdraw++;
                cardsleft.setText("7");
                drawncard();
            }
            else if(curdraw==2)
            {
                if(cards[7]==0)
                {
                    cards[7]=cards[18];
                    cpua.setVisibility(View.VISIBLE);
                }
                if(cards[8]==0)
                {
                    cards[8]=cards[18];
                    cpub.setVisibility(View.VISIBLE);
                }
                if(cards[9]==0)
                {
                    cards[9]=cards[18];
                    cpuc.setVisibility(View.VISIBLE);
                }
                if(cards[10]==0)
                {
                    cards[10]=cards[18];
                    cpud.setVisibility(View.VISIBLE);
                }
                if(cards[11]==0)
                {
                    cards[11]=cards[18];
                    cpue.setVisibility(View.VISIBLE);
                }
                if(cards[12]==0)
                {
                    cards[12]=cards[18];
                    cpuf.setVisibility(View.VISIBLE);
                }
                if(cards[1]==0)
                {
                    cards[1]=cards[17];
                }
                if(cards[2]==0)
                {
                    cards[2]=cards[17];
                }
                if(cards[3]==0)
                {
                    cards[3]=cards[17];
                }
                if(cards[4]==0)
                {
                    cards[4]=cards[17];
                }
                if(cards[5]==0)
                {
                    cards[5]=cards[17];
                }
                if(cards[6]==0)
                {
                    cards[6]=cards[17];
                }
                curdraw++;
                cardsleft.setText("5");
                drawncard();
            }
            else if(curdraw==3)
            {
                if(cards[7]==0)
                {
                    cards[7]=cards[20];
                    cpua.setVisibility(View.VISIBLE);
                }
                if(cards[8]==0)
                {
                    cards[8]=cards[20];
                    cpub.setVisibility(View.VISIBLE);
                }
                if(cards[9]==0)
                {
                    cards[9]=cards[20];
                    cpuc.setVisibility(View.VISIBLE);
                }
                if(cards[10]==0)
                {
                    cards[10]=cards[20];
                    cpud.setVisibility(View.VISIBLE);
                }
                if(cards[11]==0)
                {
                    cards[11]=cards[20];
                    cpue.setVisibility(View.VISIBLE);
                }
                if(cards[12]==0)
                {
                    cards[12]=cards[20];
                    cpuf.setVisibility(View.VISIBLE);
                }
                if(cards[1]==0)
                {
                    cards[1]=cards[19];
                }
                if(cards[2]==0)
                {
                    cards[2]=cards[19];
                }
                if(cards[3]==0)
                {
                    cards[3]=cards[19];
                }
                if(cards[4]==0)
                {
                    cards[4]=cards[19];
                }
                if(cards[5]==0)
                {
                    cards[5]=cards[19];
                }
                if(cards[6]==0)
                {
                    cards[6]=cards[19];
                }
                curdraw++;
                cardsleft.setText("3");
                drawncard();
            }
            else if(curdraw==4)
            {
                if(cards[7]==0)
                {
                    cards[7]=cards[22];
                    cpua.setVisibility(View.VISIBLE);
                }
                if(cards[8]==0)
                {
                    cards[8]=cards[22];
                    cpub.setVisibility(View.VISIBLE);
                }
                if(cards[9]==0)
                {
                    cards[9]=cards[22];
                    cpuc.setVisibility(View.VISIBLE);
                }
                if(cards[10]==0)
                {
                    cards[10]=cards[22];
                    cpud.setVisibility(View.VISIBLE);
                }
                if(cards[11]==0)
                {
                    cards[11]=cards[22];
                    cpue.setVisibility(View.VISIBLE);
                }
                if(cards[12]==0)
                {
                    cards[12]=cards[22];
                    cpuf.setVisibility(View.VISIBLE);
                }
                if(cards[1]==0)
                {
                    cards[1]=cards[21];
                }
                if(cards[2]==0)
                {
                    cards[2]=cards[21];
                }
                if(cards[3]==0)
                {
                    cards[3]=cards[21];
                }
                if(cards[4]==0)
                {
                    cards[4]=cards[21];
                }
                if(cards[5]==0)
                {
                    cards[5]=cards[21];
                }
                if(cards[6]==0)
                {
                    cards[6]=cards[21];
                }
                curdraw++;
                cardsleft.setText("1");
                drawncard();
            }
            else if(curdraw==5)
            {
                if(cards[7]==0)
                {
                    cards[7]=cards[0];
                    cpua.setVisibility(View.VISIBLE);
                }

                if(cards[8]==0)
                {
                    cards[8]=cards[0];
                    cpub.setVisibility(View.VISIBLE);
                }
                if(cards[9]==0)
                {
                    cards[9]=cards[0];
                    cpuc.setVisibility(View.VISIBLE);
                }
                if(cards[10]==0)
                {
                    cards[10]=cards[0];
                    cpud.setVisibility(View.VISIBLE);
                }
                if(cards[11]==0)
                {
                    cards[11]=cards[0];
                    cpue.setVisibility(View.VISIBLE);
                }
                if(cards[12]==0)
                {
                    cards[12]=cards[0];
                    cpuf.setVisibility(View.VISIBLE);
                }



                if(cards[1]==0)
                {
                    cards[1]=cards[23];
                }
                if(cards[2]==0)
                {
                    cards[2]=cards[23];
                }
                if(cards[3]==0)
                {
                    cards[3]=cards[23];
                }
                if(cards[4]==0)
                {
                    cards[4]=cards[23];
                }
                if(cards[5]==0)
                {
                    cards[5]=cards[23];
                }
                if(cards[6]==0)
                {
                    cards[6]=cards[23];
                }

                // The deck image changes only for color 1 to 4. Any other value keeps the current
                // image.
                if(color==1)
                    deck.setImageResource(R.drawable.kozclubs);
                if(color==2)
                    deck.setImageResource(R.drawable.kozdiamonds);
                if(color==3)
                    deck.setImageResource(R.drawable.kozhearts);
                if(color==4)
                    deck.setImageResource(R.drawable.kozspades);

                curdraw++;
                // The counter is hidden instead of showing 0.
                cardsleft.setVisibility(View.INVISIBLE);
                drawncard();
                // After the last draw koz is hidden and closed is set to 1, and curdraw becomes 6,
                // so no branch here runs again.
                koz.setVisibility(View.INVISIBLE);
                closed=1;
            }
            // The player always leads next and the other side is locked out, whatever the cards
            // were.
            turn = 1;
            enablePlayer();
            disableCpu();
            // Deck and koz are disabled first, so they stay off for a non-host and when the game
            // has finished. Only the host path turns them back on.
            deck.setEnabled(false);
            koz.setEnabled(false);
            // endGame runs after the points and refill are applied, so it sees this hand's totals.
            // Its result is read only through finishgame's visibility.
            endGame();
            if(finishgame.getVisibility()==View.VISIBLE)
            {
                // Both sides are locked, which overrides the enablePlayer call above.
                disableCpu();
                disablePlayer();
            }
            else
            {
                // Only the host gets deck and koz back, even after the last draw, when koz is
                // already hidden.
                if(role.equals("host"))
                {
                    deck.setEnabled(true);
                    koz.setEnabled(true);
                }

            }
        }
    };
}
