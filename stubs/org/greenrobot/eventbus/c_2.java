// Stand-in for EventBus's EventBus, handing on to the real bus; an index hands it the methods marked with j.
package org.greenrobot.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class c_2 {

    private static c_2 defaultInstance;

    private final EventBus bus = EventBus.builder().addIndex(subscriberClass -> {
        List<SubscriberMethodInfo> methods = new ArrayList<>();
        for (Method method : subscriberClass.getDeclaredMethods()) {
            j subscribe = method.getAnnotation(j.class);
            if (subscribe != null) {
                methods.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0], subscribe.a()));
            }
        }
        return methods.isEmpty() ? null
                : new SimpleSubscriberInfo(subscriberClass, false, methods.toArray(new SubscriberMethodInfo[0]));
    }).build();

    // getDefault
    public static synchronized c_2 a() {
        if (defaultInstance == null) {
            defaultInstance = new c_2();
        }
        return defaultInstance;
    }

    // register
    public void a(Object subscriber) {
        bus.register(subscriber);
    }

    // isRegistered
    public boolean b(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    // unregister
    public void c(Object subscriber) {
        bus.unregister(subscriber);
    }

    // post
    public void d(Object event) {
        bus.post(event);
    }

    // hasSubscriberForEvent
    public boolean a(Class<?> eventClass) {
        return bus.hasSubscriberForEvent(eventClass);
    }
}
