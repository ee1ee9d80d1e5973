/*
 * Draws the image clipped to a circle. On each draw it copies the BitmapDrawable's bitmap, scales
 * it to a square the width of the view, paints a filled circle into a transparent buffer, then
 * draws the bitmap over it with SRC_IN so only the pixels inside the circle remain. The superclass
 * onDraw is never called, so a null drawable, a non-bitmap drawable, a null bitmap or a zero-size
 * view draws nothing at all.
 */
package com.lib.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        if (source == null) {
            return;
        }

        // A mutable ARGB_8888 copy, so the source bitmap owned by the drawable is left as it is.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);


        int w = getWidth();


        // Both sides are scaled to the view's width, and the height is ignored. For example, a 200
        // by 100 view gets a 200 by 200 circle.
        if (bitmap.getWidth() != w || bitmap.getHeight() != w) {

            bitmap = Bitmap.createScaledBitmap(bitmap, w, w, false);

        }

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas outputCanvas = new Canvas(output);

        Paint paint = new Paint();

        Rect rectAll = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());


        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        outputCanvas.drawARGB(0, 0, 0, 0);

        paint.setColor(Color.parseColor("#BAB399"));


        outputCanvas.drawCircle(bitmap.getWidth() / 2 + 0.7f, bitmap.getHeight() / 2 + 0.7f,
                bitmap.getWidth() / 2 + 0.1f, paint);
        // SRC_IN keeps bitmap pixels only where the circle drawn just before has alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        outputCanvas.drawBitmap(bitmap, rectAll, rectAll, paint);

        canvas.drawBitmap(output, 0, 0, null);
    }
}
