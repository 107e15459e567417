/*
 * A Picasso transformation. It copies the source into a mutable ARGB_8888 bitmap, tints the copy,
 * and recycles the source, as Picasso expects when a new bitmap is returned.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;

import com.squareup.picasso.Transformation;

/**
 * Tints a picture with a colour laid half-transparent over it, so the picture stays visible.
 */
public class ColorTransformation implements Transformation {
    public final int color;

    public ColorTransformation(int color) {
        this.color = color;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        // SRC_ATOP paints only over existing pixels, so transparent areas stay clear. An alpha of
        // 128 out of 255 is about half opacity.
        new Canvas(result).drawColor(Color.argb(128, Color.red(color), Color.green(color), Color.blue(color)), PorterDuff.Mode.SRC_ATOP);
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso caches results by this key, so each colour caches separately. For example,
        // 0xFFFF0000 gives "color-ffff0000".
        return "color-" + Integer.toHexString(color);
    }
}
