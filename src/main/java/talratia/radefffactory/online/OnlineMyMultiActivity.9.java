package talratia.radefffactory.online;
import android.view.View;
import android.widget.Button;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen state for one trick between the player and the cpu. The button tome or tocpu is shown
 * depending on who takes the trick.
 */
public class OnlineMyMultiActivity extends AppCompatActivity {
    /**
     * played and cpuplayed hold card codes. Their starting value of 0 matches no code, so
     * whosHandPlayer leaves towho unchanged until real cards are set.
     */
    int played=0;
    int cpuplayed=0;
    /**
     * The trump suit, from 1 to 4. Any other value, such as the starting 0, means no off-suit card
     * can win, so only a higher card of the led suit takes cpuplayed.
     */
    int color=0;
    /**
     * 2 means played takes the trick and 1 means cpuplayed keeps it. The starting 0 makes the
     * method change neither button.
     */
    int towho=0;
    Button tome,tocpu;


// Cards are coded as suit*100 + rank and color holds the trump suit.
// Sets towho to 2 when the played card takes cpuplayed, otherwise to 1, and shows the matching button.
private void whosHandPlayer(){
    // Within one suit the codes rank 109 < 112 < 113 < 114 < 110 < 111, so the larger number does
    // not always win. For example, 110 takes 114 although 110 < 114. Each block below lists only
    // the same-suit codes that outrank cpuplayed. Any change to this order has to be made in all
    // four suit groups.
    if(cpuplayed==109){
        // A higher card of the same suit wins whatever color is, since both cards are trump or
        // neither is. Because of this the same-suit test comes before any trump check.
        if(played==110||played==111||played==112||played==113||played==114){
            towho=2;
        }
        else
        if(played==210||played==211||played==212||played==213||played==214||played==209){
            // A card of another suit wins only when its suit is the trump suit. For example, with
            // cpuplayed 109 and played 209, color 2 gives towho 2 and color 3 gives towho 1.
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            // Reached when played is a lower card of cpuplayed's suit, or a code outside the 24
            // listed, such as 0. Either way cpuplayed keeps the trick.
            towho=1;
        }
    }
    // 112 is outranked by every other card of suit 1 except 109.
    if(cpuplayed==112){
        if(played==110||played==111||played==113||played==114){
            towho=2;
        }
        else
        if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    // 113 is outranked by 114, 110 and 111 only.
    if(cpuplayed==113){
        if(played==110||played==111||played==114){
            towho=2;
        }
        else
        if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    // 114 is outranked by 110 and 111 only.
    if(cpuplayed==114){
        if(played==110||played==111){
            towho=2;
        }
        else
        if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    // Only 111 outranks 110. So 110 beats 109, 112, 113 and 114 even though three of those are
    // larger numbers.
    if(cpuplayed==110){
        if(played==111){
            towho=2;
        }
        else
        if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==111){
        if(played==111){
            towho=2;
        }
        else
        if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    // The suit 2 blocks follow the suit 1 layout. The led suit is now 2, so the trump checks cover
    // suits 1, 3 and 4.
    if(cpuplayed==209){
        if(played==210||played==211||played==212||played==213||played==214){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==212){
        if(played==210||played==211||played==213||played==214){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==213){
        if(played==210||played==211||played==214){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==214){
        if(played==210||played==211){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==210){
        if(played==211){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==211){
        if(played==211){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }

    // The suit 3 blocks use the same rank order, with trump checks for suits 1, 2 and 4.
    if(cpuplayed==309){
        if(played==310||played==311||played==312||played==313||played==314){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==312){
        if(played==310||played==311||played==313||played==314){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==313){
        if(played==310||played==311||played==314){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==314){
        if(played==310||played==311){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==310){
        if(played==311){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==311){
        if(played==311){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==410||played==411||played==412||played==413||played==414||played==409){
            if(color==4)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    // The suit 4 blocks use the same rank order, with trump checks for suits 1, 2 and 3.
    if(cpuplayed==409){
        if(played==410||played==411||played==412||played==413||played==414){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==412){
        if(played==410||played==411||played==413||played==414){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==413){
        if(played==410||played==411||played==414){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==414){
        if(played==410||played==411){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==410){
        if(played==411){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }
    if(cpuplayed==411){
        if(played==411){
            towho=2;
        }
        else
        if(played==110||played==111||played==112||played==113||played==114||played==109){
            if(color==1)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else if(played==210||played==211||played==212||played==213||played==214||played==209){
            if(color==2)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }

        else if(played==310||played==311||played==312||played==313||played==314||played==309){
            if(color==3)
            {
                towho=2;
            }
            else
            {
                towho=1;
            }
        }
        else{
            towho=1;
        }
    }






    // The blocks above are separate ifs rather than else-ifs. Only one can match, because
    // cpuplayed holds a single value, and every path inside a matched block assigns towho. If
    // cpuplayed matches no block, towho keeps the result of the previous call and the buttons show
    // that again.
    if(towho==2)
    {
        // Both buttons are set each time so only one of them is visible. Otherwise the button from
        // the last trick could stay on screen.
        tome.setVisibility(View.VISIBLE);
        tocpu.setVisibility(View.INVISIBLE);
    }
    else if(towho==1)
    {
        tocpu.setVisibility(View.VISIBLE);
        tome.setVisibility(View.INVISIBLE);
    }
}
}
