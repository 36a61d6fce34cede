// Stand-in for EventBus's Subscribe annotation: marks a subscriber method and the thread it is called on.
package org.greenrobot.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface j {

    ThreadMode a() default ThreadMode.POSTING;
}
