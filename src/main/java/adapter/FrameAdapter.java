/*
 * Shows each drawable id of frameIds as a thumbnail, and on a tap sets the same drawable directly
 * on the activity's frameImage, so choosing a frame calls none of the activity's methods. The
 * array is read by position, so its length is the item count and every bound position indexes it.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldarex.photo.snakephotoframe.Activity.EditingActivity;
import com.beldarex.photo.snakephotoframe.R;

/**
 * The strip of frames; a tap puts that frame over the photo.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
    private final EditingActivity activity;
    private final int[] frameIds;

    public FrameAdapter(EditingActivity activity, int[] frameIds) {
        this.activity = activity;
        this.frameIds = frameIds;
    }

    static class FrameViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        FrameViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.frame_item_image);
        }
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameViewHolder(LayoutInflater.from(activity).inflate(R.layout.frame_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, final int position) {
        holder.imageView.setImageResource(frameIds[position]);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each bind replaces the listener, so a recycled holder acts on the frame it shows
                // now rather than the one it showed before.
                activity.frameImage.setImageResource(frameIds[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return frameIds.length;
    }
}
