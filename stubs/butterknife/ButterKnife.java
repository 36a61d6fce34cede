// Stand-in for the ButterKnife runtime: binds a target through the <Class>_ViewBinding class beside it.
package butterknife;

import android.app.Activity;
import android.view.View;

public final class ButterKnife {

    // bind(Activity)
    public static Unbinder a(Activity target) {
        return a(target, target.getWindow().getDecorView());
    }

    // bind(Object, View)
    public static Unbinder a(Object target, View source) {
        Class<?> targetClass = target.getClass();
        try {
            Class<?> binding = targetClass.getClassLoader().loadClass(targetClass.getName() + "_ViewBinding");
            return (Unbinder) binding.getConstructor(targetClass, View.class).newInstance(target, source);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind views for " + targetClass.getName(), e);
        }
    }
}
