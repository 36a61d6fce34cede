// Stand-in for ButterKnife's Utils: finds and casts the views a binding needs.
package butterknife.a;

import android.view.View;

public final class b_2 {

    // findRequiredView
    public static View a(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            // Only the numeric ID is named here; ButterKnife's message also gives the view's
            // resource name.
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return view;
    }

    // findRequiredViewAsType
    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return b(a(source, id, who), id, who, cls);
    }

    // castView
    public static <T> T b(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View " + who + " with ID " + id + " was of the wrong type.", e);
        }
    }
}
