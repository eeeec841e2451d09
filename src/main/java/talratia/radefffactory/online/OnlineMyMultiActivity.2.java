package talratia.radefffactory.online;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import talratia.radefffactory.R;

/**
 * Screen for an online game between two sides; the handler below settles a trick whose points are
 * credited to the cpu side.
 */
public class OnlineMyMultiActivity extends AppCompatActivity{
    //top cards
    ImageView cpua;
    ImageView cpub;
    ImageView cpuc;
    /**
     * Codes with hundreds digit 1 to 4 and last two digits 09 to 14, 24 in all. The array also
     * holds table state: slots 1 to 6 and 7 to 12 are refilled after each trick from 13 to 23 and
     * then 0, and a 0 marks an emptied slot.
     */
    Integer[] cards={109,110,111,112,113,114,209,210,211,212,213,214,309,310,311,312,313,314,409,410,411,412,413,414};
    String fingerCardsCpu="";
    Button tocpu;
    ImageView mycard;
    ImageView cpucard;
    ImageView koz;
    TextView cardsleft;
    TextView cpucurpoints;
    ImageView deck;
    /**
     * Codes of the two cards in the trick being settled; the handler reads both.
     */
    int played=0;
    int cpuplayed=0;
    /**
     * Running total shown in cpucurpoints; only ever increased here.
     */
    int ccpoints=0;
    int mynow=0;
    int cpunow=0;
    /**
     * Refill rounds done, 0 to 6; at 6 no branch below matches, so later tricks draw nothing.
     */
    int curdraw=0;
    /**
     * 1 to 4 picks the closed-deck image at the last draw; any other value leaves the deck image
     * as it was.
     */
    int color=0;
    int closed=0;
    int lasthand=0;
    Button finishgame;
    int turn=1;
    String role="";
    TextView tv_plus;
    ImageView cpud;
    ImageView cpue;
    ImageView cpuf;
    /**
     * Point values depend only on the last two digits: 09=0, 10=10, 11=11, 12=2, 13=3, 14=4. A
     * code outside the list leaves mynow or cpunow at the previous trick's value. Example: 110 and
     * 312 add 10+2=12.
     */
    View.OnClickListener tocpuClick=new View.OnClickListener(){
    @Override
    public void onClick(View view){
        ((LinearLayout) findViewById(R.id.include5_played)).setVisibility(View.INVISIBLE);
        //MY POINTS
        if (played == 109) {mynow = 0;
        }else if (played == 110) {mynow = 10;
        }else if (played == 111) {mynow = 11;
        }else if (played == 112) {mynow = 2;
        }else if (played == 113) {mynow = 3;
        }else if (played == 114) {mynow = 4;
        }else if (played == 209) {mynow = 0;
        }else if (played == 210) {mynow = 10;
        }else if (played == 211) {mynow = 11;
        }else if (played == 212) {mynow = 2;
        }else if (played == 213) {mynow = 3;
        }else if (played == 214) {mynow = 4;
        }else if (played == 309) {mynow = 0;
        }else if (played == 310) {mynow = 10;
        }else if (played == 311) {mynow = 11;
        }else if (played == 312) {mynow = 2;
        }else if (played == 313) {mynow = 3;
        }else if (played == 314) {mynow = 4;
        }else if (played == 409) {mynow = 0;
        }else if (played == 410) {mynow = 10;
        }else if (played == 411) {mynow = 11;
        }else if (played == 412) {mynow = 2;
        }else if (played == 413) {mynow = 3;
        }else if (played == 414) {mynow = 4;}
        //CPU POINTS
        if (cpuplayed == 109) {cpunow = 0;
        }else if (cpuplayed == 110) {cpunow = 10;
        }else if (cpuplayed == 111) {cpunow = 11;
        }else if (cpuplayed == 112) {cpunow = 2;
        }else if (cpuplayed == 113) {cpunow = 3;
        }else if (cpuplayed == 114) {cpunow = 4;
        } else if (cpuplayed == 209) {cpunow = 0;
        }else if (cpuplayed == 210) {cpunow = 10;
        }else if (cpuplayed == 211) {cpunow = 11;
        }else if (cpuplayed == 212) {cpunow = 2;
        }else if (cpuplayed == 213) {cpunow = 3;
        }else if (cpuplayed == 214) {cpunow = 4;
        }else if (cpuplayed == 309) {cpunow = 0;
        }else if (cpuplayed == 310) {cpunow = 10;
        }else if (cpuplayed == 311) {cpunow = 11;
        }else if (cpuplayed == 312) {cpunow = 2;
        }else if (cpuplayed == 313) {cpunow = 3;
        }else if (cpuplayed == 314) {cpunow = 4;
        }else if (cpuplayed == 409) {cpunow = 0;
        }else if (cpuplayed == 410) {cpunow = 10;
        }else if (cpuplayed == 411) {cpunow = 11;
        }else if (cpuplayed == 412) {cpunow = 2;
        }else if (cpuplayed == 413) {cpunow = 3;
        }else if (cpuplayed == 414) {cpunow = 4;}
        //LAST HAND
        lasthand=2;
        // The cpu card is recorded before the player's, each followed by a comma, e.g. "110,312,".
        fingerCardsCpu+=cpuplayed+",";
        fingerCardsCpu+=played+",";
        // Both cards' points go to this one total, whichever side played which card.
        ccpoints+=mynow+cpunow;
        cpucurpoints.setText(""+(ccpoints));
        cpucard.setVisibility(View.INVISIBLE);
        mycard.setVisibility(View.INVISIBLE);
        tocpu.setVisibility(View.INVISIBLE);
        tv_plus.setVisibility(View.INVISIBLE);

        // Each round takes two stock cards: round k (0 to 4) puts cards[13+2k] into any empty slot
        // 7 to 12 and reshows its view, then puts cards[14+2k] into any empty slot 1 to 6. Every 0
        // slot in a group gets the same card, so exactly one slot per group is expected to be
        // empty.
        if(curdraw==0){
            if(cards[7]==0){
                cards[7]=cards[13];
                cpua.setVisibility(View.VISIBLE);
            }if(cards[8]==0){
                cards[8]=cards[13];
                cpub.setVisibility(View.VISIBLE);
            }if(cards[9]==0){
                cards[9]=cards[13];
                cpuc.setVisibility(View.VISIBLE);
            }if(cards[10]==0){
                cards[10]=cards[13];
                cpud.setVisibility(View.VISIBLE);
            }if(cards[11]==0){
                cards[11]=cards[13];
                cpue.setVisibility(View.VISIBLE);
            }if(cards[12]==0){
                cards[12]=cards[13];
                cpuf.setVisibility(View.VISIBLE);
            }if(cards[1]==0){
                cards[1]=cards[14];
            }if(cards[2]==0){
                cards[2]=cards[14];
            }if(cards[3]==0){
                cards[3]=cards[14];
            }if(cards[4]==0){
                cards[4]=cards[14];
            }if(cards[5]==0){
                cards[5]=cards[14];
            }if(cards[6]==0){
                cards[6]=cards[14];
            }
            curdraw+=1;
            // The shown count drops by two per round: 9, 7, 5, 3, 1.
            cardsleft.setText("9");
            drawncard();
        }else if(curdraw==1){
            if(cards[7]==0){
                cards[7]=cards[15];
                cpua.setVisibility(View.VISIBLE);
            }if(cards[8]==0){
                cards[8]=cards[15];
                cpub.setVisibility(View.VISIBLE);
            }if(cards[9]==0){
                cards[9]=cards[15];
                cpuc.setVisibility(View.VISIBLE);
            }if(cards[10]==0){
                cards[10]=cards[15];
                cpud.setVisibility(View.VISIBLE);
            }if(cards[11]==0){
                cards[11]=cards[15];
                cpue.setVisibility(View.VISIBLE);
            }if(cards[12]==0){
                cards[12]=cards[15];
                cpuf.setVisibility(View.VISIBLE);
            }if(cards[1]==0){
                cards[1]=cards[16];
            }if(cards[2]==0){
                cards[2]=cards[16];
            }if(cards[3]==0){
                cards[3]=cards[16];
            }if(cards[4]==0){
                cards[4]=cards[16];
            }if(cards[5]==0){
                cards[5]=cards[16];
            }if(cards[6]==0){
                cards[6]=cards[16];
            }
            curdraw+=1;
            cardsleft.setText("7");
            drawncard();
        }else if(curdraw==2){
            if(cards[7]==0){
                cards[7]=cards[17];
                cpua.setVisibility(View.VISIBLE);
            }if(cards[8]==0){
                cards[8]=cards[17];
                cpub.setVisibility(View.VISIBLE);
            }if(cards[9]==0){
                cards[9]=cards[17];
                cpuc.setVisibility(View.VISIBLE);
            }if(cards[10]==0){
                cards[10]=cards[17];
                cpud.setVisibility(View.VISIBLE);
            }if(cards[11]==0){
                cards[11]=cards[17];
                cpue.setVisibility(View.VISIBLE);
            }if(cards[12]==0){
                cards[12]=cards[17];
                cpuf.setVisibility(View.VISIBLE);
            }if(cards[1]==0){
                cards[1]=cards[18];
            }if(cards[2]==0){
                cards[2]=cards[18];
            }if(cards[3]==0){
                cards[3]=cards[18];
            }if(cards[4]==0){
                cards[4]=cards[18];
            }if(cards[5]==0){
                cards[5]=cards[18];
            }if(cards[6]==0){
                cards[6]=cards[18];
            }
            curdraw+=1;
            cardsleft.setText("5");
            drawncard();
        }else if(curdraw==3){
            if(cards[7]==0){
                cards[7]=cards[19];
                cpua.setVisibility(View.VISIBLE);
            }if(cards[8]==0){
                cards[8]=cards[19];
                cpub.setVisibility(View.VISIBLE);
            }if(cards[9]==0){
                cards[9]=cards[19];
                cpuc.setVisibility(View.VISIBLE);
            }if(cards[10]==0){
                cards[10]=cards[19];
                cpud.setVisibility(View.VISIBLE);
            }if(cards[11]==0){
                cards[11]=cards[19];
                cpue.setVisibility(View.VISIBLE);
            }if(cards[12]==0){
                cards[12]=cards[19];
                cpuf.setVisibility(View.VISIBLE);
            }if(cards[1]==0){
                cards[1]=cards[20];
            }if(cards[2]==0){
                cards[2]=cards[20];
            }if(cards[3]==0){
                cards[3]=cards[20];
            }if(cards[4]==0){
                cards[4]=cards[20];
            }if(cards[5]==0){
                cards[5]=cards[20];
            }if(cards[6]==0){
                cards[6]=cards[20];
            }
            curdraw+=1;
            cardsleft.setText("3");
            drawncard();
        }else if(curdraw==4){
            if(cards[7]==0){
                cards[7]=cards[21];
                cpua.setVisibility(View.VISIBLE);
            }if(cards[8]==0){
                cards[8]=cards[21];
                cpub.setVisibility(View.VISIBLE);
            }if(cards[9]==0){
                cards[9]=cards[21];
                cpuc.setVisibility(View.VISIBLE);
            }if(cards[10]==0){
                cards[10]=cards[21];
                cpud.setVisibility(View.VISIBLE);
            }if(cards[11]==0){
                cards[11]=cards[21];
                cpue.setVisibility(View.VISIBLE);
            }if(cards[12]==0){
                cards[12]=cards[21];
                cpuf.setVisibility(View.VISIBLE);
            }if(cards[1]==0){
                cards[1]=cards[22];
            }if(cards[2]==0){
                cards[2]=cards[22];
            }if(cards[3]==0){
                cards[3]=cards[22];
            }if(cards[4]==0){
                cards[4]=cards[22];
            }if(cards[5]==0){
                cards[5]=cards[22];
            }if(cards[6]==0){
                cards[6]=cards[22];
            }
            curdraw+=1;
            cardsleft.setText("1");
            drawncard();
            //koz
        }else
            if(curdraw==5){
            // Last round: cards[23] and then cards[0], which is drawn last of all. Afterwards the
            // koz view and the counter are hidden and closed is set.
            if(cards[7]==0){
                cards[7]=cards[23];
                cpua.setVisibility(View.VISIBLE);
            }if(cards[8]==0){
                cards[8]=cards[23];
                cpub.setVisibility(View.VISIBLE);
            }if(cards[9]==0){
                cards[9]=cards[23];
                cpuc.setVisibility(View.VISIBLE);
            }if(cards[10]==0){
                cards[10]=cards[23];
                cpud.setVisibility(View.VISIBLE);
            }if(cards[11]==0){
                cards[11]=cards[23];
                cpue.setVisibility(View.VISIBLE);
            }if(cards[12]==0){
                cards[12]=cards[23];
                cpuf.setVisibility(View.VISIBLE);
            }if(cards[1]==0){
                cards[1]=cards[0];
            }if(cards[2]==0){
                cards[2]=cards[0];
            }if(cards[3]==0){
                cards[3]=cards[0];
            }if(cards[4]==0){
                cards[4]=cards[0];
            }if(cards[5]==0){
                cards[5]=cards[0];
            }if(cards[6]==0){
                cards[6]=cards[0];
            }
            //we draw the closed card
            if (color == 1) {deck.setImageResource(R.drawable.kozclubs);
            } if (color == 2) {deck.setImageResource(R.drawable.kozdiamonds);
            } if (color == 3) {deck.setImageResource(R.drawable.kozhearts);
            } if (color == 4) {deck.setImageResource(R.drawable.kozspades);}
            curdraw += 1;
            cardsleft.setVisibility(View.INVISIBLE);
            drawncard();
            koz.setVisibility(View.INVISIBLE);
            closed=1;
        } turn=2;
        enableCpu();
        disablePlayer();
        deck.setEnabled(false);
        koz.setEnabled(false);
        // endGame must run before finishgame's visibility is read, since that visibility decides
        // whether both sides are locked.
        endGame();
        if(finishgame.getVisibility()==View.VISIBLE){disableCpu();disablePlayer();} else{
            // Only the guest gets deck and koz back; with the default empty role, or any other
            // value, they stay disabled.
            if(role.equals("guest")){
                deck.setEnabled(true);koz.setEnabled(true);
                }
            }
        }
    };
}
