// Stand-in for the support library's ContextCompat, handing on to the framework's Context.
package android.support.v4.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {

    public static int c(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable a(Context context, int id) {
        return context.getDrawable(id);
    }
}
