package talratia.radefffactory.online;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;

public class OnlineMyMultiActivity extends AppCompatActivity{
    ImageView mya, myb, myc, myd, mye, myf;
    Button finishgame;

    /**
     * Each card is suit*100 + rank, so 312 is suit 3, rank 12. No card equals 200, 300 or 400, so
     * the strict comparisons below never miss one.
     */
    Integer cards[] = {109, 110, 111, 112, 113, 114,
            209, 210, 211, 212, 213, 214,
            309, 310, 311, 312, 313, 314,
            409, 410, 411, 412, 413, 414};
    /**
     * The opponent's card, in the same encoding; its hundreds digit picks the suit that must be
     * followed.
     */
    int cpuplayed=0;
    /**
     * Picks the fallback suit by hundreds digit, 1 to 4.
     */
    int color=0;
    // Enables only the cards that may answer the opponent's card; falls back to trumps, then to any card
    private void myAnswer(){
        // Slots cards[1]..cards[6] map to mya..myf. This stage only disables, so a slot that is
        // not ruled out keeps whatever enabled state it already had.
        if (cpuplayed<200){
            if (cards[1]>200){mya.setEnabled(false);}
            if (cards[2]>200){myb.setEnabled(false);}
            if (cards[3]>200){myc.setEnabled(false);}
            if (cards[4]>200){myd.setEnabled(false);}
            if (cards[5]>200){mye.setEnabled(false);}
            if (cards[6]>200){myf.setEnabled(false);}
        }else{
            if (cpuplayed>200 && cpuplayed<300){
                if (cards[1]<200 || cards[1]>300){mya.setEnabled(false);}
                if (cards[2]<200 || cards[2]>300){myb.setEnabled(false);}
                if (cards[3]<200 || cards[3]>300){myc.setEnabled(false);}
                if (cards[4]<200 || cards[4]>300){myd.setEnabled(false);}
                if (cards[5]<200 || cards[5]>300){mye.setEnabled(false);}
                if (cards[6]<200 || cards[6]>300){myf.setEnabled(false);}
            }else {
                if (cpuplayed>300 && cpuplayed<400){
                    if (cards[1]<300 || cards[1]>400){mya.setEnabled(false);}
                    if (cards[2]<300 || cards[2]>400){myb.setEnabled(false);}
                    if (cards[3]<300 || cards[3]>400){myc.setEnabled(false);}
                    if (cards[4]<300 || cards[4]>400){myd.setEnabled(false);}
                    if (cards[5]<300 || cards[5]>400){mye.setEnabled(false);}
                    if (cards[6]<300 || cards[6]>400){myf.setEnabled(false);}
                }else{
                    if (cpuplayed>400){
                        if (cards[1]<400){mya.setEnabled(false);}
                        if (cards[2]<400){myb.setEnabled(false);}
                        if (cards[3]<400){myc.setEnabled(false);}
                        if (cards[4]<400){myd.setEnabled(false);}
                        if (cards[5]<400){mye.setEnabled(false);}
                        if (cards[6]<400){myf.setEnabled(false);}
                    }
                }
            }
        }
        // A hidden slot stays disabled even when its value is in the led suit.
        if (mya.getVisibility()==View.INVISIBLE){mya.setEnabled(false);}
        if (myb.getVisibility()==View.INVISIBLE){myb.setEnabled(false);}
        if (myc.getVisibility()==View.INVISIBLE){myc.setEnabled(false);}
        if (myd.getVisibility()==View.INVISIBLE){myd.setEnabled(false);}
        if (mye.getVisibility()==View.INVISIBLE){mye.setEnabled(false);}
        if (myf.getVisibility()==View.INVISIBLE){myf.setEnabled(false);}

        // Reached only when no slot can follow suit and finishgame is still hidden.
        if (mya.isEnabled()==false && myb.isEnabled()==false &&
                myc.isEnabled()==false && myd.isEnabled()==false &&
                mye.isEnabled()==false && myf.isEnabled()==false &&
                finishgame.getVisibility()==View.INVISIBLE){
            if (color==1){
                // A value of 0 is below 200, so it is excluded here by hand; the other suits'
                // ranges already leave 0 out.
                if (cards[1]<200 && cards[1]!=0){mya.setEnabled(true);}
                if (cards[2]<200 && cards[2]!=0){myb.setEnabled(true);}
                if (cards[3]<200 && cards[3]!=0){myc.setEnabled(true);}
                if (cards[4]<200 && cards[4]!=0){myd.setEnabled(true);}
                if (cards[5]<200 && cards[5]!=0){mye.setEnabled(true);}
                if (cards[6]<200 && cards[6]!=0){myf.setEnabled(true);}
            }else {
                if (color==2){
                    if (cards[1]>200 && cards[1]<300){mya.setEnabled(true);}
                    if (cards[2]>200 && cards[2]<300){myb.setEnabled(true);}
                    if (cards[3]>200 && cards[3]<300){myc.setEnabled(true);}
                    if (cards[4]>200 && cards[4]<300){myd.setEnabled(true);}
                    if (cards[5]>200 && cards[5]<300){mye.setEnabled(true);}
                    if (cards[6]>200 && cards[6]<300){myf.setEnabled(true);}
                }else {
                    if (color==3){
                        if (cards[1]>300 && cards[1]<400){mya.setEnabled(true);}
                        if (cards[2]>300 && cards[2]<400){myb.setEnabled(true);}
                        if (cards[3]>300 && cards[3]<400){myc.setEnabled(true);}
                        if (cards[4]>300 && cards[4]<400){myd.setEnabled(true);}
                        if (cards[5]>300 && cards[5]<400){mye.setEnabled(true);}
                        if (cards[6]>300 && cards[6]<400){myf.setEnabled(true);}
                    }else {
                        if (color==4){
                            if (cards[1]>400){mya.setEnabled(true);}
                            if (cards[2]>400){myb.setEnabled(true);}
                            if (cards[3]>400){myc.setEnabled(true);}
                            if (cards[4]>400){myd.setEnabled(true);}
                            if (cards[5]>400){mye.setEnabled(true);}
                            if (cards[6]>400){myf.setEnabled(true);}
                        }
                    }
                }
            }
        }
        // The fallback above enables by value alone, so hidden slots are disabled again.
        if (mya.getVisibility()==View.INVISIBLE){mya.setEnabled(false);}
        if (myb.getVisibility()==View.INVISIBLE){myb.setEnabled(false);}
        if (myc.getVisibility()==View.INVISIBLE){myc.setEnabled(false);}
        if (myd.getVisibility()==View.INVISIBLE){myd.setEnabled(false);}
        if (mye.getVisibility()==View.INVISIBLE){mye.setEnabled(false);}
        if (myf.getVisibility()==View.INVISIBLE){myf.setEnabled(false);}
        // When neither the led suit nor the color suit is playable, all six slots are enabled so a
        // play is still possible.
        if (mya.isEnabled()==false && myb.isEnabled()==false &&
                myc.isEnabled()==false && myd.isEnabled()==false &&
                mye.isEnabled()==false && myf.isEnabled()==false &&
                finishgame.getVisibility()==View.INVISIBLE) {
            mya.setEnabled(true);
            myb.setEnabled(true);
            myc.setEnabled(true);
            myd.setEnabled(true);
            mye.setEnabled(true);
            myf.setEnabled(true);
        }
    }
}
