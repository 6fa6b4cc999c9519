/*
 * Static shortcuts that resolve a drawable or a color resource id through the context's Resources,
 * with no theme argument.
 */
package app.ui.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceHelper {

    public static Drawable getDrawable2(Context context, int resId) {
        return context.getResources().getDrawable(resId);
    }

    public static int getColor2(Context context, int resId) {
        return context.getResources().getColor(resId);
    }
}
