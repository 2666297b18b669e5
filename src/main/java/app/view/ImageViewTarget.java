/*
 * Glide target that shows a loaded bitmap in the given ImageView. The request must decode to a
 * Bitmap, because onResourceReady casts the resource without checking its type.
 */
package app.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calbetix.tvremote.universal.adapter.BookAdapter;

public class ImageViewTarget extends CustomTarget {
    public final ImageView imageView;

    public ImageViewTarget(BookAdapter bookAdapter, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {

    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {

        Bitmap bitmap = (Bitmap) resource;

        imageView.setImageBitmap(bitmap);
    }
}
