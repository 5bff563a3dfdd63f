/*
 * Builds tinted copies of drawable resources with SRC_IN tinting. The tint list comes from a
 * color-state-list resource if one is given. Otherwise a single color is taken from a theme
 * attribute or a color resource and expanded into enabled and disabled states.
 */
package app.cast.expanded;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

public abstract class WidgetTintUtil {
  public static final z2.b_2 logger = new z2.b_2("WidgetUtil", (String) null);

  /**
   * Passes 16842800 as the theme attribute and 0 as the fallback color. With tintListResId 0, the
   * tint comes from that attribute.
   */
  public static Drawable getTintedDrawable(Context context, int tintListResId, int drawableResId) {
    return createTintedDrawable(context, tintListResId, drawableResId, 16842800, 0);
  }

  public static Drawable createTintedDrawable(Context context, int tintListResId, int drawableResId, int attrResId, int defaultColorResId) {
    int tintColor;
    // mutate() before wrapping keeps the tint from changing other drawables loaded from the same
    // resource.
    Drawable wrapped = DrawableCompat.wrap(context.getResources().getDrawable(drawableResId).mutate());
    DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_IN);
    ColorStateList tintList;
    if (tintListResId != 0) {
      tintList = ContextCompat.getColorStateList(context, tintListResId);
    } else {
      // Example: a color 0xFF336699 gives enabled 0xFF336699 and disabled 0x80336699, since
      // setAlphaComponent replaces only the alpha byte with 128.
      if (attrResId != 0) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{attrResId});
        // An unset attribute gives 0, a fully transparent tint.
        tintColor = typedArray.getColor(0, 0);
        typedArray.recycle();
      } else {
        tintColor = ContextCompat.getColor(context, defaultColorResId);
      }
      // enabled state uses the full color, disabled state a half-transparent one
      tintList = new ColorStateList(new int[][]{new int[]{16842910}, new int[]{-16842910}}, new int[]{tintColor, ColorUtils.setAlphaComponent(tintColor, 128)});
    }
    DrawableCompat.setTintList(wrapped, tintList);
    return wrapped;
  }
}
