// Stand-in for Retrofit's RxJava2CallAdapterFactory: a call becomes an Observable that makes it once.
package com.a.a.a.a;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

public class g {

    // create
    public static g a() {
        return new g();
    }

    public <T> Observable<T> a(Callable<T> call) {
        return Observable.fromCallable(call);
    }
}
