// Stand-in for RxJava's Schedulers, handing on to io.reactivex.schedulers.Schedulers.
package a.a.h;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class a_2 {

    // io
    public static Scheduler a() {
        return Schedulers.io();
    }
}
