package app.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbetix.tvremote.universal.adapter.BookAdapter;

public class ImageViewTarget extends g.e.a.p.h.c_2 {
    public final ImageView imageView;

    public ImageViewTarget(BookAdapter bookAdapter, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void g(@Nullable Drawable drawable) {

    }

    /**
     * The resource is cast to Bitmap, so loads into this target must deliver a Bitmap or a
     * ClassCastException is thrown.
     */
    @Override
    public void b(@NonNull Object resource, @Nullable g.e.a.p.i.b_2 transition) {

        Bitmap bitmap = (Bitmap) resource;

        imageView.setImageBitmap(bitmap);
    }
}
