// Stand-in for RxAndroid's AndroidSchedulers: runs work on the main Looper through RxJava's Schedulers.from.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class AndroidSchedulers {

    public static Scheduler mainThread() {
        // A new scheduler every call, where RxAndroid returns one shared instance.
        return Schedulers.from(new Handler(Looper.getMainLooper())::post);
    }
}
