package talratia.radefffactory.online;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that shows six card images chosen by the integer card codes held in cards.
 */
public class OnlineMyMultiActivity extends AppCompatActivity {
    /**
     * The six views filled from cards[1] to cards[6]. A view must be bound before assign runs,
     * since a matching code calls setImageResource on it, and a null view throws
     * NullPointerException.
     */
    ImageView mya, myb, myc, myd, mye, myf;
    /**
     * Each code is suit * 100 + rank, with suit 1 clubs, 2 diamonds, 3 hearts, 4 spades and rank 9
     * to 14. For example 312 is suit 3 and rank 12, which assign shows as heartsjack. All 24 codes
     * are distinct, so a slot can match at most one of them.
     */
    Integer cards[] = {109,110,111,112,113,114,
            209,210,211,212,213,214,
            309,310,311,312,313,314,
            409,410,411,412,413,414
    };
    /**
     * Drawable resource ids, one per card code, passed unchanged to setImageResource. As int
     * fields they are 0 until assigned, so they need their ids before assign runs.
     */
    int clubsnine, clubsten, clubsace, clubsjack, clubsqueen, clubsking;
    int diamondsnine, diamondsten, diamondsace, diamondsjack, diamondsqueen, diamondsking;
    int heartsnine, heartsten, heartsace, heartsjack, heartsqueen, heartsking;
    int spadesnine, spadesten, spadesace, spadesjack, spadesqueen, spadesking;

    /**
     * Shows cards[1] through cards[6] on mya through myf, one slot per view in that order.
     * cards[0] is not read here. Each slot is tested against all 24 codes with separate ifs rather
     * than else-if, so all 144 comparisons run on every call. A slot holding a value outside the
     * 24 codes leaves its view's current image unchanged.
     */
    private void assign() {
        // Comparing an Integer element with an int literal unboxes it, so the match is by value
        // and not by identity. A null in any of slots 1 to 6 throws NullPointerException at its
        // first test. By then, the views for earlier slots have already been updated.
        if (cards[1] == 109) {
            mya.setImageResource(clubsnine);
        }
        if (cards[1] == 110) {
            mya.setImageResource(clubsten);
        }
        // Rank 11 maps to the ace, and 12, 13 and 14 map to jack, queen and king. So the numeric
        // order of the codes is not the order of the image fields by name. Keep this mapping the
        // same in all six blocks.
        if (cards[1] == 111) {
            mya.setImageResource(clubsace);
        }
        if (cards[1] == 112) {
            mya.setImageResource(clubsjack);
        }
        if (cards[1] == 113) {
            mya.setImageResource(clubsqueen);
        }
        if (cards[1] == 114) {
            mya.setImageResource(clubsking);
        }
        if (cards[1] == 209) {
            mya.setImageResource(diamondsnine);
        }
        if (cards[1] == 210) {
            mya.setImageResource(diamondsten);
        }
        if (cards[1] == 211) {
            mya.setImageResource(diamondsace);
        }
        if (cards[1] == 212) {
            mya.setImageResource(diamondsjack);
        }
        if (cards[1] == 213) {
            mya.setImageResource(diamondsqueen);
        }
        if (cards[1] == 214) {
            mya.setImageResource(diamondsking);
        }
        if (cards[1] == 309) {
            mya.setImageResource(heartsnine);
        }
        if (cards[1] == 310) {
            mya.setImageResource(heartsten);
        }
        if (cards[1] == 311) {
            mya.setImageResource(heartsace);
        }
        if (cards[1] == 312) {
            mya.setImageResource(heartsjack);
        }
        if (cards[1] == 313) {
            mya.setImageResource(heartsqueen);
        }
        if (cards[1] == 314) {
            mya.setImageResource(heartsking);
        }
        if (cards[1] == 409) {
            mya.setImageResource(spadesnine);
        }
        if (cards[1] == 410) {
            mya.setImageResource(spadesten);
        }
        if (cards[1] == 411) {
            mya.setImageResource(spadesace);
        }
        if (cards[1] == 412) {
            mya.setImageResource(spadesjack);
        }
        if (cards[1] == 413) {
            mya.setImageResource(spadesqueen);
        }
        if (cards[1] == 414) {
            mya.setImageResource(spadesking);
        }
        // Slot 2 onto myb, with the same code-to-image table as slot 1. Changing which image a
        // code shows means changing all six blocks alike.
        if (cards[2] == 109) {
            myb.setImageResource(clubsnine);
        }
        if (cards[2] == 110) {
            myb.setImageResource(clubsten);
        }
        if (cards[2] == 111) {
            myb.setImageResource(clubsace);
        }
        if (cards[2] == 112) {
            myb.setImageResource(clubsjack);
        }
        if (cards[2] == 113) {
            myb.setImageResource(clubsqueen);
        }
        if (cards[2] == 114) {
            myb.setImageResource(clubsking);
        }
        if (cards[2] == 209) {
            myb.setImageResource(diamondsnine);
        }
        if (cards[2] == 210) {
            myb.setImageResource(diamondsten);
        }
        if (cards[2] == 211) {
            myb.setImageResource(diamondsace);
        }
        if (cards[2] == 212) {
            myb.setImageResource(diamondsjack);
        }
        if (cards[2] == 213) {
            myb.setImageResource(diamondsqueen);
        }
        if (cards[2] == 214) {
            myb.setImageResource(diamondsking);
        }
        if (cards[2] == 309) {
            myb.setImageResource(heartsnine);
        }
        if (cards[2] == 310) {
            myb.setImageResource(heartsten);
        }
        if (cards[2] == 311) {
            myb.setImageResource(heartsace);
        }
        if (cards[2] == 312) {
            myb.setImageResource(heartsjack);
        }
        if (cards[2] == 313) {
            myb.setImageResource(heartsqueen);
        }
        if (cards[2] == 314) {
            myb.setImageResource(heartsking);
        }
        if (cards[2] == 409) {
            myb.setImageResource(spadesnine);
        }
        if (cards[2] == 410) {
            myb.setImageResource(spadesten);
        }
        if (cards[2] == 411) {
            myb.setImageResource(spadesace);
        }
        if (cards[2] == 412) {
            myb.setImageResource(spadesjack);
        }
        if (cards[2] == 413) {
            myb.setImageResource(spadesqueen);
        }
        if (cards[2] == 414) {
            myb.setImageResource(spadesking);
        }
        // Slot 3 onto myc, same table as slot 1.
        if (cards[3] == 109) {
            myc.setImageResource(clubsnine);
        }
        if (cards[3] == 110) {
            myc.setImageResource(clubsten);
        }
        if (cards[3] == 111) {
            myc.setImageResource(clubsace);
        }
        if (cards[3] == 112) {
            myc.setImageResource(clubsjack);
        }
        if (cards[3] == 113) {
            myc.setImageResource(clubsqueen);
        }
        if (cards[3] == 114) {
            myc.setImageResource(clubsking);
        }
        if (cards[3] == 209) {
            myc.setImageResource(diamondsnine);
        }
        if (cards[3] == 210) {
            myc.setImageResource(diamondsten);
        }
        if (cards[3] == 211) {
            myc.setImageResource(diamondsace);
        }
        if (cards[3] == 212) {
            myc.setImageResource(diamondsjack);
        }
        if (cards[3] == 213) {
            myc.setImageResource(diamondsqueen);
        }
        if (cards[3] == 214) {
            myc.setImageResource(diamondsking);
        }
        if (cards[3] == 309) {
            myc.setImageResource(heartsnine);
        }
        if (cards[3] == 310) {
            myc.setImageResource(heartsten);
        }
        if (cards[3] == 311) {
            myc.setImageResource(heartsace);
        }
        if (cards[3] == 312) {
            myc.setImageResource(heartsjack);
        }
        if (cards[3] == 313) {
            myc.setImageResource(heartsqueen);
        }
        if (cards[3] == 314) {
            myc.setImageResource(heartsking);
        }
        if (cards[3] == 409) {
            myc.setImageResource(spadesnine);
        }
        if (cards[3] == 410) {
            myc.setImageResource(spadesten);
        }
        if (cards[3] == 411) {
            myc.setImageResource(spadesace);
        }
        if (cards[3] == 412) {
            myc.setImageResource(spadesjack);
        }
        if (cards[3] == 413) {
            myc.setImageResource(spadesqueen);
        }
        if (cards[3] == 414) {
            myc.setImageResource(spadesking);
        }
        // Slot 4 onto myd, same table as slot 1.
        if (cards[4] == 109) {
            myd.setImageResource(clubsnine);
        }
        if (cards[4] == 110) {
            myd.setImageResource(clubsten);
        }
        if (cards[4] == 111) {
            myd.setImageResource(clubsace);
        }
        if (cards[4] == 112) {
            myd.setImageResource(clubsjack);
        }
        if (cards[4] == 113) {
            myd.setImageResource(clubsqueen);
        }
        if (cards[4] == 114) {
            myd.setImageResource(clubsking);
        }
        if (cards[4] == 209) {
            myd.setImageResource(diamondsnine);
        }
        if (cards[4] == 210) {
            myd.setImageResource(diamondsten);
        }
        if (cards[4] == 211) {
            myd.setImageResource(diamondsace);
        }
        if (cards[4] == 212) {
            myd.setImageResource(diamondsjack);
        }
        if (cards[4] == 213) {
            myd.setImageResource(diamondsqueen);
        }
        if (cards[4] == 214) {
            myd.setImageResource(diamondsking);
        }
        if (cards[4] == 309) {
            myd.setImageResource(heartsnine);
        }
        if (cards[4] == 310) {
            myd.setImageResource(heartsten);
        }
        if (cards[4] == 311) {
            myd.setImageResource(heartsace);
        }
        if (cards[4] == 312) {
            myd.setImageResource(heartsjack);
        }
        if (cards[4] == 313) {
            myd.setImageResource(heartsqueen);
        }
        if (cards[4] == 314) {
            myd.setImageResource(heartsking);
        }
        if (cards[4] == 409) {
            myd.setImageResource(spadesnine);
        }
        if (cards[4] == 410) {
            myd.setImageResource(spadesten);
        }
        if (cards[4] == 411) {
            myd.setImageResource(spadesace);
        }
        if (cards[4] == 412) {
            myd.setImageResource(spadesjack);
        }
        if (cards[4] == 413) {
            myd.setImageResource(spadesqueen);
        }
        if (cards[4] == 414) {
            myd.setImageResource(spadesking);
        }
        // Slot 5 onto mye, same table as slot 1.
        if (cards[5] == 109) {
            mye.setImageResource(clubsnine);
        }
        if (cards[5] == 110) {
            mye.setImageResource(clubsten);
        }
        if (cards[5] == 111) {
            mye.setImageResource(clubsace);
        }
        if (cards[5] == 112) {
            mye.setImageResource(clubsjack);
        }
        if (cards[5] == 113) {
            mye.setImageResource(clubsqueen);
        }
        if (cards[5] == 114) {
            mye.setImageResource(clubsking);
        }
        if (cards[5] == 209) {
            mye.setImageResource(diamondsnine);
        }
        if (cards[5] == 210) {
            mye.setImageResource(diamondsten);
        }
        if (cards[5] == 211) {
            mye.setImageResource(diamondsace);
        }
        if (cards[5] == 212) {
            mye.setImageResource(diamondsjack);
        }
        if (cards[5] == 213) {
            mye.setImageResource(diamondsqueen);
        }
        if (cards[5] == 214) {
            mye.setImageResource(diamondsking);
        }
        if (cards[5] == 309) {
            mye.setImageResource(heartsnine);
        }
        if (cards[5] == 310) {
            mye.setImageResource(heartsten);
        }
        if (cards[5] == 311) {
            mye.setImageResource(heartsace);
        }
        if (cards[5] == 312) {
            mye.setImageResource(heartsjack);
        }
        if (cards[5] == 313) {
            mye.setImageResource(heartsqueen);
        }
        if (cards[5] == 314) {
            mye.setImageResource(heartsking);
        }
        if (cards[5] == 409) {
            mye.setImageResource(spadesnine);
        }
        if (cards[5] == 410) {
            mye.setImageResource(spadesten);
        }
        if (cards[5] == 411) {
            mye.setImageResource(spadesace);
        }
        if (cards[5] == 412) {
            mye.setImageResource(spadesjack);
        }
        if (cards[5] == 413) {
            mye.setImageResource(spadesqueen);
        }
        if (cards[5] == 414) {
            mye.setImageResource(spadesking);
        }
        // Slot 6 onto myf, same table as slot 1. This is the highest index read, so cards must
        // hold at least 7 elements. The 24-element array satisfies that.
        if (cards[6] == 109) {
            myf.setImageResource(clubsnine);
        }
        if (cards[6] == 110) {
            myf.setImageResource(clubsten);
        }
        if (cards[6] == 111) {
            myf.setImageResource(clubsace);
        }
        if (cards[6] == 112) {
            myf.setImageResource(clubsjack);
        }
        if (cards[6] == 113) {
            myf.setImageResource(clubsqueen);
        }
        if (cards[6] == 114) {
            myf.setImageResource(clubsking);
        }
        if (cards[6] == 209) {
            myf.setImageResource(diamondsnine);
        }
        if (cards[6] == 210) {
            myf.setImageResource(diamondsten);
        }
        if (cards[6] == 211) {
            myf.setImageResource(diamondsace);
        }
        if (cards[6] == 212) {
            myf.setImageResource(diamondsjack);
        }
        if (cards[6] == 213) {
            myf.setImageResource(diamondsqueen);
        }
        if (cards[6] == 214) {
            myf.setImageResource(diamondsking);
        }
        if (cards[6] == 309) {
            myf.setImageResource(heartsnine);
        }
        if (cards[6] == 310) {
            myf.setImageResource(heartsten);
        }
        if (cards[6] == 311) {
            myf.setImageResource(heartsace);
        }
        if (cards[6] == 312) {
            myf.setImageResource(heartsjack);
        }
        if (cards[6] == 313) {
            myf.setImageResource(heartsqueen);
        }
        if (cards[6] == 314) {
            myf.setImageResource(heartsking);
        }
        if (cards[6] == 409) {
            myf.setImageResource(spadesnine);
        }
        if (cards[6] == 410) {
            myf.setImageResource(spadesten);
        }
        if (cards[6] == 411) {
            myf.setImageResource(spadesace);
        }
        if (cards[6] == 412) {
            myf.setImageResource(spadesjack);
        }
        if (cards[6] == 413) {
            myf.setImageResource(spadesqueen);
        }
        if (cards[6] == 414) {
            myf.setImageResource(spadesking);
        }

    }
}
