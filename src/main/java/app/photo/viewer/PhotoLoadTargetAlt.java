package app.photo.viewer;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import c.b.a.g.a.h_2;

import com.github.chrisbanes.photoview.PhotoView;

import org.quick.core.widgets.ProgressWheel;

/**
 * Behaves exactly like PhotoLoadTarget: hide the spinner, show the photo view, then set the
 * bitmap.
 */
public final class PhotoLoadTargetAlt extends h_2<Bitmap> {
    public final ProgressWheel loadingAnim;
    public final PhotoView scaleView;

    public PhotoLoadTargetAlt(ProgressWheel progressWheel, PhotoView photoView) {
        this.loadingAnim = progressWheel;
        this.scaleView = photoView;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, c.b.a.g.b.d_2<? super Bitmap> transition) {
        View loadingAnimView = this.loadingAnim;
        // 8 is View.GONE and 0 below is View.VISIBLE.
        loadingAnimView.setVisibility(8);
        ImageView imgScaleView = this.scaleView;
        imgScaleView.setVisibility(0);
        this.scaleView.setImageBitmap(bitmap);
    }
}
