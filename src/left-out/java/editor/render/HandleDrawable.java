/*
 * Draws selection handles on a canvas and writes each handle's type and hit rectangle into the
 * caller's HandleBounds. Types 0 and -1 draw a tinted drop image below the point. Any other type
 * draws a circle with one square corner at the point, lying left of it for type 1 and right of it
 * otherwise. Sizes are fixed at construction from density-independent units.
 */
package editor.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import io.github.rosemoe.sora.R;
import style.HandleBounds;
import style.HandleStyle;

public final class HandleDrawable implements HandleStyle {
    public final Drawable handleDrawable;
    public final Paint paint;

    public HandleDrawable(Context context) {
        // mutate gives this object its own drawable state, so the colour filter set later does not
        // affect other users of the same resource.
        this.handleDrawable = context.getDrawable(R.drawable.ic_sora_handle_drop).mutate();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so these are 20, 30 and 22 dp converted to pixels
        // for the current display density.
        this.dropWidthPx = (int) TypedValue.applyDimension(1, 20.0f, context.getResources().getDisplayMetrics());
        this.dropHeightPx = (int) TypedValue.applyDimension(1, 30.0f, context.getResources().getDisplayMetrics());
        this.handleRadiusPx = (int) TypedValue.applyDimension(1, 22.0f, context.getResources().getDisplayMetrics());
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    public int lastColor = 0;
    public final int dropWidthPx;
    public final int dropHeightPx;
    public final int handleRadiusPx;


    public final void drawHandle(Canvas canvas, int type, float x, float y, int color, HandleBounds bounds) {
        // handleRadiusPx is used as the circle's diameter; the drawn radius is half of it.
        float radius = ((float) this.handleRadiusPx) / 2.0f;
        Paint paint = this.paint;
        paint.setColor(color);
        if (type == 0 || type == -1) {
            // tinted drop drawable
            if (this.lastColor != color) {
                this.lastColor = color;
                this.handleDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
            }
            // The drop is centred on x with its top at y, dropWidthPx wide and dropHeightPx tall.
            int left = (int) (x - ((((float) this.dropWidthPx) * 1.0f) / 2.0f));
            int top = (int) y;
            int right = (int) (((((float) this.dropWidthPx) * 1.0f) / 2.0f) + x);
            int bottom = (int) (((float) this.dropHeightPx * 1.0f) + y);
            Drawable drawable = this.handleDrawable;
            drawable.setBounds(left, top, right, bottom);
            drawable.setAlpha(255);
            drawable.draw(canvas);
            bounds.type = 0;
            bounds.rect.set(left, top, right, bottom);
        } else {
            // circle with one square corner pointing at the selection edge
            boolean isLeft = type == 1;
            float centerX = isLeft ? x - radius : x + radius;
            float centerY = y + radius;
            canvas.drawCircle(centerX, centerY, radius, paint);
            // The rectangle fills the circle's quadrant between the centre and the point, which
            // squares that corner. For example, a radius of 22 with type 1 at (100, 50) gives
            // centre (78, 72), a rectangle from 78 to 100 by 50 to 72, and bounds 56, 50, 100, 94.
            canvas.drawRect(isLeft ? centerX : centerX - radius, y, isLeft ? radius + centerX : centerX, centerY, paint);
            float left = centerX - radius;
            float right = centerX + radius;
            float bottom = (radius * 2.0f) + y;
            bounds.type = isLeft ? 1 : 2;
            bounds.rect.set(left, y, right, bottom);
        }
    }
}
