package talratia.radefffactory.online;

import android.media.SoundPool;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen for a game played between two devices. Each hand slot has its own click listener. They
 * differ only in the view hidden, the array index read and the message sent, so a change to one
 * must be copied to all of them.
 */
public class OnlineMyMultiActivity extends AppCompatActivity {
    
    Button finishgame, tome, tocpu;
    ImageView deck,koz,mya, myb, myc, myd, mye, myf, cpua, cpub, mycard, cpucard;
    /**
     * Indexes 1 to 6 hold the cards under mya to myf, and indexes 7 and 8 hold those under cpua
     * and cpub. A played slot is set to 0 so it reads as empty.
     */
    Integer[] cards = {109, 110, 111, 112, 113, 114, 209, 210, 211, 212, 213, 214, 309, 310, 311, 312, 313, 314, 409, 410, 411, 412, 413, 414};
    /**
     * The flags here use 1 for on and 0 for off. turn is set to 2 after a player-side card and to
     * 1 after a cpu-side card.
     */
    int played = 0, cpuplayed = 0, curdraw = 0, closed = 0, marriage = 1, marriageonfirsthand = 0, sound = 1, topping = 1, turn = 1;
    private SoundPool pool;
    private int sound_card;
    /**
     * Either "host" or "guest". It decides which side's clicks are forwarded to the other device.
     */
    String role="";
    View.OnClickListener myaClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the host reports player-side clicks, so each device sends just the moves of its
            // own side. The message goes out before any local state changes.
            if(role.equals("host")){sendMessage("mya");}

            // SoundPool arguments: full left and right volume, priority 0, no loop, normal rate.
            if(sound == 1){pool.play(sound_card, 1, 1, 0, 0, 1);}

            cancelTimer();
            turn = 2;
            // An invisible cpucard means the cpu side has not played in this trick yet, so it is
            // enabled to answer.
            if (cpucard.getVisibility() == ImageView.INVISIBLE) {
                enableCpu();
            }
            disablePlayer();

            // With a card on the table, deck and koz stay disabled for the rest of this trick.
            deck.setEnabled(false);
            koz.setEnabled(false);
            mya.setVisibility(ImageView.INVISIBLE);
            mycard.setVisibility(ImageView.VISIBLE);
            // Read the card before clearing its slot, since the slot holds 0 afterwards.
            played = cards[1];
            cards[1] = 0;

            mycardassign();
            // Marriages are checked only once something has been drawn, unless marriageonfirsthand
            // allows them on the first hand. The king check also needs marriage set to 1.
            if(marriageonfirsthand==1||curdraw!=0){
                twentyfourtywithaqueen();
                if(marriage==1){twentyfourtywithaking();}
                playSoundMarriage();
            }

            //Decide whose hand?
            if (cpucard.getVisibility() == ImageView.VISIBLE) {
                // Both cards are visible, so the trick is complete.
                whosHandPlayer();
            } else if (closed == 1) {
                // The cpu side has not answered yet. When closed is set, topping picks the answer
                // here. Otherwise nothing more happens, and the cpu side, enabled above, waits for
                // its own click.
                if (topping == 1) {
                    cpuAnswerHigher();
                } else {
                    cpuAnswer();
                }
            }

            // Once the game is over, tome and tocpu are hidden along with it.
            if(finishgame.getVisibility()==Button.VISIBLE){tome.setVisibility(Button.INVISIBLE);tocpu.setVisibility(Button.INVISIBLE);}
        }
    };

    View.OnClickListener mybClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same steps as myaClick, for myb and cards[2].
            if(role.equals("host")){sendMessage("myb");}

            if(sound == 1){pool.play(sound_card, 1, 1, 0, 0, 1);}

            cancelTimer();
            turn = 2;
            if (cpucard.getVisibility() == ImageView.INVISIBLE) {
                enableCpu();
            }
            disablePlayer();

            deck.setEnabled(false);
            koz.setEnabled(false);
            myb.setVisibility(ImageView.INVISIBLE);
            mycard.setVisibility(ImageView.VISIBLE);
            played = cards[2];
            cards[2] = 0;

            mycardassign();
            if(marriageonfirsthand==1||curdraw!=0){
                twentyfourtywithaqueen();
                if(marriage==1){twentyfourtywithaking();}
                playSoundMarriage();
            }

            //Decide whose hand?
            if (cpucard.getVisibility() == ImageView.VISIBLE) {
                whosHandPlayer();
            } else if (closed == 1) {
                if (topping == 1) {
                    cpuAnswerHigher();
                } else {
                    cpuAnswer();
                }
            }

            if(finishgame.getVisibility()==Button.VISIBLE){tome.setVisibility(Button.INVISIBLE);tocpu.setVisibility(Button.INVISIBLE);}
        }
    };

    View.OnClickListener mycClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same steps as myaClick, for myc and cards[3].
            if(role.equals("host")){sendMessage("myc");}

            if(sound == 1){pool.play(sound_card, 1, 1, 0, 0, 1);}

            cancelTimer();
            turn = 2;
            if (cpucard.getVisibility() == ImageView.INVISIBLE) {
                enableCpu();
            }
            disablePlayer();

            deck.setEnabled(false);
            koz.setEnabled(false);
            myc.setVisibility(ImageView.INVISIBLE);
            mycard.setVisibility(ImageView.VISIBLE);
            played = cards[3];
            cards[3] = 0;

            mycardassign();
            if(marriageonfirsthand==1||curdraw!=0){
                twentyfourtywithaqueen();
                if(marriage==1){twentyfourtywithaking();}
                playSoundMarriage();
            }

            //Decide whose hand?
            if (cpucard.getVisibility() == ImageView.VISIBLE) {
                whosHandPlayer();
            } else if (closed == 1) {
                if (topping == 1) {
                    cpuAnswerHigher();
                } else {
                    cpuAnswer();
                }
            }

            if(finishgame.getVisibility()==Button.VISIBLE){tome.setVisibility(Button.INVISIBLE);tocpu.setVisibility(Button.INVISIBLE);}
        }
    };

    View.OnClickListener mydClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same steps as myaClick, for myd and cards[4].
            if(role.equals("host")){sendMessage("myd");}

            if(sound == 1){pool.play(sound_card, 1, 1, 0, 0, 1);}

            cancelTimer();
            turn = 2;
            if (cpucard.getVisibility() == ImageView.INVISIBLE) {
                enableCpu();
            }
            disablePlayer();

            deck.setEnabled(false);
            koz.setEnabled(false);
            myd.setVisibility(ImageView.INVISIBLE);
            mycard.setVisibility(ImageView.VISIBLE);
            played = cards[4];
            cards[4] = 0;

            mycardassign();
            if(marriageonfirsthand==1||curdraw!=0){
                twentyfourtywithaqueen();
                if(marriage==1){twentyfourtywithaking();}
                playSoundMarriage();
            }

            //Decide whose hand?
            if (cpucard.getVisibility() == ImageView.VISIBLE) {
                whosHandPlayer();
            } else if (closed == 1) {
                if (topping == 1) {
                    cpuAnswerHigher();
                } else {
                    cpuAnswer();
                }
            }

            if(finishgame.getVisibility()==Button.VISIBLE){tome.setVisibility(Button.INVISIBLE);tocpu.setVisibility(Button.INVISIBLE);}
        }
    };

    View.OnClickListener myeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same steps as myaClick, for mye and cards[5].
            if(role.equals("host")){sendMessage("mye");}

            if(sound == 1){pool.play(sound_card, 1, 1, 0, 0, 1);}

            cancelTimer();
            turn = 2;
            if (cpucard.getVisibility() == ImageView.INVISIBLE) {
                enableCpu();
            }
            disablePlayer();

            deck.setEnabled(false);
            koz.setEnabled(false);
            mye.setVisibility(ImageView.INVISIBLE);
            mycard.setVisibility(ImageView.VISIBLE);
            played = cards[5];
            cards[5] = 0;

            mycardassign();
            if(marriageonfirsthand==1||curdraw!=0){
                twentyfourtywithaqueen();
                if(marriage==1){twentyfourtywithaking();}
                playSoundMarriage();
            }

            //Decide whose hand?
            if (cpucard.getVisibility() == ImageView.VISIBLE) {
                whosHandPlayer();
            } else if (closed == 1) {
                if (topping == 1) {
                    cpuAnswerHigher();
                } else {
                    cpuAnswer();
                }
            }

            if(finishgame.getVisibility()==Button.VISIBLE){tome.setVisibility(Button.INVISIBLE);tocpu.setVisibility(Button.INVISIBLE);}
        }
    };

    View.OnClickListener myfClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same steps as myaClick, for myf and cards[6].
            if(role.equals("host")){sendMessage("myf");}

            if(sound == 1){pool.play(sound_card, 1, 1, 0, 0, 1);}

            cancelTimer();
            turn = 2;
            if (cpucard.getVisibility() == ImageView.INVISIBLE) {
                enableCpu();
            }
            disablePlayer();

            deck.setEnabled(false);
            koz.setEnabled(false);
            myf.setVisibility(ImageView.INVISIBLE);
            mycard.setVisibility(ImageView.VISIBLE);
            played = cards[6];
            cards[6] = 0;

            mycardassign();
            if(marriageonfirsthand==1||curdraw!=0){
                twentyfourtywithaqueen();
                if(marriage==1){twentyfourtywithaking();}
                playSoundMarriage();
            }

            //Decide whose hand?
            if (cpucard.getVisibility() == ImageView.VISIBLE) {
                whosHandPlayer();
            } else if (closed == 1) {
                if (topping == 1) {
                    cpuAnswerHigher();
                } else {
                    cpuAnswer();
                }
            }

            if(finishgame.getVisibility()==Button.VISIBLE){tome.setVisibility(Button.INVISIBLE);tocpu.setVisibility(Button.INVISIBLE);}
        }
    };

    View.OnClickListener cpuaClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the guest reports cpu-side clicks, mirroring the host check in the player
            // listeners.
            if(role.equals("guest")){sendMessage("cpua");}

            if (sound == 1) {
                pool.play(sound_card, 1, 1, 0, 0, 1);
            }

            cancelTimer();
            // Mirror of the player listeners. The player side is enabled only if it has not played
            // in this trick yet.
            turn=1;
            if (mycard.getVisibility() == ImageView.INVISIBLE) {
                enablePlayer();
            }
            disableCpu();

            deck.setEnabled(false);
            koz.setEnabled(false);
            cpua.setVisibility(ImageView.INVISIBLE);
            cpucard.setVisibility(ImageView.VISIBLE);
            // Read the card before clearing its slot.
            cpuplayed = cards[7];
            cards[7] = 0;

            cpucardassign();
            // Cpu versions of the marriage checks, under the same first-hand rule.
            if(marriageonfirsthand==1||curdraw!=0){
                twentyfourtywithaqueenCpu();
                if(marriage==1){twentyfourtywithakingCpu();}
                playSoundMarriage();
            }

            //Decide whose hand?
            if (mycard.getVisibility() == ImageView.VISIBLE) {
                // Both cards are visible, so the trick is complete.
                whosHandCpu();
            } else if (closed == 1) {
                // With closed set, topping decides how the player side answers.
                if (topping == 1) {
                    myAnswerHigher();
                } else {
                    myAnswer();
                }
            }

            if(finishgame.getVisibility()==Button.VISIBLE){tome.setVisibility(Button.INVISIBLE);tocpu.setVisibility(Button.INVISIBLE);}
        }
    };

    View.OnClickListener cpubClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same steps as cpuaClick, for cpub and cards[8].
            if(role.equals("guest")){sendMessage("cpub");}

            if (sound == 1) {
                pool.play(sound_card, 1, 1, 0, 0, 1);
            }

            cancelTimer();
            turn=1;
            if (mycard.getVisibility() == ImageView.INVISIBLE) {
                enablePlayer();
            }
            disableCpu();

            deck.setEnabled(false);
            koz.setEnabled(false);
            cpub.setVisibility(ImageView.INVISIBLE);
            cpucard.setVisibility(ImageView.VISIBLE);
            cpuplayed = cards[8];
            cards[8] = 0;

            cpucardassign();
            if(marriageonfirsthand==1||curdraw!=0){
                twentyfourtywithaqueenCpu();
                if(marriage==1){twentyfourtywithakingCpu();}
                playSoundMarriage();
            }

            //Decide whose hand?
            if (mycard.getVisibility() == ImageView.VISIBLE) {
                whosHandCpu();
            } else if (closed == 1) {
                if (topping == 1) {
                    myAnswerHigher();
                } else {
                    myAnswer();
                }
            }

            if(finishgame.getVisibility()==Button.VISIBLE){tome.setVisibility(Button.INVISIBLE);tocpu.setVisibility(Button.INVISIBLE);}
        }
    };

}
