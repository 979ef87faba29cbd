/*
 * Passes a tap on a zoomable photo to the adapter's item click listener, together with the page
 * position captured at construction.
 */
package app.photo.viewer;

import android.view.View;

import com.github.chrisbanes.photoview.OnViewTapListener;

import org.quick.core.common.selectorimg.photoandselectorshow.PhotoShowAndSelectorAdapter;

public final class PhotoTapListener implements OnViewTapListener {
    public final PhotoShowAndSelectorAdapter adapter;
    public final int position;

    public PhotoTapListener(PhotoShowAndSelectorAdapter photoShowAndSelectorAdapter, int position) {
        this.adapter = photoShowAndSelectorAdapter;
        this.position = position;
    }

    @Override
    public final void onViewTap(View view, float x, float y) {
        // Read on each tap, so a listener set later still applies; when none is set, the tap is
        // ignored.
        PhotoShowAndSelectorAdapter.OnItemClickListener listener = this.adapter.onItemClickListener;
        if (listener != null) {
            listener.onItemClick(view, this.position);
        }
    }
}
