/*
 * Glide target that behaves like PhotoLoadTarget. On a loaded bitmap it hides the progress wheel
 * with GONE, shows the photo view and sets the bitmap on it.
 */
package app.photo.viewer;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;

import com.github.chrisbanes.photoview.PhotoView;

import org.quick.core.widgets.ProgressWheel;

public final class PhotoLoadTargetAlt extends SimpleTarget<Bitmap> {
    public final ProgressWheel loadingAnim;
    public final PhotoView scaleView;

    public PhotoLoadTargetAlt(ProgressWheel progressWheel, PhotoView photoView) {
        this.loadingAnim = progressWheel;
        this.scaleView = photoView;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        this.loadingAnim.setVisibility(View.GONE);
        this.scaleView.setVisibility(View.VISIBLE);
        // The transition argument is ignored, so the bitmap appears at once.
        this.scaleView.setImageBitmap(bitmap);
    }
}
