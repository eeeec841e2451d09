package talratia.radefffactory.online;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;
import talratia.radefffactory.R;

/**
 * Maps the numeric card codes held in cards and played onto face images in the view fields, and
 * can cover a row of six views with a chosen back image.
 */
public class OnlineMyMultiActivity extends AppCompatActivity {

    /**
     * Each code is suit times 100 plus rank. Suits are 1 clubs, 2 diamonds, 3 hearts and 4 spades.
     * Ranks are 9 nine, 10 ten, 11 ace, 12 jack, 13 queen and 14 king. So 213 is the diamonds
     * queen and 411 the spades ace. The elements are boxed Integers, so a null entry throws
     * NullPointerException when it is compared with an int literal.
     */
    Integer[] cards = new Integer[]{109, 110, 111, 112, 113, 114, 209, 210, 211, 212, 213, 214, 309, 310, 311, 312, 313,
            314, 409, 410, 411, 412, 413, 414};
    /**
     * mycard shows the played card. mya to myf and cpua to cpuf are rows of six views, and cpua to
     * cpuf take their faces from cards[7] to cards[12].
     */
    ImageView mycard,
            mya,
            myb,
            myc,
            myd,
            mye,
            myf,
            cpua,
            cpub,
            cpuc,
            cpud,
            cpue,
            cpuf;

    /**
     * Drawable resource ids passed to setImageResource. They must be filled before any method that
     * shows faces runs, since an unassigned field still holds 0.
     */
    int	clubsnine,
            clubsten,
            clubsjack,
            clubsqueen,
            clubsace,
            clubsking,
            diamondsnine,
            diamondsten,
            diamondsjack,
            diamondsqueen,
            diamondsace,
            diamondsking,
            heartsnine,
            heartsten,
            heartsjack,
            heartsqueen,
            heartsace,
            heartsking,
            spadesnine,
            spadesten,
            spadesjack,
            spadesqueen,
            spadesace,
            spadesking;

    /**
     * played holds one card code in the same scheme as cards. cardsbackcolor picks the back image:
     * 0 for cardback, 1 for cardbacka, 2 for cardbackb. Any other value makes assignMulti and
     * assignCpuMulti change nothing.
     */
    int	played = 0,
            cardsbackcolor = 0;

    /**
     * Shows the faces of the codes in cards[7] to cards[12] on cpua to cpuf, one slot per view. A
     * value outside the 24 codes, such as 0, matches no branch and leaves that view's current
     * image in place. The checks are separate ifs, but the codes are distinct, so at most one
     * fires per slot.
     */
    private void assignCpu() {

        // Slot 7 feeds cpua. The same 24 checks repeat below for slots 8 to 12, feeding cpub to
        // cpuf in order.
        if (cards[7] == 109) {
            cpua.setImageResource(clubsnine);
        }
        if (cards[7] == 110) {
            cpua.setImageResource(clubsten);
        }
        if (cards[7] == 111) {
            cpua.setImageResource(clubsace);
        }
        if (cards[7] == 112) {
            cpua.setImageResource(clubsjack);
        }
        if (cards[7] == 113) {
            cpua.setImageResource(clubsqueen);
        }
        if (cards[7] == 114) {
            cpua.setImageResource(clubsking);
        }
        if (cards[7] == 209) {
            cpua.setImageResource(diamondsnine);
        }
        if (cards[7] == 210) {
            cpua.setImageResource(diamondsten);
        }
        if (cards[7] == 211) {
            cpua.setImageResource(diamondsace);
        }
        if (cards[7] == 212) {
            cpua.setImageResource(diamondsjack);
        }
        if (cards[7] == 213) {
            cpua.setImageResource(diamondsqueen);
        }
        if (cards[7] == 214) {
            cpua.setImageResource(diamondsking);
        }
        if (cards[7] == 309) {
            cpua.setImageResource(heartsnine);
        }
        if (cards[7] == 310) {
            cpua.setImageResource(heartsten);
        }
        if (cards[7] == 311) {
            cpua.setImageResource(heartsace);
        }
        if (cards[7] == 312) {
            cpua.setImageResource(heartsjack);
        }
        if (cards[7] == 313) {
            cpua.setImageResource(heartsqueen);
        }
        if (cards[7] == 314) {
            cpua.setImageResource(heartsking);
        }
        if (cards[7] == 409) {
            cpua.setImageResource(spadesnine);
        }
        if (cards[7] == 410) {
            cpua.setImageResource(spadesten);
        }
        if (cards[7] == 411) {
            cpua.setImageResource(spadesace);
        }
        if (cards[7] == 412) {
            cpua.setImageResource(spadesjack);
        }
        if (cards[7] == 413) {
            cpua.setImageResource(spadesqueen);
        }
        if (cards[7] == 414) {
            cpua.setImageResource(spadesking);
        }

        if (cards[8] == 109) {
            cpub.setImageResource(clubsnine);
        }
        if (cards[8] == 110) {
            cpub.setImageResource(clubsten);
        }
        if (cards[8] == 111) {
            cpub.setImageResource(clubsace);
        }
        if (cards[8] == 112) {
            cpub.setImageResource(clubsjack);
        }
        if (cards[8] == 113) {
            cpub.setImageResource(clubsqueen);
        }
        if (cards[8] == 114) {
            cpub.setImageResource(clubsking);
        }
        if (cards[8] == 209) {
            cpub.setImageResource(diamondsnine);
        }
        if (cards[8] == 210) {
            cpub.setImageResource(diamondsten);
        }
        if (cards[8] == 211) {
            cpub.setImageResource(diamondsace);
        }
        if (cards[8] == 212) {
            cpub.setImageResource(diamondsjack);
        }
        if (cards[8] == 213) {
            cpub.setImageResource(diamondsqueen);
        }
        if (cards[8] == 214) {
            cpub.setImageResource(diamondsking);
        }
        if (cards[8] == 309) {
            cpub.setImageResource(heartsnine);
        }
        if (cards[8] == 310) {
            cpub.setImageResource(heartsten);
        }
        if (cards[8] == 311) {
            cpub.setImageResource(heartsace);
        }
        if (cards[8] == 312) {
            cpub.setImageResource(heartsjack);
        }
        if (cards[8] == 313) {
            cpub.setImageResource(heartsqueen);
        }
        if (cards[8] == 314) {
            cpub.setImageResource(heartsking);
        }
        if (cards[8] == 409) {
            cpub.setImageResource(spadesnine);
        }
        if (cards[8] == 410) {
            cpub.setImageResource(spadesten);
        }
        if (cards[8] == 411) {
            cpub.setImageResource(spadesace);
        }
        if (cards[8] == 412) {
            cpub.setImageResource(spadesjack);
        }
        if (cards[8] == 413) {
            cpub.setImageResource(spadesqueen);
        }
        if (cards[8] == 414) {
            cpub.setImageResource(spadesking);
        }

        if (cards[9] == 109) {
            cpuc.setImageResource(clubsnine);
        }
        if (cards[9] == 110) {
            cpuc.setImageResource(clubsten);
        }
        if (cards[9] == 111) {
            cpuc.setImageResource(clubsace);
        }
        if (cards[9] == 112) {
            cpuc.setImageResource(clubsjack);
        }
        if (cards[9] == 113) {
            cpuc.setImageResource(clubsqueen);
        }
        if (cards[9] == 114) {
            cpuc.setImageResource(clubsking);
        }
        if (cards[9] == 209) {
            cpuc.setImageResource(diamondsnine);
        }
        if (cards[9] == 210) {
            cpuc.setImageResource(diamondsten);
        }
        if (cards[9] == 211) {
            cpuc.setImageResource(diamondsace);
        }
        if (cards[9] == 212) {
            cpuc.setImageResource(diamondsjack);
        }
        if (cards[9] == 213) {
            cpuc.setImageResource(diamondsqueen);
        }
        if (cards[9] == 214) {
            cpuc.setImageResource(diamondsking);
        }
        if (cards[9] == 309) {
            cpuc.setImageResource(heartsnine);
        }
        if (cards[9] == 310) {
            cpuc.setImageResource(heartsten);
        }
        if (cards[9] == 311) {
            cpuc.setImageResource(heartsace);
        }
        if (cards[9] == 312) {
            cpuc.setImageResource(heartsjack);
        }
        if (cards[9] == 313) {
            cpuc.setImageResource(heartsqueen);
        }
        if (cards[9] == 314) {
            cpuc.setImageResource(heartsking);
        }
        if (cards[9] == 409) {
            cpuc.setImageResource(spadesnine);
        }
        if (cards[9] == 410) {
            cpuc.setImageResource(spadesten);
        }
        if (cards[9] == 411) {
            cpuc.setImageResource(spadesace);
        }
        if (cards[9] == 412) {
            cpuc.setImageResource(spadesjack);
        }
        if (cards[9] == 413) {
            cpuc.setImageResource(spadesqueen);
        }
        if (cards[9] == 414) {
            cpuc.setImageResource(spadesking);
        }

        if (cards[10] == 109) {
            cpud.setImageResource(clubsnine);
        }
        if (cards[10] == 110) {
            cpud.setImageResource(clubsten);
        }
        if (cards[10] == 111) {
            cpud.setImageResource(clubsace);
        }
        if (cards[10] == 112) {
            cpud.setImageResource(clubsjack);
        }
        if (cards[10] == 113) {
            cpud.setImageResource(clubsqueen);
        }
        if (cards[10] == 114) {
            cpud.setImageResource(clubsking);
        }
        if (cards[10] == 209) {
            cpud.setImageResource(diamondsnine);
        }
        if (cards[10] == 210) {
            cpud.setImageResource(diamondsten);
        }
        if (cards[10] == 211) {
            cpud.setImageResource(diamondsace);
        }
        if (cards[10] == 212) {
            cpud.setImageResource(diamondsjack);
        }
        if (cards[10] == 213) {
            cpud.setImageResource(diamondsqueen);
        }
        if (cards[10] == 214) {
            cpud.setImageResource(diamondsking);
        }
        if (cards[10] == 309) {
            cpud.setImageResource(heartsnine);
        }
        if (cards[10] == 310) {
            cpud.setImageResource(heartsten);
        }
        if (cards[10] == 311) {
            cpud.setImageResource(heartsace);
        }
        if (cards[10] == 312) {
            cpud.setImageResource(heartsjack);
        }
        if (cards[10] == 313) {
            cpud.setImageResource(heartsqueen);
        }
        if (cards[10] == 314) {
            cpud.setImageResource(heartsking);
        }
        if (cards[10] == 409) {
            cpud.setImageResource(spadesnine);
        }
        if (cards[10] == 410) {
            cpud.setImageResource(spadesten);
        }
        if (cards[10] == 411) {
            cpud.setImageResource(spadesace);
        }
        if (cards[10] == 412) {
            cpud.setImageResource(spadesjack);
        }
        if (cards[10] == 413) {
            cpud.setImageResource(spadesqueen);
        }
        if (cards[10] == 414) {
            cpud.setImageResource(spadesking);
        }

        if (cards[11] == 109) {
            cpue.setImageResource(clubsnine);
        }
        if (cards[11] == 110) {
            cpue.setImageResource(clubsten);
        }
        if (cards[11] == 111) {
            cpue.setImageResource(clubsace);
        }
        if (cards[11] == 112) {
            cpue.setImageResource(clubsjack);
        }
        if (cards[11] == 113) {
            cpue.setImageResource(clubsqueen);
        }
        if (cards[11] == 114) {
            cpue.setImageResource(clubsking);
        }
        if (cards[11] == 209) {
            cpue.setImageResource(diamondsnine);
        }
        if (cards[11] == 210) {
            cpue.setImageResource(diamondsten);
        }
        if (cards[11] == 211) {
            cpue.setImageResource(diamondsace);
        }
        if (cards[11] == 212) {
            cpue.setImageResource(diamondsjack);
        }
        if (cards[11] == 213) {
            cpue.setImageResource(diamondsqueen);
        }
        if (cards[11] == 214) {
            cpue.setImageResource(diamondsking);
        }
        if (cards[11] == 309) {
            cpue.setImageResource(heartsnine);
        }
        if (cards[11] == 310) {
            cpue.setImageResource(heartsten);
        }
        if (cards[11] == 311) {
            cpue.setImageResource(heartsace);
        }
        if (cards[11] == 312) {
            cpue.setImageResource(heartsjack);
        }
        if (cards[11] == 313) {
            cpue.setImageResource(heartsqueen);
        }
        if (cards[11] == 314) {
            cpue.setImageResource(heartsking);
        }
        if (cards[11] == 409) {
            cpue.setImageResource(spadesnine);
        }
        if (cards[11] == 410) {
            cpue.setImageResource(spadesten);
        }
        if (cards[11] == 411) {
            cpue.setImageResource(spadesace);
        }
        if (cards[11] == 412) {
            cpue.setImageResource(spadesjack);
        }
        if (cards[11] == 413) {
            cpue.setImageResource(spadesqueen);
        }
        if (cards[11] == 414) {
            cpue.setImageResource(spadesking);
        }

        if (cards[12] == 109) {
            cpuf.setImageResource(clubsnine);
        }
        if (cards[12] == 110) {
            cpuf.setImageResource(clubsten);
        }
        if (cards[12] == 111) {
            cpuf.setImageResource(clubsace);
        }
        if (cards[12] == 112) {
            cpuf.setImageResource(clubsjack);
        }
        if (cards[12] == 113) {
            cpuf.setImageResource(clubsqueen);
        }
        if (cards[12] == 114) {
            cpuf.setImageResource(clubsking);
        }
        if (cards[12] == 209) {
            cpuf.setImageResource(diamondsnine);
        }
        if (cards[12] == 210) {
            cpuf.setImageResource(diamondsten);
        }
        if (cards[12] == 211) {
            cpuf.setImageResource(diamondsace);
        }
        if (cards[12] == 212) {
            cpuf.setImageResource(diamondsjack);
        }
        if (cards[12] == 213) {
            cpuf.setImageResource(diamondsqueen);
        }
        if (cards[12] == 214) {
            cpuf.setImageResource(diamondsking);
        }
        if (cards[12] == 309) {
            cpuf.setImageResource(heartsnine);
        }
        if (cards[12] == 310) {
            cpuf.setImageResource(heartsten);
        }
        if (cards[12] == 311) {
            cpuf.setImageResource(heartsace);
        }
        if (cards[12] == 312) {
            cpuf.setImageResource(heartsjack);
        }
        if (cards[12] == 313) {
            cpuf.setImageResource(heartsqueen);
        }
        if (cards[12] == 314) {
            cpuf.setImageResource(heartsking);
        }
        if (cards[12] == 409) {
            cpuf.setImageResource(spadesnine);
        }
        if (cards[12] == 410) {
            cpuf.setImageResource(spadesten);
        }
        if (cards[12] == 411) {
            cpuf.setImageResource(spadesace);
        }
        if (cards[12] == 412) {
            cpuf.setImageResource(spadesjack);
        }
        if (cards[12] == 413) {
            cpuf.setImageResource(spadesqueen);
        }
        if (cards[12] == 414) {
            cpuf.setImageResource(spadesking);
        }
    }

    /**
     * Covers mya to myf with the back chosen by cardsbackcolor. mycard is not touched, so a played
     * card stays visible.
     */
    private void assignMulti() {

        if (cardsbackcolor == 0) {
            mya.setImageResource(R.drawable.cardback);
            myb.setImageResource(R.drawable.cardback);
            myc.setImageResource(R.drawable.cardback);
            myd.setImageResource(R.drawable.cardback);
            mye.setImageResource(R.drawable.cardback);
            myf.setImageResource(R.drawable.cardback);
        }
        if (cardsbackcolor == 1) {
            mya.setImageResource(R.drawable.cardbacka);
            myb.setImageResource(R.drawable.cardbacka);
            myc.setImageResource(R.drawable.cardbacka);
            myd.setImageResource(R.drawable.cardbacka);
            mye.setImageResource(R.drawable.cardbacka);
            myf.setImageResource(R.drawable.cardbacka);
        }
        if (cardsbackcolor == 2) {
            mya.setImageResource(R.drawable.cardbackb);
            myb.setImageResource(R.drawable.cardbackb);
            myc.setImageResource(R.drawable.cardbackb);
            myd.setImageResource(R.drawable.cardbackb);
            mye.setImageResource(R.drawable.cardbackb);
            myf.setImageResource(R.drawable.cardbackb);
        }

    }

    /**
     * Writes the same six views as assignCpu. Whichever of the two runs last decides whether faces
     * or backs are shown.
     */
    private void assignCpuMulti() {

        if (cardsbackcolor == 0) {
            cpua.setImageResource(R.drawable.cardback);
            cpub.setImageResource(R.drawable.cardback);
            cpuc.setImageResource(R.drawable.cardback);
            cpud.setImageResource(R.drawable.cardback);
            cpue.setImageResource(R.drawable.cardback);
            cpuf.setImageResource(R.drawable.cardback);
        }
        if (cardsbackcolor == 1) {
            cpua.setImageResource(R.drawable.cardbacka);
            cpub.setImageResource(R.drawable.cardbacka);
            cpuc.setImageResource(R.drawable.cardbacka);
            cpud.setImageResource(R.drawable.cardbacka);
            cpue.setImageResource(R.drawable.cardbacka);
            cpuf.setImageResource(R.drawable.cardbacka);
        }
        if (cardsbackcolor == 2) {
            cpua.setImageResource(R.drawable.cardbackb);
            cpub.setImageResource(R.drawable.cardbackb);
            cpuc.setImageResource(R.drawable.cardbackb);
            cpud.setImageResource(R.drawable.cardbackb);
            cpue.setImageResource(R.drawable.cardbackb);
            cpuf.setImageResource(R.drawable.cardbackb);
        }
    }

    /**
     * Shows the face of the played code on mycard. include5_played is made visible even when
     * played matches no code, and in that case mycard keeps its previous image.
     */
    private void mycardassign() {
        if (played == 109) {
            mycard.setImageResource(clubsnine);
        }
        if (played == 110) {
            mycard.setImageResource(clubsten);
        }
        if (played == 111) {
            mycard.setImageResource(clubsace);
        }
        if (played == 112) {
            mycard.setImageResource(clubsjack);
        }
        if (played == 113) {
            mycard.setImageResource(clubsqueen);
        }
        if (played == 114) {
            mycard.setImageResource(clubsking);
        }
        if (played == 209) {
            mycard.setImageResource(diamondsnine);
        }
        if (played == 210) {
            mycard.setImageResource(diamondsten);
        }
        if (played == 211) {
            mycard.setImageResource(diamondsace);
        }
        if (played == 212) {
            mycard.setImageResource(diamondsjack);
        }
        if (played == 213) {
            mycard.setImageResource(diamondsqueen);
        }
        if (played == 214) {
            mycard.setImageResource(diamondsking);
        }
        if (played == 309) {
            mycard.setImageResource(heartsnine);
        }
        if (played == 310) {
            mycard.setImageResource(heartsten);
        }
        if (played == 311) {
            mycard.setImageResource(heartsace);
        }
        if (played == 312) {
            mycard.setImageResource(heartsjack);
        }
        if (played == 313) {
            mycard.setImageResource(heartsqueen);
        }
        if (played == 314) {
            mycard.setImageResource(heartsking);
        }
        if (played == 409) {
            mycard.setImageResource(spadesnine);
        }
        if (played == 410) {
            mycard.setImageResource(spadesten);
        }
        if (played == 411) {
            mycard.setImageResource(spadesace);
        }
        if (played == 412) {
            mycard.setImageResource(spadesjack);
        }
        if (played == 413) {
            mycard.setImageResource(spadesqueen);
        }
        if (played == 414) {
            mycard.setImageResource(spadesking);
        }

        // This runs after the face is set, so the played layout never appears with a stale face
        // when played holds a valid code.
        LinearLayout include5 = findViewById(R.id.include5_played);
        include5.setVisibility(View.VISIBLE);

        // Only slots 1 to 12 are tested, and only when every one of them holds 0 are include1 and
        // lay_cpuhand hidden. INVISIBLE keeps their space in the layout, so the views around them
        // do not shift.
        if (((cards[1] == 0) && (cards[2] == 0) && (cards[3] == 0) && (cards[4] == 0) && (cards[5] == 0) && (cards[6] == 0)
                && (cards[7] == 0) && (cards[8] == 0) && (cards[9] == 0) && (cards[10] == 0) && (cards[11] == 0) && (cards[12] == 0))) {
            // The include5 variable is reused for other ids. Each findViewById result is cast to
            // LinearLayout, so these ids must name LinearLayout views or a ClassCastException is
            // thrown.
            include5 = findViewById(R.id.include1);
            include5.setVisibility(View.INVISIBLE);
            include5 = findViewById(R.id.lay_cpuhand);
            include5.setVisibility(View.INVISIBLE);
        }
    }
}
