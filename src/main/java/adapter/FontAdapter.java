/*
 * Fills the font grid with one sample per FontItem, drawn in the typeface loaded from that item's
 * asset file, and passes a tap on a sample to EditingActivity.changeFont with the item's position
 * and the sample TextView. The ArrayList is held by reference and not copied here, so getItemCount
 * follows whatever the caller's list holds. Rows come from font_item, inflated through the
 * activity's inflater.
 */
package adapter;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldarex.photo.snakephotoframe.Activity.EditingActivity;
import com.beldarex.photo.snakephotoframe.R;
import com.beldarex.photo.snakephotoframe.Utils.FontItem;

import java.util.ArrayList;

/**
 * The text dialog's font grid: each item shows a sample in its font, and a tap chooses that font.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    private final ArrayList<FontItem> fonts;
    private final EditingActivity activity;

    public FontAdapter(ArrayList<FontItem> fonts, EditingActivity activity, Bitmap placeholderBitmap, float size) {
        this.fonts = fonts;
        this.activity = activity;
    }

    static class FontViewHolder extends RecyclerView.ViewHolder {
        final TextView sample;

        FontViewHolder(View itemView) {
            super(itemView);
            this.sample = (TextView) itemView.findViewById(R.id.font_sample);
        }
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(activity).inflate(R.layout.font_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final FontViewHolder holder, final int position) {
        // The typeface is read from the assets on every bind, including when a row is recycled;
        // Typeface.createFromAsset throws if fileName names no asset.
        holder.sample.setTypeface(Typeface.createFromAsset(activity.getAssets(), fonts.get(position).fileName));
        holder.sample.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.changeFont(position, holder.sample);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }
}
