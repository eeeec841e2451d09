/*
 * Binds RoomRatingItem entries to the item_room layout for a list view. getView reuses a recycled
 * row when one is given, reaching its text, room and rating views through a ViewHolder kept in the
 * row's tag. It then chooses a font from the device language, formats the waiting message with the
 * item's name and sets the rating image. The item's rating is passed straight to setImageResource,
 * so it must be a drawable id.
 */
package talratia.radefffactory.online;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import talratia.radefffactory.R;

public class RoomsAdapter extends ArrayAdapter<RoomRatingItem> {

    Typeface font;
    private Context context;

    public RoomsAdapter(Context context, int resource, List<RoomRatingItem> objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoomRatingItem item = getItem(position);

        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // If we don't have a reusable view, we inflate a new one
            convertView = inflater.inflate(R.layout.item_room, null);

            holder = new ViewHolder();
            holder.text = convertView.findViewById(R.id.text);
            holder.room = convertView.findViewById(R.id.room);
            holder.rating = convertView.findViewById(R.id.rating);
            // The tag lets a recycled row skip the findViewById lookups in the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Bulgarian locales get font_bg.ttf and all others get font.ttf; the asset is reloaded on
        // every call.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("bg")) {
            font = Typeface.createFromAsset(context.getAssets(), "font_bg.ttf");
        } else {
            font = Typeface.createFromAsset(context.getAssets(), "font.ttf");
        }
        holder.text.setTypeface(font);
        holder.room.setTypeface(font);

        // Now we can fill the layout with the right values
        holder.text.setText(context.getString(R.string.text_is_waiting, item.getName()));
        holder.rating.setImageResource(item.getRating());

        return convertView;
    }

    /**
     * Caches one row's child views so rebinding a recycled row needs no lookups.
     */
    private class ViewHolder {
        TextView text;
        TextView room;
        ImageView rating;
    }
}
