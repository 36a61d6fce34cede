// Stand-in for Retrofit's RxJava2CallAdapterFactory: a call becomes an e_2 (Observable) that makes it once.
package com.a.a.a.a;

import a.a.e_2;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

public class g {

    // create
    public static g a() {
        return new g();
    }

    public <T> e_2<T> a(Callable<T> call) {
        return new e_2<>(Observable.fromCallable(call));
    }
}
