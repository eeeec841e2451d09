/*
 * Binds PlayerItem rows to the item_player layout for a list view. getView reuses a recycled row
 * when one is passed in, reaching its three child views through a ViewHolder stored as the row's
 * tag. It then picks a font from the device language and fills in the name, the rating image and
 * the ELO text. The rating is passed straight to setImageResource, so it must be a drawable id.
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

public class PlayersAdapter extends ArrayAdapter<PlayerItem> {

    /**
     * Overwritten on every getView call, so it only ever holds the last face loaded.
     */
    Typeface font;
    private Context context;

    public PlayersAdapter(Context context, int resource, List<PlayerItem> objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlayerItem item = getItem(position);

        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // If we don't have a reusable view, we inflate a new one
            convertView = inflater.inflate(R.layout.item_player, null);

            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.name);
            holder.rating = convertView.findViewById(R.id.rating);
            holder.elo = convertView.findViewById(R.id.elo);
            // The tag lets a recycled row skip the findViewById lookups in the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Bulgarian locales get font_bg.ttf and every other language gets font.ttf; the asset is
        // loaded again on each call.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("bg")) {
            font = Typeface.createFromAsset(context.getAssets(), "font_bg.ttf");
        } else {
            font = Typeface.createFromAsset(context.getAssets(), "font.ttf");
        }
        holder.name.setTypeface(font);
        holder.elo.setTypeface(font);

        // Now we can fill the layout with the right values
        holder.name.setText(item.getName());
        // The Integer is unboxed to an int resource id here, not printed as a number.
        holder.rating.setImageResource(item.getRating());
        holder.elo.setText(item.getElo());

        return convertView;
    }

    /**
     * Caches one row's child views so rebinding a recycled row needs no lookups.
     */
    private class ViewHolder {
        TextView name;
        TextView elo;
        ImageView rating;
    }
}
