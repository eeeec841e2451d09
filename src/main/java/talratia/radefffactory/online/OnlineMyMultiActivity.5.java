package talratia.radefffactory.online;

import android.media.SoundPool;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Each cpu*Click listener plays one opponent card from a fixed slot of cards and then either
 * settles the hand or lets the player answer.
 */
public class OnlineMyMultiActivity extends AppCompatActivity {

    //The player's card in the middle of the table
    ImageView mycard;

    //The deck
    ImageView deck;
    //The trump card
    ImageView koz;

    //The Cpu cards
    ImageView cpucard;
    ImageView cpud;
    ImageView cpue;
    ImageView cpuc;
    ImageView cpuf;



    //Sound
    private int sound_card;
    private SoundPool pool;



    /**
     * Four runs of six values. Slots 9 to 12 hold the cards behind cpuc, cpud, cpue and cpuf, and
     * a slot is set to 0 once its card has been played.
     */
    Integer[] cards = {109, 110, 111, 112, 113, 114, 209, 210, 211, 212, 213, 214, 309, 310, 311, 312, 313, 314, 409,
            410, 411, 412, 413, 414};

    /**
     * Value of the opponent's card now on the table, taken from its slot in cards.
     */
    int cpuplayed = 0;
    int curdraw = 0;
    int closed = 0;
    int marriage = 1;
    int marriageonfirsthand = 0;
    int sound = 1;
    int topping = 1;


    int turn = 1;


    String role = "";

    boolean opponentDownloaded = false;


    Button tome;
    Button tocpu;
    Button finishgame;


    //Cpu Click
    View.OnClickListener cpucClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //A guest forwards the move to the other player

            if (role.equals("guest")){
                // Only the guest forwards the move, and it does so before any local state changes.
                // The host handles the card without sending anything.
                sendMessage("cpuc");
            }

            if(sound == 1){
                pool.play(sound_card, 1, 1, 0, 0, 1);
            }

            cancelTimer();

            // After the opponent plays, the turn goes back to the player.
            turn = 1;

            // An invisible mycard means the player has not played yet, so the player must be able
            // to answer.
            if(mycard.getVisibility() == View.INVISIBLE){
                enablePlayer();
            }

            disableCpu();


            deck.setEnabled(false);
            koz.setEnabled(false);

            //Hide the played card, show it on the table and take its value
            cpuc.setVisibility(View.INVISIBLE);
            cpucard.setVisibility(View.VISIBLE);
            // Read the value before zeroing the slot, or cpuplayed would be 0.
            cpuplayed = cards[9];
            cards[9] = 0;

            cpucardassign();

            //Check for a marriage when one may be announced
            if(marriageonfirsthand == 1 || curdraw != 0){
                twentyfourtywithaqueenCpu();
                // The king check runs only if marriage is still 1 after the queen check.
                if(marriage == 1){
                    twentyfourtywithakingCpu();
                }
                playSoundMarriage();
            }

            //The player has already played, so decide the hand
            if(mycard.getVisibility() == View.VISIBLE){
                whosHandCpu();
            }
            //Otherwise, in a closed game the player has to answer
            else{
                // In an open game nothing more happens here. In a closed one, topping picks
                // between myAnswerHigher and myAnswer.
                if(closed == 1){
                    if(topping == 1){
                        myAnswerHigher();
                    }
                    else{
                        myAnswer();
                    }
                }
            }

            // Once finishgame is shown, tome and tocpu are hidden so the finished hand cannot be
            // taken again.
            if(finishgame.getVisibility() == View.VISIBLE){
                tome.setVisibility(View.INVISIBLE);
                tocpu.setVisibility(View.INVISIBLE);
            }

        }
    };


    /**
     * Same steps as cpucClick, for the card in slot 10.
     */
    View.OnClickListener cpudClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (role.equals("guest")){
                sendMessage("cpud");
            }

            if(sound == 1){
                pool.play(sound_card, 1, 1, 0, 0, 1);
            }

            cancelTimer();

            turn = 1;

            if(mycard.getVisibility() == View.INVISIBLE){
                enablePlayer();
            }

            disableCpu();

            deck.setEnabled(false);
            koz.setEnabled(false);


            cpud.setVisibility(View.INVISIBLE);
            cpucard.setVisibility(View.VISIBLE);
            cpuplayed = cards[10];
            cards[10] = 0;
            cpucardassign();
            if(marriageonfirsthand == 1 || curdraw != 0){

                twentyfourtywithaqueenCpu();
                if(marriage == 1){
                    twentyfourtywithakingCpu();
                }

                playSoundMarriage();

            }

            if(mycard.getVisibility() == View.VISIBLE){
                whosHandCpu();
            }
            else{
                if(closed == 1){
                    if(topping == 1){
                        myAnswerHigher();
                    }
                    else{
                        myAnswer();
                    }
                }
            }

            if(finishgame.getVisibility() == View.VISIBLE){
                tome.setVisibility(View.INVISIBLE);
                tocpu.setVisibility(View.INVISIBLE);
            }


        }
    };
    /**
     * Same steps as cpucClick, for the card in slot 11.
     */
    View.OnClickListener cpueClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (role.equals("guest")){
                sendMessage("cpue");
            }

            if(sound == 1){
                pool.play(sound_card, 1, 1, 0, 0, 1);
            }

            cancelTimer();

            turn = 1;

            if(mycard.getVisibility() == View.INVISIBLE){
                enablePlayer();
            }

            disableCpu();
            deck.setEnabled(false);
            koz.setEnabled(false);


            cpue.setVisibility(View.INVISIBLE);
            cpucard.setVisibility(View.VISIBLE);
            cpuplayed = cards[11];
            cards[11] = 0;
            cpucardassign();
            if(marriageonfirsthand == 1 || curdraw != 0){
                twentyfourtywithaqueenCpu();
                if(marriage == 1){
                    twentyfourtywithakingCpu();
                }

                playSoundMarriage();

            }

            if(mycard.getVisibility() == View.VISIBLE){
                whosHandCpu();
            }
            else{
                if(closed == 1){
                    if(topping == 1){
                        myAnswerHigher();
                    }
                    else{
                        myAnswer();
                    }
                }
            }

            if(finishgame.getVisibility() == View.VISIBLE){
                tome.setVisibility(View.INVISIBLE);
                tocpu.setVisibility(View.INVISIBLE);
            }


        }
    };
    /**
     * Same steps as cpucClick, for the card in slot 12.
     */
    View.OnClickListener cpufClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (role.equals("guest")){
                sendMessage("cpuf");
            }

            if(sound == 1){
                pool.play(sound_card, 1, 1, 0, 0, 1);
            }

            cancelTimer();

            turn = 1;

            if(mycard.getVisibility() == View.INVISIBLE){
                enablePlayer();
            }

            disableCpu();
            deck.setEnabled(false);
            koz.setEnabled(false);


            cpuf.setVisibility(View.INVISIBLE);
            cpucard.setVisibility(View.VISIBLE);
            cpuplayed = cards[12];
            cards[12] = 0;
            cpucardassign();
            if(marriageonfirsthand == 1 || curdraw != 0){
                twentyfourtywithaqueenCpu();
                if(marriage == 1){
                    twentyfourtywithakingCpu();
                }

                playSoundMarriage();

            }

            if(mycard.getVisibility() == View.VISIBLE){
                whosHandCpu();
            }
            else{
                if(closed == 1){
                    if(topping == 1){
                        myAnswerHigher();
                    }
                    else{
                        myAnswer();
                    }
                }
            }

            if(finishgame.getVisibility() == View.VISIBLE){
                tome.setVisibility(View.INVISIBLE);
                tocpu.setVisibility(View.INVISIBLE);
            }


        }
    };

    int errorTries = 0;
    String roomStatus = "";
    String statusELO = "";
}
