/*
 * Glide target that, once the bitmap has loaded, hides the progress wheel, reveals the zoomable
 * photo view and hands it the decoded bitmap. The caller supplies both views.
 */
package app.photo.viewer;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;

import com.github.chrisbanes.photoview.PhotoView;

import org.quick.core.widgets.ProgressWheel;

public final class PhotoLoadTarget extends SimpleTarget<Bitmap> {
    public final ProgressWheel loadingAnim;
    public final PhotoView scaleView;

    public PhotoLoadTarget(ProgressWheel progressWheel, PhotoView photoView) {
        this.loadingAnim = progressWheel;
        this.scaleView = photoView;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        // GONE, so the spinner stops taking layout space.
        this.loadingAnim.setVisibility(View.GONE);
        // Made visible before the bitmap is set, so the photo view can stay hidden while loading
        // is in progress.
        this.scaleView.setVisibility(View.VISIBLE);
        this.scaleView.setImageBitmap(bitmap);
    }
}
